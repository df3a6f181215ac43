/*
 * Sort orders bound to ProcessDefFilter's filter definition; each constructor forwards the chosen
 * field and direction to the Order constructor.
 */
package com.elnetec.optimal.flow;

public class ProcessDefOrder extends Order
{
  /** OrderDefinition for the ProcessDefOrder */
  private static final FilterDefinition orderDefinition = ProcessDefFilter.filterDefinition;

  public ProcessDefOrder(FieldDefinition field, boolean ascending) throws WorkflowException
  {
    super(orderDefinition, field, ascending);
  }

  /**
   * Defaults to ascending, the same as passing true.
   */
  public ProcessDefOrder(FieldDefinition field) throws WorkflowException
  {
    super(orderDefinition, field, true);
  }
}
