/*
 * JUnit 3 tests that check how ProcessFilter is built, renamed and given constraints, mostly by
 * comparing getName() or the exact toString() text with an expected literal. Each test method
 * builds its own filters in the shared fields before using them. Every test follows the same
 * pattern: it builds inside a try, turns an unexpected WorkflowException into a failure after
 * printing its stack trace, and asserts after the try. Only testFilterOnAllFields runs the
 * test-data setup, opens a WorkflowConnector and applies the filter through a ProcessList, so only
 * it depends on server data.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * <code>TestCase</code> for
 * {@link com.elnetec.optimal.flow.ProcessFilter ProcessFilter}.
 */
public class ProcessFilterTest extends TestCase {
	private static Category cat = Category.getInstance(ProcessFilterTest.class.getName());
	private static final byte[] UNIFACE_GOLD_STAR = {0x10};
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	
	// Connection
	private String connectionCfg = null;	// the connection cfg file

	// Resources
	private String user_one = "George";
	private String password_one = "bpa";

	/// The UUT
	private WorkflowConnector w;
	private ProcessFilter processfilter;
  	private ProcessFilter processfilter1;	
  	private ProcessList processlist;
  	private com.elnetec.optimal.flow.Process process;
  	
	private UnifaceList unifacelist;
	private APT_SetUp apt_SetUp = new APT_SetUp();
	
	private List processes;
	private Iterator processiterator;		

  
	public ProcessFilterTest(String s) {
		super(s);
		// The path of the connection configuration comes from the system property connection.cfg,
		// so every test instance fails on construction with an AssertionFailedError when the JVM
		// is started without it.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
 	}

	/**
	 * Simply runs the test.
	 */
	public static void main(String[] args) {
		TestRunner.run(ProcessFilterTest.class);
	}

	/**
	 * Sets up the ProcessFilterTest.
	 */
	protected void setUp() {
	}
	 
