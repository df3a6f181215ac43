package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceDateTime;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This Class implements access to a single task instance.
 * 
 * @see com.elnetec.optimal.flow.TaskList
 */

public class Task extends Activity {

    /** The logging category for this class */
    private static Category cat = Category.getInstance(Task.class.getName());

    // Access to attributes
    /** The field definition for the task alert time */
    public static final FieldDefinition ALERT_TIME =
        new FieldDefinition(Task.class, "alerttime", java.util.Date.class);
    /** The field definition for the task comments */
    public static final FieldDefinition COMMENT =
        new FieldDefinition(Task.class, "comments", String.class);
    /** The field definition for the task due time */
    public static final FieldDefinition DUE_TIME =
        new FieldDefinition(Task.class, "duetime", java.util.Date.class);
    /** The field definition for the task B2B Message ID */
    public static final FieldDefinition MSG_ID =
        new FieldDefinition(Task.class, "b2bmsgid", String.class);

    /** The field definition for the task parameters */
    public static final FieldDefinition PARAMETERS =
        new FieldDefinition(Task.class, "parameters", ParameterData.class);
    /** The field definition for the task processor (either the user, or the name of the system) */
    public static final FieldDefinition PROCESSOR =
        new FieldDefinition(Task.class, "executeridentifier", String.class);
    /**
     * The field definition for the property determining if the task can be rematched from ready to
     * waiting
     */
    public static final FieldDefinition REMATCHABLE =
        new FieldDefinition(Task.class, "rematchable", Boolean.class);
    /** The field definition for the task definition ID */
    public static final FieldDefinition TASKDEF_ID =
        new FieldDefinition(Task.class, "taskdefinitionidentifier", String.class);

    /** A <code>ReversibleComparator</code> for sorting by creation time. */
    public static final ReversibleComparator ORDER_BY_CREATION_TIME =
        EntityDefinition.getComparator(CREATION_TIME);
    /** A <code>ReversibleComparator</code> for sorting by name. */
    public static final ReversibleComparator ORDER_BY_NAME =
        EntityDefinition.getComparator(EntityDefinition.NAME);

    /** Default sort order, as array of comparators. */
    private static final Comparator[] defaultSortOrder;

    /** The field definition for the first task label */
    public static final FieldDefinition VAR1 =
        new FieldDefinition(Task.class, "var1", String.class);
    /** The field definition for the second task label */
    public static final FieldDefinition VAR2 =
        new FieldDefinition(Task.class, "var2", String.class);
    /** The field definition for the third task label */
    public static final FieldDefinition VAR3 =
        new FieldDefinition(Task.class, "var3", String.class);

    /** The field definition for the first task label label */
    public static final FieldDefinition VAR1_LABEL =
        new FieldDefinition(Task.class, "var1label", String.class);
    /** The field definition for the second task label label */
    public static final FieldDefinition VAR2_LABEL =
        new FieldDefinition(Task.class, "var2label", String.class);
    /** The field definition for the third task label label */
    public static final FieldDefinition VAR3_LABEL =
        new FieldDefinition(Task.class, "var3label", String.class);

    /** This is the name of this Entity type */
    private static final String entityName = "Task";

