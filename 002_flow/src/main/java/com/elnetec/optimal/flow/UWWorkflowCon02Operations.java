/*
 * Remote workflow connection operations: name lookups returning results through holders, identity,
 * logon and logoff with int results, and remove.
 */
package com.elnetec.optimal.flow;

public interface UWWorkflowCon02Operations { 
	public int GETHANDLE(String objectName, org.omg.CORBA.ObjectHolder handle);
	public int GETINSTANCE(String objectName, org.omg.CORBA.StringHolder instanceName);
	public int SETIDENTITY(String actorName);
	public int LOGON(String actorName, String password);
	public int LOGOFF();
	public void remove();
}
