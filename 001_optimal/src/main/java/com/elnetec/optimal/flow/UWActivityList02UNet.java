/*
 * Connects the inherited UNetFilterList behaviour to the remote component named QueryActivity by
 * storing its handle in the inherited uObject.
 */
package com.elnetec.optimal.flow;

class UWActivityList02UNet extends UNetFilterList implements IUWActivityList02 {

    UWActivityList02UNet(WorkflowConnector wfc) throws com.elnetec.optimal.flow.WorkflowException{
        String uObjectName = "QueryActivity";
        cat = Category.getInstance(UWActivityList02UNet.class.getName());
        try {
            // Any failure here is rethrown as WorkflowException, so no instance exists without a
            // handle.
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            throw new com.elnetec.optimal.flow.WorkflowException(ex);
        }
    }

}
