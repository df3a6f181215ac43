package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class FlowControlDefFilter extends Filter {

    /** Definition of Filter fields allowed for FlowControlDefFilter */
    static final FilterDefinition filterDefinition;

    /**
     * Creates a FlowControlDefFilter for a specified field, operator and value.
     *
     * @param field
     *            field to filter on
     * @param operator
     *            operator to apply
     * @param value
     *            value to compare to
     */
    public FlowControlDefFilter(FieldDefinition field, Operator operator,
            Object value) throws WorkflowException {
        super(filterDefinition);
        super.add(field, operator, value);
    }

    /**
     * Creates a FlowControlDefFilter for a specified named definition and
     * Uniface format configuration/filter segment.
     *
     * @param name
     *            Filter name
     * @param uFilter
     *            Uniface format filter segment
     */
    public FlowControlDefFilter(String name, UnifaceList uFilter)
            throws WorkflowException {
        super(filterDefinition, name, uFilter);
    }

    /**
     * Creates a FlowControlDefFilter from Uniface format configuration/filter
     * segment.
     *
     * @param uFilter
     *            Uniface format filter segment
     */
    public FlowControlDefFilter(UnifaceList uFilter) throws WorkflowException {
        super(filterDefinition, uFilter);
    }

    /**
     * Creates a FlowControlDefFilter by copy of named FlowControlDefFilter.
     *
     * @param name
     *            Filter
     * @param filter
     *            FlowControlDefFilter to copy
     */
    public FlowControlDefFilter(String name, Filter filter)
            throws WorkflowException {
        super(filterDefinition, name, filter);
    }

    /**
     * Creates a FlowControlDefFilter by copy of a FlowControlDefFilter.
     *
     * @param filter
     *            FlowControlDefFilter to copy
     */
    public FlowControlDefFilter(Filter filter) throws WorkflowException {
        super(filterDefinition, filter);
    }

    /**
     * Creates a named FlowControlDefFilter with no criteria specified.
     *
     * @param name
     *            Filter
     */
    public FlowControlDefFilter(String name) throws WorkflowException {
        super(filterDefinition, name);
    }

    /**
     * Creates a FlowControlDefFilter with no criteria specified.
     */
    public FlowControlDefFilter() throws WorkflowException {
        super(filterDefinition);
    }

    static {
        FieldDefinition[] fields = { ActivityDef.DESCRIPTION, EntityDefinition.ID,
                EntityDefinition.NAME, ActivityDef.OWNER_ID,
                FlowControlDef.FLOWCONTROL_TYPE };
        filterDefinition = new FilterDefinition(fields);
    }
}
