/*
 * Package-private contract for one task instance, covering its life cycle from reservation and
 * start through completion, failure or cancellation, plus user assignment, scheduling and
 * attribute setters. Every method except getReturnValue declares WorkflowException, so callers
 * handle all failures through that one exception type.
 */
package com.elnetec.optimal.flow;

interface IUWTaskI02
{
	/**
	*  interface TaskI
	*/

	long getReturnValue();

	void setIdentifier(String identifier) throws WorkflowException;

	// start methods
	void execute() throws WorkflowException;
	void reserve() throws WorkflowException;
	void release() throws WorkflowException;

	/**
	 * Unlike execute, which returns nothing, begin hands back a String.
	 */
	String begin() throws WorkflowException;
	
	public void abort() throws WorkflowException;
	
	public void abortTopProcess() throws WorkflowException;
	
	public void activateOutFlows() throws WorkflowException;
	
	public void cancel() throws WorkflowException;
	
	public void complete(String xml) throws WorkflowException;

	/**
	 * Returns a String, while the plain complete method returns nothing.
	 */
	public String completeB2BDef(String xmlIn, String domainName, String defName) throws WorkflowException;
		
	public void fail(String failstatus) throws WorkflowException;

	// getters
	public String getAttributes() throws WorkflowException;
	public String getIdentifier() throws WorkflowException;

	// setters
	public void assign(String userName) throws WorkflowException;

	/**
	 * Counterpart of assign; both identify the user by name.
	 */
	public void unAssign(String userName) throws WorkflowException;

	public void reschedule() throws WorkflowException;

	public void rematch() throws WorkflowException;

	public void setAlert(String alert) throws WorkflowException;

	public void setComments(String comments) throws WorkflowException;
	
	public void setB2BMsgID(String id) throws WorkflowException;

	public void setDue(String due) throws WorkflowException;
	
	public void setPriority(String priority) throws WorkflowException;
	
	public void setInParameters(String parms) throws WorkflowException;
	
	public void remove() throws WorkflowException;
}