    static {
        try {
            cat.debug("Static code block of class " + entityName);
            // Task-to-Task order is newest creation time first, then name, then ID. This block and
            // the register calls below depend on every static field above already holding its
            // value. That holds only because static initialisers run in textual order and this
            // block comes after all the declarations.
            defaultSortOrder =
                new Comparator[]
                    {
                        ORDER_BY_CREATION_TIME.reverse(),
                        ORDER_BY_NAME,
                        EntityDefinition.getComparator(EntityDefinition.ID) };
            EntityDefinition.registerSubClass(entityName, Task.class);

            // register field definitions of all fields that can be accessed with the
            // get-method
            EntityDefinition.register(ALERT_TIME);
            EntityDefinition.register(COMMENT);
            EntityDefinition.register(Activity.CREATION_TIME);
            EntityDefinition.register(DUE_TIME);
            EntityDefinition.register(Activity.END_TIME);
            EntityDefinition.register(Activity.EXCEPTION_ACTION);
            EntityDefinition.register(Activity.EXCEPTION_DETAILS);
            EntityDefinition.register(Activity.EXCEPTION_ERROR);
            EntityDefinition.register(Activity.EXTENDED_STATE);
            EntityDefinition.register(Activity.EXTENDED_TYPE);
            EntityDefinition.register(EntityDefinition.ID);
            EntityDefinition.register(EntityDefinition.NAME);
            EntityDefinition.register(PARAMETERS);
            EntityDefinition.register(PROCESSOR);
            EntityDefinition.register(Activity.PROCESS_ID);
            EntityDefinition.register(Activity.PRIORITY);
            EntityDefinition.register(Activity.RELEASE_ID);
            EntityDefinition.register(REMATCHABLE);
            EntityDefinition.register(Activity.START_TIME);
            EntityDefinition.register(Activity.STATE);
            EntityDefinition.register(TASKDEF_ID);
            EntityDefinition.register(VAR1);
            EntityDefinition.register(VAR2);
            EntityDefinition.register(VAR3);
            EntityDefinition.register(VAR1_LABEL);
            EntityDefinition.register(VAR2_LABEL);
            EntityDefinition.register(VAR3_LABEL);
        } catch (Exception exc) {
            cat.error("Exception in static block");
            cat.debug(exc.getClass().getName());
            // The stack trace is rendered into a string so it can be logged at debug level
            // together with the message.
            StringWriter stackTraceStringWriter = new StringWriter();
            PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
            exc.printStackTrace(stackTracePrintWriter);
            stackTracePrintWriter.flush();
            String stackTrace = stackTraceStringWriter.toString();
            cat.debug(exc.getMessage() + "\n" + stackTrace);
            // The failure is rethrown unchecked with only exc.toString() as message, and the full
            // trace goes only to the debug log. Thrown from a static initialiser, it reaches the
            // first user of Task as ExceptionInInitializerError. Any later use of the class then
            // fails with NoClassDefFoundError.
            RuntimeException e = new RuntimeException(exc.toString());
            throw e;
        }
    }

    /** The task unique identifier. */
    private String taskID;
    /** The workflow connector this task belongs to. */
    private WorkflowConnector owner;
    /** Reference to the UNIFACE class. */
    private IUWTaskI02 task;

    // Construction
    /**
     * Creates a new Task which simply acts as a wrapper object.
     * 
     * @throws WorkflowException
     *             if the task could not be initialized
     */
    protected Task() throws WorkflowException {
        super();
        // A Task made by the no-data constructors carries no field details until setData receives
        // more than the ID.
        objectDetails = null;
        setEntityName(entityName);
    }

    /**
     * Creates a new Task which simply acts as a wrapper object.
     * 
     * @param wfc
     *            the reference to the WorkflowConnector object
     * @throws WorkflowException
     *             if the task could not be initialized
     */
    public Task(WorkflowConnector wfc) throws WorkflowException {
        // Only the connector is stored. taskID stays null, so server operations throw until
        // setData is called.
        this();
        owner = wfc;
    }

    /**
     * Creates a new Task which simply acts as a wrapper object.
     * 
     * @param wfc
     *            the reference to the WorkflowConnector object
     * @param uTask
     *            the task information as returned from a UNIFACE method.
     * @throws WorkflowException
     *             if the task data contains no task ID
     */
    protected Task(WorkflowConnector wfc, UnifaceList uTask) throws WorkflowException {
        this();
        setData(wfc, uTask);
    }

    /**
     * Sets the information for this Task.
     * 
     * @param wfc
     *            the reference to the WorkflowConnector object
     * @param uTaskData
     *            the task data information as returned from a UNIFACE method.
     * @throws WorkflowException
     *             if something is wrong with the data.
     */
    void setData(WorkflowConnector wfc, UnifaceList uTaskData) throws WorkflowException {
        cat.debug("setData(): " + uTaskData);
        // owner is replaced before the ID check, so it changes even when the check then throws.
        owner = wfc;
        taskID = uTaskData.getItemID("Identifier");
        // taskID has already been overwritten when this throws, so a failed refresh of an existing
        // object leaves it with a null or empty ID.
        if (null == taskID || taskID.equals("")) {
            throw new WorkflowException("Missing task ID");
        }
        // this method could be called to update an already existing task object. So there
        // might only be an ID.
        if (uTaskData.length() > 1) {
            // A list holding only the identifier updates taskID alone and keeps the cached details
            // of an existing object. Only a list with more items replaces them. The map keys are
            // lower-cased, as are all the field codes declared above.
            uObjectDetails = uTaskData;
            objectDetails = uObjectDetails.extractAsLowerCaseMap();
            // extractAsLowerCaseMap may return null, so fall back to an empty map
            if (null == objectDetails) {
                objectDetails = new HashMap();
            }
        }
    }

