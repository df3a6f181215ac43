package com.elnetec.optimal.flow;

/**
 * The Process object represents a single process. There are operations for setting 
 * process attributes such as the identifier or the actual variables, and for 
 * rescheduling, aborting and activating flows.
 */
public interface UWProcessI02Operations {
    /**
     * Sets the value of the process actual variables.
     */
    int SETACTUALVARIABLES(String actualvariables);

    /**
     * Sets the value of the process comments field
     */
    int SETCOMMENTS(String comments);

    /**
     * Sets the value of the process identifier
     */
    int SETIDENTIFIER(String identifier);

    /**
     * Sets the identity type and identity to be used for processing.
     */
    int SETIDENTITY(String identitytype, String identity);

    /**
     * Sets the session identifier to use for subsequent processing.
     */
    int SETSESSIONID(String sessionid);

    /**
     * Terminates the flows for the current process instance.
     */
    int ABORT();

    /**
     * Terminates the flows for the top process instance.
     */
    int ABORTTOPPROCESS();

    /**
     * Activates the outgoing flows of the current process.
     */
    int ACTIVATEOUTFLOWS();

    /**
     * Reschedules the current process.
     */
    int RESCHEDULE();

    /**
     * Causes the associated transient object to be deleted.
     */
    void remove();
}
