/*
 * Represents one flow-control activity of a workflow process, built from a Uniface-format list
 * whose "Identifier" item becomes the step ID and whose remaining items fill the field map.
 * Loading the class registers the entity name and its field definitions with EntityDefinition, and
 * instances sort by name, then ID. Actions such as abort, reschedule and activateOutFlows go
 * through a step object that is created on first use. Its kind is chosen from the owning
 * connector's connection configuration, so setData must have run first to supply both the owner
 * and the step ID.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class FlowControl extends Activity {

    /**
     * Connector passed to setData; its connectionCfg selects the step transport, and getPackage
     * also uses it to look up packages.
     */
    private WorkflowConnector owner;
    /**
     * Created by the first action call and reused afterwards; it stays null until then, which
     * getReturnValue checks for.
     */
    private IUWStepI02 step;
    /**
     * Value of the Identifier item; set in setData and handed to the step before every action.
     */
    private String stepID;

    private static final String entityName = "FlowControl";

    private static Category cat = Category.getInstance(FlowControl.class
            .getName());

    public static final FieldDefinition FLOWCONTROLDEF_ID = new FieldDefinition(
            FlowControl.class, "flowcontroldefinitionidentifier", String.class);

    public static final ReversibleComparator ORDER_BY_CREATION_TIME = EntityDefinition
            .getComparator(CREATION_TIME);

    public static final ReversibleComparator ORDER_BY_NAME = EntityDefinition
            .getComparator(EntityDefinition.NAME);

    private static final Comparator[] defaultSortOrder;

    static {
        try {
            cat.debug("Static code block of class FlowControl");

            // Name first, ID second: two entries with equal names are ordered by their IDs.
            defaultSortOrder = new Comparator[] {
                    EntityDefinition.getComparator(EntityDefinition.NAME),
                    EntityDefinition.getComparator(EntityDefinition.ID) };

            // Registration runs once at class load, so these fields are known to EntityDefinition
            // before any instance exists or fieldDefinitionIterator is called.
            EntityDefinition.registerSubClass(entityName, FlowControl.class);
            EntityDefinition.register(CREATION_TIME);
            EntityDefinition.register(END_TIME);
            EntityDefinition.register(EXCEPTION_ACTION);
            EntityDefinition.register(EXCEPTION_DETAILS);
            EntityDefinition.register(EXCEPTION_ERROR);
            EntityDefinition.register(EXTENDED_STATE);
            EntityDefinition.register(EXTENDED_TYPE);
            EntityDefinition.register(FLOWCONTROLDEF_ID);
            EntityDefinition.register(EntityDefinition.ID);
            EntityDefinition.register(EntityDefinition.NAME);
            EntityDefinition.register(PROCESS_ID);
            EntityDefinition.register(RELEASE_ID);
            EntityDefinition.register(START_TIME);
            EntityDefinition.register(STATE);

        } catch (Exception exc) {
            // A registration failure is logged with its full stack trace and rethrown unchecked,
            // which aborts class initialization, so later uses of FlowControl fail as well.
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
    }

    protected FlowControl() throws WorkflowException {

        // No field map until setData receives a list with more than just the identifier.
        objectDetails = null;

        super.setEntityName(entityName);
    }

    protected FlowControl(WorkflowConnector connector, UnifaceList uFlowControl)
            throws WorkflowException {
        this();
        setData(connector, uFlowControl);
    }

    void setData(WorkflowConnector wfc, UnifaceList uFlowControl)
            throws WorkflowException {

        cat.debug("setData(): " + uFlowControl);

        owner = wfc;
        stepID = uFlowControl.getItemID("Identifier");

        // An absent or empty Identifier is rejected before any field data is stored; owner has
        // already been set at this point.
        if (stepID == null || stepID.equals(""))
            throw new WorkflowException("Missing flowControl ID");

        // A list of length one holds only the identifier, so the field map keeps its previous
        // value; longer lists replace it, with an empty map when extraction returns null.
        if (uFlowControl.length() > 1) {
            uObjectDetails = uFlowControl;
            objectDetails = uObjectDetails.extractAsLowerCaseMap();
            if (objectDetails == null)
                objectDetails = new HashMap<>();
        }
    }

    protected FlowControl(WorkflowConnector connector, String uFlowControl)
            throws WorkflowException {
        this(connector, new UnifaceList(uFlowControl));
    }

    public int compareTo(Object o) {

        // Objects of another type are handed to the inherited compare; a ClassCastException from
        // it is rethrown without its message or cause.
        if (!FlowControl.class.isInstance(o))
            try {
                return compare(this, o);
            } catch (ClassCastException ex) {
                throw new ClassCastException();
            } // end of catch
        // Walks the comparators in order and returns the first non-zero result, so 0 means both
        // name and ID compare equal.
        for (int i = 0; i < defaultSortOrder.length; i++) {
            int cmp = defaultSortOrder[i].compare(this, o);
            if (cmp != 0)
                return cmp;
        }
        return 0;

    }

    public void abort() throws WorkflowException {

        initStep();

        step.abort();
    }

    public void abortTopProcess() throws WorkflowException {

        initStep();
        step.abortTopProcess();
    }

    /**
     * Activates the out flows of this flow control activity.
     *
     * @throws WorkflowException
     */
    public void activateOutFlows() throws WorkflowException {
        initStep();
        step.activateOutFlows();
    }

    public static Iterator fieldDefinitionIterator() {
        return EntityDefinition.iterator(FlowControl.class);
    }

    public String getDefinitionID() throws WorkflowException {
        String defID = null;
        // The activity's own definition field takes precedence; when it is absent, the inherited
        // Activity definition ID is used.
        defID = (String) getFieldOrNull(FLOWCONTROLDEF_ID);
        if (defID == null) {
            cat.debug("flowcontroldefinitionID is NULL, trying to get it from Activity");
            defID = super.getDefinitionID();
        }
        return defID;
    }

    public Package getPackage() throws WorkflowException {
        // RELEASE_ID is the package key; a new PackageList over the owner resolves it on each
        // call.
        String packageID = (String) getField(RELEASE_ID);
        PackageList packageList = new PackageList(owner);
        Package result = (Package) packageList.getItemFromID(packageID);

        return result;
    }

    /**
     * Get the return value of this flow control activity.
     *
     * @return the return value reported by the step.
     */
    public long getReturnValue() {
        cat.debug("getReturnValue()");
        // Before any action has created the step there is nothing to ask, so 0 is returned.
        if (step == null)
            return 0;
        return step.getReturnValue();
    }

    /**
     * Reschedules this flow control activity.
     *
     * @throws WorkflowException
     */
    public void reschedule() throws WorkflowException {
        initStep();
        step.reschedule();
    }

    /**
     * Initializes step object.
     */
    private void initStep() throws WorkflowException {
        // stepID is null only when setData never ran, since setData itself rejects empty IDs.
        if (stepID == null)
            throw new WorkflowException(
                    "FlowControl not properly initialized: no ID found");
        if (step == null)
            step = getUNIFACEFlowControl();
        // The identifier is set on every call, not only on creation, so a reused step targets this
        // activity.
        step.setIdentifier(stepID);
    }

    private IUWStepI02 getUNIFACEFlowControl() throws WorkflowException {

        String connectionCfg = owner.connectionCfg;

        // The prefix match ignores case: a configuration starting with "Corba" picks the CORBA
        // step, one starting with "UNET" the UNet step, and anything else throws.
        if (connectionCfg.toLowerCase().startsWith("corba")) {
            // Assigns the field directly as well as returning it, so initStep's own assignment
            // stores the same object.
            step = new UWStepI02Corba(owner);
        } else if (connectionCfg.toLowerCase().startsWith("unet")) {
            step = new UWStepI02UNet(owner);
        } else
            throw new WorkflowException(
                    "Connection configuration is wrong: " + connectionCfg);

        return step;
    }
}
