package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The ProcessDef class provides information about a process template.
 */

public class ProcessDef extends ActivityDef {

  // **************************************************************************
  //
  // Protected logger
  //
  // **************************************************************************
  private static Category cat = Category.getInstance(ProcessDef.class.getName());

  /**
   * release identifier field.
   */
  public final static FieldDefinition RELEASE_ID =
      new FieldDefinition(ProcessDef.class, "toppackageidentifier", String.class);

  /**
   * Key under which this class is registered with EntityDefinition and the entity name set on
   * every instance.
   */
  private static final String entityName = "ProcessDef"; //$NON-NLS-1$

  /** the sort order to use when none is explicitly set */
  private static final Comparator[] defaultSortOrder;

  private String processDefID;

  // The owner of this process definition
  private WorkflowConnector owner;

  static {
    // The catch must rethrow: otherwise the final defaultSortOrder would not be definitely
    // assigned, and a failed registration would leave the class looking usable.
    try {
      cat.debug("Static code block of class ProcessDef"); //$NON-NLS-1$
      /**
       * Set up the default sort order for embedded entities
       */
      defaultSortOrder = new Comparator[]
          {
            EntityDefinition.getComparator(EntityDefinition.NAME),
            EntityDefinition.getComparator(EntityDefinition.ID)
          };

      // Register the EntityDef with EntityDefinition class
      registerSubClass(entityName, ProcessDef.class);

      // Register fields of this entity
      register(RELEASE_ID);
    }
    catch (Exception exc) {
      cat.error("Exception in static block"); //$NON-NLS-1$
      String msg;
      cat.debug(exc.getClass().getName());
      StringWriter stackTraceStringWriter = new StringWriter();
      PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
      exc.printStackTrace(stackTracePrintWriter);
      stackTracePrintWriter.flush();
      String stackTrace = stackTraceStringWriter.toString();
      msg = exc.getMessage() + "\n" + stackTrace; //$NON-NLS-1$
      cat.debug(msg);
      // Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and any
      // later use of the class fails with NoClassDefFoundError.
      RuntimeException e = new RuntimeException(exc.toString());
      throw e;
    }
  }

  /**
   * Creates an uninitialized ProcessDef.
   */
  protected ProcessDef() throws WorkflowException {
    super();
    // Stays null until setData receives a list with more than one item.
    objectDetails = null;

    super.setEntityName(entityName);
  }

  /**
   * Creates a ProcessDef initialized from a <code>UnifaceList</code> definition.
   * 
   * @param wfc
   *            a <code>WorkflowConnector</code> instance.
   * @param uProcessDef
   *            <code>UnifaceList</code> containing a process definition.
   */
  protected ProcessDef(WorkflowConnector wfc, UnifaceList uProcessDef)
          throws WorkflowException {
    // Runs the no-argument constructor first so the entity name is set before setData fills in the
    // data.
    this();

    // Memorize owner for future use
    setData(wfc, uProcessDef);
  }

  /**
   * Creates a ProcessDef initialized from a <code>String</code> definition.
   * 
   * @param wfc
   *            a <code>WorkflowConnector</code> instance.
   * @param processDefStr
   *            a string containing a process definition.
   */
  protected ProcessDef(WorkflowConnector wfc, String processDefStr)
          throws WorkflowException {
    this(wfc, new UnifaceList(processDefStr));
  }

  /**
   * Set the data for the process object.
   * 
   * @param wfc
   *            a <code>WorkflowConnector</code> instance
   * @param uProcessDefData
   *            a <code>UnifaceList</code> containing the process info.
   */
  void setData(WorkflowConnector wfc, UnifaceList uProcessDefData)
          throws WorkflowException {
    cat.debug("setData(): " + uProcessDefData); //$NON-NLS-1$

    // Memorize owner for future use
    owner = wfc;

    // The identifier is required. An empty or null value rejects the whole definition before
    // owner's data is stored.
    processDefID = uProcessDefData.getItemID("Identifier"); //$NON-NLS-1$

    // parameters validation
    if (processDefID == null || processDefID.equals("")) { //$NON-NLS-1$
      throw new WorkflowException("Missing task def ID");
    }

    // A list holding only the identifier leaves the details unchanged. Map keys are lower-cased,
    // so field names such as "toppackageidentifier" must be declared in lower case.
    if (uProcessDefData.length() > 1) {
      uObjectDetails = uProcessDefData;
      objectDetails = uObjectDetails.extractAsLowerCaseMap();
      if (objectDetails == null) {
        objectDetails = new HashMap();
      }
    }
  }

  public String getSVGDiagram(String processDefId) throws WorkflowException {
    // Builds a new Process from the stored owner on every call. Owner is set only by setData.
    Process process = new Process(owner);

    return (process.getSVGDiagram(processDefId));
  }

  public String getSVGDiagram() throws WorkflowException {
    return (getSVGDiagram(processDefID));
  }

  /**
   * Retrieves the process release.
   * 
   * @returns the process release.
   */
  public String getReleaseID() throws WorkflowException {
    String id = (String) getField(RELEASE_ID);

    return id;
  }

  // **************************************************************************
  //
  // Java API: Comparable
  //
  // **************************************************************************

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object obj) {
    int cmp;

    // ProcessDefs are ordered by name, then by ID. Equal name and ID compares as 0.
    if ((obj instanceof ProcessDef)) {
      for (int i = 0; i < defaultSortOrder.length; i++) {
        cmp = defaultSortOrder[i].compare(this, obj);
        if (cmp != 0) {
          return (cmp);
        }
      }
    }
    else { // try to cast obj so as to throw ClassCastException

      try {
        return compare(this, obj);
      }
      catch (ClassCastException exc) {
        // Any ClassCastException from compare is replaced by a new one without a message.
        throw new ClassCastException();
      }
    }

    return (0);
  }

}
