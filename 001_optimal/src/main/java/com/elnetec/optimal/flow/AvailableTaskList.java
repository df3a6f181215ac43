package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * List for AvailableTask entities
 */
public class AvailableTaskList extends EntityFilterListDefinition {
	private static final String entityName = "AvailableTaskList";
	private IUWActorUsrList02 userDrivenList;
	private static Category cat =
		Category.getInstance(AvailableTaskList.class.getName());

	public AvailableTaskList(WorkflowConnector wfc) throws WorkflowException {
		super();
		cat.debug("AvailableTaskList()");
		this.owner = wfc;
        userDrivenList = getUNIFACEAvailableTaskList();
		setStub(userDrivenList);
	}

	public AvailableTaskFilter getFilter() throws WorkflowException {
		AvailableTaskFilter filter = (AvailableTaskFilter) getFilterFromStub();
		return filter;
	}

	public void setFilter(AvailableTaskFilter filter)
		throws WorkflowException {

		super.setFilter(filter);
	}

	public static String getEntityName() {
		return entityName;
	}

	/**
	 * Initialize a filter from a filter definition passed back from the server.
	 */
	protected Filter getFilter(UnifaceList filter) throws WorkflowException {
		Filter filterObject = new AvailableTaskFilter(filter);
		return filterObject;
	}
    
    /**
     * Find out what connection configuration to use and return with
     * the described implementation of IUWActorUsrList02
     * @return IUWActorUsrList02 to use for getting CORBA or UNet connection.
     * @throws WorkflowException
     */
     private IUWActorUsrList02 getUNIFACEAvailableTaskList()
         throws WorkflowException {
         
       String conf = owner.connectionCfg;
       
       if (conf.toLowerCase().startsWith("corba")) {
           userDrivenList = new UWActorUsrList02Corba(owner);
       } else if (conf.toLowerCase().startsWith("unet")){
           userDrivenList = new UWActorUsrList02UNet(owner);
       } else {
           throw new WorkflowException("Connection configuration is wrong: " + conf);
       }    
       return userDrivenList;
    }

	static {
		EntityDefinition.registerSubClass("Assignment", AvailableTask.class);
	}

	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
