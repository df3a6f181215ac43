/*
 * Drives the workflow connection through a Uniface network server. The constructor derives a
 * configuration path from the connection string, starts a server, and creates one UWWORKFLOWCON02
 * component instance that every later call reuses. The logon, logoff, setidentity, gethandle and
 * deleteinstances calls each activate the operation of that name with positional parameters, read
 * back the results, and throw if the returned status is negative. getComponentHandle parses the
 * returned handle list and builds a new Component over the same configuration and connection.
 * remove deletes the instance and stops the server, so it belongs after all other calls.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;
import com.elnetec.uniface.net.Configuration;
import com.elnetec.uniface.net.version8.Component;
import com.elnetec.uniface.net.version8.Connection;
import com.elnetec.uniface.net.version8.OperationParameters;
import com.elnetec.uniface.net.version8.Server;

import java.io.IOException;

/**
* Low level functionality to manage the WorkFlow connection through the UNET connector.
* 
*/

class UWWorkflowCon02UNet implements IUWWorkflowCon02 {
	
	private static Category cat = Category.getInstance(UWWorkflowCon02UNet.class.getName());
	private Server server;
	private Component uwworkflowcon02;
	/**
	 * The configuration and connection are kept after construction because getComponentHandle
	 * builds further components over them.
	 */
	private Configuration cnf;
	private Connection con;

	UWWorkflowCon02UNet(String connectionCfg) throws WorkflowException {
		String path;
		try {
			// Drop the connector prefix up to the first colon
			path = connectionCfg.substring(connectionCfg.indexOf(':') + 1);
			// For example, unet:cfg/path yields cfg/path. With no colon, indexOf gives -1, so the
			// whole string is used as the path.
			cat.debug("Creating configuration with path:" 
					+ path 
					+ ".");
			cnf = new Configuration("JavaTaskConnector", 8, path);
			cat.debug("Obtain server.");
			server = new Server(cnf);

			con = server.start();
			cat.debug("Create a component instance of UWWorkflowCon02");
			uwworkflowcon02 = new Component(cnf, con, "UWWORKFLOWCON02");
			int code = uwworkflowcon02.newInstance();
			cat.debug("newInstance return code: " + code);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException(ex);		
		}
	}

	
	public void remove() throws WorkflowException {
		cat.debug("remove()");
		try {
			// The component instance is deleted first, then the server that the constructor
			// started is stopped.
			uwworkflowcon02.deleteInstance();
			server.stop();
		} catch  (Exception ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}


	public void logon(String name, String password) throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			// Parameters are positional, numbered from 1 in the order the operation expects them.
			parameters.addParam(1, name);
			parameters.addParam(2, password);
			parameters = uwworkflowcon02.activate("logon", parameters);
			try {
				parameters.getStringParam();
			} catch (java.lang.StringIndexOutOfBoundsException ex) {
				// ignore, if unable to get UniFace param from string UNet throws an exception
			}
			// The status read after activation is the operation's return code. It is logged before
			// it is checked.
			int code = parameters.getStatus();
			cat.debug("WorkflowConnector: logon return code: " + code);
			if (code < 0)
				throw new LoginFailure("Logon failure: " + code);
		} catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}
	
	public void logoff() throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			// logoff sends no arguments. Unlike in logon, a StringIndexOutOfBoundsException from
			// getStringParam is not caught here and propagates unchanged.
			parameters = uwworkflowcon02.activate("logoff", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("WorkflowConnector: logoff return code: " + code);
			if (code < 0) {
				throw new WorkflowException("Logoff failure: " + code);
			}
		} catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}


	public org.omg.CORBA.Object getHandle(String ObjectName)
			throws WorkflowException {
		// Not supported by the UNet connector
		return null;
	}
	
	
	public Component getComponentHandle(String ObjectName)
			throws WorkflowException {
		cat.debug("obtaining handle for object: " + ObjectName);
		Component result = null;
		try {
			OperationParameters parameters = new OperationParameters();
			parameters.addParam(1, ObjectName);
			parameters = uwworkflowcon02.activate("gethandle", parameters);
			// As in the other operations, getStringParam runs before any result is read.
			parameters.getStringParam();
			String param1 = parameters.getHandleParam();
			// The handle parameter is parsed as a Uniface list. Its CMP item gives the component
			// name and its POR item gives the handle for the new Component.
			UnifaceList uHandle = new UnifaceList(param1);
			String componentName = uHandle.getItemID("CMP");
			String handle = uHandle.getItemID("POR");
			cat.debug("...component: " + componentName);
			cat.debug("...   handle: " + handle);
			// The status is checked only after the list is parsed, and no Component is built when
			// it is negative.
			int code = parameters.getStatus();
			if (code < 0) {
				throw new WorkflowException("getHandle failure: " + code);
			}
			// The new Component reuses this connector's configuration, connection and the workflow
			// instance's server ID, so it addresses the same server.
			result = new Component(cnf, con, componentName, handle, uwworkflowcon02.getServerID());
		} catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
		return result;
	}

	
	public void setIdentity(String ActorName) throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			parameters.addParam(1, ActorName);
			// setidentity takes only the actor name. A negative status raises LoginFailure, as in
			// logon.
			parameters = uwworkflowcon02.activate("setidentity", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("WorkflowConnector: setidentity return code: " + code);
			if (code < 0) {
				throw new LoginFailure("SetIdentity failure: " + code);
			}
		} catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}


	@Override
	public void deleteInstances() throws WorkflowException {
		try {
			OperationParameters parameters = new OperationParameters();
			// deleteinstances sends no arguments. A negative status also raises LoginFailure here
			// rather than a plain WorkflowException.
			parameters = uwworkflowcon02.activate("deleteinstances", parameters);
			parameters.getStringParam();
			int code = parameters.getStatus();
			cat.debug("WorkflowConnector: deleteinstances return code: " + code);
			if (code < 0) {
				throw new LoginFailure("Deleteinstances failure: " + code);
			}
		} catch (IOException ex) {
			cat.debug(ex);
			throw new WorkflowException(ex);
		}
	}
	

}
