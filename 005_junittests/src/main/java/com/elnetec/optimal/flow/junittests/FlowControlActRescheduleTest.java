/*
 * Checks against a running workflow server that rescheduling a completed AndSplit flow-control
 * activity adds exactly two assignments to the test actor's worklist, and that a second reschedule
 * is refused. setUp makes sure the actor already holds at least two assignments, completing an
 * available task only when needed. The test counts assignments, calls reschedule and polls for the
 * difference. Then it reads the activity again by ID through both ActivityList and FlowControlList
 * to check its ExceptionAction. The connector opened in setUp backs every query and is closed in
 * tearDown.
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
import com.elnetec.optimal.flow.FlowControlFilter;
import com.elnetec.optimal.flow.FlowControlList;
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

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
*     Class that is used for the unit testing of reschedule() of 
*     {@link com.elnetec.optimal.flow.FlowControl FlowControl} Activities.
*     After rescheduling the activity, two more task instances should be in
*     the task worklist of the actor.
*
*     <br><br>
*     The following prerequisites have to be part of the workflow definition:<br>
*     An AndSplit named
*     <code>Miriam3AndSplit</code> for actor
*     <code>Miriam3</code> exists.
*/
public class FlowControlActRescheduleTest extends TestCase {
	
	private static Category cat = Category.getInstance(FlowControlActRescheduleTest.class.getName());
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
	private FlowControl flowcontrol1;
	private FlowControl flowcontrol2;
	private FlowControlList flowcontrollist;
	private FlowControlFilter flowcontrolfilter;
	private List actors, assignments, availabletasks, tasks, activities, flowcontrols;
	private Iterator actoriterator, assigniterator, availiterator, taskiterator, activityiterator, flowcontroliterator;
	private int nassignments, avail;
	private Task task, task1;
	private com.elnetec.optimal.flow.Process process, process1;
	private AvailableTask availabletask;
	private TaskList tasklist;
	private ProcessList processlist;
	private TaskFilter taskfilter;
	private long starttime;
	private long timeconsumed;

	/**
	 * Reads the connector configuration path from the connection.cfg system property; a missing
	 * property makes the assertion throw, so no test instance is built.
	 */
	public FlowControlActRescheduleTest(String name) {
					super(name);
					Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
					connectionCfg = System.getProperty("connection.cfg");
	}	
	
		
	/**
	 * Runs every test method of this class through the JUnit text runner, so the class can be
	 * started directly as a program.
	 */
	public static void main (String[] args){
				TestRunner.run(FlowControlActRescheduleTest.class);
	}
	
	
	/**
	 * Ensures the test actor holds at least two assignments before the test. WorkflowException and
	 * InterruptedException are only printed, so setUp can return with fewer than two assignments
	 * confirmed.
	 */
	protected void setUp() throws WorkflowException {
		try
		{
			// The connector logs in with the same string as user and password, and all later
			// queries go through it.
			p = new WorkflowConnector(connectionCfg,"Miriam3","Miriam3");
			actortasklist = new ActorTaskList(p);
			actortasklist.setIdentifier(getActorID("Miriam3"));
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			// Early return: with, say, 3 existing assignments, the completion step below is
			// skipped entirely and the server is left unchanged.
			if ( nassignments >= 2 )
				return;
			availabletasklist = new AvailableTaskList(p);
			actorlist = new ActorList(p);
			availabletaskfilter = new AvailableTaskFilter();
			// Only the test actor's available tasks are wanted, so its ID is looked up by name for
			// the filter.
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS,
			                        ((EntityDefinition)actorlist.getActorFromName("Miriam3")).getID());
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			// Assert.fail throws, so the return after it is never reached.
			if ( availabletasks.size() == 0) {
				Assert.fail(">>>>>No available tasks for Miriam3, is the Business Process Server started?");
				return;
		    }
		    availiterator = availabletasks.iterator();
		    availabletask = (AvailableTask)availiterator.next();
			avail = availabletasks.size();
			System.out.println(">>>>>Avail = " + avail);
		    tasklist = new TaskList(p);
		    // The available-task entry only carries a task ID, so the full Task is fetched from a
		    // TaskList before completing it.
		    task = (Task) tasklist.getItemFromID(availabletask.getTaskID());
			System.out.println(">>>>>Name of task to complete = " + task.getName());
		    task.complete();
			// The same actor-task list is queried again to count assignments scheduled after the
			// completion.
			actortasklist.setIdentifier(getActorID("Miriam3"));
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			// Waits while fewer than two assignments exist, for up to 10000 ms. Because the sleep
			// comes before each re-query, every pass costs at least one second.
			while (nassignments < 2 && timeconsumed < 10000) {
				System.out.println (">>>>>No two scheduled tasks yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
			}
			if (nassignments < 2) {
				Assert.fail (">>>>> Task Miriam3_TaskOne can't be set to completed, error during setUp <<<<<");
			}
	    } catch (InterruptedException ie) {
		    ie.printStackTrace(System.out);
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
			System.out.println(e);
        }			
	}

