/*
 * Checks field values, ordering and the web component URL of task definitions from the server's
 * test data. Definitions are found by exact name through getTaskDef. Each test opens its own
 * WorkflowConnector in setUp with the connection.cfg configuration, and tearDown closes it.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefFilter;
import com.elnetec.optimal.flow.TaskDefList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TaskDefTest extends TestCase {
	private static Category cat = Category.getInstance(TaskDefTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private TaskDef taskdef;
	private TaskDef taskdef1;

	public TaskDefTest(final String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(final String[] args) {
		TestRunner.run(TaskDefTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			System.out.println(e);
		}
	}

	public void testgetBasicFields() throws WorkflowException {
		try {
			taskdef = getTaskDef("TaskDef_Aa");
			// Two definitions are fetched so the test can compare an Interactive one with a Manual
			// one and check their order.
			taskdef1 = getTaskDef("TaskDef_Ma");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("EntityName", "TaskDef", taskdef.getEntityName());
		assertEquals("Description", "Description of TaskDef_A", taskdef.getDescription());
		assertEquals("Comments", "Comments of TaskDef_Aa", taskdef.getComments());
		assertEquals("Task_Type", "Interactive", taskdef.getTaskType().toString());
		// Only the release ID's length of 23 characters is checked, so the assertion holds
		// whichever release the definition belongs to.
		assertEquals("Release_ID", 23, taskdef.getReleaseID().length());
		assertEquals("Task_Type", "Manual", taskdef1.getTaskType().toString());
		// compareTo must place TaskDef_Aa before TaskDef_Ma. Only the sign of the result is
		// checked.
		assertTrue("compareTo", taskdef.compareTo(taskdef1) < 0);
	}

	public void testgetURL() throws WorkflowException {
		try {
			taskdef = getTaskDef("TaskDef_Web_URL");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// getURL must return the same value as the "url" entry of the web component map.
		assertEquals("URL of the web component", taskdef.getWebComponent().get("url"), taskdef.getURL());
		// That URL must also be an absolute http address.
		assertTrue("URL starts with http://", taskdef.getURL().startsWith("http://"));
	}

	private TaskDef getTaskDef(String name) throws WorkflowException {
		TaskDefList taskdeflist = new TaskDefList(w);
		// Exact-name match on the first row of the top page, so a duplicate name would pick
		// whichever definition the server lists first.
		taskdeflist.setFilter(new TaskDefFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, name));
		return (TaskDef) taskdeflist.getTop().get(0);
	}

	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
