package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

/**
 * UNet implementation of the IUWPackage02 filter list.
 */
class UWPackage02UNet extends UNetFilterList implements IUWPackage02 {

    /* Internal use for the category */
	@SuppressWarnings("unchecked")
	private static Class    uwPackage02UNetClass = null ;

    /* The UNet component is PackageQueryContents */
    private final static String     uObjectName = "PackageQueryContents";

    //**********************************************************************************************

    /**
     * Create a new list of Package filter objects.
     */
	@SuppressWarnings("unchecked")
	UWPackage02UNet(WorkflowConnector wfc) throws WorkflowException {

        /* Get the category */
        cat = Category.getInstance((uwPackage02UNetClass == null
                                    ? (uwPackage02UNetClass = classForName("com.elnetec.optimal.flow.UWPackage02UNet"))
                                    : uwPackage02UNetClass).getName());
        
        //  Get the UNet component handle.
    	try {
    		uObject = wfc.getComponentHandle(uObjectName);
    	}
        catch (Exception ex) {
            throw new WorkflowException(ex);
        }
    }

    /**
     * Set the identifier filter.
     */
    public void setIdentifier(String id) throws WorkflowException {
        int     status;

        /* Log an entry */
        cat.debug("setIdentifier()");

        /* Set the package ID to load */
        try {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, id);
            parms = uObject.activate("setIdentifier", parms);
            parms.getStringParam();
            status = parms.getStatus();
            cat.debug("WorkflowConnector: setIdentifier return code: " + status);
            if (status < 0) {
                throw new WorkflowException("setIdentifier: " + status);
            }
        }
        catch (IOException ex) {
            cat.debug(ex);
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
