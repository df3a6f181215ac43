/*
 * Takes tasks through their actions with one connector kept for the class. It covers a
 * begin–complete–rematch cycle, the codes returned when actions meet an aborted task or a task
 * where assign does not apply, assignment and reservation changes, and the due, alert, priority
 * and B2B fields. run maps an operation name to a Task call and accepts a thrown WorkflowException
 * only if its message is that name plus the task's return value. It then returns that value, so 0
 * and refusal codes are checked alike. Every check rereads the task by ID or by name, so it sees
 * the server's record.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskActorList;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Task actions against the stand-in: a task's life cycle, then the rules of the actions. */
public class TaskActionTest extends StandIn {

    private static WorkflowConnector ada;

    @BeforeClass
    public static void logOn() throws Exception {
        ada = new WorkflowConnector(cfg, "Ada", "ada");
    }

    @AfterClass
    public static void logOff() throws Exception {
        ada.close();
    }

    @Test
    public void beginsAndCompletesATask() throws Exception {
        // Two objects for the same task: the input written through the second is seen by begin on
        // the first, so the value goes through the server.
        Task task = task("ACTT1");
        Task other = task("ACTT1");
        ParameterData inputs = other.getParameters();
        inputs.setValue("amount", new Double(130));
        other.setInParameters(inputs);

        // begin hands back the task's input values, so params then holds amount 130 and the input
        // names.
        task.begin();
        ParameterData params = task.getParameters();
        assertEquals(new Double(130), params.getValue("amount"));
        // Only the input names are reported, here amount and customer.
        assertEquals(new TreeSet(Arrays.asList(new String[] {"amount", "customer"})), params.getInputs());
        assertEquals("Executing", task("ACTT1").getState().toString());

        params.setValue("ok", Boolean.TRUE);
        params.setValue("note", "fine");
        // Completion writes the output values; amount, an input, stays 130 as the checks below
        // show.
        task.complete(params);
        Task done = task(task.getID());
        assertEquals("Completed", done.getState().toString());
        // The completed task names the logged-on actor's ID as its processor.
        assertEquals("ACTA1", done.getProcessor());
        assertEquals(Boolean.TRUE, done.getParameters().getValue("ok"));
        assertEquals("fine", done.getParameters().getValue("note"));
        assertEquals(new Double(130), done.getParameters().getValue("amount"));

        // rematch turns the completed task into Processed.
        task.rematch();
        assertEquals("Processed", task("ACTT1").getState().toString());
    }

    @Test
    public void actionsOnAnAbortedTaskReturnTheirCodes() throws Exception {
        Task task = task("ACTT2");
        // The task is aborted first, so every action after this one meets an ended task.
        assertEquals(0, run(task, "abort"));
        assertEquals("Aborted", task("ACTT2").getExtendedState().toString());
        // actions and codes pair by index, so the two arrays must stay the same length and order;
        // setDue and setAlert share one code.
        String[] actions = {"abort", "begin", "complete", "fail", "reserve", "release", "unAssign", "setDue", "setAlert"};
        long[] codes = {-11109, -11103, -11115, -11116, -11113, -11117, -11118, -12824, -12824};
        for (int i = 0; i < actions.length; i++) {
            assertEquals(actions[i], codes[i], run(task, actions[i]));
        }
        // Rescheduling the aborted task succeeds once and adds the copy ACTT2-1 listed below.
        assertEquals(0, run(task, "reschedule"));
        List states = new ArrayList();
        for (Iterator i = named("Abort me").iterator(); i.hasNext();) {
            Task t = (Task) i.next();
            states.add(t.getID() + " " + t.getState() + " " + t.getExtendedState() + " " + t.getExceptionAction());
        }
        // The TreeSet gives a fixed order. The original is Restarted with exception action
        // Reschedule. The copy is Scheduled and Running with an empty exception action, hence the
        // trailing space.
        assertEquals("[ACTT2 Aborted Restarted Reschedule, ACTT2-1 Scheduled Running ]", new TreeSet(states).toString());
        // A second reschedule is refused because the task has already been rescheduled.
        assertEquals(-11158, run(task, "reschedule"));
    }

