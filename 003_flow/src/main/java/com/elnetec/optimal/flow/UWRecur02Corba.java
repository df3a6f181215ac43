/*
 * Wraps the CORBA object obtained under the name Recurrence, narrowed to UWRecur02, and turns its
 * numeric result codes into exceptions. Each operation passes its arguments through unchanged and
 * throws WorkflowException with the operation name and code when the code is negative; zero or
 * positive codes are dropped. The handle is fetched once in the constructor, so every later call
 * relies on that lookup having succeeded.
 */
package com.elnetec.optimal.flow;

class UWRecur02Corba implements IUWRecur02 {

	private static Category cat = Category.getInstance(UWRecur02Corba.class.getName());
	private UWRecur02 uObject;

	UWRecur02Corba( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "Recurrence";
		try {
			org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
			uObject = UWRecur02Helper.narrow(uHandle);
			cat.debug( "Obtained handle to UNIFACE object: "+uObjectName );
		} catch( Exception ex ) {
			ex.printStackTrace();
			throw new WorkflowException( ex );
		}
	} 

	/**
	 * Always returns 0, because the codes from the calls below are not kept.
	 */
	public long getReturnValue()  {
//nop
		return 0;
	}

	public void rescheduleEvent( String NewDateTime, boolean KeepModeled ) throws WorkflowException {
		long code = uObject.RESCHEDULEEVENT( NewDateTime, KeepModeled );
		if( code < 0 ) throw new WorkflowException( "rescheduleEvent: "+code );
	}

	public void skipEvent() throws WorkflowException {
		long code = uObject.SKIPEVENT();
		if( code < 0 ) throw new WorkflowException( "skipEvent: "+code );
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
