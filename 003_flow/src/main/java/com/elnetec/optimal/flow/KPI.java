/*
 * Defines the KPI entity type: loading the class registers it under the name "KPI" together with
 * three field definitions, a top package identifier and a start and end date. Any exception during
 * that registration is logged with its stack trace and rethrown as a RuntimeException, so class
 * initialisation fails and later uses of KPI fail as well. setData only logs the list it receives
 * and keeps none of its values.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
* KPI.java
* Represents the KPI Entity.
*/
public class KPI extends EntityDefinition
{

	private static final String entityName = "KPI";

	public static final FieldDefinition TOPPACKAGEIDENTIFIER = new FieldDefinition(KPI.class,
											"TopPackageIdentifier", String.class);
	public static final FieldDefinition STARTDATE = new FieldDefinition(KPI.class,
											"StartDate", java.util.Date.class);
	public static final FieldDefinition ENDDATE = new FieldDefinition(KPI.class,
											"EndDate", java.util.Date.class);
	
	static
	{
		try
		{
			cat.debug("Static code block of class KPI");

			EntityDefinition.registerSubClass("KPI", KPI.class);

			register(TOPPACKAGEIDENTIFIER);
			register(STARTDATE);
			register(ENDDATE);
		}
		catch(Exception exc)
		{
		    cat.error("Exception in static block");

			// Get the stack trace as a string
			StringWriter stackTraceStringWriter = 
					new StringWriter();
			PrintWriter stackTracePrintWriter = 
					new PrintWriter(stackTraceStringWriter);
			exc.printStackTrace(stackTracePrintWriter);
			stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();  		
			
			// Print it 
			cat.debug(exc.getMessage() + "\n" + stackTrace);
			// Only exc.toString() is carried into the new exception, so the full original stack
			// trace survives only in the debug log above.
			RuntimeException e = new RuntimeException(exc.toString());
			throw e;
		}
	}

	protected KPI() throws WorkflowException
	{
		// no details available
		objectDetails = null;
		super.setEntityName(entityName);
	}


	// only logs the given data, nothing is stored
	void setData(WorkflowConnector wfc, 
		      UnifaceList uKPIData) throws WorkflowException
	{
		cat.debug("setData(): setting KPI data to :" + uKPIData.toString());
	}
}
