package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/**
 * Interface object for the Uniface actor object
 * 
 */
public class Actor extends EntityDefinition {

  private String actorID;
  private static final String entityName = "Actor";

  private WorkflowConnector owner;

  private static final Comparator[] defaultSortOrder;


  private static Category cat = Category.getInstance(Actor.class.getName());

  /** Indicates that the actor is available on a date/time */
  public static final FieldDefinition AVAILABLE_ON =
    new FieldDefinition(Actor.class, "availableon", String.class);

  /** Indicates a comment */
  public static final FieldDefinition COMMENT =
    new FieldDefinition(Actor.class, "comments", String.class);

  /** Description of the actor */
  public static final FieldDefinition DESCRIPTION =
    new FieldDefinition(Actor.class, "description", String.class);

  /** Display name of the actor */
  public static final FieldDefinition DISPLAY_NAME =
    new FieldDefinition(Actor.class, "displayname", String.class);

  /** Email address of the actor */
  public static final FieldDefinition EMAIL_ADDRESS =
    new FieldDefinition(Actor.class, "emailaddress", String.class);

  /** Location of the actor */
  public static final FieldDefinition LOCATION = new FieldDefinition(Actor.class, "location", String.class);

  /** Package id of the actor */
  public static final FieldDefinition PACKAGE_ID =
    new FieldDefinition(Actor.class, "owneridentifier", String.class);
  
  /** Release id of the actor */
  public static final FieldDefinition RELEASE_ID =
    new FieldDefinition(Actor.class, "toppackageidentifier", String.class);
  
  /** Roles of the actor */
  public static final FieldDefinition ROLES = new FieldDefinition(Actor.class, "roles", String.class);

  /** System roles of the actor */
  public static final FieldDefinition SYSTEM_ROLES =
    new FieldDefinition(Actor.class, "systemroles", String.class);

  /** Time the actor is available on */
  public static final FieldDefinition TIME_AVAILABLE =
    new FieldDefinition(Actor.class, "timeavailable", String.class);

  /** Reversible Comparator which orders actors by their name */
  public static final ReversibleComparator ORDER_BY_NAME = getComparator(EntityDefinition.NAME);

