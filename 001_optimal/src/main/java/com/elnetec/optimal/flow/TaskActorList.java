package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Provides methods for retrieving a list of actors (users or roles) assigned to
 * a task.
 * 
 */
public class TaskActorList extends EntityFilterListDefinition {

	// ----------------------------------------------------------------------------
	// Variables
	// ----------------------------------------------------------------------------
	/**
	 * Object that communicates with the Uniface back end.
	 */
	private IUWTaskAsnList02 taskActorList;

	private static Category cat = Category.getInstance(TaskActorList.class
			.getName());

	// ----------------------------------------------------------------------------
	// Static initialization
	// ----------------------------------------------------------------------------

	static {

		try {

			cat.debug("Static code block of class TaskActorList");

			EntityDefinition.registerSubClass(
					"Actor",
					(TaskActorList.actorClass == null) ? (TaskActorList.actorClass = TaskActorList
							.classForName("com.elnetec.optimal.flow.Actor"))
							: TaskActorList.actorClass);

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
	 * Creates a list of task actors (users or roles) based on the parameters
	 * specified in the connector object.
	 * 
	 * @param aConnector
	 *            object that is connected to the Uniface system
	 * 
	 * @exception WorkflowException
	 *                the list object is not instantiated
	 */
	public TaskActorList(WorkflowConnector aConnector) throws WorkflowException {

		cat.debug("TaskActorList()");

		owner = aConnector;
		taskActorList = this.getUNIFACETaskActorList();
		super.setStub(this.taskActorList);
	}

	// ----------------------------------------------------------------------------
	// Public methods
	// ----------------------------------------------------------------------------
	/**
	 * Sets the identifier for the current task in the object list.
	 * 
	 * @param anID
	 *            identifier of the current task instance
	 * 
	 * @exception WorkflowException
	 *                the identifier cannot be set
	 */
	public void setIdentifier(String anID) throws WorkflowException {

		IUWTaskAsnList02 uStub = (IUWTaskAsnList02) this.getStub();
		uStub.setIdentifier(anID);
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

		Filter result = new TaskActorFilter(aListData);
		return result;
	}

	/**
	 * Gets the communication object in the Uniface msgbus package.
	 * 
	 * @return comminication object based on CORBA or UNET
	 * 
	 * @exception WorkflowException
	 *                the connection configuration is neither CORBA nor UNET
	 */
	private IUWTaskAsnList02 getUNIFACETaskActorList()
			throws WorkflowException {

		String connectionCfg = owner.connectionCfg;
		IUWTaskAsnList02 stub;

		if (connectionCfg.toLowerCase().startsWith("corba")) {
			stub = new UWTaskAsnList02Corba(owner);

		} else if (connectionCfg.toLowerCase().startsWith("unet")) {
			stub = new UWTaskAsnList02UNet(owner);

		} else {
			throw new WorkflowException("Connection configuration is wrong: "
					+ connectionCfg);
		}
		return stub;
	}

	/**
	 * Loads a class by name, reporting a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class actorClass;
}
