package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Actortask as a list object. Basically, this object is a list of all existing actortaskes, but
 * with different rules for instantiation. The ActorTask object can be obtained by asking
 * ActorTaskList and it always requires a itemid of an actortask object.
 */
public class ActorTaskList extends EntityFilterListDefinition {
  private IUWActorAsnList02 actorTaskList;

  private static Category cat = Category.getInstance(ActorTaskList.class.getName());

  public ActorTaskList(WorkflowConnector wfc) throws WorkflowException {
		cat.debug("ActorTaskList()");

    owner = wfc;
    actorTaskList = getUNIFACEActorTaskList();
    super.setStub(actorTaskList);
  } // constructor

  /**
   * Returns the filter associated with this list.
   * 
   * @return ActorTaskFilter representing the filter on this list object
   * @exception WorkflowException
   */
  public ActorTaskFilter getFilter() throws WorkflowException {
    ActorTaskFilter result = (ActorTaskFilter) getFilterFromStub();
    return result;
  }

  /**
   * Sets the filter for this list.
   * 
   * @param filter
   *          Filter
   * @exception WorkflowException
   */
  public void setFilter(ActorTaskFilter filter) throws WorkflowException {
    super.setFilter(filter);
  }

  /**
   * Set the identifier (actor id) of the actortask.
   * 
   * @param actorID
   *          String with the identifier
   * @throws WorkflowException
   */
  public void setIdentifier(String actorID) throws WorkflowException {
    IUWActorAsnList02 uStub = (IUWActorAsnList02) getStub();
    uStub.setIdentifier(actorID);
  }

  /**
   * Gets a Filter object of the correct type. This is an abstract method that <u>must </u> be
   * implemented in the concrete classes that inherit this class.
   * 
   * @return Filter object
   * @exception WorkflowException
   */
  protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
    Filter result = new ActorTaskFilter(uFilter);
    return result;
  }

  /**
   * Gets the UNIFACE actor task list object
   */
  private IUWActorAsnList02 getUNIFACEActorTaskList() throws WorkflowException {
    String connectionCfg = owner.connectionCfg;
    IUWActorAsnList02 actorTaskList;
    if (connectionCfg.toLowerCase().startsWith("corba")) {
      actorTaskList = new UWActorAsnList02Corba(owner);
    } else if (connectionCfg.toLowerCase().startsWith("unet")) {
      actorTaskList = new UWActorAsnList02UNet(owner);
    } else {
      throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
    }
    return actorTaskList;
  }

  static {
    EntityDefinition.registerSubClass("Task", Task.class);
  }
}
