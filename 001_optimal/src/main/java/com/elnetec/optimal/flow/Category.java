/*
 * Wraps log4j's Category through reflection, so the code runs whether or not log4j is on the
 * classpath. A static initializer looks up the log4j class and its methods once. getRoot and
 * getInstance wrap the log4j objects they return and cache those wrappers. Each level method
 * forwards its message through the shared log helper, which does nothing when that level's Method
 * is null.
 */
package com.elnetec.optimal.flow;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Category {
    Object category;
    static Category root = null;
    /**
     * Caches wrappers by category name, so repeated getInstance calls with the same name return
     * the same Category object.
     */
    static Map instances = new HashMap();

	static final Class factory;
	static final Method getRootMethod;
	static final Method getInstanceMethod;
	static final Method debugMethod;
	static final Method infoMethod;
	static final Method warnMethod;
	static final Method errorMethod;
	static {
		/*
		 * Try to initialise the Method objects to log4j methods;
		 * those that cannot be found stay null.
		 */
		Class theFactory = null;
		Method theGetRootMethod = null;
		Method theGetInstanceMethod = null;
		Method theDebugMethod = null;
		Method theInfoMethod = null;
		Method theWarnMethod = null;
		Method theErrorMethod = null;
		try {
			theFactory = Class.forName("org.apache.log4j.Category");
			theGetRootMethod = theFactory.getMethod("getRoot", new Class[0]);
			theGetInstanceMethod =
				theFactory.getMethod(
					"getInstance",
					new Class[] { String.class });
			theDebugMethod =
				theFactory.getMethod(
					"debug",
					new Class[] { Object.class });
			theInfoMethod =
				theFactory.getMethod(
					"info",
					new Class[] { Object.class });
			theWarnMethod =
				theFactory.getMethod(
					"warn",
					new Class[] { Object.class });
			theErrorMethod =
				theFactory.getMethod(
					"error",
					new Class[] { Object.class });
		}
		catch (Exception e) {
		}
		finally {
			// Assigning in finally gives each final field exactly one value, whether or not lookup
			// threw. A failure partway keeps the Methods found before it and leaves the rest null.
			factory = theFactory;
			getRootMethod = theGetRootMethod;
			getInstanceMethod = theGetInstanceMethod;
			debugMethod = theDebugMethod;
			infoMethod = theInfoMethod;
			warnMethod = theWarnMethod;
			errorMethod = theErrorMethod;
		}
	}
	
    
    private Category(Object category) {
        this.category = category;
    }
    
    public static Category getRoot() {
        if (root != null)
            return root;
            
        Object category = null;
        // Without log4j the root wraps null, and logging through it does nothing.
        if (getRootMethod != null) {
			try {
				// getRoot is static, so the invocation target is null.
				category = getRootMethod.invoke(null,new Object[0]);
			}
			catch (RuntimeException e) {
				throw e;
			}
			catch (Exception e) {
				// Checked reflection exceptions are rethrown unchecked, keeping only their text.
				throw new RuntimeException(e.toString());
			}         
        }
        
        root = new Category(category);
        
        return root;
    }
    
    public static Category getInstance(String name) {
         // Without getInstance, every name maps to the single root wrapper.
         if (getInstanceMethod == null) {
           return getRoot();
         } else if (instances.containsKey(name)) {
           return (Category) instances.get(name);
         } else {
           Object category = null;
           try {
             // For a static method, Method.invoke ignores the target, so passing factory has no
             // effect.
             category = getInstanceMethod.invoke(factory,new Object[] {name} );
           }
            catch (RuntimeException e) {
               throw e;
            }
            catch (Exception e) {
				throw new RuntimeException(e.toString());
		   }
           Category result = new Category(category);
           instances.put(name,result);
           return result;
         }
    }
    
    public void debug(Object o) {
        log(debugMethod,o);
    }
    
    public void info(Object o) {
        log(infoMethod,o);
    }
    
    public void warn(Object o) {
        log(warnMethod,o);
    }
    
    public void error(Object o) {
        log(errorMethod,o);
    }
    
	private void log(Method method, Object message) {
		try {
			// A null Method, such as warnMethod after its lookup failed, turns the call into a
			// no-op.
			if (method != null)
				method.invoke(category, new Object[] { message });
		}
		catch (RuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			throw new RuntimeException(e.toString());
		} 
	}
    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class class$(java.lang.String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}    
}
