/*
 * Package-private interface of nine void operations. Each takes at most one string argument and
 * declares WorkflowException.
 */
package com.elnetec.optimal.flow;

interface IUWProcessI02 {
	void abort() throws WorkflowException;

	void abortTopProcess() throws WorkflowException;

	void activateOutFlows() throws WorkflowException;

	void reschedule() throws WorkflowException;

	/**
	 * The whole variable list is passed as a single string.
	 */
	void setActualVariables(String aVariableList) throws WorkflowException;

	void setComments(String aComments) throws WorkflowException;

	void setIdentifier(String anIdentifier) throws WorkflowException;

	void setSessionID(String aSessionID) throws WorkflowException;

	void remove() throws WorkflowException;
}
