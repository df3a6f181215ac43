/*
 * Gives the UNetFilterList operations a handle to the remote component named QueryFlowControlDef,
 * and turns any lookup failure into WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWStepDList02UNet extends UNetFilterList
							implements IUWStepDList02 {
	UWStepDList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		String uObjectName  = "QueryFlowControlDef";
		cat = Category.getInstance( UWStepDList02UNet.class.getName() );
		try {
			uObject = wfc.getComponentHandle( uObjectName );
		} catch( Exception ex ) {
			throw new WorkflowException( ex );
		}
	} 
}