  /* register all fields */
  static {
    // Any exception while building the sort order or registering fields is rethrown as a
    // RuntimeException, so loading the class fails; only exc.toString() survives in it, and the
    // full stack trace goes to the debug log.
    try {
      cat.debug("Static code block of class Actor");
      // ORDER_BY_NAME is declared above this block, so static initialisation has already set it
      // and the array never holds null.
      defaultSortOrder = new Comparator[] {
        ORDER_BY_NAME
      };
      // Registration happens once, when the class loads, before any Actor instance exists.
      EntityDefinition.registerSubClass(entityName, Actor.class);
  
      register(AVAILABLE_ON);
      register(COMMENT);
      register(DESCRIPTION);
      register(DISPLAY_NAME);
      register(EMAIL_ADDRESS);
      register(EntityDefinition.ID);
      register(LOCATION);
      register(EntityDefinition.NAME);
      register(PACKAGE_ID);
      register(RELEASE_ID);
      register(SYSTEM_ROLES);
      register(TIME_AVAILABLE);

    } catch (Exception exc) {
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
   * Construct a dummy instance only containing the entityname value. This is only to be
   * used to traverse the static fields.
   * 
   * @throws WorkflowException
   * 
   */
  protected Actor() throws WorkflowException {
    // The dummy instance has no field data and no owner until setData is called.
    objectDetails = null;
    super.setEntityName(entityName);
  }

  /**
   * Construct an instance of this interface object for a given item of an actorlist
   * 
   * @param wfc
   *          workflowconnector to get the index value of the item out of
   * @param uActor
   *          uniface item to get index value from
   * @throws WorkflowException
   */
  protected Actor(WorkflowConnector wfc, UnifaceList uActor) throws WorkflowException {
    this();
    setData(wfc, uActor);
  }

  /**
   * Construct an instance of this interface object for a given item of an actorlist
   * 
   * @param wfc
   *          workflowconnector to get the index value of the item out of
   * @param uActor
   *          uniface item to get index value from
   * @throws WorkflowException
   */
  protected Actor(WorkflowConnector wfc, String uActor) throws WorkflowException {
    // The raw string is parsed into a UnifaceList and then handled like any other list item.
    this(wfc, new UnifaceList(uActor));
  }

  /**
   * Extracts the data from the given UnifaceItem uActorData and stores this as the data of this
   * Actor object.
   * 
   * @param wfc
   *          WorkflowConnector on which this object is defined
   * @param uActorData
   *          UnifaceItem containing the data for this actor
   * @throws WorkflowException
   */
  void setData(WorkflowConnector wfc, UnifaceList uActorData) throws WorkflowException {
    cat.debug("setData(): setting actor data to :" + uActorData.toString());

    owner = wfc;
    actorID = uActorData.getItemID("identifier");
    // The identifier is the one required item; without it no Actor is built.
    if (actorID == null) {
      throw new WorkflowException("Missing actor ID");
    }
    // A list with only one item carries no details, so objectDetails keeps its earlier value,
    // which is null after the dummy constructor.
    if (uActorData.length() > 1) {
      uObjectDetails = uActorData;
      objectDetails = uObjectDetails.extractAsLowerCaseMap();
      // An empty map stands in when extraction yields nothing, so objectDetails is not left null
      // for the field getters.
      if (objectDetails == null)
        objectDetails = new HashMap();
    }

    /**
     * If we didn't obtain data, then we must get the actors data via an ActorList object by
     * querying for the given actorID
     */
    String actorName = uActorData.getItemID("name");
    // Only an empty name triggers the lookup. A null name, meaning the item is missing, skips it,
    // and the details from above are kept.
    if ("".equals(actorName)) {
      cat.debug("...Actor data not complete, obtaining aditional data... ");
      ActorFilter actorFilter = new ActorFilter("Get actor by ID");
      actorFilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, actorID);
      ActorList actorList = new ActorList(wfc);
      actorList.setFilter(actorFilter);

      // The query filters on the identifier, and only the first actor of the top result is used.
      String actors = actorList.uStub.getTop();
      String actor =  new UnifaceList(actors).getItem(0);
      uObjectDetails = new UnifaceList(actor);
      objectDetails = uObjectDetails.extractAsLowerCaseMap();
    }
  }

  /**
   * Static method for getting a Reversible Comparator for the given field.
   * 
   * @return ReversibleComparator for this entityDefinition by the given field.
   */
  public static ReversibleComparator getComparator(FieldDefinition fieldDefinition) {
    return EntityDefinition.getComparator(fieldDefinition);
  } // getComparator

  /**
   * Compares this object with an object to determine if they are equal. The sort order used is the
   * defaultSortOrder for this class.
   * 
   * @return 0 if the objects are equal, otherwise the result of the first comparator that differs.
   */
  public int compareTo(Object object) {
    // Actors are compared by the comparators in defaultSortOrder, in order; the first non-zero
    // result wins, so at present two Actors are equal when their names are equal.
    if (Actor.class.isInstance(object)) {
      for (int i = 0; i < defaultSortOrder.length; ++i) {
        final int cmp = defaultSortOrder[i].compare(this, object);
        if (cmp != 0)
          return cmp;
      } // for
      return 0;
    } else {
      // Any other type is handed to compare; a ClassCastException from it is replaced by a new one
      // without a message.
      try {
        return compare(this, object);
      } catch (ClassCastException ex) {
      }
      throw new ClassCastException();
    }
  } // compareTo

  /** Getter for the AVAILABLE_ON field */
  public String getAvailableOn() throws WorkflowException {
    return (String) getField(AVAILABLE_ON);
  }

  /** Getter for the COMMENT field */
  public String getComments() throws WorkflowException {
    return (String) getField(COMMENT);
  }

  /** Getter for the DESCRIPTION field */
  public String getDescription() throws WorkflowException {
    return (String) getField(DESCRIPTION);
  }

  /** Getter for the DISPLAY_NAME field */
  public String getDisplayName() throws WorkflowException {
    return (String) getField(DISPLAY_NAME);
  }

  /** Getter for the EMAIL_ADDRESS field */
  public String getEmailAddress() throws WorkflowException {
    return (String) getField(EMAIL_ADDRESS);
  }

  /** Getter for the LOCATION field */
  public String getLocation() throws WorkflowException {
    return (String) getField(LOCATION);
  }

  /**
   * Gets the Package to which this actor belongs.
   * 
   * @return Package to which this actor belongs
   * @throws WorkflowException
   */
  public Package getPackage() throws WorkflowException {
    String packageID = (String) getField(PACKAGE_ID);
    // A new PackageList is built on every call, using the connector stored by setData.
    PackageList packageList = new PackageList(owner);
    Package result = (Package) packageList.getItemFromID(packageID);
    return result;
  }

  /** Getter for the PACKAGE_ID field */
  public String getPackageID() throws WorkflowException {
    return (String) getField(PACKAGE_ID);
  }
  
  /** Getter for the RELEASE_ID field */
  public String getReleaseID() throws WorkflowException {
    return (String) getField(RELEASE_ID);
  }

  
  /** Getter for the ROLES field */
  public Set getRoles() throws WorkflowException {
    // The field holds a Uniface list string, which is turned into a Set of role names.
    UnifaceList uList = new UnifaceList((String) getField(ROLES));
    Set set = uList.extractAsSet();
    return set;
  }

  /** Getter for the SYSTEM_ROLES field */
  public Set getSystemRoles() throws WorkflowException {
    UnifaceList uList = new UnifaceList((String) getField(SYSTEM_ROLES));
    Set set = uList.extractAsSet();
    return set;
  }

  /** Getter for the TIME_AVAILABLE field */
  public String getTimeAvailable() throws WorkflowException {
    return (String) getField(TIME_AVAILABLE);
  }

  /**
   * Returns true if this actor is member of the system role businessengineer, false if not
   */
  public boolean isBusinessEngineer() throws WorkflowException {
    UnifaceList uList = new UnifaceList((String) getField(SYSTEM_ROLES));
    Set set = uList.extractAsSet();

    // The role name must match an entry of the set exactly. The three role checks below work the
    // same way.
    if (set.contains("SYSTEM_BUSINESSENGINEER"))
      return true;

    return false;
  }

  /**
   * Returns true if this actor is member of the system role businessmanager, false if not
   */
  public boolean isBusinessManager() throws WorkflowException {
    UnifaceList uList = new UnifaceList((String) getField(SYSTEM_ROLES));
    Set set = uList.extractAsSet();

    if (set.contains("SYSTEM_BUSINESSMANAGER"))
      return true;

    return false;
  }

  /**
   * Returns true if this actor is member of the system role deploymentmanager, false if not
   */
  public boolean isDeploymentManager() throws WorkflowException {
    UnifaceList uList = new UnifaceList((String) getField(SYSTEM_ROLES));
    Set set = uList.extractAsSet();

    if (set.contains("SYSTEM_DEPLOYMENTMANAGER"))
      return true;

    return false;
  }

  /**
   * Returns true if this actor is member of the system role tasklistmanager, false if not
   */
  public boolean isTaskListManager() throws WorkflowException {
    UnifaceList uList = new UnifaceList((String) getField(SYSTEM_ROLES));
    Set set = uList.extractAsSet();

    if (set.contains("SYSTEM_TASKLISTMANAGER"))
      return true;

    return false;
  }

}
