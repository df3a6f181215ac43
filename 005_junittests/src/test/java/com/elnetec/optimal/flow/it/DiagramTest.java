/*
 * Checks SVG rendering for the process definition KDPD1 and the process KDP1. The definition
 * diagram has one image element per activity and a click handler with the activity's identifiers.
 * The process diagram shows run states in its icon paths and classes. Asking the definition for
 * the diagram of task ID KDT1 must fail, with the return value in the message.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.Process;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** SVG diagrams of a process definition and of a process from the stand-in. */
public class DiagramTest extends StandIn {

    @Test
    public void diagramsShowTheActivities() throws Exception {
        WorkflowConnector w = new WorkflowConnector(cfg, "kdtester", "kd");
        ProcessDef def = (ProcessDef) new ProcessDefList(w).getItemFromID("KDPD1");
        String svg = def.getSVGDiagram();
        // Lines in the SVG end in \r\n, and the expected fragments must match exactly.
        assertTrue(svg.startsWith("<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n  \"http://ww"));
        // Splitting on the marker gives one more piece than there are matches, so 4 pieces mean 3
        // activity images.
        assertEquals(3, svg.split("<image activityDefID=").length - 1);
        assertTrue(svg.indexOf("xlink:href=\"./images/task.gif\"\r\n  class='ActivityIcon Definition'"
            + " onclick='onClick(evt, \"Classification=Task;TaskID=KDTD2;Name=KD_Approve\")'") > 0);

        svg = ((Process) new ProcessList(w).getItemFromID("KDP1")).getSVGDiagram();
        // In a process diagram, the icon path and class carry the activity's state, here Running.
        // The click handler adds the activity ID and its instance count.
        assertTrue(svg.indexOf("./images/Running/task.gif\"\r\n  class='ActivityIcon Running'"
            + " onclick='onClick(evt, \"Classification=Task;TaskID=KDTD2;ActivityID=KDT3;NrOfInstances=2;") > 0);
        // A join still waiting for its branches shows with the WaitAndJoin state.
        assertTrue(svg.indexOf("./images/WaitAndJoin/andjoin.gif\"\r\n  class='ActivityIcon WaitAndJoin'") > 0);
        try {
            def.getSVGDiagram("KDT1");
            fail("a task has no diagram");
        } catch (WorkflowException e) {
            // The message is "getSVGDiagram: " followed by the return value, here -1.
            assertEquals("getSVGDiagram: -1", e.getMessage());
        }
        w.close();
    }
}
