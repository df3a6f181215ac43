/*
 * JUnit 3 tests that drive one workflow task through a server connection and check how failing it
 * behaves. setUp logs in as the test actor and brings the named task into the Executing state,
 * either by finding it already running or by completing an available task, waiting for the task to
 * be scheduled, beginning it and waiting for it to execute. testFail then fails that task and
 * polls until it reads back as aborted, and testFailOnAborted aborts it and then expects a second
 * fail to be refused. All methods share the list, filter, iterator and timing fields, and each
 * step overwrites what the previous one left there.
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
import com.elnetec.optimal.flow.EntityFilterListDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TaskActFailTest extends TestCase {
    private static Category cat = Category.getInstance(TaskActFailTest.class.
                                                       getName());
    /**
     * One-byte array from which goldstarstr is built.
     */
    private static final byte[] UNIFACE_GOLD_STAR = new byte[]
        {(byte) 0x10};
    /**
     * Decoded with the platform default charset, since no charset is passed to the String
     * constructor.
     */
    private String goldstarstr = new String (UNIFACE_GOLD_STAR);
    /**
     * Connection configuration path, set once in the constructor from the connection.cfg system
     * property and passed to every WorkflowConnector created in setUp.
     */
    private String  connectionCfg = null;
    /**
     * Opened in setUp and closed in tearDown; every list in this class queries through it.
     */
    private WorkflowConnector connector;
    private ActorFilter actorfilter;
    private ActorList actorlist;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskList actortasklist;
    private AvailableTaskFilter availabletaskfilter;
    private AvailableTaskList availabletasklist;
    /**
     * The lists, iterators and counters below are scratch state reused by setUp, both tests and
     * the helper methods, so each query replaces the previous result.
     */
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
    private int ntasks;
    private Task task;
    private Task task1;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    /**
     * Shared by every polling loop: starttime marks the start of a wait and timeconsumed holds the
     * milliseconds elapsed, compared against the loop's timeout.
     */
    private long  starttime;
    private long  timeconsumed;


    /**
     * JUnit calls this once per test method; a missing connection.cfg property fails the test
     * here, before setUp runs.
     */
    public TaskActFailTest(String name) {
        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
        this.connectionCfg = System.getProperty("connection.cfg");

    }

    /**
     * Runs every test method of this class with the text-mode runner.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(TaskActFailTest.class);
    }

    /**
     * Leaves the named task in the Executing state or returns early if it already is. Each
     * WorkflowException and InterruptedException is only printed, so the test method still runs
     * against whatever state the server reached.
     */
    protected void setUp() throws WorkflowException {
        try {
            this.connector = new WorkflowConnector(this.connectionCfg,
                                                   "Klaas2", "Klaas2");
            //check to see if task is already executing, if not accept
            //availabletasks
            this.tasklist = new TaskList (this.connector);
            this.taskfilter = new TaskFilter();
            this.taskfilter.add(EntityDefinition.NAME,
                                                 Operator.STRING_EQUALS,
                                                 "Klaas2_TaskTwo");
            this.taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS,
                                             new Token("Executing"));
            this.tasklist.setFilter(this.taskfilter);
            this.tasks = tasklist.getTop();
            // A task already executing from an earlier run is reused as is, so nothing else is
            // completed.
            if (this.tasks.size()>0) return;
            //if we get here, task was not alredy executing
            this.availabletasklist = new AvailableTaskList(this.connector);
            this.actorlist = new ActorList(this.connector);
            //start with the availabletasklist
            this.availabletaskfilter = new AvailableTaskFilter();
            // Restricts available tasks to those whose actor ID matches the test actor, looked up
            // by name through the actor list.
            availabletaskfilter.add(AvailableTask.ACTOR_ID,
                                                     Operator.STRING_EQUALS,
                                                     ( (EntityDefinition) this.
                actorlist.getActorFromName(
                    "Klaas2")).getID());
            this.availabletasklist.setFilter(availabletaskfilter);
            this.availabletasks = availabletasklist.getTop();
            this.availiterator = this.availabletasks.iterator();
            // Only the first available task is used; an empty list makes next() throw
            // NoSuchElementException, which the catch clauses below do not handle.
            this.availabletask = (AvailableTask) this.availiterator.next();
            //We need to have just one to accept
            this.avail = this.availabletasks.size();
            System.out.println(">>>>>Avail = "+this.avail);

            this.taskfilter = new TaskFilter();
            this.tasklist = new TaskList(this.connector);
            // Looks the task up by the ID the available-task entry refers to, so complete() acts
            // on the full Task object.
            taskfilter.add(EntityDefinition.ID,
                                                 Operator.STRING_EQUALS,
                                                 this.availabletask.getTaskID());

            tasklist.setFilter(this.taskfilter);
            this.tasks = tasklist.getTop();
            this.taskiterator = this.tasks.iterator();
            this.task = (Task) this.taskiterator.next();
            System.out.println(">>>>>Name of task to complete = "+this.task.getName());

            // Completing this task is what makes the workflow schedule the named task for the
            // actor, which the loop below waits for.
            this.task.complete();
            //now let us get our task
            this.actortasklist = new ActorTaskList(this.connector);
            // The actor task list needs the actor's ID as identifier before getTop() returns that
            // actor's assignments.
            this.actortasklist.setIdentifier(getActorID("Klaas2"));
            this.actortaskfilter = new ActorTaskFilter();
            this.actortaskfilter.add(EntityDefinition.NAME,
                                  Operator.STRING_EQUALS, "Klaas2_TaskTwo");
            this.actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS,
                                  new Token("Scheduled"));
            this.actortasklist.setFilter(this.actortaskfilter);
            this.assignments = this.actortasklist.getTop();
            this.nassignments = assignments.size();
            //wait until the nexttasks are scheduled
            this.starttime=System.currentTimeMillis();
            // Polls once a second for up to 10000 ms. timeconsumed still holds its initial zero
            // here because JUnit builds a new instance for each test. Elapsed time is measured
            // before the sleep, so a reading of 9500 ms still allows one more poll that ends near
            // 10500 ms.
            while ( (this.nassignments ==0) &&(this.timeconsumed<10000)) {
                this.assignments = this.actortasklist.getTop();
                this.nassignments = assignments.size();
                this.timeconsumed = (System.currentTimeMillis() -this.starttime);
                System.out.println(">>>>>No scheduled task yet, timeconsumed = "+this.timeconsumed);
                Thread.sleep(1000);
            }
                // After the timeout with nothing scheduled, the setUp fails instead of calling
                // begin() on an empty list.
                if (this.nassignments == 0) {
                    Assert.fail(">>>>> Task Klaas2_TaskOne "+
                                "can't be set to completed, error during setUp <<<<<");
                }
                this.assignmentiterator = this.assignments.iterator();
                this.task = (Task) assignmentiterator.next();
                System.out.println(">>>>>Task is set to state executing, method begin is executed.");
                // begin() asks the server to move the scheduled assignment to Executing; the
                // second loop below confirms it.
                this.task.begin();

                //wait until the tasks are executing
                this.tasklist = new TaskList (this.connector);
                this.taskfilter = new TaskFilter();
                this.taskfilter.add(EntityDefinition.NAME,
                                    Operator.STRING_EQUALS,
                                    "Klaas2_TaskTwo");
                this.taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS,
                                    new Token("Executing"));

                this.tasklist.setFilter(this.taskfilter);
                this.tasks = this.tasklist.getTop();
                this.ntasks = this.tasks.size();
                this.starttime=System.currentTimeMillis();
                // Reset because the first loop left timeconsumed at its final elapsed value, which
                // could already exceed the timeout.
                this.timeconsumed = 0;
                // Same one-second, 10000 ms polling as above; if the task never reaches Executing,
                // setUp ends silently and the test's own query finds nothing.
                while ( (this.ntasks ==0) &&(this.timeconsumed<10000)) {
                    this.tasks=this.tasklist.getTop();
                    this.ntasks = this.tasks.size();
                    this.timeconsumed = (System.currentTimeMillis() -
                                         this.starttime);
                    System.out.println(">>>>>No Executing task yet, timeconsumed = "+
                              this.timeconsumed);
                    Thread.sleep(1000);
                }


        } catch (InterruptedException e) {
            e.printStackTrace(System.out);

        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            System.out.println(e);
        }
    }

    /**
     * Fails the executing task with a reason text and checks the state, extended state, activity
     * state and exception details the server stores for it.
     */
    public void testFail()throws WorkflowException {
        try {
        this.tasklist = new TaskList (this.connector);
        this.taskfilter = new TaskFilter();
        this.taskfilter.add(EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "Klaas2_TaskTwo");
        this.taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS,
                            new Token("Executing"));

        this.tasklist.setFilter(this.taskfilter);
            this.tasks = this.tasklist.getTop();
            this.taskiterator = this.tasks.iterator();
            // Takes the first executing task with the expected name; setUp is what puts one there.
            this.task = (Task) this.taskiterator.next();
            this.task.fail("Reason of failure is testFail");
            this.tasklist = new TaskList (this.connector);
            // A fresh unfiltered TaskList is used only for getItemFromID, so the task is read back
            // from the server by its ID instead of reusing the object fail() was called on.
            this.task1=(Task)((EntityFilterListDefinition)
                             this.tasklist).getItemFromID(this.task.getID());

            this.starttime=System.currentTimeMillis();
            this.timeconsumed = 0;
            // Waits until the activity state reads Aborted, rereading the task through a new list
            // each second, for at most 10000 ms; on timeout the asserts below report the last
            // state read.
            while ( (!(this.task1.getActivityState()).toString().equals("Aborted"))&&
                    (this.timeconsumed<10000)) {
                this.tasklist = new TaskList (this.connector);
                this.task1=(Task)((EntityFilterListDefinition)
                             this.tasklist).getItemFromID(this.task.getID());
                this.timeconsumed = (System.currentTimeMillis() -
                                     this.starttime);
                System.out.println(">>>>>No Failed task yet, timeconsumed = "+
                          this.timeconsumed);
                Thread.sleep(1000);
            }

        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Compare status
        Assert.assertEquals("Task Klaas2_TaskTwo State", "Failed", this.task1.
                            getState().toString());
        // Then extended
        Assert.assertEquals("Task Klaas2_TaskTwo ExtendedState", "Aborted",
                            this.task1.getExtendedState().toString());
        // Then the activity state
        Assert.assertEquals("Task Klaas2_TaskTwo ActivityState",
                            "Aborted", this.task1.getActivityState().toString());
        // Then retrieve the exceptiondetails
        Assert.assertEquals("Task Klass2_TaskTwo Exception_Details",
                            "Reason of failure is testFail", this.task1.getExceptionDetails());

    }

    /**
     * Aborts the executing task, waits for its state to read Aborted, then checks that failing it
     * is refused with a specific return code.
     */
    public void testFailOnAborted()throws WorkflowException {
        try {
        this.tasklist = new TaskList (this.connector);
        this.taskfilter = new TaskFilter();
        this.taskfilter.add(EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "Klaas2_TaskTwo");
        this.taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS,
                            new Token("Executing"));

        this.tasklist.setFilter(this.taskfilter);
            this.tasks = this.tasklist.getTop();
            this.taskiterator = this.tasks.iterator();
            this.task = (Task) this.taskiterator.next();
            // abort() is used here instead of fail(), so the state polled below is getState()
            // rather than the activity state.
            this.task.abort();
            this.tasklist = new TaskList (this.connector);
            this.task1=(Task)((EntityFilterListDefinition)
                             this.tasklist).getItemFromID(this.task.getID());

            this.starttime=System.currentTimeMillis();
            this.timeconsumed = 0;
            // Shorter timeout of 5000 ms, so at most about five polls at one per second.
            while ( (!(this.task1.getState()).toString().equals("Aborted"))&&
                    (this.timeconsumed<5000)) {
                this.tasklist = new TaskList (this.connector);
                this.task1=(Task)((EntityFilterListDefinition)
                             this.tasklist).getItemFromID(this.task.getID());
                this.timeconsumed = (System.currentTimeMillis() -
                                     this.starttime);
                System.out.println(">>>>>TestFailOnAborted; No Aborted task yet, timeconsumed = "+
                          this.timeconsumed);
                Thread.sleep(1000);
            }

        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        try {
            // Expected to throw; reaching the Assert.fail after this block means the server
            // accepted fail() on an aborted task.
            this.task1.fail("Fail a task which has state Aborted");
        } catch (WorkflowException e) {
            // The message is "fail: " joined with the code, giving "fail: -11116", and the task's
            // getReturnValue() must hold the same code as a long.
            Assert.assertEquals("fail: "+-11116, e.getMessage());
            Assert.assertEquals( -11116L, this.task1.getReturnValue());
            return;
        }
        Assert.fail("A WorkflowException was expected, Fail a task which has state Aborted");

    }
    /**
     * Resolves an actor name to its entity ID through getActor. Assert.fail throws, so the null
     * return is never reached and only satisfies the compiler.
     */
    private String getActorID(String actorName)
        throws WorkflowException {

        try {
            return ( (EntityDefinition) getActor(actorName)).getID();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return null;
        }
    }

    /**
     * Queries the actor list filtered by exact name and returns the first match, reusing the
     * shared actor fields.
     */
    private Actor getActor(String actorName)
        throws WorkflowException {
        try {
        this.actorlist = new ActorList(this.connector);
        this.actorfilter = new ActorFilter();
        this.actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
        this.actorlist.setFilter(this.actorfilter);
        this.actors = this.actorlist.getTop();
        this.actoriterator = this.actors.iterator();
        // An unknown name gives an empty list, so next() throws NoSuchElementException, which this
        // catch does not handle.
        return (Actor) this.actoriterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return null;
        }
    }

    /**
     * Runs after every test to release the server connection opened in setUp; a close error is
     * only printed.
     */
    protected void tearDown() {
        try {
            this.connector.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }

}
