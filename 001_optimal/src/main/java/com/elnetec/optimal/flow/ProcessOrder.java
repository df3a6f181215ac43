/*
 * Sort orders bound to ProcessFilter's filter definition; each constructor forwards the chosen
 * field and direction to the Order constructor.
 */
package com.elnetec.optimal.flow;

public class ProcessOrder extends Order
{
  /** OrderDefinition for the ProcessOrder */
  private static final FilterDefinition orderDefinition = ProcessFilter.filterDefinition;

  public ProcessOrder(FieldDefinition field, boolean ascending) throws WorkflowException
  {
    super(orderDefinition, field, ascending);
  }

  /**
   * Defaults to ascending, the same as passing true.
   */
  public ProcessOrder(FieldDefinition field) throws WorkflowException
  {
    super(orderDefinition, field, true);
  }
}
