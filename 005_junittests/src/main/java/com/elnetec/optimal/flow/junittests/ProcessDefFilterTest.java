package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefFilter;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Test case for the ProcessDefFilter class
 * Test for correct Constructs and returnvalues
 * 
 */
public class ProcessDefFilterTest extends TestCase {
	
	/**
	 * Category used for logging
	 */
	private static Category cat = Category.getInstance(ProcessDefFilterTest.class.getName());
	
	/**
	 * Define the constant UNIFACE_GOLD_STAR.
	 * The Uniface gold star is a single character with value 16 (octal 020).
	 */
	private static final byte[] UNIFACE_GOLD_STAR = { (byte) 020};
	
	/**
	 * Attribute that stores the byte[] to String
	 */
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	 
	/**
	 * Contains the system property - connection.cfg
	 */
	private String connectionCfg = null;
	
	/**
	 * Userid of the logged in user
	 */
	private String user_one = "test_user";
	
	/**
	 * Password of the logged in user
	 */
	private String password_one = "PASSWORD";
	
	/**
	 *  attribute that stores the connection to be used for the tests
	 */
	private WorkflowConnector w;
	
	/**
	 *  attribute that stores the test ProcessDefFilter
	 */
	private ProcessDefFilter processdeffilter;
	
	/**
	 *  attribute that stores the test ProcessDefFilter
	 */
	private ProcessDefFilter processdeffilter1;
	
	/**
	 *  attribute that stores the List with the filtered records
	 */
	private ProcessDefList processdeflist;
	
	/**
	 *  attribute used for testing 
	 */
	private Constraint con;
	
	/**
	 *  attribute that stores the returned List
	 */
	private List processdefs;
	
	/**
	 *  attribute that stores the iterator in the returned List
	 */
	private Iterator processdefiterator;
	
	/**
	 *  attribute to store a single ProcessDef object 
	 */
	private ProcessDef processdef;
	
	/**
	 * Constructor.
	 * 
	 * @param name Contains the method name.
	 */
	public ProcessDefFilterTest(String name) {
		super(name);
		// JUnit builds one instance per test method, so a missing connection.cfg property fails
		// every test in this class.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		this.connectionCfg = System.getProperty("connection.cfg");
	}
	
	/**
	 * Runs the TestCase in textui mode.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		junit.textui.TestRunner.run(ProcessDefFilterTest.class);
	}

	/**
	 * Nothing to set up; the connection is created by the test that needs it.
	 */
	protected void setUp() {
		
		// Test setup method

	}

