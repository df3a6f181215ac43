package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Provides methods for retrieving a list of task definitions.
 *
 */
public class TaskDefList extends EntityFilterListDefinition {

	private static Category cat = Category.getInstance(TaskDefList.class.getName());

	// ----------------------------------------------------------------------------
	// Variables
	// ----------------------------------------------------------------------------
	/**
	 * Object that communicates with the Uniface back end.
	 */
	private IUWTaskDList02 taskDefList;

	

	// ----------------------------------------------------------------------------
	// Static initialization
	// ----------------------------------------------------------------------------
	static {

		try {

			cat.debug("Static code block of class TaskDefList");

			EntityDefinition.registerSubClass(
					"TaskDef",
					(TaskDefList.taskDefClass == null) ? (TaskDefList.taskDefClass = TaskDefList
							.classForName("com.elnetec.optimal.flow.TaskDef"))
							: TaskDefList.taskDefClass);

		} catch (Exception exc) {

			cat.error("Exception in static block");
			cat.debug(exc.getClass().getName());

			StringWriter stackTraceStringWriter = new StringWriter();
			PrintWriter stackTracePrintWriter = new PrintWriter(
					stackTraceStringWriter);
			exc.printStackTrace(stackTracePrintWriter);
			stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();

			cat.debug(exc.getMessage() + "\n" + stackTrace);
			RuntimeException e = new RuntimeException(exc.toString());
			throw e;

		}

	} // ends static code block

	// ----------------------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------------------
	/**
	 * Creates a list of task definitions based on the parameters specified in
	 * the connector object.
	 * 
	 * @param aConnector
	 *            object that is connected to the Uniface system.
	 * 
	 * @exception WorkflowException
	 *                the new object cannot be instantiated
	 */
	public TaskDefList(WorkflowConnector aConnector) throws WorkflowException {
		
		
		cat.debug("TaskDefList()");
		
		owner = aConnector;
		taskDefList = this.getUNIFACETaskDefList();
		super.setStub(taskDefList);

	}

	// ----------------------------------------------------------------------------
	// Public methods
	// ----------------------------------------------------------------------------
	/**
	 * Gets the current filter object used by the list object.
	 * 
	 * @return filter object
	 * 
	 * @exception WorkflowException
	 *                the filter object cannot be created
	 */
	public TaskDefFilter getFilter() throws WorkflowException {

		TaskDefFilter result = (TaskDefFilter) this.getFilterFromStub();
		return result;
	}

	/**
	 * Sets a restriction to the list object based on a filter object.
	 * 
	 * @param aFilter
	 *            object's filter options
	 * 
	 * @exception WorkflowException
	 *                the filter object cannot be created
	 */
	public void setFilter(TaskDefFilter aFilter) throws WorkflowException {

		super.setFilter(aFilter);
	}

	// ----------------------------------------------------------------------------
	// Protected and private methods
	// ----------------------------------------------------------------------------
	/**
	 * Creates a filter object from Uniface filter data.
	 * 
	 * @param aListData
	 *            Uniface object filter criteria
	 * 
	 * @return filter object
	 * 
	 * @exception WorkflowException
	 *                the filter object cannot be created
	 */
	protected Filter getFilter(UnifaceList aListData) throws WorkflowException {

		Filter result = new TaskDefFilter(aListData);
		return result;
	}

	/**
	 * Gets the integration component type of a task definition from the back end.
	 */
	protected String getICType(String taskDefID) throws WorkflowException {

		String result = this.taskDefList.getICType(taskDefID);
		return result;
	}
	
	/**
	 * Gets the uniface object in the msgbus package.
	 * 
	 * @return comminication object based on CORBA or UNET
	 * 
	 * @exception WorkflowException
	 *                the object cannot be instantiated
	 */
	private IUWTaskDList02 getUNIFACETaskDefList() throws WorkflowException {

		String connectionCfg = this.owner.connectionCfg;
		IUWTaskDList02 stub;

		if (connectionCfg.toLowerCase().startsWith("corba")) {
			stub = new UWTaskDList02Corba(this.owner);

		} 
		else if (connectionCfg.toLowerCase().startsWith("unet")) {
			stub = new UWTaskDList02UNet(this.owner);

		} 
		else {
			throw new WorkflowException("Connection configuration is wrong: "
					+ connectionCfg);
		}
		
		return stub;
	}

	/**
	 * Loads a class by name, reporting a missing class as NoClassDefFoundError.
	 */
	static Class classForName (String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

   static Class taskDefClass;
}
