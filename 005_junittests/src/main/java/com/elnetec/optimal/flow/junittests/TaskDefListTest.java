/*
 * Tests TaskDefList against a live back end: construction, getTop with a step size, and getNumber
 * with a name filter. setUp opens a connector with the fixed first user before each test, and
 * tearDown closes it afterwards. Both query tests use the same constraint, the name "TaskDef_"
 * followed by the string built from the one-byte array.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefFilter;
import com.elnetec.optimal.flow.TaskDefList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TaskDefListTest contains the test for the TaskDefList.
 * 
 */

public class TaskDefListTest extends TestCase {
    private static Category cat = Category.getInstance(TaskDefListTest.class.getName());

    private static final byte[] UNIFACE_GOLD_STAR = { 0x10 };
    /**
     * The one-byte array is turned into a String with the platform default charset and appended to
     * "TaskDef_" in the name constraint.
     */
    private String goldstarstr =  new String(UNIFACE_GOLD_STAR);

    private String connectionCfg = null;
    private String user_one = "George";
    private String password_one = "bpa";
    private WorkflowConnector w;
    private TaskDefFilter taskdeffilter;
    private TaskDefList taskdeflist;
	private List taskdefs;
	private Iterator taskdefiterator;
	private TaskDef taskdef;
	
    /**
     * Constructor for TestCase.
     * @param name  a String
     */
    public TaskDefListTest(final String name) {
        super(name);

    	Assert.assertNotNull(
    	  "The System property connection.cfg could not be read", 
    	  System.getProperty("connection.cfg"));
    	connectionCfg = System.getProperty("connection.cfg");

    	
    }
	
    /**
     * main method.
     * @param args String[]
     */
    public static void main(final String[] args) {
        TestRunner.run(TaskDefListTest.class);
    }

    /**
     * Method setUp.
     * @throws WorkflowException
     */
    protected void setUp() throws WorkflowException {
        try {
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
        } catch (WorkflowException e) {
            // A connection failure is only printed, so the test method that uses the connector
            // reports it later.
            System.out.println(e);
        }
    }
	

    /**
     * Test constructing a TaskDefList.
     * @throws WorkflowException
     */
    public void testConstructTaskDefList() throws WorkflowException {
    	try {
    		taskdeflist = new TaskDefList(w);
    	} catch (WorkflowException e) {
    		e.printStackTrace(System.out);
    		Assert.fail("No exception expected");
    		return;
    	}
    	
    	Assert.assertNotNull(taskdeflist);
    }
    

    /**
     * Test getTop() with a filter and a step size of 2.
     * @throws WorkflowException
     */
    public void testListFunctionalityPresent() throws WorkflowException {
    	    	
    	try{
    		taskdeflist = new TaskDefList(w);
    		taskdeffilter = new TaskDefFilter();
    		taskdeffilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,
    		  "TaskDef_" + goldstarstr);
			taskdeflist.setFilter(taskdeffilter);
			// With a step size of 2, getTop is expected to return exactly two entries, although
			// more records match the filter.
			taskdeflist.setStepSize(2);
 
	    	taskdefs = taskdeflist.getTop();
	    	taskdefiterator = taskdefs.iterator();
	    	// An empty result makes next() throw NoSuchElementException, which the
	    	// WorkflowException catch does not handle, so JUnit reports an error.
	    	taskdef = (TaskDef)taskdefiterator.next();
    	} catch (WorkflowException e) {
    		e.printStackTrace(System.out);
    		Assert.fail("No exception expected");
    		return;
    	}
    	
    	Assert.assertEquals("Number of objects returned", 2, taskdefs.size());
		// The first entry's name must start with the eight characters of "TaskDef_".
		Assert.assertEquals("TaskDef Name contains TaskDef_ at the start", "TaskDef_",
			taskdef.getName().substring(0,8));

    }
	

    /**
     * Test getNumber() with a filter.
     * @throws WorkflowException
     */
    public void testgetNumber() throws WorkflowException {
    	try{
			taskdeflist = new TaskDefList(w);
    		taskdeffilter = new TaskDefFilter();
    		taskdeffilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,
    		  "TaskDef_" + goldstarstr);
			taskdeflist.setFilter(taskdeffilter);
	    	
    	} catch (WorkflowException e) {
    		e.printStackTrace(System.out);
    		Assert.fail("No exception expected");
    		return;
    	}
    	
    	// getNumber runs outside the try, so a WorkflowException from it leaves the method and is
    	// reported as an error. Nine records are expected in total for this filter, while getTop
    	// with step size 2 returned two of them.
    	Assert.assertEquals(9, taskdeflist.getNumber());

    }
	

    /**
     * Method tearDown.
     */
    protected void tearDown() {
        try {
            // Errors on close are only printed, so teardown never fails a test.
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }
}
