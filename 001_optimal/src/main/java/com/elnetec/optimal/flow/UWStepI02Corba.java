package com.elnetec.optimal.flow;

import org.apache.log4j.Category;

/**
 * CORBA implementation of the interface to suspend the execution of
 * the current process and store all process and task data in the
 * database.
 * This object is instantiated through the interface mechanism
 * WorkflowConnector because it cannot be instantiated through
 * a new statement and a naming service in its own class: it must be
 * interactive with a WorkflowConnector
 */
class UWStepI02Corba implements IUWStepI02
{
	private static Category cat= Category.getInstance(UWStepI02Corba.class.getName());

	private UWStepI02 uObject;							// UNIFACE object
    /**
    * Constructor: initiates processing:
    * - Obtains connection to UNIFACE object */
    UWStepI02Corba(WorkflowConnector wfc)  throws WorkflowException {
        String uObjectName = "FlowControl";
        try {
            org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
            uObject = UWStepI02Helper.narrow(uHandle);
			cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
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
        long code = uObject.ABORT();
		if (code < 0) throw new WorkflowException("abort: " + code);
	}
    /**
    * Abort the top task, indicated by the TopTask system property.
    * The current process is terminated, current task details are undone;
    * frees the task lock.
    * Stamps the task as deleted, leaving it in the database. */
	public void abortTopProcess() throws WorkflowException {
        long code = uObject.ABORTTOPPROCESS();
		if (code < 0) throw new WorkflowException("abortTopProcess: " + code);
	}
    /**
    * Activate the EventGenerating processes connected to this process.
    * Each outgoing flow with an event name will be activated with
    * the event name as input.	Outgoing flows without an event name,
    * and components not yet executed will be ignored. */
	public void activateOutFlows() throws WorkflowException {
        long code = uObject.ACTIVATEOUTFLOWS();
		if (code < 0) throw new WorkflowException("activateOutFlows: " + code);
	}
    /**
    * Set the current task in an 'object unbound' reschedule state.
    * The task is released for rescheduling by the UNIFACE server. */
	public void reschedule() throws WorkflowException {
        long code = uObject.RESCHEDULE();
		if (code < 0) throw new WorkflowException("reschedule: " + code);
	}
    /**
    * Set the current iworkflow task identifier through which the iworkflow task
    * can be fetched using a TaskListASN.
    * Must be called prior to any action with the task. 
    */
    public void setIdentifier(String identifier) throws WorkflowException {
        long code = uObject.SETIDENTIFIER(identifier);
        if (code < 0) throw new WorkflowException("setIdentifier: " + code);
    }

    /**
    * Set the session ID
    * Must be called prior to any action with the task. 
    * Must be set before using any task interfaces.
    */
    public void setSessionID(String SessionID) throws WorkflowException {
        long code = uObject.SETSESSIONID(SessionID);
        if (code < 0) throw new WorkflowException("setSessionID: " + code);
    }

	/**
	 *	Destroy the UNIFACE object.
	 */
	public void remove() throws WorkflowException {
		try {
			uObject.remove();
		}
		catch (Exception ex) {
			throw new WorkflowException(ex);
		}
	}
}
