package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.ContentsOrder;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefContents;
import com.elnetec.optimal.flow.ProcessDefFilter;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Test case for the ProcessDefContents class
 * The contents will be retrieved and compared with the database contents
 */
public class ProcessDefContentsTest extends TestCase {
	
	/**
	 * Category used for logging
	 */
	private static Category cat = Category.getInstance(ProcessDefContentsTest.class.getName());
	
	/**
	 * Contains the system property - connection.cfg
	 */
	private String connectionCfg = null;
	
	/**
	 * Userid of the logged in user_one
	 */
	private String user_one = "test_user";
	
	/**
	 * Password of the logged in user_one
	 */
	private String password_one = "PASSWORD";
	
	/**
	 *  attribute that stores the connection to be used for the tests
	 */
	private WorkflowConnector w;
	
	/**
	 *  attribute that stores order for ProcessDefContents
	 */
	private ContentsOrder contentsorder;
	
	/**
	 *  attribute that stores ProcessDeffilter
	 */
	private ProcessDefFilter processdeffilter;
	
	/**
	 *  attribute that stores ProcessDeflist
	 */
	private ProcessDefList processdeflist;
	
	/**
	 *  attribute that stores ProcessDefcontents
	 */
	private ProcessDefContents processdefcontents;
	
	/**
	 *  attribute that stores PackageList 
	 */
	private PackageList packagelist;
	
	/**
	 *  attribute that stores PackageFilter
	 */
	private PackageFilter packagefilter;
	
	/**
	 *  attribute that stores the returned list of processdefs or contents
	 */
	private List processdefs;
	
	/**
	 *  attribute that stores the returned list of packages
	 */
	private List packs;
	
	/**
	 *  attribute that stores ProcessDefiterator
	 */
	private Iterator processdefiterator;
	
	/**
	 *  attribute that stores Packageiterator
	 */
	private Iterator packiterator;
	
	/**
	 *  this is only needed in order to fetch a valid process name
	 */
	private ProcessDef processdeft;
	
	/**
	 *  attribute to store a single ProcessDef object  
	 */
	private ProcessDef processdef;
	
	/**
	 *  attribute to store a single Processdef for the owner_id check 
	 */
	private ProcessDef processdefo;
	
	/**
	 *  attribute to store a single Taskdef object
	 */
	private TaskDef taskdef;
	
	/**
	 *  attribute to store a single Package object used for the release_ID check
	 */
	private com.elnetec.optimal.flow.Package packagex;
	
	/**
	 *  attribute to store a single EntityDefinition object 
	 */
	private EntityDefinition entitydef;
	
	/**
	 *  help attribute to check if the taskdef was found
	 */
	private boolean found;
		
	/**
	 * Constructor.
	 * 
	 * @param name Contains the method name.
	 */
	public ProcessDefContentsTest(String name) {
		// JUnit builds one instance of this class per test method, so a missing connection.cfg
		// property fails every test here before setUp runs.
		super(name);
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		this.connectionCfg = System.getProperty("connection.cfg");
	}
	
	/**
	 * Runs the TestCase in textui mode.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		junit.textui.TestRunner.run(ProcessDefContentsTest.class);
	}

	/**
	 * Creates a named WorkflowConnector for the logged on user_one
	 * This Instance will be known from that moment in.
	 */
	protected void setUp() throws WorkflowException {
		
		// JUnit calls setUp before each test method and tearDown after it, so every test gets its
		// own connector for user_one. A failed connection is only printed here, and w then stays
		// null for that test.
		try {
			// Test setup method
			this.w = new WorkflowConnector(this.connectionCfg, this.user_one, this.password_one);
			
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
		}
		
	}

