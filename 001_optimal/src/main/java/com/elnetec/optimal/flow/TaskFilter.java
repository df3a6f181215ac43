package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Filter object used by ListDefinition objects.
 * 
 * The object contains one or more arbitrarily selected field names and one
 * associated value for each field name.
 * 
 */
public class TaskFilter extends Filter {

	static final FilterDefinition filterDefinition =
		new FilterDefinition (
			new FieldDefinition [] {

				Task.ALERT_TIME,
				Activity.CREATION_TIME,
				Task.DUE_TIME,
				Activity.END_TIME,
				Task.PROCESSOR,
				EntityDefinition.ID,
				EntityDefinition.NAME,
				Activity.PROCESS_ID,
				Activity.PRIORITY,
				Activity.RELEASE_ID,
				Activity.START_TIME,
				Activity.STATE,
				Task.TASKDEF_ID,
				Task.MSG_ID,
				Task.VAR1,
				Task.VAR2,
				Task.VAR3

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
	public TaskFilter (FieldDefinition aField, Operator anOperator, Object aValue)
		throws WorkflowException {

		super (TaskFilter.filterDefinition);
		super.add (aField, anOperator, aValue);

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
	public TaskFilter (String aName, UnifaceList aListData)
		throws WorkflowException {

		super (TaskFilter.filterDefinition, aName, aListData);

	}

	/**
	 * Constructor.
	 * 
	 * @param aListData
	 *            Uniface object filter criteria
	 * 
	 * @exception WorkflowException
	 */
	public TaskFilter (UnifaceList aListData)
		throws WorkflowException {

		super (TaskFilter.filterDefinition, aListData);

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
	public TaskFilter (String aName, Filter aFilter)
		throws WorkflowException {

		super (TaskFilter.filterDefinition, aName, aFilter);

	}

	/**
	 * Constructor.
	 * 
	 * @param aFilter
	 *            filter object to copy
	 * 
	 * @exception WorkflowException
	 */
	public TaskFilter (Filter aFilter)
		throws WorkflowException {

		super (TaskFilter.filterDefinition, aFilter);

	}

	/**
	 * Constructor.
	 * 
	 * @param aName
	 *            filter label
	 * 
	 * @exception WorkflowException
	 */
	public TaskFilter (String aName)
		throws WorkflowException {

		super (TaskFilter.filterDefinition, aName);

	}

	/**
	 * Constructor.
	 * 
	 * @exception WorkflowException
	 */
	public TaskFilter ()
		throws WorkflowException {

		super (TaskFilter.filterDefinition);

	}
}
