package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/** A Unit (or Organization Unit) in the workflow engine. */
public class Unit extends EntityDefinition {
    
	private static Category cat = Category.getInstance(Unit.class.getName());
	private String unitID;
    private WorkflowConnector owner;
//Use this entity name Strictly in all methods related to this Entity Definition
    private static final String entityName = "OrganizationUnit";

	// Fieldsdefinitions of the unit entity; see EntityDefinition.register and onwards  
	/** Get the set of actors in this Unit. */
	public static final FieldDefinition ACTORS = new FieldDefinition(Unit.class, "actors", String.class);
	/** Get the comments associated with this Unit. */
	public static final FieldDefinition COMMENT = new FieldDefinition(Unit.class, "comments", String.class);
	/** Get the description of this Unit. */
	public static final FieldDefinition DESCRIPTION = new FieldDefinition(Unit.class, "description", String.class);
	/**
	 * The stored field name differs from the constant: the owner ID is read from
	 * "owneridentifier".
	 */
	public static final FieldDefinition OWNER_ID = new FieldDefinition(Unit.class, "owneridentifier", String.class);
	/**
	 * The release ID is stored under "toppackageidentifier".
	 */
	public static final FieldDefinition RELEASE_ID = new FieldDefinition(Unit.class, "toppackageidentifier", String.class);
	/** Get the set of roles assigned to this Unit. */
	public static final FieldDefinition ROLES = new FieldDefinition(Unit.class, "roles", String.class);
	public static final FieldDefinition UNIT_TYPE = new FieldDefinition(Unit.class, "unittype", Token.class);
	
	private static final Comparator[] defaultSortOrder;

	static {
		try {
			cat.debug("Static code block of class Unit");
			// Units sort by name first, then by ID when names are equal; compareTo walks this
			// array in order.
			defaultSortOrder = new Comparator[] {
				getComparator(NAME),
				getComparator(ID)};
			// Maps the entity name "OrganizationUnit" to this class; the same name is set on every
			// instance in the constructor.
			registerSubClass(entityName, Unit.class);
			//Register all the fields of this Entity
			register(ACTORS);
			register(COMMENT);
			register(DESCRIPTION);
			// ID and NAME are not declared in this class but must be registered here like the
			// local fields.
			register(ID);
			register(NAME);
			register(OWNER_ID);
			register(RELEASE_ID);
			register(ROLES);
			register(UNIT_TYPE);
		} catch (Exception exc) {
			cat.error("Exception in static block");
			cat.debug(exc.getClass().getName());
			StringWriter stackTraceStringWriter = new StringWriter();
			PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
			exc.printStackTrace(stackTracePrintWriter);	
			stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();	
			cat.debug(exc.getMessage() + "\n" + stackTrace);
			// Any failure makes class initialization fail. Only the exception's text is carried;
			// the full trace goes to the debug log first.
			RuntimeException e = new RuntimeException(exc.toString());
			throw e;
		}
	}
	

	/** Create an empty Unit without details. */
	protected Unit() throws WorkflowException {
		// Details stay null until setData receives a record with more than the identifier.
		this.objectDetails = null;
		this.setEntityName(entityName);
	}
	
	/** Construct a new Unit from the given UnifaceList data record. 
	 * @param wfc workflow connector to UNIFACE
	 * @throws WorkflowException error retrieving unit data */	
	protected Unit(WorkflowConnector wfc, UnifaceList uUnit) throws WorkflowException {
		this();
		setData(wfc, uUnit);
	}
	
	/** Construct a new Unit from the given UNIFACE data stream. 
	 * @param wfc workflow connector to UNIFACE
	 * @throws WorkflowException error retrieving unit data */	
	protected Unit(WorkflowConnector wfc, String uUnit) throws WorkflowException {
		this(wfc, new UnifaceList(uUnit));
	}
	
	/** Set the unit's data from the given UNIFACE list.
	 * @param wfc workflow connector to UNIFACE */	
	@SuppressWarnings("deprecation")
	protected void setData(WorkflowConnector wfc, UnifaceList uUnitData) throws WorkflowException {
		cat.debug("setData(): setting unit data to :" + uUnitData.toString());
		owner = wfc;
		unitID = uUnitData.getItemID("identifier");
		// A record without "identifier" is rejected before any details are taken over.
		if (unitID == null) {
			throw new WorkflowException("Missing unit ID");
		} else {
		    // populate the uObjectDetails and objectDetails with unit details
			if (uUnitData.length() > 1) {
				// if there are more fields available in the UnifaceList than identifier only then use it
				uObjectDetails = uUnitData;
				objectDetails = uObjectDetails.extractAsLowerCaseMap();
				// An empty map stands in for a null extraction, so field lookups find no key
				// instead of a null map. Keys are lower-case, matching the field names above.
				if (objectDetails == null) {
					objectDetails = new HashMap();
				}
			}
		}
	}
	
	public static ReversibleComparator getComparator(FieldDefinition fieldDefinition) {
		return EntityDefinition.getComparator(fieldDefinition);
	}
	
	/** Compare to the given unit. First by name, then by ID.
	 * @param o unit to compare to this object. 
	 * @return positive if greater than, zero if equal to, negative if less than. 
	 * @see java.lang.Comparable#compareTo(java.lang.Object) */
	public int compareTo(Object o) {
		// Arguments that are not Units go to the generic compare; a ClassCastException from it is
		// rethrown as a new one without a message.
		if (!Unit.class.isInstance(o)) {
			try {
				return compare(this, o);
			} catch (ClassCastException ex) {
				throw new ClassCastException();
			}
		} else {
			for (int i = 0; i < defaultSortOrder.length; i++) {
				// The first non-zero comparator decides. Two units with equal names are ordered by
				// ID.
				int cmp = defaultSortOrder[i].compare(this, o);
				if (cmp != 0) {
					return cmp;
				}
			}
			return 0;
		}
	}


	// ---------------------------------------------------------------------
	// Getters section.

	/** Get the set of actors in this Unit. 
	 * @return set of actors in the unit. */
	@SuppressWarnings("unchecked")
	public Set getActors() throws WorkflowException {
		// Actors are stored as one UNIFACE list string and parsed into a set on each call.
		UnifaceList uList = new UnifaceList((String)getField(ACTORS));
		Set set = uList.extractAsSet();
		return set;
	}
	
	/** Get the comments assigned to this unit. 
	 * @return the comments.  */ 
	public String getComments() throws WorkflowException {
		return (String)getField(COMMENT);
	}
	
	/** Get the description assigned to this unit. 
	 * @return the description.  */ 
	public String getDescription() throws WorkflowException {
		return (String)getField(DESCRIPTION);
	}
	
	/** Get the optional Owner ID of this unit. 
	 * @return owner ID of the organization unit, **optional**. */
	public String getOwnerID() throws WorkflowException {
		return (String)getField(OWNER_ID);
	}
	
	/** Get the release (top package) ID of this unit. 
	 * @return release ID of the organization unit. */
	public String getReleaseID() throws WorkflowException {
		return (String)getField(RELEASE_ID);
	}
	
	/** Get the roles currently assigned to this unit. 
	 * @return the set of roles assigned to this unit. */
	@SuppressWarnings("unchecked")
	public Set getRoles() throws WorkflowException {
		// Roles are stored as one UNIFACE list string, parsed like actors.
		UnifaceList uList = new UnifaceList((String)getField(ROLES));
		Set set = uList.extractAsSet();
		return set;
	}
	
	/** Get the unit type id. 
	 * @return the unit type ID. */
	public Token getUnitType() throws WorkflowException {
		return (Token)getField(UNIT_TYPE);
	}

}
