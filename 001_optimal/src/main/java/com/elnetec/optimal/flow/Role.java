package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/** A role within a workflow process: descriptions, comments, actor and unit lists.
 *
 * <br> This class offers various 'getter' functions. The <i>Role</i> class extends <i>EntityDefinition</i>.
 */
public class Role extends EntityDefinition {

    private String roleID;
    private static final String entityName = "Role";

    private WorkflowConnector owner;
    private static final Comparator[] defaultSortOrder;


    private static Category cat = 
        Category.getInstance(Role.class.getName()); 


    // field definitions for the fields we expose
    /** The actors of the role */
    public static final FieldDefinition ACTORS = new FieldDefinition(Role.class,"actors", String.class);
    /** The comments of the role */
    public static final FieldDefinition COMMENT = new FieldDefinition(Role.class,"comments", String.class);
    /** The description of the role */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition(Role.class,"description", String.class);
    /** The owner's package identifier of the role */
    public static final FieldDefinition PACKAGE_ID = new FieldDefinition(Role.class,"owneridentifier", String.class);
    /** The release/top package identifier of the role */
    public static final FieldDefinition RELEASE_ID = new FieldDefinition(Role.class,"toppackageidentifier", String.class);
    /** The units of the role */
    public static final FieldDefinition UNITS = new FieldDefinition(Role.class,"units", String.class);


    static {
      try {

        cat.debug("Static code block of class Role");
        // Roles sort by name first, with the ID breaking ties between equal names.
        defaultSortOrder = new Comparator[]{getComparator(NAME), getComparator(ID)};   // and lastly sort by ID

        // register all field definitions
        EntityDefinition.registerSubClass(entityName, Role.class);

        EntityDefinition.register(ACTORS);
        EntityDefinition.register(COMMENT);
        EntityDefinition.register(DESCRIPTION);
        // ID and NAME are inherited fields, but they must be registered for Role too, alongside
        // its own fields.
        EntityDefinition.register(ID);
        EntityDefinition.register(NAME);
        EntityDefinition.register(PACKAGE_ID);
        EntityDefinition.register(RELEASE_ID);
        EntityDefinition.register(UNITS);

      } catch (Exception exc) {            

        cat.error("Exception in static block");
        cat.debug(exc.getClass().getName());

        StringWriter stackTraceStringWriter = new StringWriter();
        PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
        exc.printStackTrace(stackTracePrintWriter);
        stackTracePrintWriter.flush();
        String stackTrace = stackTraceStringWriter.toString();

      cat.debug(exc.getMessage() + "\n" + stackTrace); 

        // Failing here aborts class initialization, because the final defaultSortOrder cannot be
        // left unset. Only the exception's toString is carried forward, so the full stack trace
        // appears only in the debug log above.
        RuntimeException e = new RuntimeException(exc.toString());            
        throw e;

      } 
      
    }


    /** Create an empty Role not associated with a specific
    * <code>WorkflowConnector</code>.
    *
    * @throws WorkflowException
    */
    protected Role() throws WorkflowException {
        super();
        // Details stay null until setData receives a list with more than the identifier item.
        objectDetails = null;
        super.setEntityName(entityName);
    }

    /** Create an instance of the Role with the specified Uniface
    * list representation.
    *
    * @param uRole Uniface list of role field data
    * @see com.elnetec.optimal.flow.Role#Role()
    * @throws WorkflowException
    */
    protected Role(WorkflowConnector connector, UnifaceList uRole)
          throws WorkflowException {
        this();
        setData(connector, uRole);
    }

    /** Create an instance of the Role with the specified
    * string representation.
    *
    * @param uRole string holding the Uniface list representing the role
    * @see com.elnetec.optimal.flow.uniface.UnifaceList
    * @see com.elnetec.optimal.flow.Role#Role()
    * @throws WorkflowException
    */
    protected Role(WorkflowConnector connector, String uRole)
          throws WorkflowException {
        this(connector, new UnifaceList(uRole));
    }


