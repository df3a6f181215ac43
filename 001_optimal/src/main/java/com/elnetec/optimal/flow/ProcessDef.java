package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;

public class ProcessDef extends ActivityDef
{
  /** Comparator array for default sorting */
  private final static Comparator[] defaultSortOrder;

  /** Identifier of the process definition */
  private String processDefID;

  /** Entity name of ProcessDef */
  private static final String entityName = "ProcessDef";

  /** Owner of the ProcessDef instance */
  private WorkflowConnector owner;

  /** Class object for ProcessDef */
  static Class processDefClass;

  /** Category instance for logging */
  private static Category cat = Category.getInstance(((processDefClass == null) ? (processDefClass = loadClass("com.elnetec.optimal.flow.ProcessDef")) : processDefClass).getName());

  /**
   * Static initializer
   * Sets up the default sort order and registers ProcessDef in the EntityDefinition
   */
  static
  {
    try
    {
      cat.debug("Static code block of class ProcessDef");
      // create comparator for default sort order (name, identifier)
      defaultSortOrder = new Comparator[] {EntityDefinition.getComparator(EntityDefinition.NAME), EntityDefinition.getComparator(EntityDefinition.ID)};
      // register ProcessDef in EntityDefinition
      EntityDefinition.registerSubClass(ProcessDef.entityName, (processDefClass == null) ? (processDefClass = loadClass("com.elnetec.optimal.flow.ProcessDef")) : processDefClass);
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
   * Constructor of the ProcessDef
   */
  protected ProcessDef() throws WorkflowException
  {
    // initialize variables
    super.objectDetails = null;
    super.setEntityName(entityName);
  }

  /**
   * Constructor of the ProcessDef
   *
   * @param connector WorkflowConnector instance
   * @param uProcessDef UnifaceList with the process definition details
   */
  protected ProcessDef(WorkflowConnector connector, UnifaceList uProcessDef) throws WorkflowException
  {
    // load data
    setData(connector, uProcessDef);
  }

  /**
   * Constructor of the ProcessDef
   *
   * @param connector WorkflowConnector instance
   * @param uProcessDef String with serialized uniface list
   */
  protected ProcessDef(WorkflowConnector connector, String uProcessDef) throws WorkflowException
  {
    this(connector, new UnifaceList(uProcessDef));
  }

  /**
   * Initialization from a UnifaceList.
   * Throws WorkflowException if identifier of the process definition is null or empty
   *
   * @param wfc WorkflowConnector
   * @param uProcessDefData UnifaceList with the process definition details
   */
  void setData(WorkflowConnector wfc, UnifaceList uProcessDefData) throws WorkflowException
  {
    cat.debug(new StringBuffer().append("setData(): ").append(uProcessDefData).toString());
    owner = wfc;

    // check if identifier of the process def is not null or empty
    processDefID = uProcessDefData.getItemID("Identifier");
    if (processDefID == null || processDefID.equals(""))
      throw new WorkflowException("Missing task def ID");

    if (uProcessDefData.length() > 1)
    {
      super.uObjectDetails = uProcessDefData;
      super.objectDetails = super.uObjectDetails.extractAsLowerCaseMap();
      if (super.objectDetails == null)
        super.objectDetails = new HashMap();
    }
  }

  /**
   * Compare ProcessDef with the given object according to {@link #defaultSortOrder}
   *
   * @param o object to compare with
   * @see java.lang.Comparable
   */
  public int compareTo(Object o)
  {
    // objects that are not a ProcessDef are handled by the inherited comparison
    if (!((processDefClass == null) ? (processDefClass = loadClass("com.elnetec.optimal.flow.ProcessDef")) : processDefClass).isInstance(o))
    	try
    	{
    		return compare(this, o);
    	}
    	catch(ClassCastException ex)
    	{
      	throw new ClassCastException();
    	}

    // compare with given object according to defaultSortOrder.
    for (int i = 0; i < defaultSortOrder.length; i++)
    {
      int cmp = defaultSortOrder[i].compare(this, o);
      if (cmp != 0)
        return cmp;
    }

    return 0;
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
