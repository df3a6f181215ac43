/*
 * Builds an Order bound to ActorTaskFilter's definition, so each instance pairs that one shared
 * definition with a caller-chosen field and direction.
 */
package com.elnetec.optimal.flow;

public class ActorTaskOrder extends Order {

  private static final FilterDefinition orderDefinition;

  static {
    orderDefinition = ActorTaskFilter.filterDefinition;
  } // static{}

  public ActorTaskOrder(FieldDefinition fieldDefinition, boolean ascending) throws WorkflowException {
    super(orderDefinition, fieldDefinition, ascending);
  }

  /**
   * Sorts ascending by default.
   */
  public ActorTaskOrder(FieldDefinition fieldDefinition) throws WorkflowException {
    super(orderDefinition, fieldDefinition, true);
  }

}
