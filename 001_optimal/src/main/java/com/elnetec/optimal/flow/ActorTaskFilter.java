package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class ActorTaskFilter extends Filter {

  static final FilterDefinition filterDefinition;
  static {
    // This only works if all the fields are defined in applicable classes (particularly 'Activity')
    // before this section
    FieldDefinition[] fields = {
      // activity fields
      Task.ALERT_TIME,
        Activity.CREATION_TIME,
        Task.DUE_TIME,
        Activity.END_TIME,
        // standard fields
        EntityDefinition.ID,
        EntityDefinition.NAME,
        Activity.START_TIME,
        Activity.STATE
    };
    filterDefinition = new FilterDefinition(fields);
  } // static{}

  /**
   * Creates a new criterion in this ActorTaskFilter.
   */
  public ActorTaskFilter(FieldDefinition field, Operator operator, Object value) throws WorkflowException {
    super(filterDefinition);
    super.add(field, operator, value);
  }

  /**
   * Creates an ActorTaskFilter from a string that was saved on the uniface server with a specific name.
   * 
   * @param name
   *          String with which the filter was saved on the uniface server.
   * @param uFilter
   *          String containing the filter data.
   * @exception WorkflowException
   */
  public ActorTaskFilter(String name, UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, name, uFilter);
  }

  /**
   * Creates an ActorTaskFilter from a string that was returned from the uniface server.
   * 
   * @param uFilter
   *          String that the uniface server returned that is a representation of the filter.
   * @exception WorkflowException
   */
  public ActorTaskFilter(UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, uFilter);
  }

  /**
   * Creates an ActorTaskFilter from another filter that was saved on the uniface server with a specific
   * name.
   * 
   * @param name
   *          String with which the filter was saved on the uniface server.
   * @param filter
   *          ActorTaskFilter containing the filter criteria.
   * @exception WorkflowException
   */
  public ActorTaskFilter(String name, Filter filter) throws WorkflowException {
    super(filterDefinition, name, filter);
  }

  /**
   * Creates an ActorTaskFilter from another filter that was saved on the uniface server.
   * 
   * @param filter
   *          ActorTaskFilter containing the filter criteria.
   * @exception WorkflowException
   */
  public ActorTaskFilter(Filter filter) throws WorkflowException {
    super(filterDefinition, filter);
  }

  /**
   * Creates an empty ActorTaskFilter with an associated name. The name is used when saving the filter
   * to the uniface server.
   * 
   * @param name
   *          String associated with this filter.
   * @exception WorkflowException
   */
  public ActorTaskFilter(String name) throws WorkflowException {
    super(filterDefinition, name);
  }

  /**
   * Creates an empty ActorTaskFilter.
   * 
   * @exception WorkflowException
   */
  public ActorTaskFilter() throws WorkflowException {
    super(filterDefinition);
  }

} // ActorTaskFilter
