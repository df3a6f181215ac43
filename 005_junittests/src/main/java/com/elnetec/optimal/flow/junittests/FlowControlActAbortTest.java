/*
 * A JUnit 3 test drives a process instance on a live server to the point where an AndJoin flow
 * control is waiting, then aborts it. setUp logs in and completes the user's first available task.
 * It then polls until a named follow-up task is assigned, begins that task, polls until it reports
 * Executing, and completes it. Finally it polls for an activity with the AndJoin's name in
 * extended state WaitAndJoin. Each poll repeats the query about once a second for up to 15
 * seconds. testAbort re-reads that activity, aborts it, polls until it reads Aborted, checks three
 * state views, and expects a second abort to throw.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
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
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

/**
 * This is a JUnit testcase for the abort method of the FlowControl class.
 * It runs with the user Miriam1.
 */
public class FlowControlActAbortTest extends TestCase {
    
    private static Category cat = Category.getInstance(FlowControlActAbortTest.class.getName());
    
    private static final byte[] UNIFACE_GOLD_STAR = {0x10};
    private String goldstarstr = new String(UNIFACE_GOLD_STAR) ;
    
    /**
     * Path read from the connection.cfg system property in the constructor and used by setUp to
     * open the connection.
     */
    private String connectionCfg = null;
    
    private WorkflowConnector p;
    
    private ActorFilter actorfilter;
    private ActorList actorlist;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskList actortasklist;
    private AvailableTaskFilter availabletaskfilter;
    private AvailableTaskList availabletasklist;
    private ActivityFilter activityfilter;
    private ActivityList activitylist;
    private Activity activity;
    private FlowControl flowcontrol;
    
    private List actors;
    private List assignments;
    private List availabletasks;
    private List tasks;
    private List activities;
    
    private Iterator actoriterator;
    private Iterator assigniterator;
    private Iterator availiterator;
    private Iterator taskiterator;
    private Iterator activityiterator;
    
    /**
     * Size of the most recent assignment query; the first polling loop in setUp keeps running
     * while it is zero.
     */
    private int nassignments;
    private int avail;
    
    private Task task;
    private Task task1;
    private com.elnetec.optimal.flow.Process process;
    private com.elnetec.optimal.flow.Process process1;
    
    private AvailableTask availabletask;
    private TaskList tasklist;
    private ProcessList processlist;
    private TaskFilter taskfilter;
    
    /**
     * starttime and timeconsumed are shared by every polling loop. Each loop resets both first, so
     * each one gets its own 15000 ms budget.
     */
    private long starttime;
    private long timeconsumed;
    
    /**
     * Constructor for FlowControlActAbortTest.
     * @param name the name of the test
     */
    public FlowControlActAbortTest(String name) {
        super(name);
        // read System property for the connection.cfg file
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }
    
    public static void main(String args[]) {
        junit.textui.TestRunner.run(FlowControlActAbortTest.class);
    }
    