    /**
     * Creates a new Task which simply acts as a wrapper object.
     * 
     * @param wfc
     *            the reference to the WorkflowConnector object
     * @param uTask
     *            the task information as a String returned from a UNIFACE method.
     * @throws WorkflowException
     *             if the task data contains no task ID
     */
    protected Task(WorkflowConnector wfc, String uTask) throws WorkflowException {
        // The raw string is parsed into a UnifaceList first, so the same ID check applies as for
        // the list constructor.
        this(wfc, new UnifaceList(uTask));
    }

    // Methods
    /**
     * Aborts the current task.<br>
     * It removes it from the work list of every user.<br>
     * It finishes the task with the abort exit condition.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void abort() throws WorkflowException {
        // Each server operation calls initTask first. It therefore throws on a Task without an ID
        // and reaches the server through a handle bound to the current taskID.
        initTask();
        task.abort();
    }

    /**
     * Aborts the current top process.<br>
     * This does the same as {@link #abort()} , but it does it on the top process level.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void abortTopProcess() throws WorkflowException {
        initTask();
        task.abortTopProcess();
    }

    /**
     * Activates every successors out flow of this task.<br>
     * The number of out flows which are activated is determined by out flow type of the successors
     * task and of it's output parameter.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void activateOutFlows() throws WorkflowException {
        initTask();
        task.activateOutFlows();
    }

    /**
     * Assigns the current task to the given actor. This will not initiate its execution.
     * 
     * @param actor
     *            the actor who will perform this task
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void assign(Actor actor) throws WorkflowException {
        assign(actor.getID());
    }

    /**
     * Assigns the current task to the given actor. This will not initiate its execution.
     * 
     * @param actorId
     *            the ID of the actor who will perform this task
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    private void assign(String actorId) throws WorkflowException {
        cat.debug("assign() : actorId: " + actorId);
        initTask();
        task.assign(actorId);
    }

    /**
     * Begins a task. The in data returned by the server is converted and placed into the
     * parameters of this task.
     * 
     * @see #reserve()
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void begin() throws WorkflowException {
        initTask();
        // The server answers with a Uniface list of name=value items.
        String taskData = task.begin();
        cat.debug("begin: in data: '" + taskData + "'");
        UnifaceList inParameters = new UnifaceList(taskData);
        cat.debug("begin: inParameters.length(): " + inParameters.length());
        ParameterData parameters = getParameters();
        cat.debug("begin: parameters.size(): " + parameters.size());
        Iterator i = inParameters.getIterator();
        while (i.hasNext()) {
            // The returned String contains 'name=value' pairs
            String[] pair = UnifaceList.decodePair((String) i.next());
            String name = pair[0];
            cat.debug("begin: name: '" + name + "'");
            try {
                // Reading pair[1] inside the try means a decoded pair with fewer than two elements
                // is reported as a WorkflowException for that name.
                String value = pair[1];
                cat.debug("begin: value: '" + value + "'");
                // Each value is converted to the type declared for that name in this task's
                // parameters. The raw text is not stored.
                Class type = parameters.getType(name);
                cat.debug("begin: type: '" + type + "'");
                Object converted = UnifaceList.convert(value, type);
                cat.debug("begin: converted: '" + converted + "': " + converted.getClass());
                parameters.setValue(name, converted);
            } catch (Exception exc) {
                // The first failing item stops the loop. Parameters set for earlier items keep
                // their new values.
                cat.debug("begin: Parameter could not be updated: '" + name + "': " + exc);
                throw new WorkflowException(exc, "Parameter could not be updated: '" + name + "'");
            }
        }
    }

    /**
     * Cancels the current task, no matter if it's finished or not.<br>
     * It works like <code>abort()</code> but it doesn't use the abort out flow, it uses the normal
     * out flow instead.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void cancel() throws WorkflowException {
        initTask();
        task.cancel();
    }

    /**
     * Cancels a reservation.<br>
     * This is the opposite to what is done by the <code>reserve()</code> method.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void cancelReservation() throws WorkflowException {
        initTask();
        // Cancelling a reservation maps to the Uniface release call.
        task.release();
    }

    /**
     * Compares this <code>Task</code> with the specified object for order. The object may be
     * another <code>Task</code> object or an object of a different <code>Entity</code> subclass. The
     * sort order is:
     * <ol>
     * <li>Descending creation date order
     * <li>Name order
     * <li>ID order
     * </ol>
     * 
     * @param other
     *            the <code>Entity</code> which should be compared to this one.
     * @return a negative integer, zero, or a positive integer as this object is less than, equal
     *         to, or greater than the specified object.
     */
    public int compareTo(Object other) {
        int result;

        cat.debug("Applying default sort order.");
        // Only Task-to-Task comparisons use the three-level order below. Any other object goes
        // through the inherited compare.
        if (!Task.class.isInstance(other)) {
            try {
                // A ClassCastException from compare is replaced by a new one without message or
                // cause.
                result = compare(this, other);
            } catch (ClassCastException ex) {
                // this exception has the same name as the one deriving from Comparable
                throw new ClassCastException();
            }
        } else {
            // The first comparator that does not return 0 decides. Of two tasks created at the
            // same moment, "A" sorts before "B". Of two created at different times, the later one
            // sorts first whatever the names.
            for (int i = 0; i < defaultSortOrder.length; i++) {
                result = defaultSortOrder[i].compare(this, other);
                if (result != 0) {
                    return result;
                }
            }
            // Equal creation time, name and ID give 0.
            result = 0;
        }
        return result;
    }

