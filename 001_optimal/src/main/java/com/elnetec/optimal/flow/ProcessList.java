package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ProcessList extends EntityFilterListDefinition
{
  /** Identifier of the process */
  private String processID;
  /** Entity name of ProcessList */
  private static final String entityName = "ProcessList";
  /** IUWProcessList02 instance used for the ProcessList */
  private IUWProcessList02 processList;

  /** Class object for ProcessList */
  static Class processListClass;
  /** Class object for Process */
  static Class processClass;

  /** Category instance for logging */
  private static Category cat = Category.getInstance(((processListClass == null) ? (processListClass = loadClass("com.elnetec.optimal.flow.ProcessList")) : processListClass).getName());

  /**
   * Static initializer
   * Registers Process in the EntityDefinition
   */
  static
  {
    try
    {
      cat.debug("Static code block of class ProcessList");
      // register Process in EntityDefinition
      EntityDefinition.registerSubClass("Process", (processClass == null) ?
				(processClass = loadClass("com.elnetec.optimal.flow.Process")) : processClass);
    }
    catch (Exception exc)
    {
      cat.error("Exception in static block");
      cat.debug(exc.getClass().getName());
      StringWriter stackTraceStringWriter = new StringWriter();
      PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
      exc.printStackTrace(stackTracePrintWriter);
      stackTracePrintWriter.flush();
      String stackTrace = stackTraceStringWriter.toString();
      cat.debug(exc.getMessage() + "\n" + stackTrace);

      RuntimeException e = new RuntimeException(exc.toString());
      throw e;
    }
  }

  /**
   * Constructor of ProcessList
   *
   * @param connector WorkflowConnector instance used by the ProcessList
   */
  public ProcessList(WorkflowConnector connector) throws WorkflowException
  {
    cat.debug("ProcessList()");

    owner = connector;
    processList = getUNIFACEProcessList();
    setStub(processList);
  }

  /**
   * Getter for the EntityName of ProcessList
   *
   * @return the entity name for this ProcessList
   */
  public static String getEntityName()
  {
    return entityName;
  }

  public ProcessFilter getFilter() throws WorkflowException
  {
    ProcessFilter result = (ProcessFilter)getFilterFromStub();
    return result;
  }

  public void setFilter(ProcessFilter filter) throws WorkflowException
  {
    super.setFilter(filter);
  }

  protected Filter getFilter(UnifaceList uFilter) throws WorkflowException
  {
    Filter result = new ProcessFilter(uFilter);
    return result;
  }

  /**
   * Initializes a new IUWProcessList02 implementation
   *
   * @return an implementation of the IUWProcessList02 interface
   */
  private IUWProcessList02 getUNIFACEProcessList() throws WorkflowException
  {
    String connectionCfg = owner.connectionCfg;
    if (connectionCfg.toLowerCase().startsWith("corba"))
      processList = new UWProcessList02Corba(owner);
    else if (connectionCfg.toLowerCase().startsWith("unet"))
      processList = new UWProcessList02UNet(owner);
    else
      throw new WorkflowException(new StringBuffer().append("Connection configuration is wrong: ").append(connectionCfg).toString());

    return processList;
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
