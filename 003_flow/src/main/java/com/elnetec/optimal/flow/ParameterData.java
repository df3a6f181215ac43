package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A TreeMap implementation of workflow parameters.
 */
public class ParameterData extends TreeMap {

	/** A Map of parameter type classes. */
	private Map    types       = new HashMap();
	
	/** A Map of parameter descriptions. */
	private Map	   descriptions = new HashMap();
	
	/** A Map of parameter sequence numbers. */
	private Map	   seqnumbers  = new HashMap();
	
	/**
	 * A Set of the names of the input parameters.
	 * Any of these parameters may also appear in the set of output parameters.
	 */
	private Set	   inputs      = new TreeSet();
	
	/**
	 * A Set of the names of the output parameters.
	 * Any of these parameters may also appear in the set of input parameters.
	 */
	private Set    outputs     = new TreeSet();
	/**
	 * A Set of the names of the variables parameters.
	 * None of these parameters will also appear in the set of input or output parameters.
	 */
	private Set    variables     = new TreeSet();
	
	/**
	 * A Map of the input values for parameters.
	 */
	private Map	   invalues    = new HashMap();
	
	/**
	 * A Map of the output values for parameters.
	 */
	private Map	   outvalues   = new HashMap();

	private static Category cat = Category.getInstance(ParameterData.class.getName());

	/** Creates an empty ParameterData object. */
	public ParameterData() {
	}

	/**
	 * Constructs a ParameterData object from a UNIFACE String.
	 * For workflow applications this object is meant to hold data retrieved from
	 * UNIFACE that represent actual data gathered from runtime usage.
	 * Note that values are all stored with keys in lower case.
	 *
	 * @param data A UNIFACE string to be parsed to populate this ParameterData object.
	 * This string will look something like this:
	 * <pre>
	 *    "(name='Result' value=3 datatype='number' direction='out' invalue='' outvalue='3' description='')
	 *     (name='b' value=2 datatype='number' direction='in' invalue='2' outvalue='' description='')
	 *     (name='a' value=1 datatype='number' direction='in' invalue='1' outvalue='' description='')" }
	 * </pre>
	 *
	 * @throws WorkflowException Indicates problems instantiating this object using the data provided.
	 */
	public ParameterData(String data) throws WorkflowException {
		cat.debug("ParameterData: '" + data + "'");
		// parse out each actual parameter
		UnifaceList codes = new UnifaceList(data);
		int seqnumber = 1;
		for (Iterator i = codes.getIterator(); i.hasNext();) {
			UnifaceList item = new UnifaceList((String) i.next());
            cat.debug("ParameterData: item: '" + item + "'");
			// process each parameter
			String name = item.getItemID("name").toLowerCase();
            cat.debug("ParameterData: item: name: '" + name + "'");

			// Type
			String typeName;
			try {
				typeName = item.getItemID("datatype");
			}
			catch (Exception e) {
				cat.debug(e);
				typeName = "string";
			}
			if (typeName == null) {
				cat.warn("Unknown type.  Assuming string.");
				typeName = "string";
			}
			Class type = null;
			Object value = item.getItemID("value");
			if (typeName.equals("string")) {
				type = String.class;
			} else if (typeName.equals("number") || typeName.equals("numeric")) {
				type = Double.class;
			} else if (typeName.equals("boolean")) {
				type = Boolean.class;
			}
            cat.debug("ParameterData: item: type: '" + type + "'");
			value = UnifaceList.convert((String) value, type);
            if (type == null) {
    			type = String.class;
                cat.debug("ParameterData: item: type is null. Type set to String");
    			value = "";
            }
			if (value == null) {
				value = "";
			}
            cat.debug("ParameterData: item: value: '" + value + "'");

			super.put(name, value);
			types.put(name, type);
			
			// Put in input value as well
			Object invalue = item.getItemID("invalue");
			invalue = UnifaceList.convert((String)invalue, type);
			if (invalue == null) {
				invalue = "";
			}
            cat.debug("ParameterData: item: invalue: '" + invalue + "'");
			invalues.put(name, invalue);
			
			// Put in output value as well
			Object outvalue = item.getItemID("outvalue");
			outvalue = UnifaceList.convert((String)outvalue, type);
			if (outvalue == null) {
				outvalue = "";
			}
            cat.debug("ParameterData: item: outvalue: '" + outvalue + "'");
			outvalues.put(name, outvalue);
			
			// Description
			String description = item.getItemID("description");
			if (description == null) {
				description = "";
			}
            cat.debug("ParameterData: item: description: '" + description + "'");
			descriptions.put(name, description);

			// Input/output/actual variable
			String direction = item.getItemID("direction");
			if (direction == null) {
				direction = "";
			}
			direction = direction.toLowerCase();
			if (!direction.equals("")) {
                cat.debug("ParameterData: item: seqnumber: '" + seqnumber + "'");
				seqnumbers.put(name, new Integer(seqnumber));
			}
			
            cat.debug("ParameterData: item: direction: '" + direction + "'");
			if (direction.equals("in")) {
				inputs.add(name);
			}
			else if (direction.equals("out")) {
				outputs.add(name);
			}
			else if (direction.equals("inout")) {
				inputs.add(name);
				outputs.add(name);
			}
			else if (direction.equals("")) {
				variables.add(name);
			}
            cat.debug("ParameterData: next");
			seqnumber++;
		}
	}

