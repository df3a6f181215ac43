/*
 * Adds setIdentifier to the UNetFilterList operations on the remote component named
 * QueryActorOfTask. It sends the identifier in position 1 and throws WorkflowException when the
 * returned status is negative.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWTaskAsnList02UNet extends UNetFilterList
							implements IUWTaskAsnList02 {

	UWTaskAsnList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "QueryActorOfTask";
		cat = Category.getInstance( UWTaskAsnList02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 

	public void setIdentifier( String identifier ) throws WorkflowException {
		cat.debug( "setIdentifier()" );
		try {
			OperationParameters opParams = new OperationParameters();
			opParams.addParam( 1, identifier );
			opParams = uObject.activate( "setIdentifier", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "WorkflowConnector: setIdentifier return code: "+code );
			// Unlike the FlowControl and Recurrence wrappers, this method does not save the status
			// with setReturnValue, so only its sign matters here.
			if( code < 0 ) throw new WorkflowException( "setIdentifier: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}
}
