package com.elnetec.optimal.flow;

/**
 * UNet implementation of the IUWFlowControlList02 filter list.
 */
class UWFlowControlList02UNet extends UNetFilterList implements IUWFlowControlList02 {

	/* Internal use for the category */
	@SuppressWarnings("unchecked")
	private static Class    uwFlowControlList02UNetClass = null ;

    /* The UNet component is QueryFlowControl */
    private final static String     uObjectName = "QueryFlowControl";

	//**********************************************************************************************

    /**
     * Create a new list of FlowControl filter objects.
     */
	@SuppressWarnings("unchecked")
	UWFlowControlList02UNet(WorkflowConnector wfc) throws WorkflowException {

        /* Get the category */
        cat = Category.getInstance((uwFlowControlList02UNetClass == null
                                    ? (uwFlowControlList02UNetClass = classForName("com.elnetec.optimal.flow.UWFlowControlList02UNet"))
                                    : uwFlowControlList02UNetClass).getName());
        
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
