/*
 * Lists flow control definitions through a stub chosen from the owning connector's configuration,
 * and turns filters read back from that stub into FlowControlDefFilter objects. Loading the class
 * registers FlowControlDef under the entity name "FlowControlDef". The constructor must set the
 * owner before it builds the stub.
 */
package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FlowControlDefList extends EntityFilterListDefinition {

    private IUWStepDList02 flowcontrolDefList;

    private static Category cat = Category.getInstance(FlowControlDefList.class
            .getName());

    // Initialisation
    static {
        // Registration runs once, when the class loads. A failure is logged with its full stack
        // trace and rethrown unchecked, so the class fails to initialise and cannot be used.
        try {
            cat.debug("Static code block of class FlowControlDefList");
            EntityDefinition.registerSubClass("FlowControlDef", FlowControlDef.class);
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

    // end of static initializer

    public FlowControlDefList(WorkflowConnector connector)
            throws WorkflowException {
        cat.debug("FlowControlDefList()");
        // This must come before the stub lookup, which reads the connection configuration from the
        // owner.
        owner = connector;
        flowcontrolDefList = getUNIFACEFlowControlDefList();
        setStub(flowcontrolDefList);
    }

    public FlowControlDefFilter getFilter() throws WorkflowException {

        // The cast relies on the stub's filter being a FlowControlDefFilter, which is what
        // getFilter(UnifaceList) below produces.
        FlowControlDefFilter result = (FlowControlDefFilter) getFilterFromStub();
        return result;
    }

    public void setFilter(FlowControlDefFilter filter)
            throws WorkflowException {
        super.setFilter(filter);
    }

    protected Filter getFilter(UnifaceList uFilter) throws WorkflowException {
        Filter result = new FlowControlDefFilter(uFilter);

        return result;
    }

    private IUWStepDList02 getUNIFACEFlowControlDefList()
            throws WorkflowException {

        String connectionCfg = owner.connectionCfg;

        // Only a configuration that begins with "unet", in any letter case, gets a stub; for
        // example, "UNet:host" is accepted, and anything else raises WorkflowException.
        if (connectionCfg.toLowerCase().startsWith("unet")) {
            IUWStepDList02 flowcontrolDefList = new UWStepDList02UNet(owner);
            return flowcontrolDefList;
        } else
            throw new WorkflowException(
                    "Connection configuration is wrong: " + connectionCfg);
    }
}
