package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;

/**
 *
 * An entity representing a workflow Employment.
 *
 */
public class Employment extends EntityDefinition {

    private String EmploymentID;
    /**
     * Entity name passed to the superclass by every constructor.
     */
    private static final String entityName = "Employment"; 
    
    private WorkflowConnector owner; // The Workflow connector which owns this representation
    
    /**
     * Filled once in the static block: NAME first, then ID to break ties.
     */
    private static final Comparator[] defaultSortOrder;

    private static Category cat = Category.getInstance(Employment.class.getName());
    

    // Field definitions for the different fields of Employment type Entity
    public static final FieldDefinition HIERARCHY_TYPE            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,"hierarchytype", java.lang.String.class);
    public static final FieldDefinition UNIT_ID            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,	"unitidentifier", java.lang.String.class);
    public static final FieldDefinition UNIT_NAME            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,	"unitname", java.lang.String.class);
    public static final FieldDefinition UNIT_TYPE            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,	"unittype", java.lang.String.class);
    public static final FieldDefinition ROLE_ID            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,"roleidentifier", java.lang.String.class);
    public static final FieldDefinition ROLE_NAME            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,"rolename", java.lang.String.class);
    public static final FieldDefinition ACTOR_ID            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,"actoridentifier", java.lang.String.class);    
    public static final FieldDefinition ACTOR_NAME            = new FieldDefinition(com.elnetec.optimal.flow.Employment.class,"actorname", java.lang.String.class);


    static {
        // Any failure here is rethrown unchecked, so Employment fails to initialise and is not
        // usable at all. Only exc.toString() reaches the new exception; the stack trace goes to
        // the debug log only.
        try {
        	cat.debug("Static code block of class Employment");
        	// Built before any field is registered. The order is significant: two Employments
        	// compare equal only when both NAME and ID do.
        	defaultSortOrder = new Comparator[]{
                getComparator(NAME),
                getComparator(ID)
            };
            EntityDefinition.registerSubClass("Employment", Employment.class);

            // Register all the field definitions for Employment
            EntityDefinition.register(ID);
            EntityDefinition.register(NAME);
            EntityDefinition.register(HIERARCHY_TYPE);
            EntityDefinition.register(UNIT_ID);
            EntityDefinition.register(UNIT_NAME);
            EntityDefinition.register(UNIT_TYPE);
            EntityDefinition.register(ROLE_ID);
            EntityDefinition.register(ROLE_NAME);
            EntityDefinition.register(ACTOR_ID);
            EntityDefinition.register(ACTOR_NAME);

        } catch (Exception exc) {
        	cat.error("Exception in static block");
        	cat.debug(exc.getClass().getName());
            StringWriter stackTraceStringWriter = new StringWriter ();
            PrintWriter stackTracePrintWriter = new PrintWriter (stackTraceStringWriter);
            exc.printStackTrace (stackTracePrintWriter);
            stackTracePrintWriter.flush ();
            String stackTrace = stackTraceStringWriter.toString ();
            cat.debug(exc.getMessage() + "\n" + stackTrace);
            RuntimeException e = new RuntimeException(exc.toString());
            throw e;
        }
    }

    /**
     *  Construct an empty Employment.
     */
    protected Employment() throws WorkflowException 
    {
		// Stays null unless setData receives more than the identifier item.
		objectDetails = null;
        super.setEntityName(entityName);
    }
    /**
     *  Construct a Employment object based on the incoming data.
     */
    protected Employment(WorkflowConnector connector, UnifaceList uEmployment)
    	throws WorkflowException {
		// Must run first so the entity name is set before data is applied.
		this();
		setData(connector,uEmployment);
	}  
    
    /**
    * Construct a Employment object from its Uniface list string.
    */
    protected  Employment(WorkflowConnector connector, String uEmployment) 
    	throws WorkflowException{
        this (connector,new UnifaceList (uEmployment));
    }

    /**
     * Sets the data in this Employment instance.
     */
    protected void setData(WorkflowConnector wfc, UnifaceList uEmploymentData) throws WorkflowException {
		cat.debug("setData(): setting Employment data to :"+uEmploymentData.toString());
		// Assigned before the identifier check, so a failed call still replaces the owner.
		this.owner = wfc;

		// The identifier is mandatory. A list without it is rejected and no details are stored.
		EmploymentID = uEmploymentData.getItemID("identifier");
		if (EmploymentID == null) {
			throw new WorkflowException("Missing Employment ID");
		}
		// Note: The Employment list function has to setfield('identifier')
		if (uEmploymentData.length() > 1) {
			uObjectDetails = uEmploymentData;
			objectDetails = uObjectDetails.extractAsLowerCaseMap();
			// Guarantees a non-null map once details were present, even if extraction returns
			// null.
			if (objectDetails == null)
				objectDetails = new HashMap(); 
		}
    }


    
    public static ReversibleComparator getComparator(FieldDefinition fieldDefinition) {
        return EntityDefinition.getComparator(fieldDefinition);
    }

    /**
     * Method <code>compareTo</code> compares the receiver to another Employment object.
     *
     * @param o Object , the other Employment object to compare the receiver with.
     * @return int , a negative, zero or positive integer, depending on wether the receiver
     * is less than, equal to or greater than the argument <code>o</code>.
     * @exception ClassCastException , if the argument <code>o</code> isn't a Employment.
     */
    public int compareTo(Object o) {
        // Non-Employment arguments go to the generic compare. Its ClassCastException is rethrown
        // without message or cause.
        if (!Employment.class.isInstance(o)) {
            try {
                return compare(this, o);
            } catch ( ClassCastException ex ) {
                throw new ClassCastException();
            }
        } else {
            // Walks NAME then ID and returns the first non-zero result.
            for (int i=0; i<defaultSortOrder.length; i++) {
                int cmp = defaultSortOrder[i].compare(this, o);
                if (cmp != 0) return cmp;
            }
            return 0;
        }
    }

    // Getters for the extra Employment fields
	/**
	 * Gets the hierarchyType of this Employment
	 */   
	public String getHierarchyType() throws WorkflowException {
	     // The field is declared as String.class, so this cast matches the registered type.
	     return (java.lang.String) getField(HIERARCHY_TYPE);
	}

	/**
	 * Gets the unitID of this Employment
	 */   
	public String getUnitID() throws WorkflowException {
	     return (java.lang.String) getField(UNIT_ID);
	}

	/**
	 * Gets the unitName of this Employment
	 */   
	public String getUnitName() throws WorkflowException {
	     return (java.lang.String) getField(UNIT_NAME);
	}

	/**
	 * Gets the unitType of this Employment
	 */   
	public String getUnitType() throws WorkflowException {
	     return (java.lang.String) getField(UNIT_TYPE);
	}

	/**
	 * Gets the roleID of this Employment
	 */   
	public String getRoleID() throws WorkflowException {
	     return (java.lang.String) getField(ROLE_ID);
	}

	/**
	 * Gets the roleName of this Employment
	 */   
	public String getRoleName() throws WorkflowException {
	     return (java.lang.String) getField(ROLE_NAME);
	}

	/**
	 * Gets the actorID of this Employment
	 */   
	public String getActorID() throws WorkflowException {
	     return (java.lang.String) getField(ACTOR_ID);
	}

	/**
	 * Gets the actorName of this Employment
	 */   
	public String getActorName() throws WorkflowException {
	     return (java.lang.String) getField(ACTOR_NAME);
	}


    
/**
 * Loads a class by name, reporting a missing class as NoClassDefFoundError.
 */
static Class classForName(String className) {
	try {
		// A missing class is turned into an Error, so callers need not catch a checked exception.
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	
}
}
