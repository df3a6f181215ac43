/*
 * JUnit 3 tests for ActorTaskList, run against a live workflow server. setUp connects as Alice and
 * counts her we87_p1_t2 assignments. When there are fewer than 26, it completes the first
 * available we87_p1_t1 task 26 times in a row, then polls once a second for up to two minutes.
 * tearDown closes the connector that setUp opened, so each test gets its own connection. One test
 * only constructs a list, and the other counts all of Alice's assignments.
 */
package com.elnetec.optimal.flow.junittests;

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

/**
 * This is a JUnit test Class for creating ActorTaskList object.
 */
public class ActorTaskListTest extends TestCase {

	private static final byte[] UNIFACE_GOLD_STAR = { 0x10 };
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	private static Category cat = Category.getInstance(ActorTaskListTest.class
			.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private ActorFilter actorfilter;
	private ActorTaskList actortasklist;
	private ActorTaskFilter actortaskfilter;
	private ActorList actorlist;
	private ActorList actorlist1;
	private Actor actor;
	private List assignments;
	private List availabletasks;
	private List tasks;
	private String ActorID;
	private Iterator actoriterator;
	private List actors;
	private Task task;
	private Task task1;
	private AvailableTask availabletask;
	private TaskList tasklist;
	private TaskFilter taskfilter;
	private AvailableTaskList availabletasklist;
	private AvailableTaskFilter availabletaskfilter;
	private Iterator availiterator;
	private Iterator taskiterator;
	private int nassignments;
	private int avail;
	private long starttime;
	private long timeconsumed;

	public ActorTaskListTest(String name) {
		super(name);
		// Checked per test instance; the property names the connection file passed to
		// WorkflowConnector.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");

	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(ActorTaskListTest.class);

	}

	/**
	 * Called before each test method; makes sure that 26 we87_p1_t2 tasks
	 * are scheduled for the actor.
	 * 
	 * @throws WorkflowException
	 */
	@Override
	protected void setUp() throws WorkflowException {
		try {

			w = new WorkflowConnector(connectionCfg, "Alice", "bpa");
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Alice"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			System.out.println(">>>>>Check scheduled tasks num = " + nassignments);

			// At least 26 matches skip preparation; any shortfall still triggers all 26
			// completions.
			if (nassignments >= 26) {
				return;
			}

			System.out.println(">>>>>Start completing of tasks");

			// Fetch the available tasks
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			availabletaskfilter = new AvailableTaskFilter();
			// Both constraints apply together: tasks available to Alice and also named we87_p1_t1.
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist
					.getActorFromName("Alice").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t1");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();

			// To retrieve the number of tasks we87_p1_t1_scheduled by the
			// microFlow
			avail = availabletasks.size();
			// Nothing available means the 26 assignments cannot be produced; Assert.fail throws,
			// so the return is not reached.
			if (avail == 0) {
				Assert.fail(
						">>>>>No available tasks present, is the Business Process Server running?, error during setUp");
				return;
			}
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			System.out.println(">>>>>Avail = " + avail);

			// Complete all TByMicroFlow_i tasks
			tasklist = new TaskList(w);
			System.out.println(">>>>>Name of task to complete = " + ((EntityDefinition) availabletask).getName());
			String availableTaskID = availabletask.getTaskID();
			// Completes the same task ID 26 times with no pause between passes, relying on the
			// server resolving that ID to a task again on each fetch.
			for (int i = 0; i < 26; i++) {

				// Get the task
				task = (Task) tasklist.getItemFromID(availableTaskID);

				// Complete the task
				task.complete();
			}

			// Check tasks otherwise done a bit more elegant? TODO
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Alice"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();

			// sleep 2 minutes or wait for 26 or timeconsumed is reached
			starttime = System.currentTimeMillis();
			// Elapsed time is taken before each one-second sleep, so at 119,900 ms the loop
			// sleeps, refetches once more and exits at about 120,900 ms.
			while ((nassignments < 26) && (timeconsumed < 120000)) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis() - starttime;
				System.out.println(">>>>>No 26 scheduled tasks yet, timeconsumed = " + timeconsumed);
				Thread.sleep(1000);
			}

			// Make sure that we87_p1_t2-tasks are scheduled
			if (nassignments < 26) {
				Assert.fail(">>>>> Task we87_p1_t1 can't be set to completed 26 times, error during setUp <<<<<");
			}

		} catch (InterruptedException e) {
			// Both exception types are only printed, so setUp returns normally;
			// AssertionFailedError from Assert.fail still propagates.
			e.printStackTrace(System.out);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			System.out.println(e);
		}
	}

	/**
	 * Construct ActorTaskList
	 */
	public void testConstructActorTaskList() throws WorkflowException {
		try {
			// Uses the connector opened by setUp and checks only that construction succeeds.
			actortasklist = new ActorTaskList(w);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertNotNull(actortasklist);
	}

	public void testNumberOfAssignments() throws WorkflowException {
		try {
			actortasklist = new ActorTaskList(w);
			actorlist = new ActorList(w);
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Alice");
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();
			// No filter is set, so getTop returns all of Alice's assignments; exactly 26 holds
			// only when nothing besides the prepared tasks is assigned to her.
			actortasklist.setIdentifier(ActorID);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}

		Assert.assertEquals("Number of assignments", 26, nassignments);
	}

	/**
	 * get actorID
	 */
	private String getActorID(final String actorName) throws WorkflowException {
		// Resolves the name to an ID with a fresh ActorList on w; Assert.fail throws on a lookup
		// error, so callers do not get null from that path.
		try {
			actorlist1 = new ActorList(w);
			return actorlist1.getActorFromName(actorName).getID();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
		}
		return null;
	}

	/**
	 * Releases the connection after each test method.
	 */
	@Override
	protected void tearDown() {
		// Closes the connector setUp opened; a close failure is only printed, so it does not
		// replace the test's own result.
		try {
			// release workflow connection for next test
			w.close();
			// TODO clear history
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

}
