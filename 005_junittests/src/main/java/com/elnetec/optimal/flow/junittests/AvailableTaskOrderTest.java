/*
 * Checks how AvailableTaskOrder renders its sort keys, and that an order set on an
 * AvailableTaskList changes what getTop returns. Each test builds an order from AvailableTask or
 * EntityDefinition attribute constants and may chain add calls. It then compares toString against
 * a literal that lists each key as class.field:direction, with the keys separated by a comma and a
 * newline. JUnit runs setUp before each test to open a WorkflowConnector from the connection.cfg
 * system property and a fixed user, and runs tearDown after it to close that connector. Only the
 * retrieval test uses the connector; the other tests work on the order object alone.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.AvailableTaskOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TestFixture for JUnit test of com.elnetec.optimal.flow.AvailableTaskOrder
 */

public class AvailableTaskOrderTest extends TestCase {
	private static Category cat = Category.getInstance( AvailableTaskOrderTest.class.getName() );

	/**
	 * Set in the constructor from the connection.cfg system property; setUp passes it to
	 * WorkflowConnector.
	 */
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";

	/**
	 * setUp opens a new connector for every test method and tearDown closes it, so no connection
	 * state carries over between tests.
	 */
	private WorkflowConnector w;
	private AvailableTaskFilter availabletaskfilter;
	private AvailableTaskOrder availabletaskorder;
	private AvailableTaskList availabletasklist;
	private List availabletasks;
	private Iterator availiterator;
	private Actor actor;
	private ActorList actorlist;

	/**
	 * Constructs a test case with the given name.
	 */
	public AvailableTaskOrderTest(String name) {
		super(name);
		// If this assertion fails, constructing the test case fails, so a missing property shows
		// up before any connection is attempted.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg") );
		this.connectionCfg = System.getProperty("connection.cfg");
	}

	/**
	 * Starts AvailableTaskOrderTest as a standalone test case.
	 */
	public static void main(String[] args) {
		TestRunner.run(AvailableTaskOrderTest.class);
	}

	/**
	 * Creates a workflowconnector to obtain a connection for the unit tests.
	 */

	protected void setUp() throws WorkflowException {
		try {
			// A WorkflowException here is only printed and not rethrown, so setUp returns
			// normally.
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			System.out.println(e);
		}
	}

	/**
	 * testConstructAvailableTaskOrder with 1 attribute
	 */

