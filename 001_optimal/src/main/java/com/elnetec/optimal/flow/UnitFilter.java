package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Defines all the properties of a filter.
* A Filter is a sub-set of the Field definitions used for filtering
* a FilterListDefinition.
*/

public class UnitFilter extends Filter {
	static final FilterDefinition filterDefinition;
	static {
		FieldDefinition[] fields = new FieldDefinition[] {
		Unit.DESCRIPTION,
		Unit.ID,
		Unit.NAME,
		Unit.UNIT_TYPE};
		filterDefinition = new FilterDefinition(fields);
	}
	
	/** Create a new UnitFilter
	 * @param field the primary field
	 * @param operator the operator to use for comparison
	 * @param value the constant value to use for comparison
	 * @throws WorkflowException */
	public UnitFilter(FieldDefinition field, Operator operator, Object value) throws WorkflowException {
		super(filterDefinition);
		super.add(field, operator, value);
	}
	
	/** Create a new UnitFilter and immediately add a filter 
	 * @param name name to assign to the new UnitFilter
	 * @param uFilter UNIFACE list of fields */
	public UnitFilter(String name, UnifaceList uFilter) throws WorkflowException {
		super(filterDefinition, name, uFilter);
	}
	
	/** Create a new UnitFilter and immediately add a filter 
	 * @param uFilter UNIFACE list of fields */
	public UnitFilter(UnifaceList uFilter) throws WorkflowException {
		super(filterDefinition, uFilter);
	}
	
	/** Create a new UnitFilter, with name, and immediately add a filter 
	 * @param name name to assign to the new UnitFilter
	 * @param filter WorkFlow filter */
	public UnitFilter(String name, Filter filter) throws WorkflowException {
		super(filterDefinition, name, filter);
	}
	
	/** Create a new UnitFilter and immediately add a filter 
	 * @param filter WorkFlow filter to use */
	public UnitFilter(Filter filter) throws WorkflowException {
		super(filterDefinition, filter);
	}
	
	/** Named UnitFilter of this type. 
	 * @param name the name of the filter */
	public UnitFilter(String name) throws WorkflowException {
		super(filterDefinition, name);
	}
	
	/** Unnamed UnitFilter of this type. */
	public UnitFilter() throws WorkflowException {
		super(filterDefinition);
	}
}