	/**
	 * Constructs a named filter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructNamedFilter() throws WorkflowException {
		
		// Filters are built without a WorkflowConnector, so this test and the other construction
		// and add tests never touch the database.
		try {
			// Construct the object to be tested with a name
			this.processdeffilter = new ProcessDefFilter("ProcessDefs");
		
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// the constructed filter must not be null
		Assert.assertNotNull(this.processdeffilter);
		
		// name must match
		Assert.assertEquals("FilterName", "ProcessDefs", this.processdeffilter.getName());
		
	}
	
	/**
	 * Constructs a named filter and overrules the filter name
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructNamedFilterAndSetName() throws WorkflowException {
		
		try {
			// Construct the object to be tested with a name and then rename it
			this.processdeffilter = new ProcessDefFilter("ProcessDefsX");
			// setName replaces the name given to the constructor.
			this.processdeffilter.setName("ProcessDefsY");
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// name must match
		Assert.assertEquals("FilterName", "ProcessDefsY", this.processdeffilter.getName());
		
	}
	
	/**
	 * Construct an unnamed Filter and sets a name 
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
		
		try {
			// Construct the object to be tested and it should have a usable default constructor
			// by not specifying a name
			this.processdeffilter = new ProcessDefFilter();
			this.processdeffilter.setName("ProcessDefsX");
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// name must match
		Assert.assertEquals("FilterName", "ProcessDefsX", this.processdeffilter.getName());
		
	}
	
	/**
	 * Constructs a Filter with a single Constraint
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructSingleConstraint() throws WorkflowException {
		
		// The toString format is a newline, then "Filter", then the name in single quotes only
		// when the filter is named, then braces. Each constraint sits on its own line indented two
		// spaces, as the fully qualified field name, the operator, and the value in single quotes.
		try {
			// Construct the object to be tested
			this.processdeffilter = new ProcessDefFilter(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Aa");
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'ProcessDef_Aa'\n}", this.processdeffilter.toString());
		
	}

	/**
	 * Constructs a Filter using another Filter as parameter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructWithFilter() throws WorkflowException {
		
		// The copy must reproduce the source's constraints. An unnamed source gives an unnamed
		// copy, so no quoted name appears in toString.
		try {
			// Construct the object to be tested
			this.processdeffilter = new ProcessDefFilter();
			// add a constraint to the Filter
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Aa");
			// use the this.processdeffilter as parameter in generating processdeffilter1
			this.processdeffilter1 = new ProcessDefFilter(this.processdeffilter);
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'ProcessDef_Aa'\n}", this.processdeffilter1.toString());
		
	}

	/**
	 * Constructs a Filter using another named Filter as parameter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructWithNamedFilter() throws WorkflowException {
		
		// The name is passed separately from the source filter, and it is that name which appears
		// in toString.
		try {
			// Construct the object to be tested
			this.processdeffilter = new ProcessDefFilter("ProcessDefsX");
			// add a constraint to the Filter
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Aa");
			// use the this.processdeffilter as parameter in generating processdeffilter1
			this.processdeffilter1 = new ProcessDefFilter("ProcessDefsX", this.processdeffilter);
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter 'ProcessDefsX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'ProcessDef_Aa'\n}", this.processdeffilter1.toString());
		
	}

	/**
	 * Constructs a Filter using the Uniface list of another Filter as parameter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructWithUnifaceList() throws WorkflowException {
		
		// The constraints are passed through their Uniface list form. The rebuilt filter must
		// print exactly like one built by add.
		try {
			// Construct the object to be tested
			this.processdeffilter = new ProcessDefFilter();
			// add a constraint to the Filter
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Aa");
			// use the Uniface list of this.processdeffilter as parameter in generating processdeffilter1
			this.processdeffilter1 = new ProcessDefFilter(this.processdeffilter.toUnifaceList());
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'ProcessDef_Aa'\n}", this.processdeffilter1.toString());
		
	}

	/**
	 * Constructs a named Filter using the Uniface list of another Filter as parameter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructWithNamedUnifaceList() throws WorkflowException {
		
		try {
			// Construct the object to be tested
			this.processdeffilter = new ProcessDefFilter("ProcessDefsX");
			// add a constraint to the Filter
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Aa");
			// use the Uniface list of this.processdeffilter as parameter in generating processdeffilter1
			this.processdeffilter1 = new ProcessDefFilter("ProcessDefsX", this.processdeffilter.toUnifaceList());
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter 'ProcessDefsX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'ProcessDef_Aa'\n}", this.processdeffilter1.toString());
		
	}

	/**
	 * Add some constraints to a Filter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testAddConstraintID() throws WorkflowException {
		
		// EntityDefinition.ID prints under the field name "identifier", and the value appears
		// verbatim in quotes.
		String id = "1234567890";
		
		try {
			
			// Construct the object to be tested and it should have a usable default constructor
			this.processdeffilter = new ProcessDefFilter();
			// id is a unique value so a very specific filter
			Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS , id);
			// Adding a prebuilt Constraint must give the same toString as the three-argument add.
			this.processdeffilter.add(con);
			// This local con shadows the field of the same name. Setting it to null leaves the
			// constraint already added to the filter.
			con = null;
		
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n}", this.processdeffilter.toString());
		
	}

	/**
	 * Add some constraints to a Filter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testAddConstraintNAME() throws WorkflowException {
		
		try {
			
			// Construct the object to be tested and it should have a usable default constructor
			this.processdeffilter = new ProcessDefFilter();
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Aa");
			this.processdeffilter.add(con);
			con = null;
		
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'ProcessDef_Aa'\n}", this.processdeffilter.toString());
		
	}

	/**
	 * Add some constraints to a Filter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testAddDESCRIPTION() throws WorkflowException {
		
		try {
			
			// Construct the object to be tested and it should have a usable default constructor
			this.processdeffilter = new ProcessDefFilter();
			// DESCRIPTION is declared on ActivityDef, so the printed field name carries the
			// ActivityDef prefix.
			this.processdeffilter.add(ActivityDef.DESCRIPTION, Operator.STRING_EQUALS , "desc.");
		
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// value must match
		Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.ActivityDef.description = 'desc.'\n}", this.processdeffilter.toString());
		
	}

	/**
	 * Add some constraints to a Filter
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testAddInvalidCOMMENT() throws WorkflowException {
		
		// add rejects a field that is not valid for a ProcessDef filter. ActivityDef.COMMENT is
		// reported under the name "comments".
		try {
			
			// Construct the object to be tested and it should have a usable default constructor
			this.processdeffilter = new ProcessDefFilter();
			// Comments in ActivityDef is not defined so this should generate an exception because it's not a valid filter field
			this.processdeffilter.add(ActivityDef.COMMENT, Operator.STRING_EQUALS , "desc.");
		
		} catch(WorkflowException e) {
			// recover exception message
			Assert.assertEquals("Invalid field: com.elnetec.optimal.flow.ActivityDef.comments", e.getMessage());
			return;
		}
		
		// Reached only when add accepted the field, because the catch block returns.
		Assert.fail("An exception was expected, an invalid filter field was added");
		
	}

	/**
	 * Fill a Filter with all possible options and wild cards
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testFilterOnAllFieldsOfProcessDef() throws WorkflowException {
		
		try {
			
			// This is the only test here that uses the database. Its connector is opened in the
			// test itself, since setUp opens none.
			this.w = new WorkflowConnector(this.connectionCfg, this.user_one, this.password_one);
			
			// Construct the object to be tested
			this.processdeffilter = new ProcessDefFilter("FilterAll");

			// note that the returned names must be at least 12 characters long
			// because of the substring check below
			Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "ProcessDef_"+this.goldstarstr);
			this.processdeffilter.add(con);
			con = null;
			
			this.processdeffilter.add(ActivityDef.DESCRIPTION, Operator.STRING_EQUALS , "Description of ProcessDef_A");
			
			// STRING_DIFFERS excludes only a record whose ID is exactly "999".
			this.processdeffilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS , "999");
			
			this.processdeflist = new ProcessDefList(this.w); 
			
			// apply the filter to the processdeflist
			this.processdeflist.setFilter(this.processdeffilter);
			
			// fill the processdeflist with the information
			this.processdefs = this.processdeflist.getTop();
			
			// get the first processdef of the returned list
			this.processdefiterator = this.processdefs.iterator();
			// next() throws NoSuchElementException when no record matches. That exception is not
			// caught by the WorkflowException handler.
			this.processdef = (ProcessDef) this.processdefiterator.next();
			
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// The name, description and ID constraints together are expected to select exactly two
		// records.
		Assert.assertEquals("Number of records returned", 2, this.processdefs.size());
		// "ProcessDef_A" has 12 characters, so substring(0, 12) throws
		// StringIndexOutOfBoundsException for any shorter name.
		Assert.assertEquals("First 9 characters of NAME", "ProcessDef_A", this.processdef.getName().substring(0, 12));
		Assert.assertEquals("Description", "Description of ProcessDef_A", this.processdef.getDescription());
				
	}

	/**
	 * Nothing to clean up.
	 */
	protected void tearDown() {
		
		// Nothing outstanding to be nulled
		
	}

}