	/** Clears the contents of this ParameterData object. */
	public void clear() {
		super.clear();
		types.clear();
		seqnumbers.clear();
		descriptions.clear();
		inputs.clear();
		outputs.clear();
		variables.clear();
        invalues.clear();
        outvalues.clear();
	}
	
	/**
	 * Converts a UNIFACE String into a ParameterData object.
	 *
	 * @param value A UNIFACE String representing a ParameterData object.
	 * @return A ParameterData object.
	 */
	public static Object fromUniface(String value) {
		try {
			return new ParameterData(value);
		}
		catch (WorkflowException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Returns the description assigned to the parameter with the specified name.
	 *
	 * @param name The name of the parameter that you want the description for.
	 * @return The parameter's description.
	 */
	public String getDescription(String name) {
		if (name == null) {
			return "";
		}
		return (String) descriptions.get(name.toLowerCase());
	}

	/**
	 * Returns the descriptions assigned to the parameters in this ParameterData object.
	 *
	 * @return a Map of descriptions assigned to the parameters in this ParameterData object.
	 */
	public Map getDescriptions() {
		return Collections.unmodifiableMap(descriptions);
	}

	/**
	 * Returns the names of the input parameters in this ParameterData object.
	 *
	 * @return A Set containing the names of all the input parameters in this
	 * ParameterData object.
	 */
	public Set getInputs() {
		return Collections.unmodifiableSet(inputs);
	}

	/**
	 * Returns the names of the output parameters in this ParameterData object.
	 *
	 * @return A Set containing the names of all the output parameters in this
	 * ParameterData object.
	 */
	public Set getOutputs() {
		return Collections.unmodifiableSet(outputs);
	}
	
	/**
	 * Returns the names of the actual variables in this ParameterData object.
	 *
	 * @return A Set containing the names of all the actual variables in this
	 * ParameterData object.
	 */
	public Set getActualVariables() {
		return Collections.unmodifiableSet(variables);
	}
	
	public boolean equals(Object other) {
		if (!ParameterData.class.isInstance(other)) {
			return false;
		}
		if(!super.equals(other)) {
            return false;
        }
        if (!types.equals(((ParameterData) other).getTypes())) {
            return false;
        }
		return true;
	}

	public Map getSequenceNumbers() {
		return Collections.unmodifiableMap(seqnumbers);
	}
	
	public int getSequenceNumber(String name) {
		if (name == null) {
			return 0;
		}
        if (seqnumbers.get(name.toLowerCase()) == null)
            return 0;
        else
	    	return ((Integer) seqnumbers.get(name.toLowerCase()))
                    .intValue();
	}
	
	/**
	 * Returns the Class used to represent the value of the parameter with the specified name.
	 *
	 * @param name The name of the parameter that you want the type for.
	 * @return The type of the parameter value.
	 */
	public Class getType(String name) {
		if (name == null) {
			return null;
		}
		return (Class) types.get(name.toLowerCase());
	}

	/**
	 * Returns a Map listing the classes used to represent the values of each parameter in this ParameterData object.
	 *
	 * @return A Map of the classes used to represent the values of the parameters in this ParameterData object.
	 * The keys of the Map represent the names of the parameters.
	 * The Map object is unmodifiable.
	 */
	public Map getTypes() {
		return Collections.unmodifiableMap(types);
	}

	/**
	 * Returns the value of the parameter with the specified name.
	 *
	 * @param name The name of the parameter that you want the value for.
	 * @return The value of the parameter.
	 */
	public Object getValue(String name) {
		if (name == null) {
			return null;
		}
		return get(name.toLowerCase());
	}

	/**
	 * Returns the input value of the parameter with the specified name.
	 *
	 * @param name The name of the parameter that you want the value for.
	 * @return The value of the parameter.
	 */
	public Object getInValue(String name) {
		if (name == null) {
			return null;
		}
		return invalues.get(name.toLowerCase());
	}
	
	/**
	 * Returns the output value of the parameter with the specified name.
	 *
	 * @param name The name of the parameter that you want the value for.
	 * @return The value of the parameter.
	 */
	public Object getOutValue(String name) {
		if (name == null) {
			return null;
		}
		return outvalues.get(name.toLowerCase());
	}
	
	/**
	 * Checks whether the specified named parameter
	 * is listed as an input parameter.
	 *
	 * @param name The name of the parameter that you want to evaluate.
	 * @return true if the parameter is listed as an input parameter, false otherwise.
	 */
	public boolean isInput(String name) {
		if (name == null) {
			return false;
		}
		return inputs.contains(name.toLowerCase());
	}

	/**
	 * Checks whether the specified named parameter
	 * is listed as an output parameter.
	 *
	 * @param name The name of the parameter that you want to evaluate.
	 * @return true if the parameter is listed as an output parameter, false otherwise.
	 */
	public boolean isOutput(String name) {
		if (name == null) {
			return false;
		}
		return outputs.contains(name.toLowerCase());
	}
	
	/**
	 * Checks whether the specified named parameter
	 * is listed as an variable parameter.
	 *
	 * @param name The name of the parameter that you want to evaluate.
	 * @return true if the parameter is listed as an variable parameter, false otherwise.
	 */
	public boolean isVariable(String name) {
		if (name == null) {
			return false;
		}
		return variables.contains(name.toLowerCase());
	}

	/**
	 * Puts a value into this parameter list for the parameter with the specified name.
	 * If a value was already defined for that parameter, the value is
	 * replaced with the specified value and the old value is returned.
	 *
	 * <p>This function can only be called for parameters that
	 * already exist in this ParameterData object.
	 *
	 * <p><b>NOTE:</b>
	 * To add a new parameter to this object you should use one of the put
	 * methods designed for this specific purpose.
	 *
	 * @param nameObject The name of the parameter for which you want to set the value.
	 * @param value The value you want to set for that parameter.
	 * @return The parameter's previous value.  If no value had been
	 * previously defined for this parameter this method returns null.
	 * @throws IllegalArgumentException Indicates that the parameter value cannot be set using the data provided.
	 */
	public Object put(Object nameObject, Object value) {
		if (nameObject == null) {
			throw new IllegalArgumentException("Name omitted");
		}
		String name = ((String) nameObject).toLowerCase();
		if (value == null) {
			throw new IllegalArgumentException("Value omitted");
		}
		Class type = (Class) types.get(name);
		if (type == null) {
			throw new IllegalArgumentException("Unknown parameter: '" + name + "'");
		}
		if (type.isInstance(value)) {
			Object result = get(name);
			super.put(name, value);
			return result;
		}
		throw new IllegalArgumentException("Wrong type: " + type.toString() + ": '" + value + "'");
	}

	/**
	 * Puts a parameter into this parameter list with the specified name, type, and value.
	 * If a parameter is already defined with the same name,
	 * the specified parameter replaces the original parameter definition.
	 * 
	 * @param name The name of the parameter that you want to store in this parameter list.
	 * @param type The Class used to represent the value of the parameter.
	 * @param value The value of the parameter.
	 * @return The parameter's previous value if it already existed in this parameter list.
	 * If no such parameter existed previously in this parameter list this method returns null.
	 * @throws IllegalArgumentException Indicates that the parameter value cannot be set using the data provided.
	 */
	public Object put(String name, Class type, Object value) {
		if (name == null) {
			throw new IllegalArgumentException("Name omitted");
		}
		if (type == null) {
			throw new IllegalArgumentException("Type omitted");
		}
		if (value == null) {
			throw new IllegalArgumentException("Value omitted");
		}
		name = name.toLowerCase();		
		if (type.isInstance(value)) {
			Object result = get(name);
			types.put(name, type);
			inputs.remove(name);
			outputs.remove(name);
			variables.remove(name);
			descriptions.put(name, "");
			super.put(name, value);
			return result;
		}
		throw new IllegalArgumentException("Wrong type: " + type.toString() + ": '" + value + "'");
	}

	/**
	 * Puts an input/output parameter into this parameter list with the specified name, type, and value.
	 * If a parameter is already defined with the same name,
	 * the specified parameter replaces the original parameter definition.
	 * 
	 * @param name The name of the parameter that you want to store in this parameter list.
	 * @param type The Class used to represent the value of the parameter.
	 * @param value The value of the parameter.
	 * @param direction The direction of the parameter( in,out,inout)
	 * @return The parameter's previous value if it already existed in this parameter list.
	 * If no such parameter existed previously in this parameter list this method returns null.
	 * @throws IllegalArgumentException Indicates that the parameter value cannot be set using the data provided.
	 */
	public Object put(String name, Class type, Object value, String direction) {
	
		Object result = put(name, type, value);
		String key = name.toLowerCase();
		if (direction.equals("in")) {
			inputs.add(key);
		}
		else if (direction.equals("out")) {
			outputs.add(key);
		}
		else if (direction.equals("inout")) {
			inputs.add(key);
			outputs.add(key);
		}
		else if (direction.equals("")) {
			variables.add(key);
		}
		return result;
	}
	
	/**
	 * Puts an input/output parameter into this parameter list with the specified name, type, and value.
	 * If a parameter is already defined with the same name,
	 * the specified parameter replaces the original parameter definition.
	 * 
	 * @param name The name of the parameter that you want to store in this parameter list.
	 * @param type The Class used to represent the value of the parameter.
	 * @param value The value of the parameter.
	 * @param direction The direction of the parameter( in,out,inout)
	 * @param seqNumber The sequence number of the parameter
	 * @return The parameter's previous value if it already existed in this parameter list.
	 * If no such parameter existed previously in this parameter list this method returns null.
	 * @throws IllegalArgumentException Indicates that the parameter value cannot be set using the data provided.
	 */
	public Object put(String name, Class type, Object value, String direction,
            int seqNumber) {
		Object result = put(name, type, value);
		String key = name.toLowerCase();
		if (direction.equals("in")) {
			inputs.add(key);
		} else if (direction.equals("out")) {
			outputs.add(key);
		} else if (direction.equals("inout")) {
			inputs.add(key);
			outputs.add(key);
		} else if (direction.equals("")) {
			variables.add(key);
		}
		seqnumbers.put(key, new Integer(seqNumber));
		return result;
	}
	
	/**
	 * Remove a parameter from this parameter list with the specified name.
	 *
	 * @param name The name of the parameter that you want to remove from this parameter list.
	 * @return The parameter's value if it already existed in this parameter list.
	 * If no such parameter existed previously in this parameter list this method returns null.
	 */
	public Object remove(Object name) {
		if (name == null) {
			return null;
		}
		name = ((String)name).toLowerCase();
		Object result = get(name);
		types.remove(name);
		inputs.remove(name);
		outputs.remove(name);
		variables.remove(name);
		descriptions.remove(name);
		super.remove(name);
		return result;
	}
	
	/**
	 * Sets the value of the existing parameter with the specified name.
	 * 
	 * @param name The name of the parameter that you want to set the value for.
	 * @param value The value for the parameter.
	 * @throws IllegalArgumentException Indicates that the parameter value cannot be set using the data provided.
	 */
	public void setValue(String name, Object value) {
		put(name, value);
	}
}
