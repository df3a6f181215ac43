package com.elnetec.optimal.flow;

public interface UWRecur02Operations {
    /**
     * Reschedules the recurring event to another date and time
     */
    int RESCHEDULEEVENT(String desiredstartdate, boolean showvisierrors);

    /**
     * Sets the identifier of the recurring event.
     */
    int SETIDENTIFIER(String eventid);

    /**
     * Sets the session identifier to use for subsequent processing.
     */
    int SETSESSIONID(String sessionid);

    /**
     * Skips one occurrence of the recurring event set by SETIDENTIFIER
     */
    int SKIPEVENT();

    /**
     * Causes the associated transient object to be deleted.
     */
    void remove();
}
