package com.elnetec.optimal.flow;

/**
 * UNet implementation of the IUWActorUsrList02 filter list.
 */
class UWActorUsrList02UNet extends UNetFilterList implements IUWActorUsrList02 {

	/* Internal use for the category */
	@SuppressWarnings("unchecked")
	private static Class    uwActorUsrList02UNetClass = null ;

    /* The UNet component is QueryUserDrivenTask */
    private final static String     uObjectName = "QueryUserDrivenTask";

	//**********************************************************************************************

    /**
     * Create a new list of ActorUsr filter objects.
     */
	@SuppressWarnings("unchecked")
	UWActorUsrList02UNet(WorkflowConnector wfc) throws WorkflowException {

        /* Get the category */
        cat = Category.getInstance((uwActorUsrList02UNetClass == null
                                    ? (uwActorUsrList02UNetClass = classForName("com.elnetec.optimal.flow.UWActorUsrList02UNet"))
                                    : uwActorUsrList02UNetClass).getName());
        
        //  Get the UNet component handle.
        try {
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex) {
            throw new WorkflowException(ex);
        }
    }

    
    /**
     * Convert a string class name to a class, catching the not found
     * exception and changing it to a new error.
     * 
     * @param       className	The name of the class to find
     * @return      the Class
     * @throws      NoClassDefFoundError if the class cannot be found
     */
    @SuppressWarnings("unchecked")
	static Class classForName(String className) {
        Class resultClass;
        
        try {
            resultClass = Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return resultClass;
    }

}
