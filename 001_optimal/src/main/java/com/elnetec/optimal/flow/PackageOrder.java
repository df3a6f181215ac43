package com.elnetec.optimal.flow;

/**
 * Sort order for Package lists, based on the Package filter definition.
 */
public class PackageOrder  extends Order {

	private static final FilterDefinition orderDefinition=PackageFilter.filterDefinition;

	/**
	 * Creates a PackageOrder instance with the specified <code>FieldDefinition</code> and order (ascending/descending).
	 *
	 * @param field	<code>FieldDefinition</code> instance
	 * @param ascending	true if the order is ascending, otherwise false
	 */
	public PackageOrder(FieldDefinition field, boolean ascending)
		throws WorkflowException
	{
		super(orderDefinition,field,ascending);
	}

	/**
	 * Creates a PackageOrder instance with the specified <code>FieldDefinition</code>. The default order is ascending.
	 *
	 * @param field	<code>FieldDefinition</code> instance
	 */
	public PackageOrder(FieldDefinition field)
		throws WorkflowException
	{
		super(orderDefinition,field,true);
	}

}