	public void testConstructAvailableTaskOrder1() throws WorkflowException {
		try {
			// With only an attribute, the order defaults to ascending: the expected string is the
			// same as the one built with an explicit true in testConstructAvailableOrder2.
			availabletaskorder = new AvailableTaskOrder(EntityDefinition.NAME);
		} catch (WorkflowException e) {
			System.out.println(e);
			// Any WorkflowException inside the try becomes a test failure rather than an error,
			// and the return skips the toString assertion.
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}",
				availabletaskorder.toString() );
	}
	/**
	 * testConstructAvailableorder with 2 attribute and ascending
	 */

	public void testConstructAvailableOrder2() throws WorkflowException {
		try {
			availabletaskorder = new AvailableTaskOrder(EntityDefinition.NAME, true);
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}",
				availabletaskorder.toString() );
	}

	/**
	 * testadd availabletask order
	 */

	public void testadd() throws WorkflowException {
		try {
			availabletaskorder = new AvailableTaskOrder(EntityDefinition.NAME, true);
			// add appends a key after the existing one, so the expected string lists name first
			// and task identifier second.
			availabletaskorder.add(AvailableTask.TASK_ID, false); 
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}
		Assert
		.assertEquals(
		"\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending,\n  com.elnetec.optimal.flow.AvailableTask.taskidentifier:descending\n}",
						availabletaskorder.toString() );
	}
	
	/**
	 * test to retrieve sorted tasks from a list
	 */

	public void testNAME_retrieve_sorted() throws WorkflowException {
		try {
			// false selects descending; toString would render this key as name:descending.
			availabletaskorder = new AvailableTaskOrder(EntityDefinition.NAME, false); // name descending
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			actor = actorlist.getActorFromName("Piet5");
			availabletaskfilter = new AvailableTaskFilter();
			// Restricts the list to tasks whose actor identifier equals this actor's ID; the actor
			// is cast to EntityDefinition to reach getID.
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
			availabletasklist.setFilter(availabletaskfilter);
			// Both the filter and the order are set before getTop, which returns the fetched tasks
			// as a List.
			availabletasklist.setOrder(availabletaskorder);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}

		// Only the first element is checked. With names sorted descending, it must be the
		// highest-sorting name among this actor's tasks in the test data. If the list is empty,
		// next() throws NoSuchElementException here, outside the try.
		Assert.assertEquals("Check on sorted name (descending)","Piet5_TaskOne", ((AvailableTask)availiterator.next()).getName());
		
	}

	
	/**
	 * testACTOR_ID availabletask order
	 */

	public void testACTOR_ID() throws WorkflowException {
		try {
			availabletaskorder = new AvailableTaskOrder(AvailableTask.ACTOR_ID, false); 
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}
		Assert
		.assertEquals(
		"\nOrder {\n  com.elnetec.optimal.flow.AvailableTask.actoridentifier:descending\n}"
						, availabletaskorder.toString() );
	}

	/**
	 * testCREATION_TIME availabletask order
	 */

	public void testCREATION_TIME() throws WorkflowException {
		try {
			availabletaskorder = new AvailableTaskOrder(AvailableTask.CREATION_TIME, true); 
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}
		Assert
		.assertEquals(
		"\nOrder {\n  com.elnetec.optimal.flow.AvailableTask.creationtime:ascending\n}"
						, availabletaskorder.toString() );
	}

	/**
	 * testRELEASE_Fields availabletask order
	 */

	public void testRELEASE_Fields() throws WorkflowException {
		try {
			// The four keys keep the order in which they were added. The expected string shows the
			// release name, state and version constants rendered as toppackname, toppackstate and
			// toppackversion.
			availabletaskorder = new AvailableTaskOrder(AvailableTask.RELEASE_ID, true);
			availabletaskorder.add(AvailableTask.RELEASE_NAME, true); 
			availabletaskorder.add(AvailableTask.RELEASE_STATE, true); 
			availabletaskorder.add(AvailableTask.RELEASE_VERSION, true); 
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}
		Assert
		.assertEquals(
		"\nOrder {\n  com.elnetec.optimal.flow.AvailableTask.releaseidentifier:ascending,\n  com.elnetec.optimal.flow.AvailableTask.toppackname:ascending,\n  com.elnetec.optimal.flow.AvailableTask.toppackstate:ascending,\n  com.elnetec.optimal.flow.AvailableTask.toppackversion:ascending\n}"
						, availabletaskorder.toString() );
	}
	/**
	 * testTASK_Fields availabletask order
	 */

	public void testTASK_Fields() throws WorkflowException {
		try {
			// Direction is set per key: the first key is descending and the added one ascending.
			availabletaskorder = new AvailableTaskOrder(AvailableTask.TASK_ID, false);
			availabletaskorder.add(AvailableTask.TASKDEF_ID, true); 
		} catch (WorkflowException e) {
			System.out.println(e);
			Assert.fail("No exception expected");
			return;
		}
		Assert
		.assertEquals(
		"\nOrder {\n  com.elnetec.optimal.flow.AvailableTask.taskidentifier:descending,\n  com.elnetec.optimal.flow.AvailableTask.taskdefinitionidentifier:ascending\n}"
						, availabletaskorder.toString() );
	}

	/**
	 * Disconnects the workflowconnector after executing the unit tests.
	 */

	protected void tearDown() {
		try {
			// Runs after every test, including failed ones, so the connector opened in setUp is
			// released each time.
			w.close();
		} catch (com.elnetec.optimal.flow.WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
