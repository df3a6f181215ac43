package com.elnetec.optimal.flow;

/**
 * FlowControlOrder.java
 * Order is used to order a collection of flow controls by a field,
 * in ascending or descending order.
 */
public class FlowControlOrder extends Order
{
	private static final FilterDefinition orderDefinition = FlowControlFilter.filterDefinition;

	/**
	 * instantiate FlowControlOrder with FieldDefinition and boolean
	 * @param fieldDefinition FieldDefinition
	 * @param ascending boolean, true = ascending
	 * @exception WorkflowException
	 */
	public FlowControlOrder(FieldDefinition fieldDefinition, boolean ascending) throws WorkflowException
	{
		super(orderDefinition,fieldDefinition,ascending);
	}

	/**
	 * instantiate FlowControlOrder with FieldDefinition, order is ascending
	 * @param fieldDefinition FieldDefinition
	 * @exception WorkflowException
	 */
	public FlowControlOrder(FieldDefinition fieldDefinition) throws WorkflowException
	{
		super(orderDefinition,fieldDefinition,true);
	}
}
