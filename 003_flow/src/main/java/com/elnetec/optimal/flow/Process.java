package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Represents a UNIFACE workflow process.
 */
public class Process extends Activity {

    /** Comparators defining the default sort order, first by name, then by id. */
    private final static Comparator[] defaultSortOrder;

    private static final String entityName = "Process"; // $NON-NLS-1$ 

    private WorkflowConnector owner;

    private IUWProcessI02 process;

    private String processID;
    
    private static Category cat = Category.getInstance(Process.class.getName());

    /** Field definition for the current actual variable values of the process. */
    public static final FieldDefinition ACTUAL_VARIABLES =
        new FieldDefinition(Process.class, "actualvariables", ParameterData.class); // $NON-NLS-1$

    /** Field definition for the process's comment. */
    public static final FieldDefinition COMMENT =
        new FieldDefinition(Process.class, "comments", String.class); // $NON-NLS-1$

    /** Field definition for the current values of the process's parameters. */
    public static final FieldDefinition PARAMETERS =
        new FieldDefinition(Process.class, "parameters", ParameterData.class); // $NON-NLS-1$

    /** Field definition for the process's process definition identifier. */
    public static final FieldDefinition PROCESSDEF_ID =
        new FieldDefinition(Process.class, "processdefinitionidentifier", String.class); // $NON-NLS-1$        

    /** Field definition for the process's VAR1 property */
    public static final FieldDefinition VAR1 =
        new FieldDefinition(Process.class, "var1", String.class); // $NON-NLS-1$        

    /** Field definition for the process's VAR2 property */
    public static final FieldDefinition VAR2 =
        new FieldDefinition(Process.class, "var2", String.class); // $NON-NLS-1$        

    /** Field definition for the process's VAR3 property */
    public static final FieldDefinition VAR3 =
        new FieldDefinition(Process.class, "var3", String.class); // $NON-NLS-1$        

    /** Field definition for the label of the process's VAR1 property */
    public static final FieldDefinition VAR1_LABEL =
        new FieldDefinition(Process.class, "var1label", String.class); // $NON-NLS-1$        

    /** Field definition for the label of the process's VAR2 property */
    public static final FieldDefinition VAR2_LABEL =
        new FieldDefinition(Process.class, "var2label", String.class); // $NON-NLS-1$        

    /** Field definition for the label of the process's VAR3 property */
    public static final FieldDefinition VAR3_LABEL =
        new FieldDefinition(Process.class, "var3label", String.class); // $NON-NLS-1$        


    static {
      try {
        cat.debug("Static code block of class Process");
        // If anything here throws, the RuntimeException below makes class initialisation fail, so
        // Process cannot be used at all. The rethrow also lets the final defaultSortOrder compile,
        // because the catch never completes normally.
        defaultSortOrder =
            new Comparator[] {
                EntityDefinition.getComparator(EntityDefinition.NAME),
                EntityDefinition.getComparator(EntityDefinition.ID)};
        EntityDefinition.registerSubClass(entityName, Process.class);
        EntityDefinition.register(ACTUAL_VARIABLES);
        EntityDefinition.register(COMMENT);
        EntityDefinition.register(PARAMETERS);
        EntityDefinition.register(PROCESSDEF_ID);
        // These three fields are not declared in this class but are registered here along with the
        // Process fields.
        EntityDefinition.register(EXCEPTION_ACTION);
        EntityDefinition.register(EXCEPTION_DETAILS);
        EntityDefinition.register(EXCEPTION_ERROR);
        EntityDefinition.register(VAR1);
        EntityDefinition.register(VAR2);
        EntityDefinition.register(VAR3);
        EntityDefinition.register(VAR1_LABEL);
        EntityDefinition.register(VAR2_LABEL);
        EntityDefinition.register(VAR3_LABEL);
      } catch(Exception exc) {
      // The stack trace goes to the debug level only; the rethrown exception carries just
      // exc.toString().
      cat.error("Exception in static block");
      cat.debug(exc.getClass().getName());
      StringWriter stackTraceStringWriter = new StringWriter();
      PrintWriter stackTracePrintWriter = new PrintWriter(stackTraceStringWriter);
      exc.printStackTrace(stackTracePrintWriter);
      stackTracePrintWriter.flush();
			String stackTrace = stackTraceStringWriter.toString();
      cat.debug(exc.getMessage() +"\n"+ stackTrace);
      RuntimeException e = new RuntimeException(exc.toString());
      throw e;
	  }
    }

