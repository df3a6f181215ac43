/*
 * Declares no operations of its own: the constructor only sets the logger and a handle to the
 * QueryProcessDef component, and wraps any failure in WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWProcessDList02UNet extends UNetFilterList implements IUWProcessDList02
{
    UWProcessDList02UNet(WorkflowConnector wfc) throws WorkflowException
    {
        String uObjectName = "QueryProcessDef";

        cat = Category.getInstance(UWProcessDList02UNet.class.getName());
        try
        {
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex)
        {
            throw new WorkflowException(ex);
        }
    }
}
