/*
 * Exercises ActivityFilter in two groups. Offline tests build filters through each constructor,
 * add constraints directly or as Constraint objects, copy them through another filter or through
 * its UnifaceList form, and compare the resulting toString text. Server tests seed data with
 * APT_SetUp, open a WorkflowConnector, attach a filter to an ActivityList and check the top
 * results. Each test assigns the fields it uses before reading them, and JUnit 3 builds a separate
 * instance per test method, so no state carries between tests. The server tests need the
 * connection.cfg system property read by the constructor and a reachable workflow server.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Tests for {@link ActivityFilter}: construction, constraints and filtered
 * access to activities through an {@link ActivityList}.
 */

public class ActivityFilterTest extends TestCase {
    private static Category cat = Category.getInstance(ActivityFilterTest.class.getName());
    // Byte of the Uniface gold-star character used in activity names
    private static final byte[] UNIFACE_GOLD_STAR = new byte[]{(byte) 0x10};
    /**
     * Built from the byte array with the platform default charset, so the resulting character
     * depends on that charset; testFilterOnAllFields splices it into a name value.
     */
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
    /**
     * Stays null until the constructor copies the connection.cfg system property into it; every
     * WorkflowConnector opened here is configured from this value.
     */
    private String connectionCfg = null;
    /**
     * Account used for every WorkflowConnector in the server tests, always paired with
     * password_one.
     */
    private String user_one = "George";
    private String password_one = "bpa";
    
    /**
     * Working fields used only as scratch storage by the test methods; each test assigns the ones
     * it needs before reading them.
     */
    private WorkflowConnector w;
    private ActivityFilter activityfilter;
    private ActivityFilter activityfilter1;
    private ActivityList activitylist;
    private UnifaceList unifacelist;
    /**
     * Created with the test instance; its apt_setUp() prepares the activity, process and task data
     * the server tests query, and returns false when that data could not be prepared.
     */
    private APT_SetUp apt_SetUp = new APT_SetUp();
    private List activities;
    private Iterator activityiterator;
    private Task task;
    private FlowControl flowcontrol;

