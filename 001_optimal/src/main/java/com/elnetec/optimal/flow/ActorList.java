package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.List;

/**
 * Actor as a list object. Basically, this object is a list of all existing actors, but
 * with different rules for instantiation. The Actor object can only be obtained by
 * asking ActorList.
 * 
 */
public class ActorList extends EntityFilterListDefinition {

  private String actorID;
  private static final String entityName = "ActorList";

  private IUWActorList02 actorList;

  private static Category cat = Category.getInstance(ActorList.class.getName());

  static {
    EntityDefinition.registerSubClass("Actor", Actor.class);
  } // static{}

  public ActorList(WorkflowConnector wfc) throws WorkflowException {
		cat.debug("ActorList()");

    owner = wfc;
    actorList = getUNIFACEActorList();
    super.setStub(actorList);
  } // constructor

  /**
   * Gets an actor from this list by looking for an actor with the given name.
   * 
   * @param name
   *          String holding the name of the actor.
   * @return Actor the first actor found with the given name.
   * @throws WorkflowException
   *           if no actor with the given name exists.
   */
  public Actor getActorFromName(String name) throws WorkflowException {
    Actor actor = null;
    ActorFilter actorFilter = new ActorFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, name);
    setFilter(actorFilter);
    List actors = getTop();
    if (actors.size() == 0) {
      throw new WorkflowException("No actor found with name: " + name);
    } else {
      actor = (Actor) actors.get(0);
    }
    return actor;
  } // getActor

  /**
   * Returns the filter associated with this list.
   * 
   * @return ActorFilter representing the filter on this list object
   * @exception WorkflowException
   */
  public ActorFilter getFilter() throws WorkflowException {
    ActorFilter result = (ActorFilter) getFilterFromStub();
    return result;
  }

  /**
   * Sets the filter for this list.
   * 
   * @param filter
   *          Filter
   * @exception WorkflowException
   */
  public void setFilter(ActorFilter filter) throws WorkflowException {
    super.setFilter(filter);
  }

  /**
   * Getter for the entity name of this list
   * 
   * @return String holding the entity name
   */
  public static String getEntityName() {
    return entityName;
  }

  /**
   * Gets a Filter object of the correct type. This is an abstract method that <u>must </u> be
   * implemented in the concrete classes that inherit this class.
   * 
   * @return Filter object
   * @exception WorkflowException
   */
  protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
    Filter result = new ActorFilter(uFilter);
    return result;
  }

  /**
   * Gets the UNIFACE Actor list object
   */
  private IUWActorList02 getUNIFACEActorList() throws WorkflowException {
    String connectionCfg = owner.connectionCfg;
    if (connectionCfg.toLowerCase().startsWith("corba")) {
      actorList = new UWActorList02Corba(owner);
    } else if (connectionCfg.toLowerCase().startsWith("unet")) {
      actorList = new UWActorList02UNet(owner);
    } else {
      throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
    }
    return actorList;
  }

}
