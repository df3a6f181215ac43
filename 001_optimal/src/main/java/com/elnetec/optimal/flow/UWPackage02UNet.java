/*
 * Binds the "PackageQueryContents" component through the connector and calls its setIdentifier
 * operation. The constructor must succeed before setIdentifier is used, because it stores the
 * handle in the inherited uObject field. The logger category goes into the inherited cat field in
 * the same way.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWPackage02UNet extends UNetFilterList implements IUWPackage02 {

	UWPackage02UNet(WorkflowConnector wfc) throws WorkflowException {

		String uObjectName = "PackageQueryContents";

		// Caches the Class object in a static field on first use. It then names the logger
		// category after the class; the category is reassigned on each construction.
		cat = Category.getInstance((uwPackage02UNetClass==null?uwPackage02UNetClass=classForName("com.elnetec.optimal.flow.UWPackage02UNet"):uwPackage02UNetClass).getName());

		try {
			// Set the uniface component handle on the UNetFilterList object
			uObject = wfc.getComponentHandle( uObjectName );

		} catch (Exception ex) {

			ex.printStackTrace();
			// Any lookup failure is wrapped, so callers only need to handle WorkflowException.
			throw new WorkflowException( ex );
		}

	}

	public void setIdentifier(String identifier) throws WorkflowException {

		int l_retcode;

		cat.debug( "setIdentifier()" );

		try {

			OperationParameters params = new OperationParameters();
			// The identifier is passed as parameter 1 of the component operation.
			params.addParam(1,identifier);
		    params = uObject.activate("setIdentifier", params);

			params.getStringParam();
		    l_retcode          = params.getStatus();
			cat.debug ( "WorkflowConnector: setIdentifier return code: " + l_retcode );

			// Only a negative status counts as failure; zero or a positive status is accepted.
			if(l_retcode < 0) {
				throw new WorkflowException( "setIdentifier: " + l_retcode);
			}

		}
		catch (IOException ex ) {

			cat.debug( ex );
			throw new WorkflowException( ex );
		}

	}

	static Class uwPackage02UNetClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * field-caching expression needs no try block.
	 */
	static Class classForName(String x0) {
		try {
			return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
			throw new NoClassDefFoundError(x1.getMessage());
		}
	}
}
