package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.ActorTaskOrder;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskActorFilter;
import com.elnetec.optimal.flow.TaskActorList;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 *
 * This testcase checks the behaviour of Tasks whose due time and/or alert
 * time is set dynamically.
 *
 * Setup: The actor task list of Basil is filtered on DynamicDueWD. If it
 * holds any task, nothing more is done. Otherwise the user tasks
 * DynamicDueUD, DynamicAlertUD, AbortedDueAlertUD, ReservedDueAlertUD,
 * DueAlertBatchUD, AlertAssignmentsUD, DueAlertEmptyUD, DynamicAlertT1UD and
 * DynamicAlertT2UD are completed one after the other, and the matching WD
 * tasks are awaited. AbortedDueAlertWD is aborted, ReservedDueAlertWD is
 * reserved, and AlertAssignmentsWD gets an alert time and is awaited to be
 * assigned to three actors.
 *
 */
public class DynamicDueAndAlertTest extends TestCase {
	// define the logging Category

	private static Category cat = Category.getInstance(DynamicDueAndAlertTest.class.getName());

	/**
	 * Connection configuration taken from the connection.cfg system property in the constructor.
	 */
	private String connectionCfg = null;

	private String user_one = "Basil";

	private String password_one = "<password>";

	private WorkflowConnector w;

	private ActorTaskFilter actortaskfilter;

	private ActorTaskFilter actortaskfilter1;

	private ActorTaskOrder actortaskorder;

	private ActorTaskList actortasklist;

	private ActorFilter actorfilter;

	private ActorList actorlist;

	private ActorList actorlist1;

	private TaskActorList taskactorlist;

	private TaskActorFilter taskactorfilter;

	private ActivityList activitylist;

	private ActivityFilter activityfilter;

	private Activity activity;

	private Activity activity1;

	private Iterator assignmentsiterator;

	private Iterator actoriterator;

	private List assignments;

	private List actors;

	private List availabletasks;

	private List tasks;

	private List activities;

	private Actor actor;

	private String ActorID;

	private Task task;

	private Task task1;

	private Task assignment;

	private AvailableTask availabletask;

	private TaskList tasklist;

	private TaskFilter taskfilter;

	private AvailableTaskList availabletasklist;

	private AvailableTaskFilter availabletaskfilter;

	private Iterator availiterator;

	private Iterator taskiterator;

	private Iterator activityiterator;

	private Iterator assignmentiterator;

	private int nassignments;

	private int avail;

	private int ntasks;

	private int nactors;

	/**
	 * Start of the current poll, in milliseconds from System.currentTimeMillis().
	 */
	private long starttime; // duration timer for workflow changes

	/**
	 * Milliseconds spent in the current poll. Each wait loop compares it against its own limit.
	 */
	private long timeconsumed; // duration timer for workflow changes

	private Date newduedate;

	private Date newalertdate;

	private Date newalertdate1;