    protected Process() throws WorkflowException {
        // Starts with no details; setData fills them only when the UNIFACE list holds more than
        // the identifier.
        objectDetails = null;
        super.setEntityName("Process");
    }
    
    protected Process(WorkflowConnector connector) throws WorkflowException {
        this();
        owner = connector;
    }


    protected Process(WorkflowConnector connector, UnifaceList uProcess) throws WorkflowException {
        this();
        setData(connector, uProcess);
    }

    void setData(WorkflowConnector connector, UnifaceList uProcess) throws WorkflowException {
        cat.debug("setData(): " + uProcess);       
        owner = connector;
        // A null or empty identifier is rejected, so initProcess later only has to check for null.
        processID = uProcess.getItemID("Identifier");
        if ( processID == null || processID.equals("") )
            throw new WorkflowException("Missing process ID");
        // A list holding only the identifier leaves objectDetails as it was, normally null from
        // the constructor.
        if (uProcess.length() > 1) {
          uObjectDetails = uProcess;
          objectDetails = uObjectDetails.extractAsLowerCaseMap();
          if ( objectDetails == null)
            objectDetails = new HashMap();
        }
    }

    protected Process(WorkflowConnector connector, String uProcess) throws WorkflowException {
	    this(connector, new UnifaceList(uProcess));
    }

    /** Call UNIFACE to abort this process. */
    public void abort() throws WorkflowException
    {
        initProcess();
        process.abort();
    }

    /**
     * Call UNIFACE method AbortTopProcess.
     * Workflow API - abortTopProcess()
     */
    public void abortTopProcess() throws WorkflowException
    {
        initProcess();
        process.abortTopProcess();
    }

    /** Call UNIFACE method ActivateOutFlows. */
    public void activateOutFlows() throws WorkflowException
    {
        initProcess();
        process.activateOutFlows();
    }

    /** Retrieves the current values of the process's actual variables. */
    public ParameterData getActualVariables() throws WorkflowException {
        return (ParameterData) getField(ACTUAL_VARIABLES);
    }

    /**
     * Returns this process's comment.
     * 
     * @return the process's comment.
     */
    public String getComments() throws WorkflowException {
        return (String) getField(COMMENT);
    }
    

    public String getDefinitionID() throws WorkflowException {
        // Falls back to the inherited definition ID only when the process field is absent.
        String defID = (String) getFieldOrNull(PROCESSDEF_ID);
        if ( defID == null ) {
            cat.debug("processdefinitionID is NULL, trying to get it from Activity");
            defID = super.getDefinitionID();
        }
        return defID;
    }

    /** Returns the Package object to which the process belongs. */
    public Package getPackage() throws WorkflowException 
    {
        String packageID = (String) getField(RELEASE_ID);
        // Builds a new PackageList from the owner on every call to look up the release ID.
        PackageList packageList = new PackageList(owner);
        Package result = (Package) packageList.getItemFromID(packageID);
        return result;
    }

    /**
     * Retrieves the current values of the process's parameters.
     * @return ParameterData
     */
    public ParameterData getParameters() throws WorkflowException {
        return (ParameterData) getField(PARAMETERS);
    }

    /** Return code from latest call to UNIFACE */
    public long getReturnValue() {
        cat.debug("getReturnValue()");
        // Returns 0 until some call has created the UNIFACE facade.
        if ( process == null )
            return 0;
        return process.getReturnValue();
    }

    public String getVar1() throws WorkflowException {
        return (String)getField(VAR1);
    }
    public String getVar2() throws WorkflowException {
        return (String)getField(VAR2);
    }
    public String getVar3() throws WorkflowException {
        return (String)getField(VAR3);
    }
    public String getVar1Label() throws WorkflowException {
        return (String)getField(VAR1_LABEL);
    }
    public String getVar2Label() throws WorkflowException {
        return (String)getField(VAR2_LABEL);
    }
    public String getVar3Label() throws WorkflowException {
        return (String)getField(VAR3_LABEL);
    }
    
    public String getSVGDiagram(String processDefOrProcessId) throws WorkflowException {
        // Unlike the other calls this skips initProcess, so it needs no processID and does not set
        // the facade's identifier. The argument alone selects the diagram.
        if ( process == null )
            process = getUNIFACEProcess();
        return process.getSVGDiagram(processDefOrProcessId);
    }
    
