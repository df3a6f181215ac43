package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Entity representing a task that can (optionally) be claimed by an Actor.
 * This entity is read only. To obtain this object use the list object 
 * AvailableTaskList
 */
public class AvailableTask extends EntityDefinition {
	private static final Comparator[] defaultSortOrder;
	private static final String entityName = "AvailableTask";
	private WorkflowConnector owner;
	private String taskID;
	
	// Declare logger category
	private static Category cat = Category.getInstance(AvailableTask.class.getName());

	// Field declarations
	public static final FieldDefinition ACTOR_ID = new FieldDefinition(AvailableTask.class, "actoridentifier", String.class);
	
	public static final FieldDefinition TASK_ID = new FieldDefinition(AvailableTask.class, "taskidentifier", String.class);
	public static final FieldDefinition CREATION_TIME = new FieldDefinition(AvailableTask.class, "creationtime", Date.class);
	public static final FieldDefinition RELEASE_ID = new FieldDefinition(AvailableTask.class, "releaseidentifier", String.class);
	public static final FieldDefinition RELEASE_NAME = new FieldDefinition(AvailableTask.class, "toppackname", String.class);
	public static final FieldDefinition RELEASE_STATE = new FieldDefinition(AvailableTask.class, "toppackstate", String.class);
	public static final FieldDefinition RELEASE_VERSION = new FieldDefinition(AvailableTask.class, "toppackversion", String.class);
	public static final FieldDefinition TASKDEF_ID = new FieldDefinition(AvailableTask.class, "taskdefinitionidentifier", String.class);

	static {
		try {
			cat.debug("Static code block of class AvailableTask");
			defaultSortOrder =
				new Comparator[] {
					EntityDefinition.getComparator(EntityDefinition.NAME),
					EntityDefinition.getComparator(EntityDefinition.ID)};
			EntityDefinition.register(EntityDefinition.ID);
			EntityDefinition.register(EntityDefinition.NAME);
		} catch (Exception exc) {
			cat.error("Exception in static block");
			cat.debug(exc.getClass().getName());
			StringWriter stackTraceStringWriter = new StringWriter();
			PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
			exc.printStackTrace(stackTracePrintWriter);
			stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();
			cat.debug(exc.getMessage() + "\n" + stackTrace);
			// Any failure here aborts class initialisation, so the class cannot be used
			// afterwards; the full stack trace only reaches the debug log.
			throw new RuntimeException(exc.toString());
		}
	}

	protected AvailableTask() throws WorkflowException {
		super();
		objectDetails = null;
		super.setEntityName(entityName);
	}
	
	protected AvailableTask(WorkflowConnector connector, UnifaceList uTask) throws WorkflowException {
		this();
		this.setData(connector, uTask);
	}
	
	void setData(WorkflowConnector wfc, UnifaceList uTaskData) throws WorkflowException {
		cat.debug("setData(): " + uTaskData);
		this.owner = wfc;
		this.taskID = uTaskData.getItemID("Identifier");

		// A null or empty identifier rejects the data, though owner and taskID have already been
		// assigned by then.
		if ((this.taskID == null) || (this.taskID.equals(""))) {
			throw new WorkflowException("Missing AvailableTask ID");
		}
		// Details are only stored when the list has more than the identifier entry; otherwise
		// objectDetails stays null as the constructor left it.
		if (uTaskData.length() > 1) {
			uObjectDetails = uTaskData;
			// get objectDetails as a field name group
			objectDetails = uObjectDetails.extractAsLowerCaseMap();
			// An empty map stands in for a null extraction, so later field lookups see a map
			// rather than null.
			if (objectDetails == null) {
				objectDetails = new HashMap();
			}
		}
	}


	/* 
	 * Orders by name, then by ID.
	 */