	/**
	 * WorkflowException before the checks fails the test, and an interruption prints and returns
	 * before any assertion runs.
	 */
	public void testReschedule() throws WorkflowException {
		try
		{
			actortasklist = new ActorTaskList(p);
			actortasklist.setIdentifier(getActorID("Miriam3"));
			assignments = actortasklist.getTop();
			// Baseline for the growth check: assignments already present are allowed, because only
			// the difference after reschedule is asserted.
			int assignmentsbefore = assignments.size();
			activitylist = new ActivityList(p);
			activityfilter = new ActivityFilter();
			activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Miriam3AndSplit");
			// Only a completed AndSplit qualifies. When none matches, next() throws
			// NoSuchElementException and the test ends with an error.
			activityfilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("Completed"));
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			activity = (Activity)activityiterator.next();
			Assert.assertEquals("State of Miriam3AndSplit AndSplit should be completed", "Completed", activity.getState().toString());
			// The activity is used through its FlowControl interface; a ClassCastException results
			// if the server returned another kind of activity.
			flowcontrol = (FlowControl)activity;
			flowcontrol.reschedule();
			assignments = actortasklist.getTop();
			int assignmentsafter = assignments.size();
			nassignments = assignmentsafter - assignmentsbefore;
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			// Waits for exactly two more assignments than before. For example, with 4 before, the
			// loop ends at 6, while 7 keeps it polling until the 10000 ms limit and then fails the
			// equality check below.
			while (nassignments != 2 && timeconsumed < 10000) {
				System.out.println (">>>>>No two more scheduled tasks yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
				assignments = actortasklist.getTop();
				assignmentsafter = assignments.size();
				nassignments = assignmentsafter - assignmentsbefore;
				timeconsumed = System.currentTimeMillis() - starttime;
			}
		    // Reads the activity again by the ID of the rescheduled FlowControl and replaces the
		    // activity field, so the ExceptionAction checks use a freshly queried copy.
		    activitylist = new ActivityList(p);
			activityfilter = new ActivityFilter();
			activityfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, ((com.elnetec.optimal.flow.Activity)flowcontrol).getID());
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			activity = (Activity)activityiterator.next();
			flowcontrol1 = (FlowControl)activity;
		    // The same activity is also fetched through FlowControlList, so both list types are
		    // checked for the same ExceptionAction.
		    flowcontrollist = new FlowControlList(p);
			flowcontrolfilter = new FlowControlFilter();
			flowcontrolfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, ((com.elnetec.optimal.flow.Activity)flowcontrol).getID());
			flowcontrollist.setFilter(flowcontrolfilter);
			flowcontrols = flowcontrollist.getTop();
			flowcontroliterator = flowcontrols.iterator();
			flowcontrol2 = (FlowControl)flowcontroliterator.next();
	    } catch (InterruptedException ie) {
		    ie.printStackTrace(System.out);
		    return;
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }			
        // flowcontrol1 is the same object as activity cast to FlowControl; together with the
        // FlowControlList entry, all three must report Reschedule.
        Assert.assertEquals ("Activity of aborted flowcontrol Miriam3AndSplit check ExceptionAction",
                             "Reschedule", activity.getExceptionAction());
        Assert.assertEquals ("FlowControl from Activity Miriam3AndSplit check ExceptionAction",
                             "Reschedule", ((Activity)flowcontrol1).getExceptionAction());
        Assert.assertEquals ("FlowControl Miriam3AndSplit obtained from FlowControlList Exception_Action",
                             "Reschedule", ((Activity)flowcontrol2).getExceptionAction());
        // nassignments still holds the last difference computed by the polling loop.
        Assert.assertEquals ("Two more scheduled tasks expected", 2, nassignments);
		// Rescheduling the same flow control again must throw. The error code -11158 is expected
		// both in the message and in getReturnValue(), and reaching Assert.fail means no exception
		// came.
		try
		{
			flowcontrol.reschedule();
			Assert.fail("A WorkflowException was expected, reschedule a flowcontrol for the 2nd time");
		}
		catch (WorkflowException e)
		{
			Assert
			  .assertEquals ("WorkflowException message",
			                 "reschedule: -11158", e.getMessage());
			Assert.assertEquals ("ReturnValue after WorkflowException",
			                     -11158, flowcontrol.getReturnValue());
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
