/*
 * JUnit 3 tests for AvailableTaskFilter. Some tests build filters in memory and compare their
 * toString output. Others attach a filter to an AvailableTaskList and check what getTop returns
 * from a workbase. setUp opens a WorkflowConnector before each test and tearDown closes it, with
 * the connection configured through the connection.cfg system property. Each test turns a
 * WorkflowException into a failure and returns before its asserts, so asserts only run on fully
 * built objects.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class AvailableTaskFilterTest extends TestCase {

	private static Category cat = Category
			.getInstance(AvailableTaskFilterTest.class.getName());
	/**
	 * Single byte made into a one-character string by goldstarstr using the platform default
	 * charset; it is only appended to a name value in testFilterOnRELEASE_VERSIONandNAME.
	 */
	private static final byte[] UNIFACE_GOLD_STAR = { 16 };
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	private String connectionCfg = null; // resource file to use
	private String user_one = "testuser"; // unifacelogin
	private String password_one = "PASSWORD"; // unifacelogin
	/**
	 * Connector used by the list queries; opened in setUp and closed in tearDown around every
	 * test.
	 */
	private WorkflowConnector w;
	/**
	 * Two filter slots, so a test can build one filter from the other and compare their printed
	 * form.
	 */
	private AvailableTaskFilter availabletaskfilter;
	private AvailableTaskFilter availabletaskfilter1;
	private AvailableTaskList availabletasklist;
	private ActorList actorlist;
	private Actor actor;
	private List availtasks;
	private Constraint constraint;

	private Iterator availtasksiterator;

	public AvailableTaskFilterTest(String name) {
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
		TestRunner.run(AvailableTaskFilterTest.class);
	}

	protected void setUp() throws WorkflowException {
		// A failed connect is printed and not rethrown, so setUp itself never reports it and the
		// test method still runs.
		try {
			// Create a Workflow_Connector to your Uniface workbase
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	public void testConstructAvailableTaskFilter() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter1 = new AvailableTaskFilter("AvailableForTester");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Only checks that the unnamed and named constructors both return objects without
		// throwing.
		Assert.assertNotNull(availabletaskfilter);
		Assert.assertNotNull(availabletaskfilter1);
	}

	public void testsetNameAndgetName() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.setName("AvailableTester5");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// getName must return exactly the string given to setName.
		Assert.assertEquals("AvailableTester5", availabletaskfilter.getName());
	}

	public void testConstructSingleConstraint() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter(
					EntityDefinition.NAME, Operator.STRING_EQUALS,
					"P1_Int_Two");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Expected form for an unnamed filter: a leading newline, "Filter {", one indented line
		// per constraint as qualified field name = quoted value, then "}".
		Assert
				.assertEquals(
						"\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'P1_Int_Two'\n}",
						availabletaskfilter.toString());
	}

	public void testConstructUnNamedWithFilter() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P1_Int_Two");
			availabletaskfilter1 = new AvailableTaskFilter(
					availabletaskfilter);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The filter-copy constructor must reproduce the source's constraints, so both filters
		// print the same text.
		Assert.assertEquals(availabletaskfilter.toString(), availabletaskfilter1.toString());
	}

	public void testConstructNamedWithFilter() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter("P1");
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P2_Int_Two");
			availabletaskfilter1 = new AvailableTaskFilter("P2",
					availabletaskfilter);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The copy keeps the source's constraint but takes the new name, so 'P2' appears after
		// Filter, not 'P1'.
		Assert
				.assertEquals(
						"\nFilter 'P2' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'P2_Int_Two'\n}",
						availabletaskfilter1.toString());
	}

	public void testConstructUnNamedWithUnifaceList()
			throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P1_Int_Two");
			// Round trip through toUnifaceList: a filter rebuilt from that list must print the
			// same as its source.
			availabletaskfilter1 = new AvailableTaskFilter(
					availabletaskfilter.toUnifaceList());
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals(availabletaskfilter.toString(),
				availabletaskfilter1.toString());
	}

	public void testConstructNamedWithUnifaceList()
			throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter("P1");
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P2_Int_Two");
			// When rebuilt from a Uniface list, the name comes from the constructor argument
			// ('P2'), while the constraint comes from the list.
			availabletaskfilter1 = new AvailableTaskFilter("P2",
					availabletaskfilter.toUnifaceList());
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert
				.assertEquals(
						"\nFilter 'P2' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'P2_Int_Two'\n}",
						availabletaskfilter1.toString());
	}

	public void testFilterOnAllFieldsUsingAllAdds() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			// add with Constraint
			constraint = new Constraint(AvailableTask.ACTOR_ID,
					Operator.STRING_DIFFERS, "999");
			// add accepts both a Constraint object and a field, operator and value triple;
			// RELEASE_ID is added twice below.
			availabletaskfilter.add(constraint);
			// add with scalars
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P" + Filter.WILDCARD);
			availabletaskfilter.add(AvailableTask.RELEASE_ID,
					Operator.STRING_DIFFERS, "999");
			availabletaskfilter.add(AvailableTask.TASKDEF_ID,
					Operator.STRING_DIFFERS, "999");
			availabletaskfilter.add(AvailableTask.TASK_ID,
					Operator.STRING_DIFFERS, "999");
			availabletaskfilter.add(AvailableTask.RELEASE_ID,
					Operator.STRING_DIFFERS, "999");
			availabletaskfilter.add(AvailableTask.RELEASE_NAME,
					Operator.STRING_DIFFERS, "999");
			availabletaskfilter.add(AvailableTask.RELEASE_STATE,
					Operator.STRING_DIFFERS, "999");
			// Set the filter on the list, since
			// no list was provided when instantiating availabletaskfilter
			availabletasklist = new AvailableTaskList(w);
			availabletasklist.setFilter(availabletaskfilter);
			// getTop runs the query with the filter set on the list; if the result is empty,
			// next() below throws NoSuchElementException outside the try.
			availtasks = availabletasklist.getTop();
			availtasksiterator = availtasks.iterator();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Expects the first returned task to be P1_Int_One, which depends on the contents of the
		// workbase.
		Assert.assertEquals("P1_Int_One", ((AvailableTask) availtasksiterator
				.next()).getName());
	}

	public void testFilterAddUnifaceList() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter("P1");
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P1_Int_Two");
			availabletaskfilter1 = new AvailableTaskFilter("P2");
			availabletaskfilter1.add(AvailableTask.TASK_ID,
					Operator.STRING_DIFFERS, "999");
			// add with UnifaceList argument
			availabletaskfilter1.add(availabletaskfilter.toUnifaceList());
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The expected text holds only the name constraint from the added list, so this test
		// requires that add(UnifaceList) leaves the earlier TASK_ID constraint out of the result.
		Assert
				.assertEquals(
						"\nFilter 'P2' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'P1_Int_Two'\n}",
						availabletaskfilter1.toString());
	}

	public void testFilterOnRELEASE_VERSIONandNAME() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			// Combines an empty-string RELEASE_VERSION value with a name of "P1" followed by the
			// goldstarstr character.
			availabletaskfilter.add(AvailableTask.RELEASE_VERSION,
					Operator.STRING_EQUALS, "");
			availabletaskfilter.add(EntityDefinition.NAME,
					Operator.STRING_EQUALS, "P1" + goldstarstr);
			availabletasklist = new AvailableTaskList(w);
			availabletasklist.setFilter(availabletaskfilter);
			availtasks = availabletasklist.getTop();
			availtasksiterator = availtasks.iterator();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The size check runs first so that next() below only runs on a non-empty list.
		Assert.assertTrue(
				"AvailableTask's retrieved should be larger than zero",
				availtasks.size() > 0);
		Assert.assertEquals("P1_Int_One", ((AvailableTask) availtasksiterator
				.next()).getName());
	}

	public void testFilterOnEmptyRELEASE_VERSION() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			// Filter.IS_EMPTY is passed as the value with STRING_EQUALS; the test expects at least
			// one task back.
			availabletaskfilter.add(AvailableTask.RELEASE_VERSION,
					Operator.STRING_EQUALS, Filter.IS_EMPTY);
			availabletasklist = new AvailableTaskList(w);
			availabletasklist.setFilter(availabletaskfilter);
			availtasks = availabletasklist.getTop();
			availtasksiterator = availtasks.iterator();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertTrue(
				"AvailableTask's retrieved should be larger than zero",
				availtasks.size() > 0);
	}

	public void testFilterOnNonEmptyRELEASE_VERSION() throws WorkflowException {
		try {
			availabletaskfilter = new AvailableTaskFilter();
			// Filter.IS_NOT_EMPTY is the counterpart of the IS_EMPTY test above.
			availabletaskfilter.add(AvailableTask.RELEASE_VERSION,
					Operator.STRING_EQUALS, Filter.IS_NOT_EMPTY);
			availabletasklist = new AvailableTaskList(w);
			availabletasklist.setFilter(availabletaskfilter);
			availtasks = availabletasklist.getTop();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Passes only if the query returns no task at all.
		Assert.assertTrue(
				"AvailableTask's retrieved should be larger than zero",
				availtasks.size() == 0);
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
