/*
 * Tests aborting workflow tasks against a live workflow server, reached through a connector built
 * from the `connection.cfg` system property. `setUp` runs before each test and puts the server in
 * a state where the second task has at least one Scheduled and at least one Aborted instance. It
 * completes the actor's first available task twice, polls until two second-task assignments are
 * Scheduled, aborts one, and polls until an Aborted instance appears. If both states already exist
 * it returns early. `testAbort` then aborts a remaining Scheduled instance and waits for it to
 * read Aborted, while `testAbortTwice` aborts an already Aborted instance and expects an error
 * code. The fields are scratch state that each method overwrites in turn, and each test gets its
 * own connector, closed in `tearDown`.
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

public class TaskActAbortTest extends TestCase {
	
/**
 * Created once per class, keyed by the class's fully qualified name.
 */
private static Category cat = Category.getInstance(TaskActAbortTest.class.getName());
	
	private static final byte[] UNIFACE_GOLD_STAR = {(byte) 0x10};	
		
	private String goldstarstr  = new String(UNIFACE_GOLD_STAR);
	/**
	 * Set by the constructor and passed to every `WorkflowConnector` opened in `setUp`.
	 */
	private String connectionCfg = null;

	/**
	 * Opened anew in `setUp` before each test and closed in `tearDown`, so no connection is shared
	 * between tests.
	 */
	private WorkflowConnector connector;

	private ActorFilter actorfilter;
	private ActorList actorlist;
	private ActorTaskFilter actortaskfilter;
	private ActorTaskList actortasklist;
	private AvailableTaskFilter availabletaskfilter;
	private AvailableTaskList availabletasklist;

	/**
	 * Result lists of the latest query; each query replaces them, and only their size or first
	 * element is read.
	 */
	private List actors;
	private List assignments;
	private List availabletasks;
	private List tasks;

	private Iterator actoriterator;
	private Iterator assignmentiterator;
	private Iterator availiterator;
	private Iterator taskiterator;

	/**
	 * Sizes of the latest poll results, compared against the targets 2 and 1 in the `setUp` wait
	 * loops.
	 */
	private int nassignments;
	private int ntasks;
	private Task task;
	private Task task1;
	private AvailableTask availabletask;
	private TaskList tasklist;
	private TaskFilter taskfilter;
	private long starttime;
	/**
	 * Elapsed milliseconds since `starttime`; the loops stop once it reaches 10*60*1000 = 600000,
	 * that is ten minutes.
	 */
	private long timeconsumed;

	public TaskActAbortTest(String title) {

	    super(title);
	    // Without `-Dconnection.cfg` set, construction fails here, so no test in the class can
	    // run.
	    Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
	    
	    connectionCfg = System.getProperty("connection.cfg");

	}

	public static void main(String args[]) {
	    TestRunner.run(TaskActAbortTest.class);
	}


	/**
	  * @see TestCase#setUp()
	  */
	protected void setUp() throws WorkflowException {
	    
        try{
            // Logs in with the same string as user name and password; every list below queries
            // through this session.
            connector = new WorkflowConnector(connectionCfg,"Piet3","Piet3");
            
            boolean oneScheduled = false;
            boolean oneAborted = false;
            //Verify the state for Piet3_TaskTwo

            taskfilter = new TaskFilter();
            tasklist = new TaskList(connector);
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet3_TaskTwo");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            tasklist.setFilter(taskfilter);
            // Only whether the returned list is empty matters here; it tells whether a Scheduled
            // instance already exists.
            tasks = tasklist.getTop();
                    
            if (tasks.size() > 0) {
                oneScheduled = true;
            }
    
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet3_TaskTwo");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
    
            if (tasks.size() > 0) {
                oneAborted = true;
            }
            
            // Both flags are plain booleans, so `&` gives the same result as `&&`; when both
            // states exist nothing more is prepared.
            if (oneScheduled & oneAborted) {
                return;
            }
            
            //Create a list for AvailableTasks for Piet3
            availabletasklist = new AvailableTaskList(connector);

            //Obtain the actor id for Piet3
            actorlist = new ActorList(connector);
            availabletaskfilter = new AvailableTaskFilter();
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS,
                                    actorlist.getActorFromName("Piet3").getID());
            availabletaskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS, "Piet3_TaskOne");
            availabletasklist.setFilter(availabletaskfilter);
            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            // If the actor has no available first task, `next()` throws `NoSuchElementException`,
            // which the catch blocks do not handle, so `setUp` errors out.
            availabletask = (AvailableTask)availiterator.next();
            
            taskfilter = new TaskFilter();
            tasklist = new TaskList(connector);
            // The available task only carries a task ID, so the full `Task` is loaded by filtering
            // on that ID.
            taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task)taskiterator.next();

            System.out.println(">>>>>Name of task to complete  =  " + task.getName());
            System.out.println(">>>>>ID of task to complete    =  " + task.getID()); 
             
            task.complete();
            System.out.println(">>>>>First task completed");
            System.out.println(">>>>>ID of task after complete =  " + task.getID());
             
            // Queries again with the same ID filter, so the second `complete()` acts on a freshly
            // loaded task rather than the object just completed.
            tasklist = new TaskList(connector);
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
                taskiterator = tasks.iterator();
                task = (Task)taskiterator.next();

            System.out.println(">>>>>Name of task to complete  =  " + task.getName());
            System.out.println(">>>>>ID of task to complete    =  " + task.getID());    
    
            task.complete();
            System.out.println(">>>>>Second task completed");
            System.out.println(">>>>>ID of task after complete =  " + task.getID());

            //The state of the task is to be tested. So the actor who has to perform it
            //is to be aquired. After all prequisites are satisfied the task is set to
            //scheduled. To make sure that Piet3_TaskTwo can also be set to Aborted we
            //will wait until two tasks are scheduled for the actor by which the task
            //should be completed
            actortasklist = new ActorTaskList(connector);
            // The actor task list must be bound to the actor's ID before `getTop`, so it returns
            // only that actor's assignments.
            actortasklist.setIdentifier(getActorID("Piet3"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet3_TaskTwo");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            starttime=System.currentTimeMillis();
    
            // Polls once a second. For example, if the second assignment appears after 5 seconds,
            // the loop runs about five times; otherwise it gives up after roughly 600 polls.
            while (nassignments < 2 && timeconsumed < 10*60*1000) {
                assignments = actortasklist.getTop();
                nassignments = assignments.size();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No two scheduled tasks yet, timeconsumed = "+timeconsumed);
                Thread.sleep(1000);
            }
            
            if (nassignments < 2) {
                // `fail` throws an `AssertionFailedError`, which neither catch block intercepts,
                // so the test is reported as failed in `setUp`.
                fail(">>>>> Task Piet3_TaskOne can't be set to completed, error during setUp <<<<<");
            }

            taskiterator = assignments.iterator();
            task = (Task) taskiterator.next();
            // Only the first of the two Scheduled assignments is aborted, leaving at least one
            // Scheduled instance for `testAbort`.
            task.abort();
    
            starttime = System.currentTimeMillis();
    
            //wait until the Piet3_TaskTwo is aborted
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet3_TaskTwo");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            // Reuses the task list created for the second completion, now filtered by name and
            // Aborted state instead of by ID.
            tasklist.setFilter(taskfilter);
            
            tasks = tasklist.getTop();
            ntasks = tasks.size();
            // `timeconsumed` is not reset before this loop, so the ten-minute bound is compared
            // against the value left by the previous loop until the first poll updates it.
            while ((ntasks < 1) && timeconsumed < 10*60*1000) {
                tasks = tasklist.getTop();
                ntasks = tasks.size();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No aborted task yet, timeconsumed = "+timeconsumed);
                Thread.sleep(1000);
            }
            
            if (ntasks < 1) {
                fail(">>>>> Task Piet3_TaskTwo can't be set to aborted, error during setUp <<<<<");
            }
    
        } catch (java.lang.InterruptedException e) {
            // After an interruption `setUp` returns normally and the test method still runs.
            e.printStackTrace(System.out);
        } catch(com.elnetec.optimal.flow.WorkflowException e){
            System.out.println(e.getMessage());
            e.printStackTrace(System.out);
        }
        
	}

	/**
	 * Aborts the first Scheduled assignment of the second task, reloads that task by ID once a
	 * second until its activity state reads Aborted or ten minutes pass, then checks that state,
	 * extended state and activity state all read Aborted.
	 */
	public void testAbort() throws WorkflowException {

        //Abort a task succesfully
        try {
            actortasklist = new ActorTaskList(connector);
            actortasklist.setIdentifier(getActorID("Piet3"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet3_TaskTwo");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();
            task.abort();
    
            tasklist = new TaskList(connector);
            // The abort completes asynchronously, so the task is reloaded by its ID instead of
            // reading state from the object just aborted.
            task1 = (Task) tasklist.getItemFromID(task.getID());
    
            starttime = System.currentTimeMillis();
            
            //The abort is done asynchronous. We need to wait until te aborted task
            //is shown by the tasklist before we can continue the test  
            while (!task1.getActivityState().toString().equals("Aborted") &
    			timeconsumed < 10*60*1000) {
                // A new `TaskList` is built on each poll, so each check reads the server's current
                // state.
                tasklist = new TaskList(connector);
                task1 = (Task) tasklist.getItemFromID(task.getID());
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No aborted task yet, timeconsumed = "+timeconsumed);
                Thread.sleep(1000);
            }
            
        } catch(java.lang.InterruptedException e){
            e.printStackTrace(System.out);
            // Returns before the assertions, so an interrupted wait leaves the task state
            // unchecked.
            return;
        } catch (com.elnetec.optimal.flow.WorkflowException e) {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }

        // If the wait timed out, these assertions report whichever state the last reload returned.
        assertEquals("Task Piet3_TaskTwo State","Aborted",task1.getState().toString());
        assertEquals("Task Piet3_TaskTwo ExtendedState","Aborted",task1.getExtendedState().toString());
        assertEquals("Task Piet3_TaskTwo ActivityState","Aborted",task1.getActivityState().toString());
	}

	/**
	 * Relies on `setUp` having produced an Aborted instance of the second task; aborting it again
	 * must throw.
	 */
	public void testAbortTwice() throws WorkflowException {

        //Aborting a task twice results in an exception from the WORKFLOW-level API
        try {
            tasklist = new TaskList(connector);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet3_TaskTwo");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task) taskiterator.next();

            task.abort();
            fail("A WorkflowException was expected when abort() is done twice");
        } catch (com.elnetec.optimal.flow.WorkflowException e) {
            // Both the exception message and the task's return value must carry the same code,
            // -11109.
            assertEquals("abort: -11109", e.getMessage());
            assertEquals(-11109 , task.getReturnValue());
        }
	}

	/**
	  * Get the ID of the actor named actorName.
	  * 
	  * @param actorName the name of the actor
	  * @exception com.elnetec.optimal.flow.WorkflowException thrown in case of error
	  * @return The ID as a String if found.
	  */
	private String getActorID(String actorName) throws WorkflowException {	
	    try{
	        // `getActor` either returns the first matching actor or throws, so `getID()` is called
	        // on a loaded actor.
	        return getActor(actorName).getID();
	    } catch (com.elnetec.optimal.flow.WorkflowException e) {
	        e.printStackTrace(System.out);
	        fail("No exception expected");
	    }
	    // `fail` always throws, so this line is not reached after the catch; Java still requires a
	    // return statement at the end of the method.
	    return null;
	}

	/**
	  * Get the actor with name actorName.
	  *
	  * @param actorName the name of the actor
	  * @exception com.elnetec.optimal.flow.WorkflowException thrown in case of error
	  * @return The Actor if found.
	  */
	private Actor getActor(String actorName) throws WorkflowException {
	    
	    try{
	        actorlist = new ActorList(connector);
	        actorfilter = new ActorFilter();
	        actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
	        actorlist.setFilter(actorfilter);
	        actors = actorlist.getTop();
	        actoriterator = actors.iterator();
	    
	        // Takes the first actor with a matching name; with no match, `next()` throws
	        // `NoSuchElementException`, which is not caught here.
	        return (Actor)actoriterator.next();
	    } catch (com.elnetec.optimal.flow.WorkflowException e) {
	        e.printStackTrace(System.out);
	        fail("No exception expected");
	    }
	    return null;
	}


	/**
	  * @see TestCase#tearDown()
	  */
	protected void tearDown() {

	    try {
	        // A close failure is only printed, so it does not turn a passing test into an error.
	        connector.close();
	    } catch(com.elnetec.optimal.flow.WorkflowException e) {
	        e.printStackTrace(System.out);
	    }
	}
}
