package com.elnetec.optimal.flow;

/**
 * UNet implementation of the IUWActivityList02 filter list.
 */
class UWActivityList02UNet extends UNetFilterList implements IUWActivityList02 {

	/* Internal use for the category */
	@SuppressWarnings("unchecked")
	private static Class    uwActivityList02UNetClass = null ;

    /* The UNet component is QueryActivity */
    private final static String     uObjectName = "QueryActivity";

	//**********************************************************************************************

    /**
     * Create a new list of Activity filter objects.
     */
	@SuppressWarnings("unchecked")
	UWActivityList02UNet(WorkflowConnector wfc) throws WorkflowException {

        /* Get the category */
        cat = Category.getInstance((uwActivityList02UNetClass == null
                                    ? (uwActivityList02UNetClass = classForName("com.elnetec.optimal.flow.UWActivityList02UNet"))
                                    : uwActivityList02UNetClass).getName());
        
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
