/*
 * Package-private interface that logs on with an instance name and configuration string, logs off,
 * sets an identity, and reads or writes string preferences. It also hands out handles either as a
 * CORBA object or as a Component from the imported package.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.Component;

interface IUWWorkflowCon02 {
	public void deleteInstances() throws WorkflowException;

	/**
	 * Both handle getters take the handle type as a string.
	 */
	public org.omg.CORBA.Object getHandle(String aHandleType)
			throws WorkflowException;

	public Component getComponentHandle(String aHandleType)
			throws WorkflowException;

	public void logon(String anInstanceName, String aConfigString)
			throws WorkflowException;

	public void logoff() throws WorkflowException;

	public void setIdentity(String aUserName) throws WorkflowException;

	public void remove() throws WorkflowException;

	/**
	 * Preferences are addressed by section and key, and every value is a string.
	 */
	public String getPreference(String section, String key)
			throws WorkflowException;

	public void setPreference(String section, String key, String value)
			throws WorkflowException;
}
