package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControlDef;
import com.elnetec.optimal.flow.FlowControlDefFilter;
import com.elnetec.optimal.flow.FlowControlDefList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**  
  *  A test suite for testing the functionality of the FlowControlDefList class  
  */

public class FlowControlDefListTest extends TestCase {

    private static Category cat = Category.getInstance(FlowControlDefListTest.class.getName());

    /**
     * Same single byte as in the filter tests, appended to "FlowControlDef_" in the name
     * constraints.
     */
    private final static byte[] UNIFACE_GOLD_STAR = {(byte)0x10};
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
     
    private String connectionCfg = null;
    private String user_one="test_user", 
                   password_one="YOUR_PASSWORD";
    private WorkflowConnector w;
    private FlowControlDefFilter flowcontroldeffilter;
    private FlowControlDefList flowcontroldeflist;
    private List flowcontroldefs;
    private Iterator flowcontroldefiterator;
    private FlowControlDef flowcontroldef;

    /**
      *  A constructor should be public and have a string parameter
      *  with the test name ! 
      *  
      */
    public FlowControlDefListTest(String s) {
        super(s); 
        // A missing connection.cfg property fails every test at construction.
        Assert.assertNotNull("The System property connection.cfg could not be read",
            System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    /**  
      *  The main - if some of the tests need explicitly to run
      */
    public static void main(String[] args) {
        TestRunner.run(FlowControlDefListTest.class);
    }

    /**  
      *  The set up
      */
    protected void setUp() throws WorkflowException {
        // Opens a fresh connection before each test, and tearDown closes it. If opening fails, the
        // exception is only printed and w stays null.
        try {
            w = new WorkflowConnector(connectionCfg,user_one,password_one);
        }
        catch (WorkflowException e)
        {
            System.out.println(e);
        }
    }

    /**  
      *  A test of the construction of a FlowControlDefList object
      *  @throws WorkflowException if an error occurs while creating listobject without a filter
      */
    public void testConstructFlowControlDefList() throws WorkflowException {
        try	{
            flowcontroldeflist = new FlowControlDefList(w);
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertNotNull(flowcontroldeflist);
    }

    /**  
      *  A test for the functionality of this list object when used as a scrolling object
      *  @throws WorkflowException if an error occurs while creating listobject
      */
    public void testListFunctionalityPresent() throws WorkflowException {
        try	{
            flowcontroldeflist = new FlowControlDefList(w);
            flowcontroldeffilter = new FlowControlDefFilter();
            flowcontroldeffilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"FlowControlDef_" + goldstarstr);
            flowcontroldeflist.setFilter(flowcontroldeffilter);
            // With step size 2, getTop returns two records, although getNumber reports 5 for the
            // same constraint. The size assertion therefore checks the page limit.
            flowcontroldeflist.setStepSize(2); // means there will not be too many records in the list
            flowcontroldefs = flowcontroldeflist.getTop();
            flowcontroldefiterator = flowcontroldefs.iterator();
            // An empty page makes next throw NoSuchElementException, which is not caught here.
            flowcontroldef = (FlowControlDef)flowcontroldefiterator.next();
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("Number of objects returned",2,flowcontroldefs.size());
        Assert.assertEquals("FlowControlDef Name contains FlowControlDef_ at the start","FlowControlDef_",flowcontroldef.getName().substring(0,15));
    }
    
    /**  
      *  A test for the functionality of this list object when used as a scrolling object : getNumber()
      *  @throws WorkflowException if an error occurs while creating listobject
      */
    public void testgetNumber() throws WorkflowException {
        try	{
            flowcontroldeflist = new FlowControlDefList(w);
            flowcontroldeffilter = new FlowControlDefFilter();
            flowcontroldeffilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"FlowControlDef_" + goldstarstr);
            flowcontroldeflist.setFilter(flowcontroldeffilter);
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals(5,flowcontroldeflist.getNumber());
    }
    
    /**  
      *  The tear down
      */
    protected void tearDown() {
        try	{
            // Runs after every test, failed or not. A failure to close is printed, not rethrown.
            w.close();
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
        }
    }
}
