/*
 * Binds a filter list to the workflow component named QueryEmployment, fetched from the given
 * connector; any lookup failure reaches the caller as a WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWEmploymentList02UNet extends UNetFilterList implements IUWFilterList02
{

UWEmploymentList02UNet(WorkflowConnector wfc) throws WorkflowException
{
    
	String uObjectName = "QueryEmployment";
	cat = Category.getInstance(UWEmploymentList02UNet.class.getName());

	try	{
		uObject = wfc.getComponentHandle(uObjectName);
	} catch (Exception ex){
		// Wrapping here means WorkflowException is the constructor's only checked exception,
		// whatever the connector throws.
		throw new WorkflowException(ex);
	}	
}
/**
 * Loads a class by name, reporting a missing class as NoClassDefFoundError.
 */
static Class classForName(String className)
{
	try{
		return Class.forName(className);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}

}
}
