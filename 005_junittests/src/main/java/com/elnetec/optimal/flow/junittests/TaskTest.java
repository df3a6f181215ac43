package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityFilterListDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * This class is used to test the SDK functionality of the class Task.
 */

public class TaskTest extends TestCase {

    // Set the logger 
    private static Category cat = 
            Category.getInstance(TaskTest.class.getName());
    
    // Connection variables
    private String connectionCfg = null;
    private String user_one = "George";
    private String password_one = "<password>";

    // SDK variables
    private WorkflowConnector w;
    private ActivityList activitylist;
    private ActivityFilter activityfilter;
    private Task task;
    private Task task1;
    private Task task2;
    private com.elnetec.optimal.flow.Package ppackage;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    private ActorList actorlist;
    private List activities;
    private List tasks;
    private Iterator activityiterator;
    private Iterator taskiterator;
    private Iterator taskkeyiterator;
    private Iterator webkeyiterator;

    // Compare variables
    private int iCompare;
    private Map taskattributes;
    private String webcomponent;
    private String b2bcomponent;
    private String creationtime;
    private Set taskkeys;
    private Set webkeys;
    private String TaskID;

    /**
     * Creates the Activity, Process and Task fixture data on the server. Every filter below
     * depends on tasks such as T2_Peter and we41mc existing in the expected states.
     */
    private APT_SetUp apt_SetUp = new APT_SetUp();

    public static void main (String[] args)
    {
        // Runs all test methods through the text runner. The connection.cfg system property must
        // be set, or the constructor assertion fails.
        TestRunner.run(TaskTest.class);
    }

    public TaskTest(String name) 
    {
        super(name);

        // Get the system property that contains the path to the connection.cfg file
        Assert.assertNotNull(
            "The System property connection.cfg could not be read",
            System.getProperty("connection.cfg"));
        // The assertion above throws while the test instance is being constructed, so a missing
        // property stops every test method, not just one.
        connectionCfg = System.getProperty("connection.cfg");
    }