    /*
     * @see TestCase#setUp()
     */
    protected void setUp() throws WorkflowException {
        try {
            p = new WorkflowConnector(connectionCfg,"Miriam1","Miriam1");
            availabletasklist = new AvailableTaskList(p);
            actorlist = new ActorList(p);
            availabletaskfilter = new AvailableTaskFilter();
            // Limits available tasks to those of the logged-in actor, whose ID is looked up by
            // name through ActorList.
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Miriam1").getID());
            availabletasklist.setFilter(availabletaskfilter);
            availabletasks = availabletasklist.getTop();
            // With no available task there is nothing to complete, so setUp cannot move the
            // process forward and fails here.
            if (availabletasks.size() == 0) {
                fail(">>>>>No available tasks for Miriam1, is the Business Process Server started?");
                return;
            }
            availiterator = availabletasks.iterator();
            availabletask = (AvailableTask)availiterator.next();
            avail = availabletasks.size();
            System.out.println(">>>>>Avail = "+avail);
            tasklist = new TaskList(p);
            // An available-task entry only supplies a task ID, so the full Task is fetched by that
            // ID before complete is called on it.
            task = (Task)tasklist.getItemFromID(availabletask.getTaskID());
            System.out.println(">>>>>Name of task to complete = "+task.getName());
            task.complete();
            
            actortasklist = new ActorTaskList(p);
            // setIdentifier scopes the list to one actor's tasks. The filter then narrows it to
            // the follow-up task expected after the first completion.
            actortasklist.setIdentifier(getActorID("Miriam1"));
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Miriam1_TaskTwo");
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // The follow-up task appears asynchronously, so the query repeats until a result
            // arrives or 15 seconds pass. timeconsumed is tested before each one-second sleep, so
            // a last empty poll at about 14900 ms still sleeps once more before the loop ends.
            while ((nassignments == 0) && (timeconsumed < 15000)){
                assignments = actortasklist.getTop();
                nassignments = assignments.size();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No scheduled task yet, timeconsumed = "+timeconsumed);
                Thread.sleep(1000);
            }
            if (nassignments == 0) {
                fail(">>>>> Task Miriam1_TaskOne can't be set to completed, error during setUp <<<<<");
            }
            assigniterator = assignments.iterator();
            task = (Task)assigniterator.next();
            System.out.println(">>>>>Name of next task to begin = "+task.getName());
            task.begin();
            // Get the just begun task
            tasklist = new TaskList(p);
            // The task is re-read by its ID so that the state loop below works on a freshly
            // fetched object rather than the one begin was called on.
            task = (Task)tasklist.getItemFromID(((Activity)task).getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // The state is compared as text against "Executing". The task is re-fetched each
            // second until it matches or 15 seconds pass.
            while ((!(((Activity)task).getState().toString().equals("Executing"))) && (timeconsumed < 15000)) {
                Thread.sleep(1000);
                task = (Task)tasklist.getItemFromID(((Activity)task).getID());
                timeconsumed = System.currentTimeMillis() - starttime;
            }
            if (!(((Activity)task).getState().toString().equals("Executing"))) {
                fail(">>>>>Task Miriam1_TaskTwo can't be set to Executing, error during setUp <<<<<");
                return;
            }
            System.out.println(">>>>>Name of next task to begin = "+task.getName());
            task.complete();
            
            // Now wait for the AndJoin to be waiting
            activitylist = new ActivityList(p);
            // Looks for the AndJoin only after the second task has been completed.
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlAbortTestAndJoin");
            // Both conditions must hold: the exact activity name and the WaitAndJoin
            // extended-state token. Only an AndJoin that is already waiting matches.
            activityfilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("WaitAndJoin"));
            activitylist.setFilter(activityfilter);
            activities = activitylist.getTop();
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while ((activities.size() == 0) && (timeconsumed < 15000)){
                activities = activitylist.getTop();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Waiting AndJoin yet, timeconsumed = "+timeconsumed);
                Thread.sleep(1000);
            }
            if (activities.size() == 0) {
                fail(">>>>>No AndJoin created, error during setUp");
                return;
            }
            
        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            System.out.println(e);
        }
    }
    
    
    /**
     * This testcase unit tests the abort method of the FlowControl object
     * @throws WorkflowException
     */
    public void testAbort() throws WorkflowException {
        
        try {
            
            // Repeats the final query of setUp and takes its first result, which depends on setUp
            // having found at least one match.
            activitylist = new ActivityList(p);
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlAbortTestAndJoin");
            activityfilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("WaitAndJoin"));
            activitylist.setFilter(activityfilter);
            activities = activitylist.getTop();
            activityiterator = activities.iterator();
            activity = (Activity)activityiterator.next();
            // Checks that the activity is still waiting before abort is called.
            assertEquals("State of FlowControlAbortTestAndJoin AndJoin should be waiting", activity.getState(), "Waiting");
            // The waiting AndJoin activity is cast to FlowControl, which provides abort.
            flowcontrol = (FlowControl)activity;
            flowcontrol.abort();
            // Getting the updated flow control object
            flowcontrol = (FlowControl)activitylist.getItemFromID(flowcontrol.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while ((!(flowcontrol.getState().toString().equals("Aborted"))) && (timeconsumed < 15000)){
                flowcontrol =(FlowControl)activitylist.getItemFromID(flowcontrol.getID());
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No aborted AndJoin yet, timeconsumed = "+timeconsumed);
                Thread.sleep(1000);
            }
            
        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }
        // After an abort, all three state views (State, ExtendedState and ActivityState) are
        // expected to read Aborted.
        assertEquals("FlowControl AbortTest State","Aborted",flowcontrol.getState().toString());
        assertEquals("FlowControl AbortTest ExtendedState","Aborted",flowcontrol.getExtendedState().toString());
        assertEquals("FlowControl AbortTest ActivityState","Aborted",flowcontrol.getActivityState().toString());
        // Aborting the flowcontrol object the second time should throw an exception
        try {
            flowcontrol.abort();
            // Reached only if the second abort returns normally.
            fail("A WorkflowException was expected, aborting a flowcontrol two times");
        } catch (WorkflowException e) {
            assertEquals("WorkflowException message", "abort: -11157", e.getMessage());
            assertEquals("ReturnValue", -11157, flowcontrol.getReturnValue());          
        }
        
    }
    
    // This function returns the actorid of an actor with name actorname
    private String getActorID(String actorName) throws WorkflowException {
        
        try {
            return getActor(actorName).getID();
        } catch (WorkflowException e){
            e.printStackTrace(System.out);
            fail("No exception expected");
            return null;
        }
    }
    
    // This function returns the object actor with name actorName
    private Actor getActor(String actorName) throws WorkflowException {
        // Queries actors by exact name and returns the first. If none match, Iterator.next throws
        // NoSuchElementException, which this method does not catch.
        try {
            actorlist = new ActorList(p);
            actorfilter = new ActorFilter();
            actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
            actorlist.setFilter(actorfilter);
            actors = actorlist.getTop();
            actoriterator = actors.iterator();
            return (Actor)actoriterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            fail("No exception expected");
            return null;
        }
    }
    
    /*
     * @see TestCase#tearDown()
     */
    protected void tearDown() {
        // Runs after each test to close the connection opened in setUp. A failure to close is only
        // printed.
        try {
            p.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }
    
}
