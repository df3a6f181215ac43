package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * A convenient class to define filters for Employments. A Filter is used to construct
 * a list of Employments. Only the Employments that apply to the defined filter are added to the 
 * list that is returned.
 */

public class EmploymentFilter extends Filter {

    static final FilterDefinition filterDefinition;

	static {
		FieldDefinition[] fields = new FieldDefinition[] {
			Employment.ID,
			Employment.HIERARCHY_TYPE,
			Employment.UNIT_ID,
			Employment.UNIT_NAME,
			Employment.UNIT_TYPE,
			Employment.ROLE_ID,
			Employment.ROLE_NAME,
			Employment.ACTOR_ID,
			Employment.ACTOR_NAME
			// Add new Employment fields to this filter
		};
		filterDefinition = new FilterDefinition(fields);
	}
	
	/**
	 *	 Construct a new Employmentfilter defining a filter for a list of Employments
	 *		@param field 	The field of the Employment to search on
	 *		@param operator	The Operator to apply to the field condition, a constant.
	 *		@param value		Object with the value to search for.
	 */
	public EmploymentFilter(FieldDefinition field, Operator operator, Object value) throws WorkflowException {
		super(filterDefinition);
		super.add(field,operator,value);
	}
	
	
	/**
	 *  Construct a new Employmentfilter object based on the incoming data.
	 */
	public EmploymentFilter(String name, UnifaceList uFilter) throws WorkflowException {
		super(filterDefinition,name,uFilter);
	}

	/*
	 * Constructor - takes the filter data as a UnifaceList.
	 */
	public EmploymentFilter(UnifaceList uFilter) throws WorkflowException {
		super(filterDefinition, uFilter);
	}


	/**
	 * Constructor which takes a filter as an argument. 
	 */
	public EmploymentFilter(String name, Filter filter) throws WorkflowException {
		super(filterDefinition,name,filter);
	}

	/*
	 * Constructor - takes a Filter as a parameter.
	 */
	public EmploymentFilter(Filter filter) throws WorkflowException {
		super(filterDefinition,filter);
	}

	/**
	 * Method which constructs a empty Filter with a certain stubname
	 */
	public EmploymentFilter(String name) throws WorkflowException {
		super(filterDefinition,name);
	}
	
	
	/**
	 * Method which constructs a empty Filter
	 */
	public EmploymentFilter() throws WorkflowException {
		super(filterDefinition);
	}
}
