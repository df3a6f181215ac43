package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorOrder;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskActorFilter;
import com.elnetec.optimal.flow.TaskActorList;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Tests for unAssigning of tasks
 * 
 */
public class TaskActUnAssignTest extends TestCase {
    private static Category cat = Category.getInstance(TaskActUnAssignTest.class.getName());
    private static final byte[] UNIFACE_GOLD_STAR = new byte[] { 0x10 };
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
    private String connectionCfg = null;
    private WorkflowConnector connector;
    private ActorFilter actorfilter;
    private ActorOrder actororder;
    private ActorList actorlist;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskList actortasklist;
    private TaskActorFilter taskactorfilter;
    private TaskActorList taskactorlist;
    private AvailableTaskFilter availabletaskfilter;
    private AvailableTaskList availabletasklist;
    private List actors;
    private List assignments;
    private List availabletasks;
    private List tasks;
    private Iterator actoriterator;
    private Iterator assignmentiterator;
    private Iterator availiterator;
    private Iterator taskiterator;
    private int nassignments;
    private int avail;
    private Task task;
    private Task task1;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    private long starttime;
    private long timeconsumed;

    /**
     * Reads the connection configuration from the system property connection.cfg.
     * @param name The name of the test case.
     *
     */
    public TaskActUnAssignTest(String name) {
        // JUnit 3 builds one instance per test method, so a missing connection.cfg property fails
        // every test in this class at construction, before setUp runs.
        super(name);
        // U probeert het cfg bestand op te halen uit de systemproperty;
        // Als die property niet word gezet dan word een fail afgedwongen.
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    /** The main method **/
    public static void main(String[] args) {
        TestRunner.run(TaskActUnAssignTest.class);
    }

    /**
     * This method has all preconditions for the actual tests. It makes a connection and search for a un-scheduled task,
     * when no task is found, than it messes up the system.<br/>
     * When a un-scheduled task is found, than it scheduled this taks and assign the task to 'Piet11.
     * 
     */
    protected void setUp() throws WorkflowException {
        // Leaves the named task assigned to the second actor so every test finds it there. The
        // tests rely on this state and do not build their own.
        try {
            // U probeert een connectie te maken met FTE als user Piet8.
            // Firstly get some child-tasks from uniface
            connector = new WorkflowConnector(connectionCfg, "Piet8", "<password>");
            tasklist = new TaskList(connector);
            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            if (tasks.size() > 0) {
                taskiterator = tasks.iterator();
                task = (Task) taskiterator.next();
                taskactorlist = new TaskActorList(connector);
                taskactorlist.setIdentifier(task.getID());
                actors = taskactorlist.getTop();
                // With more than one actor already on the task, setUp assumes the earlier
                // assignment is still in place and changes nothing.
                if (actors.size() > 1) {
                    // White a task is assigned to more than 1 user we don't know whether we have the special task of Piet12
                    // (this is a task that isn't scheduled!!)
                    return;
                }
                // Exactly one actor means only the connecting user holds the task. Assigning the
                // second actor gives the state the tests expect.
                if (actors.size() == 1) {
                    // Assign the task to Piet11
                    task.assign(getActor("Piet11"));
                    return;
                }
            }
            // White we don't have this Child-task, let's find a new one!
            availabletasklist = new AvailableTaskList(connector);
            actorlist = new ActorList(connector);
            availabletaskfilter = new AvailableTaskFilter();
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Piet8")
                    .getID());
            availabletasklist.setFilter(availabletaskfilter);
            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            // next() on an empty iterator throws NoSuchElementException, so this step needs at
            // least one available task for the connecting user.
            availabletask = (AvailableTask) availiterator.next();
            avail = availabletasks.size();
            System.out.println(">>>>>Avail = " + avail);
            taskfilter = new TaskFilter();
            tasklist = new TaskList(connector);
            // The available task only carries a task ID, so the full Task is fetched by that ID
            // before it can be completed.
            taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task) taskiterator.next();
            System.out.println(">>>>>Name of task to complete = " + task.getName());
            task.complete();
            // Here we have a completed task!!
            actortasklist = new ActorTaskList(connector);
            actortasklist.setIdentifier(getActorID("Piet8"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // The follow-up task appears asynchronously after complete(). This loop polls about
            // once a second for up to 10000 ms. The sleep comes after the time check, so the last
            // round can end close to 11 seconds.
            while (nassignments == 0 && timeconsumed < 10000) {
                // Now we should find out that we have a task assigned to Piet8!!
                assignments = actortasklist.getTop();
                nassignments = assignments.size();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }
            // An empty result after the time limit means the follow-up task never appeared, and
            // setUp stops here.
            if (nassignments == 0) {
            	Assert.fail(">>>>> Task Piet8_TaskOne can't be set to completed, error during setUp <<<<<");
            }
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();
            task.assign(getActor("Piet11"));

            actortasklist = new ActorTaskList(connector);
            actortasklist.setIdentifier(getActorID("Piet11"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            System.out.println(">>>>>Number of tasks assigned to Piet11 are: " + assignments.size());
            // Confirms the assignment reached the server before any test relies on it.
            if (assignments.size() < 1) {
            	Assert.fail(">>>>>Piet11 should have a task Piet8_TaskTwo assigned too!");
            }
        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            System.out.println(e);
        }
    }

    /**
     * Tries to unAssign a regular task.<br/>
     * Test gives a fail if:
     * I) A exception occurs.<br/>
     * II) System gives a un-implemented error, when trying to unAssign a activity.<br/>
     * III) The task is still assigned to Piet11 after the unAssign.<br/>
     * 
     */
    public void testUnAssign() throws com.elnetec.optimal.flow.WorkflowException {
        // Try to unAssign a task that is assigned to this user!!!
        try {
            actortasklist = new ActorTaskList(connector);
            actortasklist.setIdentifier(getActorID("Piet11"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();
            // Removes the same actor setUp assigned; the list is read again afterwards to check
            // the removal.
            task.unAssign(getActor("Piet11"));
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            System.out.println(e);
            return;
        }

        // A new list and filter are built so the count comes from a fresh query, not from the list
        // read before unAssign.
        actortasklist = new ActorTaskList(connector);
        actortasklist.setIdentifier(getActorID("Piet11"));
        actortaskfilter = new ActorTaskFilter();
        actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
        actortasklist.setFilter(actortaskfilter);
        assignments = actortasklist.getTop();
        // Zero means the second actor no longer holds any task with this name.
        Assert.assertEquals("Piet11 should be unassigned from task Piet8_TaskTwo", 0, assignments.size());
    }

    /**
     * Tries to unAssign a regular task that is not assigned.<br/>
     * Test gives a fail if:
     * I) A exception occurs.<br/>
     * II) System gives a un-implemented error, when trying to unAssign a activity.<br/>
     * 
     */
    public void testUnAssignNonExistent() throws com.elnetec.optimal.flow.WorkflowException {
        // Try to unAssign a task that is not assigned to this user!!!
        try {
            actortasklist = new ActorTaskList(connector);
            actortasklist.setIdentifier(getActorID("Piet11"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();
            // This actor is not the one setUp assigned, so unAssign is expected to throw.
            task.unAssign(getActor("Piet12"));
        } catch (WorkflowException e) {
            // The exception message and the task's return value must both carry -11120, the code
            // this test expects when the actor is not assigned to the task.
            Assert.assertEquals("unAssign: -11120", e.getMessage());
            Assert.assertEquals(-11120, task.getReturnValue());
            return;
        }
        Assert.fail("A WorkflowException was expected unassign a Actor that is not assigned to the task");
    }

    /**
     * Tries to unAssign a activity that is already in the state Aborted.<br/>
     * Test gives a fail if:
     * I) A exception occurs.<br/>
     * II) No exception is thrown, while trying to unAssign a activity that is not in the correct state.<br/>
     * 
     */
    public void testUnAssignOnAborted() throws com.elnetec.optimal.flow.WorkflowException {
        // Try to unAssign a task on a task that is in state Aborted!
        // First make a task aborted!!!
        try {
            actortasklist = new ActorTaskList(connector);
            actortasklist.setIdentifier(getActorID("Piet11"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet8_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();
            // The abort may not show at once, so the state is polled below until it reads Aborted.
            task.abort();
            tasklist = new TaskList(connector);
            task1 = (Task) tasklist.getItemFromID(task.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // The state must match the exact string "Aborted". Each round fetches the task again
            // by ID and polls about once a second for up to 5000 ms.
            while (!task1.getState().toString().equals("Aborted") && timeconsumed < 5000) {
                tasklist = new TaskList(connector);
                task1 = (Task) tasklist.getItemFromID(task.getID());
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No aborted task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }
            // A task that never reaches Aborted means the preparation failed, not the unAssign
            // check itself.
            if (!task1.getState().toString().equals("Aborted")) {
                Assert.fail(">>>>>Not possible to create an aborted task for TestCase testUnAssignOnAborted, error in preparation for real test!");
                return;
            }
        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            System.out.println(e);
            return;
        }
        // try to unAssign on aborted task
        try {
            // unAssign on an aborted task must throw; reaching the next line means it did not.
            task1.unAssign(getActor("Piet12"));
            Assert.fail("A WorkflowException was expected, try unAssign on Aborted Task!");
            return;
        } catch (WorkflowException e) {
            // -11118 is the code this test expects for unAssign on an aborted task, in both the
            // message and the return value.
            Assert.assertEquals("unAssign: -11118", e.getMessage());
            Assert.assertEquals(-11118, task1.getReturnValue());
            return;
        }
    }

    /**
     * Gets a parameter[actorname] as String and returns the ID of that Actor.<br/>
     *
     * @return The ID of the Actor
     *
     * @param   actorName   This determains what objectName is used to search ID's.
     */
    private String getActorID(String actorName) throws com.elnetec.optimal.flow.WorkflowException {
        try {
            // Uses the first actor matching the name, as chosen by getActor.
            return getActor(actorName).getID();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return null;
        }
    }

    /**
     * Gets a parameter[actorname] as String and makes a Actor Object.<br/>
     *
     * @return A Actor object that acts as a actor in the UML Model
     *
     * @param   actorName   This determains what objectName is used to search ID's.
     */
    private Actor getActor(String actorName) throws com.elnetec.optimal.flow.WorkflowException {
        // Returns the first actor whose name equals actorName. An empty result makes next() throw
        // NoSuchElementException, which the WorkflowException handler does not catch.
        try {
            actorlist = new ActorList(connector);
            actorfilter = new ActorFilter();
            actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
            actorlist.setFilter(actorfilter);
            actors = actorlist.getTop();
            actoriterator = actors.iterator();
            return (Actor) actoriterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            // Assert.fail throws, so return null is never reached; it is there only because the
            // method must return a value.
            Assert.fail("No exception expected");
            return null;
        }
    }

    /**
     * Log out of FTE.
     * 
     */
    protected void tearDown() {
        try {
            // Closes the connection opened in setUp; JUnit runs this after every test, whether it
            // passed or failed.
            connector.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }

}
