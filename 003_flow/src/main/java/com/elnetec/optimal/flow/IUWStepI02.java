/*
 * Package-private contract for one step instance, offering abort, out-flow activation,
 * rescheduling and removal, plus identifier and session setters.
 */
package com.elnetec.optimal.flow;

interface IUWStepI02
{
/**
*  interface StepI
*/


long getReturnValue();

public void abort() throws WorkflowException;

public void abortTopProcess() throws WorkflowException;

public void activateOutFlows() throws WorkflowException;

void reschedule( ) throws WorkflowException;
	
public void remove() throws WorkflowException;

void setIdentifier(String identifier) throws WorkflowException;

void setSessionID(String sessionID) throws WorkflowException;

}
