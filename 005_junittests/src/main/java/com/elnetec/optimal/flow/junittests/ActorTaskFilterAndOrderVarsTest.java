/*
 * JUnit 3 tests that connect as actor Piet7 to the server named by the connection.cfg system
 * property. They read the three VarTask tasks through an actor task list and a general task list.
 * The tests check that VAR1 to VAR3 come back with values and labels, that actor filters and
 * orders reject those fields at construction, and that task filters and orders accept them.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.ActorTaskOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.TaskOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

/**
 * The task variables of the tasks VarTask_A/B/C of actor Piet7. The ActorTaskFilter and
 * ActorTaskOrder do not hold VAR1-3, the TaskFilter and TaskOrder do.
 */
public class ActorTaskFilterAndOrderVarsTest extends TestCase {
	private static Category cat = Category.getInstance(ActorTaskFilterAndOrderVarsTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "Piet7";
	private String password_one = "Piet7";
	private WorkflowConnector w;
	private List tasks;
	private Task task;

	public ActorTaskFilterAndOrderVarsTest(String name) {
		super(name);
		// Construction fails at once if the property is missing, before any connection attempt is
		// made.
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(ActorTaskFilterAndOrderVarsTest.class);
	}

	/**
	 * A failed connection is only printed here. The field w then stays null, and the test that
	 * follows fails when it first uses it.
	 */
	protected void setUp() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	public void testVarsOfActorTasks() throws WorkflowException {
		try {
			ActorTaskList actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(new ActorList(w).getActorFromName("Piet7").getID());
			// The wildcard makes this match every task name that begins with VarTask_.
			actortasklist.setFilter(new ActorTaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "VarTask_" + Filter.WILDCARD));
			// With false the order is descending, so among A, B and C the task VarTask_C comes
			// first, as the assertion below expects.
			actortasklist.setOrder(new ActorTaskOrder(EntityDefinition.NAME, false));
			tasks = actortasklist.getTop();
			// This is taken before the size is checked, so an empty result throws
			// IndexOutOfBoundsException here, which the catch below does not handle.
			task = (Task) tasks.get(0);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of tasks", 3, tasks.size());
		assertEquals("Name", "VarTask_C", task.getName());
		assertEquals("Var1", "CCC", task.getVar1());
		assertEquals("Var2", "200", task.getVar2());
		assertEquals("Var3", "1", task.getVar3());
		assertEquals("Var1Label", "p7_str", task.getVar1Label());
		assertEquals("Var2Label", "p7_num", task.getVar2Label());
		assertEquals("Var3Label", "p7_bool", task.getVar3Label());
	}

	public void testActorTaskFilterAndOrderOnVar() throws WorkflowException {
		try {
			// The invalid field is rejected by the constructor itself, before any server call is
			// made.
			new ActorTaskOrder(Task.VAR2, false);
			fail("An exception was expected, VAR2 is not in the ActorTaskOrder");
		} catch (WorkflowException e) {
			assertEquals("Invalid field: com.elnetec.optimal.flow.Task.var2", e.getMessage());
		}
		// Success is signalled by the return inside the catch; if no exception is thrown, control
		// falls through to fail.
		try {
			new ActorTaskFilter(Task.VAR1, Operator.STRING_EQUALS, "AAA");
		} catch (WorkflowException e) {
			assertEquals("Invalid field: com.elnetec.optimal.flow.Task.var1", e.getMessage());
			return;
		}
		fail("An exception was expected, VAR1 is not in the ActorTaskFilter");
	}

	public void testTaskFilterAndOrderOnVars() throws WorkflowException {
		try {
			TaskList tasklist = new TaskList(w);
			TaskFilter taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "VarTask_" + Filter.WILDCARD);
			// Adding the VAR3 condition narrows the name match, leaving 2 of the 3 VarTask tasks.
			taskfilter.add(Task.VAR3, Operator.STRING_EQUALS, "1");
			tasklist.setFilter(taskfilter);
			// Descending by VAR2 puts VarTask_A, whose value is 300, first.
			tasklist.setOrder(new TaskOrder(Task.VAR2, false));
			tasks = tasklist.getTop();
			task = (Task) tasks.get(0);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of tasks with var3 1", 2, tasks.size());
		assertEquals("Highest var2 first", "VarTask_A", task.getName());
		assertEquals("Var1", "AAA", task.getVar1());
		assertEquals("Var2", "300", task.getVar2());
	}

	/**
	 * Close failures are only printed, so they do not hide the result of the test.
	 */
	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
