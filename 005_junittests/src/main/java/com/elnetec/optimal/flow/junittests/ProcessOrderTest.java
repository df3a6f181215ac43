/*
 * Checks that ProcessOrder renders each sort field and direction in its toString form, that
 * ordering on Activity.EXTENDED_TYPE is refused with a WorkflowException, and that a ProcessList
 * read through a live WorkflowConnector comes back in the requested order. Before each test, setUp
 * opens a connection from the connection.cfg system property with the fixed user credentials, and
 * tearDown closes it afterwards. The ordering tests build a ProcessOrder, sometimes chain add
 * calls, and compare its string form. The retrieval tests put a ProcessOrder and a name
 * ProcessFilter on a ProcessList and inspect the list that getTop returns.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Process;
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.ProcessOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Tests for Process ProcessOrder class
 */
public class ProcessOrderTest extends TestCase
{
	private static Category cat = Category.getInstance(ProcessOrderTest.class.getName());
        /**
         * Control character (0x10) prepended to the process names used in
         * the name filters.
         */
        private static final byte[] UNIFACE_GOLD_STAR = { 0x10 };
        /**
         * Built from the one-byte array with the platform default charset; it prefixes the process
         * names matched by the filters in the retrieval tests.
         */
        private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	private String connectionCfg = null;
	private String user_one = "UserOne";   
	private String password_one = "<password>";
	private WorkflowConnector w;
	private ProcessFilter processfilter;
	private ProcessOrder processorder;
	private ProcessList processlist;
	private List processes;
	private Iterator processiterator;
	private Process process;
	private Process process1;
	
	
	
	/**
	 * JUnit calls this once per test method, passing that method's name; the assertion makes
	 * construction fail with an AssertionFailedError when connection.cfg is not set, so no test of
	 * this class runs without it.
	 */
	public ProcessOrderTest(String name)
	{		
		super(name);
		Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");		
	}    
	
	public static void main(String[] args)
	{
		junit.textui.TestRunner.run(ProcessOrderTest.class);
	}
    
	/**
	 * Runs before each test; a WorkflowException from the connector is printed to standard output
	 * and not rethrown, so the test method still starts.
	 */
	protected void setUp() throws WorkflowException
	{
		try
		{
		  w = new WorkflowConnector(connectionCfg,user_one,password_one);         
		}
		catch (WorkflowException e)
		{ e.printStackTrace(System.out); }
	}
	
	public void testConstructOrder1() throws WorkflowException
	{
		try
		{
		   processorder = new ProcessOrder(EntityDefinition.NAME);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		// Expected toString form: a leading newline, "Order {", one indented line per key made of
		// the qualified class name, the field name and the direction, then a closing brace.
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n" +
                                    "}",processorder.toString());
	}
   
     
    public void testConstructOrder2() throws WorkflowException
	{
		try
		{
		   // Passing true asks for ascending order, so the output is identical to that of the
		   // one-argument constructor in testConstructOrder1.
		   processorder = new ProcessOrder(EntityDefinition.NAME, true);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n" +
                                    "}",processorder.toString());
	}
 
    public void testadd() throws WorkflowException
	{
		try
		{
		   processorder = new ProcessOrder(EntityDefinition.NAME, true);
		   // add appends a second key after the first; the expected text lists keys in insertion
		   // order, with a comma after every key except the last.
		   processorder.add(Activity.STATE,false);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.EntityDefinition.name:ascending,\n" +
                                    "  com.elnetec.optimal.flow.Activity.state:descending\n" +
                                    "}",processorder.toString());
	}
    
 
     public void testID() throws WorkflowException
	{
		try
		{
		   // Passing false gives descending order; EntityDefinition.ID prints under the field name
		   // identifier rather than id.
		   processorder = new ProcessOrder(EntityDefinition.ID, false);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.EntityDefinition.identifier:descending\n" +
                                    "}",processorder.toString());
	}
     
     public void testIDS() throws WorkflowException
	{
		try
		{
		   // Keys from different classes can share one order: Process.PROCESSDEF_ID descending,
		   // then two Activity keys ascending, printed in that sequence.
		   processorder = new ProcessOrder(Process.PROCESSDEF_ID, false);
		   processorder.add(Activity.PROCESS_ID,true);
		   processorder.add(Activity.RELEASE_ID,true);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.Process.processdefinitionidentifier:descending,\n" +
                                    "  com.elnetec.optimal.flow.Activity.parentprocessidentifier:ascending,\n" +
                                    "  com.elnetec.optimal.flow.Activity.releaseidentifier:ascending\n" +
                                    "}",processorder.toString());
	}
     
