/*
 * Package-private contract for working on one process instance: aborting it or its top process,
 * activating out-flows, rescheduling, removing it, and setting variables, comments, identifier and
 * session ID, with failures reported as WorkflowException.
 */
package com.elnetec.optimal.flow;

interface IUWProcessI02
{
/**
*  interface ProcessI
*/


long getReturnValue();

public void abort() throws WorkflowException;

public void abortTopProcess() throws WorkflowException;

public void activateOutFlows() throws WorkflowException;

void reschedule( ) throws WorkflowException;
	
public void setActualVariables(String actualVariables) throws WorkflowException;
	
public void setComments(String comments) throws WorkflowException;
	
public void setIdentifier(String identifier) throws WorkflowException;

String getSVGDiagram(String type) throws WorkflowException;

String getComments(String operation, String mode) throws WorkflowException;

void setSessionID(String sessionID) throws WorkflowException;

public void remove() throws WorkflowException;

}
