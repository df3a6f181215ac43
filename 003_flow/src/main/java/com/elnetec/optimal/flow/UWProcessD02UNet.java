/*
 * Gets a handle to the ProcessDefQueryContents component and sends it an identifier through its
 * setIdentifier operation. Only the returned status is checked, and nothing from the result
 * reaches the caller.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWProcessD02UNet extends UNetFilterList implements IUWProcessD02
{
    UWProcessD02UNet(WorkflowConnector wfc) throws WorkflowException
    {
        String uObjectName = "ProcessDefQueryContents";

        cat = Category.getInstance(UWProcessD02UNet.class.getName());
        try
        {
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex)
        {
            throw new WorkflowException(ex);
        }
    }

    public void setIdentifier(String identifier) throws WorkflowException
    {
        cat.debug("setIdentifier()");
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, identifier);
            parms = uObject.activate("setIdentifier", parms);

            // The returned string is read and dropped.
            parms.getStringParam(); // first returned parameter is ignored

            int code = parms.getStatus();
            cat.debug("WorkflowConnector: setIdentifier return code: " + code);
            // A negative code becomes a WorkflowException whose message holds only the code, not
            // the identifier.
            if (code < 0)
                throw new WorkflowException("setIdentifier: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }
}
