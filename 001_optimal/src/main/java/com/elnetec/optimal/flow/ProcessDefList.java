package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ProcessDefList extends EntityFilterListDefinition
{
  /** IUWProcessDList02 instance used for the ProcessDefList */
  private IUWProcessDList02 processDefList;

  /** Class object for ProcessDefList */
  static Class processDefListClass;
  /** Class object for ProcessDef */
  static Class processDefClass;

  /** Category instance for logging */
  private static Category cat = Category.getInstance(((processDefListClass == null) ? (processDefListClass = loadClass("com.elnetec.optimal.flow.ProcessDefList")) : processDefListClass).getName());

  /**
   * Static initializer
   * Registers ProcessDef in the EntityDefinition
   */
  static
  {
    // Runs after the cat initializer above because static initializers run in textual order;
    // moving this block above cat would make cat null here.
    try
    {
      cat.debug("Static code block of class ProcessDefList");
      // register ProcessDef in EntityDefinition
      EntityDefinition.registerSubClass("ProcessDef", (processDefClass == null) ?
				(processDefClass = loadClass("com.elnetec.optimal.flow.ProcessDef")) : processDefClass);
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

      // Only exc.toString() is kept, so the cause and its stack trace survive only in the debug
      // log above. Throwing here fails class initialization, and later uses of the class fail too.
      RuntimeException e = new RuntimeException(exc.toString());
      throw e;
    }
  }

  /**
   * Constructor of ProcessDefList
   *
   * @param connector WorkflowConnector instance used by the ProcessDefList
   */
  public ProcessDefList(WorkflowConnector connector) throws WorkflowException
  {
    cat.debug("ProcessDefList()");

    // Must be set before the call below, which reads owner.connectionCfg.
    owner = connector;
    processDefList = getUNIFACEProcessDefList();
    setStub(processDefList);
  }

  public ProcessDefFilter getFilter() throws WorkflowException
  {
    ProcessDefFilter result = (ProcessDefFilter)getFilterFromStub();
    return result;
  }

  public void setFilter(ProcessDefFilter filter) throws WorkflowException
  {
    super.setFilter(filter);
  }

  protected Filter getFilter(UnifaceList uFilter) throws WorkflowException
  {
    Filter result = new ProcessDefFilter(uFilter);
    return result;
  }

  /**
   * Initializes a new IUWProcessDList02 implementation
   *
   * @return an implementation of the IUWProcessDList02 interface
   */
  private IUWProcessDList02 getUNIFACEProcessDefList() throws WorkflowException
  {
    IUWProcessDList02 processDefList;
    String connectionCfg = owner.connectionCfg;
    // A case-insensitive prefix match, so "CORBA..." also works. A null connectionCfg throws
    // NullPointerException rather than WorkflowException.
    if (connectionCfg.toLowerCase().startsWith("corba"))
      processDefList = new UWProcessDList02Corba(owner);
    else if (connectionCfg.toLowerCase().startsWith("unet"))
      processDefList = new UWProcessDList02UNet(owner);
    else
      throw new WorkflowException(new StringBuffer().append("Connection configuration is wrong: ").append(connectionCfg).toString());

    return processDefList;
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
  		// Turns the checked exception into an Error so the call fits in static initializers.
  		throw new NoClassDefFoundError(e.getMessage());
  	}
  }
}
