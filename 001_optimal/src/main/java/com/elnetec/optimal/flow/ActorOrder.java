/*
 * Builds an Order bound to ActorFilter's definition, so each instance pairs that shared definition
 * with a chosen field and direction.
 */
package com.elnetec.optimal.flow;

public class ActorOrder extends Order {

  private static final FilterDefinition orderDefinition;

  static {
    orderDefinition = ActorFilter.filterDefinition;
  } // static{}

  public ActorOrder(FieldDefinition fieldDefinition, boolean ascending) throws WorkflowException {
    super(orderDefinition, fieldDefinition, ascending);
  }

  /**
   * Ascending by default.
   */
  public ActorOrder(FieldDefinition fieldDefinition) throws WorkflowException {
    super(orderDefinition, fieldDefinition, true);
  }

}
