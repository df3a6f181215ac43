/*
 * Defines which Package fields a package filter can test, and passes that fixed definition to
 * every constructor. The static block sets up the shared filterDefinition once, and PackageOrder
 * reuses it. Each constructor only forwards its arguments to the matching Filter constructor.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Workflow utility class
 */
public class PackageFilter extends Filter {

	//**********************************************************************************************************************
	//	                                                  STATIC VARIABLES													*
	//	*************************************************************************************************************

	static final FilterDefinition filterDefinition;

	static {
		// The filterable fields are ID, NAME, DESCRIPTION, ISTOPPACKAGE and VERSION; STATE,
		// COMMENT and the owner and release IDs are left out.
		FieldDefinition[] fieldDefinitions=new FieldDefinition[] {
			EntityDefinition.ID,EntityDefinition.NAME,Package.DESCRIPTION,Package.ISTOPPACKAGE,Package.VERSION
		};
		
		filterDefinition = new FilterDefinition(fieldDefinitions);
	}
    //**********************************************************************************************************************
	//	                                                  CONSTRUCTOR CODE													*
	//	*************************************************************************************************************
	/**
	 * Creates a Package Filter and adds the specified filter condition.
	 *
	 * @param field		the FieldDefinition instance
	 * @param comparator		the comparison operator
	 * @param value			the value to compare with
	 */
	public PackageFilter(FieldDefinition field, Operator comparator, Object value)
		throws WorkflowException
	{
		super(filterDefinition);
		// The condition is added after the parent has been built with the definition, so add can
		// check the field against it.
		super.add(field,comparator,value);
	}
	public PackageFilter(String filterName, UnifaceList uFilter)
        throws WorkflowException
	{
		// Builds the filter from a named Uniface list instead of a single condition.
		super(filterDefinition, filterName, uFilter);
	}

	public PackageFilter(UnifaceList uFilter)
	throws WorkflowException
	{
		super(filterDefinition, uFilter);
	}

	public PackageFilter(String filterName, Filter filter)
        throws WorkflowException
	{
		// Builds from another Filter under a new name; the definition stays that of packages.
		super(filterDefinition, filterName, filter);
	}

	public PackageFilter(Filter filter)
	throws WorkflowException
	{
		super(filterDefinition, filter);
	}

	public PackageFilter(String packageFilterName)
		throws WorkflowException
	{
		super(filterDefinition, packageFilterName);
	}

	public PackageFilter()
		throws WorkflowException
	{
		// Creates a filter with no conditions; add them later with add.
		super(filterDefinition);
	}

}
