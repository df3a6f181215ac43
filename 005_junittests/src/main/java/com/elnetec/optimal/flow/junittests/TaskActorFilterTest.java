package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskActorFilter;
import com.elnetec.optimal.flow.TaskActorList;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Tests for a TaskActorFilter
 * 
 */
public class TaskActorFilterTest extends TestCase {
    private static Category cat = Category.getInstance(TaskActorFilterTest.class.getName());
    private String connectionCfg = null;
    private String user_one = "George";
    private String password_one = "<password>";
    private WorkflowConnector connector;
    private TaskActorFilter taskactorfilter;
    private TaskActorFilter taskactorfilter1;
    private TaskActorList taskactorlist;
    private ActorFilter actorfilter;
    private ActorList actorlist;
    private ActorList actorlist1;
    private Iterator assignmentsiterator;
    private Iterator actoriterator;
    private List taskactors;
    private List tasks;
    private Actor taskactor;
    private Actor actor1;
    private Task task;
    private Task task1;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    private Iterator taskiterator;
    private Iterator taskactoriterator;
    private APT_SetUp apt_SetUp = new APT_SetUp();

    /**
     * Reads the connection configuration from the system property connection.cfg.
     * @param name The name of the test case.
     *
     */
    public TaskActorFilterTest(String name) {
        super(name);
        // U probeert het cfg bestand op te halen uit de systemproperty;
        // Als die property niet word gezet dan word een fail afgedwongen.
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        // JUnit 3 builds one instance per test method, so a missing connection.cfg property fails
        // every test here, including the construction tests that never connect.
        connectionCfg = System.getProperty("connection.cfg");
    }

    /** The main method **/
    public static void main(String[] args) {
        TestRunner.run(TaskActorFilterTest.class);
    }

    /** This method prepares the tests. At this moment nothing is done.**/
    protected void setUp() {
    }

    // TEST GROUP ONE: Construction Tests
    //------------------------------------


    /**
     * Tests tconstruction of a named filter and check the name.
     *
     */
    public void testConstructNamedFilter() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter("taskactorX");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertNotNull(taskactorfilter);
        Assert.assertEquals("FilterName", "taskactorX", taskactorfilter.getName());
    }

    /**
     * Tests tconstruction of a named filter, than set another name and check the name.
     *
     */
    public void testConstructNamedFilterAndSetName() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter("taskactorY");
            // setName replaces the name given to the constructor.
            taskactorfilter.setName("taskactorZ");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "taskactorZ", taskactorfilter.getName());
    }

    /**
     * Tests tconstruction of a unnamed filter(empty constructor than set name) and check the name.
     *
     */
    public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter();
            taskactorfilter.setName("taskactorX");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "taskactorX", taskactorfilter.getName());
    }

    /**
     * Tests tconstruction with 3 fields and check the output of toString() method.
     *
     */
    public void testConstructWith3fields() throws WorkflowException {
        try {
            // The three-argument constructor yields one constraint, the same output as add() on an
            // empty filter.
            taskactorfilter = new TaskActorFilter(EntityDefinition.ID, Operator.STRING_EQUALS, "123456789012");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // The toString format is exact: a leading newline, then "Filter", the name in quotes when
        // one is set, and one line per constraint indented by two spaces, with EntityDefinition.ID
        // shown as the field "identifier".
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '123456789012'\n}",
                            taskactorfilter.toString());
    }


    /**
     * Tests tconstruction with Filter Object and check the output of toString() method.
     *
     */
    public void testConstructWithFilter() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter();
            taskactorfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, "123456789012");
            // The copy constructor must give the same constraint as the source filter.
            taskactorfilter1 = new TaskActorFilter(taskactorfilter);

        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '123456789012'\n}",
                            taskactorfilter1.toString());
    }


    /**
     * Tests tconstruction with Filter Object from a named filter and check the output of toString() method.
     *
     */
    public void testConstructWithNamedFilter() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter("taskactorOne");
            taskactorfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, "123456");
            // The copy carries the name given here, shown in quotes before the opening brace.
            taskactorfilter1 = new TaskActorFilter("taskactorOne", taskactorfilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter 'taskactorOne' {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '123456'\n}",
                            taskactorfilter1.toString());
    }

    /**
     * Tests tconstruction with Uniface list and check the output of toString() method.
     *
     */
    public void testConstructWithUnifaceList() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter();
            taskactorfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, "123456");
            // A round trip through toUnifaceList must keep the constraint unchanged, as the
            // expected output shows.
            taskactorfilter1 = new TaskActorFilter(taskactorfilter.toUnifaceList());
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '123456'\n}",
                            taskactorfilter1.toString());
    }

    /**
     * Tests tconstruction with a named Uniface filter list and check the output of toString() method.
     *
     */
    public void testConstructNamedWithUnifaceList() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter("taskactorOne");
            taskactorfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, "123456");
            // The name is passed separately from the list and appears in quotes in the output.
            taskactorfilter1 = new TaskActorFilter("taskactorOne", taskactorfilter.toUnifaceList());
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter 'taskactorOne' {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '123456'\n}",
                            taskactorfilter1.toString());
    }

    /**
     * Tests tconstruction with a invalid field and check the output assert message.
     *
     */
    public void testConstructForInvalidField() throws WorkflowException {
        try {
            taskactorfilter = new TaskActorFilter("taskactorOne");
            // TaskActorFilter accepts EntityDefinition.ID but rejects NAME; add() throws a
            // WorkflowException whose message holds the field's full name.
            taskactorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Basil");
        } catch (WorkflowException e) {
            Assert.assertEquals("Invalid field: com.elnetec.optimal.flow.EntityDefinition.name", e.getMessage());
            return;
        }
        Assert.fail("Exception was expected");
    }

    // TEST GROUP TWO: Functional Tests with FTE
    //-------------------------------------------

    /**
     * Try to filter on a specific ID. The ID is from the actor Basil.
     *
     */
    public void testFilterOnID() throws WorkflowException {
        try {
            connector = new WorkflowConnector(connectionCfg, user_one, password_one);
            // The activity, process and task test data must exist before the query; a false result
            // ends the test as a failure.
            if (apt_SetUp.apt_setUp() == false) {
                Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
                return;
            } else {
                tasklist = new TaskList(connector);
                taskfilter = new TaskFilter();
                // The task with this name must exist in the test data, since next() throws
                // NoSuchElementException on an empty list.
                taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
                tasklist.setFilter(taskfilter);
                tasks = tasklist.getTop();
                taskiterator = tasks.iterator();
                task = (Task) taskiterator.next();
                taskactorfilter = new TaskActorFilter("FilterID");
                actorlist = new ActorList(connector);
                actor1 = actorlist.getActorFromName("Basil");
                // Filters on the actor's ID rather than its name, because TaskActorFilter rejects
                // a NAME constraint, as testConstructForInvalidField shows.
                Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, actor1.getID());
                taskactorfilter.add(con);
                taskactorlist = new TaskActorList(connector);
                // The identifier limits the list to the actors of this one task, so the filter
                // only narrows within that task.
                taskactorlist.setIdentifier(task.getID());
                taskactorlist.setFilter(taskactorfilter);
                taskactors = taskactorlist.getTop();
                taskactoriterator = taskactors.iterator();
                taskactor = (Actor) taskactoriterator.next();
            }

        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Exactly one actor of the task should match the ID constraint.
        Assert.assertEquals("Amount of hits", 1, taskactors.size());
        Assert.assertEquals("Actor name", "Basil", taskactor.getName().toString());
    }

    /** Clean up the object/s.**/
    protected void tearDown() {
    }

}
