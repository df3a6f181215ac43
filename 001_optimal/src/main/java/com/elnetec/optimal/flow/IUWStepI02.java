/*
 * Package-private interface of seven void operations that declare WorkflowException. It has the
 * same members as IUWProcessI02 except setActualVariables and setComments.
 */
package com.elnetec.optimal.flow;

interface IUWStepI02 {
    public void abort() throws WorkflowException;
    public void abortTopProcess() throws WorkflowException;
    public void activateOutFlows() throws WorkflowException;
    public void reschedule() throws WorkflowException;
    public void remove() throws WorkflowException;
    public void setIdentifier(String anIdentifier) throws WorkflowException;
    public void setSessionID(String aSessionID) throws WorkflowException;
}
