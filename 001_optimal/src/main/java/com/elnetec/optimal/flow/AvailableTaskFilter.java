package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

public class AvailableTaskFilter extends Filter {
	static final FilterDefinition filterDefinition;

	static {
		FieldDefinition[] fields =
            { AvailableTask.ACTOR_ID,
              AvailableTask.CREATION_TIME,
              AvailableTask.NAME,
              AvailableTask.RELEASE_ID, 
              AvailableTask.TASK_ID,              
              AvailableTask.TASKDEF_ID,
              AvailableTask.RELEASE_VERSION,
              AvailableTask.RELEASE_STATE,
              AvailableTask.RELEASE_NAME};
		filterDefinition = new FilterDefinition(fields);
	}
    
	/**
	 * Constructs and initializes a criterion for the filter.
	 * 
	 * @param field
	 *            The field on which to define the criterion.
	 * @param op
	 *            One of the operators defined in Operator.
	 * @param value
	 *            A value to compare field with.
	 */
	public AvailableTaskFilter(FieldDefinition field, Operator op, Object value)
		throws WorkflowException {

		super(filterDefinition);
		super.add(field, op, value);
	}

	public AvailableTaskFilter(String entityName, UnifaceList uFilterList)
		throws WorkflowException {

		super(filterDefinition, entityName, uFilterList);
	}

	public AvailableTaskFilter(UnifaceList uFilterList)
		throws WorkflowException {

		super(filterDefinition, uFilterList);
	}

	public AvailableTaskFilter(String entityName, Filter filter)
		throws WorkflowException {

		super(filterDefinition, entityName, filter);
	}

	public AvailableTaskFilter(Filter filter) throws WorkflowException {
		super(filterDefinition, filter);
	}

	public AvailableTaskFilter(String entityName) throws WorkflowException {
		super(filterDefinition, entityName);
	}

	public AvailableTaskFilter() throws WorkflowException {
		super(filterDefinition);
	}
    
}
