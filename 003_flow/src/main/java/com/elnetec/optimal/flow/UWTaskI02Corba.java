/*
 * Adapts the task operations of a remote workflow object, reached through CORBA, to the IUWTaskI02
 * interface. The constructor asks the WorkflowConnector for the handle registered under "Task" and
 * narrows it to a typed stub, and every later method goes through that stub, so no operation works
 * unless construction succeeded. Most methods pass their arguments straight on and turn a negative
 * numeric result into a WorkflowException that carries an operation label and the code, while zero
 * or positive results count as success. The value given to setIdentifier is also kept in a field,
 * which getIdentifier reads back.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.StringHolder;

class UWTaskI02Corba implements IUWTaskI02 {
    /**
     * One logger shared by all instances; it is only used for the debug line written once the
     * handle has been obtained.
     */
    private static Category cat = Category.getInstance(UWTaskI02Corba.class.getName());
    /**
     * Typed stub for the remote task object, assigned once in the constructor and used by every
     * forwarding method without a null check.
     */
    private UWTaskI02 uObject;
    /**
     * Holds the last ID passed to setIdentifier; it stays null until that method runs, so
     * getIdentifier returns null before then.
     */
    private String identifier;

    /**
     * Any failure, whether the connector cannot supply the handle or the narrow rejects it, prints
     * the stack trace to standard error and is rethrown wrapped in a WorkflowException, so no
     * instance is built without a stub.
     */
    UWTaskI02Corba(WorkflowConnector wfc) throws WorkflowException {
        String uObjectName = "Task";

        try {
            org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);

            // Narrowing turns the generic CORBA object reference into the typed stub; a reference
            // of another type makes it throw, and the catch below handles that.
            this.uObject = UWTaskI02Helper.narrow(uHandle);
            cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
        } catch (Exception ex) {
            ex.printStackTrace();

            throw new WorkflowException(ex);
        }
    }

    public void abort() throws WorkflowException {
        // The remote result decides success: a value of -2, for example, throws a
        // WorkflowException with message "abort: -2", while 0 or any positive value is dropped and
        // the method returns normally.
        long code = this.uObject.ABORT();

        if (code < 0) {
            throw new WorkflowException("abort: " + code);
        }
    }

    public void abortTopProcess() throws WorkflowException {
        long code = this.uObject.ABORTTOPPROCESS();


        if (code < 0) {
            throw new WorkflowException("abortTopProcess: " + code);
        }
    }

    public void activateOutFlows() throws WorkflowException {
        long code = this.uObject.ACTIVATEOUTFLOWS();


        if (code < 0) {
            throw new WorkflowException("activateOutFlows: " + code);
        }
    }

    public void assign(String actorID) throws WorkflowException {
        // The actor ID goes to the remote call unchanged; no null or empty check happens on this
        // side.
        long code = this.uObject.ASSIGN(actorID);


        if (code < 0) {
            throw new WorkflowException("assign: " + code);
        }
    }

    public String begin() throws WorkflowException {
        // A CORBA StringHolder serves as the out-parameter that the remote call fills in; its
        // value is read only after the code check passes, so a failed call never hands data back.
        StringHolder InDataHolder = new StringHolder();
        long code = this.uObject.BEGIN(InDataHolder);


        if (code < 0) {
            throw new WorkflowException("begin: " + code);
        }

        return InDataHolder.value;
    }

    public void cancel() throws WorkflowException {
        long code = this.uObject.CANCEL();


        if (code < 0) {
            throw new WorkflowException("cancel: " + code);
        }
    }

    public void complete(String outData) throws WorkflowException {
        // The out data is sent as one string and is not checked or changed here.
        long code = this.uObject.COMPLETE(outData);


        if (code < 0) {
            throw new WorkflowException("complete: " + code);
        }
    }

    public String completeB2BDef(String taskDefID, String b2bMsgInfo, String outData) throws WorkflowException {
        return "";
    }

    public void execute() throws WorkflowException {
        long code = this.uObject.EXECUTE();


        if (code < 0) {
            throw new WorkflowException("execute: " + code);
        }
    }

    public void fail(String Reason) throws WorkflowException {
        long code = this.uObject.FAIL(Reason);


        if (code < 0) {
            throw new WorkflowException("fail: " + code);
        }
    }

    public String getAttributes() throws WorkflowException {
        // Same out-parameter pattern as begin: the holder collects the field list and it is
        // returned only when the result is not negative.
        StringHolder FieldListHolder = new StringHolder();
        long code = this.uObject.GETATTRIBUTES(FieldListHolder);


        if (code < 0) {
            throw new WorkflowException("getAttributeList: " + code);
        }

        return FieldListHolder.value;
    }

    public String getIdentifier() throws WorkflowException {
        return this.identifier; // the IDL has no GETIDENTIFIER: the ID given to setIdentifier
    }

    public long getReturnValue() {
        return 0L;
    }

    public void release() throws WorkflowException {
        long code = this.uObject.RELEASE();


        if (code < 0) {
            throw new WorkflowException("release: " + code);
        }
    }

    public void rematch() throws WorkflowException {
        long code = this.uObject.REMATCH();


        if (code < 0) {
            throw new WorkflowException("rematch: " + code);
        }
    }

    /**
     * Unlike the other operations, remote removal yields no result code, so any exception it
     * raises is wrapped in a WorkflowException to keep the interface's single exception type.
     */
    public void remove() throws WorkflowException {
        try {
            this.uObject.remove();
        } catch (Exception ex) {
            throw new WorkflowException(ex);
        }
    }

    public void reschedule() throws WorkflowException {
        long code = this.uObject.RESCHEDULE();


        if (code < 0) {
            throw new WorkflowException("reschedule: " + code);
        }
    }

    public void reserve() throws WorkflowException {
        long code = this.uObject.RESERVE();


        if (code < 0) {
            throw new WorkflowException("reserve: " + code);
        }
    }

    public void setAlert(String newalerttime) throws WorkflowException {
        //nop: the IDL has no SETALERT
    }

    public void setB2BMsgID(String msgID) throws WorkflowException {
    }

    public void setComments(String comments) throws WorkflowException {
        long code = this.uObject.SETCOMMENTS(comments);


        if (code < 0) {
            throw new WorkflowException("setComments: " + code);
        }
    }

    public void setDue(String newduetime) throws WorkflowException {
        //nop: the IDL has no SETDUE
    }

    public void setIdentifier(String taskID) throws WorkflowException {
        // The ID is stored before the remote call, so even if that call throws, getIdentifier
        // already returns the new value; the call's own result is not checked, and only exceptions
        // turn into a WorkflowException.
        this.identifier = taskID;
        try {
            this.uObject.SETIDENTIFIER(taskID);
        } catch (Exception ex) {
            throw new WorkflowException(ex);
        }
    }

    public void setInParameters(String parameterData) throws WorkflowException {
        // The parameter data goes to the remote object as a single string; a negative result
        // throws.
        long code = this.uObject.SETINPARAMETERS(parameterData);


        if (code < 0) {
            throw new WorkflowException("setInParameters: " + code);
        }
    }

    public void setPriority(String priority) throws WorkflowException {
        long code = this.uObject.SETPRIORITY(priority);


        if (code < 0) {
            throw new WorkflowException("setPriority: " + code);
        }
    }

    public void setSessionID(String SessionID) throws WorkflowException {
        long code = this.uObject.SETSESSIONID(SessionID);


        if (code < 0) {
            throw new WorkflowException("setSessionID: " + code);
        }
    }

    public void unAssign(String actorID) throws WorkflowException {
        // Reverses assign for the given actor; a negative result throws a WorkflowException.
        long code = this.uObject.UNASSIGN(actorID);


        if (code < 0) {
            throw new WorkflowException("UNASSIGN: " + code);
        }
    }


}
