/*
 * Forwards step control operations to the CORBA object registered as FlowControl, narrowed to
 * UWStepI02 once in the constructor. Each void method calls the matching remote operation. When
 * the code is below zero it throws WorkflowException carrying the operation name and code;
 * otherwise the code is discarded. remove releases the remote object and wraps any exception it
 * raises.
 */
package com.elnetec.optimal.flow;

class UWStepI02Corba implements IUWStepI02 {

	private static Category cat = Category.getInstance(UWStepI02Corba.class.getName());
	private UWStepI02 uObject;

	UWStepI02Corba( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "FlowControl";
		try {
			org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
			// narrow is applied to the handle from getHandle; any exception, including a failed
			// narrow, is printed and rethrown as WorkflowException.
			uObject = UWStepI02Helper.narrow(uHandle);
			cat.debug( "Obtained handle to UNIFACE object: "+uObjectName );
		} catch( Exception ex ) {
			ex.printStackTrace();
			throw new WorkflowException( ex );
		}
	} 


	public void abort() throws WorkflowException {
		long code = uObject.ABORT();
		if( code < 0 ) throw new WorkflowException( "abort: "+code );
	}

	public void abortTopProcess() throws WorkflowException {
		long code = uObject.ABORTTOPPROCESS();
		if( code < 0 ) throw new WorkflowException( "abortTopProcess: "+code );
	}

	public void activateOutFlows() throws WorkflowException {
		long code = uObject.ACTIVATEOUTFLOWS();
		if( code < 0 ) throw new WorkflowException( "activateOutFlows: "+code );
	}

	/**
	 * Returns 0 regardless of earlier calls, since no code is kept in this class.
	 */
	public long getReturnValue()  {
		  return 0;
	}

	public void reschedule() throws WorkflowException {
		long code = uObject.RESCHEDULE();
		if( code < 0 ) throw new WorkflowException( "reschedule: "+code );
	}

	public void setIdentifier( String ID ) throws WorkflowException {
		long code = uObject.SETIDENTIFIER( ID );
		if( code < 0 ) throw new WorkflowException( "setIdentifier: "+code );
	}

	public void setSessionID( String SessionID ) throws WorkflowException {
		long code = uObject.SETSESSIONID( SessionID );
		if( code < 0 ) throw new WorkflowException( "setSessionID: "+code );
	}

	public void remove() throws WorkflowException {
		try {
			uObject.remove();
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	}
}
