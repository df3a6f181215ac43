/*
 * Package-private contract for a recurring event, which can be rescheduled by attribute name,
 * skipped, removed or given an identifier and session.
 */
package com.elnetec.optimal.flow;

interface IUWRecur02
{
	/**
	*  interface Recur
	*/
	long getReturnValue();

	void rescheduleEvent(String attrName, boolean orgTime) throws WorkflowException;
	
	void skipEvent() throws WorkflowException;
	
	void remove() throws WorkflowException;
	
	void setIdentifier(String identifier) throws WorkflowException;

	void setSessionID(String sessionID) throws WorkflowException;
	
}
