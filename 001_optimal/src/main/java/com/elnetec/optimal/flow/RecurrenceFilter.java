/*
 * Builds filters over recurrence entries: every constructor hands the Filter superclass one shared
 * FilterDefinition, built once when the class loads from a single field,
 * Recurrence.SCHEDULED_TIME, and then optionally a name, a UnifaceList or another Filter to start
 * from.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/** A Recurrence filter is used to specify criteria which identify entities in a recurrence list.
 *
 */
public class RecurrenceFilter extends Filter {
 
  static final FilterDefinition filterDefinition;

  static {
    FieldDefinition[] fields = {
        Recurrence.SCHEDULED_TIME
      };
    // The static block runs before any constructor, so the definition is ready and all instances
    // share the same object.
    filterDefinition = new FilterDefinition(fields);
  }

  /** Add a filter criterion.
   *
   * @see com.elnetec.optimal.flow.Filter#add(FieldDefinition,com.elnetec.optimal.flow.Operator,Object)
   */
  public RecurrenceFilter(FieldDefinition field, Operator operator, Object value) 
        throws WorkflowException {
      super(filterDefinition);
      // The criterion can only be added after super has installed the definition, because Java
      // requires the superclass constructor to run first.
      super.add(field, operator, value);
  }

  public RecurrenceFilter(String name, UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, name, uFilter);
  }

  public RecurrenceFilter(UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, uFilter);
  }

  public RecurrenceFilter(String name, Filter filter) throws WorkflowException {
    super(filterDefinition, name, filter);
  }

  public RecurrenceFilter(Filter filter) throws WorkflowException {
    super(filterDefinition, filter);
  }

  public RecurrenceFilter(String name) throws WorkflowException {
    super(filterDefinition, name);
  }

  public RecurrenceFilter() throws WorkflowException {
    super(filterDefinition);
  }

}
