/*
 * Checks paging and lookup on a TaskList filtered to the T2_Peter tasks. Paging is driven by the
 * step size: getTop reads the first window of that size and getNext moves to the following one.
 * The list then reports the total count and the counts before and after the current window. Test
 * data is created before each log-on, and the connector is closed in tearDown.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * <code>TestCase</code> for TaskList; the ten T2_Peter tasks are made by the apt_setUp.
 */
public class TaskListTest extends TestCase {
	private static Category cat = Category.getInstance(TaskListTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private TaskFilter taskfilter;
	private TaskList tasklist;
	private List tasks;
	private Task task;
	/**
	 * Each test instance holds its own APT_SetUp, and setUp calls it before every test method.
	 */
	private APT_SetUp apt_SetUp = new APT_SetUp();

	public TaskListTest(String s) {
		super(s);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		TestRunner.run(TaskListTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			// If the data cannot be created, the test fails before a connector is opened.
			if (!apt_SetUp.apt_setUp()) {
				fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
		}
	}

	public void testgetNextPreviousNumber() throws WorkflowException {
		try {
			tasklist = new TaskList(w);
			taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			tasklist.setFilter(taskfilter);
			// With 10 matching tasks and a step size of 4, the list splits into windows of 4, 4
			// and 2.
			tasklist.setStepSize(4);
			tasks = tasklist.getTop();
			// After getTop reads tasks 1 to 4, getNext returns tasks 5 to 8. The counts asserted
			// below describe that second window.
			tasks = tasklist.getNext();
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// Filters are compared through toString, so the list must report back a filter equal to
		// the one it was given.
		assertEquals("getFilter", taskfilter.toString(), tasklist.getFilter().toString());
		// getNumber is the total number of matches for the filter, not the size of the window.
		assertEquals("getNumber", 10, tasklist.getNumber());
		assertEquals("Stepsize objects returned", 4, tasks.size());
		// Tasks 9 and 10 lie after the window of 5 to 8, and tasks 1 to 4 lie before it. This
		// gives a getNextNumber of 2 and a getPreviousNumber of 4.
		assertEquals("getNextNumber", 2, tasklist.getNextNumber());
		assertEquals("getPreviousNumber", 4, tasklist.getPreviousNumber());
	}

	public void testgetItemFromID() throws WorkflowException {
		try {
			tasklist = new TaskList(w);
			tasklist.setFilter(new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter"));
			tasks = tasklist.getTop();
			// The ID lookup runs on a fresh TaskList without a filter, so getItemFromID must work
			// without one.
			task = (Task) new TaskList(w).getItemFromID(((Task) tasks.get(0)).getID());
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Name", "T2_Peter", task.getName());
		assertEquals("getEntityName", "Task", task.getEntityName());
	}

	protected void tearDown() {
		try {
			w.close();
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