     public void testCREATION_TIME() throws WorkflowException
	{
		try
		{
		   // The time fields are tested one per method, each descending; the field names appear in
		   // lower case without the underscore, as in creationtime.
		   processorder  = new ProcessOrder(Activity.CREATION_TIME, false);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.Activity.creationtime:descending\n" +
                                    "}",processorder.toString());
	}
     public void testEND_TIME() throws WorkflowException
	{
		try
		{
		   processorder  = new ProcessOrder(Activity.END_TIME, false);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.Activity.endtime:descending\n" +
                                    "}",processorder.toString());
	}
     
     public void testSTART_TIME() throws WorkflowException
	{
		try
		{
		   processorder  = new ProcessOrder(Activity.START_TIME, false);
		}
		catch(WorkflowException e)
		{  
			e.printStackTrace(System.out); 
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" +
                                    "  com.elnetec.optimal.flow.Activity.starttime:descending\n" +
                                    "}",processorder.toString());
	}
     
     public void testOrderOnInvalidEXTENDED_TYPE() throws WorkflowException
	{
		try
		{
		   // The constructor itself must throw; the test passes only if the message names the
		   // rejected field, and it reaches the fail line when no exception is raised.
		   processorder  = new ProcessOrder(Activity.EXTENDED_TYPE, false);
		}
		catch(WorkflowException e)
		{  
			Assert.assertEquals("Exception",
					    "Invalid field: com.elnetec.optimal.flow.Activity.extendedtype",
					    e.getMessage());
			return;
		}
		Assert.fail("An exception was expected, ordering should not be possible on EXTENDED_STATE");
	}
     
     public void testNAME_retrieve_sorted() throws WorkflowException
 	{
 		try
 		{
 		   processorder  = new ProcessOrder(EntityDefinition.NAME, false);
 		   processfilter = new ProcessFilter();
                   // Matches processes whose name is exactly the control-character prefix followed
                   // by _Sample.
                   processfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,goldstarstr+"_Sample");
                   processlist      = new ProcessList(w);
 		   // Order and filter are both set on the list before getTop, which performs the
 		   // retrieval.
 		   processlist.setOrder(processorder);
 		   processlist.setFilter(processfilter);
                   
 		   processes        = processlist.getTop();
 		   processiterator  = processes.iterator();
 		}
 		catch(WorkflowException e)
 		{  
 			e.printStackTrace(System.out); 
 			Assert.fail("No exception expected");
 			return;
 		}
 		// With descending name order, the first element returned must be Top_Process_Of_Sample;
 		// next throws NoSuchElementException if the list is empty.
 		Assert.assertEquals("Check sort on name (descending)",
 				    "Top_Process_Of_Sample",
 				    ((Process)processiterator.next()).getName());
 	}
 	
      public void testCREATION_TIME_retrieve_sorted() throws WorkflowException
  	{
  		try
  		{
  		   processorder    = new ProcessOrder(Activity.CREATION_TIME, false);
  		   processfilter = new ProcessFilter();
                   processfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,goldstarstr+"_Sample");
                   processlist     = new ProcessList(w);
  		   processlist.setOrder(processorder);
  		   processlist.setFilter(processfilter);
  		   processes = processlist.getTop();
  		    
  		   processiterator    = processes.iterator();
  		   // The first element is kept in process, and the loop leaves process1 holding the last,
  		   // so only the two ends of the list are compared.
  		   process            = (Process)processiterator.next();
  		   
  		   while (processiterator.hasNext())
  		     process1 = (Process)processiterator.next();
  		}
  		catch(WorkflowException e)
  		{  
  			e.printStackTrace(System.out); 
  			Assert.fail("No exception expected");
  			return;
  		}
  		// The check uses after, which is strict: a first and last process with equal creation
  		// times fail it.
  		Assert.assertTrue("Check sort on CREATION_TIME of the first and last object (descending)",
		    		  process.getCreationTime().after(process1.getCreationTime()));
  	}
     
   
   
    
     
     protected void tearDown()
 	 {    
    	 // Runs after each test; a close failure is printed and not thrown, so it does not replace
    	 // the test's own result.
    	 try 	 { w.close(); }
    	  catch (WorkflowException e) { e.printStackTrace(System.out); }		
 	 }
    
    
}
