package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/**
* Workflow utility class
*/
public class Package extends EntityDefinition {

	//********************************************************************************************************************
	//                                                  STATIC VARIABLES                                                 *
	//	***************************************************************************************************************

	private static Category cat = Category.getInstance(Package.class.getName());

	private static final String entityName="Package";

	private static final Comparator[] defaultSortOrder;

	//**********************************************************************************************************************
	//	                                                  MEMBER VARIABLES													*
	//	*************************************************************************************************************

	private String packageID;
	private WorkflowConnector owner;

	//**********************************************************************************************************************
	//	                                                  FIELD DEFINITIONS													*
	//	*************************************************************************************************************

	public static final FieldDefinition STATE					= new FieldDefinition(Package.class, "state", 				Token.class);
	public static final FieldDefinition VERSION					= new FieldDefinition(Package.class, "version", 				String.class);
	public static final FieldDefinition DESCRIPTION				= new FieldDefinition(Package.class, "description",			String.class);
	public static final FieldDefinition COMMENT                 = new FieldDefinition(Package.class, "comments",		        String.class);
	public static final FieldDefinition INCLUDEDPACKAGES		= new FieldDefinition(Package.class, "includedpackages",			String.class);
	public static final FieldDefinition ISVERSIONED				= new FieldDefinition(Package.class, "isversioned",				Boolean.class);
	public static final FieldDefinition ISTOPPACKAGE			= new FieldDefinition(Package.class, "istoppackage",				Boolean.class);
    public static final FieldDefinition OWNER_ID				= new FieldDefinition(Package.class, "owneridentifier",			String.class);
    public static final FieldDefinition RELEASE_ID				= new FieldDefinition(Package.class, "toppackageidentifier",			String.class);

	//**********************************************************************************************************************
	//	                                                  CLASS INITIALIZATION												*
	//	*************************************************************************************************************
	static {
		try {

			cat.debug("Static code block of class Package");

			// Packages order by name first, and the ID only breaks ties between equal names;
			// compareTo walks this array in that order.
			defaultSortOrder=new Comparator[] {
				EntityDefinition.getComparator(NAME),
				EntityDefinition.getComparator(ID)
			};

     		// Maps the entity name "Package" to this class, then registers the fields it reads.
     		// This runs once, when the class is first loaded.
     		EntityDefinition.registerSubClass(entityName,Package.class);
            EntityDefinition.register(COMMENT);
            EntityDefinition.register(DESCRIPTION);
			EntityDefinition.register(ID);
			EntityDefinition.register(ISVERSIONED);
            EntityDefinition.register(ISTOPPACKAGE);
     		EntityDefinition.register(NAME);
			EntityDefinition.register(OWNER_ID);
            EntityDefinition.register(RELEASE_ID);
			EntityDefinition.register(STATE);
			EntityDefinition.register(VERSION);
		}
		catch (Exception exc) {
			// Any failure here is rethrown, so class initialisation fails and later uses of
			// Package throw NoClassDefFoundError instead of running with no sort order. The stack
			// trace is only written to the debug log.
			cat.error("Exception in static block");
			cat.debug(exc.getClass().getName());
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			pw.flush();
			String s = sw.toString();
			cat.debug(exc.getMessage()+"\n"+s);
			// Only the text of the original exception is carried over, not the exception itself.
			RuntimeException e = new RuntimeException(exc.toString());
			throw e;
		}
	}

	//**********************************************************************************************************************
	//	                                                  CONSTRUCTOR CODE													*
	//	*************************************************************************************************************

	/**
	 * Creates an empty Package instance
	 */
	protected Package()
        throws WorkflowException
	{
		super();
        // Stays null until setData receives a definition with more than one item.
        this.objectDetails=null;
		super.setEntityName(entityName);
	}

	/**
	 * Creates a Package instance from the specified WorkflowConnector instance and package definition.
	 *
	 * @param owner		the WorkflowConnector instance
	 * @param uPackage	the UnifaceList instance containing the definition of the package
	 */
	protected Package(WorkflowConnector owner, UnifaceList uPackage)
			throws WorkflowException
		{
			this();
			this.setData(owner, uPackage);
		}

	void setData(WorkflowConnector owner, UnifaceList uPackageData)
	throws WorkflowException
	{
		cat.debug("setData(): "+uPackageData);
		this.owner = owner;

		this.packageID = uPackageData.getItemID("identifier");
		// A null or empty identifier is rejected before owner details are stored. The owner has
		// already been assigned at that point.
		if (packageID == null || packageID.equals("")) {
			throw new WorkflowException("Missing package ID");
		}
		else {
			// Details are stored only when the list holds more than one item. A one-item list
			// leaves objectDetails as it was, which is null after the no-argument constructor.
			if (uPackageData.length() > 1) {
				super.uObjectDetails = uPackageData;
				// Keys are lower-cased so that lookups by the lower-case names in the field
				// definitions above find them.
				super.objectDetails = super.uObjectDetails.extractAsLowerCaseMap();
				// Guarantees a non-null map once details are present, so field lookups see an
				// empty map rather than null.
				if(this.objectDetails == null) {
					this.objectDetails = new HashMap();
				}
			}

		}
	}