    /** Populates currently instantiated role with object details based on specified role Uniface list.
    *
    * @param uRoleData Uniface list of role field data
    * @see com.elnetec.optimal.flow.uniface.UnifaceList
    */
    protected void setData(WorkflowConnector wfc, UnifaceList uRoleData)
          throws WorkflowException {
    
      cat.debug("setData(): setting role data to :" + uRoleData.toString());
      
        this.owner = wfc;
        roleID = uRoleData.getItemID("identifier");
        // A role cannot exist without an identifier, and the owner has already been assigned by
        // the time this check fails.
        if (roleID == null) throw new WorkflowException("Missing role ID");

        // A list holding only the identifier leaves the current details unchanged, which are null
        // for a newly constructed Role.
        if (uRoleData.length() > 1 ) {
            uObjectDetails = uRoleData;
            objectDetails = uObjectDetails.extractAsLowerCaseMap();
            // Falls back to an empty map so that field lookups never see null details after this
            // point.
            if (objectDetails == null) {
              objectDetails = new HashMap();
            }
        }
    }

  /**
   * Returns a comparator for the specified field.
   *
   * @param fieldDefinition   [in]   field to compare on
   */
  public static ReversibleComparator getComparator( FieldDefinition fieldDefinition ) {
    return EntityDefinition.getComparator( fieldDefinition );                      
  }


  /**
   * Compare to the one static default sort order.
   *
   * @param o                 [in]   other Object to compare to
   *
   * @throws ClassCastException if the specified object's type prevents it
   * @see java.lang.String#compareTo(java.lang.String)
   */
  public int compareTo(Object o) {
    // Objects that are not Roles go to the inherited compare. Its ClassCastException is rethrown
    // as a new one without a message.
    if (!Role.class.isInstance(o)) {
      try {
        return compare(this,o); 
      } catch (ClassCastException ex) {
        throw new ClassCastException();
      }
    }
        // The first non-zero comparator result decides, so 0 means both name and ID are equal.
        for (int i=0; i < defaultSortOrder.length; i++) {
            int cmp = defaultSortOrder[i].compare(this,o);    // cast to (WorkflowObject) not Needed because compare expects Objects
            if (cmp != 0) return cmp;
        }
        return 0;
  }

//------------------------------------- GETTERS -----------------------------
  /**
   * Returns the actors associated with this <i>Role</i>.
   *
   * @return a <I>Set</i> of actors
   */
  public Set getActors() throws WorkflowException {
    // Actors are stored as a single Uniface list string, and collecting them into a Set drops
    // duplicates.
    UnifaceList uList = new UnifaceList((String) getField(ACTORS));
    Set set = uList.extractAsSet();
    return set;
  }

  /** Read the field named "comments".
   */
  public String getComments() throws WorkflowException {
    return (String)getField(COMMENT);
  }

  /** Read the field named "description".
   */
  public String getDescription() throws WorkflowException {
    return (String)getField(DESCRIPTION);
  }

  /** Returns the top <I>Package</I> of this role, looked up in a
   * <I>PackageList</I> by its release identifier.
   */
  public Package getPackage() throws WorkflowException {
    // This uses the top package (release) identifier, not the owner package identifier. A new
    // PackageList is built on each call from the connector stored by setData.
    String packageID = (String) getField(RELEASE_ID);      // top package
    PackageList packageList = new PackageList( owner );
    Package result = ( Package ) packageList.getItemFromID( packageID );
    return result;
  }

  /** Read the field named "owneridentifier".
   */
  public String getPackageID() throws WorkflowException {
    return (String) getField(PACKAGE_ID);      // owner package id
  }

  /** Read the field named "toppackageidentifier".
   */
  public String getReleaseID() throws WorkflowException {
      return (String) getField(RELEASE_ID);      // top package
  }

  /**
   * Returns the units associated with this <i>Role</i>.
   *
   * @return a <I>Set</i> of units
   */
  public Set  getUnits() throws WorkflowException {
    // Units are stored the same way as actors, as a Uniface list string turned into a Set.
    UnifaceList uList = new UnifaceList((String) getField(UNITS));
    Set set = uList.extractAsSet();
    return set;
  }

}
