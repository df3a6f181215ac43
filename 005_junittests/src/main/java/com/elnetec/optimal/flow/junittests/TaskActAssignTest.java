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
 * Makes test on Task assignments.
 * The assignments are read, delivered and completed on one Actor.
 * Afterwards the tasks are reassigned to another actor.
 */
public class TaskActAssignTest extends TestCase {

    private static Category cat = Category.getInstance(TaskActAssignTest.class.getName());

    private static final byte[] UNIFACE_GOLD_STAR = {16};
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);

    private String connectionCfg = null;

    private WorkflowConnector p;
    private ActorFilter actorfilter;
    private ActorOrder actororder;
    private ActorList actorlist;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskList actortasklist;
    private AvailableTaskFilter availabletaskfilter;
    private AvailableTaskList availabletasklist;
    private List actors;
    private List assignments;
    private List availabletasks;
    private List tasks;
    private Iterator actoriterator, assignmentiterator, availiterator, taskiterator;
    private int nassignments, avail;
    private Task task, task1;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    private long starttime, timeconsumed;


    public TaskActAssignTest(String name) {
        super(name);
        // Get connection.cfg from System-Property to make this test
        // environment independent
        assertNotNull("The System property connection.cfg could not be read",
                System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String[] args) {
        TestRunner.run(TaskActAssignTest.class);
    }

    protected void setUp() 
            throws WorkflowException {

        try {
            p = new WorkflowConnector(connectionCfg,
                    "Piet2", "Piet2");

            // Look if there are tasks assigned to Piet2
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(getActorID("Piet2"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet2_TaskTwo");
            actortasklist.setFilter(actortaskfilter);

            // When Piet2 already holds Piet2_TaskTwo, setUp skips the preparation, so several
            // tests can share the same workflow state.
            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            // Nothing to prepare if there are already tasks
            if (nassignments > 0) {
                return;
            }

            // If there are no tasks assigned check if there is a task available
            availabletasklist = new AvailableTaskList(p);
            actorlist = new ActorList(p);
            availabletaskfilter = new AvailableTaskFilter();
            // Limits the list to Piet2_TaskOne as available to Piet2. Completing it is expected to
            // make the engine assign Piet2_TaskTwo to Piet2.
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS,
                    actorlist.getActorFromName("Piet2").getID());
            availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet2_TaskOne");
            availabletasklist.setFilter(availabletaskfilter);

            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            // next() throws NoSuchElementException when nothing is available. That exception is
            // not caught below, so setUp fails.
            availabletask = (AvailableTask)availiterator.next();
            avail = availabletasks.size();

            System.out.println(">>>>>Avail = " + avail);

            // Retrieve the corresponding task
            taskfilter = new TaskFilter();
            tasklist = new TaskList(p);
            // The available entry carries only the task ID, so the Task itself is looked up by
            // that ID before it can be completed.
            taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask
                    .getTaskID());
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task)taskiterator.next();
            System.out.println(">>>>>Name of task to complete = " + task.getName());

            // set the task to completed
            task.complete();

            // Now we have to wait until there is a task reassigned to Piet2
            // For detecting that we look in ActorTaskList
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(getActorID("Piet2"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet2_TaskTwo");
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            // This period of time will stop the loop below
            starttime = System.currentTimeMillis();
            // Time out of 10 seconds will avoid infinite waiting
            while (nassignments == 0 && timeconsumed < 10000L) {
                assignments = actortasklist.getTop();
                nassignments = assignments.size();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No scheduled task yet, timeconsumed = "
                        + timeconsumed);
                // Sleep of 1 second to give time to the Flow-Engine
                Thread.sleep(1000L);
            }

            // Did we get a task after 10 seconds?
            if (nassignments == 0) {
                Assert
                        .fail(">>>>> Task Piet2_TaskOne can't be set to completed, error during setUp <<<<<");
            }

        }catch (InterruptedException ex) {
            ex.printStackTrace(System.out);
        }catch (WorkflowException ex) {
            ex.printStackTrace(System.out);
            System.out.println(ex);
        }
    }

    /**
     * Tests the reassignment to an actor already having an task assigned.
     * 
     */
    public void testAssign() throws WorkflowException {
        try {
            // Use Actortasklist to assign task
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(getActorID("Piet2"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet2_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task)assignmentiterator.next();


            // Assigning the same actor twice is intended: the check below expects exactly one
            // Piet2_TaskTwo assignment for Piet10, so the repeated call must not add a second one.
            task.assign(getActor("Piet10"));
            task.assign(getActor("Piet10"));



        } catch (WorkflowException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }

        // Is task assigned to Piet10
        actortasklist = new ActorTaskList(p);
        actortasklist.setIdentifier(getActorID("Piet10"));
        actortaskfilter = new ActorTaskFilter();
        actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet2_TaskTwo");
        actortasklist.setFilter(actortaskfilter);
        assignments = actortasklist.getTop();

        Assert.assertEquals("Piet10 is assigned to Piet2's task too?", 1, assignments.size());

    }

    /**
     * Check reassignment to an Actor that should be able to handle that tasks,
     * in this case the task is available and not already assigned.
     * 
     * The assign call is expected to fail with -11110.
     */
    public void testAssignOnAvailableTask() throws WorkflowException {
        try {
            // Get an (availabletasklist) available task
            availabletasklist = new AvailableTaskList(p);
            actorlist = new ActorList(p);
            availabletaskfilter = new AvailableTaskFilter();
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS,
                    actorlist.getActorFromName("Piet2").getID());
            // No name filter here, so the first task available to Piet2 is used. It is available
            // but not yet assigned, which is the case that should make assign fail.
            availabletasklist.setFilter(availabletaskfilter);
            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            availabletask = (AvailableTask)availiterator.next();

            // Get the corresponding task
            taskfilter = new TaskFilter();
            tasklist = new TaskList(p);
            taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task)taskiterator.next();

            task.assign(getActor("Piet10"));

            Assert.fail("A WorkflowException was expected: assign: -11110");

        }catch (WorkflowException ex) {
            // The message must match exactly, and the task that assign was called on must report
            // the same code as its return value.
            Assert.assertEquals("assign: -11110", ex.getMessage());
            Assert.assertEquals(-11110L, task.getReturnValue());
        }
    }

    /**
     * @param actorName  
     * @return id as string
     * @throws WorkflowException
     */
    private String getActorID(String actorName) 
          throws WorkflowException {
        try {
            return getActor(actorName).getID();
        } catch (WorkflowException ex) {
            ex.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
        // Assert.fail always throws, so this return is never reached; Java still needs a return on
        // this path.
        return null;
    }

    /**
     * @param actorName  
     * @return Actor
     * @throws WorkflowException
     */
    private Actor getActor(String actorName) 
           throws WorkflowException {
        // Returns the first actor with this name. next() throws NoSuchElementException if no actor
        // matches.
        try {
            actorlist = new ActorList(p);
            actorfilter = new ActorFilter();
            actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
            actorlist.setFilter(actorfilter);
            actors = actorlist.getTop();
            actoriterator = actors.iterator();
            return (Actor)actoriterator.next();

        } catch (WorkflowException ex) {
            ex.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
        // Reached only on the same path as in getActorID, after Assert.fail has already thrown.
        return null;
    }

    protected void tearDown() {
        try {
            // Each test opens its own connection in setUp, so it is closed after every test.
            p.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        } 
    }
}
