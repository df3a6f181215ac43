package com.elnetec.optimal.flow;

/**
 * Used to order an AvailableTaskList.
 */
public class AvailableTaskOrder extends Order {
    private static final FilterDefinition orderDefinition =
        AvailableTaskFilter.filterDefinition;

    /**
     * Construct and initialize an Order. 
     * @param field Field to order by.
     * @param ascending true meaning to order by ascending values, false meaning descending.
     */
    public AvailableTaskOrder(FieldDefinition field, boolean ascending)
        throws WorkflowException {
        super(orderDefinition, field, ascending);
    }

    /**
     * Construct and initialize an ascending Order. 
     * @param field Field to order by.
     */
    public AvailableTaskOrder(FieldDefinition field)
        throws WorkflowException {
        super(orderDefinition, field, true);
    }
}
