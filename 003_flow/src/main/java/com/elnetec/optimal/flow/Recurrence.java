package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class Recurrence extends EntityDefinition {

  /**
   * Key under which this class is registered with EntityDefinition and the entity name set on
   * every instance.
   */
  private static final String entityName = "Recurrence";

  private static final Comparator[] defaultSortOrder;

  // **************************************************************************
  //
  // Protected logger
  //
  // **************************************************************************
  private static Category cat = Category.getInstance(Recurrence.class.getName());

  public final static FieldDefinition TASKDEF_ID = new FieldDefinition(
          Recurrence.class, "taskdefinitionidentifier", String.class);

  public final static FieldDefinition MODELED_TIME = new FieldDefinition(
          Recurrence.class, "modeledtime", Date.class);

  public final static FieldDefinition SCHEDULED_TIME = new FieldDefinition(
          Recurrence.class, "scheduledtime", Date.class);

  public final static FieldDefinition STATE = new FieldDefinition(
          Recurrence.class, "state", Token.class);

  public final static FieldDefinition NAME = new FieldDefinition(Recurrence.class, "processname",
          String.class);

  public final static FieldDefinition USER_STATE = new FieldDefinition(
          Recurrence.class, "userstate", Token.class);

  static {
    try {

      cat.debug("Static code block of class Recurrence"); //$NON-NLS-1$

      // Set up the default sort order
      defaultSortOrder = new Comparator[] { EntityDefinition
          .getComparator(EntityDefinition.ID) };

      // Register the EntityDef with EntityDefinition class
      registerSubClass(entityName, Recurrence.class);

      // Register fields of this entity
      register(ID);
      register(NAME);
      register(TASKDEF_ID);
      register(MODELED_TIME);
      register(SCHEDULED_TIME);
      register(STATE);
      register(USER_STATE);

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
      // Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and the
      // class stays unusable afterwards.
      RuntimeException e = new RuntimeException(exc.toString());
      throw e;
    }
  }

  // The owner of this recurrence
  private WorkflowConnector owner;

  private IUWRecur02 recurrence;

  private String recurrenceID;

  protected Recurrence() throws WorkflowException {
    super();
    // Stays null until setData receives a list with more than one item.
    objectDetails = null;

    super.setEntityName(entityName);
  }

  protected Recurrence(WorkflowConnector wfc, UnifaceList uRecurrence)
          throws WorkflowException {
    this();

    // Memorize owner for future use

    setData(wfc, uRecurrence);

  }

  void setData(WorkflowConnector wfc, UnifaceList uRecurrence) throws WorkflowException {
    cat.debug("setData(): " + uRecurrence); //$NON-NLS-1$

    // Memorize owner for future use
    owner = wfc;

    // The identifier is required and is also what initRecurrence later passes to the recurrence
    // implementation.
    recurrenceID = uRecurrence.getItemID("Identifier"); //$NON-NLS-1$

    // parameters validation
    if (recurrenceID == null || recurrenceID.equals("")) { //$NON-NLS-1$
      throw new WorkflowException("Missing recurrence ID"); //$NON-NLS-1$
    }

    // A list holding only the identifier leaves the details unchanged. A null map from extraction
    // becomes an empty map.
    if (uRecurrence.length() > 1) {
      uObjectDetails = uRecurrence;
      objectDetails = uObjectDetails.extractAsLowerCaseMap();
      if (objectDetails == null) {
        objectDetails = new HashMap();
      }
    }

  }

  protected Recurrence(WorkflowConnector wfc, String recurrenceStr)
          throws WorkflowException {
    this(wfc, new UnifaceList(recurrenceStr));

  }

  public int compareTo(Object obj) {
    int cmp;

    // Unlike ProcessDef, any other type is rejected at once with a ClassCastException.
    if (!(obj instanceof Recurrence)) {
      throw new ClassCastException();
    }

    for (int i = 0; i < defaultSortOrder.length; i++) {
      cmp = defaultSortOrder[i].compare(this, obj);
      if (cmp != 0) {
        return (cmp);
      }

    }

    return (0);

  }

  public String getDefinitionID() throws WorkflowException {
    String id = (String) getField(TASKDEF_ID);

    return (id);

  }

  public Date getModeledTime() throws WorkflowException {
    return ((Date) getField(MODELED_TIME));

  }

  /**
   * Retrieves the process name of this recurrence.
   * 
   * @return the process name
   */
  public String getName() throws WorkflowException {
    return ((String) getField(NAME));
  }

  public long getReturnValue() {
    cat.debug("getReturnValue()");
    // Returns 0 until reschedule or skip has created the recurrence implementation.
    if (recurrence == null) {
      return 0;
    }
    return (recurrence.getReturnValue());
  }

  public Date getScheduledTime() throws WorkflowException {
    return ((Date) getField(SCHEDULED_TIME));

  }

  public Token getState() throws WorkflowException {
    Token recurrenceToken = (Token) getField(STATE);

    return (recurrenceToken);

  }

  public Token getUserState() throws WorkflowException {
    return ((Token) getField(USER_STATE));

  }

  /**
   * @param newDateTime
   * @param keepModeledTime
   * @throws WorkflowException
   */
  public void reschedule(String newDateTime, boolean keepModeledTime)
          throws WorkflowException {
    // Creates the implementation on first use and reapplies recurrenceID before every operation.
    initRecurrence();
    recurrence.rescheduleEvent(newDateTime, keepModeledTime);

  }

  public void skip() throws WorkflowException {
    initRecurrence();
    recurrence.skipEvent();

  }

  private void initRecurrence() throws WorkflowException {
    // Reached when setData has not run. It fails before any connection is chosen.
    if (recurrenceID == null) {
      throw new WorkflowException("Recurrence not properly initialized: no ID found");
    }
    if (recurrence == null) {
      recurrence = getUNIFACERecurrence();
    }

    // Set on every call, not only at creation, so the shared instance always targets this
    // recurrence.
    recurrence.setIdentifier(recurrenceID);

  }

  // Picks the recurrence implementation matching the connection type
  private IUWRecur02 getUNIFACERecurrence() throws WorkflowException {
    // Prefix match ignores case, e.g. "CORBA:..." selects the CORBA variant. A null owner or null
    // connectionCfg throws NullPointerException.
    String connection = owner.connectionCfg;

    if (connection.toLowerCase().startsWith("corba")) {
      // Also assigns the field directly, so the implementation is cached even without the caller's
      // assignment.
      recurrence = new UWRecur02Corba(owner);
    }
    else if (connection.toLowerCase().startsWith("unet")) {
      recurrence = new UWRecur02UNet(owner);
    }
    else {
      throw new WorkflowException("Connection configuration is wrong: " + connection);
    }

    return (recurrence);
  }
}
