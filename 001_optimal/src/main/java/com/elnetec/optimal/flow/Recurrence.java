package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/** A <i>recurrence</i> in WorkFlow, represented by its dates and its task
 * definition ID.
 *
 * @see com.elnetec.optimal.flow.RecurrenceList
 */
public class Recurrence extends EntityDefinition {

    private static final String entityName = "Recurrence";

    private static final Comparator[] defaultSortOrder;
    private WorkflowConnector owner;
    private IUWRecur02 recurrence;
    private String recurrenceID;

    private static Category cat = 
        Category.getInstance(Recurrence.class.getName()); 


    // field definitions for the fields we will expose

    /** Task definition ID */
    public static final FieldDefinition TASKDEF_ID = new FieldDefinition(Recurrence.class,"taskdefinitionidentifier", String.class);
    /** Modeled day and time */
    public static final FieldDefinition MODELED_TIME = new FieldDefinition(Recurrence.class,"modeledtime", Date.class);
    /** Actual day and time (due day) */
    public static final FieldDefinition SCHEDULED_TIME = new FieldDefinition(Recurrence.class,"scheduledtime", Date.class);
    /** The state */
    public static final FieldDefinition STATE = new FieldDefinition(Recurrence.class,"state", Token.class);
    /** The recurrence name (process name) */
    public static final FieldDefinition NAME = new FieldDefinition(Recurrence.class,"processname", String.class);
    /** The user-defined state */
    public static final FieldDefinition USER_STATE = new FieldDefinition(Recurrence.class,"userstate", Token.class);


    static {
      try {

        cat.debug("Static code block of class Recurrence");

        // the default sort order sorts by ID
        defaultSortOrder = new Comparator[]{getComparator(ID)};


        // register all field definitions
        EntityDefinition.registerSubClass(entityName, Recurrence.class);

        EntityDefinition.register(ID);
        EntityDefinition.register(NAME);
        EntityDefinition.register(TASKDEF_ID);
        EntityDefinition.register(MODELED_TIME);
        EntityDefinition.register(SCHEDULED_TIME);
        EntityDefinition.register(STATE);
        EntityDefinition.register(USER_STATE);

      } catch (Exception exc) {

        cat.error("Exception in static block");
        cat.debug(exc.getClass().getName());

        StringWriter stackTraceStringWriter = new StringWriter();
        PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
        exc.printStackTrace(stackTracePrintWriter);
        stackTracePrintWriter.flush();
        String stackTrace = stackTraceStringWriter.toString();

      cat.debug(exc.getMessage() + "\n" + stackTrace);

        RuntimeException e = new RuntimeException(exc.toString());
        throw e;

      }

    }

    /** A recurrence not associated with a specific
    * <code>WorkflowConnector</code>. */
    protected Recurrence() throws WorkflowException  {
        super();
        objectDetails = null;
        super.setEntityName(entityName);
    }

    /** Creates a <code>Recurrence</code> with specified data.
    *
    * @see com.elnetec.optimal.flow.Recurrence#Recurrence() */
    protected Recurrence(WorkflowConnector connector, UnifaceList uRecurrence)
          throws WorkflowException {
        setData(connector, uRecurrence);
    }

    /** Initial data for recurrence.
    *
    * @see com.elnetec.optimal.flow.Recurrence#Recurrence() */
    void setData(WorkflowConnector wfc, UnifaceList uRecurrence) throws WorkflowException {

      cat.debug("setData(): " + uRecurrence);
      
        this.owner = wfc;
        this.recurrenceID = uRecurrence.getItemID("Identifier");
        if ((recurrenceID == null) || (recurrenceID.equals("")))
            throw new WorkflowException("Missing recurrence ID");

        if (uRecurrence.length() > 1) {
            uObjectDetails = uRecurrence;
            objectDetails = uObjectDetails.extractAsLowerCaseMap();
            if (objectDetails == null) {
                objectDetails = new HashMap();
            }
        }
    }

    /** Creates a <code>Recurrence</code> with specified data.
    *
    * @see com.elnetec.optimal.flow.Recurrence#Recurrence() */
    protected Recurrence(WorkflowConnector connector, String uRecurrence)
          throws WorkflowException {
        this(connector, new UnifaceList(uRecurrence));
    }

    /** Compares this object with the specified object for order. Returns a
    * negative integer, zero, or a positive integer as this object is less
    * than, equal to, or greater than the specified object. Uses the default
    * sort order of <code>Recurrence</code>.
    *
    * @throws ClassCastException if the specified object's type prevents it
    * from being compared to this Object.
    * @see java.lang.String#compareTo(java.lang.String)
    * @see java.util.Comparator
    * @see java.lang.Comparable
    */
    public int compareTo(Object o) {
        if (!Recurrence.class.isInstance(o)) {
            throw new ClassCastException();
        }
        for (int i=0; i < defaultSortOrder.length; i++) {
            int cmp = defaultSortOrder[i].compare(this,o);   // cast to (WorkflowObject) not Needed because compare expects Objects
            if (cmp != 0) return cmp;
        }
        return 0;
    }


    // field getters

    /** Task definition ID */
    public String getDefinitionID() throws WorkflowException {
        return (String)getField(TASKDEF_ID);
    }

    /** Day and time as modeled */
    public Date getModeledTime() throws WorkflowException {
        return (Date)getField(MODELED_TIME);
    }

    /** Recurrence name  */
    public String getName() throws WorkflowException {
        return (String) getField(NAME);
    }

    /** Scheduled day and time */
    public Date getScheduledTime() throws WorkflowException {
        return (Date)getField(SCHEDULED_TIME);
    }

    /** The state */
    public Token getState() throws WorkflowException {
        return (Token)getField(STATE);
    }

    /** The user-defined state */
    public Token getUserState() throws WorkflowException {
        return (Token)getField(USER_STATE);
    }


    // operations
    public void reschedule ( String newDateTime, boolean keepModeledTime ) throws WorkflowException {
        initRecurrence();
        recurrence.rescheduleEvent(newDateTime, keepModeledTime);
    }

    public void skip () throws WorkflowException {
        initRecurrence();
        recurrence.skipEvent();
    }


    // ----- helper methods

    private void initRecurrence() throws WorkflowException {
        if (recurrenceID == null) {
            throw new WorkflowException("Recurrence not properly initialized: no ID found");
        }
        if (recurrence == null) {
            recurrence = getUNIFACERecurrence();
        }
        recurrence.setIdentifier(recurrenceID);
    }

    private IUWRecur02 getUNIFACERecurrence() throws WorkflowException {
        String connectionCfg = owner.connectionCfg;    // get the connection cfg just once
    
        if (connectionCfg.toLowerCase().startsWith("corba"))
            recurrence = new UWRecur02Corba(owner);
        else if (connectionCfg.toLowerCase().startsWith("unet"))
            recurrence = new UWRecur02UNet(owner);
        else throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
        return recurrence;
    }


}
