package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Filter object used by Filter List objects.
 * 
 * The object contains one or more arbitrarily selected field names and one
 * associated value for each field name.
 * 
 */
public class TaskDefFilter extends Filter {

	static final FilterDefinition filterDefinition =
		new FilterDefinition (
			new FieldDefinition []
			{
			
				ActivityDef.DESCRIPTION,
				EntityDefinition.ID,
				EntityDefinition.NAME,
				TaskDef.TASK_TYPE
				
			}
		);				

	/**
	 * Constructor
	 * 
	 * @param aField
	 *            field name
	 * @param anOperator
	 *            field operator
	 * @param aValue
	 *            field value
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter(FieldDefinition aField, Operator anOperator,
			Object aValue) throws WorkflowException {
		super(TaskDefFilter.filterDefinition);
		super.add(aField, anOperator, aValue);
	}

	/**
	 * Constructor.
	 * 
	 * @param aName
	 *            filter label
	 * @param aListData
	 *            Uniface object filter criteria
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter(String aName, UnifaceList aListData)
			throws WorkflowException {
		super(TaskDefFilter.filterDefinition, aName, aListData);
	}

	/**
	 * Constructor.
	 * 
	 * @param aListData
	 *            Uniface object filter criteria
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter(UnifaceList aListData) throws WorkflowException {
		super(TaskDefFilter.filterDefinition, aListData);
	}

	/**
	 * Constructor.
	 * 
	 * @param aName
	 *            filter label
	 * @param aFilter
	 *            filter object to copy
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter(String aName, Filter aFilter)
			throws WorkflowException {
		super(TaskDefFilter.filterDefinition, aName, aFilter);
	}

	/**
	 * Constructor.
	 * 
	 * @param aFilter
	 *            filter object to copy
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter(Filter aFilter) throws WorkflowException {
		super(TaskDefFilter.filterDefinition, aFilter);
	}

	/**
	 * Constructor.
	 * 
	 * @param aName
	 *            filter label
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter(String aName) throws WorkflowException {
		super(TaskDefFilter.filterDefinition, aName);
	}

	/**
	 * Constructor.
	 * 
	 * @exception WorkflowException
	 */
	public TaskDefFilter() throws WorkflowException {
		super(TaskDefFilter.filterDefinition);
	}
}
