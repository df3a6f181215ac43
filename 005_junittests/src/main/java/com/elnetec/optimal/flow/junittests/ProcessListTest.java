/*
 * JUnit 3 tests for ProcessList against a live workflow server. setUp prepares test data and opens
 * a WorkflowConnector before each test method, and tearDown closes it afterwards, so every test
 * works on its own connection in w. The tests cover construction, a filter that must come back
 * unchanged from the list, the hit count for a name constraint, and the order that getAll produces
 * under a reversed name comparator. The expected counts and names depend on the data prepared by
 * APT_SetUp.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.ReversibleComparator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * <code>TestCase</code> for {@link com.elnetec.optimal.flow.ProcessList ProcessList}
 */
public class ProcessListTest extends TestCase {
	private static Category cat = Category.getInstance(ProcessListTest.class.getName());
	private static final byte[] UNIFACE_GOLD_STAR = {0x10};
	/**
	 * The one-byte array is turned into a string with the platform default charset; testgetNumber
	 * puts that string in front of the name value it filters on.
	 */
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	
	// Connection
	private String connectionCfg = null;	// the connection cfg file

	// Resources
	private String user_one = "George";
	private String password_one = "bpa";

	/// The UUT
	private WorkflowConnector w;
	private ProcessFilter processfilter;
  	private ProcessList processlist;
  	private List processes;
  	private SortedSet sprocesses;
  	private Iterator processiterator;
  	private com.elnetec.optimal.flow.Process process;  
  	private com.elnetec.optimal.flow.Process process1;  
	private APT_SetUp apt_SetUp = new APT_SetUp();

	private ReversibleComparator rcomp;
	private ReversibleComparator comp;
	private ReversibleComparator [] comparray = new ReversibleComparator[2];
   
 	public ProcessListTest(String s) {
		super(s);
		// Without the connection.cfg system property, constructing any test instance fails,
		// because setUp passes this path to the connector.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
 	}

	/**
	 * Simply runs the test.
	 */
	public static void main(String[] args) {
		TestRunner.run(ProcessListTest.class);
	}


	/**
	 * Prepares the test data and connects to the workflow server.
	 */
	protected void setUp() throws WorkflowException  {
		try	{
			// A false result fails the test before any connection is opened, so w stays unset for
			// that run.
			if (!apt_SetUp.apt_setUp())	{
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
			// JUnit 3 calls tearDown only after setUp has completed, so the close there always
			// follows a successful connect.
			w = new WorkflowConnector(connectionCfg, user_one, password_one);	// We connect as "George"
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
	}


	public void testConstructProcessList() throws WorkflowException {
		// ProcessList constructors
		try	{
			processlist = new ProcessList(w);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
	    Assert.assertNotNull(processlist);
	}

	public void testgetFilter() throws WorkflowException {
		try	{
			// setup Process
			processlist = new ProcessList(w);
			// setup Process filter
			processfilter = new ProcessFilter();
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
			processlist.setFilter(processfilter);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// test core and casted versions
	    Assert.assertEquals("getFilter", processfilter.toString(), processlist.getFilter().toString());
	    // The cast throws ClassCastException if getFilter returns something that is not a Filter,
	    // so this line also checks the type.
	    Assert.assertEquals("getFilter casted to Filter", processfilter.toString(), ((Filter) processlist.getFilter()).toString());
	}

	public void testgetNumber() throws WorkflowException {
		try	{
			// setup Process
			processlist = new ProcessList(w);
			// setup Process filter
			processfilter = new ProcessFilter();
			// The constraint value is the one-byte string followed by 1_of_Peter, compared with
			// STRING_EQUALS.
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, new StringBuffer().append(goldstarstr).append("1_of_Peter").toString());
			processlist.setFilter(processfilter);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
	    // getNumber must count ten processes matching that constraint in the prepared data.
	    Assert.assertEquals("getNumber", 10, processlist.getNumber());
	}

	/**
	 * Test getAll() core method or Type_2 version of getAll().
	 */
	public void testgetAll_Type2() throws WorkflowException {
		try	{
			// setup Process
			processlist = new ProcessList(w);
			// setup reversed comparator
			rcomp = EntityDefinition.getComparator(EntityDefinition.NAME);
			// reverse() gives a comparator with the name order inverted, and getAll sorts every
			// process of the list with it into a SortedSet.
			sprocesses = processlist.getAll(rcomp.reverse()); 
			// Under the reversed order, first() returns the process whose name sorts last by name.
			process = (com.elnetec.optimal.flow.Process) sprocesses.first();
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Names should be in reversed order
		Assert.assertEquals("Names returned reversed?", "w", (process).getName().substring(0, 1));
	}

	protected void tearDown()  {
		try	{
			// Closing here ends the connection that setUp opened for this test method; a failure
			// to close is only printed, so it does not change the test's result.
			w.close();
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

}
