/*
 * Checks against a running workflow server that aborting the top process of a completed AndSplit
 * flow-control activity leaves one more aborted process of the test process definition, and that a
 * second abort is refused. setUp logs in as the test actor, completes its first available task and
 * waits for the follow-up assignment. The test then finds the completed AndSplit, counts the
 * aborted processes, calls abortTopProcess and polls until that count grows. Last it checks the
 * three states of an aborted process and the error code returned by a repeated abort. The
 * connector opened in setUp is shared by every query and closed in tearDown.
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
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.ProcessOrder;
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

/**
*     Class that is used for the unit testing of abortTopProcess() of 
*     {@link com.elnetec.optimal.flow.FlowControl FlowControl} Activities.
*     After aborting a proper {@link com.elnetec.optimal.flow.FlowControl FlowControl}
*     Activity, 1 or more aborted {@link com.elnetec.optimal.flow.Process Processes}
*     should be added to the ProcessList.
*
*     <br><br>
*     The following prerequisites have to be part of the workflow definition:<br>
*     An AndSplit named
*     <code>Miriam2AndSplit</code> for actor
*     <code>Miriam2</code> exists in a process definition named
*     <code>FlowControlAbortTopProcessTest</code>.
*/
public class FlowControlActAbortTopProcessTest extends TestCase {
	
	private static Category cat = Category.getInstance(FlowControlActAbortTopProcessTest.class.getName());
	private static final byte[] UNIFACE_GOLD_STAR = {16};
	private String goldstarstr = new String (UNIFACE_GOLD_STAR);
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
	private List actors, assignments, availabletasks, tasks, activities, processes;
	private Iterator actoriterator, assigniterator, availiterator, taskiterator, activityiterator, processiterator;
	private int nassignments, avail;
	private Task task, task1;
	private AvailableTask availabletask;
	private TaskList tasklist;
	private TaskFilter taskfilter;
	private ProcessList processlist;
	private ProcessFilter processfilter;
	private ProcessOrder processorder;
	private com.elnetec.optimal.flow.Process process, process1;
	private long starttime;
	private long timeconsumed;