    public String getSVGDiagram() throws WorkflowException {
        initProcess();
        return process.getSVGDiagram(this.processID);
    }

    /**
     * The comments of the finished activities of this process;
     * mode Never, NotEmpty or Always says whether activities without a comment are listed.
     */
    public String getFrozenComments(String mode) throws WorkflowException {
        initProcess();
        return process.getComments("getFrozenComments", mode);
    }

    /** As getFrozenComments, including the sub-processes. */
    public String getAllFrozenComments(String mode) throws WorkflowException {
        initProcess();
        return process.getComments("getAllFrozenComments", mode);
    }

    /** The accumulated comment history of this process. */
    public String getAccumulatedComments(String mode) throws WorkflowException {
        initProcess();
        return process.getComments("getAccumulatedComments", mode);
    }

    public String getXMLFrozenComments() throws WorkflowException {
        return getFrozenComments("XML");
    }

    public String getXMLAllFrozenComments() throws WorkflowException {
        return getAllFrozenComments("XML");
    }

    public String getXMLAccumulatedComments() throws WorkflowException {
        return getAccumulatedComments("XML");
    }
    

    /** 
     * Call UNIFACE method Reschedule.
     */
    public void reschedule() throws WorkflowException
    {
        initProcess();

        process.reschedule();
    }
    
    /**
     * Call UNIFACE method - SetActualVariables.
     * Workflow API - setActualVariables(actualVariablesList)
     */
    public void setActualVariables(ParameterData actVarList)
        throws WorkflowException
    {
        initProcess();
        UnifaceList uActualVariables = new UnifaceList();
        // Only the keys reported as actual variables are sent. A null value for one of them throws
        // a NullPointerException on toString.
        Set vars = actVarList.getActualVariables();
        for (Iterator i = vars.iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            String sVal = actVarList.getValue(key).toString();
            // Booleans are converted to the UNIFACE form; all other types go over as their
            // toString text.
            if ( actVarList.getType(key) == Boolean.class ) {
                sVal = UnifaceList.convBoolean2U(sVal);
            }
            uActualVariables.putItemID(key, sVal);
        }
        String actualVariables = uActualVariables.toString();
        process.setActualVariables(actualVariables);
    }

    /** Set the comment for this process. */
    public void setComments(String comment)
        throws WorkflowException
    {
        initProcess();

        process.setComments(comment);
    }
    
    public int compareTo(Object o) {
      
        // Not the same type: fall back to the generic comparison
        if (! Process.class.isInstance(o) ) {
          // Objects of another type go to the generic comparison. A ClassCastException from it is
          // rethrown without its message.
          try {
            return compare(this, o);
          } catch( ClassCastException ex) {
            throw new ClassCastException();
          }
        }
      
        // Orders first by name and then by id; the first non-zero result decides.
        for (int i = 0; i < defaultSortOrder.length; i++ ) {
          int cmp = defaultSortOrder[i].compare(this, o);
          if ( cmp != 0 )
            return cmp;
        }
        return 0;
    }
    /**
     * Make sure a valid process identifier has been set,
     * and obtain a low level Process Facade Object from
     * the UNIFACE workflow API.
     * 
     * @throws WorkflowException
     */
    private void initProcess() throws WorkflowException {
        // Also covers instances built without setData, for example through the connector-only
        // constructor.
        if (processID == null)
            throw new WorkflowException("Process not properly initialized: no ID found");

        if ( process == null )
            process = getUNIFACEProcess();
        
        // The identifier is set on every call, so the facade always targets this process even if
        // it was created elsewhere, for example by getSVGDiagram.
        process.setIdentifier(processID);
      
    }

    private IUWProcessI02 getUNIFACEProcess() throws WorkflowException {
        // A null owner or a null configuration throws a NullPointerException here.
        String connectionCfg = owner.connectionCfg;
        // Only the prefix is checked and case is ignored, so "CORBA:..." and "unet..." both match.
        // Any other prefix is rejected.
        if ( connectionCfg.toLowerCase().startsWith("corba")) {
            // Besides being returned, the new facade is stored in the field.
            process = new UWProcessI02Corba(owner);
        } else if ( connectionCfg.toLowerCase().startsWith("unet")) {
            process = new UWProcessI02UNet(owner);
        } else {
            throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
        }
        return process;

    }
   
}
