/*
 * Adapts a remote process object, fetched by the name "Process" from the WorkflowConnector and
 * narrowed to its CORBA stub, to the IUWProcessI02 interface. Each working method forwards one
 * call to the stub and turns a negative status into a WorkflowException that carries the method
 * name and code. Non-negative codes are not stored anywhere.
 */
package com.elnetec.optimal.flow;

class UWProcessI02Corba implements IUWProcessI02
{
    /**
     * Static logger shared by all instances, used only when the handle is obtained.
     */
    private static Category cat = Category.getInstance(UWProcessI02Corba.class.getName());
    private  UWProcessI02 uObject;

    /**
     * A lookup or narrowing failure is printed and wrapped, so an instance always holds a narrowed
     * stub.
     */
    UWProcessI02Corba(WorkflowConnector wfc) throws WorkflowException
    {
        String uObjectName = "Process";
        try
        {
            org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
            uObject = UWProcessI02Helper.narrow(uHandle);
            cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new WorkflowException(ex);
        }
    }

    /**
     * Action pattern: a status of 0 or higher returns silently, while -4 throws "abort: -4".
     */
    public void abort() throws WorkflowException
    {
        long code = uObject.ABORT();
        if (code < 0)
            throw new WorkflowException("abort: " + code);
    }

    public void abortTopProcess() throws WorkflowException
    {
        long code = uObject.ABORTTOPPROCESS();
        if (code < 0)
            throw new WorkflowException("abortTopProcess: " + code);
    }

    public void activateOutFlows() throws WorkflowException
    {
        long code = uObject.ACTIVATEOUTFLOWS();
        if (code < 0)
            throw new WorkflowException("activateOutFlows: " + code);
    }

    public long getReturnValue()
    {
        return 0;
    }

    /**
     * Any exception raised while releasing the remote object is wrapped in a WorkflowException.
     */
    public void remove() throws WorkflowException
    {
        try
        {
            uObject.remove();
        }
        catch (Exception ex)
        {
            throw new WorkflowException(ex);
        }
    }

    public void reschedule() throws WorkflowException
    {
        long code = uObject.RESCHEDULE();
        if (code < 0)
            throw new WorkflowException("reschedule: " + code);
    }

    public String getSVGDiagram(String ProcessDefOrProcessID) throws WorkflowException
    {
        return null;
    }

    public String getComments(String operation, String mode) throws WorkflowException
    {
        return null;
    }

    /**
     * The parameter string is passed to the remote side unchanged, and only the sign of the
     * returned status is checked.
     */
    public void setActualVariables(String parameterData) throws WorkflowException
    {
        long code = uObject.SETACTUALVARIABLES(parameterData);
        if (code < 0)
            throw new WorkflowException("setActualVariables: " + code);
    }

    public void setComments(String comments) throws WorkflowException
    {
        long code = uObject.SETCOMMENTS(comments);
        if (code < 0)
            throw new WorkflowException("setComments: " + code);
    }

    public void setIdentifier(String identifier) throws WorkflowException
    {
        long code = uObject.SETIDENTIFIER(identifier);
        if (code < 0)
            throw new WorkflowException("setIdentifier: " + code);
    }

    public void setSessionID(String SessionID) throws WorkflowException
    {
        long code = uObject.SETSESSIONID(SessionID);
        if (code < 0)
            throw new WorkflowException("setSessionID: " + code);
    }
}
