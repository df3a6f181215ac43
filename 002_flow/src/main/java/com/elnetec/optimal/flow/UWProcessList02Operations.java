package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * This list object represents a particular list of processes. There are operations 
 * for positioning, ordering and filtering the list and for reading the processes in it.
 */
public interface UWProcessList02Operations {
    /**
     * Clears the current list position.
     */
    int CLEARPOSITION();

    /**
     * Returns the list of process attributes.
     */
    int GETATTRIBUTELIST(StringHolder attributelist);

    /**
     * Returns the bottom process in the list.
     */
    int GETBOTTOM(StringHolder bottom);

    /**
     * Returns the current process in the list.
     */
    int GETCURRENT(StringHolder current);

    /**
     * Returns the current process filter.
     */
    int GETFILTER(StringHolder filter);

    /**
     * Returns the list of fields available for use in the setfilter operation.
     */
    int GETFILTERLIST(StringHolder filterlist);

    /**
     * Returns the next process in the list and advances the list position.
     */
    int GETNEXT(StringHolder next);

    /**
     * Returns the number of processes after the current list position.
     */
    int GETNEXTNUMBER(IntHolder nextnumber);

    /**
     * Gets the number of processes in the list.
     */
    int GETNUMBER(IntHolder count);

    /**
     * Returns the list of fields available for use in the setorder operation.
     */
    int GETORDERLIST(StringHolder orderlist);

    /**
     * Returns the position specification for the current list position.
     */
    int GETPOSITION(StringHolder position);

    /**
     * Returns the previous process in the list and moves the list position back.
     */
    int GETPREVIOUS(StringHolder previous);

    /**
     * Returns the number of processes before the current list position.
     */
    int GETPREVIOUSNUMBER(IntHolder previousnumber);

    /**
     * Returns the top process in the list.
     */
    int GETTOP(StringHolder top);

    /**
     * Sets the filter used to select the processes in the list.
     */
    int SETFILTER(String filter);

    /**
     * Sets the identity type and identity to be used for processing.
     */
    int SETIDENTITY(String identitytype, String identity);

    /**
     * Sets the order in which the processes in the list are returned.
     */
    int SETORDER(String order);

    /**
     * Sets the current list position to the process specified by the position value.
     */
    int SETPOSITION(String position);

    /**
     * Sets the session identifier to use for subsequent processing.
     */
    int SETSESSIONID(String sessionid);

    /**
     * Sets the step size used when moving through the list.
     */
    int SETSTEPSIZE(int stepsize);

    /**
     * Causes the associated transient object to be deleted.
     */
    void remove();
}
