package com.elnetec.optimal.flow;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public abstract class Activity extends EntityDefinition {
  // class literals must be resolved before the field definitions below use them
  static Class activityClass = classForName("com.elnetec.optimal.flow.Activity");
  static Class tokenClass = classForName("com.elnetec.optimal.flow.Token");
  static Class dateClass = classForName("java.util.Date");
  static Class stringClass = classForName("java.lang.String");
  static Class parameterDataClass = classForName("com.elnetec.optimal.flow.ParameterData");

  private static Category logger = Category.getInstance(activityClass.getName());

  public static final FieldDefinition ACTIVITY_STATE = new FieldDefinition(activityClass, "activitystate", tokenClass); 
  public static final FieldDefinition CREATION_TIME = new FieldDefinition(activityClass, "creationtime", dateClass);
  public static final FieldDefinition DEF_ID = new FieldDefinition(activityClass, "definitionidentifier", stringClass);
  public static final FieldDefinition END_TIME = new FieldDefinition(activityClass, "endtime", dateClass);
  public static final FieldDefinition EXCEPTION_ACTION = new FieldDefinition(activityClass, "exceptionaction", stringClass);
  public static final FieldDefinition EXCEPTION_DETAILS = new FieldDefinition(activityClass, "exceptiondetails", stringClass);
  public static final FieldDefinition EXCEPTION_ERROR = new FieldDefinition(activityClass, "exceptionerror", stringClass);
  public static final FieldDefinition EXTENDED_STATE = new FieldDefinition(activityClass, "extendedstate", tokenClass);
  public static final FieldDefinition EXTENDED_TYPE = new FieldDefinition(activityClass, "extendedtype", tokenClass);
  public static final FieldDefinition PARAMETERS = new FieldDefinition(activityClass, "parameters", parameterDataClass);
  public static final FieldDefinition PRIORITY = new FieldDefinition(activityClass, "priority", stringClass);
  public static final FieldDefinition PROCESS_ID = new FieldDefinition(activityClass, "parentprocessidentifier", stringClass);
  public static final FieldDefinition RELEASE_ID = new FieldDefinition(activityClass, "releaseidentifier", stringClass);
  public static final FieldDefinition START_TIME = new FieldDefinition(activityClass, "starttime", dateClass);
  public static final  FieldDefinition STATE = new FieldDefinition(activityClass, "state", tokenClass);

  /**
   * Returns the current state of this activity.
   * 
   * @return the current state of this activity, or null if not set
   */
  public Token getActivityState() throws WorkflowException {
    return (Token)getFieldOrNull(ACTIVITY_STATE); 
  }

  /**
   * Returns the time this activity was created
   * 
   * @return the time this activity was created
   */
  public Date getCreationTime() throws WorkflowException {
    return (Date)getField(CREATION_TIME);
  }
  /**
   * Gets the unique identifier of the definition of which the activity is an instance. 
   * 
   * @return the definition identifier, or null if not set
   */
  public String getDefinitionID() throws WorkflowException {
    return (String)getFieldOrNull(DEF_ID);
  }

  /**
   * Gets the time this activity terminated 
   * 
   * @return the time this activity terminated
   */
  public Date getEndTime() throws WorkflowException {
    return (Date)getField(END_TIME);
  }

  /**
   * Gets the action taken in an Exceptional Step. 
   * 
   * @return a String value naming the action
   */
  public String getExceptionAction() throws WorkflowException {
    return (String)getField(EXCEPTION_ACTION);
  }

  /**
   * Gets the detailed information about an error. 
   * 
   * @return a String describing the error.
   */
  public String getExceptionDetails() throws WorkflowException {
    return (String)getField(EXCEPTION_DETAILS);
  }

  /**
   * Gets the short information about an error. 
   * 
   * @return a String describing the error.
   */
  public String getExceptionError() throws WorkflowException {
    return (String)getField(EXCEPTION_ERROR);
  }

  /**
   * Returns the extended state of this activity. 
   */
  public Token getExtendedState() throws WorkflowException {
    return (Token)getField(EXTENDED_STATE); 
  }

  /**
   * Returns the extended type of this activity. 
   */
  public Token getExtendedType() throws WorkflowException {
    return (Token)getField(EXTENDED_TYPE); 
  }

  /**
   * Access text that provides a unique identifier for this activity. 
   * 
   * @return the unique identifier of this activity.
   */
  public String getID() throws WorkflowException {
    String result = (String)getField(EntityDefinition.ID);
    return result;
  }  

  /**
   * Removes a leading "prci" or "stpi" prefix (case-insensitive) from the identifier.
   */
  protected static String StripID(String ID) {
   if (ID.toLowerCase().startsWith("prci")) {
      return ID.substring(4);
    }
    if (ID.toLowerCase().startsWith("stpi")) {
      return ID.substring(4);
    }
    return ID;
  }

  /**
   * Gets the current values of the parameters of this activity.
   * 
   * @return the ParameterData class, which contains a parameter name and value for each parameter
   */
  public ParameterData getParameters() throws WorkflowException {
    return (ParameterData)getField(PARAMETERS);
  }

  /**
   * Gets the priority of this activity. 
   * 
   * @return the current value of the priority field
   */
  public String getPriority() throws WorkflowException {
    return (String)getField(PRIORITY);
  }

  /**
   * Gets the identifier of the process containing this activity. 
   * 
   * @return the identifier of the Process containing this activity.
   */
  public String getProcessID() throws WorkflowException {
    return (String)getField(PROCESS_ID);
  }

  /**
   * Gets the current release-identifier. 
   * 
   * @return the current release-identifier
   */
  public String getReleaseID() throws WorkflowException {
    return (String)getField(RELEASE_ID);
  }

  /**
   * Returns the time this activity started. 
   * 
   * @return the time this activity started
   */
  public Date getStartTime() throws WorkflowException {
    return (Date)getField(START_TIME);
  }

  /**
   * Returns the token which represents the state of this activity. 
   * 
   * @return a Token which represents the current state of this activity
   */
  public Token getState() throws WorkflowException {
    return (Token)getField(STATE); 
  }

  static Class classForName(String classname) {
    try {
      return Class.forName(classname);
    } catch (ClassNotFoundException exc) {
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  static {
    try {
      logger.debug("Static code block of class Activity");
      EntityDefinition.register(ACTIVITY_STATE);
      EntityDefinition.register(CREATION_TIME);
      EntityDefinition.register(END_TIME);
      EntityDefinition.register(DEF_ID);
      EntityDefinition.register(EXCEPTION_ACTION);
      EntityDefinition.register(EXCEPTION_DETAILS);
      EntityDefinition.register(EXCEPTION_ERROR);
      EntityDefinition.register(EXTENDED_STATE);
      EntityDefinition.register(EXTENDED_TYPE);
      EntityDefinition.register(ID);
      EntityDefinition.register(NAME);
      EntityDefinition.register(PRIORITY);
      EntityDefinition.register(PROCESS_ID);
      EntityDefinition.register(RELEASE_ID);
      EntityDefinition.register(START_TIME);
      EntityDefinition.register(STATE);
    }
    catch (Exception exc) {
      logger.error("Exception in static block");
      logger.debug(exc.getClass().getName());
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      exc.printStackTrace(pw);
      pw.flush();
      String stackTrace = sw.toString();
      logger.debug(exc.getMessage() + "\n" + stackTrace);
      RuntimeException rex = new RuntimeException(exc.toString());
      throw rex;
    }
  }
}
