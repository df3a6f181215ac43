/*
 * Completes one actor's first available task, then waits until a follow-up task with a fixed name
 * exists for that actor, in any state. testAbortTopProcess loads that task's process and calls
 * abortTopProcess on it. It then polls the process by the ID the Process object reports until both
 * state fields read "Aborted". It checks the state fields and calls abortTopProcess again,
 * expecting a specific error code. The connector in p is opened in setUp, used by every list, and
 * closed in tearDown; getActor and getActorID turn an actor name into its ID.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Process;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class ProcessActAbortTopProcessTest extends TestCase {
    private static Category cat = Category.getInstance(ProcessActAbortTopProcessTest.class.getName());
    private static final byte[] UNIFACE_GOLD_STAR = {0x10};
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
    private String connectionCfg = null; // String representing the connection.cfg file to use for connection
    /**
     * Connector shared by all lists in this class. setUp opens it with the actor's name as both
     * the second and third arguments, and tearDown closes it.
     */
    private WorkflowConnector p;
    private ActorFilter actorfilter;
    private ActorList actorlist;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskList actortasklist;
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
    private Process process;
    private Process process1;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private ProcessList processlist;
    private TaskFilter taskfilter;
    private long starttime;
    /**
     * Milliseconds since starttime. It is zero in a fresh instance, which the setUp loop relies
     * on; the test method resets it before its own loop.
     */
    private long timeconsumed;

    /**
     * This test requires the Actor "Susan2" with an available task whose completion
     * creates the task "Susan2_TaskTwo".
     */
    public ProcessActAbortTopProcessTest(String name) {
        super(name);
        // The assertion runs while JUnit constructs the test, so a missing connection.cfg property
        // stops the test before any connection is attempted.
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        this.connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String[] args) {
        TestRunner.run(ProcessActAbortTopProcessTest.class);
    }

    protected void setUp() throws WorkflowException {
        try {
            this.p = new WorkflowConnector(this.connectionCfg, "Susan2", "Susan2");
            this.availabletasklist = new AvailableTaskList(this.p);

            this.actorlist = new ActorList(this.p); //Create an actorlist for manipulation
            this.availabletaskfilter = new AvailableTaskFilter();
            // Restricts the available tasks to the actor ID found by name, so the first entry
            // taken below belongs to this actor.
            this.availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition) this.actorlist.getActorFromName("Susan2")).getID());
            this.availabletasklist.setFilter(this.availabletaskfilter);
            this.availabletasks = this.availabletasklist.getTop();
            this.availiterator = this.availabletasks.iterator();
            // If no available task matches, next() throws NoSuchElementException. Neither catch
            // clause below handles it, so the test errors.
            this.availabletask = (AvailableTask) this.availiterator.next();
            this.avail = this.availabletasks.size();
            System.out.println(">>>>>Avail = " + this.avail);

            this.tasklist = new TaskList(this.p);
            // Loads the full Task by the ID that the available-task entry carries, so that
            // complete() can be called on it.
            this.task = (Task) this.tasklist.getItemFromID(this.availabletask.getTaskID());
            System.out.println(">>>>>Name of task to complete = " + this.task.getName());
            // complete the TaskOne
            this.task.complete();

            // Wait for the scheduled activity to be created:
            this.actortasklist = new ActorTaskList(this.p); //initialize the list
            // The actor's ID keys the task list; only a name filter follows, so the follow-up task
            // matches in any state.
            this.actortasklist.setIdentifier(getActorID("Susan2"));
            this.actortaskfilter = new ActorTaskFilter();
            this.actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Susan2_TaskTwo");
            this.actortasklist.setFilter(this.actortaskfilter); //set the filter
            this.assignments = this.actortasklist.getTop(); //get the very first
            this.nassignments = this.assignments.size(); //calculate the size
            this.starttime = System.currentTimeMillis(); //initialise the runtime recorder
            // Polls every second until a matching task exists or 10000 ms have passed. Elapsed
            // time is measured before each sleep, so the last sleep still runs after the limit is
            // reached.
            while (this.nassignments == 0 && this.timeconsumed < 10000) {
                this.assignments = this.actortasklist.getTop(); //get the very first
                this.nassignments = this.assignments.size(); //calculate the size
                this.timeconsumed = System.currentTimeMillis() - this.starttime;
                System.out.println(">>>>>No scheduled task yet, timeconsumed = " + this.timeconsumed);
                Thread.sleep(1000); //sleep for one second
            }
            // A zero count means the poll timed out and the follow-up task was never created.
            if (this.nassignments == 0) {
                Assert.fail(">>>>> Task Susan2_TaskOne can't be set to completed, error during setUp <<<<<");
            }
        } catch (InterruptedException e2) {
            e2.printStackTrace(System.out);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            System.out.println(e);
        }
    }

    /**
     * Needs the follow-up task created in setUp; its process is the one whose top process gets
     * aborted.
     */
    public void testAbortTopProcess() throws WorkflowException {
        try {
            this.actortasklist = new ActorTaskList(this.p); //initialize the list
            this.actortasklist.setIdentifier(getActorID("Susan2"));
            this.actortaskfilter = new ActorTaskFilter();
            this.actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Susan2_TaskTwo");
            this.actortasklist.setFilter(this.actortaskfilter); //set the filter
            this.assignments = this.actortasklist.getTop(); //get the very first
            this.assignmentiterator = this.assignments.iterator();
            this.task = (Task) this.assignmentiterator.next();
            // Get the process of the task:
            this.processlist = new ProcessList(this.p);
            // The process is looked up by the ID stored on the task, not by the task itself.
            this.process = (Process) this.processlist.getItemFromID(this.task.getProcessID());
            // The call goes through the process of the follow-up task; the loop below tracks the
            // process by the ID this object reports.
            this.process.abortTopProcess();
            // Wait for the top process to be reported as aborted:
            this.process1 = (Process) this.processlist.getItemFromID(this.process.getProcessID());
            this.starttime = System.currentTimeMillis(); //initialise the runtime recorder
            this.timeconsumed = 0;
            // The limit is 5000 ms. A timeout simply ends the loop, and the assertions below catch
            // a process that is still not aborted.
            while ((!this.process1.getState().equals("Aborted") || !this.process1.getExtendedState().equals("Aborted")) && this.timeconsumed < 5000) {
                this.process1 = (Process) this.processlist.getItemFromID(this.process.getProcessID());
                this.timeconsumed = System.currentTimeMillis() - this.starttime;
                System.out.println(">>>>>No aborted top process yet, timeconsumed = " + this.timeconsumed);
                Thread.sleep(1000); //sleep for one second
            }
        } catch (InterruptedException e3) {
            e3.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Each of the three state fields must read "Aborted" on the most recently fetched copy.
        Assert.assertEquals("Process AbortTopProcessTest State", "Aborted", this.process1.getState().toString());
        Assert.assertEquals("Process AbortTopProcessTest ExtendedState", "Aborted", this.process1.getExtendedState().toString());
        Assert.assertEquals("Process AbortTopProcessTest ActivityState", "Aborted", this.process1.getActivityState().toString());
        try {
            // The repeat call goes through the original process object. The fail on the next line
            // raises an assertion error, not a WorkflowException, so the catch below does not
            // intercept it.
            this.process.abortTopProcess(); //It fails because we have already aborted
            Assert.fail(">>>>>A WorkflowException was expected, abort the same top process twice");
        } catch (WorkflowException e) {
            // The expected message is the method name, a colon, and the code. The same code is
            // read back through getReturnValue on the object that made the call.
            Assert.assertEquals("Aborting a Top Process twice, a proper WorkflowException is expected", "abortTopProcess: -11123", e.getMessage());
            Assert.assertEquals("Aborting a Top Process twice, a proper return value is expected", -11123L, this.process.getReturnValue());
            return;
        }
        // The fail call inside the try already covers a second abort that does not throw, so this
        // line is not reached in that case.
        Assert.fail("Aborting a Top Process twice, a WorkflowException was expected!");
    }

    /**
     * Converts an actor name to an entity ID. A WorkflowException from getID fails the test;
     * getActor handles its own lookup errors.
     */
    private String getActorID(String actorName) throws WorkflowException {
        String tmp = null;
        try {
            tmp = ((EntityDefinition) getActor(actorName)).getID();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
        return tmp; //For the compiler
    }

    /**
     * Looks up an actor by exact name through a new filtered list and returns the first match.
     * Each call overwrites the shared actor list, filter, result and iterator fields.
     */
    private Actor getActor(String actorName) throws WorkflowException {
        Actor tmp = null;
        try {
            this.actorlist = new ActorList(this.p); //create the list
            this.actorfilter = new ActorFilter();
            this.actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
            this.actorlist.setFilter(this.actorfilter); //set the filter
            this.actors = this.actorlist.getTop(); //get the very first
            this.actoriterator = this.actors.iterator();
            // next() throws NoSuchElementException when no actor has the given name, and the catch
            // clause below does not handle it.
            tmp = (Actor) this.actoriterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
        return tmp; //For the compiler
    }

    /**
     * JUnit calls this after each test, whatever the outcome. Close errors are only printed, so
     * they never fail the test.
     */
    protected void tearDown() {
        try {
            this.p.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }

}
