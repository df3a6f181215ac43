/*
 * JUnit 3 tests for AvailableTaskList against a workbase reached through the connection.cfg system
 * property. setUp opens a WorkflowConnector for each test and tearDown closes it. One test only
 * constructs a list; the other filters the list by one actor and counts the tasks that getTop
 * returns.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class AvailableTaskListTest extends TestCase {

	private static Category cat = Category
			.getInstance(AvailableTaskListTest.class.getName());
	private static final byte[] UNIFACE_GOLD_STAR = { 16 };
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	private String connectionCfg = null; // resource file to use
	private String user_one = "testuser"; // unifacelogin
	private String password_one = "PASSWORD"; // unifacelogin
	private WorkflowConnector w;
	private AvailableTaskFilter availabletaskfilter;
	private AvailableTaskList availabletasklist;
	private ActorList actorlist;
	private Actor actor;
	private List avail;
	/**
	 * Size of avail, read inside the try so the assert only sees a completed query.
	 */
	private int navail;

	public AvailableTaskListTest(String name) {
		super(name);
		// Fails at construction, before setUp, when the JVM was started without a connection.cfg
		// property.
		Assert.assertNotNull("The System property connection.cfg could not be read",
				System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	/**
	 * Executes the test suit from the command line
	 * 
	 * @param args
	 *            Command line arguments
	 */
	public static void main(String args[]) {
		TestRunner.run(AvailableTaskListTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			// Create a Workflow_Connector to your Uniface workbase
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	public void testConstructAvailableTaskList() throws WorkflowException {
		try {
			availabletasklist = new AvailableTaskList(w);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertNotNull(availabletasklist);
	}

	public void testNumberAvailable() throws WorkflowException {
		try {
			availabletasklist = new AvailableTaskList(w);
			actorlist = new ActorList(w);
			// Looks up the actor named Tester5 to get the ID that the ACTOR_ID constraint compares
			// as a string.
			actor = actorlist.getActorFromName("Tester5");
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID,
					Operator.STRING_EQUALS, actor.getID());
			availabletasklist.setFilter(availabletaskfilter);
			avail = availabletasklist.getTop();
			navail = avail.size();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Expects exactly 8 available tasks for Tester5, and that getFilter returns a filter that
		// prints the same as the one passed to setFilter.
		Assert.assertEquals("Number of available tasks", 8, navail);
		Assert.assertEquals("Check of getFilter",
				availabletaskfilter.toString(), availabletasklist.getFilter()
						.toString());
	}

	protected void tearDown() {
		try {
			// Closes the connector opened in setUp after every test; a failure to close is only
			// printed.
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
