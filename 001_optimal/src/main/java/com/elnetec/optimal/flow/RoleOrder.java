/*
 * Builds an Order on a role field, passing RoleFilter's filter definition so role sorting and role
 * filtering use one definition.
 */
package com.elnetec.optimal.flow;

public class RoleOrder extends Order  {
  private static final FilterDefinition orderDefinition = RoleFilter.filterDefinition;

  public RoleOrder(FieldDefinition field, boolean ascending) throws WorkflowException{
      super(orderDefinition, field, ascending);
  }

  /**
   * Sorts ascending by default.
   */
  public RoleOrder(FieldDefinition field) throws WorkflowException {
      super(orderDefinition, field, true);
  }

}
