package com.elnetec.optimal.flow;

class UWProcessList02UNet extends UNetFilterList
                                    implements IUWProcessList02 {
	
	/**
	* Initializes a new object.
	* @param wfc	Object for creating/deleting UNIFACE components
	* 
	* @throws WorkflowException An unspecified error occurred.
	*/
	UWProcessList02UNet(WorkflowConnector wfc) throws WorkflowException {
		final String uObjectName = "QueryProcess";
		cat = Category.getInstance(UWProcessList02UNet.class.getName());
		try {
			uObject = wfc.getComponentHandle(uObjectName);
		} catch(Exception ex) {
		    ex.printStackTrace();
			throw new WorkflowException(ex);
		}		
	}
}
