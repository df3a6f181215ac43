/*
 * Implements the same task operations over a component connection: each method builds an
 * OperationParameters object, fills numbered input slots, invokes the remote operation by name
 * through activate, and reads a status from the reply. The handle, held in the inherited uObject
 * field, comes from the connector's getComponentHandle for "Task" in the constructor, which also
 * replaces the inherited logger with one named for this class. Each status is logged at debug
 * level and passed to setReturnValue before being tested, and a negative status becomes a
 * WorkflowException labelled with the operation. An IOException from the exchange is logged and
 * wrapped, and methods that return a String give back the second string read from the reply.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWTaskI02UNet extends UNetObject implements IUWTaskI02 {

    /**
     * Any exception from getComponentHandle is wrapped in a WorkflowException; unlike the CORBA
     * variant, nothing is printed to standard error.
     */
    UWTaskI02UNet(WorkflowConnector wfc) throws WorkflowException {
        String uObjectName = "Task";

        // The inherited logger field is set per instance, so log lines from every instance carry
        // this class's name.
        cat = Category.getInstance(UWTaskI02UNet.class.getName());

        try {
            this.uObject = wfc.getComponentHandle(uObjectName);
        } catch (Exception ex) {
            throw new WorkflowException(ex);
        }
    }

    public void abort() throws WorkflowException {
        try {
            // A new parameter object is built for each call, so no state from an earlier operation
            // is carried into this request.
            OperationParameters parameters = new OperationParameters();

            // activate returns the reply, which replaces the request reference; every read below
            // comes from the reply.
            parameters = this.uObject.activate("abort", parameters);

            // The string read here is discarded; abort uses only the status that follows.
            parameters.getStringParam();

            // Status of the remote operation: -1, for example, leads to the message "abort: -1",
            // while 0 or any positive value is treated as success.
            int code = parameters.getStatus();

            cat.debug("abort return code: " + code);

            // Called before the sign check, so setReturnValue also receives codes that then cause
            // an exception.
            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("abort: " + code);
            }
        } catch (IOException ex) {
            // The cause is written to the debug log before wrapping, so it shows both in the log
            // and inside the thrown exception.
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void abortTopProcess() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // abortTopProcess sends no inputs; only the operation name and the empty parameter
            // object go out.
            parameters = this.uObject.activate("abortTopProcess", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("abortTopProcess return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("abortTopProcess: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void activateOutFlows() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // activateOutFlows likewise has no input slots; its outcome is carried by the status
            // alone.
            parameters = this.uObject.activate("activateOutFlows", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("activateOutFlows return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("activateOutFlows: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void assign(String actorID) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The actor ID fills slot 1, the only input of assign; it has to be added before
            // activate, since the request object is what gets sent.
            parameters.addParam(1, actorID);
            parameters = this.uObject.activate("assign", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("assign return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("assign: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public String begin() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // begin sends no inputs but expects data back in the reply.
            parameters = this.uObject.activate("begin", parameters);

            // The first string read is dropped; only the one from the next call is returned as the
            // task's input data.
            parameters.getStringParam();

            String param1 = parameters.getStringParam();
            int code = parameters.getStatus();

            cat.debug("begin return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                // A negative status throws before param1 is returned, so a caller never receives
                // data from a failed begin.
                throw new WorkflowException("begin: " + code);
            }

            return param1;
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void cancel() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            parameters = this.uObject.activate("cancel", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("cancel return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("cancel: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void complete(String outData) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The out data is placed in slot 1 and passed on unchanged.
            parameters.addParam(1, outData);
            parameters = this.uObject.activate("complete", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("complete return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("complete: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public String completeB2BDef(String taskDefID, String b2bMsgInfo, String outData) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The three inputs fill slots 1, 2 and 3 in the order of the method's parameters;
            // changing a slot number would send that value in a different position.
            parameters.addParam(1, taskDefID);
            parameters.addParam(2, b2bMsgInfo);
            parameters.addParam(3, outData);
            parameters = this.uObject.activate("completeB2BDef", parameters);

            parameters.getStringParam();

            // As in begin, the first read is discarded and this second string becomes the method's
            // result once the status is not negative.
            String param1 = parameters.getStringParam();
            int code = parameters.getStatus();

            cat.debug("completeB2BDef return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("completeB2BDef: " + code);
            }

            return param1;
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void execute() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // execute carries no inputs; an IOException or a negative status both end in a
            // WorkflowException.
            parameters = this.uObject.activate("execute", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("execute return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("execute: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void fail(String Reason) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The failure reason occupies slot 1 and is sent as given, including null or empty
            // values.
            parameters.addParam(1, Reason);
            parameters = this.uObject.activate("fail", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("fail return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("fail: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public String getAttributes() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            parameters = this.uObject.activate("getAttributes", parameters);

            parameters.getStringParam();

            // The second string of the reply is the attribute list returned to the caller.
            String param1 = parameters.getStringParam();
            int code = parameters.getStatus();

            cat.debug("getAttributes return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("getAttributes: " + code);
            }

            return param1;
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public String getIdentifier() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // Unlike the CORBA variant, the ID is fetched from the remote component on each call
            // rather than from a local field.
            parameters = this.uObject.activate("getIdentifier", parameters);

            parameters.getStringParam();

            // The returned ID is this second string; the first read just before it is dropped.
            String param1 = parameters.getStringParam();
            int code = parameters.getStatus();

            cat.debug("getIdentifier return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("getIdentifier: " + code);
            }

            return param1;
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void release() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // release sends only its name; a status below zero throws.
            parameters = this.uObject.activate("release", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("release return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("release: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void rematch() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // rematch has no inputs and returns nothing; the status is its only outcome.
            parameters = this.uObject.activate("rematch", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("rematch return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("rematch: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void reschedule() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // reschedule follows the same no-input pattern; its status goes through setReturnValue
            // before the check.
            parameters = this.uObject.activate("reschedule", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("reschedule return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("reschedule: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void reserve() throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // reserve sends an empty parameter object; a negative status becomes "reserve: "
            // followed by the code.
            parameters = this.uObject.activate("reserve", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("reserve return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("reserve: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setAlert(String newAlertTime) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The new alert time travels as a string in slot 1; this code does not parse or
            // validate it.
            parameters.addParam(1, newAlertTime);
            parameters = this.uObject.activate("setAlert", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setAlert return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setAlert: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setB2BMsgID(String msgID) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The message ID fills slot 1 and reaches the remote operation unchanged.
            parameters.addParam(1, msgID);
            parameters = this.uObject.activate("setB2BMsgID", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setB2BMsgID return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setB2BMsgID: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setComments(String comments) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // Comments are sent in slot 1; the reply's first string is read and discarded as in
            // the other setters.
            parameters.addParam(1, comments);
            parameters = this.uObject.activate("setComments", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setComments return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setComments: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setDue(String newDueTime) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The new due time goes in slot 1 as a string; no format check happens here.
            parameters.addParam(1, newDueTime);
            parameters = this.uObject.activate("setDue", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setDue return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setDue: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setIdentifier(String taskID) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The task ID is sent to the remote component only; nothing is kept locally, so
            // getIdentifier depends on the remote side.
            parameters.addParam(1, taskID);
            parameters = this.uObject.activate("setIdentifier", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setIdentifier return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setIdentifier: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setInParameters(String parameterData) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The parameter data is passed in slot 1 as one string.
            parameters.addParam(1, parameterData);
            parameters = this.uObject.activate("setInParameters", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setInParameters return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setInParameters: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setPriority(String priority) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // Priority is sent as a string in slot 1, with no conversion or range check on this
            // side.
            parameters.addParam(1, priority);
            parameters = this.uObject.activate("setPriority", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setPriority return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setPriority: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void setSessionID(String SessionID) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The session ID fills slot 1; failures come back through the status or an
            // IOException.
            parameters.addParam(1, SessionID);
            parameters = this.uObject.activate("setSessionID", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("setSessionID return code: " + code);

            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("setSessionID: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }

    public void unAssign(String actorID) throws WorkflowException {
        try {
            OperationParameters parameters = new OperationParameters();

            // The actor ID goes in slot 1, as it does for assign.
            parameters.addParam(1, actorID);
            parameters = this.uObject.activate("unAssign", parameters);

            parameters.getStringParam();

            int code = parameters.getStatus();

            cat.debug("unAssign return code: " + code);

            // As in every operation here, the status reaches setReturnValue before the sign check,
            // so a negative status is passed on even though the method then throws.
            setReturnValue(code);

            if (code < 0) {
                throw new WorkflowException("unAssign: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);

            throw new WorkflowException(ex);
        }
    }


}
