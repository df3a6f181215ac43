/*
 * Exercises cancelling a scheduled Piet4_TaskTwo task as the test actor. setUp makes sure at least
 * one such task is in the Scheduled state. If there is none, it completes the actor's available
 * Piet4_TaskOne and polls until the engine schedules the follow-on task. testCancel cancels one
 * task, then checks its new state and that the scheduled count dropped by one. testCancelTwice
 * checks that a second cancel on the same Task object throws, with the return value in the
 * message. Both setUp and the tests find their tasks through getScheduledTasks.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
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
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TaskActCancelTest extends TestCase {

	private static Category cat = Category.getInstance(TaskActCancelTest.class.getName());

	private String connectionCfg = null;
	private WorkflowConnector connector;
	private int nassignments;
	private Task task;
	private Task task1;

	public TaskActCancelTest(String title) {
		super(title);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String args[]) {
		TestRunner.run(TaskActCancelTest.class);
	}

	/**
	 * Without a scheduled Piet4_TaskTwo, completes Piet4_TaskOne and waits for the engine.
	 */
	protected void setUp() throws WorkflowException {
		try {
			connector = new WorkflowConnector(connectionCfg, "Piet4", "Piet4");
			// An existing scheduled task is reused, so TaskOne is completed only when every
			// earlier scheduled TaskTwo has been consumed by a cancel.
			if (getScheduledTasks().size() > 0) {
				return;
			}
			AvailableTaskList availabletasklist = new AvailableTaskList(connector);
			// The actor is matched by the ID looked up from the actor's name, and a second
			// condition on NAME narrows the filter to Piet4_TaskOne.
			AvailableTaskFilter availabletaskfilter = new AvailableTaskFilter(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS,
					new ActorList(connector).getActorFromName("Piet4").getID());
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet4_TaskOne");
			availabletasklist.setFilter(availabletaskfilter);
			// The available-task row only carries the task ID, so the Task entity is fetched by
			// that ID before complete() can be called on it.
			String taskID = ((AvailableTask) availabletasklist.getTop().get(0)).getTaskID();
			((Task) new TaskList(connector).getItemFromID(taskID)).complete();
			// With a 1000 ms sleep and a 10000 ms limit, the loop checks about ten times. It then
			// stops without an error, and the tests find no scheduled task.
			long starttime = System.currentTimeMillis();
			while (getScheduledTasks().size() < 1 && System.currentTimeMillis() - starttime < 10000) {
				System.out.println(">>>>>No scheduled task Piet4_TaskTwo yet");
				Thread.sleep(1000);
			}
		} catch (java.lang.InterruptedException e) {
			e.printStackTrace(System.out);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	public void testCancel() throws WorkflowException {
		try {
			List assignments = getScheduledTasks();
			// The count is taken before the cancel, so the last assertion can expect exactly one
			// fewer scheduled task.
			nassignments = assignments.size();
			task = (Task) assignments.get(0);
			task.cancel();
			// Re-reading the task by ID gives the state as the server reports it after the cancel.
			task1 = (Task) new TaskList(connector).getItemFromID(task.getID());
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
		}
		// A non-negative return value marks a successful call. testCancelTwice checks the negative
		// case.
		assertTrue("ReturnValue", task.getReturnValue() >= 0);
		assertEquals("Name", "Piet4_TaskTwo", task1.getName());
		// The test asserts only that the task has left Scheduled, not which state the cancel leads
		// to.
		assertFalse("State no longer Scheduled", "Scheduled".equals(task1.getState().toString()));
		assertEquals("Scheduled tasks of Piet4 after cancel", nassignments - 1, getScheduledTasks().size());
	}

	public void testCancelTwice() throws WorkflowException {
		try {
			task = (Task) getScheduledTasks().get(0);
			task.cancel();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected on the first cancel");
		}
		try {
			// This second cancel on the same object is expected to throw, so reaching the fail
			// call means the server accepted it.
			task.cancel();
			fail("A WorkflowException was expected when cancel() is done twice");
		} catch (WorkflowException e) {
			assertTrue("ReturnValue", task.getReturnValue() < 0);
			// The message must read "cancel: " followed by the negative return value stored on the
			// task, so the two must agree.
			assertEquals("cancel: " + task.getReturnValue(), e.getMessage());
		}
	}

	private List getScheduledTasks() throws WorkflowException {
		ActorTaskList actortasklist = new ActorTaskList(connector);
		// setIdentifier chooses whose task list is read, using the actor ID looked up by name.
		actortasklist.setIdentifier(new ActorList(connector).getActorFromName("Piet4").getID());
		ActorTaskFilter actortaskfilter = new ActorTaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet4_TaskTwo");
		// Only tasks in the Scheduled state are counted. TOKEN_EQUALS compares against a Token,
		// not a plain string.
		actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
		actortasklist.setFilter(actortaskfilter);
		// Only the top page is returned, so every count in this class is a count of that page.
		return actortasklist.getTop();
	}

	protected void tearDown() {
		try {
			connector.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
