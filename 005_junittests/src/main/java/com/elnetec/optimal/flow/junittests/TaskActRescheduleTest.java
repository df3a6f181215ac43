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
 * Tasks of class ActorTaskList and AvailableTaskList are Activities,
 * Activities that are instances of class Task have all the functionality that 
 * Activity provides and much more. This class tests rescheduling of an
 * aborted task.
 * @see com.elnetec.optimal.flow.Task
 */
public class TaskActRescheduleTest extends TestCase {

	private static Category cat = Category.getInstance(TaskActRescheduleTest.class.getName());

	private static final byte[] UNIFACE_GOLD_STAR = {16};
		
		// String form of the Uniface gold star separator character.
		private String goldstarstr = new String(UNIFACE_GOLD_STAR);
      private String connectionCfg = null;
		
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
		private List activities;
		private Iterator actoriterator;
		private Iterator assignmentiterator;
		private Iterator availiterator;
		private Iterator taskiterator;
		private Iterator activityiterator;
		private int nassignments, avail;
		private Task task, task1, task2, task3;
		private AvailableTask availabletask;
		private TaskList tasklist;
		private TaskFilter taskfilter;
		private ActivityList activitylist;
		private ActivityFilter activityfilter;
		private Activity activity;
		private long starttime, timeconsumed;


		/**
		 * Constructor for TaskActRescheduleTest.
		 * @param name identifies the name 
		 */
		public TaskActRescheduleTest(String name) {
			super(name);
			// If the property is missing, the test fails while it is being constructed, before
			// setUp opens a session.
			Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
				connectionCfg = System.getProperty("connection.cfg");
		}
		
