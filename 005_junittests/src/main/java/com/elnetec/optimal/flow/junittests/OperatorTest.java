/*
 * Tests how Operator values filter package and task queries over a live workflow connection. Each
 * test opens a connector as opuser in setUp, builds a PackageFilter or TaskFilter and attaches it
 * to a PackageList or TaskList. It then fetches the result with getTop and asserts on its size or
 * contents. The four boolean tests express the same ISTOPPACKAGE condition in four operator forms,
 * and each expects 18 packages. The date and token tests first call apt_setUp to provide activity,
 * process and task data, and fail if it returns false. tearDown closes the connector after every
 * test.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Package;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class OperatorTest extends TestCase {

    private static Category cat = Category.getInstance(OperatorTest.class.getName());

    private String connectionCfg = null;

    private String user_one = "opuser";

    private String password_one = "<password>";

    private WorkflowConnector w;

    private PackageFilter packagefilter;

    private TaskFilter taskfilter;

    private PackageList packagelist;

    private TaskList tasklist;

    private Package packagex;

    private Task task;

    private List packs;

    private List tasks;

    private Iterator packiterator;

    private Iterator taskiterator;

    private Date duetime;

    /**
     * Created with each test instance. Its apt_setUp runs at the start of each date and token test
     * rather than in setUp, so the boolean tests do not depend on it.
     */
    private APT_SetUp apt_SetUp = new APT_SetUp();

    /**
     * JUnit 3 creates one instance per test method. The assertion stops construction when
     * connection.cfg is missing, before setUp tries to connect with it.
     */
    public OperatorTest(String name)

    {

        super(name);
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");

    }

    public static void main(String[] args)

    {

        junit.textui.TestRunner.run(OperatorTest.class);

    }

    /**
     * Opens a new connector for each test; tearDown closes it.
     */
    protected void setUp() throws WorkflowException

    {

        try {

            w = new WorkflowConnector(connectionCfg, user_one, password_one);

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

        }

    }

    //----------------------------------------------------------------
    //Boolean Operators
    //(BOOLEAN_DIFFERS, BOOLEAN_DIFFERS_FROM_STRING, BOOLEAN_EQUALS, BOOLEAN_EQUALS_STRING)    
    //----------------------------------------------------------------
    public void testBOOLEAN_DIFFERS()

            throws WorkflowException

    {

        try {

            // ISTOPPACKAGE differing from Boolean false should select the same packages as
            // equality with true, hence the same count of 18 as the other three boolean tests.
            packagefilter = new PackageFilter(Package.ISTOPPACKAGE, Operator.BOOLEAN_DIFFERS, new Boolean(false));

            packagelist = new PackageList(w);

            // The filter is attached before getTop is called, and the list is built on w, so it
            // relies on the connector from setUp.
            packagelist.setFilter(packagefilter);

            packs = packagelist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertEquals("Number of records returned", 18, packs.size());

    }

    public void testBOOLEAN_DIFFERS_FROM_STRING()

            throws WorkflowException

    {

        try {

            // The same condition as testBOOLEAN_DIFFERS, with the comparison value given as the
            // string "false" instead of a Boolean.
            packagefilter = new PackageFilter(Package.ISTOPPACKAGE, Operator.BOOLEAN_DIFFERS_FROM_STRING, "false");

            packagelist = new PackageList(w);

            packagelist.setFilter(packagefilter);

            packs = packagelist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertEquals("Number of records returned", 18, packs.size());

    }

    public void testBOOLEAN_EQUALS()

            throws WorkflowException

    {

        try {

            // The positive form with a Boolean value. Its count of 18 must agree with both DIFFERS
            // variants.
            packagefilter = new PackageFilter(Package.ISTOPPACKAGE, Operator.BOOLEAN_EQUALS, new Boolean(true));

            packagelist = new PackageList(w);

            packagelist.setFilter(packagefilter);

            packs = packagelist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertEquals("Number of records returned", 18, packs.size());

    }

    public void testBOOLEAN_EQUALS_STRING()

            throws WorkflowException

    {

        try {

            // The positive form with the string "true". It is expected to match the Boolean
            // variant's 18.
            packagefilter = new PackageFilter(Package.ISTOPPACKAGE, Operator.BOOLEAN_EQUALS_STRING, "true");

            packagelist = new PackageList(w);

            packagelist.setFilter(packagefilter);

            packs = packagelist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertEquals("Number of records returned", 18, packs.size());

    }

    //----------------------------------------------------------------
    //Date Operators
    //(DATE_GE, DATE_LE)    
    //----------------------------------------------------------------

    public void testDATE_GEandDATE_LE()

            throws WorkflowException

    {

        try {

            // The task names queried below come from the apt_setUp data, so it runs before any
            // query. If it returns false, the test fails at once.
            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            }

            //1)Obtain due time of task we41mc;
            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");

            tasklist = new TaskList(w);

            tasklist.setFilter(taskfilter);

            tasks = tasklist.getTop();

            taskiterator = tasks.iterator();

            // Takes the first task named we41mc. If there is none, next() throws
            // NoSuchElementException, which the WorkflowException handler does not catch.
            task = (Task) taskiterator.next();

            // This due time is the reference value for both queries that follow.
            duetime = task.getDueTime();

            //2)Get task using the above due time;
            taskfilter = new TaskFilter(Task.DUE_TIME, Operator.DATE_EQUALS, duetime);

            // The same TaskList is reused with only its filter replaced. The DATE_EQUALS query
            // must find exactly one task.
            tasklist.setFilter(taskfilter);

            tasks = tasklist.getTop();

            assertEquals("Number of objects obtained", 1, tasks.size());

            //3)Get task using less than or equal to the above due time;            
            taskfilter = new TaskFilter(Task.DUE_TIME, Operator.DATE_LE, duetime);

            tasklist.setFilter(taskfilter);

            tasks = tasklist.getTop();

            // DATE_LE must also find only one task, and the next check requires it to be we41mc.
            // So the test data may hold no other task due at or before this time.
            assertEquals("Number of objects obtained", 1, tasks.size());

            taskiterator = tasks.iterator();

            task = (Task) taskiterator.next();

            assertEquals("Name of task returned", "we41mc", task.getName());

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

    }

    //----------------------------------------------------------------
    //Token Operators
    //(TOKEN_EQUALS_STRING, TOKEN_DIFFERS, TOKEN_DIFFERS_FROM_STRING)    
    //----------------------------------------------------------------

    public void testTOKEN_EQUALS_STRING()

            throws WorkflowException

    {

        try {

            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            }

            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Tester");

            // Adds the state condition to the name condition given in the constructor. For
            // TOKEN_EQUALS_STRING the state is passed as the plain string "Aborted".
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS_STRING, "Aborted");

            tasklist = new TaskList(w);

            tasklist.setFilter(taskfilter);

            tasks = tasklist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        // Two T2_Tester tasks in the Aborted state are expected from the apt_setUp data.
        assertEquals("Number of Aborted tasks with the name T2_Tester", 2, tasks.size());

    }

    public void testTOKEN_DIFFERS()

            throws WorkflowException

    {

        try {

            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            }

            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mi");

            // TOKEN_DIFFERS takes a Token object, while testTOKEN_DIFFERS_FROM_STRING passes the
            // plain string. Both expect one we41mi task.
            taskfilter.add(Activity.STATE, Operator.TOKEN_DIFFERS, new Token("Available"));

            tasklist = new TaskList(w);

            tasklist.setFilter(taskfilter);

            tasks = tasklist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertEquals("Number of tasks with the name we41mi that do not have State Available", 1, tasks.size());

    }

    public void testTOKEN_DIFFERS_FROM_STRING()

            throws WorkflowException

    {

        try {

            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            }

            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mi");

            // The string form of the condition in testTOKEN_DIFFERS; its count of 1 must agree
            // with that test.
            taskfilter.add(Activity.STATE, Operator.TOKEN_DIFFERS_FROM_STRING, "Available");

            tasklist = new TaskList(w);

            tasklist.setFilter(taskfilter);

            tasks = tasklist.getTop();

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertEquals("Number of tasks with the name we41mi that do not have State Available", 1, tasks.size());

    }

    /**
     * This method is called AFTER each test. 
     */

    protected void tearDown()

    {

        try {

            w.close(); //Close WorkflowConnector

        } catch (WorkflowException e)

        {

            // A close failure is only printed, so it cannot turn a passed test into a failure.
            e.printStackTrace(System.out);

        }

    }

}
