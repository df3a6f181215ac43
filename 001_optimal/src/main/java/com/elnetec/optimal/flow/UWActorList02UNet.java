/*
 * Binds the UNetFilterList base to the component named QueryActor, setting the inherited logger
 * and component handle; any lookup failure is printed and rethrown as WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWActorList02UNet extends UNetFilterList implements IUWActorList02 {

	UWActorList02UNet(WorkflowConnector wfc) throws WorkflowException {
		String uObjectName = "QueryActor";
		cat = Category.getInstance(UWActorList02UNet.class.getName());

		try {
			// init UNET component handle
			uObject =  wfc.getComponentHandle(uObjectName);
		} catch (Exception ex) {
			ex.printStackTrace( );
			throw new WorkflowException((Exception)ex);
		}
	}

}