    /**
     * Constructor for ActivityFilterTest.
     * @param name the name of the test
     */
    public ActivityFilterTest(String name) {
        super(name);
        //connectionCfg system property
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    /**
     * Command line execution
     */
    public static void main(String[] args) {
        // Runs every test method in the text runner; connection.cfg must be supplied as a -D
        // system property for the constructor's assertion to pass.
        TestRunner.run(ActivityFilterTest.class);
    }

    /**
     * {@inheritDoc}
     *
     * Nothing to prepare before a test.
     */
    protected void setUp() {
    }

    /**
     * Each construction test wraps the filter calls in a try, so a WorkflowException is reported
     * as an assertion failure with a readable message instead of as a test error.
     */
    public void testConstructNamedFilter() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter("ActivityX");
        } catch (WorkflowException we) {
            fail("No exception expected");
            return;
        }//try
        assertNotNull(activityfilter);
        assertEquals("FilterName", "ActivityX", activityfilter.getName());
    }

    /**
     * setName replaces the name given to the constructor, and getName returns the last value set.
     */
    public void testConstructNamedFilterAndSetName() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter("ActivityY");
            activityfilter.setName("ActivityZ");
        } catch (WorkflowException we) {
            fail("No exception expected");
            return;
        }//try
        assertEquals("FilterName", "ActivityZ", activityfilter.getName());
    }

    /**
     * An unnamed filter accepts a name afterwards and then reports it just as a named filter
     * would.
     */
    public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            activityfilter.setName("ActivityX");
        } catch (WorkflowException we) {
            fail("No exception expected");
            return;
        }//try
        assertEquals("FilterName", "ActivityX", activityfilter.getName());
    }

    public void testConstructSingleConstraint() throws WorkflowException {
        try {
                // The three-argument constructor creates a filter holding one constraint, which
                // prints as field = [token]; token values print in square brackets.
                activityfilter = new ActivityFilter(Activity.EXTENDED_STATE,
                                                     Operator.TOKEN_EQUALS,
                                                     new Token("Completed"));
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.extendedstate = [Completed]"
                + "\n}", activityfilter.toString());
    }

    public void testConstructWithFilter() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            activityfilter.add(Activity.EXTENDED_STATE,
                               Operator.TOKEN_EQUALS,
                               new Token("Completed"));
            
            activityfilter1 = new ActivityFilter(activityfilter);
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        // The same constraint prints differently after add and a copy: it reads in { [Completed],
        // }, a set form with a trailing comma, while the constraint built directly by the
        // constructor printed with =.
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.extendedstate in { [Completed], }"
                + "\n}", activityfilter1.toString());
    }

    public void testConstructWithNamedFilter() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter("Activityx");
            activityfilter.add(Activity.EXTENDED_STATE,
                               Operator.TOKEN_EQUALS,
                               new Token("Completed"));
            // Naming the copy puts the name in quotes after Filter in the toString header; unnamed
            // filters print no name there.
            activityfilter1 = new ActivityFilter("Activityx", activityfilter);
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter 'Activityx' {"
                + "\n  com.elnetec.optimal.flow.Activity.extendedstate in { [Completed], }"
                + "\n}", activityfilter1.toString());
    }

    public void testConstructWithUnifaceList() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            activityfilter.add(Activity.EXTENDED_STATE,
                               Operator.TOKEN_EQUALS,
                               new Token("Completed"));

            // Round trip through toUnifaceList and the UnifaceList constructor; the expected text
            // matches the filter-copy case, so both paths rebuild the constraint in the same set
            // form.
            activityfilter1 = new ActivityFilter(activityfilter.toUnifaceList());
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.extendedstate in { [Completed], }"
                + "\n}", activityfilter1.toString());
    }

    public void testConstructNamedWithUnifaceList() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter("ActivityY");
            activityfilter.add(Activity.EXTENDED_STATE,
                               Operator.TOKEN_EQUALS,
                               new Token("Completed"));

            activityfilter1 = new ActivityFilter("ActivityY", activityfilter.toUnifaceList());
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter 'ActivityY' {"
                + "\n  com.elnetec.optimal.flow.Activity.extendedstate in { [Completed], }"
                + "\n}", activityfilter1.toString());
    }

    public void testAddConstraintID() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            Constraint con;
            // Fields declared on EntityDefinition print under that class name, and string values
            // print in single quotes, as in identifier = '1234567890'.
            con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, "1234567890");
            activityfilter.add(con);
            con = null;
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'"
                + "\n}", activityfilter.toString());
    }

    public void testAddConstraintNAME() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            Constraint con;
            con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "Act1");
            activityfilter.add(con);
            con = null;
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Act1'"
                + "\n}", activityfilter.toString());
    }

    public void testAddConstraintRELEASE_ID() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            Constraint con;
            con = new Constraint(Activity.RELEASE_ID, Operator.STRING_EQUALS, "123456");
            activityfilter.add(con);
            con = null;
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.releaseidentifier = '123456'"
                + "\n}", activityfilter.toString());
    }

    public void testAddConstraintEXTENDED_TYPE() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            Constraint con;
            con = new Constraint(Activity.EXTENDED_TYPE, Operator.TOKEN_EQUALS, new Token("Condition"));
            activityfilter.add(con);
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.extendedtype = [Condition]"
                + "\n}", activityfilter.toString());
    }

    public void testAddCREATION_TIME() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            activityfilter.add(
                Activity.CREATION_TIME,
                Operator.DATE_DIFFERS,
                new Date((long) 10000));
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        // DATE_DIFFERS prints as <>, and dates appear in parentheses as date|time. 10000 ms after
        // the epoch is 00:00:10 UTC, so the expected 01:00:10 matches only when the date is
        // rendered in a time zone one hour ahead of UTC.
        assertEquals(
            "\nFilter {\n"
                + "  com.elnetec.optimal.flow.Activity.creationtime <> (1970-01-01|01:00:10)\n"
                + "}",
            activityfilter.toString());
    }

    public void testAddPROCESS_ID() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            activityfilter.add(Activity.PROCESS_ID, Operator.STRING_EQUALS, "123456");
            activityfilter1 = new ActivityFilter();
            // add also accepts a UnifaceList; adding the first filter's list to an empty filter
            // must reproduce the same UnifaceList text, which the second assertion checks.
            activityfilter1.add(activityfilter.toUnifaceList());
            // Captured by a second toUnifaceList call after activityfilter1 was built from the
            // first one, so the comparison also requires repeated calls to give the same text.
            unifacelist = activityfilter.toUnifaceList();
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.parentprocessidentifier = '123456'"
                + "\n}", activityfilter.toString());
        // Compares the string forms rather than the UnifaceList objects themselves.
        assertEquals("UnifaceList of activityfilter and activityfilter1 should be equal", unifacelist.toString(), activityfilter1.toUnifaceList().toString());
    }

    public void testAddACTIVITY_STATE() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            Constraint con;
            con = new Constraint(Activity.ACTIVITY_STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            activityfilter.add(con);
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
        assertEquals("\nFilter {"
                + "\n  com.elnetec.optimal.flow.Activity.activitystate = [Aborted]"
                + "\n}", activityfilter.toString());
    }

    /**
     * Passes when either the Constraint constructor or add rejects Activity.STATE, provided the
     * message names the field exactly; the fail after the try runs only when neither of them
     * throws.
     */
    public void testAddInvalidSTATE() throws WorkflowException {
        try {
            activityfilter = new ActivityFilter();
            Constraint con;
            con = new Constraint(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            activityfilter.add(con);
        } catch (WorkflowException we) {
            assertEquals(
                "Exception",
                "Invalid field: com.elnetec.optimal.flow.Activity.state",
                we.getMessage());
            return;
        }//try
        fail("An exception was expected, filter on STATE is not allowed");
    }
    
        

    /**
     * Server test that adds one constraint on each field the offline tests accept, then runs the
     * filter against the seeded data and expects two hits.
     */
    public void testFilterOnAllFields() throws WorkflowException {
        try {
            // Fails early when the seed data cannot be prepared, since the expected hit count and
            // names depend on it.
            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            } //if

            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            activityfilter = new ActivityFilter("FilterAll");
            Constraint con;
            con =
                new Constraint(
                    EntityDefinition.NAME,
                    Operator.STRING_EQUALS,
                    "T" + goldstarstr + "_Peter");
            activityfilter.add(con);
            con = null;
            activityfilter.add(
                EntityDefinition.ID,
                Operator.STRING_DIFFERS,
                "123456");
            activityfilter.add(
                Activity.RELEASE_ID,
                Operator.STRING_DIFFERS,
                "123456");
            activityfilter.add(
                Activity.PROCESS_ID,
                Operator.STRING_DIFFERS,
                "123456");
            activityfilter.add(
                Activity.EXTENDED_TYPE,
                Operator.TOKEN_EQUALS,
                new Token("TaskInter"));
            activityfilter.add(
                Activity.ACTIVITY_STATE,
                Operator.TOKEN_EQUALS,
                new Token("Aborted"));
            activityfilter.add(
                Activity.CREATION_TIME,
                Operator.DATE_GT,
                new Date((long) 10000));
            // The list runs its query through the connector; setFilter comes before getTop so the
            // query uses this filter.
            activitylist = new ActivityList(w);
            activitylist.setFilter(activityfilter);
            
            activities = activitylist.getTop();
            activityiterator = activities.iterator();
            // Takes the first result and casts it to Task. An empty result throws
            // NoSuchElementException and a non-task result throws ClassCastException; neither is
            // caught here, so the test reports an error rather than the hit-count failure.
            task = (Task) activityiterator.next(); 
            
            //close the Workflowconnector
            w.close();
            
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
    // These assertions run after the try, on the list and task fetched before the connector was
    // closed; only the first hit is checked by name.
    assertEquals("Number of hits", 2, activities.size());
    assertEquals("NAME", "T2_Peter", task.getName());
    
}





    public void testFilterOnEXTENDED_TYPE() throws WorkflowException {
        try {
            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            } //if

            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            // Combines a name built from the Peter_ prefix and Filter.WILDCARD with the AndSplit
            // extended type; the first hit is expected to be named Peter_AndSplit.
            activityfilter = new ActivityFilter("FilterOnExtended_Type");
            activityfilter.add(
                EntityDefinition.NAME,
                Operator.STRING_EQUALS, 
                "Peter_" + Filter.WILDCARD);
            activityfilter.add(
                Activity.EXTENDED_TYPE,
                Operator.TOKEN_EQUALS,
                new Token("AndSplit"));
            activitylist = new ActivityList(w);
            activitylist.setFilter(activityfilter);
            
            activities = activitylist.getTop();
            activityiterator = activities.iterator();
            // Cast to FlowControl, so a first hit of any other type ends the test with a
            // ClassCastException.
            flowcontrol = (FlowControl) activityiterator.next(); 
            w.close();
            
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
    assertEquals("Number of hits", 2, activities.size());
    assertEquals("NAME", "Peter_AndSplit", flowcontrol.getName());
    
}

    public void testFilterOnACTIVITY_STATE() throws WorkflowException {
        try {
            if (!apt_SetUp.apt_setUp()) {
                fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            } //if
            
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            activityfilter = new ActivityFilter("FilterOnActivity_State");
            // The name constraint below is exact, with no wildcard, yet two hits are expected, so
            // the test relies on the seeded data holding two aborted activities named T2_Peter.
            activityfilter.add(
                Activity.ACTIVITY_STATE,
                Operator.TOKEN_EQUALS,
                new Token("Aborted"));
            activityfilter.add(
                EntityDefinition.NAME, 
                Operator.STRING_EQUALS, 
                "T2_Peter");
            activitylist = new ActivityList(w);
            activitylist.setFilter(activityfilter);
            
            activities = activitylist.getTop();
            activityiterator = activities.iterator();
            task = (Task) activityiterator.next(); 
            w.close();
            
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            fail("No exception expected");
            return;
        }//try
    assertEquals("Number of hits", 2, activities.size());
    assertEquals("NAME", "T2_Peter", task.getName());
    
}


    
    

    /**
     * {@inheritDoc}
     *
     * Nothing to clean up after a test.
     */
    protected void tearDown() {
    }
}
