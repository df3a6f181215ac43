/*
 * Orders flow control definitions by a single field, using the field definition set shared with
 * FlowControlDefFilter; without a given direction, sorting is ascending.
 */
package com.elnetec.optimal.flow;

public class FlowControlDefOrder extends Order {

    private static final FilterDefinition orderDefinition = FlowControlDefFilter.filterDefinition;

    public FlowControlDefOrder(FieldDefinition field, boolean ascending)
            throws WorkflowException {
        super(orderDefinition, field, ascending);
    }

    public FlowControlDefOrder(FieldDefinition field) throws WorkflowException {
        super(orderDefinition, field, true);
    }

}
