/*
 * Queries the remote component named QueryRecurrence: setFilter sends a filter string in position
 * 1, and getTop returns a recurrence data string from the reply. Neither method stores the status
 * through setReturnValue. A negative code throws WorkflowException, except that getTop lets -1
 * through and still returns the string.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWRecurList02UNet extends UNetObject
							implements IUWRecurList02 {

	UWRecurList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "QueryRecurrence";
		cat = Category.getInstance( UWRecurList02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 

	public String getTop() throws WorkflowException {
		cat.debug( "getTop()" );
		try {
			OperationParameters opParams = new OperationParameters();
			opParams = uObject.activate( "getTop", opParams );
			opParams.getStringParam();
			// The second string parameter read is the result; the first one read is discarded.
			String recurData = opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "getTop return code: "+code );
			// -1 marks the end of the list and is not an error
			if( ( code < 0 ) & ( code != -1 ) )
				throw new WorkflowException( "getTop: "+code );
			return recurData;
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}

	public void setFilter( String Filter ) throws WorkflowException {
		cat.debug( "setFilter()" );
		try {
			OperationParameters opParams = new OperationParameters();
			opParams.addParam( 1, Filter );
			opParams = uObject.activate( "setFilter", opParams );
			opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "setFilter return code: "+code );
			if( code < 0 ) throw new WorkflowException( "setFilter: "+code );
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}
}
