/*
 * Exercises ActivityList against a live workflow server, reached through a WorkflowConnector built
 * from the connection.cfg system property. Before each test, setUp runs the APT_SetUp fixture that
 * creates the activity, process and task data, then opens a connector that tearDown closes again.
 * Each test builds a fresh ActivityList and may narrow it with an ActivityFilter on the entity
 * name. It then reads the list either page by page (setStepSize, getTop, getNext) or completely as
 * a SortedSet ordered by ReversibleComparators. The asserted counts, names and state tallies
 * depend on the data the fixture creates.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.ActivityOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ReversibleComparator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * 
 * Test class for class ActivityList<BR>
 * Tests the
 *    <ul>
 *      <li>Constructor</li>
 *      <li>getFilter</li>
 *      <li>getNumber</li>
 *      <li>getNextPreviousNumber</li>
 *      <li>setStepSize</li>
 *      <li>getEntityName</li>
 *      <li>getAll (sorted by comparators)</li>
 *      
 *    </ul>
 *  The test data for Activity is defined in an apt_setup class
 */

public class ActivityListTest extends TestCase
{
    private static Category cat = Category.getInstance(ActivityListTest.class.getName());
    /**
     * One-byte array that is turned into a string below with the platform default charset; that
     * one-character string is prefixed to the name in several filters.
     */
    private static final byte[] UNIFACE_GOLD_STAR= {16};
    private String goldstarstr= new String(UNIFACE_GOLD_STAR);
    
    /**
     * Set from the connection.cfg system property in the constructor and passed to every
     * WorkflowConnector.
     */
    private String connectionCfg = null;
    /**
     * Credentials of the workflow user that every connector in this class logs in as.
     */
    private String user_one = "George";
    private String password_one = "bpa";
    
    private WorkflowConnector w;
    private ActivityFilter activityfilter;
    private ActivityOrder activityorder;
    private ActivityList activitylist;
    private List activities;
    private SortedSet sactivities;
    private Iterator activityiterator;
    private Iterator sactivityiterator;
    private Activity activity;
    private Activity activity1;
    private Activity activity2;
    private FlowControl flowcontrol;
    private com.elnetec.optimal.flow.Process process;
    private Task task;
    private APT_SetUp apt_SetUp = new APT_SetUp();
    private ReversibleComparator rcomp;
    private ReversibleComparator comp;
    /**
     * Holds the comparators handed together to getAll in testgetAll_Type3: slot 0 orders by name,
     * slot 1 by reversed extended state.
     */
    private ReversibleComparator[] comparray = new ReversibleComparator[2];
    /**
     * Tallies of extended states within one name group, reset and filled by testgetAll_Type3.
     */
    private int running;
    private int completed;
    private int aborted;

    public ActivityListTest(String name)
    {
        super(name);
        // Checks the property before storing it, because no connector can be built without a
        // configuration.
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }
    
    public static void main(String[] args)
    {
        // Runs every test method of this class in the JUnit text runner.
        TestRunner.run(ActivityListTest.class);
    }

