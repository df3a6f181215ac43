package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Filter object used by Filter List objects.
 * 
 * The object contains one or more arbitrarily selected field names and one
 * associated value for each field name.
 * 
 */
public class TaskActorFilter extends Filter {

	private static final FilterDefinition filterDefinition = new FilterDefinition(
			new FieldDefinition[] {

				EntityDefinition.ID

			});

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
	public TaskActorFilter(FieldDefinition aField, Operator anOperator,
			Object aValue) throws WorkflowException {
		super(TaskActorFilter.filterDefinition);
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
	public TaskActorFilter(String aName, UnifaceList aListData)
			throws WorkflowException {
		super(TaskActorFilter.filterDefinition, aName, aListData);
	}

	/**
	 * Constructor.
	 * 
	 * @param aListData
	 *            Uniface object filter criteria
	 * 
	 * @exception WorkflowException
	 */
	public TaskActorFilter(UnifaceList aListData) throws WorkflowException {
		super(TaskActorFilter.filterDefinition, aListData);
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
	public TaskActorFilter(String aName, Filter aFilter)
			throws WorkflowException {
		super(TaskActorFilter.filterDefinition, aName, aFilter);
	}

	/**
	 * Constructor.
	 * 
	 * @param aFilter
	 *            filter object to copy
	 * 
	 * @exception WorkflowException
	 */
	public TaskActorFilter(Filter aFilter) throws WorkflowException {
		super(TaskActorFilter.filterDefinition, aFilter);
	}

	/**
	 * Constructor.
	 * 
	 * @param aName
	 *            filter label
	 * 
	 * @exception WorkflowException
	 */
	public TaskActorFilter(String aName) throws WorkflowException {
		super(TaskActorFilter.filterDefinition, aName);
	}

	/**
	 * Constructor.
	 * 
	 * @exception WorkflowException
	 */
	public TaskActorFilter() throws WorkflowException {
		super(TaskActorFilter.filterDefinition);
	}
}
