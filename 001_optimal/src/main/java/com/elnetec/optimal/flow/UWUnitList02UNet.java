package com.elnetec.optimal.flow;

/** 
* UNet connector stub for querying the organization unit list
* through the UNIFACE "QueryUnit" component.
*/
class UWUnitList02UNet extends UNetFilterList implements IUWFilterList02 {
	
	@SuppressWarnings("deprecation")
	UWUnitList02UNet(WorkflowConnector wfc) throws WorkflowException {	
		String uObjectName = "QueryUnit";
		cat = Category.getInstance(UWUnitList02UNet.class.getName());
		try {
			uObject = wfc.getComponentHandle(uObjectName);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException(ex);		
		}
	}
}
