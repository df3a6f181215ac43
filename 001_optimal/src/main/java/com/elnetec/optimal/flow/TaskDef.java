package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides methods for viewing the properties of a task definition object.
 * 
 */
public class TaskDef extends ActivityDef {

	private static Category cat = Category.getInstance(TaskDef.class.getName());

	/**
	 * Default ordering: by name, then by ID.
	 */
	private static final Comparator[] defaultSortOrder;

	// ----------------------------------------------------------------------------
	// Constants
	// ----------------------------------------------------------------------------
	/**
	 * Identifier for the task definition object.
	 */
	private String taskDefID;

	/**
	 * The connector this task definition was loaded through.
	 */
	private WorkflowConnector owner;

	/**
	 * The entity name of this class of object.
	 */
	private static final String entityName = "TaskDef";

	/**
	 * Defines the name and data type for the task type.
	 */
	public static final FieldDefinition TASK_TYPE = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "tasktype",
			TaskDef.tokenClass == null ? (TaskDef.tokenClass = TaskDef
					.classForName("com.elnetec.optimal.flow.Token"))
					: TaskDef.tokenClass);

	/**
	 * Defines the name and data typer for a B2B component.
	 */
	public static final FieldDefinition B2B_COMPONENT = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "b2bcomponent",
			TaskDef.mapClass == null ? (TaskDef.mapClass = TaskDef
					.classForName("java.util.Map")) : TaskDef.mapClass);

	/**
	 * Defines the name and data typer for a CS component.
	 */
	public static final FieldDefinition CS_COMPONENT = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "cscomponent",
			TaskDef.mapClass == null ? (TaskDef.mapClass = TaskDef
					.classForName("java.util.Map")) : TaskDef.mapClass);

	/**
	 * Specifies the integration component type especially if this is a B2B or
	 * CS integration.
	 */
	public static final FieldDefinition IC_TYPE = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "ictype",
			TaskDef.stringClass == null ? (TaskDef.stringClass = TaskDef
					.classForName("java.lang.String"))
					: TaskDef.stringClass);

	/**
	 * Determines whether either a user or a system component can start the
	 * current task instance.
	 */
	public static final FieldDefinition IS_USER_DRIVEN = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "isuserdriven",
			TaskDef.booleanClass == null ? (TaskDef.booleanClass = TaskDef
					.classForName("java.lang.Boolean"))
					: TaskDef.booleanClass);

	/**
	 * The parameters as described ParameterDef
	 */
	public static final FieldDefinition PARAMETERS = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "parameters",
			TaskDef.parameterDataClass == null ? (TaskDef.parameterDataClass = TaskDef
					.classForName("com.elnetec.optimal.flow.ParameterData"))
					: TaskDef.parameterDataClass);

	/**
	 * Defines the name and data typer for a Web component.
	 */
	public static final FieldDefinition WEB_COMPONENT = new FieldDefinition(
			TaskDef.taskDefClass == null ? (TaskDef.taskDefClass = TaskDef
					.classForName("com.elnetec.optimal.flow.TaskDef"))
					: TaskDef.taskDefClass, "webcomponent",
			TaskDef.mapClass == null ? (TaskDef.mapClass = TaskDef
					.classForName("java.util.Map")) : TaskDef.mapClass);

	// ----------------------------------------------------------------------------
	// Static initialization
	// ----------------------------------------------------------------------------
	static {

		try {

			cat.debug("Static code block of class TaskDef");

			defaultSortOrder = new Comparator[] {
					EntityDefinition.getComparator(EntityDefinition.NAME),
					EntityDefinition.getComparator(EntityDefinition.ID) };

			EntityDefinition.registerSubClass(
					TaskDef.entityName,
					(TaskDef.taskDefClass == null) ? (TaskDef.taskDefClass = TaskDef
							.classForName("com.elnetec.optimal.flow.TaskDef"))
							: TaskDef.taskDefClass);
			EntityDefinition.register(TaskDef.TASK_TYPE);
			EntityDefinition.register(TaskDef.B2B_COMPONENT);
			EntityDefinition.register(TaskDef.CS_COMPONENT);
			EntityDefinition.register(TaskDef.IS_USER_DRIVEN);
			EntityDefinition.register(TaskDef.PARAMETERS);
			EntityDefinition.register(TaskDef.WEB_COMPONENT);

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
	 * A protected constructor called by the list object that instantiates task
	 * definition objects.
	 * 
	 * @exception WorkflowException
	 *                the object cannot be instantiated
	 */
	protected TaskDef() throws WorkflowException {

		this.objectDetails = null;
		super.setEntityName(TaskDef.entityName);

	}

	/**
	 * A protected constructor that instantiates an existing task definition
	 * object.
	 * 
	 * @param aWorkflowConnector
	 *            connector the task definition belongs to
	 * @param aTaskDef
	 *            task definition data
	 * 
	 * @exception WorkflowException
	 *                the object cannot be instantiated
	 */
	protected TaskDef(WorkflowConnector aWorkflowConnector, UnifaceList aTaskDef)
			throws WorkflowException {

		this.setData(aWorkflowConnector, aTaskDef);

	}

	/**
	 * A protected constructor that instantiates an existing task definition
	 * object.
	 * 
	 * @param aWorkflowConnector
	 *            connector the task definition belongs to
	 * @param aTaskDefInstanceID
	 *            task definition data as a Uniface list string
	 * 
	 * @exception WorkflowException
	 *                the object cannot be instantiated
	 */
	protected TaskDef(WorkflowConnector aWorkflowConnector, String aTaskDefInstanceID)
			throws WorkflowException
	{

		this(aWorkflowConnector, new UnifaceList(aTaskDefInstanceID));

	}

	// ----------------------------------------------------------------------------
	// Package methods
	// ----------------------------------------------------------------------------
	/**
	 * Stores the connector and the task definition data in this object.
	 */

	void setData(WorkflowConnector wfc, UnifaceList aTaskDef)
			throws WorkflowException {

		cat.debug("setData(): " + aTaskDef);

		this.owner = wfc;
		this.taskDefID = aTaskDef.getItemID("Identifier");

		if (this.taskDefID == null || this.taskDefID.equals("")) {

			throw new WorkflowException("Missing task def ID");
		}
		if (aTaskDef.length() > 1) {

			this.uObjectDetails = aTaskDef;
			this.objectDetails = this.uObjectDetails
					.extractAsLowerCaseMap();

			if (this.objectDetails == null) {
				this.objectDetails = new HashMap();
			}
		}

	}

	// ----------------------------------------------------------------------------
	// Public methods
	// ----------------------------------------------------------------------------
	/**
	 * Compare this EntityDefinition with another object.
	 * Default ordering is by Name and then ID.
	 *
	 * @param o  Entity or object extended from EntityDefinition
	 *
	 * @return negative int, 0 or int greater than zero
	 */
	public int compareTo (Object o)
	{

		if (!TaskDef.taskDefClass.isInstance (o)) {
		
			try {
			
				return (this.compare (this, o));
				
			}
			catch (ClassCastException ex) {
			
				throw new ClassCastException ();
			}

		}

		for (int i = 0; i < TaskDef.defaultSortOrder.length; i++) {

			int cmp =
				TaskDef.defaultSortOrder [i].compare (this, o);
				
			if (cmp != 0) {
			
				return cmp;

			}

		} // for all sort order components

		return 0;

	}
	
	/**
	 * Gets the service component data for a B2B integration task. Null is
	 * returned if the task is not a B2B task.
	 * 
	 * @return service component object
	 * 
	 * @exception WorkflowException
	 *                the value cannot be obtained
	 */
	public B2BComponent getB2BComponent() throws WorkflowException {

		B2BComponent b2bc = null;

		if (this.getIsB2BComponent()) {
			UnifaceList uList = (UnifaceList) this
					.getField(TaskDef.B2B_COMPONENT);

			cat.debug("Found B2B component specification: " + uList.toString());

			b2bc = new B2BComponent(uList);

		}
		return b2bc;
	}

	/**
	 * Get the CS component mapping.
	 * 
	 * @exception WorkflowException
	 *                the value is not available
	 */
	public Map getCSComponent() throws WorkflowException {

		UnifaceList uList = (UnifaceList) this.getField(TaskDef.CS_COMPONENT);

		cat.debug("Found CS component: " + uList.toString());

		if (uList.toString().equals("")) {
			return null;
		}

		return uList.extractAsLowerCaseMap();
	}

	/**
	 * Get the IC type for integration tasks
	 * 
	 * @exception WorkflowException
	 *                the value is not available
	 */
	public String getICType(WorkflowConnector wfc) throws WorkflowException {

		TaskDefList tdl = new TaskDefList(wfc);
		String result = tdl.getICType(this.getID());
		return result;

	}
	
	/**
	 * Tests whether the type of the current task definition object is a B2B
	 * component.
	 * 
	 * @return true if the component is a B2B service
	 * 
	 * @exception WorkflowException
	 *                the value cannot be obtained
	 */
	public boolean getIsB2BComponent() throws WorkflowException {
		return getField(TaskDef.TASK_TYPE).equals("B2B");
	}

	/**
	 * Tests whether the current task has been defined as a system-started task
	 * (that is, started by a CS or B2B component) or a user-started task
	 * 
	 * @return a true value indicates that the task can be selected by an actor
	 *         as allocated to any actor. A false value indicates the task must
	 *         be started by a system process.
	 * 
	 * @exception WorkflowException
	 *                the value cannot be obtained
	 */
	public boolean getIsUserDriven () throws WorkflowException
	{

		return (Boolean) this.getField (TaskDef.IS_USER_DRIVEN);

	}	
	
	/**
	 * Get the parameters 
	 * 
	 * @exception WorkflowException
	 *                the relation is not available
	 */
	public ParameterData getParameters () throws WorkflowException
	{

		return (ParameterData) this.getField (TaskDef.PARAMETERS);

	}
	
	/**
	 * Gets the type of the current task definition.
	 * 
	 * @return task type
	 * 
	 * @exception WorkflowException
	 *                the value cannot be obtained
	 */
	public Token getTaskType() throws WorkflowException {

		return (Token) this.getField(TaskDef.TASK_TYPE);
	}

	/**
	 * Get the Web component mapping.
	 * 
	 * @exception WorkflowException
	 *                the value is not available
	 */
	public Map getWebComponent() throws WorkflowException {

		UnifaceList uList = (UnifaceList) this.getField(TaskDef.WEB_COMPONENT);

		cat.debug("Found Web component: " + uList.toString());
		
		if (uList.toString().equals("")) {
			return null;
		}
		
		return uList.extractAsLowerCaseMap();
	}

	/**
	 * Get the URL component of the Web component mapping.
	 * 
	 * @exception WorkflowException
	 *                the value is not available
	 */
	public String getURL() throws WorkflowException {
		
		Map webComp = this.getWebComponent();
		if (webComp == null) {
			return null;
		}
		String result = (String) webComp.get("url");
		return result;
			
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

	static Class taskDefClass;
	static Class tokenClass;
	static Class mapClass;
	static Class stringClass;
	static Class booleanClass;
	static Class parameterDataClass;
}
