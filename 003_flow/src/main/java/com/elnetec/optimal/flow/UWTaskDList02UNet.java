/*
 * Extends the UNetFilterList operations on the remote component named QueryTaskDef with getICType,
 * which returns the IC type string for a given ID.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWTaskDList02UNet extends UNetFilterList
							implements IUWTaskDList02 {
	UWTaskDList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "QueryTaskDef";
		cat = Category.getInstance( UWTaskDList02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 

	public String getICType( String ForID ) throws WorkflowException {
		cat.debug( "getICType()" );
		try {
			OperationParameters opParams = new OperationParameters();
			// The ID is sent in position 2, not 1, and the result is taken from the second string
			// parameter read.
			opParams.addParam( 2, ForID );
			opParams = uObject.activate( "GetICType", opParams );
			opParams.getStringParam();
			String ICType = opParams.getStringParam();
			int code = opParams.getStatus();
			cat.debug( "WorkflowConnector: getICType return code: "+code );
			// Codes -1 and -2 are tolerated: -2 still saves the code and returns ICType, while -3
			// throws before setReturnValue runs.
			if( code < -2 )
				throw new WorkflowException( "getICType: "+code );
			this.setReturnValue( code );		
			return ICType;
		} catch( IOException ex ) {
			cat.debug( ex );
			throw new WorkflowException( ex );
		}
	}
}
