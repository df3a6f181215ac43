/*
 * Binds the "QueryPackage" component through the connector into the inherited uObject field. It
 * declares no list methods of its own, so every IUWPackageList02 call is served by the inherited
 * UNetFilterList code.
 */
package com.elnetec.optimal.flow;

class UWPackageList02UNet extends UNetFilterList implements IUWPackageList02 {
	UWPackageList02UNet( WorkflowConnector wfc ) throws WorkflowException {
		
		String uObjectName = "QueryPackage";

		// Caches the Class object in a static field on first use. It then names the logger
		// category after this class.
		cat = Category.getInstance((uwPackageList02UNetClass==null?uwPackageList02UNetClass=classForName("com.elnetec.optimal.flow.UWPackageList02UNet"):uwPackageList02UNetClass).getName());

		try {
			// Set the uniface component handle on the UNetFilterList object
			uObject = wfc.getComponentHandle( uObjectName );

		} catch (Exception ex) {

			ex.printStackTrace();
			throw new WorkflowException( ex );
		}

	}
	static Class uwPackageList02UNetClass;
	static Class classForName(String x0) {
		try {
			return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
			throw new NoClassDefFoundError(x1.getMessage());
		}
	}
}
