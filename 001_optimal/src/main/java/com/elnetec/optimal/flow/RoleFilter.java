package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/** A filter specifying criteria which identify unique
 * entities in the Role list.
 *
 */
public class RoleFilter extends Filter {
 
  static final FilterDefinition filterDefinition;

  static {
    FieldDefinition[] fields = {
      Role.DESCRIPTION,
      EntityDefinition.ID,
      EntityDefinition.NAME
    };
    filterDefinition = new FilterDefinition(fields);
  }

  /** Add a filter criterion.
   *
   * @see com.elnetec.optimal.flow.Filter#add(FieldDefinition,com.elnetec.optimal.flow.Operator,Object)
   */
  public RoleFilter(FieldDefinition field, Operator operator, Object value) 
        throws WorkflowException {
      super(filterDefinition);
      super.add(field, operator, value);
  }

  /** Named filter from a Uniface list.
   *
   * @see com.elnetec.optimal.flow.Filter#Filter(com.elnetec.optimal.flow.FilterDefinition)
   */
  public RoleFilter(String name, UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, name, uFilter);
  }

  /** Filter from a Uniface list.
   *
   * @see com.elnetec.optimal.flow.Filter#Filter(com.elnetec.optimal.flow.FilterDefinition)
   */
  public RoleFilter(UnifaceList uFilter) throws WorkflowException {
    super(filterDefinition, uFilter);
  }

  public RoleFilter(String name, Filter filter) throws WorkflowException {
    super(filterDefinition, name, filter);
  }

  public RoleFilter(Filter filter) throws WorkflowException {
    super(filterDefinition, filter);
  }

  public RoleFilter(String name) throws WorkflowException {
    super(filterDefinition, name);
  }

  public RoleFilter() throws WorkflowException {
    super(filterDefinition);
  }

}
