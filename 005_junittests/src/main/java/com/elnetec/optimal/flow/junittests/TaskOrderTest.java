/*
 * Checks TaskOrder in three ways. It checks how fields and directions render as text, and that
 * Activity.EXTENDED_STATE is rejected as an ordering field. It also checks that ordering the
 * T2_Peter tasks on STATE puts the expected state first in each direction. setUp and tearDown do
 * nothing. Only the sorting test creates data with APT_SetUp and opens and closes its own
 * connector, so the rendering test needs no server.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.TaskOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.TestCase;

/**
 * Tests for the TaskOrder class; the ten T2_Peter tasks
 * (Aborted, Executing, Processed and Scheduled ones) are made by the apt_setUp.
 */
public class TaskOrderTest extends TestCase {
	private static Category cat = Category.getInstance(TaskOrderTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private TaskOrder taskorder;
	private TaskList tasklist;
	private Task task;
	private Task task1;
	private APT_SetUp apt_SetUp = new APT_SetUp();

	public TaskOrderTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(TaskOrderTest.class);
	}

	protected void setUp() {
	}

	public void testVARsAndInvalidEXTENDED_STATE() throws WorkflowException {
		try {
			// The one-argument constructor orders ascending, and add with false orders descending,
			// as the expected text shows.
			taskorder = new TaskOrder(Task.VAR1);
			taskorder.add(Task.VAR2, false);
			// The expected text must match exactly, including the leading newline, the braces and
			// the two-space indentation.
			assertEquals("\nOrder {\n  com.elnetec.optimal.flow.Task.var1:ascending,\n" +
				"  com.elnetec.optimal.flow.Task.var2:descending\n}", taskorder.toString());
			// This add must throw. Reaching the fail call after the try means the ordering was
			// accepted.
			taskorder.add(Activity.EXTENDED_STATE, false);
		} catch (WorkflowException e) {
			// The message names the field in the same class-plus-lower-case-name form that
			// toString uses.
			assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Activity.extendedstate", e.getMessage());
			return;
		}
		fail("An exception was expected, ordering should not be possible on EXTENDED_STATE");
	}

	public void testSTATE_retrieve_sorted() throws WorkflowException {
		try {
			if (!apt_SetUp.apt_setUp()) {
				fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			tasklist = new TaskList(w);
			tasklist.setFilter(new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter"));
			// false orders descending, so the first row of the top page holds the state that sorts
			// last.
			tasklist.setOrder(new TaskOrder(Activity.STATE, false));
			task = (Task) tasklist.getTop().get(0);
			// Setting a new order on the same list replaces the old one, and getTop reads the
			// first window again.
			tasklist.setOrder(new TaskOrder(Activity.STATE, true));
			task1 = (Task) tasklist.getTop().get(0);
			// The connector is closed inside the try because this class's tearDown does not close
			// it.
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// Scheduled must come first when descending, and Aborted must come first when ascending.
		assertEquals("Check sort on state (descending)", "Scheduled", task.getState().toString());
		assertEquals("Check sort on state (ascending)", "Aborted", task1.getState().toString());
	}

	protected void tearDown() {
	}
}