    /**
     * Completes the current task.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void complete() throws WorkflowException {
        // Passing null sends the task's current output parameters unchanged.
        complete(null);
    }

    /**
     * Completes the current task and specifies the new parameters.
     * 
     * @param newParameters
     *            the parameters to set for this task
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void complete(ParameterData newParameters) throws WorkflowException {
        initTask();

        cat.debug("Completing task ID: " + getID() + ", params: " + newParameters);
        ParameterData parameters = getParameters();
        // Only the outputs of newParameters are copied into the task's own parameters. Its inputs
        // are ignored, and outputs it does not list keep their current values.
        if (newParameters != null) {
            Set outputs = newParameters.getOutputs();
            Iterator i = outputs.iterator();
            while (i.hasNext()) {
                String key = (String) i.next();
                parameters.put(key, newParameters.getValue(key));
            }
        }
        // All outputs of the merged set are sent, not only those that were changed.
        String taskData = convOutParamsToString(parameters);
        task.complete(taskData);
        // taskID might be different after the 'complete()' operation
        // TODO: Should this refresh all attributes?
        taskID = task.getIdentifier();
        // taskID was re-read from the server after complete. The cached "identifier" field is set
        // to the same value, and later operations reach the new ID through initTask.
        objectFields.put("identifier", taskID);
    }

    /**
     * Converts the output parameters contained in the given <code>parameters</code> to a
     * delimited String that is suitable for Uniface: all parameters are converted to Strings - as
     * by their 'toString()' function, except those that have Boolean value, in which case they are
     * converted to the values suitable for Uniface.
     * 
     * @param parameters
     *            ParameterData to convert
     * @return string representation of the parameters
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    private String convOutParamsToString(ParameterData parameters) throws WorkflowException {
        UnifaceList uTaskData = new UnifaceList();
        Set outputs = parameters.getOutputs();
        Iterator i = outputs.iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            // Every output must have a non-null value, because toString() is called on it. That
            // text is what the server receives.
            String sVal = parameters.getValue(key).toString();
            // Boolean parameters are re-encoded with convBoolean2U instead of being sent as Java's
            // "true" or "false".
            if (parameters.getType(key) == Boolean.class) {
                sVal = UnifaceList.convBoolean2U(sVal);
            }
            uTaskData.putItemID(key, sVal);
        }
        String taskData = uTaskData.toString();
        return taskData;
    }

    /**
     * Completes the current task and generates a new B2BMessage <b>only</b> with a specified
     * task-definition.<br>
     * To complete the current task and generate more than one B2BMessage use
     * {@link #complete(ParameterData)}
     * <p>
     * All parameters (input and output) have to be set on the given ParameterData object
     * 
     * @see #complete(ParameterData)
     * 
     * @param taskDefID
     *            taskdefinition ID
     * @param b2bMsgInfo
     *            the B2B message information
     * @param newParameters
     *            the parameters to set
     */
    public void completeB2BDef(String taskDefID, Map b2bMsgInfo, ParameterData newParameters)
        throws WorkflowException {
        initTask();
        // The B2B message map is turned into a Uniface list string before sending.
        UnifaceList b2bMsgInfoList = new UnifaceList(b2bMsgInfo);
        String b2bMessageInfo = b2bMsgInfoList.toString();
        // Unlike complete(ParameterData), newParameters is sent as given and is not merged into
        // the current parameters. It must not be null, and only its outputs are sent.
        String taskData = convOutParamsToString(newParameters);
        // taskID takes the ID returned by the server, so later operations on this object act on
        // that task. The cached "identifier" field is left as it was.
        taskID = task.completeB2BDef(taskDefID, b2bMessageInfo, taskData);

        cat.debug("Generated task instance with ID: " + taskID);
    }

