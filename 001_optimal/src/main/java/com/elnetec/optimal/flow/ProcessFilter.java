package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class ProcessFilter extends Filter
{
  /** FilterDefinition for the ProcessFilter */
  static final FilterDefinition filterDefinition;

  /**
   * Static initializer
   * Defines the filterfields of the Process entity
   */
  static
  {
    FieldDefinition[] fields = {Activity.CREATION_TIME, Activity.END_TIME, EntityDefinition.ID, EntityDefinition.NAME, Activity.PROCESS_ID,
  Process.PROCESSDEF_ID, Activity.RELEASE_ID, Activity.START_TIME, Activity.STATE, Process.VAR1, Process.VAR2, Process.VAR3};

    filterDefinition = new FilterDefinition(fields);
  }

  /**
   * Constructor of ProcessFilter. A new filter object is initialized with the given
   * parameters.
   *
   * @param field FieldDefinition used for the filter
   * @param operator Operator
   * @param value value parameter for filtering
   */
  public ProcessFilter(FieldDefinition field, Operator operator, Object value) throws WorkflowException
  {
    super(filterDefinition);
    super.add(field, operator, value);
  }

  /**
   * Constructor of the ProcessFilter
   *
   * @param name String with the name of the filter
   * @param uFilter UnifaceList with the details of the filter
   */
  public ProcessFilter(String name, UnifaceList uFilter) throws WorkflowException
  {
    super(filterDefinition, name, uFilter);
  }

  /**
   * Constructor of the ProcessFilter
   *
   * @param uFilter UnifaceList with the details of the filter
   */
  public ProcessFilter(UnifaceList uFilter) throws WorkflowException
  {
    super(filterDefinition, uFilter);
  }

  /**
   * Constructor of the ProcessFilter
   *
   * @param name the name of the filter.
   * @param filter the base filter for this filter.
   */
  public ProcessFilter(String name, Filter filter) throws WorkflowException
  {
    super(filterDefinition, name, filter);
  }

  /**
   * Constructor of the ProcessFilter
   *
   * @param filter the base filter for this filter.
   */
  public ProcessFilter(Filter filter) throws WorkflowException
  {
    super(filterDefinition, filter);
  }

  /**
   * A new Process filter is created with the given name. The filter is empty.
   *
   * @param name of the filter.
   */
  public ProcessFilter(String name) throws WorkflowException
  {
    super(filterDefinition, name);
  }

  /**
   * A new Process filter is created. The filter is empty.
   */
  public ProcessFilter() throws WorkflowException
  {
    super(filterDefinition);
  }
}
