/*
 * Wraps a remote workflow component, reached through a WorkflowConnector, so that each task
 * operation becomes a plain Java call. The constructor gets the component handle once. Every
 * method then makes the same round trip: it packs any arguments into a fresh OperationParameters
 * by position and activates the named operation on that handle. It then skips the first string
 * result, reads a second string when the method returns one, and checks the status. A negative
 * status or an IOException becomes a WorkflowException, so callers see either success or that one
 * checked exception type.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

/**
 * Uses the uObject handle and the cat logger that UNetObject holds. Both are assigned in the
 * constructor, and every operation below depends on them.
 */
class UWTaskI02UNet extends UNetObject implements IUWTaskI02 {

  /**
   * Binds this wrapper to the component named Task. The handle stays in uObject for the life of
   * the object, and all operations go through it.
   */
  UWTaskI02UNet(WorkflowConnector wfc) throws WorkflowException {
    String uObjectName = "Task";
    // The logger is named after this class, and each operation writes its return code to it at
    // debug level.
    cat = Category.getInstance(UWTaskI02UNet.class.getName());
    try {
      uObject = wfc.getComponentHandle(uObjectName);
    } catch (Exception ex) {
      // A failed lookup, checked or unchecked, is printed and then rethrown wrapped, so no
      // instance is ever built without a handle.
      ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }


  /**
   * Pattern for every operation without arguments: send an empty parameter set, skip the first
   * string result and treat a negative status as failure. A status of zero or above, such as 0 or
   * 1, returns normally. A status of -2 raises WorkflowException with the message "abort: -2".
   */
  public void abort() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      // activate returns the reply parameters, and they replace the request object, so the reads
      // that follow look at the reply rather than at what was sent.
      params = uObject.activate("abort", params);
      // The first string result is read and thrown away. Methods that return data take their value
      // from the next read instead.
      params.getStringParam();
      // The status is read only after the string results, the same order used all through this
      // class.
      int rc = params.getStatus();
      cat.debug("abort return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("abort: "+rc);
      }
    } catch (IOException ex) {
      // Only IOException is caught here, and unchecked exceptions from the call leave the method
      // unwrapped. The cause is logged at debug level before it is wrapped.
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * Same round trip as abort, but it invokes abortTopProcess.
   */
  public void abortTopProcess() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("abortTopProcess", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("abortTopProcess return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("abortTopProcess: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void activateOutFlows() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("activateOutFlows", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("activateOutFlows return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("activateOutFlows: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void assign(String actorID) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      // Arguments are numbered from 1 in the order the remote operation expects. Here the actor
      // identifier is the only one.
      params.addParam(1, actorID);
      params = uObject.activate("assign", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("assign return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("assign: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * Returns the string from the second read of the reply, after the first one is skipped. If the
   * status is negative, the value is dropped and an exception is thrown instead.
   */
  public String begin() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("begin", params);
      params.getStringParam();
      String SessionCode = params.getStringParam();
      int rc = params.getStatus();
      cat.debug("begin return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("begin: "+rc);
      }
      return SessionCode;
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void cancel() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("cancel", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("cancel return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("cancel: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void complete(String outData) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      // outData goes as argument 1 exactly as the caller gave it, with no checks or formatting on
      // this side.
      params.addParam(1, outData);
      params = uObject.activate("complete", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("complete return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("complete: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public String completeB2BDef(String taskDefID, String b2bMsgInfo,
    String outData) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      // Three positional arguments: 1 is the task definition identifier, 2 the message info and 3
      // the output data. Swapping positions would send values to the wrong remote parameters.
      params.addParam(1, taskDefID);
      params.addParam(2, b2bMsgInfo);
      params.addParam(3, outData);
      params = uObject.activate("completeB2BDef", params);
      params.getStringParam();
      // As in begin, the second string read carries the result handed back to the caller. A
      // negative status discards it.
      String ControlFile = params.getStringParam();
      int rc = params.getStatus();
      cat.debug("completeB2BDef return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("completeB2BDef: "+rc);
      }
      return ControlFile;
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void execute() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("execute", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("execute return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("execute: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * The reason text goes as argument 1. A negative status still throws, so the caller sees when
   * the failure report is rejected.
   */
  public void fail(String Reason) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, Reason);
      params = uObject.activate("fail", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("fail return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("fail: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public String getAttributes() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("getAttributes", params);
      params.getStringParam();
      // The attribute list comes back as one string, and this method does not parse it.
      String WorkItemDataList = params.getStringParam();
      int rc = params.getStatus();
      cat.debug("getAttributes return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("getAttributes: "+rc);
      }
      return WorkItemDataList;
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public String getIdentifier() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("getIdentifier", params);
      params.getStringParam();
      // The identifier is taken from the second string read, as in the other methods that return a
      // value.
      String TaskID = params.getStringParam();
      int rc = params.getStatus();
      cat.debug("getIdentifier return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("getIdentifier: "+rc);
      }
      return TaskID;
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void release() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("release", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("release return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("release: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void rematch() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("rematch", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("rematch return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("rematch: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void reschedule() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("reschedule", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("reschedule return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("reschedule: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void reserve() throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params = uObject.activate("reserve", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("reserve return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("reserve: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void setB2BMsgID(String msgID) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, msgID);
      params = uObject.activate("setB2BMsgID", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("setB2BMsgID return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("setB2BMsgID: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void setComments(String comments) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, comments);
      params = uObject.activate("setComments", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("setComments return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("setComments: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * Counterpart to getIdentifier: sends the identifier as argument 1 and returns nothing.
   */
  public void setIdentifier(String taskID) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, taskID);
      params = uObject.activate("setIdentifier", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("setIdentifier return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("setIdentifier: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  public void setInParameters(String parameterData) throws
    WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, parameterData);
      params = uObject.activate("setInParameters", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("setInParameters return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("setInParameters: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * Priority travels as a string, not a number, so no range check is made before the call.
   */
  public void setPriority(String priority) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, priority);
      params = uObject.activate("setPriority", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("setPriority return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("setPriority: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * The session identifier is sent as argument 1, in the same way as the other single-argument
   * setters.
   */
  public void setSessionID(String SessionID) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, SessionID);
      params = uObject.activate("setSessionID", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("setSessionID return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("setSessionID: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


  /**
   * Mirror of assign: sends an actor identifier as argument 1, but to the unAssign operation.
   */
  public void unAssign(String actorID) throws WorkflowException {
    try {
      OperationParameters params = new OperationParameters();
      params.addParam(1, actorID);
      params = uObject.activate("unAssign", params);
      params.getStringParam();
      int rc = params.getStatus();
      cat.debug("unAssign return code: "+rc);
      if (rc < 0) {
        throw new WorkflowException("unAssign: "+rc);
      }
    } catch (IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }


}
