/*
 * Connects a workflow owner to a package-contents stub and registers five entity names with their
 * classes. The static block runs first and maps "Actor", "Package", "ProcessDef",
 * "OrganizationUnit" and "Role" to their classes, loading each by name through loadClass. The
 * constructor takes the owner's connection string, builds a CORBA or UNet stub from its prefix,
 * and hands that stub to the parent list through setStub. Filtering is not supported: both
 * getFilter variants return null.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Workflow utility class
 */
public class PackageContents extends EntityListDefinition {

	/**
	 * Each field caches the class it was loaded into, so each ternary below calls loadClass only
	 * while its field is still null.
	 */
	static Class actorClass, packageClass, processDefClass, unitClass, roleClass;

    private static Category cat = Category.getInstance(PackageContents.class.getName());

    static  {
        // If a class is missing, loadClass throws NoClassDefFoundError, so this class fails to
        // initialize rather than registering a partial set.
        EntityDefinition.registerSubClass("Actor", 				PackageContents.actorClass == null ? PackageContents.actorClass = loadClass("com.elnetec.optimal.flow.Actor") 		: PackageContents.actorClass);
        EntityDefinition.registerSubClass("Package", 			PackageContents.packageClass == null ? PackageContents.packageClass = loadClass("com.elnetec.optimal.flow.Package") 	: PackageContents.packageClass);
        EntityDefinition.registerSubClass("ProcessDef", 		PackageContents.processDefClass == null ? PackageContents.processDefClass = loadClass("com.elnetec.optimal.flow.ProcessDef") 	: PackageContents.processDefClass);
        EntityDefinition.registerSubClass("OrganizationUnit",	PackageContents.unitClass == null ? PackageContents.unitClass = loadClass("com.elnetec.optimal.flow.Unit") 			: PackageContents.unitClass);
        EntityDefinition.registerSubClass("Role", 				PackageContents.roleClass == null ? PackageContents.roleClass = loadClass("com.elnetec.optimal.flow.Role") 			: PackageContents.roleClass);
    }

	private static final String entityName="PackageContents";

    private IUWPackage02 packageContents;

    //**********************************************************************************************************************
	//	                                                         CONSTRUCTOR CODE                                                              *
	//	*************************************************************************************************************

    public PackageContents(WorkflowConnector owner)
        throws WorkflowException
    {
        cat.debug("PackageContents()");
        // The owner has to be stored before the stub lookup, because getUNIFACEPackageContents
        // reads owner.connectionCfg; a null owner raises NullPointerException there.
        this.owner=owner;
        this.packageContents = getUNIFACEPackageContents();
        super.setStub(this.packageContents);
    }

    public Filter getFilter()
		throws WorkflowException
	{
        cat.debug("Filter not supported by PackageContents");
		// Callers get null, not an empty filter, so they must check for it.
		return null;
	}

	public static String getEntityName() {
		return entityName;
	}

    protected Filter getFilter(UnifaceList uFilter)
        throws WorkflowException
    {
        cat.debug("Filter not supported by PackageContents");
        return null;
    }

    /**
    * This sets the identifier
    *
    * @param identifier		the identifier
    * @throws WorkflowException
    */
    public void setIdentifier(String identifier)
        throws WorkflowException
    {
        // Builds the stub again if the field is null, so the identifier always has a stub to go
        // to.
        if (this.packageContents == null) {
            this.packageContents = getUNIFACEPackageContents();
        }
        packageContents.setIdentifier(identifier);
    }

    //*************************************************************************************************************************
//                                                      METHODS                                                  *
///    ************************************************************************************
    private IUWPackage02 getUNIFACEPackageContents()
        throws WorkflowException
    {
        // Only the case-insensitive prefix counts: "CORBA:host" becomes "corba:host" and picks the
        // CORBA stub. Any other prefix, including an empty string, throws WorkflowException.
        String connectionCfg = owner.connectionCfg;
        if (connectionCfg.toLowerCase().startsWith("corba")) {
            // Besides returning the stub, this stores it in the packageContents field.
            this.packageContents = new UWPackage02Corba(owner);
        }
        else if (connectionCfg.toLowerCase().startsWith("unet")) {
            this.packageContents = new UWPackage02UNet(owner);
        }
        else {
            throw new WorkflowException("Connection configuration is wrong: "+connectionCfg);
        }
        return packageContents;
    }

/*  ********************************************   CLASS LOADER CODE ********************************* */

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so it can be raised from the static
            // initializer.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
/*  ********************************************   CLASS LOADER CODE ********************************* */
}
