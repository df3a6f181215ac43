package com.elnetec.optimal.flow;

/**
 * UNet implementation of the IUWActorList02 filter list.
 */
class UWActorList02UNet extends UNetFilterList implements IUWActorList02 {

	/* Internal use for the category */
	@SuppressWarnings("unchecked")
	private static Class    uwActorList02UNetClass = null ;

    /* The UNet component is QueryActor */
    private final static String     uObjectName = "QueryActor";

	//**********************************************************************************************

    /**
     * Create a new list of Actor filter objects.
     */
	@SuppressWarnings("unchecked")
	UWActorList02UNet(WorkflowConnector wfc) throws WorkflowException {

        /* Get the category */
        cat = Category.getInstance((uwActorList02UNetClass == null
                                    ? (uwActorList02UNetClass = classForName("com.elnetec.optimal.flow.UWActorList02UNet"))
                                    : uwActorList02UNetClass).getName());
        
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
