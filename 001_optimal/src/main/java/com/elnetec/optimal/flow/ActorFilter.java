package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class ActorFilter extends Filter {

  static final FilterDefinition filterDefinition;
  static {
    FieldDefinition[] fields = {
      // standard fields
      EntityDefinition.ID,
        EntityDefinition.NAME,
        // actor fields
        Actor.DESCRIPTION,
        Actor.TIME_AVAILABLE,
        Actor.LOCATION
    };
    filterDefinition = new FilterDefinition(fields);
  } // static{}

  /**
   * Creates a new criterion in this ActorFilter.
   */
  public ActorFilter(FieldDefinition field, Operator operator, Object value) throws WorkflowException {
    super(filterDefinition);
    super.add(field, operator, value);
  }

  /**
   * Creates an ActorFilter from a string that was saved on the uniface server with a specific name.
   * 
   * @param name
   *          String with which the filter was saved on the uniface server.
   * @param uFilter
   *          String containing the filter data.
   * @exception WorkflowException
   */
  public ActorFilter(String name, UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, name, uFilter);
  }

  /**
   * Creates an ActorFilter from a string that was returned from the uniface server.
   * 
   * @param uFilter
   *          String that the uniface server returned that is a representation of the filter.
   * @exception WorkflowException
   */
  public ActorFilter(UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, uFilter);
  }

  /**
   * Creates an ActorFilter from another filter that was saved on the uniface server with a specific
   * name.
   * 
   * @param name
   *          String with which the filter was saved on the uniface server.
   * @param filter
   *          ActorFilter containing the filter criteria.
   * @exception WorkflowException
   */
  public ActorFilter(String name, Filter filter) throws WorkflowException {
    super(filterDefinition, name, filter);
  }

  /**
   * Creates an ActorFilter from another filter that was saved on the uniface server.
   * 
   * @param filter
   *          ActorFilter containing the filter criteria.
   * @exception WorkflowException
   */
  public ActorFilter(Filter filter) throws WorkflowException {
    super(filterDefinition, filter);
  }

  /**
   * Creates an empty ActorFilter with an associated name. The name is used when saving the filter
   * to the uniface server.
   * 
   * @param name
   *          String associated with this filter.
   * @exception WorkflowException
   */
  public ActorFilter(String name) throws WorkflowException {
    super(filterDefinition, name);
  }

  /**
   * Creates an empty ActorFilter.
   * 
   * @exception WorkflowException
   */
  public ActorFilter() throws WorkflowException {
    super(filterDefinition);
  }
} // ActorFilter
