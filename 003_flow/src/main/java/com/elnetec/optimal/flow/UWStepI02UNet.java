/*
 * Invokes the remote component named FlowControl over UNet, with one activate call per step
 * operation and the operation name as its first argument. Operations without arguments send an
 * empty OperationParameters, while setIdentifier and setSessionID put their string in position 1.
 * Every method then reads one string parameter, takes the status, saves it via setReturnValue and
 * throws WorkflowException on any negative value. The uObject and cat fields come from UNetObject
 * and are set in the constructor, which must succeed before any method is called.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWStepI02UNet extends UNetObject
								implements IUWStepI02 {

	UWStepI02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "FlowControl";
		cat = Category.getInstance( UWStepI02UNet.class.getName() );
		try {
			// The component lookup may fail with any exception; each one is wrapped, so the
			// constructor only ever throws WorkflowException.
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 


	public void abort() throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			// activate returns a new OperationParameters, which replaces the one sent, so the
			// status is read from the reply.
			opParams = uObject.activate( "abort", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "abort return code: "+code );
			// The code is stored before the check, so a failing code such as -3 is still saved
			// before the exception is thrown.
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "abort: "+code );
		} catch( IOException ex ) {
			// Transport errors are only logged at debug level before being wrapped.
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void abortTopProcess() throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams = uObject.activate( "abortTopProcess", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "abortTopProcess return code: "+code );
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "abortTopProcess: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void activateOutFlows() throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams = uObject.activate( "activateOutFlows", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "activateOutFlows return code: "+code );
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "activateOutFlows: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void reschedule() throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			opParams = uObject.activate( "reschedule", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "reschedule return code: "+code );
			this.setReturnValue( code );		
			if( code < 0 ) throw new WorkflowException( "reschedule: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void setIdentifier( String ID ) throws WorkflowException {
		try {
			OperationParameters opParams = new OperationParameters();
			// The identifier string is the only argument and goes in position 1.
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
}
