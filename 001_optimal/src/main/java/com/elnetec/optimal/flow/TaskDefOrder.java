package com.elnetec.optimal.flow;

/**
 * Order object used by List objects.
 * 
 * One or more arbitrarily selected order names and one associated enumerated
 * value is used.
 * 
 */
public class TaskDefOrder extends Order {

	/**
	 * Fields a task definition list can be ordered by.
	 */
	private static final FilterDefinition orderDefinition =
		TaskDefFilter.filterDefinition;

	/**
	 * Orders by the given field in the given direction.
	 */
	public TaskDefOrder (FieldDefinition aField, boolean isAscending)
		throws WorkflowException {

		super (TaskDefOrder.orderDefinition, aField, isAscending);

	}

	/**
	 * Orders by the given field in ascending direction.
	 */
	public TaskDefOrder (FieldDefinition aField)
		throws WorkflowException {

		super (TaskDefOrder.orderDefinition, aField, true);

	}

}