	/**
	 * Constructor for DynamicDueAndAlertTest.
	 * 
	 * @param name
	 */
	public DynamicDueAndAlertTest(String name) {
		super(name);

		// The test cannot run without the connection.cfg system property, so it fails while being
		// constructed.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty(
				"connection.cfg"));

		connectionCfg = System.getProperty("connection.cfg");
	}

	/**
	 * Start the test.
	 */
	public static void main(String[] args) {
		TestRunner.run(DynamicDueAndAlertTest.class);
	}

	/**
	 * Set up the test tasks.
	 * 
	 * Test steps:
	 * 1. Log into Optimal Flow with Basil account.
	 * 2. Create test tasks to be used for Due and Alert tests.
	 * 3. Check that the created tasks have reached their expected state.
	 */

	protected void setUp() throws WorkflowException {
		try {

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			actortasklist = new ActorTaskList(w);
			// Restricts the list to tasks assigned to Basil. Without an identifier the actor task
			// list has no actor to read.
			actortasklist.setIdentifier(getActorID("Basil"));

			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DynamicDueWD");
			actortasklist.setFilter(actortaskfilter);

			// Initialize environment if needed
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			System.out.println(">>>>>Check scheduled tasks num = " + nassignments);
			// DynamicDueWD in Basil's list marks an environment already built by an earlier run,
			// so the whole setup is skipped. The other tasks are then assumed to still be in the
			// states the tests expect. When this returns, nothing below runs and all tasks are
			// reused as they stand.
			if (nassignments > 0)
				return; // there are already scheduled tasks

			System.out.println(">>>>>Start completing of tasks");

			// Complete the user tasks DynamicDueUD and DynamicAlertUD
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			availabletaskfilter = new AvailableTaskFilter();
			// Available tasks are narrowed to Basil and an exact task name, so the first hit is
			// the user task to complete.
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DynamicDueUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task DynamicDueUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			// Only the first matching available task is completed. Any further matches stay open.
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			String availableTaskID = availabletask.getTaskID();
			// The available-task entry supplies only the task ID. The Task itself is fetched from
			// a TaskList so complete() can be called on it.
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DynamicAlertUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task DynamicAlertUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// Wait for the two scheduled Dynamic* tasks of Basil
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Basil"));
			actortaskfilter = new ActorTaskFilter();
			// The prefix "Dynamic*" matches both DynamicDueWD and DynamicAlertWD, hence the target
			// count of 2. The DynamicAlertT* tasks are not created until the end of setUp, so they
			// cannot inflate this count.
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Dynamic"
					+ Filter.WILDCARD);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			while (nassignments < 2 && timeconsumed < 20000) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No 2 scheduled tasks yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			// Assert.fail throws AssertionFailedError, which neither catch block below handles, so
			// a failed wait ends setUp and the test at this point.
			if (nassignments < 2)
				Assert
						.fail(">>>>> Task DynamicDueUD and DynamicAlertUD can't be set to completed, error during setUp <<<<<");

			// Complete the user task AbortedDueAlertUD
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "AbortedDueAlertUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task AbortedDueAlertUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// The task AbortedDueAlertWD should now be scheduled and assigned to the Basil actor.
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Basil"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "AbortedDueAlertWD");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			// timeconsumed is a shared field that still holds the previous loop's final value.
			// Without this reset the loop could end at once and fail before the server has caught
			// up.
			timeconsumed = 0;
			while (nassignments < 1 && timeconsumed < 15000) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No scheduled task AbortedDueAlertWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (nassignments < 1)
				Assert
						.fail(">>>>> Task AbortedDueAlertUD can't be set to completed, error during setUp <<<<<");

			// The task AbortedDueAlertWD should abort
			assignmentiterator = assignments.iterator();
			// Only one task can match the exact name, so the first entry is the one to abort.
			task = (Task) assignmentiterator.next();
			task.abort();

			tasklist = new TaskList(w);
			taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "AbortedDueAlertWD");
			// The aborted task is searched over all tasks by name and Aborted state, not in
			// Basil's list, so it is found whatever its assignment after the abort.
			taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			ntasks = tasks.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			while (ntasks < 1 && timeconsumed < 15000) {
				tasks = tasklist.getTop();
				ntasks = tasks.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No aborted task AbortedDueAlertWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (ntasks < 1)
				Assert
						.fail(">>>>> Task AbortedDueAlertWD can't be set to aborted, error during setUp <<<<<");

			// Complete the user task ReservedDueAlertUD
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "ReservedDueAlertUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task ReservedDueAlertUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// The task ReservedDueAlertWD should now be scheduled and assigned to the Basil actor.
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Basil"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "ReservedDueAlertWD");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			while (nassignments < 1 && timeconsumed < 15000) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No scheduled task ReservedDueAlertWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (nassignments < 1)
				Assert
						.fail(">>>>> Task ReservedDueAlertUD can't be set to completed, error during setUp <<<<<");

			// The task ReservedDueAlertWD is reserved
			assignmentiterator = assignments.iterator();
			task = (Task) assignmentiterator.next();
			// ReservedDueAlertWD is left reserved for testDueAlertOnReserved, which sets due and
			// alert times in this state.
			task.reserve();

			tasklist = new TaskList(w);
			taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "ReservedDueAlertWD");
			taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Reserved"));
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			ntasks = tasks.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			while (ntasks < 1 && timeconsumed < 15000) {
				tasks = tasklist.getTop();
				ntasks = tasks.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No reserved task ReservedDueAlertWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (ntasks < 1)
				Assert
						.fail(">>>>> Task ReservedDueAlertWD can't be set to reserved, error during setUp <<<<<");

			// Complete the user task DueAlertBatchUD
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DueAlertBatchUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task DueAlertBatchUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// The task DueAlertBatchWD should now be scheduled.
			tasklist = new TaskList(w);
			taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "DueAlertBatchWD");
			taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			ntasks = tasks.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			while (ntasks < 1 && timeconsumed < 15000) {
				tasks = tasklist.getTop();
				ntasks = tasks.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No scheduled task DueAlertBatchWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (ntasks < 1)
				Assert
						.fail(">>>>>Task DueAlertBatchWD is not yet scheduled, error during setUp <<<<<");

			// Complete the user task AlertAssignmentsUD
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "AlertAssignmentsUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task AlertAssignmentsUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// The task AlertAssignmentsWD should now be in Scheduled state.
			tasklist = new TaskList(w);
			taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "AlertAssignmentsWD");
			taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			ntasks = tasks.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			while (ntasks < 1 && timeconsumed < 15000) {
				tasks = tasklist.getTop();
				ntasks = tasks.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No scheduled task AlertAssignmentsWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (ntasks < 1) {
				Assert
						.fail(">>>>>Task AlertAssignmentsWD is not yet scheduled, error during setUp <<<<<");
				return;
			}

			// Set the alert time for this task and wait till 3 actors gets assigned.
			taskiterator = tasks.iterator();
			task = (Task) taskiterator.next();
			// An alert time of now puts AlertAssignmentsWD into alert at once. The wait below for
			// three assigned actors depends on that. testAlertAssignments later moves the alert
			// into the future and expects one actor again.
			newalertdate = new Date();
			task.setAlertTime(newalertdate);
			taskactorlist = new TaskActorList(w);
			taskactorlist.setIdentifier(task.getID());
			actors = taskactorlist.getTop();
			nactors = actors.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			// Polls the task's actor list once a second for up to 20 s until three actors are
			// assigned.
			while (nactors < 3 && timeconsumed < 20000) {
				actors = taskactorlist.getTop();
				nactors = actors.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No three actors assigned to task " +
						"AlertAssignmentsWD yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (nactors < 3) {
				Assert
						.fail(">>>>>Task AlertAssignmentsWD not assigned to three Actors, error during setUp <<<<<");
				return;
			}

			// Complete the user task DueAlertEmptyUD
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DueAlertEmptyUD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task DueAlertEmptyUD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// Wait until the Basil actor has at least 5 assignments.
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Basil"));
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			// This poll runs every 3 s for up to 60 s, longer than the other waits.
			while (nassignments < 5 && timeconsumed < 60000) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>Number of assignments = " + assignments.size());
				System.out.println(">>>>>No 5 scheduled tasks yet, timeconsumed = " + timeconsumed);
				Thread.sleep(3000);
			}
			// On a timeout, the names currently assigned to Basil are listed before failing, so
			// the log shows which task is missing.
			if (nassignments < 5) {
				assignmentiterator = assignments.iterator();
				while (assignmentiterator.hasNext()) {
					assignment = (Task) assignmentiterator.next();
					System.out.println("Name of assignment = " + assignment.getName());
				}
				Assert.fail(">>>>> Task DueAlertEmptyUD can't be set to completed, error during setUp <<<<<");
				return;
			}

			// Complete the user tasks DynamicAlertT1UD and DynamicAlertT2UD
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DynamicAlertT1UD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task DynamicAlertT1UD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Basil").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DynamicAlertT2UD");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			avail = availabletasks.size();
			if (avail == 0) {
				Assert
						.fail(">>>>>No available task DynamicAlertT2UD present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
			availableTaskID = availabletask.getTaskID();
			task = (Task) tasklist.getItemFromID(availableTaskID);
			task.complete();

			// Check on schedule state the two tasks
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Basil"));
			actortaskfilter = new ActorTaskFilter();
			// "DynamicAlertT*" excludes DynamicAlertWD and DynamicDueWD, so only the T1 and T2
			// tasks count toward 2.
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "DynamicAlertT" + Filter.WILDCARD);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			while (nassignments < 2 && timeconsumed < 45000) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No 2 scheduled with the name DynamicAlertT* yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}
			if (nassignments < 2)
				Assert
						.fail(">>>>> Task DynamicAlertT1UD and DynamicAlertT2UD can't be set to completed, error during setUp <<<<<");

		} catch (java.lang.InterruptedException e) {
			e.printStackTrace(System.out);
			return;
		} catch (WorkflowException e) {
			System.out.println(e.getMessage());
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Sets the alert time of the task DynamicAlertWD of Basil to 10 seconds
	 * from now and expects the task to get into Alert state.
	 * 
	 * Actual test: Test steps: 1. Log into Optimal Flow with Basil account. 2.
	 * Get the actor Basil. 3. Filter for Tasks DynamicAlertWD by
	 * name. 4. Get the first task in this Actor task list and set alert time to
	 * 10 seconds from 'now'. 5. Check during 1,5 minute max for alert state.
	 * 
	 * Expectations: there is one hit, the new alert time is set, the task
	 * state is Scheduled and the activity state is Alert.
	 */
	public void testDynamicAlert() throws WorkflowException {
		try {
			// Create the WorkflowConnector

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get actors

			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Basil");
			actorlist = new ActorList(w);
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();

			// Get tasks with name "DynamicAlertWD"
			actortaskfilter = new ActorTaskFilter("DynamicAlert");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"DynamicAlertWD"));
			actortaskfilter.add(con);
			con = null;
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(ActorID);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();

			// Set new alert time to the first activity found
			assignmentsiterator = assignments.iterator();
			// next() throws NoSuchElementException on an empty list. That is not a
			// WorkflowException, so the test ends with an error, not a failure.
			task = (Task) assignmentsiterator.next();
			newalertdate = new Date();

			// With now = 1,000,000 ms, the alert time is 1,010,000 ms.
			long alerttime = newalertdate.getTime() + 10000; // 10 seconds from now

			newalertdate = new Date(alerttime);
			task.setAlertTime(newalertdate);

			// Wait
			System.out.println("Wait for 10 seconds.");
			try {
				// Sleeping the full 10 s lets the alert time pass before polling starts. With the
				// poll below, the wait is at most about 100 s in total.
				Thread.sleep(10000);
			} catch (java.lang.InterruptedException e) {
			}

			// Check alert state and alert time

			System.out.println("Check during 1,5 minute max for alert state.");
			starttime = System.currentTimeMillis();
			activitylist = new ActivityList(w);
			// The activity is looked up by the task's name, and the first hit is used. This
			// assumes only one activity carries that name.
			activityfilter = new ActivityFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, ((EntityDefinition) task)
					.getName());
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			activity = (Activity) activityiterator.next();
			try {
				// The state is reread once a second for up to 90 s until the server moves the
				// activity into Alert.
				while (!activity.getState().toString().equals("Alert") && timeconsumed < 90000) {
					activities = activitylist.getTop();
					activityiterator = activities.iterator();
					activity = (Activity) activityiterator.next();
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>No alert set on task DynamicAlertWD yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
			} catch (java.lang.InterruptedException e) {
			}
			if (!activity.getState().toString().equals("Alert"))
				Assert.fail("Task DynamicAlertWD is not on Alert");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Test assertions
		// Check attributes of this dynamic alert task
		assignments = actortasklist.getTop();
		assignmentsiterator = assignments.iterator();
		task = (Task) assignmentsiterator.next();
		Assert.assertEquals("Hits found", 1, actortasklist.getNumber());
		Assert.assertEquals("NAME of the Task", "DynamicAlertWD", ((EntityDefinition) task).getName());
		// Comparing through Date.toString() works to whole seconds, so a millisecond difference
		// between the set and stored time does not fail the assertion.
		Assert.assertEquals("New AlertTime", newalertdate.toString(), task.getAlertTime()
				.toString());
		// Seen as a task, the entry is expected to report state Scheduled, extended state Running
		// and no activity state. The separately read activity reports Alert.
		Assert.assertEquals("ActivityState", null, ((Activity) task).getActivityState());
		Assert.assertEquals("ExtendedState", new Token("Running").toString(), ((Activity) task)
				.getExtendedState().toString());
		Assert.assertEquals("State of Task", new Token("Scheduled").toString(), ((Activity) task)
				.getState().toString());
		Assert.assertEquals("State of Activity", new Token("Alert").toString(), activity
				.getState().toString());
	}

	/**
	 * Checks that setting the due time works for dynamic due tasks.
	 * 
	 * Actual test: Test steps: 1. Log into Optimal Flow with Basil account. 2.
	 * Get the actor Basil. 3. Filter for Tasks based on name. 4.
	 * Set new due time on the above task to one minute later. 5. Check
	 * setting done : Due time set on Task accordingly.
	 */
	public void testDynamicDue() throws WorkflowException {
		try {
			// Create the WorkflowConnector

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get actors

			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Basil");
			actorlist = new ActorList(w);
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();

			// Get tasks with name "DynamicDueWD"
			actortaskfilter = new ActorTaskFilter("DynamicDue");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"DynamicDueWD"));
			actortaskfilter.add(con);
			con = null;
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(ActorID);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();

			// Set new due time to the first activity found
			assignmentsiterator = assignments.iterator();
			task = (Task) assignmentsiterator.next();
			newduedate = new Date();

			// 60000 ms is one minute. For example, 1,000,000 ms now gives a due time of 1,060,000
			// ms.
			long duetime = newduedate.getTime() + 60000; //1 min

			newduedate = new Date(duetime);
			task.setDueTime(newduedate);

			// Check DueTime
			System.out.println("Check during 1,5 minute max for due time change.");
			assignments = actortasklist.getTop();
			assignmentsiterator = assignments.iterator();
			task = (Task) assignmentsiterator.next();
			starttime = System.currentTimeMillis();
			try {
				// The due time is compared by its string form, to whole seconds, while the list is
				// reread until the server returns the new value.
				while (!newduedate.toString().equals(task.getDueTime().toString())
						&& timeconsumed < 90000) {
					assignments = actortasklist.getTop();
					assignmentsiterator = assignments.iterator();
					task = (Task) assignmentsiterator.next();
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>No new duetime set on task DynamicDueWD yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
			} catch (java.lang.InterruptedException e) {
			}
			if (!newduedate.toString().equals(task.getDueTime().toString()))
				Assert.fail("Task DynamicDueWD new Due Time not set with 1,5 minute.");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Test assertions
		Assert.assertEquals("NAME of the Task", "DynamicDueWD", ((EntityDefinition) task).getName());
		Assert.assertEquals("New DueTime", newduedate.toString(), task.getDueTime().toString());
	}

	/**
	 * Trying to set due/alert times in aborted state. Setting should
	 * not be possible. Test steps: 1. Log into Optimal Flow with Basil account.
	 * 2. Get task AbortedDueAlertWD. 3. Set Due and Alert time to a minute from
	 * now. 4. Verify that alert and due times are not set (should throw
	 * workflow exception).
	 */
	public void testDueAlertOnAborted() throws WorkflowException {
		try {

			// Create the WorkflowConnector

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get tasks with name "AbortedDueAlertWD"

			taskfilter = new TaskFilter("AbortedDueAlert");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"AbortedDueAlertWD"));
			taskfilter.add(con);
			con = null;
			tasklist = new TaskList(w);
			tasklist.setFilter(taskfilter);

			tasks = tasklist.getTop();

			// Try to set new due and alert time on the first task.

			taskiterator = tasks.iterator();
			task = (Task) taskiterator.next();
			newduedate = new Date();

			// 60000 ms, one minute ahead. This is used for both the due and the alert time below.
			long duetime = newduedate.getTime() + 60000;//1 min

			newduedate = new Date(duetime);

		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Check exceptions when setting alert and due times
		try {
			// On an aborted task, both setters are expected to throw. The message and the task's
			// return value must both carry -12824.
			task.setDueTime(newduedate);
		} catch (WorkflowException e) {
			Assert.assertEquals(
					"WorkflowException of testDueAlertOnAborted",
					"setDue: -12824", e.getMessage());
			Assert.assertEquals("getReturnValue", -12824, task.getReturnValue());
		}

		// Only a missing exception from setAlertTime reaches the fail at the end. If setDueTime
		// returns normally, the test carries on.
		try {
			task.setAlertTime(newduedate);
		} catch (WorkflowException e) {
			Assert.assertEquals(
					"WorkflowException of testDueAlertOnAborted",
					"setAlert: -12824", e.getMessage());
			Assert.assertEquals("getReturnValue", -12824, task.getReturnValue());
			// The return skips the fail below once the expected exception has been checked.
			return;
		}
		Assert.fail("Workflow Exception was expected on setAlertTime");
	}

	/**
	 * Setting due/alert times in reserved state. Setting should be possible and
	 * the task should get into Alert state. Test
	 * steps: 1. Log into Optimal Flow with Basil account. 2. Get task
	 * ReservedDueAlertWD. 3. Set Due and Alert time to a 10 seconds from now.
	 * 4. Verify that alert and due times are set, and check for Alert state.
	 */
	public void testDueAlertOnReserved() throws WorkflowException {
		try {

			// Create the WorkflowConnector

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get tasks with name "ReservedDueAlertWD"

			taskfilter = new TaskFilter("ReservedDueAlert");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"ReservedDueAlertWD"));
			taskfilter.add(con);
			con = null;
			tasklist = new TaskList(w);
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();

			// Try to set new due and alert time on the first task.

			taskiterator = tasks.iterator();
			task = (Task) taskiterator.next();
			newduedate = new Date();

			long duetime = newduedate.getTime() + 10000;//10 sec

			newduedate = new Date(duetime);
			// Due and alert times are set to the same instant 10 s ahead. A reserved task is
			// expected to accept both and then go into Alert.
			task.setDueTime(newduedate);
			task.setAlertTime(newduedate);

			// Wait
			System.out.println("Wait for 10 seconds");
			try {
				Thread.sleep(10000);
			} catch (java.lang.InterruptedException e) {
			}

			//Check the state of the task after the set alert and due time.
			System.out.println("Check during 1,5 minute max for alert state.");
			activitylist = new ActivityList(w);
			activityfilter = new ActivityFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, ((EntityDefinition) task)
					.getName());
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			activity = (Activity) activityiterator.next();
			starttime = System.currentTimeMillis();
			try {
				while (!activity.getState().toString().equals("Alert") && timeconsumed < 90000) {
					activities = activitylist.getTop();
					activityiterator = activities.iterator();
					activity = (Activity) activityiterator.next();
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>No alert set on task ReservedAlertWD yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
			} catch (java.lang.InterruptedException e) {
			}
			if (!activity.getState().toString().equals("Alert"))
				Assert.fail("Task ReservedAlertWD is not on Alert");
			// The task is fetched again by its ID, so the assertions below read the times as the
			// server now returns them.
			task = (Task) tasklist.getItemFromID(((Activity) task).getID());

		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Check assertions after setting alert and due times in reserved state.
		Assert.assertEquals("AlertTime", newduedate.toString(), task.getAlertTime().toString());
		Assert.assertEquals("DueTime", newduedate.toString(), task.getDueTime().toString());
		Assert.assertEquals("State of Activity", new Token("Alert").toString(), activity.getState().toString());
	}

	/**
	 * It is not permitted to set alert and due time on batch tasks. Test
	 * steps: 1. Log into Optimal Flow with Basil account. 2. Get task
	 * DueAlertBatchWD. 3. Set Due time to a minute later. 4. Set Alert time to
	 * a minute later. Both should throw a workflow exception.
	 */
	public void testDueAlertOnBatch() throws WorkflowException {
		try {

			// Create the WorkflowConnector

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get tasks with name "DueAlertBatchWD"

			taskfilter = new TaskFilter("DueAlertBatch");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"DueAlertBatchWD"));
			taskfilter.add(con);
			con = null;
			tasklist = new TaskList(w);
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();

			// Try to set new due and alert time on the first task.

			taskiterator = tasks.iterator();
			task = (Task) taskiterator.next();
			newduedate = new Date();

			long duetime = newduedate.getTime() + 60000;//1 min

			newduedate = new Date(duetime);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Check exceptions thrown on Due time and Alert time set for a Batch task.
		try
		{
			// Assert.fail throws AssertionFailedError, which the WorkflowException catch does not
			// handle, so a setter that does not throw fails the test here.
			task.setDueTime(newduedate);
			Assert.fail("Workflow Exception was expected on setDueTime on Batch Task");
		} catch (WorkflowException e) {
			Assert.assertEquals("WorkflowException of testDueAlertOnBatch", "setDue: -12893", e
				.getMessage());
			// Both setters are expected to give -12893 for a batch task, in the message and in
			// getReturnValue().
			Assert.assertEquals("getReturnValue", -12893, task.getReturnValue());
		}
		try
		{
			task.setAlertTime(newduedate);
			Assert.fail("Workflow Exception was expected on setAlertTime on Batch Task");
		} catch (WorkflowException e) {
			Assert.assertEquals("WorkflowException of testDueAlertOnBatch", "setAlert: -12893", e
				.getMessage());
			Assert.assertEquals("getReturnValue", -12893, task.getReturnValue());
		}
	}

	/**
	 * Setting an alert time in the future should take the task back from
	 * Alert to Scheduled state. Test steps: 1. Log into Optimal Flow with
	 * Basil account. 2. Get task AlertAssignmentsWD. 3. Setting alert time to
	 * one hour in the future. 4. Wait for up to 1,5 minute to check for
	 * scheduled state and only one assigned actor.
	 */
	public void testAlertAssignments() throws WorkflowException {
		try {

			// Create the WorkflowConnector

			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get Actor
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Basil");
			actorlist = new ActorList(w);
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();

			// Get tasks with name "AlertAssignmentsWD"
			actortaskfilter = new ActorTaskFilter("AlertAssignments");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"AlertAssignmentsWD"));
			actortaskfilter.add(con);
			con = null;
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(ActorID);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();

			// Set new alert time on the first task.
			assignmentsiterator = assignments.iterator();
			task = (Task) assignmentsiterator.next();
			newalertdate = new Date();

			// 3,600,000 ms is one hour. A future alert time should take the task out of the Alert
			// state that setUp caused, back to Scheduled.
			long alerttime = newalertdate.getTime() + 3600000; //1 hour

			newalertdate = new Date(alerttime);
			task.setAlertTime(newalertdate);

			// Wait
			System.out.println("Wait for 10 seconds");
			try {
				Thread.sleep(10000);
			} catch (java.lang.InterruptedException e) {
			}

			// Check that the activity is back in Scheduled state
			System.out.println("Check during 1,5 minute max for scheduled state.");
			activitylist = new ActivityList(w);
			activityfilter = new ActivityFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, ((EntityDefinition) task)
					.getName());
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			activity = (Activity) activityiterator.next();
			starttime = System.currentTimeMillis();
			try {
				while (!activity.getState().toString().equals("Scheduled") && timeconsumed < 90000) {
					activities = activitylist.getTop();
					activityiterator = activities.iterator();
					activity = (Activity) activityiterator.next();
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>Alert state not reversed on task AlertAssignmentsWD yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
			} catch (java.lang.InterruptedException e) {
			}
			if (!activity.getState().toString().equals("Scheduled"))
				Assert.fail("Task AlertAssignmentsWD is not reverted from Alert");
			taskactorlist = new TaskActorList(w);
			// Reading the assigned actors after the revert. The check below expects one, where
			// setUp waited for three while in alert.
			taskactorlist.setIdentifier(((Activity) task).getID());
			actors = taskactorlist.getTop();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Check that there is only one Actor found in the assignment process.
		Assert.assertEquals("Hits found", 1, actors.size());
		Assert.assertEquals("State of Activity", new Token("Scheduled").toString(), activity
				.getState().toString());
	}

	/**
	 * Null values passed as alert and due time values on dynamic set. Expected
	 * result: Alert and Due time is null.
	 * 
	 * Actual test: Test steps: 
	 * 1. Log into Optimal Flow with Basil account. 
	 * 2. Get the actor Basil. 
	 * 3. Filter tasks by name DueAlertEmptyWD on this actor task list.
	 * 4. Set due and alert time's to null for this task.
	 * 5. Reload due and alert times to check that they are null.
	 * 
	 */
	public void testEmptyDueAndAlert() throws WorkflowException {
		try {
			// Create the WorkflowConnector
			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get Actor
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Basil");
			actorlist = new ActorList(w);
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();

			// Get tasks with name "DueAlertEmptyWD"
			actortaskfilter = new ActorTaskFilter("EmptyDueAndAlert");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"DueAlertEmptyWD"));
			actortaskfilter.add(con);
			con = null;
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(ActorID);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();

			// Make empty all the possibly set values of alert and due time
			assignmentsiterator = assignments.iterator();
			task = (Task) assignmentsiterator.next();
			// Passing null clears both times. Only the due time is polled below. The alert time is
			// asserted afterwards without its own wait.
			task.setAlertTime(null);
			task.setDueTime(null);

			// Check Due Time
			System.out.println("Check during 1 minute max for null Due and Alert times.");
			assignments = actortasklist.getTop();
			assignmentsiterator = assignments.iterator();
			task = (Task) assignmentsiterator.next();
			starttime = System.currentTimeMillis();
			try {
				// The list is reread once a second for up to 90 s until the server returns no due
				// time.
				while (task.getDueTime() != null
						&& timeconsumed < 90000) {
					assignments = actortasklist.getTop();
					assignmentsiterator = assignments.iterator();
					task = (Task) assignmentsiterator.next();
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>Due Time not null for task DueAlertEmptyWD yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
			} catch (java.lang.InterruptedException e) {
			}
			if (task.getDueTime() != null)
				Assert.fail("Task DueAlertEmptyWD Due Time not null.");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Check that Alert and Due times are null
		Assert.assertEquals("NAME of the Task", "DueAlertEmptyWD", ((EntityDefinition) task).getName());
		Assert.assertNull("Empty AlertTime", task.getAlertTime());
		Assert.assertNull("Empty DueTime", task.getDueTime());
	}

	/**
	 * Setting alert times on two tasks, DynamicAlertT1WD and DynamicAlertT2WD.
	 * 
	 * Actual test: Test steps: 1. Log into Optimal Flow with Basil account. 2.
	 * Get the actor Basil. 3. Filters task by Name for DynamicAlertT1WD
	 * and gets this Task (task). 4. Filters task by Name for DynamicAlertT2WD
	 * and gets this Task (task1). 5. Sets the alert of task1 to 10 seconds
	 * from now and the alert of task to 50 seconds after that. 6. Check during
	 * 1,5 minute max for alert state. Expectations: DynamicAlertT2WD is in
	 * Alert state while DynamicAlertT1WD is still Scheduled.
	 */
	public void testDynamicAlertT1T2() throws WorkflowException {
		try {
			// Create the WorkflowConnector
			w = new WorkflowConnector(connectionCfg, user_one, password_one);

			// Get Actor
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Basil");
			actorlist = new ActorList(w);
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();

			// Get tasks with name "DynamicAlertT1WD"
			actortaskfilter = new ActorTaskFilter("DynamicAlertT1T2");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.OBJECT_EQUALS, new String(
					"DynamicAlertT1WD"));
			actortaskfilter.add(con);
			con = null;
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(ActorID);
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();

			// Check AbstractState
			assignmentsiterator = assignments.iterator();
			task = (Task) assignmentsiterator.next();
			// Only logged. T1's state is not asserted until after the alert times are set.
			System.out.println("State of task DynamicAlertT1WD = " + ((Activity) task).getState().getValue());

			// Filter the other task ( DynamicAlertT2WD)
			actortaskfilter = new ActorTaskFilter(EntityDefinition.NAME, Operator.OBJECT_EQUALS,
					new String("DynamicAlertT2WD"));
			// The same actor list is reused with a new filter, so task1 comes from Basil's
			// assignments as well.
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			assignmentsiterator = assignments.iterator();
			task1 = (Task) assignmentsiterator.next();

			// Set up new alert times
			newalertdate = new Date();
			// With now = N, DynamicAlertT2WD alerts at N+10000 and DynamicAlertT1WD at N+60000.
			// This leaves 50 s in which only T2 should be in Alert.
			long alerttime = newalertdate.getTime() + 10000; //10 seconds from now
			long alerttime1 = alerttime + 50000;
			newalertdate = new Date(alerttime);
			newalertdate1 = new Date(alerttime1);
			task.setAlertTime(newalertdate1); //DynamicAlertT1 alert later
			task1.setAlertTime(newalertdate); //DynamicAlertT2 alert earlier

			// Wait
			System.out.println("Wait for 10 seconds.");
			try {
				Thread.sleep(10000);
			} catch (java.lang.InterruptedException e) {
			}

			// Check alert state and alert time

			System.out.println("Check during 1,5 minute max for alert state.");
			activitylist = new ActivityList(w);
			activityfilter = new ActivityFilter(EntityDefinition.NAME, Operator.STRING_EQUALS,
					"DynamicAlertT" + Filter.WILDCARD + "WD");
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			// Exactly two activities must match "DynamicAlertT*WD". Their order is not fixed,
			// which is why the checks at the end go by name.
			Assert.assertEquals("Hits found", 2, activities.size());
			activityiterator = activities.iterator();
			activity = (Activity) activityiterator.next();
			activity1 = (Activity) activityiterator.next();
			starttime = System.currentTimeMillis();
			try {
				// The poll stops as soon as either activity is in Alert, normally T2 shortly after
				// the 10 s sleep, well before T1's alert time.
				while (!(activity.getState().toString().equals("Alert")) && !(activity1.getState().toString().equals("Alert")) && timeconsumed < 90000) {
					activities = activitylist.getTop();
					activityiterator = activities.iterator();
					activity = (Activity) activityiterator.next();
					activity1 = (Activity) activityiterator.next();
					System.out.println("activity:  " + ((EntityDefinition) activity).getName() + " " + activity.getState());
					System.out.println("activity1: " + ((EntityDefinition) activity1).getName() + " " + activity1.getState());
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>No alert set on any of tasks DynamicAlertT1WD/DynamicAlertT2WD yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
			} catch (java.lang.InterruptedException e) {
			}
			if (!(activity.getState().toString().equals("Alert")) && !(activity1.getState().toString().equals("Alert")))
				Assert.fail("Task DynamicAlertT2WD not set to Alert within 1,5 minute.");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		// Check the two set alerts
		System.out.println("activity:  " + ((EntityDefinition) activity).getName() + " " + activity.getState());
		System.out.println("activity1: " + ((EntityDefinition) activity1).getName() + " " + activity1.getState());
		// Whichever activity is named DynamicAlertT1WD must still be Scheduled, and the other,
		// DynamicAlertT2WD, must be in Alert.
		if (((EntityDefinition) activity).getName().equals("DynamicAlertT1WD")) {
			Assert.assertEquals("State of Activity DynamicAlertT1WD", new Token("Scheduled")
					.toString(), activity.getState().toString());
		} else {
			Assert.assertEquals("State of Activity DynamicAlertT2WD", new Token("Alert")
					.toString(), activity.getState().toString());
		}
		if (((EntityDefinition) activity1).getName().equals("DynamicAlertT1WD")) {
			Assert.assertEquals("State of Activity DynamicAlertT1WD", new Token("Scheduled")
					.toString(), activity1.getState().toString());
		} else {
			Assert.assertEquals("State of Activity DynamicAlertT2WD", new Token("Alert")
					.toString(), activity1.getState().toString());
		}
	}

	/**
	 * A separate list field is used so this lookup does not replace the actorlist that setUp keeps
	 * using for its available-task filters. A WorkflowException is printed and then fails the
	 * test.
	 */
	private String getActorID(String actorName) throws WorkflowException {
		try {
			actorlist1 = new ActorList(w);
			return actorlist1.getActorFromName(actorName).getID();
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
		}

		return null;
	}

	/**
	 * Throwable is caught so a failure while closing, including a connector that was never opened,
	 * does not hide the test's own result.
	 */
	protected void tearDown() {
		try {
			w.close();
		} catch (Throwable e) {
			System.out.println(e.getMessage());
		}
	}

}
