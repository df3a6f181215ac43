package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The FlowControl Entity class is used for representing
 * a flow control within the workflow system.
 */
public class FlowControl extends Activity {

  private static Category cat = Category.getInstance(FlowControl.class.getName());

  // used by several methods of FlowControl to call methods on UNIFACE
  private IUWStepI02 step;

  // entity name
    private static final String entityName = "FlowControl";

  // the sort order for sets (and lists sorted using compareTo etc)
  private static final Comparator[] defaultSortOrder;

  // Connection object for the server and receiver of commands
  private WorkflowConnector owner;

  // Activity identifier in subordinate format used with UNIFACE IWEL
  private String stepID;

    protected FlowControl() throws WorkflowException {
      super();
      objectDetails = null;
      super.setEntityName(entityName);
    }

    protected FlowControl(WorkflowConnector wfc, UnifaceList uFlowControl) throws WorkflowException {
      super();
      setData(wfc, uFlowControl);
    }

  // standard processing for constructors of Activity and subclasses
  void setData(WorkflowConnector wfc, UnifaceList uFlowControl) throws WorkflowException {
    cat.debug("setData(): " + uFlowControl);

    // set the owner, id & type, details & classification
    owner = wfc;
    stepID = uFlowControl.getItemID("Identifier");
    if((stepID == null) || stepID.equals(""))
      throw new WorkflowException("Missing flowControl ID");
    if(uFlowControl.length() > 1) {
      uObjectDetails = uFlowControl;
      objectDetails = uObjectDetails.extractAsLowerCaseMap();
      if(objectDetails == null)
        objectDetails = new HashMap();
    }
  }

  // constructors for values retrieved from UNIFACE server
  protected FlowControl(WorkflowConnector wfc, String uFlowControl) throws WorkflowException {
    this(wfc, new UnifaceList(uFlowControl));
  }

    /**
     * Compare this object with another Entity object and return an
     * integer (as per java.util.Comparable).
     */
  public int compareTo(Object o) {
      if (FlowControl.class.isInstance(o)) {
        for (int i=0; i<defaultSortOrder.length; i++) {
          int cmp = defaultSortOrder[i].compare(this, o);
          if (cmp != 0) {
        return cmp;
          }
        }
        return 0;
      }
      try {
        return compare(this, o);
      }
      catch (ClassCastException ex) {
          throw new ClassCastException();
      }
  }

  ////////////////////////////////////////////////////////////////////////////
  // FlowControl operations
  ////////////////////////////////////////////////////////////////////////////
  /**
   * Abort the current step.
   */
  public void abort() throws WorkflowException {
    initStep();
    step.abort();
  }

  /**
   * Abort this flow instance's Top process.
   */
  public void abortTopProcess() throws WorkflowException {
    initStep();
    step.abortTopProcess();
  }

  /**
   * Activate all activities on all outflows from this step.
   */
  public void activateOutFlows() throws WorkflowException {
    initStep();
    step.activateOutFlows();
  }

  public static Iterator fieldDefinitionIterator() {
        return iterator(FlowControl.class);
    }

  public Package getPackage() throws WorkflowException {
    String packageID = (String) getField(RELEASE_ID);
    PackageList packageList = new PackageList(owner);
    Package result = (Package) packageList.getItemFromID(packageID);
    return result;
  }



  public void reschedule() throws WorkflowException {
    initStep();
    step.reschedule();
  }

  /**
   * Get the underlying step object and set the Identifier for it.
   * This has to be done first before any step based operation can be applied.
   */
  private void initStep() throws WorkflowException {
    if(stepID == null)
      throw new WorkflowException("FlowControl not properly initialized: no ID found");
    if(step == null)
      step = getUNIFACEFlowControl();
    step.setIdentifier(stepID);
  }

  /**
   * Returns the UNIFACE flow control stub for the configured connection type.
   */
  private IUWStepI02 getUNIFACEFlowControl() throws WorkflowException {
        String connectionCfg = owner.connectionCfg;

    if (connectionCfg.toLowerCase().startsWith("corba")) {
      step = new UWStepI02Corba(owner);
    } else if (connectionCfg.toLowerCase().startsWith("unet")) {
      step = new UWStepI02UNet(owner);
    } else {
      throw new WorkflowException("Connection configuration is wrong: " + connectionCfg);
    }
    return step;
  }

  /**
   * Static block run at class initialisation time.
   */
  static {
    try {
        cat.debug("Static code block of class FlowControl");

        defaultSortOrder = new Comparator[] {
            getComparator(NAME),
            getComparator(ID)
        };
        registerSubClass(entityName, FlowControl.class);
    }
    catch (Exception exc) {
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

}