    /**
     * Sets the task into the fail state. This can cause retries and notifications, based on the
     * current workflow engine settings.
     * 
     * @param reason
     *            the reason that this task failed.
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void fail(String reason) throws WorkflowException {
        initTask();
        task.fail(reason);
    }

    // read-only properties

    /**
     * Gets the alert time for this task.
     * <p>
     * A period of time, prior to the time the activity <code>dueTime</code>, that defines the time
     * that the assigning actor will receive a reminder.
     * <p>
     * If this attribute is empty, the alerts will not be created. The value type of this attribute
     * is <code>java.util.Date</code>.
     * 
     * @return the date/time of the alert for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public Date getAlertTime() throws WorkflowException {
        return (Date) getField(ALERT_TIME);
    }

    /**
     * Gets the comments for this task.
     * <p>
     * Additional information about the task for use by processors.
     * <p>
     * The value type of this attribute is <code>String</code>.
     * 
     * @return the comments for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getComments() throws WorkflowException {
        return (String) getField(COMMENT);
    }

    /**
     * Returns the task definition ID.
     * 
     * @return the task definition ID
     * @throws WorkflowException
     *             in case of a communication problem with the UNIFACE Server
     */
    public String getDefinitionID() throws WorkflowException {
        // The task-definition field may be missing from the cached data, and in that case the
        // value comes from Activity.
        String defID = (String) getFieldOrNull(TASKDEF_ID);
        if (null == defID) {
            cat.debug("taskdefinitionID is NULL, trying to get it from Activity");
            defID = super.getDefinitionID();
        }
        return defID;
    }

    /**
     * Gets the due time for this task.
     * <p>
     * A value of this attribute means the maximum time that the activity is allowed to end.
     * <p>
     * If this attribute is empty, the alerts will not be created. The value type of this attribute
     * is <code>java.util.Date</code>.
     * 
     * @return the due time for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public Date getDueTime() throws WorkflowException {
        return (Date) getField(DUE_TIME);
    }

    /**
     * Gets the B2Bmessage ID for this task.<br>
     * This field contains the b2bmessage identifier in case this task has been generated from a
     * b2bmessage but this was not a create case.
     * 
     * @return the b2bmessage ID. or null if no B2BMessage ID is set
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getB2BMsgID() throws WorkflowException {
        return (String) getFieldOrNull(MSG_ID);
    }

    /**
     * Gets the parameters of this task.
     * 
     * @return the parameters of this task.
     * @throws WorkflowException
     *             if there was an error retrieving the parameters.
     */
    public ParameterData getParameters() throws WorkflowException {
        return (ParameterData) getField(PARAMETERS);
    }

    /**
     * Returns the related package object.
     * 
     * @return the related <code>Package</code> object.
     * @throws WorkflowException
     *             if there was a communication error with the UniFlow Server.
     * @see com.elnetec.optimal.flow.Activity#getPackage()
     */
    public Package getPackage() throws WorkflowException {
        String packageID = (String) getField(RELEASE_ID);
        PackageList packageList = new PackageList(owner);
        Package result = (Package) packageList.getItemFromID(packageID);
        return result;
    }

    /**
     * Returns the processor of this task.
     * <p>
     * In case the task is been processed by an actor the processor will be the id of the actor.
     * <p>
     * In case the task is been processed by a system the processor will be the name of the system.
     * 
     * @return the processor of this task.
     * @throws WorkflowException
     *             if there was an error retrieving processor data.
     */
    public String getProcessor() throws WorkflowException {
        return (String) getField(PROCESSOR);
    }

    /**
     * Gets the value of the property determining if this task can be rematched when it is in the
     * Ready state. If true it can be rematched, so each time that an action occurs on the
     * qualification criteria of the assignment function or in the candidates of the actor of the
     * Assignment pool the capabilities rematching is run again.
     *
     * @return true if the task can be rematched
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server
     **/
    public Boolean getRematchable() throws WorkflowException {
        return (Boolean) getField(REMATCHABLE);
    }

    /**
     * Returns the related taskDef object.
     * 
     * @return the related taskDef object.
     * @throws WorkflowException
     *             if there was a communication error with the UniFlow Server.
     */
    public TaskDef getTaskDef() throws WorkflowException {
        String taskDefID = getDefinitionID();
        TaskDefList taskDefList = new TaskDefList(owner);
        TaskDef result = (TaskDef) taskDefList.getItemFromID(taskDefID);
        return result;
    }

