/*
 * Connects the UNetFilterList operations to the remote component named QueryRole, and wraps any
 * failure to get its handle in WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWRoleList02UNet extends UNetFilterList
							implements IUWFilterList02 {
	UWRoleList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "QueryRole";
		cat = Category.getInstance( UWRoleList02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 
}
