package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 *          
 * A TaskDef is a representation of a task definition in the Work Manager.
 * 
 */
public class TaskDef extends ActivityDef {

    /* 
     * The owner (top level connector), the ID (Identifier) and the data (uObjectDetails) of
     * this TaskDef. 
     */
    private                     WorkflowConnector           owner               ;
    /**
     * Set only by setData, which throws before returning if the Identifier is null or empty, so
     * after successful construction this is never null or empty.
     */
    private                     String                      taskDefID           ;
    
    /* Used as the default Sort order for comparisons */
    private     static final    Comparator[]                defaultSortOrder    ;

    /* Constant EntityDef for this class */
    private     static final    String                      entityName          = "TaskDef";
    
    /* Logging category */
    @SuppressWarnings("unchecked")
	private     static          Category                    cat                 = Category.getInstance(TaskDef.class.getName());
    

    //*************************************************************************************************
    
    /* Entity data definitions */
    
    public static final    FieldDefinition TASK_TYPE              = new FieldDefinition(TaskDef.class, "tasktype",               Token.class              );
    public static final    FieldDefinition B2B_COMPONENT          = new FieldDefinition(TaskDef.class, "b2bcomponent",           Map.class                );
    public static final    FieldDefinition CS_COMPONENT           = new FieldDefinition(TaskDef.class, "cscomponent",            Map.class                );
    public static final    FieldDefinition IC_TYPE                = new FieldDefinition(TaskDef.class, "ictype",                 String.class             );
    public static final    FieldDefinition IS_USER_DRIVEN         = new FieldDefinition(TaskDef.class, "isuserdriven",           Boolean.class            );
    public static final    FieldDefinition PARAMETERS             = new FieldDefinition(TaskDef.class, "parameters",             ParameterData.class      );
    public static final    FieldDefinition RECURRENCE_COMPONENT   = new FieldDefinition(TaskDef.class, "recurrencecomponent",     Map.class                );
    public static final    FieldDefinition WEB_COMPONENT          = new FieldDefinition(TaskDef.class, "webcomponent",           Map.class                );
    public static final    FieldDefinition RELEASE_ID             = new FieldDefinition(TaskDef.class, "toppackageidentifier",   String.class             );

    
    //******************************************************************************************************
    
    /**
     * Static block executed only once to register all data fields belonging to this entity.
     */
    static {
        // Any failure here is rethrown as an unchecked exception, so class initialisation fails
        // and later uses of TaskDef fail too, instead of running with a partly registered entity.
        try {
            cat.debug("Static code block of class TaskDef");

            /* Define the default sort order */
            defaultSortOrder = new Comparator[] { getComparator(NAME), getComparator(ID) };

            /* Register this entity type */
            registerSubClass(entityName, TaskDef.class);
            
            /* Register all data structures belonging to this entity */
            EntityDefinition.register(TASK_TYPE             );
            EntityDefinition.register(B2B_COMPONENT         );
            EntityDefinition.register(CS_COMPONENT          );

            EntityDefinition.register(IS_USER_DRIVEN        );
            EntityDefinition.register(PARAMETERS            );
            EntityDefinition.register(RECURRENCE_COMPONENT  );
            EntityDefinition.register(WEB_COMPONENT         );

            EntityDefinition.register(RELEASE_ID            );
            

        } catch(Exception exc) {
            cat.error("Exception in static block");
            cat.debug(exc.getClass().getName());
            StringWriter stackTraceStringWriter = new StringWriter();
            PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
            exc.printStackTrace(stackTracePrintWriter);
            stackTracePrintWriter.flush();
            String stackTrace = stackTraceStringWriter.toString();
            cat.debug(exc.getMessage() + "\n" + stackTrace);
            // Only exc.toString() is carried onward; the full stack trace exists only in the debug
            // log written above.
            RuntimeException e = new RuntimeException(exc.toString());
            throw e;
        }
    }