    protected void setUp() throws WorkflowException
    {
        try
        {

        	// The fixture data must exist before a connector is opened; if creating it fails, the
        	// test fails at this point.
        	if (!apt_SetUp.apt_setUp())
        	{
        		fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");  
        		return;
        	}
        	// A new connector is opened for each test; tearDown closes it.
        	w = new WorkflowConnector(connectionCfg, user_one, password_one);

        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
    }
    
    public void testConstructActivityList() throws WorkflowException
    {
        try
        {
        	activitylist = new ActivityList(w);
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        assertNotNull(activitylist);
    }
    
    public void testgetFilter() throws WorkflowException
    { 
        try
        {
        	activitylist = new ActivityList(w);
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            activitylist.setFilter(activityfilter);
        }
        catch(WorkflowException e)
        {
          e.printStackTrace(System.out);
          fail("No exception expected");
        }
        // Compares the toString output of both filters instead of the objects, so the check passes
        // when getFilter returns a filter that renders like the one set.
        assertEquals("getFilter", activityfilter.toString(), activitylist.getFilter().toString());
    }
    
    public void testgetNumber() throws WorkflowException
    {
        try
        {
            activitylist = new ActivityList(w);
            activityfilter = new ActivityFilter();
            // Name filter with the one-character prefix; the fixture data is expected to yield 44
            // activities for it.
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"_Peter");
            activitylist.setFilter(activityfilter);
        }
        catch(WorkflowException e)
        {
          e.printStackTrace(System.out);
          fail("No exception expected");
        }
        // getNumber is reached through the EntityListDefinition cast and counts all matches of the
        // filter, not just one page.
        assertEquals("getNumber", 44, ((EntityListDefinition)activitylist).getNumber());
    }
    
    public void testgetNextPreviousNumber() throws WorkflowException
    {
        try
        {
            activitylist = new ActivityList(w);
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"_Peter");
            activitylist.setFilter(activityfilter);
            ((EntityListDefinition)activitylist).setStepSize(5);
            activities = ((EntityListDefinition)activitylist).getTop();
            activities = ((EntityListDefinition)activitylist).getNext();
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // Of the 44 matches, getTop and getNext have consumed 5 + 5 = 10, leaving 44 - 10 = 34
        // after the current page and one page of 5 before it.
        assertEquals("getNextNumber", 34, ((EntityListDefinition)activitylist).getNextNumber());
        assertEquals("getPreviousNumber", 5, ((EntityListDefinition)activitylist).getPreviousNumber());
    }
 
    public void testsetStepSize() throws WorkflowException
    {
        try
        {
             activitylist = new ActivityList(w);
             activityfilter = new ActivityFilter();
             activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"_Peter");
             activitylist.setFilter(activityfilter);
            ((EntityListDefinition)activitylist).setStepSize(12);
            activities = ((EntityListDefinition)activitylist).getTop();
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // getTop returns at most one step of results, so with 44 matches and a step size of 12 the
        // first page holds exactly 12.
        assertEquals("Stepsize objects returned", 12, activities.size());
    }
    
    public void testgetEntityName() throws WorkflowException
    {
        try
        {
            activitylist = new ActivityList(w);
            // Task
            activityfilter = new ActivityFilter();
            // Only the first result of each query is used; the filter values carry the prefix,
            // while the names asserted below do not.
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"T2_Peter");
            activitylist.setFilter(activityfilter);
            activities = ((EntityListDefinition)activitylist).getTop();
            activityiterator = activities.iterator();
            activity=(Activity)activityiterator.next();
            // The cast checks that the first match is a Task; a different subtype throws
            // ClassCastException instead of failing an assertion.
            task = (Task)activity;
            // FlowControl
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"Peter_AndSplit");
            activitylist.setFilter(activityfilter);
            activities = ((EntityListDefinition)activitylist).getTop();
            activityiterator = activities.iterator();
            activity1=(Activity)activityiterator.next();
            flowcontrol = (FlowControl)activity1;
            // Process
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, goldstarstr+"Sub1_of_Peter");
            activitylist.setFilter(activityfilter);
            activities = ((EntityListDefinition)activitylist).getTop();
            activityiterator = activities.iterator();
            activity2 = (Activity)activityiterator.next();;
            process = (com.elnetec.optimal.flow.Process)activity2;
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        assertEquals("Task Name", "T2_Peter", task.getName());
        assertEquals("Process Name", "Sub1_of_Peter", process.getName());
        assertEquals("FlowControl Name", "Peter_AndSplit", flowcontrol.getName());
        // getEntityName reports the concrete kind of each activity, even though all three were
        // read through the same ActivityList.
        assertEquals("getEntityName for task activity ", "Task", activity.getEntityName());
        assertEquals("getEntityName for flowcontrol activity ", "FlowControl", activity1.getEntityName());
        assertEquals("getEntityName for process activity ", "Process", activity2.getEntityName());
    }   
      
    public void testgetAll_Type2() throws WorkflowException
    {
        try
        {
            activitylist = new ActivityList(w);
            // The reversed name comparator sorts the whole result set descending, so first() must
            // sort after last().
            rcomp = EntityDefinition.getComparator(EntityDefinition.NAME);
            sactivities = ((EntityListDefinition)activitylist).getAll(rcomp.reverse());
            activity1 = (Activity)sactivities.first();
            activity2 = (Activity)sactivities.last();
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        // A positive compareTo between the first and last names confirms the descending order.
        assertTrue("Names returned reversed?",  activity1.getName().compareTo(activity2.getName()) > 0);
    }
    
    public void testgetAll_Type3() throws WorkflowException
    {   
        try
        {
            activitylist = new ActivityList(w);
            comp = EntityDefinition.getComparator(EntityDefinition.NAME);
            rcomp = EntityDefinition.getComparator(Activity.EXTENDED_STATE);
            // Sorts by name ascending and, within equal names, by extended state in reversed
            // order.
            comparray[0]= comp;
            comparray[1]= rcomp.reverse();
            sactivities = ((EntityListDefinition)activitylist).getAll(comparray);
            sactivityiterator = sactivities.iterator();
            running = 0;
            completed = 0;
            aborted = 0;
            // Once the first entry with the task name is found, the next 9 entries are read
            // without checking their names: 5 expected Running, then 2 Completed, then 2 Aborted,
            // following the order the state comparator gives within that name group.
            while(sactivityiterator.hasNext())
            {
                activity1=(Activity)sactivityiterator.next();
                if (activity1.getName().equals("T2_Peter"))
                {
                    // The first entry of the group counts towards Running too, so 1 + 5 = 6
                    // Running entries are expected.
                    if (activity1.getExtendedState().toString().equals("Running"))
                    {
                        running++;
                    }
                   	for (int i =0; i< 5; i++)
                    {
                    	activity1=(Activity)sactivityiterator.next();
                    	if (activity1.getExtendedState().toString().equals("Running"))
                    	{
                    		running++;
                    	}
                    }
                   	for (int i =0; i< 2; i++)
                    {
                    	activity1=(Activity)sactivityiterator.next();
                    	if (activity1.getExtendedState().toString().equals("Completed"))
                    	{
                    		completed++;
                    	}
                    }
                   	for (int i =0; i< 2; i++)
                    {
                    	activity1=(Activity)sactivityiterator.next();
                    	if (activity1.getExtendedState().toString().equals("Aborted"))
                    	{
                    		aborted++;
                    	}
                    }
                }
            }
        }
        catch(WorkflowException e)
        {
            e.printStackTrace(System.out);
            fail("No exception expected");
        }
        assertEquals("Running tasks with name T2_Peter",6 , running);
        assertEquals("Completed tasks with name T2_Peter",2 ,completed);
        assertEquals("Aborted tasks with name T2_Peter", 2,aborted);
        // Overall order is ascending by name, so the name of the first entry must sort before that
        // of the last.
        assertTrue("Check order", ((Activity)(sactivities.first())).getName().compareTo
                  (((Activity)(sactivities.last())).getName()) < 0);
    }



    /**
     * Closes the connector opened in setUp after every test; a failure to close is only printed,
     * so it does not change the test result.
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
