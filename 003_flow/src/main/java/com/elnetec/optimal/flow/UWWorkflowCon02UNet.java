/*
 * Drives the remote UWWORKFLOWCON02 component over one server connection, which the constructor
 * opens. Each public operation puts positional parameters into OperationParameters and activates a
 * named operation on that component. It then reads the string results and the status code, turns a
 * negative status into a WorkflowException or a subclass, and wraps any IOException. The
 * configuration and connection fields are shared with every Component that getComponentHandle
 * builds, so those handles run on this object's connection. remove() deletes the component
 * instance and stops the server, so it belongs after all other calls.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;
import com.elnetec.uniface.net.Configuration;
import com.elnetec.uniface.net.version8.Component;
import com.elnetec.uniface.net.version8.Connection;
import com.elnetec.uniface.net.version8.OperationParameters;
import com.elnetec.uniface.net.version8.Server;

import java.io.IOException;

class UWWorkflowCon02UNet implements IUWWorkflowCon02 {

  private static Category cat = Category.getInstance(UWWorkflowCon02UNet.class.getName());
  private Server server;
  private Component uwworkflowcon02;
  private Configuration cnf;
  private Connection con;

  UWWorkflowCon02UNet(String setCwuniCfgEntry) throws WorkflowException {

    try {
      // Takes the text after the first colon as the configuration file path, so "cfg:C:/a.cfg"
      // gives "C:/a.cfg"; with no colon, indexOf returns -1 and the whole entry is used.
      String setCwuniCfgFile = setCwuniCfgEntry.substring(setCwuniCfgEntry.indexOf(':') + 1);
      cat.debug("Creating configuration with path:" + setCwuniCfgFile + ".");
      cnf = new Configuration("JavaTaskConnector", 8, setCwuniCfgFile);

      cat.debug("Obtain server.");
      server = new Server(cnf);
      // The connection returned here is kept for the component below and for every handle that
      // getComponentHandle makes.
      con = server.start();

      cat.debug("Create a component instance of UWWorkflowCon02");
      uwworkflowcon02 = new Component(cnf, con, "UWWORKFLOWCON02");
      // The return code of newInstance is only logged; no value of it makes the constructor fail.
      int flg = uwworkflowcon02.newInstance();
      cat.debug("newInstance return code: " + flg);
    }
    catch(Exception ex) {
      throw new WorkflowException(ex);
    }
  }

  public void remove() throws WorkflowException {
    cat.debug("remove()");
    // The instance is deleted before the server stops; if deleteInstance throws, stop is never
    // reached.
    try {
      //Remove component instance
      uwworkflowcon02.deleteInstance();

      //Stop connection
      server.stop();

    }
    catch(Exception ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  public void logon(String uName, String pass) throws WorkflowException {
    int flg;

    try {
      OperationParameters op = new OperationParameters();
      op.addParam(1, uName);
      op.addParam(2, pass);

      op = uwworkflowcon02.activate("logon", op);
      // Reading the string result may throw StringIndexOutOfBoundsException; logon alone logs and
      // ignores it so the status check still runs, while the other operations do not catch it.
      try {
        op.getStringParam();
      }
      catch(StringIndexOutOfBoundsException ex) {
        cat.debug(ex);
      }
      flg = op.getStatus();
      cat.debug("WorkflowConnector: logon return code: " + flg);
      // Only a negative status fails; zero and positive codes count as a successful logon.
      if(flg < 0) {
        throw new LoginFailure("Logon failure: " + flg);
      }
    }
    catch(IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  public void logoff() throws WorkflowException {
    int flg;

    try {
      OperationParameters op = new OperationParameters();
      op = uwworkflowcon02.activate("logoff", op);
      op.getStringParam();
      flg = op.getStatus();
      cat.debug("WorkflowConnector: logoff return code: " + flg);
      if(flg < 0) {
        throw new WorkflowException("Logoff failure: " + flg);
      }
    }
    catch(IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  public org.omg.CORBA.Object getHandle(String ObjectName) throws WorkflowException {
    return null;

  }

  public Component getComponentHandle(String ObjectName) throws WorkflowException {
    cat.debug("obtaining handle for object: " + ObjectName);
    Component ehandle = null;

    String handle;
    String dHandle;
    String component;
    int flg;
    UnifaceList unifaceList;

    try {
      OperationParameters op = new OperationParameters();
      op.addParam(1, ObjectName);

      op = uwworkflowcon02.activate("gethandle", op);
      op.getStringParam();
      handle = op.getHandleParam();
      //Construct a UnifaceList from the handle that was returned.
      unifaceList = new UnifaceList(handle);
      // The returned handle string is parsed into a list whose CMP item names the component and
      // whose POR item supplies the handle passed to the new Component.
      component = unifaceList.getItemID("CMP");
      dHandle = unifaceList.getItemID("POR");
      cat.debug("...component: " + component);
      cat.debug("...   handle: " + dHandle);
      flg = op.getStatus();
      // The status is checked only after the handle has been read and parsed.
      if(flg < 0) {
        throw new WorkflowException("getHandle failure: " + flg);
      }
      else {
        // The new Component reuses this object's configuration, connection and server ID, so it is
        // bound to the same server connection.
        ehandle = new Component(cnf, con, component, dHandle, uwworkflowcon02.getServerID());
      }

      return ehandle;

    }
    catch(IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  public void setIdentity(String ActorName) throws WorkflowException {
    int flg;

    try {
      OperationParameters op = new OperationParameters();
      op.addParam(1, ActorName);

      op = uwworkflowcon02.activate("setidentity", op);
      op.getStringParam();
      flg = op.getStatus();
      cat.debug("WorkflowConnector: setidentity return code: " + flg);
      if(flg < 0) {
        throw new LoginFailure("SetIdentity failure: " + flg);
      }
    }
    catch(IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  public void deleteInstances() throws WorkflowException {
    int flg;

    try {
      OperationParameters op = new OperationParameters();

      op = uwworkflowcon02.activate("deleteinstances", op);
      op.getStringParam();
      flg = op.getStatus();
      cat.debug("WorkflowConnector: deleteinstances return code: " + flg);
      if(flg < 0) {
        throw new LoginFailure("Deleteinstances failure: " + flg);
      }
    }
    catch(IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  public String getPreference(String section, String key) throws WorkflowException {
    // A null value leaves parameter 4 out, and that is the only difference between a read and a
    // write.
    return preference("getpreference", section, key, null);
  }

  public void setPreference(String section, String key, String value) throws WorkflowException {
    preference("setpreference", section, key, value);
  }

  private String preference(String operation, String section, String key, String value) throws WorkflowException {
    int flg;

    try {
      OperationParameters op = new OperationParameters();
      // Parameters start at position 2; position 1 is never set here.
      op.addParam(2, section);
      op.addParam(3, key);
      if(value != null) {
        op.addParam(4, value);
      }

      op = uwworkflowcon02.activate(operation, op);
      // The first string result is discarded and the second is returned; setPreference gets it too
      // but ignores it.
      op.getStringParam();
      String result = op.getStringParam();
      flg = op.getStatus();
      cat.debug("WorkflowConnector: " + operation + " return code: " + flg);
      if(flg < 0) {
        // The message carries the operation, status, section and key, to show which preference
        // failed.
        throw new PreferenceNotFound(operation + " failure: " + flg + " (" + section + ", " + key + ")");
      }
      return result;
    }
    catch(IOException ex) {
      cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }
}
