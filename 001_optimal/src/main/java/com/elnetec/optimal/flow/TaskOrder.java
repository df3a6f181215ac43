/*
 * Sort order on a task field, always built against TaskFilter's filter definition; without a
 * direction argument it sorts ascending.
 */
package com.elnetec.optimal.flow;

public class TaskOrder extends Order {

    private static final FilterDefinition orderDefinition = TaskFilter.filterDefinition;

    public TaskOrder(FieldDefinition field, boolean ascending)
            throws WorkflowException {
        super(orderDefinition, field, ascending);
    }
    public TaskOrder(FieldDefinition field) throws WorkflowException {
        super(orderDefinition, field, true);
    }

}
