/*
 * Registers the "Package" entity class with EntityDefinition once, when the class is loaded, and
 * then gives each instance a package-list stub chosen from the owner's connection configuration.
 * The stub is handed to the superclass, which serves filter reads and writes. Filters for this
 * list are built as PackageFilter through the factory method, so getFilter can cast what the stub
 * returns. The constructor must store the owner before it builds the stub.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Workflow utility class
 */
public class PackageList extends EntityFilterListDefinition {

	/**
	 * Cached Class object for Package, loaded lazily in the static block.
	 */
	static Class packageClass;

    private static Category cat = Category.getInstance(PackageList.class.getName());

    static  {
        try {
            cat.debug("Static code block of class PackageList");
            // Loads the Package class only when the cache is still null, then stores it, so later
            // reads reuse the same Class.
            EntityDefinition.registerSubClass("Package", PackageList.packageClass == null ? PackageList.packageClass = loadClass("com.elnetec.optimal.flow.Package") : PackageList.packageClass);
        }
        catch (Exception exc) {
            cat.error("Exception in static block");
            cat.debug(exc.getClass().getName());
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            pw.flush();
            String s = sw.toString();
            cat.debug(exc.getMessage()+"\n"+s);
            // Only the message text is carried over into the RuntimeException. Thrown from a
            // static initializer, it reaches callers as ExceptionInInitializerError.
            RuntimeException e = new RuntimeException(exc.toString());
            throw e;
        }
    }

    private IUWPackageList02 packageList;

    //**********************************************************************************************************************
	//	                                                         CONSTRUCTOR CODE                                                              *
	//	*************************************************************************************************************

    public PackageList(WorkflowConnector owner)
        throws WorkflowException
    {
        cat.debug("PackageList()");
        // This must come before the next line, because choosing the stub reads
        // owner.connectionCfg.
        this.owner=owner;
        this.packageList = getUNIFACEPackageList();
        super.setStub(this.packageList);
    }

	public PackageFilter getFilter()
		throws WorkflowException
	{
		// The cast holds because the superclass gets filters from getFilter(UnifaceList) below,
		// which always builds a PackageFilter.
		PackageFilter filter = (PackageFilter) super.getFilterFromStub();
		return filter;
	}

	public void setFilter(PackageFilter filter)
		throws WorkflowException
	{
		super.setFilter(filter);
	}

	protected Filter getFilter(UnifaceList stub)
		throws WorkflowException
	{
		Filter filter = new PackageFilter(stub);
		return filter;
	}

    //*************************************************************************************************************************
//                                                      METHODS                                                  *
///    ************************************************************************************
    private IUWPackageList02 getUNIFACEPackageList()
        throws WorkflowException
    {
        String connectionCfg = owner.connectionCfg;
        // The prefix test ignores case, so "CORBA..." and "corba..." both pick the CORBA stub. Any
        // prefix other than corba or unet throws.
        if (connectionCfg.toLowerCase().startsWith("corba")) {
            this.packageList = new UWPackageList02Corba(owner);
        }
        else if (connectionCfg.toLowerCase().startsWith("unet")) {
            this.packageList = new UWPackageList02UNet(owner);
        }
        else {
            throw new WorkflowException("Connection configuration is wrong: "+connectionCfg);
        }
        return packageList;
    }

/*  ********************************************   CLASS LOADER CODE ********************************* */

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
/*  ********************************************   CLASS LOADER CODE ********************************* */
}