	public int compareTo(Object obj) {
		// Only another AvailableTask can be compared; anything else, null included, throws
		// ClassCastException.
		if (!AvailableTask.class.isInstance(obj)) {
			throw new ClassCastException();
		}

		// Name decides first and ID breaks ties; 0 is returned only when both are equal.
		for (int i = 0; i < defaultSortOrder.length; i++) {
			int c = defaultSortOrder[i].compare(this, obj);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * Returns the ID of the available task, without a leading "prci" prefix.
	 * @return The available task ID.
	 */
	public String getTaskID() throws WorkflowException {
		String taskId = (String) getField(TASK_ID);
		// The "prci" prefix is matched in any letter case and is four characters long, so "PRCI42"
		// and "prci42" both come back as "42"; any other ID is returned unchanged.
		if (taskId.toLowerCase().startsWith("prci")) {
			return taskId.substring(4);
		} else {
			return taskId;
		}
	}
	
	/**
	* Returns the ID of the actor to whom this available task is assigned.
	* @return The ID of the actor to whom this available task is assigned.
	*/
	public String getActorID() throws WorkflowException {
		return (String) getField(ACTOR_ID);

	}
	
	/**
	* Returns the time at which the task was created.
	* @return The creation time.
	*/
	public Date getCreationTime() throws WorkflowException {
		return (Date)getField(CREATION_TIME);
	}

	/**
	* Returns the task definition ID.
	* @return The task definition ID.
	*/
	public String getDefinitionID() throws WorkflowException {
		return (String)getField(TASKDEF_ID);
	}

	/**
	* Returns the release ID. 
	* @return The release ID.
	*/
	public String getReleaseID() throws WorkflowException {
		return (String)getField(RELEASE_ID);
	}	
	
	/**
	* Returns the release version.
	* @return The release version.
	*/
	public String getReleaseVersion() throws WorkflowException {
		return (String)getField(RELEASE_VERSION);
	}
	
	
	/**
	* Returns the release name.
	* @return The release name.
	*/
	public String getReleaseName() throws WorkflowException {
		return (String)getField(RELEASE_NAME);
	}
	
	/**
	* Returns the release state.
	* @return The release state.
	*/
	public String getReleaseState() throws WorkflowException {
		return (String)getField(RELEASE_STATE);
	}	

	/**
	 * For a task, get the URI by which the logged on actor will be able to interact with it.
	 * Returns an empty string if the task is not assigned to that actor.
	 */
	public String getURI() throws WorkflowException {
		cat.debug("getURI()");
		// The check uses the connector's logged-on actor, and a mismatch yields "" rather than
		// null.
		if (!taskIsScheduledForActor(owner.getActor().getID())) {
			cat.debug("Available task is not assigned to logged on actor: " + owner.getActor().getName());
			return "";
		}
		
		return(getURIString(owner.getActor().getID()));
	}
	
	
	/**
	 * For a task, get the URI by which the given actor will be able to interact with it.
	 * Returns an empty string if the task is not assigned to that actor.
	 */
	public String getURI(String actorID) throws WorkflowException {
		cat.debug("getURI()");
		if (!taskIsScheduledForActor(actorID)) {
			cat.debug("Available task is not assigned to actor with ID: " + actorID);
			return "";
		}
		
		return(getURIString(actorID));
	}	
	
	/**
	 * Builds the task URI from the web component URL of the task definition.
	 * Returns an empty string if the definition has no web component.
	 */
	private String getURIString(String actorID) throws WorkflowException {
		// The task definition is looked up by this task's definition ID on every call.
		TaskDefList lst = new TaskDefList(owner);
		TaskDef def = (TaskDef) lst.getItemFromID(getDefinitionID());
		Map component = def.getWebComponent();
		
		if (component == null) {
			cat.debug("No WEB component information in the task");
			return("");
		}
		
		String taskDefURI = (String) component.get("url");
		StringBuffer uri = new StringBuffer();
		uri.append(taskDefURI);
		uri.append("?identifier=");
		// The query carries the stripped task ID, so a task ID "prci42" and actor "a b" give url +
		// "?identifier=42&ActorID=a+b". The one-argument encode uses the platform default charset.
		uri.append(URLEncoder.encode(this.getTaskID()));
		uri.append("&ActorID=");
		uri.append(URLEncoder.encode(this.getActorID()));
		
		return(uri.toString());
	}
	
	
	/**
	 * @return boolean true if the task is assigned to the actorID
	 */
	private boolean taskIsScheduledForActor(String actorID) throws WorkflowException {
		// The match is an exact, case-sensitive comparison of the stored actor ID.
		if (getActorID().equals(actorID)) return(true);
		return(false);
	}	
	
	static Class class$(String className) {
		try {
			// The checked ClassNotFoundException is turned into an Error, so callers need no
			// throws clause.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
}