    @Test
    public void assignsReservesAndBeginsOnlyWhereTheActionApplies() throws Exception {
        Task task = task("ACTT3");
        // assign adds a second actor to the task's actors, and unAssign below removes it again,
        // leaving only the first.
        assertEquals(0, run(task, "assign"));
        assertEquals("[Ada, Basil]", actorsOf("ACTT3"));
        assertEquals(0, run(task, "unAssign"));
        assertEquals("[Ada]", actorsOf("ACTT3"));

        Task available = task("CT1");
        // On CT1 both assign and rematch are refused, each with its own code.
        assertEquals(-11110, run(available, "assign"));
        assertEquals(-11122, run(available, "rematch"));

        // reserve makes the logged-on actor's ID the processor; release returns the task to
        // Scheduled.
        assertEquals(0, run(task, "reserve"));
        assertEquals("Reserved ACTA1", task("ACTT3").getState() + " " + task("ACTT3").getProcessor());
        assertEquals(0, run(task, "release"));
        assertEquals("Scheduled", task("ACTT3").getState().toString());
    }

    @Test
    public void setsTimesAndValuesAndCompletesAB2BTask() throws Exception {
        Task task = task("ACTT3");
        // One Date is used for both the due time and the alert time and compared with what is read
        // back.
        Date due = new UnifaceDateTime("2003070212000000").toDate();
        task.setDueTime(due);
        task.setAlertTime(due);
        task.setPriority("1");
        task.setB2BMsgID("MSG-7");
        Task read = task("ACTT3");
        assertEquals(due, read.getDueTime());
        assertEquals(due, read.getAlertTime());
        assertEquals("1 MSG-7", read.getPriority() + " " + read.getB2BMsgID());
        // A null alert time clears it, and the reread task has none.
        task.setAlertTime(null);
        assertNull(task("ACTT3").getAlertTime());

        Task batch = task("ACTT4");
        ParameterData out = new ParameterData();
        out.put("ok", Boolean.class, Boolean.TRUE, "out");
        // completeB2BDef creates a new completed task from definition CTD1 with these output
        // values; that task is found by name below.
        batch.completeB2BDef("CTD1", new HashMap(), out);
        Task b2b = (Task) named("EnterOrder").get(0);
        // The new task's ID is the definition ID with the first free suffix, -1.
        assertEquals("CTD1-1 Completed", b2b.getID() + " " + b2b.getState());
        assertEquals(Boolean.TRUE, b2b.getParameters().getValue("ok"));
    }

    /** Runs an action (by its operation name); its return value, the exception message of a failure checked. */
    private static long run(Task task, String op) throws Exception {
        try {
            // Operation names are the ones in the arrays above; any name not listed falls through
            // to setAlertTime.
            if (op.equals("abort")) {
                task.abort();
            } else if (op.equals("begin")) {
                task.begin();
            } else if (op.equals("complete")) {
                task.complete();
            } else if (op.equals("fail")) {
                task.fail("broken");
            } else if (op.equals("reserve")) {
                task.reserve();
            } else if (op.equals("release")) {
                // release maps to cancelReservation.
                task.cancelReservation();
            } else if (op.equals("rematch")) {
                task.rematch();
            } else if (op.equals("reschedule")) {
                task.reschedule();
            } else if (op.equals("assign")) {
                // assign and unAssign both use the same second actor, looked up by name.
                task.assign(new ActorList(ada).getActorFromName("Basil"));
            } else if (op.equals("unAssign")) {
                task.unAssign(new ActorList(ada).getActorFromName("Basil"));
            } else if (op.equals("setDue")) {
                // The current time is enough here: this operation is run only on the aborted task,
                // where it is refused.
                task.setDueTime(new Date());
            } else {
                task.setAlertTime(new Date());
            }
        } catch (WorkflowException e) {
            // The message must be the operation name and the return value the task then reports.
            assertEquals(op + ": " + task.getReturnValue(), e.getMessage());
        }
        return task.getReturnValue();
    }

    private static Task task(String id) throws Exception {
        return (Task) new TaskList(ada).getItemFromID(id);
    }

    private static List named(String name) throws Exception {
        TaskList list = new TaskList(ada);
        // Exact-name filter; only the top-level entries of the list are returned.
        list.setFilter(new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, name));
        return list.getTop();
    }

    private static String actorsOf(String taskId) throws Exception {
        TaskActorList list = new TaskActorList(ada);
        list.setIdentifier(taskId);
        List names = new ArrayList();
        for (Iterator i = list.getTop().iterator(); i.hasNext();) {
            names.add(((EntityDefinition) i.next()).getName());
        }
        // Sorted through a TreeSet, so the result does not depend on the order the server lists
        // the actors.
        return new TreeSet(names).toString();
    }
}
