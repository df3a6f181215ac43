/*
 * Describes a flow-control activity definition, with its type token, condition string and
 * expressions, loaded from a Uniface-format list that must carry an "Identifier" item. The static
 * block registers the entity name and these three fields with EntityDefinition at class load, and
 * instances sort by name, then ID. The accessors read the stored field map through getField, and
 * getExpressions turns the nested expression list into a map.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class FlowControlDef extends ActivityDef {

    /**
     * Name, then ID; filled in the static block.
     */
    private static final Comparator[] defaultSortOrder;

    /**
     * Identifier item taken in setData, where an empty value is rejected.
     */
    private String flowcontrolDefID;

    private static final String entityName = "FlowControlDef";

    /**
     * Connector from setData, stored for this definition.
     */
    private WorkflowConnector owner;

    private static Category cat = Category.getInstance(FlowControlDef.class
            .getName());

    public static final FieldDefinition FLOWCONTROL_TYPE = new FieldDefinition(
            FlowControlDef.class, "flowcontroltype", Token.class);

    public static final FieldDefinition EXPRESSIONS = new FieldDefinition(
            FlowControlDef.class, "expressions", Map.class);

    public static final FieldDefinition CONDITION = new FieldDefinition(
            FlowControlDef.class, "condition", String.class);

    static {

        try {
            cat.debug("Static code block of class FlowControlDef");

            defaultSortOrder = new Comparator[] {

                    EntityDefinition.getComparator(EntityDefinition.NAME),
                    EntityDefinition.getComparator(EntityDefinition.ID) };

            // Only this class's three fields are registered here; a failure is logged with its
            // stack trace and rethrown unchecked, aborting class initialization.
            EntityDefinition.registerSubClass(entityName, FlowControlDef.class);
            EntityDefinition.register(FLOWCONTROL_TYPE);
            EntityDefinition.register(EXPRESSIONS);
            EntityDefinition.register(CONDITION);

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
    }

    protected FlowControlDef() throws WorkflowException {

        // Field map stays null until setData receives more than the identifier.
        objectDetails = null;

        super.setEntityName(entityName);

    }

    protected FlowControlDef(WorkflowConnector connector,
            UnifaceList uFlowControlDef) throws WorkflowException {
        this();
        setData(connector, uFlowControlDef);
    }

    protected FlowControlDef(WorkflowConnector connector, String uFlowControlDef)
            throws WorkflowException {
        this(connector, new UnifaceList(uFlowControlDef));
    }

    void setData(WorkflowConnector wfc, UnifaceList uFlowControlDefData)
            throws WorkflowException {

        cat.debug("setData(): " + uFlowControlDefData);

        owner = wfc;
        flowcontrolDefID = uFlowControlDefData.getItemID("Identifier");

        // A missing or empty identifier throws before any details are stored; owner is already set
        // at that point.
        if (flowcontrolDefID == null || flowcontrolDefID.equals(""))
            throw new WorkflowException("Missing flowcontrol def ID");

        // A one-item list carries only the identifier and leaves the field map unchanged; longer
        // lists replace it, with an empty map when extraction returns null.
        if (uFlowControlDefData.length() > 1) {
            uObjectDetails = uFlowControlDefData;
            objectDetails = uObjectDetails.extractAsLowerCaseMap();
            if (objectDetails == null)
                objectDetails = new HashMap<>();
        }
    }

    public int compareTo(Object o) {
        // Other types go to the inherited compare; same-type objects fall through to the name
        // comparator and, on a tie, the ID comparator.
        if (!FlowControlDef.class.isInstance(o))
            try {
                return compare(this, o);
            } catch (ClassCastException ex) {
                throw new ClassCastException();
            } // end of catch
        for (int i = 0; i < defaultSortOrder.length; i++) {
            int cmp = defaultSortOrder[i].compare(this, o);
            if (cmp != 0)
                return cmp;
        }
        return 0;
    }

    public Token getFlowControlType() throws WorkflowException {
        return (Token) getField(FLOWCONTROL_TYPE);
    }

    public Map getExpressions() throws WorkflowException {
        // The expressions field is read as a nested Uniface list.
        UnifaceList uList = (UnifaceList) getField(EXPRESSIONS);
        cat.debug("Found Expressions: " + uList.toString());
        // An empty expression list gives null rather than an empty map; otherwise its items are
        // extracted through extractAsLowerCaseMap.
        if (uList.toString().equals(""))
            return null;
        return uList.extractAsLowerCaseMap();
    }

    public String getCondition() throws WorkflowException {
        return (String) getField(CONDITION);
    }
}
