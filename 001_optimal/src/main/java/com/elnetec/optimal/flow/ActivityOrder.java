package com.elnetec.optimal.flow;

/**
 * Order implementation for Activity fields.
 */
public class ActivityOrder extends Order {
  
  private static final FilterDefinition orderDefinition = ActivityFilter.filterDefinition;
  
  /**
   * Constructs an ActivityOrder on the given field in the given direction.
   */
  public ActivityOrder(FieldDefinition field, boolean asc) throws WorkflowException {
    super(orderDefinition, field, asc);
  }
  /**
   * Constructs an ascending ActivityOrder on the given field.
   */
  public ActivityOrder(FieldDefinition field) throws WorkflowException {
    super(orderDefinition, field, true);
  }
}
