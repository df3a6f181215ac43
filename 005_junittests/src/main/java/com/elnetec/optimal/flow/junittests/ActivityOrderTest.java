/*
 * Checks how ActivityOrder builds sort orders and renders them through Order.toString. It also
 * checks that an ActivityList sorted by such an order returns its results in that order from a
 * live workflow server. Each key appears on its own line as the qualified field name plus
 * ascending or descending, with keys joined by commas in the order they were added. The
 * constructor without a direction yields ascending, and a field that cannot be ordered, such as
 * Activity.STATE, is rejected with a WorkflowException. setUp opens a connector from
 * connection.cfg for each test and tearDown closes it.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.ActivityOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Order;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * 
 * Test class for class ActivityOrder
 * 
 * Tests the
 *    <ul>
 *      <li>Constructor</li>
 *      <li>add</li>
 *      <li>toString</li>
 *    </ul>
 */
public class ActivityOrderTest extends TestCase
{
    private static Category cat = Category.getInstance(ActivityOrderTest.class.getName());
    /**
     * Single byte that is made into a one-character string below with the default charset and
     * prefixed to the name in the filters of the retrieve tests.
     */
    final static private byte[] UNIFACE_GOLD_STAR= {16};
    private String goldstarstr= new String(UNIFACE_GOLD_STAR);
    
    /**
     * Read from the connection.cfg system property in the constructor.
     */
    private String connectionCfg = null;
    
    private String user_one = "George";
    private String password_one = "bpa";
     
    private WorkflowConnector w;
    private ActivityFilter activityfilter;
    private ActivityOrder activityorder;
    private ActivityList activitylist;
    private List activities;
    private Iterator iterator;
    private Activity activity;
    private Activity activity1;
    private com.elnetec.optimal.flow.Process process;
    
    public ActivityOrderTest(String name)
    {
        super(name);
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }
      
    public static void main(String[] args)
    {
        TestRunner.run(ActivityOrderTest.class);
    }

    protected void setUp() throws WorkflowException
    {
        try
        {
            // A failure here is printed and not rethrown; the tests that only build orders never
            // use the connector.
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
        }

      
    }


    public void testConstructOrder1() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(EntityDefinition.NAME);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // Single-key order without a direction; the rendering shows ascending, the same as the
        // two-argument form with true below.
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}", ((Order)activityorder).toString());
    }
    
    
    public void testConstructOrder2() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(EntityDefinition.NAME, true);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // true selects ascending, giving the same output as the one-argument constructor.
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}", ((Order)activityorder).toString());
    }
    
    
    public void testadd() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(EntityDefinition.NAME, true);
            // add appends a second key after the first; false gives descending, and the two
            // entries are joined by a comma and a newline.
            activityorder.add(Activity.EXTENDED_STATE, false);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending,\n  com.elnetec.optimal.flow.Activity.extendedstate:descending\n}", ((Order)activityorder).toString());
    }
    
    public void testID() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(EntityDefinition.ID, false);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // EntityDefinition.ID renders under the field name identifier, so the text shows the
        // field's own name rather than the constant's name.
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.identifier:descending\n}",
                ((Order)activityorder).toString());
    }
    
    public void testIDs() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(Activity.RELEASE_ID, false);
            activityorder.add(Activity.PROCESS_ID, true);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // RELEASE_ID and PROCESS_ID render as releaseidentifier and parentprocessidentifier, and
        // each key keeps its own direction.
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.Activity.releaseidentifier:descending,\n" +
                "  com.elnetec.optimal.flow.Activity.parentprocessidentifier:ascending\n}",
                ((Order)activityorder).toString());
    }
    
    public void testCREATION_TIME() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(Activity.CREATION_TIME, false);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.Activity.creationtime:descending\n}",
                ((Order)activityorder).toString());
    }
    
    public void testACTIVITY_STATE() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(Activity.ACTIVITY_STATE, false);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.Activity.activitystate:descending\n}",
                ((Order)activityorder).toString());
    }
    
    public void testOrderOnInvalidSTATE() throws WorkflowException
    {
        try
        {
            // Ordering on STATE must be refused, and the exception message names the rejected
            // field.
            activityorder = new ActivityOrder(Activity.STATE, false);
        }
        catch(WorkflowException e)
        {
            assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Activity.state", e.getMessage());
            // Returning here passes the test; reaching the fail call below means no exception was
            // thrown.
            return;
        }
        fail("An exception was expected, ordering should not be possible on STATE");
    }
    
    public void testNAME_retrieve_sorted() throws WorkflowException
    {
        try
        {
            activityorder = new ActivityOrder(EntityDefinition.NAME, false);//descending
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"_Peter");
            activitylist = new ActivityList(w);
            // Order and filter are both set before getTop, which reads the first page already
            // filtered and sorted.
            activitylist.setOrder(activityorder);
            activitylist.setFilter(activityfilter);
            activities = ((EntityListDefinition)activitylist).getTop();
            iterator = activities.iterator();
            
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // The first two results are both expected to carry the same name, and the second must also
        // be castable to Process.
        assertEquals("Check sort on name (descending)","Top_Process_Of_Peter", ((Activity)iterator.next()).getName());
        assertEquals("Check sort on name (descending) cast to Process","Top_Process_Of_Peter", ((com.elnetec.optimal.flow.Process)iterator.next()).getName());
    }
    
        
    public void testCREATION_TIME_retrieve_sorted() throws WorkflowException
    {

        try
        {
            activityorder = new ActivityOrder(Activity.CREATION_TIME, false);//descending
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"_Peter");
            activitylist = new ActivityList(w);
            activitylist.setOrder(activityorder);
            activitylist.setFilter(activityfilter);
            activities = ((EntityListDefinition)activitylist).getTop();
            iterator = activities.iterator();
            // Keeps the first item, then walks to the end of the page so that activity1 holds the
            // last item.
            activity=(Activity)iterator.next();
            while(iterator.hasNext())
            {
                activity1=(Activity)iterator.next();
            }
            
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // With creation time descending, the first item must be strictly later than the last,
        // which needs at least two results on the page.
        assertTrue("Check sort on CREATION_TIME of the first and last object (descending)", activity.getCreationTime().after(activity1.getCreationTime()));
    }
    
    /**
     * Closes the connector after every test; a failure to close is only printed.
     */
    protected void tearDown()
    {
        try
        {
            w.close();
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
        }
    
      
    }
}
