package com.elnetec.optimal.flow;

public interface UWTaskI02HomeOperations {

	/**
	* @request
	* This operation is called to create uwtask.
	*
	* create uwtask.
	* @return uwtask
	*/
	public com.elnetec.optimal.flow.UWTaskI02 create();
}