	/**
	 * Examines the construction of a ProcessDefContents
	 * This constructor gives back an unplugged ProcessDefContents Object
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testConstructProcessDefContents() throws WorkflowException {
		
		try {
			
			// The constructor needs only the connector. No identifier is set and nothing is
			// fetched yet.
			this.processdefcontents = new ProcessDefContents(this.w);
		
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		Assert.assertNotNull(this.processdefcontents);
		
	}
	/**
	 * Examines the ProcessDefContents for a specific ProcessDef_name
	 * This constructor gives back an unplugged ProcessDefContents Object
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testContentsTopLevel() throws WorkflowException {
		
		// The parent ProcessDef_Ab is looked up by its exact name and the first match is taken.
		// Its ID selects whose contents getTop returns. The test data must contain this parent,
		// otherwise next() throws NoSuchElementException.
		try {
			
			// first get a processdeflist
			this.processdeflist = new ProcessDefList(this.w);
			
			// make a filter
			this.processdeffilter = new ProcessDefFilter();
			
			// add a name constraint for a specific ProcessDef
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Ab");
			
			// apply the filter to the list
			this.processdeflist.setFilter(this.processdeffilter);
						
			// send the processdef list and retrieve the data in this.processdefs
			this.processdefs = this.processdeflist.getTop();
			
			// get an iterator for the processdefinitions
			this.processdefiterator = this.processdefs.iterator();
			
			// move to the first processdef in the processdef list which must of course be 1
			this.processdeft = (ProcessDef)this.processdefiterator.next();
			
			// instantiate the contents list
			this.processdefcontents = new ProcessDefContents(this.w);

			// set the identifier of the processdef to display the contents of 
			// to the Identifier of the objects in the processdefs list
			this.processdefcontents.setIdentifier(((EntityDefinition)processdeft).getID());

			// fetch the contents of the processdef
			this.processdefs = this.processdefcontents.getTop();
			
			// get an iterator for the processdefs list.
			this.processdefiterator = this.processdefs.iterator();
			
			// get the first element
			this.processdef = (ProcessDef)this.processdefiterator.next();
			
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		Assert.assertEquals("Name", "ProcessDef_Ab", ((EntityDefinition)this.processdeft).getName());
		
		// The contents of ProcessDef_Ab must hold exactly three entries. The cast above also
		// requires the first entry to be a ProcessDef.
		Assert.assertEquals("Number of objects returned", 3, processdefs.size());
		
		// No order is set, so this relies on the default ordering putting ProcessDef_Ab11 first.
		Assert.assertEquals("Name of first processdef in the list", "ProcessDef_Ab11", this.processdef.getName());
		  
		Assert.assertEquals("Description of first processdef in the list", "description of ProcessDef_Ab11", this.processdef.getDescription());
		
		Assert.assertEquals("Comments of first processdef in the list", "comments of ProcessDef_Ab11", this.processdef.getComments());
		
		// Only the length of the 23-character identifiers is checked, not their value.
		Assert.assertEquals("length of returned id", 23, this.processdef.getID().length());
		
		Assert.assertEquals("length of returned owner_id", 23, this.processdef.getOwnerID().length());
		
		Assert.assertEquals("length of returned release_id", 23, this.processdef.getReleaseID().length());
		
	}

	/**
	 * Examines the ProcessDefContents for a specific ProcessDef_name
	 * Then again looks for a specific ProcessDef_name "ProcessDef_Ab11" from the
	 * resultset that displays it's contents and uses data from that level to
	 * look for a specific Task_name.
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testContentsLevel1ProcessDef() throws WorkflowException {
		
		try {
			
			// first get a processdeflist
			this.processdeflist = new ProcessDefList(this.w);
			
			// make a filter
			this.processdeffilter = new ProcessDefFilter();
			
			// add a name constraint for a specific ProcessDef
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Ab");
			
			// apply the filter to the list
			this.processdeflist.setFilter(this.processdeffilter);
						
			// send the processdef list and retrieve the data in this.processdefs
			this.processdefs = this.processdeflist.getTop();
			
			// get an iterator for the processdefinitions
			this.processdefiterator = this.processdefs.iterator();
			
			// move to the first processdef in the processdef list which must of course be 1
			this.processdeft = (ProcessDef)this.processdefiterator.next();
			
			// instantiate the contents list
			this.processdefcontents = new ProcessDefContents(this.w);

			// set the identifier of the processdef to display the contents of 
			// to the Identifier of the objects in the processdefs list
			this.processdefcontents.setIdentifier(((EntityDefinition)this.processdeft).getID());

			// fetch the contents of the processdef
			this.processdefs = this.processdefcontents.getTop();
			
			// get an iterator for the processdefs list.
			this.processdefiterator = this.processdefs.iterator();
			
			// there are more processes in the list so have a look for the one you want.
			this.found = false;
	        // The loop stops at the first child named ProcessDef_Ab11 and points the identifier at
	        // that child's ID. If no child matches, the identifier keeps the parent's ID, and the
	        // getTop below fetches the parent's contents again.
	        while(this.processdefiterator.hasNext() && !this.found) {
	            this.processdef = (ProcessDef)this.processdefiterator.next();

	            // The concatenation gives "ProcessDef_Ab11".
	            if(this.processdef.getName().equals("ProcessDef_Ab" + "1" + "1")) {
	            	// The matched child is kept so the owner_ID check below can compare it with
	            	// the task's owner.
	            	this.processdefo = this.processdef;
	            	// previously found processdef_11 so set identifier to it's id which is now on this.processdef.
	                this.processdefcontents.setIdentifier(this.processdef.getID());
	                this.found = true;
	            }
	        }

	        //fetch the contents of the processdef
			this.processdefs = this.processdefcontents.getTop();
			
			// get an iterator for the processdefs list.
			this.processdefiterator = this.processdefs.iterator();

			// look for the tasks
			// let's try lookup ProcessDef_Ab11_TaskMan
			this.found = false;
	        // The contents can mix entity types, so getEntityName is checked before the cast to
	        // TaskDef. If no task has the wanted name, taskdef keeps the last TaskDef seen, and
	        // the assertions below test that one.
	        while(this.processdefiterator.hasNext() && !this.found) {
	            this.entitydef = (EntityDefinition)this.processdefiterator.next();
	            
	            if(this.entitydef.getEntityName().equals("TaskDef")) {
	            	// it's a taskdef so fill the taskdef.
	                this.taskdef = (TaskDef)this.entitydef;
	                if(this.taskdef.getName().equals("ProcessDef_Ab11_TaskMan")) {
	                    this.found = true;
	                }
	            }
	        }

			// I will need the package as well
			this.packagelist = new PackageList(this.w);
			// This package is expected to be the release of ProcessDef_Ab11_TaskMan. Its ID is
			// compared with the task's release ID below.
			this.packagefilter = new PackageFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "TaskDef_ProcessDefTest");
			this.packagelist.setFilter(this.packagefilter);
			
			this.packs = this.packagelist.getTop();
			
			this.packiterator = this.packs.iterator();
			
			// next() throws NoSuchElementException when the name filter matches no package. That
			// exception is not a WorkflowException, so it escapes the catch block and the test
			// ends in an error.
			this.packagex = (com.elnetec.optimal.flow.Package)this.packiterator.next();
			
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// processdefs now holds the contents of ProcessDef_Ab11, which must also have three
		// entries.
		Assert.assertEquals("Number of objects returned", 3, processdefs.size());
		
		Assert.assertEquals("Description of ProcessDef_Ab11_TaskMan", "description of ProcessDef_Ab11_TaskMan", this.taskdef.getDescription());
		
		Assert.assertEquals("Comments of ProcessDef_Ab11_TaskMan", "comments of ProcessDef_Ab11_TaskMan", this.taskdef.getComments());
		
		Assert.assertEquals("owner_ID", 23, this.taskdef.getOwnerID().length());
		
		Assert.assertEquals("release_ID", 23, this.taskdef.getReleaseID().length());

		// A task's owner is the process definition whose contents list it, here ProcessDef_Ab11.
		Assert.assertEquals("owner_ID check value", ((EntityDefinition)this.processdefo).getID(), this.taskdef.getOwnerID());
		
		Assert.assertEquals("release_ID check value", this.packagex.getID(), this.taskdef.getReleaseID());
	}
	
	/**
	 * Examines the ProcessDefContents
	 * for a specific ProcessDef_name and order descending on field name
	 * It is the responsibility of the EntityListDefinition to fill the ProcessDefContents. 
	 * 
	 * @throws WorkflowException If no database can be reached.
	 */
	public void testSetOrder() throws WorkflowException {
		
		try {
			
			// first get a processdeflist
			this.processdeflist = new ProcessDefList(this.w);
			
			// make a filter
			this.processdeffilter = new ProcessDefFilter();
			
			// add a name constraint for a specific ProcessDef
			this.processdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS , "ProcessDef_Ab");
			
			// apply the filter to the list
			this.processdeflist.setFilter(this.processdeffilter);
						
			// send the processdef list and retrieve the data in this.processdefs
			this.processdefs = this.processdeflist.getTop();
			
			// get an iterator for the processdefinitions
			this.processdefiterator = this.processdefs.iterator();
			
			// move to the first processdef in the processdef list which must of course be 1
			this.processdeft = (ProcessDef)this.processdefiterator.next();
			
			// instantiate the contents list
			this.processdefcontents = new ProcessDefContents(this.w);

			// set the identifier of the processdef to display the contents of 
			// to the Identifier of the objects in the processdefs list
			this.processdefcontents.setIdentifier(((EntityDefinition)this.processdeft).getID());

			// create a contents order object: descending on NAME,
			// then ascending on ID as secondary order
			this.contentsorder = new ContentsOrder(EntityDefinition.NAME, false);
			// ID ascending only decides the order between entries that share a NAME.
			this.contentsorder.add(EntityDefinition.ID, true);
			
			// set the new contentsorder to apply to the contents retrieval
			this.processdefcontents.setOrder(this.contentsorder);

			// fetch the contents of the processdef
			this.processdefs = this.processdefcontents.getTop();
			
			// get an iterator for the processdefs list.
			this.processdefiterator = this.processdefs.iterator();
			
			// get the first element
			this.processdef = (ProcessDef)this.processdefiterator.next();
			
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		Assert.assertEquals("Number of objects returned", 3, processdefs.size());
		
		// Descending on NAME puts ProcessDef_Ab13 ahead of ProcessDef_Ab11, which comes first
		// without an order in testContentsTopLevel.
		Assert.assertEquals("Ordering descending on name", "ProcessDef_Ab13", this.processdef.getName());
	}

	/**
	 * Closes the named WorkflowConnector for the logged on user_one.
	 */
	protected void tearDown() {
		
		// Runs after every test method. A failing close is printed rather than thrown, so it does
		// not replace the test's own result.
		try {
			// Close the connection
			this.w.close();
			
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
		}
		
	}

}