    /**
     * Create an "empty" task definition entity. Use the setData() method to build the 
     * entity data.
     */
    protected TaskDef() throws WorkflowException {
        
        /* Set the entity name */
        objectDetails = null;
        // Uses the same name that the static block passed to registerSubClass, so this instance
        // matches its registered entity type.
        super.setEntityName(entityName);
    }
    
    /**
     * Create a new instance of a task definition from the given data.
     *
     * @param   wfc             The top level WorkflowConnector.
     * @param   taskDefData     A Uniface list containing the task definition data.
     */
    protected TaskDef(WorkflowConnector wfc, UnifaceList taskDefData) throws WorkflowException {
        // The no-argument constructor runs first, so objectDetails starts as null and the entity
        // name is set before any data is applied.
        this();
        setData(wfc, taskDefData);
    }

    /**
     * Create a new instance of a task definition from the given data.
     *
     * @param   wfc             The top level WorkflowConnector.
     * @param   taskDefData     A Uniface list string containing the task definition data.
     */
    protected TaskDef(WorkflowConnector wfc, String taskDefData) throws WorkflowException {
        // The raw string is parsed into a UnifaceList before anything else, so any parse failure
        // happens before setData runs.
        this(wfc, new UnifaceList(taskDefData));
    }

    /**
     * Set the data for the given task definition.
     *
     * @param   wfc             The top level WorkflowConnector.
     * @param   taskDefData     A Uniface list containing the task definition data.
     */
    void setData(WorkflowConnector wfc, UnifaceList taskDefData) throws WorkflowException {

        /* Get the Identifier and save the data */
        cat.debug("setData(): " + taskDefData);
        // The owner is stored before the ID check, so a call that throws for a missing ID has
        // still replaced the owner.
        owner = wfc;
        // The Identifier item is required; a null or empty value throws, and the object data below
        // is left unchanged.
        taskDefID = taskDefData.getItemID("Identifier");
        if ((taskDefID == null) || (taskDefID.equals(""))) {
            throw new WorkflowException("Missing task def ID");
        }

        /* Save the object data */
        if (taskDefData.length() > 1) {
            uObjectDetails = taskDefData;
            objectDetails = uObjectDetails.extractAsLowerCaseMap();
            // When data was extracted, objectDetails is guaranteed to be a map, empty if
            // extraction produced nothing.
            if (objectDetails == null) {
                objectDetails = new HashMap();
            }
        }
    }

    /**
     * Implement the comparable interface to compare/sort collections of TaskDef objects.
     *
     * @param   o    The TaskDef to compare to.
     * @return  An integer value indication the result of the comparison (lt 0, 0, gt 0).
     */
    public int compareTo(Object o) {
        
        //  If the object we are comparing is not a TaskDef, then use the base class comparison.
        if (!TaskDef.class.isInstance(o)) {
            // Objects that are not TaskDefs go to the base comparison; a ClassCastException from
            // it is rethrown as a new one without the original message.
            try {
                return compare(this, o);
            }
            catch (ClassCastException ex) {
                throw new ClassCastException();
            }
        }
        
        //  Compare the given Objects.
        int cmp;
        // Keys are tried in order: NAME, then ID. The first non-zero result wins, so "A"/id 9
        // sorts before "B"/id 1, and two TaskDefs both named "A" are ordered by ID.
        for (int i=0; i<defaultSortOrder.length; i++) {
            if ((cmp = defaultSortOrder[i].compare(this, o)) != 0) {
                return cmp;
            }
        }
        return 0;
    }

    /**
     * Return the B2B component for this Task Def
     */
    public B2BComponent getB2BComponent() throws WorkflowException {
        
        //  Return the B2B component for this Task Def
        if (getIsB2BComponent()) {
            // The B2B field is only read when the task type marks this as B2B; any other type
            // returns null.
            UnifaceList data = (UnifaceList)getField(B2B_COMPONENT);
            cat.debug("Found B2B component specification: " + data.toString());
            return new B2BComponent(data);
        }
        return null;
    }