	/**
	 * Creates a Package instance from the specified WorkflowConnector instance and Uniface package string.
	 *
	 * @param owner		the WorkflowConnector instance
	 * @param uPackage the UNIFACE package definition
	 */
	protected Package(WorkflowConnector owner, String uPackage)
        throws WorkflowException
	{
		this(owner, new UnifaceList(uPackage));
	}

	/**
	 * Creates a Package instance using the specified Uniface package definition
	 *
	 * @param uPackage the UNIFACE package definition
	 */
	protected Package(UnifaceList uPackage)
        throws WorkflowException
	{
		// Builds the package with no connector, so owner stays null.
		this((WorkflowConnector) null, uPackage);
	}

	/**
	 * Creates a Package instance using the specified Uniface package definition
	 *
	 * @param uPackage the UNIFACE package definition
	 */
	protected Package(String uPackage)
        throws WorkflowException
	{
		this(new UnifaceList(uPackage));
	}

	//**********************************************************************************************************************
	//	                                                  IMPLEMENTATION OF INTERFACE Comparable							*
	//	*************************************************************************************************************

	public int compareTo(Object obj)
	{
		// Objects that are not Packages go to the inherited compare. A ClassCastException from it
		// is rethrown without its message.
		if (!(Package.class.isInstance(obj))) {

			try {
				return compare(this,obj);
			}
			catch (ClassCastException ex) {
				throw new ClassCastException();
			}

		}
		else {

			int cmp;
			for (int i = 0; i < defaultSortOrder.length; i++) {
				// Returns the first non-zero result, so a different name decides before the ID is
				// looked at. It returns 0 only when both name and ID match.
				if ((cmp = defaultSortOrder[i].compare(this,obj)) != 0) {
					return cmp;
				}
			}

			return 0;

		}
	}

	//**********************************************************************************************************************
	//	                                                  METHODS															*
	//	*************************************************************************************************************

	public String getComments()
        throws WorkflowException
	{
		return (String) super.getField(COMMENT);
	}
	/**
	 * @return the uniface text description of this package
	 * @throws WorkflowException
	 */
	public String getDescription()
        throws WorkflowException
	 {
	     return (String) super.getField(DESCRIPTION);
	 }

    /**
    * Gets the packages included in this Package.
    *
    * @return Set        the set of included packages
    * @throws WorkflowException
    */
    public Set getIncludedPackages()
        throws WorkflowException
    {
        // The field holds the included packages as a single Uniface list string, and it is parsed
        // again on every call.
        UnifaceList uList = new UnifaceList((String)super.getField(INCLUDEDPACKAGES));
        Set set = uList.extractAsSet();
        return set;
    }

	/**
	 * @return boolean denoting if this package is a top package
	 * @throws WorkflowException
	 */
	public boolean getIsTopPackage()
        throws WorkflowException
	 {
	     // If getField returns null for this field, unboxing throws NullPointerException.
	     return ((Boolean) super.getField(ISTOPPACKAGE)).booleanValue();
	 }

	/**
	 * @return boolean denoting if this package is versioned
	 * @throws WorkflowException
	 */
	public boolean getIsVersioned()
        throws WorkflowException
	 {
	     // If getField returns null for this field, unboxing throws NullPointerException.
	     return ((Boolean) super.getField(ISVERSIONED)).booleanValue();
	 }

	/**
	 * @return unique owner identifier of this package
	 * @throws WorkflowException
	 */
	public String getOwnerID()
        throws WorkflowException
	 {
	     return (String) super.getField(OWNER_ID);
	 }

	/**
	 * @return unique release identifier of this package
	 * @throws WorkflowException
	 */
	public String getReleaseID()
        throws WorkflowException
	 {
	     return (String) super.getField(RELEASE_ID);
	 }

	/**
	 * Gets the state token for this Package.
	 *
	 * @return Token        a Token denoting the state of the Package
	 * @throws WorkflowException
	 */
	public Token getState()
        throws WorkflowException
	 {
	     return (Token) super.getField(STATE);
	 }

    /**
    * @return the uniface text version of this package
    * @throws WorkflowException
    */
    public String getVersion()
        throws WorkflowException
     {
         return (String) super.getField(VERSION);
     }
}
