/*
 * Client-side list of packages that forwards its work to a transport stub chosen from the owner's
 * connection configuration. The constructor stores the connector as owner, builds the stub and
 * hands it to setStub, so owner must be set before getUNIFACEPackageList runs. Filters read back
 * from the stub are cast to PackageFilter, and both KPI export calls pass straight through to the
 * stub. Loading the class registers Package as the entity subclass for the name "Package".
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PackageList extends EntityFilterListDefinition
{
	private IUWPackageList02 packageList;

	private static Category cat = Category.getInstance(
		   com.elnetec.optimal.flow.PackageList.class.getName());
	static
	{
		try
		{
			cat.debug("Static code block of class PackageList");

			EntityDefinition.registerSubClass("Package", 
											  com.elnetec.optimal.flow.Package.class);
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

	public PackageList(WorkflowConnector wfc) throws WorkflowException
	{
		cat.debug("PackageList()");

		owner = wfc;
		packageList = getUNIFACEPackageList();
		setStub(packageList);
	}

	public PackageFilter getFilter() throws WorkflowException 
	{
		// The filter comes back typed as Filter; if it is not a PackageFilter this cast throws
		// ClassCastException.
		PackageFilter result = (PackageFilter)getFilterFromStub();
		return result;
	}

	public void setFilter(PackageFilter newFilter) throws WorkflowException 
	{
		super.setFilter(newFilter);
	}

	/**
	 * Always wraps the raw Uniface list in a PackageFilter, matching the cast in getFilter().
	 */
	protected Filter getFilter(UnifaceList uFilter) throws WorkflowException 
	{
		Filter result = new PackageFilter(uFilter);
		return result;
	}

	private IUWPackageList02 getUNIFACEPackageList() 
		throws WorkflowException
	{

		String cfg = owner.connectionCfg;
		// The prefix test ignores case, so "Corba..." or "UNET..." both match; a null cfg throws
		// NullPointerException here before any branch is taken.
		if (cfg.toLowerCase().startsWith("corba"))
		{
			// Assigns the field as well as returning it, so the stub is stored even before the
			// constructor's own assignment.
			packageList = new UWPackageList02Corba(owner);
		}
		else if (cfg.toLowerCase().startsWith("unet"))
		{
			packageList = new UWPackageList02UNet(owner);
		}
		else
		{
			throw new WorkflowException("Connection configuration is wrong: " + cfg);
		}
		return packageList;
	}

	public String exportKPIData(String node, KPIFilter filter, String dataType, boolean overwrite) throws WorkflowException
	{
		// Delegates unchanged; any WorkflowException from the stub reaches the caller as is.
		return packageList.exportKPIData(node, filter, dataType, overwrite);
	}
	
	public String exportKPIData(KPIFilter filter, String dataType) throws WorkflowException
	{
		return packageList.exportKPIData(filter, dataType);
	}
}
