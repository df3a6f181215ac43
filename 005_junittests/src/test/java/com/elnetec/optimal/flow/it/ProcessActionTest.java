/*
 * Drives process and flow-control actions through one connector kept for the whole class, and
 * checks return codes, states and comment texts. run invokes an action by name through reflection.
 * It accepts a thrown failure only if the message is the action name plus the item's return value,
 * then returns getReturnValue, so success (0) and refusal codes are asserted the same way. Items
 * are reread from a new ActivityList for every check, so the assertions see the server's current
 * record rather than an earlier object.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Process;
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.WorkflowConnector;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Process and flow-control actions and the process comment getters against the stand-in. */
public class ProcessActionTest extends StandIn {

    private static WorkflowConnector ada;

    @BeforeClass
    public static void logOn() throws Exception {
        // JUnit runs the superclass's @BeforeClass methods first, so the server is already started
        // and cfg is set.
        ada = new WorkflowConnector(cfg, "Ada", "ada");
    }

    @AfterClass
    public static void logOff() throws Exception {
        // JUnit runs a subclass's @AfterClass methods before the superclass's, so this logoff
        // happens before StandIn stops the server.
        ada.close();
    }

    @Test
    public void abortTopProcessAbortsTheTreeOnce() throws Exception {
        // Aborting from a task aborts the whole tree from its top process, so the four items
        // checked next all end Aborted.
        assertEquals(0, run(item("ACTT8"), "abortTopProcess"));
        assertEquals("Aborted Aborted Aborted Aborted", states(new String[] {"ACTP4", "ACTP5", "ACTT8", "ACTF3"}));
        // Both later calls walk up to a top process that has already ended, so they return -11123
        // instead of aborting again.
        assertEquals(-11123, run(item("ACTF3"), "abortTopProcess"));
        assertEquals(-11123, run(item("ACTP5"), "abortTopProcess"));
    }

    @Test
    public void abortsAndReschedulesAProcessOnce() throws Exception {
        Activity process = item("ACTP6");
        assertEquals(0, run(process, "abort"));
        assertEquals("Aborted", states(new String[] {"ACTP6"}));
        // A second abort on the ended process is refused with a code, not repeated.
        assertEquals(-11109, run(process, "abort"));
        // Rescheduling marks the aborted process Restarted and adds a fresh copy, ACTP6-1, which
        // the next lines look for.
        assertEquals(0, run(process, "reschedule"));
        ProcessList list = new ProcessList(ada);
        list.setFilter(new ProcessFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Abort order"));
        // Two top processes carry that name: the restarted original and its copy.
        assertEquals(2, list.getTop().size());
        assertEquals("Restarted Executing", item("ACTP6").getExtendedState() + " " + states(new String[] {"ACTP6-1"}));
        // A process that has already been rescheduled cannot be rescheduled again.
        assertEquals(-11158, run(process, "reschedule"));
    }

    @Test
    public void flowControlsAbortActivateAndRescheduleOnce() throws Exception {
        // Completes ACTF2 first, so the state check below shows it Completed next to the aborted
        // ACTF1.
        assertEquals(0, run(item("ACTF2"), "activateOutFlows"));
        Activity join = item("ACTF1");
        assertEquals(0, run(join, "abort"));
        assertEquals("Completed Aborted", states(new String[] {"ACTF2", "ACTF1"}));
        // A repeated abort on a flow control gives its own code, not the -11109 a process gives.
        assertEquals(-11157, run(join, "abort"));
        assertEquals(0, run(join, "reschedule"));
        // The exception action of the original now reads Reschedule, and the second reschedule
        // below is refused.
        assertEquals("Reschedule", item("ACTF1").getExceptionAction());
        assertEquals(-11158, run(join, "reschedule"));
    }

    @Test
    public void listsFrozenAndAccumulatedComments() throws Exception {
        Process process = (Process) item("ACTP2");
        // Never gives the comment texts only. NotEmpty puts a line with activity name, ID, end
        // time and executor above each text. Always also lists activities without a comment, here
        // the sub-process ACTP3 with no actor.
        assertEquals("Stock checked\n", process.getFrozenComments("Never"));
        assertEquals("Check stock (ACTT5) 2003070110040000 Ada\nStock checked\n", process.getFrozenComments("NotEmpty"));
        assertEquals("Comment sub (ACTP3) 2003070110000000\nCheck stock (ACTT5) 2003070110040000 Ada\nStock checked\n",
                     process.getFrozenComments("Always"));
        // The All variant also takes the comment of an activity below the sub-process.
        assertEquals("Stock checked\nSub step done\n", process.getAllFrozenComments("Never"));
        // Parses the XML form and counts its comment elements. There are three: the two activities
        // listed by Always plus the one below the sub-process.
        assertEquals(3, DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(process.getXMLAllFrozenComments().getBytes("UTF-8")))
            .getElementsByTagName("comment").getLength());

        ((Task) item("ACTT5")).setComments("Recounted");
        process.setComments("On hold");
        // Accumulated comments come from the setComments calls in time order, so Never shows just
        // the two texts set above.
        assertEquals("Recounted\nOn hold\n", process.getAccumulatedComments("Never"));
        // Always puts a naming line above each of the two texts, giving four lines.
        assertEquals(4, process.getAccumulatedComments("Always").split("\n").length);
        // setComments replaced the finished task's comment, so its frozen text is now the new one;
        // the process's own comment is not among its activities.
        assertEquals("Recounted", process.getFrozenComments("Never").trim());

        // The variables are read, changed and written back whole, and a fresh read of the process
        // must show the new amount.
        ParameterData variables = process.getActualVariables();
        variables.setValue("amount", new Double(250));
        process.setActualVariables(variables);
        assertEquals(new Double(250), ((Process) item("ACTP2")).getActualVariables().getValue("amount"));
    }

    /** Runs a no-argument action; its return value, the exception message of a failure checked. */
    private static long run(Activity item, String action) throws Exception {
        try {
            // Looked up by name, so actions of the different activity classes share one helper; a
            // failure arrives wrapped in InvocationTargetException.
            item.getClass().getMethod(action, new Class[0]).invoke(item, new Object[0]);
        } catch (InvocationTargetException e) {
            // The wrapped exception's message must carry the action name and the same return value
            // that is returned below.
            assertEquals(action + ": " + returnValue(item), e.getTargetException().getMessage());
        }
        return returnValue(item);
    }

    private static long returnValue(Activity item) throws Exception {
        // Read by reflection like the action, then cast to Long and unboxed.
        return ((Long) item.getClass().getMethod("getReturnValue", new Class[0]).invoke(item, new Object[0])).longValue();
    }

    private static Activity item(String id) throws Exception {
        // A new list each time, so the item is read again from the server.
        return (Activity) new ActivityList(ada).getItemFromID(id);
    }

    private static String states(String[] ids) throws Exception {
        List states = new ArrayList();
        for (int i = 0; i < ids.length; i++) {
            states.add(item(ids[i]).getState().toString());
        }
        String joined = states.toString();
        // List.toString gives "[Completed, Aborted]"; dropping the brackets and commas leaves
        // "Completed Aborted".
        return joined.substring(1, joined.length() - 1).replaceAll(",", "");
    }
}
