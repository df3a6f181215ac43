/*
 * Implements the same process operations over a different transport, calling a named component
 * handle through OperationParameters instead of a CORBA stub. The logger cat and the handle
 * uObject come from UNetObject, and the constructor fills both. Each call builds a parameter set,
 * activates an operation by name, and replaces the local set with the returned one. It then reads
 * one string parameter and discards it, takes the status, records it through setReturnValue, and
 * throws when the status is negative. getComments also returns the second string parameter, and
 * getSVGDiagram reuses it with a fixed operation name.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWProcessI02UNet extends UNetObject implements IUWProcessI02
{

    /**
     * The inherited logger is set here so that later debug output is filed under this class.
     */
    UWProcessI02UNet(WorkflowConnector wfc) throws WorkflowException {
        String uObjectName = "Process";

        cat = Category.getInstance(UWProcessI02UNet.class.getName());
        try
        {
            // Any exception from the connector lookup is wrapped in a WorkflowException without
            // being printed.
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex)
        {
            throw new WorkflowException(ex);
        }
    }

    /**
     * Action pattern: an empty parameter set goes out, and the returned set replaces it before
     * anything is read. The first string result is read and discarded, then the status is taken.
     */
    public void abort() throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms = uObject.activate("abort", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("abort return code: " + code);
            // The code is recorded before the sign check, so a failing call such as status -3
            // leaves -3 as the recorded return value and then throws "abort: -3".
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("abort: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Same pattern as abort, using the operation name "abortTopProcess".
     */
    public void abortTopProcess() throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms = uObject.activate("abortTopProcess", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("abortTopProcess return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("abortTopProcess: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Same pattern as abort, using the operation name "activateOutFlows".
     */
    public void activateOutFlows() throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms = uObject.activate("activateOutFlows", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("activateOutFlows return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("activateOutFlows: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Same pattern as abort, using the operation name "reschedule".
     */
    public void reschedule() throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms = uObject.activate("reschedule", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("reschedule return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("reschedule: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Delegates to getComments with the operation name "getSVGDiagram" and the id placed in the
     * mode slot. For example, "P1" activates getSVGDiagram with "P1" as parameter 2 and returns
     * the second string result if the status is not negative.
     */
    public String getSVGDiagram(String id) throws WorkflowException
    {
        return getComments("getSVGDiagram", id);
    }

    /**
     * The caller picks the remote operation name, and the mode travels as parameter 2, whereas the
     * setters below send their value as parameter 1.
     */
    public String getComments(String operation, String mode) throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(2, mode);
            parms = uObject.activate(operation, parms);

            // The first returned string is skipped, and the second is the value handed back to the
            // caller.
            parms.getStringParam();
            String param1 = parms.getStringParam();
            int code = parms.getStatus();
            // As in the other methods, the status is recorded before a negative value throws, and
            // the thrown message is prefixed with the operation name.
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException(operation + ": " + code);
            return param1;
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Setter pattern: the single value is added as parameter 1, and the status is then handled
     * exactly as in abort.
     */
    public void setActualVariables(String parameterData) throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, parameterData);
            parms = uObject.activate("setActualVariables", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("setActualVariables return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("setActualVariables: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Same setter pattern, sending the comments text as parameter 1 to "setComments".
     */
    public void setComments(String comments) throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, comments);
            parms = uObject.activate("setComments", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("setComments return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("setComments: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Same setter pattern, sending the identifier to "setIdentifier".
     */
    public void setIdentifier(String identifier) throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, identifier);
            parms = uObject.activate("setIdentifier", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("setIdentifier return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("setIdentifier: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }

    /**
     * Same setter pattern, sending the session id to "setSessionID".
     */
    public void setSessionID(String SessionID) throws WorkflowException
    {
        try
        {
            OperationParameters parms = new OperationParameters();
            parms.addParam(1, SessionID);
            parms = uObject.activate("setSessionID", parms);

            parms.getStringParam();
            int code = parms.getStatus();
            cat.debug("setSessionID return code: " + code);
            setReturnValue(code);
            if (code < 0)
                throw new WorkflowException("setSessionID: " + code);
        }
        catch (IOException ex)
        {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }
}
