/*
 * Binds the UNetFilterList base to the component QueryUserDrivenTask, the name the CORBA adapter
 * also uses, setting the inherited logger and handle; lookup failures are printed and rethrown as
 * WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWActorUsrList02UNet extends UNetFilterList implements IUWActorUsrList02 {

	UWActorUsrList02UNet(WorkflowConnector wfc) throws WorkflowException {
		String uObjectName = "QueryUserDrivenTask";
		cat = Category.getInstance(UWActorUsrList02UNet.class.getName());

		try {
			// init UNET component handle
			uObject =  wfc.getComponentHandle(uObjectName);
		} catch (Exception ex) {
			ex.printStackTrace( );
			throw new WorkflowException((Exception)ex);
		}
	}

}
