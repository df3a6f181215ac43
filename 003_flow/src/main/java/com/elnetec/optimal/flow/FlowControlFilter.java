/*
 * Builds filters over flow control activities, each limited to one fixed set of eight fields held
 * in filterDefinition. A constructor either starts an empty filter, adds a single condition, or
 * copies from a named or unnamed Filter or UnifaceList source.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class FlowControlFilter extends Filter {

    /**
     * Assigned in the static block below, which runs when the class initialises, before any
     * constructor can use it.
     */
    static final FilterDefinition filterDefinition;

    public FlowControlFilter(FieldDefinition field, Operator operator,
            Object value) throws WorkflowException {
        super(filterDefinition);
        super.add(field, operator, value);
    }

    public FlowControlFilter(String name, UnifaceList uFilter)
            throws WorkflowException {
        super(filterDefinition, name, uFilter);
    }

    public FlowControlFilter(UnifaceList uFilter) throws WorkflowException {
        super(filterDefinition, uFilter);
    }

    public FlowControlFilter(String name, Filter filter)
            throws WorkflowException {
        super(filterDefinition, name, filter);
    }

    public FlowControlFilter(Filter filter) throws WorkflowException {
        super(filterDefinition, filter);
    }

    public FlowControlFilter(String name) throws WorkflowException {
        super(filterDefinition, name);
    }

    public FlowControlFilter() throws WorkflowException {
        super(filterDefinition);
    }

    static {

        // The fields a filter may use; ID and NAME come from the generic entity definition, and
        // the rest come from Activity and FlowControl.
        FieldDefinition[] fields = { Activity.CREATION_TIME, Activity.END_TIME,
                FlowControl.FLOWCONTROLDEF_ID, EntityDefinition.ID,
                EntityDefinition.NAME, Activity.PROCESS_ID, Activity.RELEASE_ID,
                Activity.STATE };
        filterDefinition = new FilterDefinition(fields);
    }

}
