/*
 * Opens a CORBA connection to a remote workflow object and forwards each workflow call to it. The
 * constructor starts an ORB, finds a home object at the naming path OptimalFlow/UWWorkflowCon02 in
 * the NameService, and creates the remote connection from it. Later calls use that connection and
 * turn a negative numeric return code into an exception. The preference and instance-deletion
 * calls do nothing here, and no component handles are provided.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.Component;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Low level functionality to manage the WorkFlow connection through the CORBA connector.   
 */

class UWWorkflowCon02Corba implements IUWWorkflowCon02 {
	
	private static Category cat = Category.getInstance(UWWorkflowCon02Corba.class.getName());
	private UWWorkflowCon02 workflowcon;

	@SuppressWarnings("deprecation")
	public UWWorkflowCon02Corba() throws WorkflowException {
		
		try {
			String args[] = null;
			// With null arguments and null properties, the ORB starts with its default
			// configuration.
			ORB orb = ORB.init(args, null);
			org.omg.CORBA.Object objRef = orb.resolve_initial_references("NameService");
			NamingContext ncRef = NamingContextHelper.narrow(objRef);
			NameComponent ncFlow = new NameComponent("OptimalFlow", "");
			NameComponent ncTask  = new NameComponent("UWWorkflowCon02", "");
			// The two components form a nested name: the context OptimalFlow, then the entry
			// UWWorkflowCon02 inside it, both with an empty kind.
			NameComponent path[] = {ncFlow, ncTask};
			UWWorkflowCon02Home workflowconHome = UWWorkflowCon02HomeHelper.narrow(ncRef.resolve(path));
			// Any failure in this lookup chain, such as an unbound name, is printed and rethrown
			// as WorkflowException, so the constructor never returns without a connection.
			workflowcon = workflowconHome.create();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException(ex);
		}
	}
	
	public void deleteInstances() throws WorkflowException {
		// Nothing to do for the CORBA connector
	}

	public String getPreference(String section, String key)
			throws WorkflowException {
		// Nothing to do for the CORBA connector: the IDL has no preference operation
		return "";
	}

	public void setPreference(String section, String key, String value)
			throws WorkflowException {
		// Nothing to do for the CORBA connector: the IDL has no preference operation
	}

	public void remove() throws WorkflowException {
		try {
			workflowcon.remove();
		} catch (Exception ex) {
			throw new WorkflowException(ex);
		}
	}

	public org.omg.CORBA.Object getHandle(String ObjectName)
			throws WorkflowException {
		ObjectHolder ObjectHolder = new ObjectHolder();
		// The remote call fills the holder with the object reference. Only a negative code counts
		// as failure.
		long code = workflowcon.GETHANDLE(ObjectName, ObjectHolder);
		if (code < 0)
			throw new WorkflowException("getHandle: " + code);
		return ObjectHolder.value;
	}
	
	public Component getComponentHandle(String ObjectName)
			throws WorkflowException {
		// Component handles come only from the UNet connector, so this always returns null.
		return null;
	}
	
	public void logon(String ActorName, String Password)
			throws WorkflowException {
		// A negative code raises LoginFailure, while handle and logoff failures raise a plain
		// WorkflowException.
		long code = workflowcon.LOGON(ActorName, Password);
		if (code < 0)
			throw new LoginFailure("Logon failure: " + code);
	}

	public void setIdentity(String ActorName) throws WorkflowException {
		long code = workflowcon.SETIDENTITY(ActorName);
		if (code < 0)
			throw new LoginFailure("SetIdentity failure: " + code);
	}
	
	public void logoff() throws WorkflowException {
		long code = workflowcon.LOGOFF();
		if (code < 0) {
			throw new WorkflowException("logoff: " + code);
		}
	}
}