 	/**
 	 * The expected WorkflowException never reaches the runner, because the catch turns it into an
 	 * assertion failure; the same pattern repeats in each test below.
 	 */
 	public void testConstructNamedFilter() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter("ProcessX");
		}
		catch (WorkflowException e) {
			Assert.fail("No exception expected");
			return;
		}
	    Assert.assertNotNull(processfilter);
    	// The name given to the constructor must come back unchanged from getName().
    	Assert.assertEquals("FilterName", "ProcessX", processfilter.getName());
	}

	public void testConstructNamedFilterAndSetName() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter("ProcessY");
			// A later setName replaces the constructor's name, so getName() must report only the
			// second value.
			processfilter.setName("ProcessZ");
		}
		catch (WorkflowException e) {
			Assert.fail("No exception expected");
			return;
		}
    	Assert.assertEquals("FilterName", "ProcessZ", processfilter.getName());
	}

	public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
		try	{
			// The no-argument constructor leaves the filter unnamed until setName is called.
			processfilter = new ProcessFilter();
			processfilter.setName("ProcessX");
		}
		catch (WorkflowException e) {
			Assert.fail("No exception expected");
			return;
		}
    	Assert.assertEquals("FilterName", "ProcessX", processfilter.getName());
	}

	public void testConstructSingleConstraint() throws WorkflowException {
		try	{
			// The three-argument constructor yields a filter that already holds one constraint.
			processfilter = new ProcessFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The text begins with a line break and then Filter {. Each constraint gets one indented
		// line made of the fully qualified class, a dot, a lowercase field name, the operator and
		// the quoted value. A closing brace ends the text. An unnamed filter prints no name after
		// Filter.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Sub1_of_Peter'\n}", processfilter.toString());
	}

	public void testConstructWithFilter() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
			// The copy constructor takes over the constraints of the given filter, so its
			// rendering must equal that of the source.
			processfilter1 = new ProcessFilter(processfilter);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Sub1_of_Peter'\n}", processfilter1.toString());
	}

	public void testConstructWithNamedFilter() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter("ProcessX");
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
			// Construct a named Process filter by cloning a given Filter
			processfilter1 = new ProcessFilter("ProcessX", processfilter);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// A named filter prints its name in single quotes between Filter and the opening brace.
		Assert.assertEquals("\nFilter 'ProcessX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Sub1_of_Peter'\n}", processfilter1.toString());
	}

	public void testConstructWithUnifaceList() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
			// Construct a Process filter by taking over a Filter converted to a UnifaceList
			processfilter1 = new ProcessFilter(processfilter.toUnifaceList());
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Converting the filter to a UnifaceList and building a new filter from that list must
		// give back the same single constraint.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Sub1_of_Peter'\n}", processfilter1.toString());
	}

	public void testConstructNamedWithUnifaceList() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter("ProcessY");
			processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
			// Construct a named Process filter by taking over a Filter converted to a UnifaceList
			processfilter1 = new ProcessFilter("ProcessY", processfilter.toUnifaceList());
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nFilter 'ProcessY' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Sub1_of_Peter'\n}", processfilter1.toString());
	}

	public void testAddConstraintID()  throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, "1234567890");
			processfilter.add(con);
			// Clearing the local reference changes nothing the assertion reads; the filter's
			// rendering is checked afterwards.
			con = null;
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The ID constant prints as the field name identifier, not as the constant name, so the
		// expected text follows the rendered field name.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n}", processfilter.toString()); 
	}

	public void testAddConstraintNAME()  throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "px");
			processfilter.add(con);
			con = null;
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'px'\n}", processfilter.toString());    
	}

	public void testAddConstraintRELEASE_ID()  throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			Constraint con = new Constraint(Activity.RELEASE_ID, Operator.STRING_EQUALS, "123456");
			processfilter.add(con);
			con = null;
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// RELEASE_ID belongs to Activity and prints as releaseidentifier under the Activity class
		// name.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.releaseidentifier = '123456'\n}", processfilter.toString()); 
	}

	public void testAddConstraintSTATE() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			Constraint con = new Constraint(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
			processfilter.add(con);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// A Token value prints in square brackets, unlike string values, which print in single
		// quotes.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.state = [Aborted]\n}", processfilter.toString());
	}

	public void testAddCREATION_TIME() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			// 10000 ms is ten seconds after the epoch.
			processfilter.add(Activity.CREATION_TIME, Operator.DATE_DIFFERS, new Date(10000));
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// DATE_DIFFERS prints as <>, and the date prints in parentheses with a bar between day and
		// time. The expected time 01:00:10 is the ten seconds plus one hour, so this assertion
		// only holds when the JVM's default time zone is one hour ahead of UTC at that instant.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.creationtime <> (1970-01-01|01:00:10)\n}", processfilter.toString()); 
	}

	public void testAddEND_TIME() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			processfilter.add(Activity.END_TIME, Operator.DATE_DIFFERS, new Date(10000));
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.endtime <> (1970-01-01|01:00:10)\n}", processfilter.toString()); 
	}

	public void testAddSTART_TIME() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			processfilter.add(Activity.START_TIME, Operator.DATE_DIFFERS, new Date(10000));
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.starttime <> (1970-01-01|01:00:10)\n}", processfilter.toString()); 
	} 

	public void testAddPROCESSDEF_ID() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			// PROCESSDEF_ID is declared on Process, so it prints under the Process class name as
			// processdefinitionidentifier.
			processfilter.add(com.elnetec.optimal.flow.Process.PROCESSDEF_ID, Operator.STRING_EQUALS, "123456");
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Process.processdefinitionidentifier = '123456'\n}", processfilter.toString());
	}

	public void testAddPROCESS_ID() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			processfilter.add(com.elnetec.optimal.flow.Activity.PROCESS_ID, Operator.STRING_EQUALS, "123456");
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Activity.PROCESS_ID prints as parentprocessidentifier.
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.parentprocessidentifier = '123456'\n}", processfilter.toString());
	}
	
	/**
	 * This is a negative test. Passing requires add to throw, and requires the exception message
	 * to name the rejected field in full.
	 */
	public void testAddInvalidEXTENDED_STATE() throws WorkflowException {
		try	{
			processfilter = new ProcessFilter();
			Constraint con = new Constraint(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
			processfilter.add(con);
		}
		catch (WorkflowException e) {
			// The exact message text is compared, so any change to its wording breaks this test.
			Assert.assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Activity.extendedstate", e.getMessage());  
			return;
		}
		// This line is reached only when add accepted EXTENDED_STATE without throwing.
		Assert.fail("An exception was expected, filter on EXTENDED_STATE is not allowed");
	}

	public void testFilterOnAllFields() throws WorkflowException {
		try	{
			// apt_setUp reports failure by returning false rather than by throwing, so the result
			// has to be checked here before the connection is opened.
			if (!apt_SetUp.apt_setUp())	{
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
			// The connection must exist before the ProcessList is built on it.
			w = new WorkflowConnector(connectionCfg, user_one, password_one);	// We connect as "George"
			
			processfilter = new ProcessFilter("FilterAll");
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "Sub1_of_Peter");
			processfilter.add(con);
			con = null;
			// The constraints mix operators on every supported field type: string equality and
			// inequality, a token state and later-than dates. The same filter therefore exercises
			// each kind against the server.
			processfilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS, "123456");
			processfilter.add(Activity.PROCESS_ID, Operator.STRING_DIFFERS, "123456");
			processfilter.add(com.elnetec.optimal.flow.Process.PROCESSDEF_ID, Operator.STRING_EQUALS, "38658960038659126547504");
			processfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing")); 
			processfilter.add(Activity.CREATION_TIME, Operator.DATE_GT, new Date(10000));
			processfilter.add(Activity.START_TIME, Operator.DATE_GT, new Date(10000));

	    	processlist = new ProcessList(w);
	    	processlist.setFilter(processfilter);
	    	// getTop returns the matching processes as a List, which is read below for its size
	    	// and its first element.
	    	processes = processlist.getTop();

	    	processiterator = processes.iterator();
	    	// next() throws NoSuchElementException when no process matched, so an empty result
	    	// fails here rather than at the count assertion.
	    	process = (com.elnetec.optimal.flow.Process) processiterator.next();

	    	w.close();
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Ten hits and the first name are fixed by the data that apt_setUp prepared for this user.
		Assert.assertEquals("Number of hits", 10, processes.size());
		Assert.assertEquals("NAME", "Sub1_of_Peter", ((EntityDefinition) process).getName());
	}

	/**
	 * Closes down the ProcessFilterTest.
	 */	
	protected void tearDown() {
	}
	
}
