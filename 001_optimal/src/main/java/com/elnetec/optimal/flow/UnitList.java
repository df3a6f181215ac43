package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/** A List of Units of one type from the workflow server.  
 *  NOTE: On construction, this list will be empty */
public class UnitList extends EntityFilterListDefinition {

	private static Category cat = Category.getInstance(UnitList.class.getName());
	static {
		// Also registers Unit under the name "Unit", besides "OrganizationUnit".
		EntityDefinition.registerSubClass(Unit.class.getSimpleName(), Unit.class);
	}
	private String unitID;
	private static final String entityName = "UnitList";
	private IUWFilterList02 UnitList;
	
	/** Constructs a new unit list from the workflow server 
	 * @param wfc workflow connector to UNIFACE
	 * @throws WorkflowException error getting list from server. */
	public UnitList(WorkflowConnector wfc)  throws WorkflowException {
		super();
		cat.debug("UnitList()");
		// The owner must be set before the stub is built, because getUNIFACEUnitList reads its
		// connection configuration.
		this.owner = wfc;
		UnitList = getUNIFACEUnitList();
		super.setStub(UnitList);
	}
	public UnitFilter getFilter() throws WorkflowException {
		return (UnitFilter) super.getFilterFromStub();
	}
	public void setFilter(UnitFilter filter) throws WorkflowException {
		super.setFilter(filter);
	}
	public static String getEntityName() {
		return entityName;
	}
	protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
		return new UnitFilter(uFilter);
	}
	/** Obtain UNIFACE UnitList  */
	private IUWFilterList02 getUNIFACEUnitList() throws WorkflowException {
		String connectionCfg = owner.connectionCfg;
		// The prefix is matched case-insensitively. Only "unet" configurations get a stub; "corba"
		// and anything else throw.
		if (connectionCfg.toLowerCase().startsWith("corba")) {
			// No unit list is created for the CORBA connector
			throw new WorkflowException("Connection configuration is not supported: " + connectionCfg);
		} else if (connectionCfg.toLowerCase().startsWith("unet")) {
			// This also sets the field, not just the return value.
			UnitList = new UWUnitList02UNet(owner);
        } else {
        	throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
        }
		return UnitList;
	}
}