    /** 
     * setUp must read input data from APT configuration file 
     * and creates w(WorkflowConnector)
    */
    protected void setUp() throws WorkflowException {

        try {
            // if apt_SetUp does not work can not continue testing
            if (!apt_SetUp.apt_setUp()) {
                // Assert.fail throws, so the return below is never reached and no connector is
                // created.
                Assert.fail(
                    ">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            }
      
            // JUnit 3 builds a separate instance per test method, so each test opens its own
            // connector and tearDown closes it.
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
      
        } catch (WorkflowException e) { 
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

    }

    /**
    * Verify fields of SDK Task
    * getComments
    * getDefinitionID
    */
    public void testgetTaskSpecificFields() throws WorkflowException {
    
        try {
            activitylist = new ActivityList(w);
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            // The cast below requires the matching activity to be a Task. Any other kind of
            // Activity gives a ClassCastException.
            activityfilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            activitylist.setFilter(activityfilter);
            activities = activitylist.getTop();
            // Only the first match is used. If the filter matches nothing, next() throws
            // NoSuchElementException, which the WorkflowException handler does not catch, so the
            // test errors instead of failing.
            activityiterator = activities.iterator();
            // get Task object
            task = (Task) activityiterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        // get Task Comments
        String comments = task.getComments();
        // verify task Comments
        Assert.assertEquals("Comments", "Aborted task T2_Peter", comments);

        // get Task DefinitionID
        String definitionID = task.getDefinitionID();
        // verify that Task DefinitionID is 23 characters long
        Assert.assertEquals("DefinitionID", (23), definitionID.length());
    }
  
    /**
    * Verify fields of SDK Task
    *   getAlertTime
    *   getDefinitionID
    *   getDueTime
    *   getProcessor
    */
    public void testgetTaskFields() throws WorkflowException {
    
        try {
            tasklist = new TaskList(w);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
            // The assertions below expect this task to have both an alert time and a due time set,
            // and an empty processor. getAlertTime or getDueTime returning null would throw a
            // NullPointerException rather than fail the assertion.
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            // get Task object
            task = (Task) taskiterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        // get Task Comments
        String comments = task.getComments();
        // verify task Comments
        Assert.assertEquals("Comments", "Task of Basil is set on Alert", comments);

        // verify task AlertTime is bigger than 0
        Assert.assertTrue("AlertTime", (task.getAlertTime().getTime() > 0));

        // get Task DefinitionID
        String definitionID = task.getDefinitionID();
        // verify task DefinitionID is 23 characters long
        Assert.assertEquals("DefinitionID", (23), definitionID.length());

        // verify task DueTime is bigger than 0
        Assert.assertTrue("DueTime", (task.getDueTime().getTime() > 0));

        // verify task Processor is empty
        Assert.assertEquals("Processor", (task.getProcessor().length()), 0);
    }
  
    /**
    * Verify fields of SDK Task
    *   getAlertTime
    *   getDefinitionID
    *   getDueTime
    *   getProcessor
    *   getProcessID
    */
    public void testgetProcessor() throws WorkflowException {

        try {
            tasklist = new TaskList(w);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            // A processed task is expected to carry the processor's actor ID rather than the name,
            // and no alert or due time.
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            // get Task object
            task = (Task) taskiterator.next();
            // The actor list is used only to look up the ID of actor Peter for comparison with
            // getProcessor.
            actorlist = new ActorList(w);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        // verify task DefinitionID length is right
        Assert.assertEquals("Processor length", (23), (task.getDefinitionID()).length());

        // verify task Processor is right
        Assert.assertEquals("Processor", ((EntityDefinition) actorlist.getActorFromName("Peter")).getID(), task.getProcessor());

        // verify task Process ID is right
        Assert.assertEquals("ProcessID", (27), (((Activity) task).getProcessID()).length());

        // verify task AlertTime is NULL
        Assert.assertNull("AlertTime null", task.getAlertTime());
      
        // verify task DueTime is NULL
        Assert.assertNull("DueTime null", task.getDueTime());
    }

    /**
    * This is testing the interface for the following features: 
    * setComments
    * getComments
    * setPriority
    * getPriority
    */
    public void testSetAndGetCommentsPriority() throws WorkflowException {

        try {
            activitylist = new ActivityList(w);
            activityfilter = new ActivityFilter();
            activityfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            activityfilter.add(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("Running"));
            activitylist.setFilter(activityfilter);
            activities = activitylist.getTop();
            activityiterator = activities.iterator();
            task = (Task) activityiterator.next();

            // set Task new Comments
            task.setComments("New Comments for T2_Peter");
            task.setPriority("High");
            // The task is fetched again by ID through a new list, so the assertions check the
            // re-read object rather than the one the setters were called on.
            tasklist = new TaskList(w);
            task1 = (Task) tasklist.getItemFromID(((Activity) task).getID());
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        // compare Comments after update
        Assert.assertEquals("Comments", "New Comments for T2_Peter", task1.getComments());

        // compare Priority after update
        Assert.assertEquals("Priority", "High", ((Activity) task1).getPriority());
    }

    public void testSetAndGetCommentsPriority1() throws WorkflowException {

        try {
            tasklist = new TaskList(w);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            // This is the same check as the previous test, but the task is selected by STATE
            // "Executing" through a TaskList instead of by EXTENDED_STATE through an ActivityList.
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            // get Task object
            task = (Task) taskiterator.next();

            // set Task Comments
            task.setComments("New Comments for T2_Peter test1");

            // set task Priority
            task.setPriority("High");
            tasklist = new TaskList(w);
            task1 = (Task) tasklist.getItemFromID(((Activity) task).getID());
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        // compare Comments after update
        Assert.assertEquals("Comments", "New Comments for T2_Peter test1", task1.getComments());

        // compare Priority after update
        Assert.assertEquals("Priority", "High", ((Activity) task1).getPriority());
    }
  
    /** 
    *   getPackage
    */
    public void testgetPackage() throws WorkflowException {

        try {
            tasklist = new TaskList(w);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            // This uses the same filter as testSetAndGetCommentsPriority1, so it reads the same
            // Executing T2_Peter task whose comments that test changes.
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();

            // get Task object
            task = (Task) taskiterator.next();

            // get package associated with Task object
            ppackage = task.getPackage();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        // verify task package is correct
        Assert.assertEquals("Task_Process_ActivityTest", ppackage.getName());
    }

    /** 
    * Close Workflow proxy session
    *
    */
    protected void tearDown()
    {
        // Exceptions on close are only printed, so a failed close does not turn a passing test
        // into an error.
        try {
     
            // Close the proxy session
            w.close();
   
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }
}