	/**
	 * Reads the connector configuration path from the connection.cfg system property; when the
	 * property is missing the assertion throws, so no test instance is built.
	 */
	public FlowControlActAbortTopProcessTest(String name) {
					super(name);
					Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
					connectionCfg = System.getProperty("connection.cfg");
	}	
	
		
	/**
	 * Runs every test method of this class through the JUnit text runner, so the class can be
	 * started directly as a program.
	 */
	public static void main (String[] args){
				TestRunner.run(FlowControlActAbortTopProcessTest.class);
	}
	
	
	/**
	 * Completing the test actor's first available task moves the process on, which the test relies
	 * on to find a completed AndSplit. WorkflowException and InterruptedException are only
	 * printed, so setUp can return without the follow-up assignment having been confirmed.
	 */
	protected void setUp() throws WorkflowException {
		try
		{
			// The connector logs in with the same string as user and password; every list below
			// queries through it.
			p = new WorkflowConnector(connectionCfg,"Miriam2","Miriam2");
			availabletasklist = new AvailableTaskList(p);
			actorlist = new ActorList(p);
			availabletaskfilter = new AvailableTaskFilter();
			// Only available tasks of the test actor are wanted, so the actor is looked up by name
			// to get its ID for the filter.
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS,
			                        ((EntityDefinition)actorlist.getActorFromName("Miriam2")).getID());
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			// Assert.fail throws, so the return after it is never reached.
			if ( availabletasks.size() == 0) {
				Assert.fail(">>>>>No available tasks for Miriam2, is the Business Process Server started?");
				return;
		    }
		    availiterator = availabletasks.iterator();
		    availabletask = (AvailableTask)availiterator.next();
			avail = availabletasks.size();
			System.out.println(">>>>>Avail = " + avail);
		    tasklist = new TaskList(p);
		    // The available-task entry only carries a task ID, so the full Task is fetched from a
		    // TaskList before it can be completed.
		    task = (Task) tasklist.getItemFromID(availabletask.getTaskID());
			System.out.println(">>>>>Name of task to complete = " + task.getName());
		    task.complete();
			actortasklist = new ActorTaskList(p);
			actortasklist.setIdentifier(getActorID("Miriam2"));
			// Counts only the actor's assignments with the follow-up task name that the loop below
			// waits for.
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS,
			                    "Miriam2_TaskTwo");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			// Polls about once a second for up to 15000 ms. The sleep comes after each query, so
			// even the query that finds the task costs one more second before the loop ends.
			while (nassignments == 0 && timeconsumed < 15000) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println (">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (nassignments == 0) {
				Assert.fail (">>>>> Task Miriam2_TaskOne can't be set to completed, error during setUp <<<<<");
			}
	    } catch (InterruptedException ie) {
		    ie.printStackTrace(System.out);
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
			System.out.println(e);
        }			
	}

	/**
	 * WorkflowException before the state checks fails the test, while an interruption only prints
	 * and returns without any further checks.
	 */
	public void testAbortTopProcess() throws WorkflowException {
		try
		{
			activitylist = new ActivityList(p);
			activityfilter = new ActivityFilter();
			activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Miriam2AndSplit");
			// Only a completed AndSplit qualifies. When none matches, next() throws
			// NoSuchElementException and the test ends with an error.
			activityfilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("Completed"));
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			activity = (Activity)activityiterator.next();
			Assert.assertEquals("State of Miriam2AndSplit AndSplit should be completed", "Completed", activity.getState().toString());
		    processlist = new ProcessList(p);
			processfilter = new ProcessFilter();
			processorder = new ProcessOrder(Activity.CREATION_TIME, false);
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS,
			                  "FlowControlAbortTopProcessTest");
			// The filter stays set on processlist, so each later getTop() repeats the same
			// aborted-process query.
			processfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
			processlist.setFilter(processfilter);
			processes = processlist.getTop();
			// Baseline count: aborted processes that already exist are tolerated, because only
			// growth is checked.
			int abortedbefore = processes.size();
			// The activity is used through its FlowControl interface; a ClassCastException results
			// if the server returned an activity of another kind.
			flowcontrol = (FlowControl)activity;
			flowcontrol.abortTopProcess();
			processes = processlist.getTop();
			int abortedafter = processes.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			// Polls once a second for up to 15000 ms until the aborted count exceeds the baseline.
			// For example, with 2 before, the loop ends once a query returns 3 or more entries.
			while (abortedafter <= abortedbefore && timeconsumed < 15000) {
				System.out.println (">>>>>No aborted TopProcess yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
				timeconsumed = System.currentTimeMillis() - starttime;
				processes = processlist.getTop();
				abortedafter = processes.size();
			}
			if (abortedafter <= abortedbefore) {
				Assert.fail("TopProcess is not aborted");
			}
			// The state checks below read the first entry of the refreshed aborted-process list.
			processiterator = processes.iterator();
			process = (com.elnetec.optimal.flow.Process)processiterator.next();
	    } catch (InterruptedException ie) {
		    ie.printStackTrace(System.out);
		    return;
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }			
        // The process is cast to Activity to reach its state, extended state and activity state,
        // and each one must read Aborted.
        Assert.assertEquals ("TopProcess FlowControlAbortTopProcessTest State",
                             "Aborted", ((com.elnetec.optimal.flow.Activity)process).getState().toString());
        Assert.assertEquals ("TopProcess FlowControlAbortTopProcessTest ExtendedState",
                             "Aborted", ((com.elnetec.optimal.flow.Activity)process).getExtendedState().toString());
        Assert.assertEquals ("TopProcess FlowControlAbortTopProcessTest ActivityState",
                             "Aborted", ((com.elnetec.optimal.flow.Activity)process).getActivityState().toString());
		// Aborting the same top process again must throw. The error code -11123 is expected both
		// in the exception message and in the FlowControl's return value, and reaching Assert.fail
		// means no exception came.
		try
		{
			flowcontrol.abortTopProcess();
			System.out.println("Return value after 2nd abort: " +
			                   flowcontrol.getReturnValue());
			Assert.fail(">>>>>A WorkflowException was expected, aborting the same top process twice");
		}
		catch (WorkflowException e)
		{
			Assert
			  .assertEquals ("Check message of WorkflowException when aborting the top process for a second time",
		                     "abortTopProcess: -11123", e.getMessage());
		    Assert.assertEquals ("Check return value of flowcontrol when aborting the top process for a second time",
		                     -11123, flowcontrol.getReturnValue());
		}
	}

	/**
	 * Returns the ID of the actor with the given name. Assert.fail throws, so the null return only
	 * gives Java a value on every path.
	 */
	private String getActorID(String actorName) throws WorkflowException {
		try {
			return getActor(actorName).getID();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }			
		return null;
	}
	
	/**
	 * Queries actors by exact name and returns the first match, replacing the shared actorlist and
	 * actorfilter fields. When no actor matches, next() throws NoSuchElementException.
	 */
	private Actor getActor(String actorName) throws WorkflowException {
		try {
			actorlist = new ActorList(p);
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,actorName);
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			return (Actor)actoriterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }			
		return null;
	}
	
	
	/**
	 * Closes the connector opened in setUp after each test; a failure to close is printed and does
	 * not fail the test.
	 */
	protected void tearDown() {
		try {
			p.close();
        } catch (WorkflowException e) {
          e.printStackTrace(System.out);
        }			
	}
}
