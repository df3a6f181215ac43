package com.elnetec.optimal.flow;

/** Defines the ordering of members of a UnitList. */
public class UnitOrder extends Order {
	
	private static final FilterDefinition orderDefinition = UnitFilter.filterDefinition;
	
	/** Create a new UnitOrder with specified ordering.
	 * @param field the primary key of the filter
	 * @param ascending true if key values increase in value, false if they decrease
	 * @throws WorkflowException */
	public UnitOrder(FieldDefinition field, boolean ascending) throws WorkflowException {
		super(orderDefinition, field, ascending);
	}

	/** Create a new UnitOrder with increasing ordering (same as ascending).
	 * @param key the primary key of the filter
	 * @throws WorkflowException */
	public UnitOrder(FieldDefinition key) throws WorkflowException {
		super(orderDefinition, key, true);
	}
}
