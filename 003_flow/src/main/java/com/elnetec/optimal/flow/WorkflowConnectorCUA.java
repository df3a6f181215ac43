package com.elnetec.optimal.flow;

/**
*
* The connector class. Used for management of the setup of Unifaceflow.
*/
public class WorkflowConnectorCUA extends WorkflowConnector {

	/**
	 * Connects with the given login and password.
	 */
	public WorkflowConnectorCUA(String connection, String login, String password) throws WorkflowException {

		super (connection,login,password);

	}

	/**
	 * Connects with the given login and an empty password.
	 */
	public WorkflowConnectorCUA(String connection, String login) throws WorkflowException {

		super(connection,login,"");
                               
	}

	/**
	* gets the CUA application port number from preferences
	*/
	public String getCUAapplicationPort() throws PreferenceNotFound, WorkflowException {
            return getPreference("CUA_PREFS","CUA_APP_PORTNUMBER");
    }
    
	/**
	* gets the CUA host name from preferences
	*/
	public String getCUAHostName() throws PreferenceNotFound, WorkflowException {
            return getPreference("CUA_PREFS","CUA_HOSTNAME");
    }

    
	/**
	* gets the CUA password from preferences
	*/
	public String getCUAPassword() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","CUA_PASSWORD");
	}
	
	
	/**
	* gets the CUA public key from preferences
	*/
	public String getCUAPublicKey() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","PUBLIC_KEY");
	}
	
	/**
	* gets the CUA registered default package from preferences
	*/
	public String getCUAregisteredDefaultPackage() throws PreferenceNotFound, WorkflowException {
		String pref = getPreference("CUA_PREFS","UFLOW_DEFAULTPACKAGE_ID");
		//The default package ID is concatenated with the defaultpackage name.
		pref += "." + getPreference("CUA_PREFS","UFLOW_DEFAULTPACKAGE");
		return pref;
	}
	
	/**
	* gets the CUA username from preferences
	*/
	public String getCUAUsername() throws PreferenceNotFound, WorkflowException {
            return getPreference("CUA_PREFS","CUA_USERNAME");
    }


	/**
	* gets the CUA web service port number from preferences
	*/
	public String getCUAwebservicePort() throws PreferenceNotFound, WorkflowException {
            return getPreference("CUA_PREFS","CUA_PORTNUMBER");
    }

    
	/**
	* gets the private key from UnifaceFlow section preference settings
	*/
	public String getPrivateKey() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_UFLOW_KEYS","PRIVATE_KEY");
	}
	
		
	/**
	* gets the public key from UnifaceFlow section preference settings
	*/
	public String getPublicKey() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_UFLOW_KEYS","PUBLIC_KEY");
	}
	
	/**
	* gets the registered GUID from preferences
	*/
	public String getRegisteredGUID() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","GUID");
	}
	
		/**
	* gets the CUA registered product name from preferences
	*/
	public String getRegisteredProductName() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","UFLOW_PRODUCTNAME");
	}

		/**
	* gets the CUA registered version number from preferences
	*/
	public String getRegisteredProductVersion() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","UFLOW_VERSIONNUMBER");
	}
	
	/**
	* gets the CUA registered password from preferences
	*/
	public String getRegisteredUnifaceFlowPassword() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","UFLOW_PASSWORD");
	}
	
	/**
	* gets the registered user name from preferences
	*/
	public String getRegisteredUnifaceFlowUsername() throws PreferenceNotFound, WorkflowException {
		return getPreference("CUA_PREFS","UFLOW_USERNAME");
	}


	/**
	* Sets the CUA public key in preferences
	*/
	public void setCUAPublicKey(String prefvalue) throws PreferenceNotFound, WorkflowException {
		setPreference("CUA_PREFS","PUBLIC_KEY",prefvalue);
	}
	
	/**
	* Sets the private key in UnifaceFlow section preference settings
	*/
	public void setPrivateKey(String prefvalue) throws PreferenceNotFound, WorkflowException {
		setPreference("CUA_UFLOW_KEYS","PRIVATE_KEY",prefvalue);
	}
	
	/**
	* sets the public key in UnifaceFlow section preference settings
	*/
	public void setPublicKey(String prefvalue) throws PreferenceNotFound, WorkflowException {
		setPreference("CUA_UFLOW_KEYS","PUBLIC_KEY",prefvalue);
	}

		
	/**
	* Sets the CUA password in preferences
	*/
	public void setCUAPassword(String prefvalue) throws PreferenceNotFound, WorkflowException {
		setPreference("CUA_PREFS","CUA_PASSWORD",prefvalue);
	}

	/**
	* Sets the CUA username in preferences
	*/
	public void setCUAUsername(String prefvalue) throws PreferenceNotFound, WorkflowException {
		setPreference("CUA_PREFS","CUA_USERNAME",prefvalue);
	}

}
