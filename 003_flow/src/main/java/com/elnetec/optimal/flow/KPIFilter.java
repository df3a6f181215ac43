/*
 * Builds filters over the KPI top package identifier, start date and end date fields; every
 * constructor passes the shared static definition to Filter and forwards its own arguments
 * unchanged.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * KPIFilter.java
 * This class represents a KPIFilter object on the KPI fields.
 */
public class KPIFilter extends Filter
{
	// constants
	// this definition always exists even when this class has no values
	static final FilterDefinition filterDefinition =
			new FilterDefinition(new FieldDefinition[] {
									KPI.TOPPACKAGEIDENTIFIER,
									KPI.STARTDATE,
									KPI.ENDDATE});

	/**
	 * Starts from the definition alone, then adds the one condition, so the filter holds exactly
	 * this field, operator and value.
	 */
	public KPIFilter(FieldDefinition fieldDefinition, Operator operator, Object value) throws WorkflowException
	{
		super(filterDefinition);
		super.add(fieldDefinition, operator, value);
	}

	public KPIFilter(String field, UnifaceList list) throws WorkflowException
	{
		super(filterDefinition,field,list);
	}

	public KPIFilter(UnifaceList list) throws WorkflowException
	{
		super(filterDefinition,list);
	}

	public KPIFilter(String field, Filter filter) throws WorkflowException
	{
		super(filterDefinition,field,filter);
	}

	public KPIFilter(Filter filter) throws WorkflowException
	{
		super(filterDefinition,filter);
	}

	public KPIFilter(String field) throws WorkflowException
	{
		super(filterDefinition,field);
	}

	/**
	 * Only the definition is set, so no conditions are added here.
	 */
	public KPIFilter() throws WorkflowException
	{
		super(filterDefinition);
	}
}
