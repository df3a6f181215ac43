/*
 * Package-private interface of twenty-three task operations, all declaring WorkflowException. Only
 * begin, completeB2BDef, getAttributes and getIdentifier return a value, and each returns a
 * String; the rest are void.
 */
package com.elnetec.optimal.flow;

interface IUWTaskI02 {
    public void setIdentifier(String anIdentifier) throws WorkflowException;
    public void execute() throws WorkflowException;
    public void reserve() throws WorkflowException;
    public void release() throws WorkflowException;
    public String begin() throws WorkflowException;
    public void abort() throws WorkflowException;
    public void abortTopProcess() throws WorkflowException;
    public void activateOutFlows() throws WorkflowException;
    public void cancel() throws WorkflowException;
    /**
     * complete and fail take the next step as their only string. completeB2BDef takes it last,
     * after two other strings, and returns a string.
     */
    public void complete(String nextStep) throws WorkflowException;
    public String completeB2BDef(String aJavaDocXML, String aMsgType, String nextStep) throws WorkflowException;
    public void fail(String nextStep) throws WorkflowException;
    public String getAttributes() throws WorkflowException;
    public String getIdentifier() throws WorkflowException;
    public void assign(String userName) throws WorkflowException;
    public void unAssign(String userName) throws WorkflowException;
    public void reschedule() throws WorkflowException;
    public void rematch() throws WorkflowException;
    public void setComments(String aComments) throws WorkflowException;
    public void setB2BMsgID(String aB2BMsgID) throws WorkflowException;
    /**
     * The priority is passed as a string, not as a number.
     */
    public void setPriority(String aPriority) throws WorkflowException;
    public void setInParameters(String aParameters) throws WorkflowException;
    public void remove() throws WorkflowException;
}