	/**
	 * Main used to run the junit tests
	 */
	public static void main(String[] args) {
		TestRunner.run(TaskActRescheduleTest.class);
	} // end main method
	
	
	protected void setUp() throws WorkflowException {
			try {
				// In the setUp method a new Workflow session is started for each test
            p = new WorkflowConnector(connectionCfg, "Tester7", "CHANGE_ME");
				availabletasklist = new AvailableTaskList(p);
				// Get Actor for availabletaskfilter 
				actorlist = new ActorList(p);
				// Change to filter on Actor
				availabletaskfilter = new AvailableTaskFilter();
				availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Tester7").getID());
				availabletasklist.setFilter(availabletaskfilter);
				availabletasks = availabletasklist.getTop();
				availiterator = availabletasks.iterator();
				// next() throws NoSuchElementException if the actor has no available task, and
				// that exception is not caught here.
				availabletask = (AvailableTask) availiterator.next();
				avail = availabletasks.size();
            System.out.println(">>>>>Avail = " + avail);
				// Check available tasks
            // Get the task object found by the list using an item from ID
				taskfilter = new TaskFilter();
				tasklist = new TaskList(p);
				taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
				tasklist.setFilter(taskfilter);
				tasks = tasklist.getTop();
				taskiterator = tasks.iterator();
				task = (Task) taskiterator.next();
            System.out.println(">>>>>Name of task to complete = " + task.getName());

				// Completing the first available task is expected to schedule Tester7_TaskTwo for
				// the same actor, which the polling below waits for.
				task.complete();
            
				// After completing a singlejob a code snippet is executed in order to wait for a new task 
				// to be available. If after more than 10 seconds no new task is available the test fails
				actortasklist = new ActorTaskList(p);
				actortasklist.setIdentifier(getActorID("Tester7"));
				actortaskfilter = new ActorTaskFilter();
				actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester7_TaskTwo");
				actortasklist.setFilter(actortaskfilter);
				// Get the assignments of this actor
				assignments = actortasklist.getTop();
				// The actor task list is filtered on the name Tester7_TaskTwo, so a count of 0
				// means that task is not scheduled yet.
				nassignments = assignments.size(); // Should be 1
            starttime = System.currentTimeMillis();
				// timeconsumed starts at 0 here because JUnit builds a new instance for each test
				// method; the later loops reset it explicitly. The time is taken before the sleep,
				// so the wait can run about one second past the limit.
				while (nassignments == 0 && timeconsumed < 10000){
				// No tasks scheduled yet check actortasklist again after 1 second 
					assignments = actortasklist.getTop();
					nassignments = assignments.size();
					timeconsumed = (System.currentTimeMillis()-starttime);
					System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				} // end while
				
				if (nassignments == 0){
					// Fail, because no new task was scheduled within the waiting time
					Assert.fail(">>>>> Task Tester7_TaskOne can't be set to completed, error during setUp <<<<<");
				} // end if
				
				// From the returned collection object get the first  assignment
				assignmentiterator = assignments.iterator();
				// The first assignment is taken as the Tester7_TaskTwo task to abort; the name
				// filter allows no other task here.
				task = (Task) assignmentiterator.next();
				// Set task to abort
				task.abort();
				tasklist = new TaskList(p);
				// Get the item by id
				task1 = (Task) tasklist.getItemFromID(((Activity) task).getID());
				// Wait for a max of 15 seconds to get a aborted task
				starttime = System.currentTimeMillis();
				timeconsumed = (long) 0;
				// While the current task is not aborted and time consumed is less than 15000 ms (15 sec.) loop 
				while (!((Activity) task1).getState().toString().equals("Aborted") && timeconsumed < 15000){
					tasklist = new TaskList(p);
					task1 = (Task) tasklist.getItemFromID(((Activity) task).getID());
					timeconsumed = (System.currentTimeMillis()-starttime);
					System.out.println(">>>>>No aborted task yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				} // end while
				
				if (!((Activity) task1).getState().toString().equals("Aborted")){
					Assert.fail(">>>>> Task Tester7_TaskTwo can't be set to aborted, error during setUp <<<<<");
				} // end if
				
			} catch (InterruptedException e) {
				e.printStackTrace(System.out);
			} catch (WorkflowException e) {
				e.printStackTrace(System.out);
				System.out.println(e);
			} // end catch
	} // end setUp method
	

	
	public void testReschedule() throws WorkflowException {
		try {
			// Now try to reschedule this job
			tasklist = new TaskList(p);
			taskfilter = new TaskFilter();
			taskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Tester7_TaskTwo");
			tasklist.setFilter(taskfilter);
				//Iterate through the Collection
			tasks = tasklist.getTop();
			taskiterator = tasks.iterator();
			task = (Task) taskiterator.next();
			task.reschedule();
						
			// After rescheduling a new task is available with state scheduled
			tasklist = new TaskList(p);
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			starttime = System.currentTimeMillis();
			timeconsumed = (long) 0;
			// The same name filter now matches both the aborted original and the new task, so the
			// test waits until exactly two are listed.
			while (tasks.size() != 2 && timeconsumed < 15000){
			// No 2 tasks scheduled yet check tasklist again after 1 second 
				tasks = tasklist.getTop();
				timeconsumed = (System.currentTimeMillis()-starttime);
				System.out.println(">>>>>No two tasks yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			} // end while
				
			if (tasks.size() != 2){
				Assert.fail(">>>>>Rescheduling should result in a new task added, this did not occur!");
				return;
			} // end if
			  
			taskiterator = tasks.iterator();
			task = (Task) taskiterator.next();
			task1 = (Task) taskiterator.next();

				// This orders the pair by creation time, so task1 is the older, aborted original
				// and task2 is the task created by the reschedule. The assertions at the end
				// depend on this order.
				if (((Activity) task).getCreationTime().before(((Activity) task1).getCreationTime())) {
					task2 = task1;
					task1 = task;
				} else {
					task2 = task;
				} // end else

				// While second tasks is not scheduled yet
				starttime = System.currentTimeMillis();
				timeconsumed = (long) 0;
				// While the current task is not scheduled and time consumed is less than 15000 ms (15 sec.) loop 
				while (!((Activity) task2).getState().toString().equals("Scheduled") && timeconsumed < 15000){
					tasks = tasklist.getTop();
					taskiterator = tasks.iterator();
					task = (Task) taskiterator.next();
					task1 = (Task) taskiterator.next();

					if (((Activity) task).getCreationTime().before(((Activity) task1).getCreationTime())) {
						task2 = task1;
						task1 = task;
					} else {
						task2 = task;
					} // end else
					timeconsumed = (System.currentTimeMillis()-starttime);
					System.out.println(">>>>>Second task found is not scheduled yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				} // end while

				// task1 is fetched again through ActivityList, so the ExceptionAction can be
				// checked both on the Activity and on the same entity cast to Task.
				activitylist = new ActivityList(p);
				activityfilter = new ActivityFilter();
				activityfilter.add(EntityDefinition.ID,Operator.STRING_EQUALS,((Activity) task1).getID());
				activitylist.setFilter(activityfilter);
				activities = activitylist.getTop();
				activityiterator = activities.iterator();
				activity = (Activity) activityiterator.next();
				task3 = (Task) activity;
		} catch (InterruptedException e) {
			e.printStackTrace(System.out);
			return;
		} catch (WorkflowException e) {
			e.getMessage();
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;  // WorkflowException should not occur!
		} // end catch
		
		// Test Activity
		Assert.assertEquals("Activity of aborted task Tester7_TaskTwo check ExceptionAction","Reschedule",activity.getExceptionAction());
		Assert.assertEquals("Task from Activity Tester7_TaskTwo check ExceptionAction","Reschedule",((Activity) task3).getExceptionAction());

		// Test aborted Task1
		Assert.assertEquals("Task1 Tester7_TaskTwo Exception_Action","Reschedule",((Activity) task1).getExceptionAction());
		Assert.assertEquals("Task1 Tester7_TaskTwo State","Aborted",((Activity) task1).getState().toString());
		Assert.assertEquals("Task1 Tester7_TaskTwo ExtendedState","Restarted",((Activity) task1).getExtendedState().toString());
		Assert.assertEquals("Task1 Tester7_TaskTwo ActivityState","Restarted",((Activity) task1).getActivityState().toString());

		// Test second task
		Assert.assertEquals("Task2 Tester7_TaskTwo State","Scheduled",((Activity) task2).getState().toString());
		Assert.assertEquals("Task2 Tester7_TaskTwo ExtendedState","Running",((Activity) task2).getExtendedState().toString());
		Assert.assertEquals("Task2 Tester7_TaskTwo ActivityState","Running",((Activity) task2).getActivityState().toString());
		
		// Rescheduling the aborted task a second time must fail with a WorkflowException
		try { 
			// The aborted task has already been rescheduled once, so a second call must throw. The
			// expected message ends with the same code that getReturnValue() reports.
			task1.reschedule();
		} catch (WorkflowException e) {
			Assert.assertEquals("Reschedule twice, check proper exception message","reschedule: -11158",e.getMessage());
			Assert.assertEquals("Reschedule twice, check proper return code",-11158,task1.getReturnValue());
			return;  // WorkflowException was expected!
		} // end catch
		// This is reached only if the second reschedule returned without an exception.
		Assert.fail("A exception was expected, reschedule of an aborted task!");
	} // end testReschedule



	private String getActorID(String actorName) throws WorkflowException {
		try {
			Actor myActor = getActor(actorName);
			return myActor.getID();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			// Assert.fail throws, so this return is never reached; it only satisfies the compiler.
			return null;
		} // end catch
	} // end getActorID method



	/**
	 * Returns an actor object based on its name which is unique in the workflownamespace
	 * @param actorName name of the Actor you look for
	 * @throws WorkflowException if an error occur in the TW api
	 * @return an actor object
	 */
	private Actor getActor(String actorName) throws WorkflowException {
		try {
			actorlist = new ActorList(p);
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,actorName);
			actorlist.setFilter(actorfilter);
			//Iterate through the Collection
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			// The first actor matching the name is returned. next() throws if no actor has that
			// name.
			return (Actor) actoriterator.next();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			// Just because the compiler wants to have a return value further on in the code
			return null;
		} // end catch
	} // end getActor method



	protected void tearDown() {
		try {
			// This closes the session opened in setUp for this test. A failure to close is only
			// printed.
			p.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		} // end catch
	} // end tearDown method



} // end TaskActRescheduleTest class