    /**
     * Get a Task direct from it's Identifier.
     * 
     * @param wfc
     *            the workflow connector
     * @param taskID
     *            the task Identifier
     * @return The Task object with the requested identifier
     * @throws WorkflowException
     *             if there is a problem
     */
    public static Task getTaskFromID(WorkflowConnector wfc, String taskID) throws WorkflowException {
        TaskList taskList = new TaskList(wfc);
        Task result = (Task) taskList.getItemFromID(taskID);
        return result;
    }

    /**
     * Sometimes it's possible to get a return value from Uniface COM framework.<br>
     * Normally this value tells if the Uniface method wasn't able to execute properly.
     * <p>
     * This method should be called immediately after a call to setXXX(), it should give a 0 value
     * if all was ok.
     * 
     * @return the returned value
     */
    public long getReturnValue() {
        cat.debug("getReturnValue()");
        // No operation has created the Uniface handle yet, so there is nothing to report, and 0 is
        // returned, the value that means success.
        if (null == task) {
            return 0;
        }
        return task.getReturnValue();
    }

    /**
     * Gets the URL based on the property URL of the Task Definition of the current task and
     * composed with the task ID and the actor from <code>getActor</code> in
     * <code>WorkflowConnector</code> class.
     * <p>
     * If the current user either does not exist or is not a potential actor of the current task
     * then the method returns an empty string (<code>""</code>).
     * <p>
     * The method returns a string composed by the following pattern:<br>
     * <code><b>URL</b>?identifier=<b>TaskID</b>&ActorID=<b>ActorID</b></code><br>
     * All parts are URL encoded.
     * 
     * @return the URL for accessing the current task.
     * @throws WorkflowException
     *             if there was a problem in obtaining the data for this task.
     */
    public String getURI() throws WorkflowException {
        cat.debug("getURI()");
        // The actor check comes first. If the current actor is not a potential actor of the task,
        // "" is returned and no URL is built.
        if (!taskIsScheduledForActor(owner.getActor().getID())) {
            return "";
        }
        return getURIString(owner.getActor().getID());
    }

    /**
     * Gets the URL based on the property URL of the Task Definition of the current task and
     * composed with the task ID and the actor's ID passed as <code>actorID</code> parameter of the
     * method.
     * <p>
     * If the actor <code>actorID</code> either does not exist or is not a potential actor of the
     * current task then this method returns an empty string (<code>""</code>).
     * <p>
     * The method returns a string composed by the following pattern:<br>
     * <code><b>URL</b>?identifier=<b>TaskID</b>&ActorID=<b>ActorID</b></code><br>
     * All parts are URL encoded.
     * 
     * @param actorID
     *            the ID of the actor.
     * @return the URL for accessing the current task the <code>actorID</code> parameter.
     * @throws WorkflowException
     *             if there was a problem in obtaining the data for this task.
     */
    public String getURI(String actorID) throws WorkflowException {
        cat.debug("getURI()");
        if (!taskIsScheduledForActor(actorID)) {
            return "";
        }
        return getURIString(actorID);
    }

    /**
     * Gets the first variable for this task.
     * 
     * @return the first variable for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getVar1() throws WorkflowException {
        return (String) getField(VAR1);
    }

    /**
     * Gets the second variable for this task.
     * 
     * @return the second variable for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getVar2() throws WorkflowException {
        return (String) getField(VAR2);
    }

    /**
     * Gets the third variable for this task.
     * 
     * @return the third variable for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getVar3() throws WorkflowException {
        return (String) getField(VAR3);
    }

    /**
     * Gets the first label for this task.
     * <p>
     * This is just an indication of what the first parameter corresponds to in the parameter dataset of the task
     * (e.g. "Application No:"), that might help the user to understand what to enter.
     * 
     * @return the first label for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getVar1Label() throws WorkflowException {
        return (String) getField(VAR1_LABEL);
    }    
    
    /**
     * Gets the second parameter label for this task.
     * <p>
     * This is just an indication of what the second parameter corresponds to in the parameter dataset of the task
     * (e.g. "Application No:"), that might help the user to understand what to enter.
     * 
     * @return the second parameter label for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getVar2Label() throws WorkflowException {
        return (String) getField(VAR2_LABEL);
    }  
    
    /**
     * Gets the third parameter label for this task.
     * <p>
     * This is just an indication of what the third parameter corresponds to in the parameter dataset of the task
     * (e.g. "Application No:"), that might help the user to understand what to enter.
     * 
     * @return the third parameter label for this task.
     * @throws WorkflowException
     *             if there was an error obtaining this data.
     */
    public String getVar3Label() throws WorkflowException {
        return (String) getField(VAR3_LABEL);
    }   

