/*
 * Binds the UNetFilterList operations to the remote component named QueryProcess, and turns any
 * failure to get its handle into WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWProcessList02UNet extends UNetFilterList
								implements IUWProcessList02 {
	UWProcessList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "QueryProcess";
		cat = Category.getInstance( UWProcessList02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 
}
