/*
 * Package-private interface of five void operations that declare WorkflowException. Only
 * rescheduleEvent takes two arguments: a string value and a flush flag.
 */
package com.elnetec.optimal.flow;

interface IUWRecur02 {
    public void rescheduleEvent(String value, boolean flush) throws WorkflowException;
    public void skipEvent() throws WorkflowException;
    public void remove() throws WorkflowException;
    public void setIdentifier(String anIdentifier) throws WorkflowException;
    public void setSessionID(String aSessionID) throws WorkflowException;
}
