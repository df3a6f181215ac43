package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * <code>RoleList</code> is used to retrieve a list of
 * <code>Role</code> objects, based on some selection criterion. The
 * criterion is provided by assigning a <code>RoleFilter</code>
 * to this object. A reference to the <code>RoleFilter</code> can be
 * obtained by executing the <code>getFilter()</code> method.
 * 
 * @see Role
 * @see RoleFilter
 *
 */
public class RoleList extends EntityFilterListDefinition {
  private String unitID;
  private static final String entityName = "RoleList";
  private IUWFilterList02 RoleList;
  private static Category cat = Category.getInstance(RoleList.class.getName());

  static {
    // Runs once when the class loads, mapping the entity name "Role" to Role.class in
    // EntityDefinition.
    EntityDefinition.registerSubClass("Role", Role.class);
  }

  /**
   * Constructor for this class.
   * 
   * @param owner The <code>WorkflowConnector</code> it is associated with.
   * @throws WorkflowException
   */
  public RoleList(WorkflowConnector owner) throws WorkflowException {
  	cat.debug("RoleList()");
    this.owner = owner;
    // owner must be assigned first, because getUNIFACERoleList reads owner.connectionCfg to choose
    // the stub.
    this.RoleList = getUNIFACERoleList();
    this.setStub(this.RoleList);
  }

  /**
   * Retrieves a reference to the active <code>RoleFilter</code> of this class.
   */
  public RoleFilter getFilter() throws WorkflowException {
    RoleFilter filter = (RoleFilter) this.getFilterFromStub();
    return filter;
  }

  /**
   * Assigns a new value to this <code>RoleList</code>'s active <code>RoleFilter</code>.
   * 
   * @param filter New filter to assign to this object.
   * @throws WorkflowException
   */
  public void setFilter(RoleFilter filter) throws WorkflowException {
    super.setFilter(filter);
  }

  /**
   * Returns the name of this entity.
   */
  public static String getEntityName() {
    return entityName;
  }

  protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
    Filter filter = new RoleFilter(uFilter);
    return filter;
  }

  private IUWFilterList02 getUNIFACERoleList () throws WorkflowException {
    
    // A null connectionCfg fails here with NullPointerException, not WorkflowException.
    String workflowConn = this.owner.connectionCfg;
    
    // The prefix test ignores case, so "UNET..." and "unet..." both select the UNet stub. Every
    // other value, including "corba", throws, so the constructor never completes without a stub.
    if (workflowConn.toLowerCase().startsWith("corba") )   {
      // CORBA: no stub is created here
      throw new WorkflowException("Connection configuration is not supported: "+workflowConn);
    } else if (workflowConn.toLowerCase().startsWith("unet")) {
      this.RoleList = new UWRoleList02UNet (owner);
    } else {
      throw new WorkflowException("Connection configuration is wrong: "+workflowConn);
    }   
    return this.RoleList;
  }    
 
}
