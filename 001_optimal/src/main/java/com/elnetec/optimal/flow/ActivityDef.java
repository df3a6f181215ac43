package com.elnetec.optimal.flow;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class ActivityDef extends EntityDefinition {
  private static final String entityName = "ActivityDef";
  // class literals must be resolved before the field definitions below use them
  static Class activityDefClass = classForName("com.elnetec.optimal.flow.ActivityDef");
  static Class stringClass = classForName("java.lang.String");

  private static Category logger = Category.getInstance(activityDefClass.getName());

  public static final FieldDefinition DESCRIPTION = new FieldDefinition(activityDefClass, "description", stringClass); 
  public static final FieldDefinition COMMENT = new FieldDefinition(activityDefClass, "comments", stringClass); 
  public static final FieldDefinition OWNER_ID = new FieldDefinition(activityDefClass, "owneridentifier", stringClass);
  public static final FieldDefinition RELEASE_ID = new FieldDefinition(activityDefClass, "toppackageidentifier", stringClass);

  protected ActivityDef() {
  }

  /**
   * Gets a comment relating to an Activity-definition.
   * 
   * @return a String containing a comment relating to an Activity-definition
   */
  public String getComments() throws WorkflowException {
    return (String)getField(COMMENT);
  }

  /**
   * Gets the description of this Activity definition. 
   * 
   * @return the description of this activity definition
   */
  public String getDescription() throws WorkflowException {
    return (String)getField(DESCRIPTION);
  }

  /**
   * Gets the identifier of the owner of the Activity-definition. 
   * 
   * @return the identifier of the owner of the Activity-definition
   */
  public String getOwnerID() throws WorkflowException {
    return (String)getField(OWNER_ID);
  }

  /**
   * Gets the identifier of the top package containing this activity definition. 
   * 
   * @return the identifier of the top package containing this activity definition
   */
  public String getReleaseID() throws WorkflowException {
    return (String)getField(RELEASE_ID);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException exc) {
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  static {
    try {
      logger.debug("Static code block of class ActivityDef");
      EntityDefinition.register(COMMENT);
      EntityDefinition.register(DESCRIPTION);
      EntityDefinition.register(ID);
      EntityDefinition.register(NAME);
      EntityDefinition.register(OWNER_ID);
      EntityDefinition.register(RELEASE_ID);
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
