package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class ProcessDefContents extends EntityListDefinition
{
  /** Entity name for ProcessDefContents */
  private static final String entityName = "ProcessDefContents";

  /** IUWProcessD02 instance used for the ProcessDefContents */
  private IUWProcessD02 processDefContents;

  /** Class object for ProcessDefContents */
  static Class processDefContentsClass;
  /** Class object for ActivityDef */
  static Class activityDefClass;
  /** Class object for ProcessDef */
  static Class processDefClass;
  /** Class object for TaskDef */
  static Class taskDefClass;

  /** Category instance for logging */
  private static Category cat = Category.getInstance(((processDefContentsClass == null) ? (processDefContentsClass = loadClass("com.elnetec.optimal.flow.ProcessDefContents")) : processDefContentsClass).getName());

  /**
   * Static initializer
   * Registers ActivityDef, ProcessDef, TaskDef in the EntityDefinition
   */
  static
  {
    EntityDefinition.registerSubClass("ActivityDef", (ProcessDefContents.activityDefClass == null) ?
			(ProcessDefContents.activityDefClass = loadClass("com.elnetec.optimal.flow.ActivityDef")) : ProcessDefContents.activityDefClass);
    EntityDefinition.registerSubClass("ProcessDef", (ProcessDefContents.processDefClass == null) ?
			(ProcessDefContents.processDefClass = loadClass("com.elnetec.optimal.flow.ProcessDef")) : ProcessDefContents.processDefClass);
    EntityDefinition.registerSubClass("TaskDef", (ProcessDefContents.taskDefClass == null) ?
			(ProcessDefContents.taskDefClass = loadClass("com.elnetec.optimal.flow.TaskDef")) : ProcessDefContents.taskDefClass);
  }

  /**
   * Constructor of ProcessDefContents
   *
   * @param connector WorkflowConnector instance used by the ProcessDefContents
   */
  public ProcessDefContents(WorkflowConnector connector) throws WorkflowException
  {
    cat.debug("ProcessDefContents()");

    owner = connector;
    processDefContents = getUNIFACEProcessDefContents();
    setStub(processDefContents);
  }

  public Filter getFilter() throws WorkflowException
  {
    cat.debug("Filter not supported by ProcessDefContents");
    return null;
  }

  /**
   * Getter for the EntityName of ProcessDefContents
   *
   * @return the entity name for this ProcessDefContents
   */
  public static String getEntityName()
  {
    return entityName;
  }

  public void setIdentifier(String identifier) throws WorkflowException
  {
    if (processDefContents == null)
      processDefContents = getUNIFACEProcessDefContents();

    processDefContents.setIdentifier(identifier);
  }

  protected Filter getFilter(UnifaceList uFilter) throws WorkflowException
  {
    // ProcessDefContents does not support Filtering
    cat.debug("Filter not supported by ProcessDefContents");
    return null;
  }

  /**
   * Initializes a new IUWProcessD02 implementation
   *
   * @return an implementation of the IUWProcessD02 interface
   */
  private IUWProcessD02 getUNIFACEProcessDefContents() throws WorkflowException
  {
    String connectionCfg = owner.connectionCfg;
    if (connectionCfg.toLowerCase().startsWith("corba"))
      processDefContents = new UWProcessD02Corba(owner);
    else if (connectionCfg.toLowerCase().startsWith("unet"))
      processDefContents = new UWProcessD02UNet(owner);
    else
      throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);

    return processDefContents;
  }

  /**
  * Loads class object for the supplied class name
  *
  * @param className class name
	* @return class Class object for the given class name
  * @throws NoClassDefFoundError
  */
  static Class loadClass(String className)
  {
  	try
  	{
  		return Class.forName(className);
  	}
  	catch (ClassNotFoundException e)
  	{
  		throw new NoClassDefFoundError(e.getMessage());
  	}
  }
}
