/*
 * Builds an activity list whose backend stub is chosen by the connector's connection
 * configuration, and exposes its filter as an ActivityFilter. The constructor stores the
 * connector, creates the matching stub and hands it to the superclass through setStub. Class
 * loading resolves the entity classes and then registers each one under its entity name.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class ActivityList extends EntityFilterListDefinition {
  private static final String entityName = "ActivityList";
  // class literals must be resolved before the logger below uses them
  static Class listClass = classForName("com.elnetec.optimal.flow.ActivityList");
  static Class activityClass = classForName("com.elnetec.optimal.flow.Activity");
  static Class processClass = classForName("com.elnetec.optimal.flow.Process");
  static Class taskClass = classForName("com.elnetec.optimal.flow.Task");
  static Class flowControlClass = classForName("com.elnetec.optimal.flow.FlowControl");

  private static Category logger = Category.getInstance(listClass.getName());

  private IUWActivityList02 activityList;

  public ActivityList(WorkflowConnector connector) throws WorkflowException {
    super();
    logger.debug("ActivityList()");
    // owner must be assigned first, because the stub lookup reads owner.connectionCfg.
    owner = connector;
    activityList = getUNIFACEActivityList();
    setStub(activityList);
  }

  public ActivityFilter getFilter() throws WorkflowException {
    // The cast assumes the stub's filter was built by the getFilter(UnifaceList) override below.
    ActivityFilter filter = (ActivityFilter)getFilterFromStub();
    return filter;
  }

  public void setFilter(ActivityFilter filter) throws WorkflowException {
    super.setFilter(filter);
  }
  /**
   * Returns the entity list name of the Activity entity.
   */
  public static String getEntityName() { return entityName; }

  protected Filter getFilter(UnifaceList list) throws WorkflowException {
    Filter filter = new ActivityFilter(list);
    return filter;
  }

  private IUWActivityList02 getUNIFACEActivityList() throws WorkflowException {
    String connectionCfg = owner.connectionCfg;

    // The match ignores case, so "CORBA:x" becomes "corba:x" and selects the Corba stub; a null
    // configuration fails here with a NullPointerException.
    if ( connectionCfg.toLowerCase().startsWith("corba") ) {
      activityList = new UWActivityList02Corba(owner);
    }
    else if ( connectionCfg.toLowerCase().startsWith("unet") ) {
      activityList = new UWActivityList02UNet(owner);
    }
    else throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
    return activityList;
  }

  /**
   * The checked exception is rethrown as an error so this can run inside static field
   * initializers.
   */
  static Class classForName(String classname) {
    try {
      return Class.forName(classname);
    } catch (ClassNotFoundException exc) {
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  static {
    // Static blocks run after the field initializers above, so these class references are already
    // loaded.
    EntityDefinition.registerSubClass("Activity", activityClass);
    EntityDefinition.registerSubClass("Process", processClass);
    EntityDefinition.registerSubClass("Task", taskClass);
    EntityDefinition.registerSubClass("FlowControl", flowControlClass);
  }
}