    /**
     * Returns the URI as a String
     * 
     * @param actorID
     *            the actor id
     * @return The String that represents the URI
     * @throws WorkflowException
     *             if the task is not properly initialized
     */
    private String getURIString(String actorID) throws WorkflowException {
        // initTask runs first, so an object without an ID throws before any lookup is made.
        initTask();
        // the returned item is a TaskDef
        TaskDefList taskDefList = new TaskDefList(owner);
        // The TaskDef is resolved from getDefinitionID(), which falls back to Activity's value
        // when the task field is empty.
        TaskDef taskdef = (TaskDef) taskDefList.getItemFromID(this.getDefinitionID());
        String taskDefURI = taskdef.getURL();
        // Create the result
        StringBuffer result = new StringBuffer();
        result.append(taskDefURI);
        result.append("?identifier=");
        // The single-argument URLEncoder.encode uses the platform default charset, and a space
        // becomes "+", so ID "a b" is sent as "a+b". The TaskDef URL is appended as it is.
        result.append(URLEncoder.encode(this.getID()));
        result.append("&ActorID=");
        result.append(URLEncoder.encode(actorID));
        return result.toString();
    }

    /**
     * Determines if the task is scheduled for the given actor
     * 
     * @param actorID
     *            the actor id
     * @return boolean determining if valid
     * @throws WorkflowException
     *             if communication error
     */
    private boolean taskIsScheduledForActor(String actorID) throws WorkflowException {
        TaskActorList taskActorList = new TaskActorList(owner);
        // The list is scoped to this task's potential actors and filtered to the one whose ID
        // equals actorID. Any count above 0 therefore means the actor may work on the task.
        taskActorList.setIdentifier(this.getID());
        // filter by potentialactors.actorIdentifier
        TaskActorFilter taskActorFilter =
            new TaskActorFilter(EntityDefinition.ID, Operator.STRING_EQUALS, actorID);
        taskActorList.setFilter(taskActorFilter);
        // returns either the specified task, either none
        if (taskActorList.getNumber() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes it from the work list of every user.<br>
     * It sends back the task to the ready state.
     * 
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void rematch() throws WorkflowException {
        initTask();
        task.rematch();
    }

    /** Reschedules the task. */
    public void reschedule() throws WorkflowException {
        initTask();
        task.reschedule();
    }

    /**
     * Reserves a task. The specified engine makes the task not available for others, and the the
     * task is ready for use by the specified client.
     * 
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void reserve() throws WorkflowException {
        initTask();
        task.reserve();
    }

    /**
     * Sets the alert time for this task.
     * <p>
     * Nota: the task is not updated from the Uniflow Server before setting the new value
     * 
     * @param newDate
     *            the date/time to set the alert for this task. A null value will delete the alert
     *            time.
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void setAlertTime(Date newDate) throws WorkflowException {
        initTask();
        // A null date clears the alert by sending an empty string. Otherwise the date is sent in
        // Uniface date-time format.
        if (null == newDate) {
            task.setAlert("");
        } else {
            task.setAlert(new UnifaceDateTime(newDate).dateTimeString());
        }
    }

    /**
     * Sets the comments for this task.
     * <p>
     * This is just a user defined string that can be associated to the task.
     * <p>
     * Nota: the task is not updated from the Uniflow Server before setting the new value
     * 
     * @param comments
     *            the user defined string that can be associated to the task
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void setComments(String comments) throws WorkflowException {
        initTask();
        task.setComments(comments);
    }

    /**
     * When this task is done it will remove the specified B2BMessageId from the B2B tables. So the
     * message will be closed (status "OK")
     * <p>
     * Nota: the task is not updated from the Uniflow Server before setting the new value
     * 
     * @param msgID
     *            the id of the b2bmessage
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void setB2BMsgID(String msgID) throws WorkflowException {
        initTask();
        task.setB2BMsgID(msgID);
    }

    /**
     * Sets the due time for this task.
     * <p>
     * Nota: the task is not updated from the Uniflow Server before setting the new value
     * 
     * @param newDate
     *            the date/time at which task must be ended. A null value will delete the due time.
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void setDueTime(Date newDate) throws WorkflowException {
        initTask();
        // A null date clears the due time by sending an empty string. Otherwise the date is sent
        // in Uniface date-time format.
        if (null == newDate) {
            task.setDue("");
        } else {
            task.setDue(new UnifaceDateTime(newDate).dateTimeString());
        }
    }

    /**
     * Sets the input parameters of the task from the inputs of the given parameters.
     * <p>
     * Nota: the task is not updated from the Uniflow Server before setting the new value
     * 
     * @param parameters
     *            the task's parameters
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void setInParameters(ParameterData parameters) throws WorkflowException {
        // This uses the same encoding as convOutParamsToString, but for the inputs. Every input
        // needs a non-null value, and Boolean inputs go through convBoolean2U.
        initTask();
        UnifaceList uTaskData = new UnifaceList();
        Set inputs = parameters.getInputs();
        Iterator i = inputs.iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            String sVal = parameters.getValue(key).toString();
            if (parameters.getType(key) == Boolean.class) {
                sVal = UnifaceList.convBoolean2U(sVal);
            }
            uTaskData.putItemID(key, sVal);
        }
        String taskData = uTaskData.toString();
        task.setInParameters(taskData);
    }

    /**
     * Sets the priority of the Task This value to set can be any char you need (G for green, R for
     * Red, ...). The priority is nothing else than a user pre-defined order which is used on user
     * assignments (i.e. local).
     * <p>
     * Nota: the task is not updated from the Uniflow Server before setting the new value
     * 
     * @param prio
     *            The new Priority Value
     * @throws WorkflowException
     *             in case of a communication problem with the UniFlow Server.
     */
    public void setPriority(String prio) throws WorkflowException {
        initTask();
        task.setPriority(prio);
    }

    /**
     * Unassigns the current task from the given actor.
     * 
     * @param actor
     *            the actor who will perform this task
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    public void unAssign(Actor actor) throws WorkflowException {
        // initTask runs here and again in the private overload. The second call only rebinds the
        // handle to the same ID.
        initTask();
        unAssign(actor.getID());
    }

    /**
     * Unassigns the current task from the given actor.
     * 
     * @param actorId
     *            the ID of the actor who will perform this task
     * @throws WorkflowException
     *             if there was an error in the communication with the UNIFACE Server
     */
    private void unAssign(String actorId) throws WorkflowException {
        cat.debug("unAssign() : actorId: " + actorId);
        initTask();
        task.unAssign(actorId);
    }

    /**
     * Returns iterator allowing iteration over all FieldDefinitions.
     * 
     * @return an iterator allowing iteration over all <code>FieldDefinition</code>s.
     */
    public static Iterator fieldDefinitionIterator() {
        return EntityDefinition.iterator(Task.class);
    }

    /**
     * Returns the FieldDefinition with the given code, throws a WorkflowException if none was
     * found.
     * 
     * @param code
     *            String with the field identifier
     * @return The <code>FieldDefinition</code> for the given key
     * @throws WorkflowException
     *             if not found
     */
    public static FieldDefinition getFieldDefinition(String code) throws WorkflowException {
        // An unknown code throws here. hasFieldDefinition answers the same question without
        // throwing.
        return EntityDefinition.getFieldDefinition(Task.class, code);
    }

    /**
     * Returns true if the FieldDefinition with the given code if it was found.
     * 
     * @param code
     *            String with the field identifier
     * @return true if the FieldDefinition exists, false if it were not found
     */
    public static boolean hasFieldDefinition(String code) {
        return EntityDefinition.hasFieldDefinition(Task.class, code);
    }

    /**
     * Every server operation goes through here. An object made by Task() or
     * Task(WorkflowConnector) has a null taskID until setData runs, so any operation on it throws.
     * After the checks, the Uniface handle is pointed at taskID again on each call. complete() and
     * completeB2BDef() replace taskID, and later calls must reach the new task.
     */
    private void initTask() throws WorkflowException {
        if (taskID == null) {
            throw new WorkflowException("Task not properly initialized: no ID found");
        }
        // The Uniface handle is created once per Task and then reused. Later calls only reset its
        // identifier.
        if (null == task) {
            task = getUNIFACETask();
        }
        // initialise the reference in Uniface to the correct task
        task.setIdentifier(taskID);
    }

    /**
     * Initialises the UNIFACE Task
     * 
     * @return IUWTaskI02
     * @throws WorkflowException
     *             If the protocol is not valid
     */
    private IUWTaskI02 getUNIFACETask() throws WorkflowException {
        // The protocol is chosen by the prefix of the owner's connection configuration, ignoring
        // case. A value starting with "corba" or "CORBA" gets the CORBA class and one starting
        // with "unet" gets the UNet class. Any other value throws, so no task operation can reach
        // the server with it.
        String connectionCfg = owner.connectionCfg;
        if (connectionCfg.toLowerCase().startsWith("corba")) {
            task = new UWTaskI02Corba(owner);
        } else if (connectionCfg.toLowerCase().startsWith("unet")) {
            task = new UWTaskI02UNet(owner);
        } else {
            throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
        }
        return task;
    }

} // Task
