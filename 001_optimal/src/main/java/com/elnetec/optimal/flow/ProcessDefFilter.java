package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class ProcessDefFilter extends Filter
{
  /** FilterDefinition for the ProcessDefFilter */
  static final FilterDefinition filterDefinition;

  /**
   * Static initializer
   * Defines the filterfields: Description, ID, Name of the ProcessDef entity
   */
  static
  {
    FieldDefinition[] fields = {ActivityDef.DESCRIPTION, EntityDefinition.ID, EntityDefinition.NAME};

    filterDefinition = new FilterDefinition(fields);
  }

  /**
   * Constructor of ProcessDefFilter. A new filter object is initialized with the given
   * parameters.
   *
   * @param field FieldDefinition used for the filter
   * @param operator Operator
   * @param value value parameter for filtering
   */
  public ProcessDefFilter(FieldDefinition field, Operator operator, Object value) throws WorkflowException
  {
    super(filterDefinition);
    super.add(field, operator, value);
  }

  /**
   * Constructor of the ProcessDefFilter
   *
   * @param name String with the name of the filter
   * @param uFilter UnifaceList with the details of the filter
   */
  public ProcessDefFilter(String name, UnifaceList uFilter) throws WorkflowException
  {
    super(filterDefinition, name, uFilter);
  }

  /**
   * Constructor of the ProcessDefFilter
   *
   * @param uFilter UnifaceList with the details of the filter
   */
  public ProcessDefFilter(UnifaceList uFilter) throws WorkflowException
  {
    super(filterDefinition, uFilter);
  }

  /**
   * Constructor of the ProcessDefFilter
   *
   * @param name the name of the filter.
   * @param filter the base filter for this filter.
   */
  public ProcessDefFilter(String name, Filter filter) throws WorkflowException
  {
    super(filterDefinition,  name,  filter);
  }

  /**
   * Constructor of the ProcessDefFilter
   *
   * @param filter the base filter for this filter.
   */
  public ProcessDefFilter(Filter filter) throws WorkflowException
  {
    super(filterDefinition,  filter);
  }

  /**
   * A new ProcessDef filter is created with the given name. The filter is empty.
   *
   * @param name of the filter.
   */
  public ProcessDefFilter(String name) throws WorkflowException
  {
    super(filterDefinition, name);
  }

  /**
   * A new ProcessDef filter is created. The filter is empty.
   */
  public ProcessDefFilter() throws WorkflowException
  {
    super(filterDefinition);
  }
}
