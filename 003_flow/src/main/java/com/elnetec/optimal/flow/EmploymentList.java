package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * A convenient class to retrieve Employment objects from the Workflow System.
 */
public class EmploymentList extends EntityFilterListDefinition {

	
    private String EmploymentID;  // The identifier of the list object

    
    private static final String entityName = "EmploymentList"; // The actual entity-name
    
    // The actual Uniface stub for the list
	private IUWFilterList02 EmploymentList;

    private static Category cat = Category.getInstance(EmploymentList.class.getName());


	//Employment Entity         
    static {
        // Referencing Employment.class does not run Employment's static block. The mapping is
        // registered here as well, so it exists once this list is loaded.
        EntityDefinition.registerSubClass("Employment", Employment.class);
    }

	/**
	 * Method which creates a Employment list with objects according to the filter
	 * set in the superclass EntityFilterListDefinition.
	 */
	public EmploymentList(WorkflowConnector connector) throws WorkflowException {
		cat.debug("EmploymentList()");
		// Must be set before the stub is built, because the stub reads owner.connectionCfg.
		owner = connector;
		EmploymentList = getUNIFACEEmploymentList();
		super.setStub(EmploymentList);
	}


	/**
	 * Method which returns the filter
	 */
	public EmploymentFilter getFilter() throws WorkflowException {
		// Throws ClassCastException if the stub holds a filter of another type.
		EmploymentFilter result = (EmploymentFilter) super.getFilterFromStub();
		return result;
	}
	
	/**
	 * Method which stores the filter
	 */
	public void setFilter(EmploymentFilter filter) throws WorkflowException {
		super.setFilter(filter);
	}

	/**
	 * Returns the entity name of this list.
	 */
	public static String getEntityName() {
		return entityName;
	}

	/**
	 * Translates a UnifaceList to a Filter.
	 */
	protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
		// Every filter read back from Uniface for this list becomes an EmploymentFilter.
		Filter result = new EmploymentFilter(uFilter);
		return result;
	}

	/**
	 * Constructs a UNIFACE list stub of the proper type. Used to fetch the data.
	 * Will be called in every constructor.
	 */
	private IUWFilterList02 getUNIFACEEmploymentList() throws WorkflowException {

		String connectionCfg = owner.connectionCfg;
		
		// Prefixes are matched case-insensitively, so "UNET..." selects the UNet stub too. A null
		// configuration throws NullPointerException.
		if (connectionCfg.toLowerCase().startsWith("corba")) {
			// No CORBA stub exists
			throw new WorkflowException("Connection configuration is not supported: "+ connectionCfg);
		} else
			if (connectionCfg.toLowerCase().startsWith("unet")) {
				// Also stores the stub in the field as a side effect, besides returning it.
				EmploymentList = new UWEmploymentList02UNet(owner);
			} else {
				throw new WorkflowException("Connection configuration is wrong: "+ connectionCfg);
			}
			
		return EmploymentList;
	}

	/**
	* Loads a class by name, reporting a missing class as NoClassDefFoundError.
	*/
	static Class classForName(String className)
	{
		try{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	
	}
}