    /**
     * Return the CS component for this Task Def
     */
    public Map getCSComponent() throws WorkflowException {
        
        //  Return the CS component for this Task Def
        UnifaceList data = (UnifaceList)getField(CS_COMPONENT);
        cat.debug("Found CS component: " + data.toString());
        // An empty list string means no CS component is set, and null is returned rather than an
        // empty map.
        if (data.toString().equals("")) {
            return null;
        }
        else {
            return data.extractAsLowerCaseMap();
        }
    }

    /**
     * Return the Interchange type for this TaskDef
     */
    public String getICType(WorkflowConnector wfc) throws WorkflowException {
        
        // A new TaskDefList is built on every call with the given connector, not with the stored
        // owner.
        TaskDefList tdl = new TaskDefList(wfc);
        return tdl.getICType(getID());
    }

    /**
     * Is this TaskDef a B2B component?
     */
    public boolean getIsB2BComponent() throws WorkflowException {
        
        return getField(TASK_TYPE).equals("B2B");
    }


    /**
     * Is this TaskDef a recurrence component?
     */
    public boolean getIsRecurrenceComponent() throws WorkflowException {
        
        return getField(TASK_TYPE).equals("Recurrence");
    }

    /**
     * Is this TaskDef user driven?
     */
    public boolean getIsUserDriven() throws WorkflowException {
        
        return (Boolean)getField(IS_USER_DRIVEN);
    }

    /**
     * Return the parameters for this Task Def
     */
    public ParameterData getParameters() throws WorkflowException {
        return (ParameterData)getField(PARAMETERS);
    }

    /**
     * Return the recurrence component for this Task Def
     */
    public RecurrenceComponent getRecurrenceComponent() throws WorkflowException {
        
        //  Return the recurrence component for this Task Def
        if (getIsRecurrenceComponent()) {
            UnifaceList data = (UnifaceList)getField(RECURRENCE_COMPONENT);
            cat.debug("Found recurrence component specification: " + data.toString());
            return new RecurrenceComponent(data);
        }
        return null;
    }

    /**
     * Return the task type Token for this Task Def
     */
    public Token getTaskType() throws WorkflowException {
        return (Token)getField(TASK_TYPE);
    }
    
    /**
     * Return the Web component for this Task Def
     */
    public Map getWebComponent() throws WorkflowException {
        
        //  Return the Web component for this Task Def
        UnifaceList data = (UnifaceList)getField(WEB_COMPONENT);
        cat.debug("Found Web component: " + data.toString());
        // An empty Web component gives null here, which getURL turns into "".
        if (data.toString().equals("")) {
            return null;
        }
        else {
            return data.extractAsLowerCaseMap();
        }
    }

    /**
     * Return the Web component URL for this TaskDef.
     */
    public String getURL() throws WorkflowException {
        String result;
        
        //  Return the URL component for this TaskDef.
        Map webComp = getWebComponent();
        // No Web component gives ""; a Web component without a "url" key gives null.
        if (webComp == null) result = "";
        else result = (String)webComp.get("url");
        return result;
     }
 
    /**
     * Return the release ID field for this TaskDef.
     */
    public String getReleaseID() throws WorkflowException {
        return (String)getField(RELEASE_ID);
    }
 
    /**
     * Convert a string class name to a class, catching the not found
     * exception and changing it to a new error.
     * 
     * @param       className	The name of the class to find
     * @return      the Class
     * @throws      NoClassDefFoundError if the class cannot be found
     */
    
    static Class classForName(String className) {
        Class resultClass;
        
        try {
            // The checked ClassNotFoundException becomes an unchecked error, so callers, including
            // field initialisers, need no throws clause.
            resultClass = Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return resultClass;
    }


}
