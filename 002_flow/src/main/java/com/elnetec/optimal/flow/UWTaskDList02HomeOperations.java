package com.elnetec.optimal.flow;

public interface UWTaskDList02HomeOperations {

	/**
	* Create an UWTaskDList02 object.
	* @return created UWTaskDList02.
	*/
	public com.elnetec.optimal.flow.UWTaskDList02 create();

}
