/*
 * An Order that sorts only by ID or NAME, passing one shared FilterDefinition to Order. The
 * one-argument constructor sorts ascending.
 */
package com.elnetec.optimal.flow;

public class ContentsOrder extends Order {

  private static final FilterDefinition orderDefinition;
  static {
    orderDefinition = new FilterDefinition(new FieldDefinition[]{
      EntityDefinition.ID,
      EntityDefinition.NAME
      });
  }

  public ContentsOrder(FieldDefinition field, boolean ascending)
  throws WorkflowException {
    super(orderDefinition, field, ascending);
  }
  
  public ContentsOrder(FieldDefinition field) throws WorkflowException {
    super(orderDefinition, field, true);
  }
  
}
