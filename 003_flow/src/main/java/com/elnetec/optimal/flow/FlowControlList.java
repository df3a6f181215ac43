/*
 * Wraps a remote flow-control list stub behind the generic entity and filter list API. Loading the
 * class registers FlowControl under the name "FlowControl" with EntityDefinition. The constructor
 * stores the connector, builds a stub chosen from its connection configuration and hands it to
 * setStub. Filters are read back from the stub and typed as FlowControlFilter.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FlowControlList extends EntityFilterListDefinition
{
	private String flowcontrolID;

	private static final String entityName = "FlowControlList";
	private IUWFlowControlList02 flowcontrolList;
	private static Category cat = Category.getInstance(
		com.elnetec.optimal.flow.FlowControlList.class.getName());
	static
	{
		try
		{
			// Any failure here is logged with its stack trace and rethrown as a RuntimeException,
			// so class initialisation fails instead of leaving the subclass unregistered.
			cat.debug("Static code block of class FlowControlList");
			EntityDefinition.registerSubClass("FlowControl", FlowControl.class);
		}
		catch(Exception exc)
		{
			cat.error("Exception in static block");
			cat.debug(exc.getClass().getName());
			// Get the stack trace as a string
			StringWriter stackTraceStringWriter = new StringWriter();
			PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
			exc.printStackTrace(stackTracePrintWriter);
			stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();  		
			// Print it 
			cat.debug(exc.getMessage() + "\n" + stackTrace);
			RuntimeException e = new RuntimeException(exc.toString());
			throw e;
		}
	}

	public FlowControlList(WorkflowConnector wfc) throws WorkflowException {
		cat.debug("FlowControlList()");
		// owner must be set first, because getUNIFACEFlowControlList reads owner.connectionCfg.
		owner = wfc;
		flowcontrolList = getUNIFACEFlowControlList();
		setStub(flowcontrolList);
	}

	public static String getEntityName() { return entityName; }

	public FlowControlFilter getFilter() throws WorkflowException 
	{
		// The cast throws ClassCastException if the stub yields a Filter of another type.
		FlowControlFilter result = (FlowControlFilter)getFilterFromStub();
		return result;
	}

	public void setFilter(FlowControlFilter newFilter) throws WorkflowException 
	{
		super.setFilter(newFilter);
	}

	private WorkflowException getException(String message,long code) 
	{
		String newMessage;
		// For example, "Failed" and 5 give "Failed: 5".
		newMessage = message+": "+code;
		return new WorkflowException(newMessage);
	}

	protected Filter getFilter(UnifaceList uFilter) throws WorkflowException 
	{
		Filter result = new FlowControlFilter(uFilter);
		return result;
	}

	private IUWFlowControlList02 getUNIFACEFlowControlList() 
		throws WorkflowException
	{
		String cfg = owner.connectionCfg;
		// The prefix check ignores case, so "UNet..." and "unet..." both select the UNet stub; any
		// other configuration throws.
		if (cfg.toLowerCase().startsWith("unet"))
		{
			flowcontrolList = new UWFlowControlList02UNet(owner);
		}
		else
		{
				throw new WorkflowException("Connection configuration is wrong: " + 
									cfg);
		}

		return flowcontrolList;
	  }
}
