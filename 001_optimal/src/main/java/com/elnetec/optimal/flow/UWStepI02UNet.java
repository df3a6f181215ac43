package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

import org.apache.log4j.Category;

/**
 * UNetClient implementation of the interface to suspend the execution of
 * the current process and store all process and task data in the
 * database.
 * This object is instantiated through the interface mechanism
 * WorkflowConnector because it cannot be instantiated in its own class:
 * it must be interactive with a WorkflowConnector
 */
class UWStepI02UNet extends UNetObject implements IUWStepI02
{
	/**
	* Constructor: initiates processing:
	* - Obtains connection to UNIFACE object
	*/
    UWStepI02UNet(WorkflowConnector wfc) throws WorkflowException {
        String uObjectName = "FlowControl";
        cat= Category.getInstance(UWStepI02UNet.class.getName());
		try {
		    uObject = wfc.getComponentHandle(uObjectName);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException(ex);
		}
    }

    /**
    * Terminate the current task. The current task details are undone,
    * all changes are forgotten.	Task is not purged from the database. */
	public void abort() throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			parameters = uObject.activate("abort", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("abort return code: " + code);
			if (code < 0) throw new WorkflowException("abort: " + code);
		}
		catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}

    /**
    * Abort the top task, indicated by the TopTask system property.
    * The current process is terminated, current task details are undone;
    * frees the task lock.
    * Stamps the task as deleted, leaving it in the database. */
	public void abortTopProcess() throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			parameters = uObject.activate("abortTopProcess", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("abortTopProcess return code: " + code);
			if (code < 0) throw new WorkflowException("abortTopProcess: " + code);
		}
		catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}

    /**
    * Activate the EventGenerating processes connected to this process.
    * Each outgoing flow with an event name will be activated with
  	 * the event name as input.	Outgoing flows without an event name,
  	 * and components not yet executed will be ignored. */
	public void activateOutFlows() throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			parameters = uObject.activate("activateOutFlows", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("activateOutFlows return code: " + code);
			if (code < 0) throw new WorkflowException("activateOutFlows: " + code);
		}
		catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}

    /**
    * Set the current task in an 'object unbound' reschedule state.
    * The task is released for rescheduling by the UNIFACE server. */
	public void reschedule() throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			parameters = uObject.activate("reschedule", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("reschedule return code: " + code);
			if (code < 0) throw new WorkflowException("reschedule: " + code);
		}
		catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}

    /**
    * Set the current iworkflow task identifier through which the iworkflow task
    * can be fetched using a TaskListASN.
    * Must be called prior to any action with the task. 
    */
    public void setIdentifier(String taskID) throws WorkflowException {
       try {
          OperationParameters parameters = new OperationParameters();
          parameters.addParam(1, taskID);
          parameters = uObject.activate("setIdentifier", parameters);
          parameters.getStringParam();
          int code = parameters.getStatus();
          cat.debug("setIdentifier return code: " + code);
          if (code < 0) throw new WorkflowException("setIdentifier: " + code);
       }
       catch (IOException ex) {
          cat.debug(ex);
          throw new WorkflowException(ex);
       }
    }

    /**
    * Set the session ID
    * Must be called prior to any action with the task. 
    * Must be set before using any task interfaces.
    */
    public void setSessionID(String SessionID) throws WorkflowException {
       try {
          OperationParameters parameters = new OperationParameters();
          parameters.addParam(1, SessionID);
          parameters = uObject.activate("setSessionID", parameters);
          parameters.getStringParam();
          int code = parameters.getStatus();
          cat.debug("setSessionID return code: " + code);
          if (code < 0) throw new WorkflowException("setSessionID: " + code);
       }
       catch (IOException ex) {
          cat.debug(ex);
          throw new WorkflowException(ex);
       }
    }
}
