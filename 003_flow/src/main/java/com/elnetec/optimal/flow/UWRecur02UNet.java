/*
 * Drives the remote component named Recurrence through the uObject handle from UNetObject. Each
 * method packs its arguments into OperationParameters by position and calls activate with the
 * operation name. It then reads the returned status and stores it through setReturnValue before
 * checking it. A negative status throws WorkflowException, and an IOException from the transport
 * is logged and wrapped the same way.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWRecur02UNet extends UNetObject
						implements IUWRecur02 {

	UWRecur02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "Recurrence";
		cat = Category.getInstance( UWRecur02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 


	public void rescheduleEvent( String NewDateTime, boolean KeepModeled ) throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams.addParam( 1, NewDateTime );
			// The boolean travels as the string T or F in position 2; for example, KeepModeled
			// true sends T.
			if( KeepModeled )
				opParams.addParam( 2, "T" );
			else
				opParams.addParam( 2, "F" );
			opParams = uObject.activate( "rescheduleEvent", opParams );
			// The first string parameter is read and discarded before getStatus, and every method
			// here repeats this pattern.
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "rescheduleEvent return code: "+code );
			// This is recorded before the sign check, so a negative code is stored even though the
			// method then throws.
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "rescheduleEvent: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void skipEvent() throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams = uObject.activate( "skipEvent", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "skipEvent return code: "+code );
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "skipEvent: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void setSessionID( String SessionID ) throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams.addParam( 1, SessionID );
			opParams = uObject.activate( "setSessionID", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "setSessionID return code: "+code );
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "setSessionID: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void setIdentifier( String ID ) throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams.addParam( 1, ID );
			opParams = uObject.activate( "setIdentifier", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "setIdentifier return code: "+code );
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "setIdentifier: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

}
