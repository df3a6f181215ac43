package com.elnetec.optimal.flow;

/**
 * The Order class for the Employment entity. It's used in combination with
 * the EmploymentList class to sort the result.
 * Orders are defined when
 * fields of a Employment need to be sorted explicitly different.
 */

public class EmploymentOrder extends Order {

    private static final FilterDefinition orderDefinition;

	static {
		orderDefinition = EmploymentFilter.filterDefinition;
	}

	/**
	 * Constructor of an order
	 */
	public EmploymentOrder(FieldDefinition field, boolean ascending) throws WorkflowException {
		super(orderDefinition, field, ascending);
	}
	/**
	 * Constructor of an order, by default the order is acsending
	 */
	public EmploymentOrder(FieldDefinition field) throws WorkflowException {
		super(orderDefinition, field, true);
	}
}
