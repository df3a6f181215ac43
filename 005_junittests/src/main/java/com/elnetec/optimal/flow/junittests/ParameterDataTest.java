/*
 * Integration tests for ParameterData, run against a live workflow server through a
 * WorkflowConnector configured by the connection.cfg system property. Before every test, setUp
 * completes a param_p1_t1 task with one string parameter and waits until a param_p1_t2 task is
 * Scheduled for the test actor. Each test then takes that task through begin and complete, polling
 * the server once per second until the expected state appears. The tests read the resulting
 * ParameterData from tasks, task definitions, activities, the parent process and the param_p2
 * subprocess the flow starts. They check names, descriptions, types, directions, sequence numbers,
 * and in, current and out values.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityFilterListDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Process;
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefFilter;
import com.elnetec.optimal.flow.TaskDefList;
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
 * JUnit 3 test case. The runner builds one instance per test method and calls setUp before it and
 * tearDown after it, so the many fields below are scratch slots reused within a single test and
 * carry nothing from one test to the next.
 */
public class ParameterDataTest extends TestCase {

    private static Category cat = Category.getInstance(ParameterDataTest.class.getName());

    private static final byte[] UNIFACE_GOLD_STAR = new byte[] { 0x10 };

    private String goldstarstr = new String(UNIFACE_GOLD_STAR);

    /**
     * Value of the connection.cfg system property, read in the constructor and handed to the
     * WorkflowConnector in setUp. It stays null until the constructor has run.
     */
    private String connectionCfg = null;

    /**
     * The single connection opened in setUp and closed in tearDown. Every list query, filter
     * lookup and task action in the tests goes through it, so it must be open before any helper
     * such as getActor is called.
     */
    private WorkflowConnector p;

    private ActorFilter actorfilter;

    private ActorList actorlist;

    private ActorTaskFilter actortaskfilter;

    private ActorTaskList actortasklist;

    private AvailableTaskFilter availabletaskfilter;

    private AvailableTaskList availabletasklist;

    /**
     * Result lists returned by getTop and similar calls. The tests only ever take the first
     * element through next(), which throws NoSuchElementException when the query matched nothing.
     */
    private List actors;

    private List assignments;

    private List availabletasks;

    private List tasks;

    private List processes;

    private List taskdefs;

    private Iterator actoriterator;

    private Iterator assignmentiterator;

    private Iterator availiterator;

    private Iterator taskiterator;

    private Iterator processiterator;

    private Iterator taskdefiterator;

    /**
     * Number of Scheduled param_p1_t2 assignments seen by the wait loop in setUp. If it is still
     * zero after the loop, setup fails.
     */
    private int nassignments;

    /**
     * Number of matching available param_p1_t1 entries found in setUp. It is only printed.
     */
    private int avail;

    /**
     * Task handles reused within a test. task usually holds the first query hit and task1 a copy
     * fetched by ID. The wait loops refetch by ID on every pass rather than rereading the object
     * they already hold.
     */
    private Task task;

    private Task task1;

    private Task task2;

    private AvailableTask availabletask;

    private TaskList tasklist;

    private TaskFilter taskfilter;

    private TaskDef taskdef;

    private TaskDefList taskdeflist;

    private TaskDefFilter taskdeffilter;

    private Map seqnumbers;

    /**
     * ParameterData of the param_p1_t2 task definition. testBeginParams reads sequence numbers
     * from it, including those of the three output parameters.
     */
    private ParameterData parameterdatadef;

    private Process process;

    private Process process1;

    private Process process2;

    private ProcessList processlist;

    private ProcessFilter processfilter;

    private ActivityList activitylist;

    /**
     * Up to four ParameterData views that a test compares. Which source each one holds (task,
     * activity, assignment, process or definition) differs per test; see the assignments in each
     * method.
     */
    private ParameterData parameterdata;

    private ParameterData parameterdata1;

    private ParameterData parameterdata2;

    private ParameterData parameterdata3;

    /**
     * Name sets returned by getInputs, getOutputs and getActualVariables. inputparams,
     * inputparams1 and inputparams3 come from parameterdata, parameterdata1 and parameterdata3,
     * and processvars1 comes from parameterdata2.
     */
    private Set inputparams;

    private Set outputparams;

    private Set inputparams1;

    private Set outputparams1;

    private Set inputparams3;

    private Set outputparams3;

    private Set processvars;

    private Set processvars1;

    /**
     * Shared by every polling loop. starttime is reset before each loop, and timeconsumed is
     * measured before the one-second sleep rather than after it. A loop bounded by 5000 therefore
     * checks at about 0, 1, 2, 3, 4 and 5 s and then sleeps once more before its condition ends
     * it, so it waits about 6 s plus server time. A loop bounded by 15000 waits about 16 s.
     */
    private long starttime;

    private long timeconsumed;

    /**
     * Name-based constructor that JUnit 3 uses to bind an instance to one test method.
     * Construction fails when connection.cfg is not set, so no test starts without a
     * configuration.
     */
    public ParameterDataTest(String name) {
        super(name);

        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    /**
     * Runs every test method with the JUnit text runner. connection.cfg must still be supplied as
     * a system property on the command line.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(ParameterDataTest.class);
    }

    /**
     * Advances the workflow so that a fresh param_p1_t2 task is Scheduled before each test,
     * because every test begins and consumes one such task. It completes the first available
     * param_p1_t1 task with p1_t1_str set and waits up to about 16 s for it to be processed. It
     * checks that the value reached Var1, then waits up to about 16 s more for the new assignment.
     * An interrupt ends setUp early. A WorkflowException is printed and setUp returns normally,
     * with only the fields assigned before the failure set.
     */
    protected void setUp() throws WorkflowException {
        try {
            // Opens the shared connection using the configuration value and fixed login arguments.
            // Every later call in this test instance uses this connector.
            p = new WorkflowConnector(connectionCfg, "Alice", "bpa");

            availabletasklist = new AvailableTaskList(p);

            actorlist = new ActorList(p);
            availabletaskfilter = new AvailableTaskFilter();
            // Adds an actor criterion, by the ID of the actor with the login name, and a task-name
            // criterion to the available-task filter. This call resolves the actor through
            // getActorFromName, while the tests use the getActor helper.
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Alice").getID());
            availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t1");
            availabletasklist.setFilter(availabletaskfilter);
            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            // Takes the first match. With no available param_p1_t1 task, next() throws
            // NoSuchElementException. That exception is unchecked and is not handled by either
            // catch clause, so the test errors out here.
            availabletask = (AvailableTask) availiterator.next();

            avail = availabletasks.size();
            System.out.println(">>>>>Avail = " + avail);

            taskfilter = new TaskFilter();
            tasklist = new TaskList(p);
            // Looks up the full Task record by the task ID carried on the available-task entry,
            // because parameters and completion are handled through Task.
            taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task) taskiterator.next();

            System.out.println(">>>>>Name of task to complete = " + task.getName());
            // Sets the single parameter on the task's own ParameterData and passes that same
            // object to complete. The Var1 assertion below expects the string set here.
            ParameterData pd = task.getParameters();
            pd.put("p1_t1_str", "test value");
            task.complete(pd);

            // An unfiltered TaskList is enough for lookups by ID.
            TaskList tl = new TaskList(p);
            Task t = (Task) tl.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Polls once per second, for about 16 s at most, until the refetched task's state
            // equals the literal processed. If the deadline passes, execution still continues to
            // the Var1 check, which then decides the outcome.
            while (!(t.getState().equals("processed")) && timeconsumed < 15000) {
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>Task not processed yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
                t = (Task) tl.getItemFromID(task.getID());
            }
            // The assertion expects the completed value of p1_t1_str to appear as Var1 of the same
            // task.
            Assert.assertEquals("Var1 of param_p1_t1", "test value", t.getVar1());

            actortasklist = new ActorTaskList(p);
            // ActorTaskList is scoped to one actor through setIdentifier. The actor ID comes from
            // getActor, which queries the actor list by name.
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            // State criteria use TOKEN_EQUALS with a Token wrapping the state name, while name
            // criteria use STRING_EQUALS with a plain string.
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // The query is repeated at the top of each pass, before the time is measured and the
            // sleep starts, so an assignment that appears during a sleep is found on the next
            // pass.
            while (nassignments == 0 && timeconsumed < 15000) {
                assignments = actortasklist.getTop();
                nassignments = assignments.size();

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            // If no assignment appeared within the wait, setup fails. AssertionFailedError is
            // neither an InterruptedException nor a WorkflowException, so it propagates out of
            // setUp instead of being caught below.
            if (nassignments == 0) {
                Assert.fail(">>>>> Task param_p1_t1 can't be set to completed, error during setUp <<<<<");
            }
        } catch (InterruptedException e) {
            // An interrupt during a sleep returns at once. The assignment check and everything
            // after the current step are skipped.
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            // A workflow error is printed twice, as a stack trace and through toString, and is not
            // rethrown.
            e.printStackTrace(System.out);
            System.out.println(e);
        }
    }

    /**
     * Begins the Scheduled param_p1_t2 task and checks that the same metadata is reported through
     * three routes: a TaskList lookup, an ActivityList lookup and an ActorTaskList query by ID.
     * That metadata is three inputs with descriptions, directions and Java types. Sequence numbers
     * are checked on the task definition, which numbers the three inputs 1 to 3 and the three
     * outputs 4 to 6.
     */
    public void testBeginParams() throws WorkflowException {
        try {
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            // First Scheduled param_p1_t2 assignment. setUp has already waited for at least one to
            // exist.
            task = (Task) assignmentiterator.next();

            // begin moves the task on the server. The loop below waits for the change to show up
            // on a refetched copy before any parameters are read.
            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // This loop builds a new TaskList on every pass before refetching. Bounded by 5000, it
            // makes about six checks.
            while (!(((Activity) task1).getState().equals("Executing")) && timeconsumed < 5000) {
                tasklist = new TaskList(p);
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            // A task that is still not Executing after the wait fails the test before any
            // parameter data is read.
            if (!(((Activity) task1).getState().equals("Executing"))) {
                Assert.fail(">>>>testBeginParams not possible to set task to Executing");
            }

            parameterdata = task1.getParameters();
            inputparams = parameterdata.getInputs();

            seqnumbers = parameterdata.getSequenceNumbers();

            activitylist = new ActivityList(p);
            // ActivityList returns the same entity by ID. The cast to Task holds because the ID is
            // a task's, and the asserts expect its ParameterData to match the TaskList view
            // exactly.
            task = (Task) activitylist.getItemFromID(task1.getID());
            parameterdata1 = task.getParameters();
            inputparams1 = parameterdata1.getInputs();

            actortaskfilter = new ActorTaskFilter();
            // The new filter on the existing actortasklist matches only by ID. The Scheduled-state
            // criterion, which the begun task no longer meets, is not part of it, so the same task
            // is found through the assignment route.
            actortaskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, task1.getID());
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task2 = (Task) assignmentiterator.next();
            parameterdata3 = task2.getParameters();
            inputparams3 = parameterdata3.getInputs();

            //taskdefs
            taskdeflist = new TaskDefList(p);
            // The task definition is found by the same name as the task, so its parameter data
            // describes the inputs and outputs of param_p1_t2.
            taskdeffilter = new TaskDefFilter();
            taskdeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            taskdeflist.setFilter(taskdeffilter);
            taskdefs = taskdeflist.getTop();
            taskdefiterator = taskdefs.iterator();
            taskdef = (TaskDef) taskdefiterator.next();
            parameterdatadef = taskdef.getParameters();

        } catch (InterruptedException e) {
            // An interrupt returns from the test before the asserts. A WorkflowException below is
            // turned into a test failure.
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        //task
        Assert.assertEquals("Number of params", 3, inputparams.size());
        // The asserts expect exactly three input names. The failure messages all say p1_t2_str,
        // but each line checks a different name.
        Assert.assertTrue("p1_t2_str", inputparams.contains("p1_t2_str"));
        Assert.assertTrue("p1_t2_str", inputparams.contains("p1_t2_num"));
        Assert.assertTrue("p1_t2_str", inputparams.contains("p1_t2_bool"));
        Assert.assertEquals("description of p1_t2_str", "description of p1_t2_str.", parameterdata.getDescription("p1_t2_str"));
        Assert.assertEquals("description of p1_t2_num", "descr of p1_t2_num.", parameterdata.getDescription("p1_t2_num"));
        Assert.assertEquals("description of p1_t2_bool", "descr of p1_t2_bool.", parameterdata.getDescription("p1_t2_bool"));
        //taskdef
        Assert.assertEquals("sequence number of p1_t2_str", 1, parameterdatadef.getSequenceNumber("p1_t2_str"));
        // Sequence numbers follow declaration order on the definition: inputs str, num and bool
        // take 1 to 3, and outputs strout, numout and boolout take 4 to 6.
        Assert.assertEquals("sequence number of p1_t2_num", 2, parameterdatadef.getSequenceNumber("p1_t2_num"));
        Assert.assertEquals("sequence number of p1_t2_bool", 3, parameterdatadef.getSequenceNumber("p1_t2_bool"));
        Assert.assertEquals("sequence number of p1_t2_strout", 4, parameterdatadef.getSequenceNumber("p1_t2_strout"));
        Assert.assertEquals("sequence number of p1_t2_numout", 5, parameterdatadef.getSequenceNumber("p1_t2_numout"));
        Assert.assertEquals("sequence number of p1_t2_boolout", 6, parameterdatadef.getSequenceNumber("p1_t2_boolout"));

        // An unknown name is expected to give a null description rather than an exception.
        Assert.assertNull("description of non-existing parameter", parameterdata.getDescription("xx"));
        Assert.assertTrue("p1_t2_str is an input parameter", parameterdata.isInput("p1_t2_str"));
        Assert.assertTrue("p1_t2_num is an input parameter", parameterdata.isInput("p1_t2_num"));
        Assert.assertTrue("p1_t2_bool is an input parameter", parameterdata.isInput("p1_t2_bool"));
        // p1_t2_str and p1_t2_num are input-only, while p1_t2_bool is expected to be both input
        // and output.
        Assert.assertTrue("p1_t2_str is not an output parameter", !parameterdata.isOutput("p1_t2_str"));
        Assert.assertTrue("p1_t2_num is not an output parameter", !parameterdata.isOutput("p1_t2_num"));
        Assert.assertTrue("p1_t2_bool is an output parameter", parameterdata.isOutput("p1_t2_bool"));

        // getType returns a Class, so toString yields the class java.lang.… form compared here.
        Assert.assertEquals("p1_t2_str datatype", "class java.lang.String", parameterdata.getType("p1_t2_str").toString());
        Assert.assertEquals("p1_t2_num datatype", "class java.lang.Double", parameterdata.getType("p1_t2_num").toString());
        Assert.assertEquals("p1_t2_bool datatype", "class java.lang.Boolean", parameterdata.getType("p1_t2_bool").toString());

        //activity
        Assert.assertEquals("Number of params", 3, inputparams1.size());
        // The activity view repeats the task checks unchanged. Any difference between ActivityList
        // and TaskList results would show up here.
        Assert.assertTrue("p1_t2_str", inputparams1.contains("p1_t2_str"));
        Assert.assertTrue("p1_t2_str", inputparams1.contains("p1_t2_num"));
        Assert.assertTrue("p1_t2_str", inputparams1.contains("p1_t2_bool"));
        Assert.assertEquals("description of p1_t2_str", "description of p1_t2_str.", parameterdata1.getDescription("p1_t2_str"));
        Assert.assertEquals("description of p1_t2_num", "descr of p1_t2_num.", parameterdata1.getDescription("p1_t2_num"));
        Assert.assertEquals("description of p1_t2_bool", "descr of p1_t2_bool.", parameterdata1.getDescription("p1_t2_bool"));

        Assert.assertNull("description of non-existing parameter", parameterdata1.getDescription("xx"));
        Assert.assertTrue("p1_t2_str is an input parameter", parameterdata1.isInput("p1_t2_str"));
        Assert.assertTrue("p1_t2_num is an input parameter", parameterdata1.isInput("p1_t2_num"));
        Assert.assertTrue("p1_t2_bool is an input parameter", parameterdata1.isInput("p1_t2_bool"));
        Assert.assertTrue("p1_t2_str is not an output parameter", !parameterdata1.isOutput("p1_t2_str"));
        Assert.assertTrue("p1_t2_num is not an output parameter", !parameterdata1.isOutput("p1_t2_num"));
        Assert.assertTrue("p1_t2_bool is an output parameter", parameterdata1.isOutput("p1_t2_bool"));

        Assert.assertEquals("p1_t2_str datatype", "class java.lang.String", parameterdata1.getType("p1_t2_str").toString());
        Assert.assertEquals("p1_t2_num datatype", "class java.lang.Double", parameterdata1.getType("p1_t2_num").toString());
        Assert.assertEquals("p1_t2_bool datatype", "class java.lang.Boolean", parameterdata1.getType("p1_t2_bool").toString());

        //activitytask
        Assert.assertEquals("Number of params", 3, inputparams3.size());
        // Same checks on the view fetched through the actor's assignment list by ID.
        Assert.assertTrue("p1_t2_str", inputparams3.contains("p1_t2_str"));
        Assert.assertTrue("p1_t2_str", inputparams3.contains("p1_t2_num"));
        Assert.assertTrue("p1_t2_str", inputparams3.contains("p1_t2_bool"));
        Assert.assertEquals("description of p1_t2_str", "description of p1_t2_str.", parameterdata3.getDescription("p1_t2_str"));
        Assert.assertEquals("description of p1_t2_num", "descr of p1_t2_num.", parameterdata3.getDescription("p1_t2_num"));
        Assert.assertEquals("description of p1_t2_bool", "descr of p1_t2_bool.", parameterdata3.getDescription("p1_t2_bool"));

        Assert.assertNull("description of non-existing parameter", parameterdata3.getDescription("xx"));
        Assert.assertTrue("p1_t2_str is an input parameter", parameterdata3.isInput("p1_t2_str"));
        Assert.assertTrue("p1_t2_num is an input parameter", parameterdata3.isInput("p1_t2_num"));
        Assert.assertTrue("p1_t2_bool is an input parameter", parameterdata3.isInput("p1_t2_bool"));
        Assert.assertTrue("p1_t2_str is not an output parameter", !parameterdata3.isOutput("p1_t2_str"));
        Assert.assertTrue("p1_t2_num is not an output parameter", !parameterdata3.isOutput("p1_t2_num"));
        Assert.assertTrue("p1_t2_bool is an output parameter", parameterdata3.isOutput("p1_t2_bool"));
        Assert.assertEquals("p1_t2_str datatype", "class java.lang.String", parameterdata3.getType("p1_t2_str").toString());
        Assert.assertEquals("p1_t2_num datatype", "class java.lang.Double", parameterdata3.getType("p1_t2_num").toString());
        Assert.assertEquals("p1_t2_bool datatype", "class java.lang.Boolean", parameterdata3.getType("p1_t2_bool").toString());
    }

    /**
     * Begins the Scheduled param_p1_t2 task, sets its three output parameters and completes it. It
     * then checks that the outputs reached the parent process variables p1_stra, p1_numa and
     * p1_boola and the Var1 to Var3 summary fields of both process and task. It also checks that
     * the processed task keeps both its in-values and its out-values.
     */
    public void testCompleteParams() throws WorkflowException {
        try {
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Waits about 6 s for Executing, refetching through the TaskList created just above.
            while (!(((Activity) task1).getState().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task1).getState().equals("Executing"))) {
                Assert.fail(">>>>testCompleteParams not possible to set task to Executing");
            }

            parameterdata = task1.getParameters();
            // Only outputs are set here. The inputs keep the values the task was begun with and
            // are checked later as AAA and 500.
            parameterdata.setValue("p1_t2_strout", new String("XxX"));
            parameterdata.setValue("p1_t2_numout", new Double(123456));
            parameterdata.setValue("p1_t2_boolout", new Boolean(true));

            // complete receives the same object whose outputs were just set.
            task1.complete(parameterdata);

            task = (Task) tasklist.getItemFromID(task1.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Waits about 6 s for Processed before the records are read back.
            while (!((Activity) task).getState().toString().equals("Processed") && timeconsumed < 5000) {
                task = (Task) tasklist.getItemFromID(task1.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Processed task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task).getState().equals("Processed"))) {
                Assert.fail(">>>>testCompleteParams not possible to set task to Processed");
            }

            taskfilter = new TaskFilter();
            // Reads the processed task again through a filtered query rather than by ID, so the
            // ParameterData checked below comes from the list-query route.
            taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, ((Activity) task).getID());
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task) taskiterator.next();
            parameterdata1 = task.getParameters();

            processlist = new ProcessList(p);
            // The parent process is found through the task's process ID, and its actual variables
            // are where the outputs are expected to land.
            process = (Process) processlist.getItemFromID(task.getProcessID());
            parameterdata = process.getActualVariables();
        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // The asserts expect the output-to-variable mapping strout to p1_stra, numout to p1_numa
        // and boolout to p1_boola, with the values unchanged.
        Assert.assertEquals("p1_stra", "XxX", parameterdata.getValue("p1_stra"));
        Assert.assertEquals("p1_numa", new Double(123456), parameterdata.getValue("p1_numa"));
        Assert.assertEquals("p1_boola", new Boolean(true), parameterdata.getValue("p1_boola"));

        Assert.assertEquals("Var1", "XxX", process.getVar1());
        // Var fields are expected as strings: the Double 123456 as 123456 and true as 1. Each
        // label names the variable whose value it shows.
        Assert.assertEquals("Var2", "123456", process.getVar2());
        Assert.assertEquals("Var3", "1", process.getVar3());
        Assert.assertEquals("Var1Label", "p1_stra", process.getVar1Label());
        Assert.assertEquals("Var2Label", "p1_numa", process.getVar2Label());
        Assert.assertEquals("Var3Label", "p1_boola", process.getVar3Label());

        Assert.assertEquals("Var1", "XxX", task.getVar1());
        Assert.assertEquals("Var2", "123456", task.getVar2());
        Assert.assertEquals("Var3", "1", task.getVar3());
        Assert.assertEquals("Var1Label", "p1_stra", task.getVar1Label());
        Assert.assertEquals("Var2Label", "p1_numa", task.getVar2Label());
        Assert.assertEquals("Var3Label", "p1_boola", task.getVar3Label());

        // getValue is expected to equal getInValue for the input-only parameters, and to equal
        // getOutValue for the outputs below.
        Assert.assertEquals("p1_t2_str", "AAA", parameterdata1.getInValue("p1_t2_str"));
        Assert.assertEquals("p1_t2_num", new Double(500), parameterdata1.getInValue("p1_t2_num"));

        Assert.assertEquals("p1_t2_str", "AAA", parameterdata1.getValue("p1_t2_str"));
        Assert.assertEquals("p1_t2_num", new Double(500), parameterdata1.getValue("p1_t2_num"));

        Assert.assertEquals("p1_t2_strout", "XxX", parameterdata1.getOutValue("p1_t2_strout"));
        Assert.assertEquals("p1_t2_numout", new Double(123456), parameterdata1.getOutValue("p1_t2_numout"));
        Assert.assertEquals("p1_t2_boolout", new Boolean(true), parameterdata1.getOutValue("p1_t2_boolout"));

        Assert.assertEquals("p1_t2_strout", "XxX", parameterdata1.getValue("p1_t2_strout"));
        Assert.assertEquals("p1_t2_numout", new Double(123456), parameterdata1.getValue("p1_t2_numout"));
        Assert.assertEquals("p1_t2_boolout", new Boolean(true), parameterdata1.getValue("p1_t2_boolout"));
    }

    /**
     * Runs param_p1_t2 to Processed without changing parameters, then writes new values for its
     * three inputs through setInParameters and rereads the task. The asserts expect str and num to
     * show the new values. For p1_t2_bool, which is both input and output, only the in-value
     * becomes true and the current value stays false.
     */
    public void testSetInParameters() throws WorkflowException {
        try {
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            // complete without arguments finishes the task with its parameters left as they are.
            task1.complete();
            task = (Task) tasklist.getItemFromID(task1.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Waits about 6 s for Processed. The check after the loop fails the test if the state
            // was not reached.
            while (!(((Activity) task).getState().toString().equals("Processed")) && timeconsumed < 5000) {
                task = (Task) tasklist.getItemFromID(task1.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Processed task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task).getState().equals("Processed"))) {
                Assert.fail(">>>>testSetInParameters not possible to set task to Processed");
            }

            parameterdata = task.getParameters();
            parameterdata.setValue("p1_t2_str", new String("YyY"));
            parameterdata.setValue("p1_t2_num", new Double(777888));
            parameterdata.setValue("p1_t2_bool", new Boolean(true));

            // New values are set on the processed task's ParameterData and written back with
            // setInParameters, which the asserts expect to change the in-values.
            task.setInParameters(parameterdata);

            // Refetched by ID so the asserts read what the server returns, not the object modified
            // above.
            task1 = (Task) tasklist.getItemFromID(task.getID());
            parameterdata = task1.getParameters();

        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("p1_t2_str", "YyY", parameterdata.getValue("p1_t2_str"));
        Assert.assertEquals("p1_t2_num", new Double(777888), parameterdata.getValue("p1_t2_num"));
        // For the input-and-output parameter, the current value is expected to stay false while
        // getInValue returns the new true.
        Assert.assertEquals("p1_t2_bool", new Boolean(false), parameterdata.getValue("p1_t2_bool"));
        Assert.assertEquals("p1_t2_bool", new Boolean(true), parameterdata.getInValue("p1_t2_bool"));

    }

    /**
     * Completes param_p1_t2 unchanged, which should start a param_p2 subprocess, and waits until
     * that subprocess is Executing. It then inspects the subprocess two ways: as a process, whose
     * actual variables are the three p2par_ parameters plus the three p2_ variables, and as a
     * task-like activity, whose parameters are the three p2par_ entries, each both input and
     * output. Each view is read once through ProcessList and once through ActivityList.
     */
    public void testgetActualVariablesgetParameters() throws WorkflowException {
        try {
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task1).getState().toString().equals("Executing"))) {
                Assert.fail("Task can't be set to Executing");
            }

            task1.complete();

            task = (Task) tasklist.getItemFromID(task1.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Here the wait is for Completed, not Processed, because the subprocess is looked up
            // as soon as the task has finished.
            while (!(((Activity) task).getState().toString().equals("Completed")) && timeconsumed < 5000) {
                task = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Completed task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task).getState().toString().equals("Completed"))) {
                Assert.fail(">>>>>Task can't be set to Completed");
                return;
            }

            //Start searching for subprocess
            processlist = new ProcessList(p);
            // DATE_GE on creation time matches only param_p2 processes created no earlier than the
            // completed task, so processes created before it are not picked up.
            processfilter = new ProcessFilter();
            processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2");
            processfilter.add(Activity.CREATION_TIME, Operator.DATE_GE, task.getCreationTime());
            processlist.setFilter(processfilter);
            processes = processlist.getTop();

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Repeats the query through getCurrent until something matches. An empty result after
            // about 6 s fails the test just below.
            while (processes.size() == 0 && timeconsumed < 5000) {
                processes = processlist.getCurrent();

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing subprocess yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (processes.size() == 0) {
                Assert.fail(">>>>>No subprocess appeared within 5 secs.");
                return;
            }

            processiterator = processes.iterator();
            // Takes the first match. If several param_p2 processes were created since that time,
            // the list order decides which one is used.
            process = (Process) processiterator.next();

            //wait until process is executing
            process1 = (Process) processlist.getItemFromID(process.getID());

            // A newly created subprocess may not be Executing yet, so it is refetched by ID until
            // it reaches that state, for about 6 s at most.
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) process1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                process1 = (Process) processlist.getItemFromID(process.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing subprocess yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) process1).getState().toString().equals("Executing"))) {
                Assert.fail(">>>>>No executing subprocess obtained!");
                return;
            }

            //Test Process
            parameterdata = process1.getActualVariables();
            // getActualVariables on the process returns a ParameterData, and the same call on that
            // object yields the set of variable names.
            processvars = parameterdata.getActualVariables();

            //Test Processtask
            parameterdata1 = process1.getParameters();
            // The same process read through getParameters gives its parameter view with inputs and
            // outputs.
            inputparams1 = parameterdata1.getInputs();
            outputparams1 = parameterdata1.getOutputs();

            //Test Activity
            activitylist = new ActivityList(p);
            // Fetching by ID through ActivityList and casting to Process gives a second route to
            // the same entity.
            process2 = (Process) activitylist.getItemFromID(process1.getID());
            parameterdata2 = process2.getActualVariables();
            processvars1 = parameterdata2.getActualVariables();

            //Test Activity Task
            parameterdata3 = process2.getParameters();
            inputparams3 = parameterdata3.getInputs();
            outputparams3 = parameterdata3.getOutputs();
        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        //Process tests
        //Test Process
        Assert.assertEquals("Value of p2par_str", "AAA", parameterdata.getValue("p2par_str"));
        // The asserts expect the p2par_ values AAA, 500 and false, the in-values param_p1_t2
        // carries, and the p2_ variables BBB, 600 and false.
        Assert.assertEquals("Value of p2par_num", new Double(500), (Double) parameterdata.getValue("p2par_num"));
        Assert.assertTrue("Value of p2par_bool", !(((Boolean) parameterdata.getValue("p2par_bool")).booleanValue()));

        Assert.assertEquals("Value of p2_str", "BBB", parameterdata.getValue("p2_str"));
        Assert.assertEquals("Value of p2_num", new Double(600), parameterdata.getValue("p2_num"));
        Assert.assertTrue("Value of p2_bool", !(((Boolean) parameterdata.getValue("p2_bool")).booleanValue()));

        Assert.assertEquals("Description of p2_par_str", "description of p2_par_str", parameterdata.getDescription("p2par_str"));
        Assert.assertEquals("Description of p2_str", "description of p2_str", parameterdata.getDescription("p2_str"));
        Assert.assertEquals("Description of p2_num", "description of p2_num", parameterdata.getDescription("p2_num"));

        Assert.assertEquals("p2_str datatype", "class java.lang.String", parameterdata.getType("p2_str").toString());
        Assert.assertEquals("p2_num datatype", "class java.lang.Double", parameterdata.getType("p2_num").toString());
        Assert.assertEquals("p2_bool datatype", "class java.lang.Boolean", parameterdata.getType("p2_bool").toString());

        // Six descriptions, six types and six variable names: three p2par_ and three p2_ entries.
        Assert.assertEquals("getDescriptions()", 6, parameterdata.getDescriptions().size());
        Assert.assertEquals("getTypes()", 6, parameterdata.getTypes().size());
        Assert.assertTrue("isVariable p2_bool", parameterdata.isVariable("p2_bool"));
        Assert.assertTrue("isVariable p2_bool", parameterdata.isVariable("p2_num"));
        Assert.assertTrue("isVariable p2_bool", parameterdata.isVariable("p2_str"));
        Assert.assertTrue("isVariable p2par_str", parameterdata.isVariable("p2par_str"));
        Assert.assertEquals("number of variables", 6, processvars.size());
        Assert.assertTrue("p2_bool", processvars.contains("p2_bool"));
        Assert.assertTrue("p2par_str", processvars.contains("p2par_str"));
        //Test Processtask
        Assert.assertEquals("Number of input params", 3, inputparams1.size());
        // In the parameter view, each p2par_ entry is both input and output, so the input and
        // output sets hold the same three names.
        Assert.assertTrue("p2par_str", inputparams1.contains("p2par_str"));
        Assert.assertTrue("p2par_str", inputparams1.contains("p2par_num"));
        Assert.assertTrue("p2par_str", inputparams1.contains("p2par_bool"));

        Assert.assertEquals("Number of output params", 3, outputparams1.size());
        Assert.assertTrue("p2par_str", outputparams1.contains("p2par_str"));
        Assert.assertTrue("p2par_str", outputparams1.contains("p2par_num"));
        Assert.assertTrue("p2par_str", outputparams1.contains("p2par_bool"));

        Assert.assertTrue("p2par_str is an input parameter", parameterdata1.isInput("p2par_str"));
        Assert.assertTrue("p2par_str is an output parameter", parameterdata1.isOutput("p2par_str"));

        Assert.assertEquals("p2par_str datatype", "class java.lang.String", parameterdata1.getType("p2par_str").toString());
        Assert.assertEquals("p2par_num datatype", "class java.lang.Double", parameterdata1.getType("p2par_num").toString());
        Assert.assertEquals("p2par_bool datatype", "class java.lang.Boolean", parameterdata1.getType("p2par_bool").toString());

        //Activity tests
        //Test Process
        Assert.assertTrue("ParameterData.equals(parameterdata1)", !parameterdata.equals(parameterdata1));

        // The process variables were just asserted unequal to the parameter view. The value checks
        // below use parameterdata again, while descriptions, types and names use parameterdata2
        // from the ActivityList lookup.
        Assert.assertEquals("Value of p2par_str", "AAA", parameterdata.getValue("p2par_str"));
        Assert.assertEquals("Value of p2par_num", new Double(500), (Double) parameterdata.getValue("p2par_num"));
        Assert.assertTrue("Value of p2par_bool", !(((Boolean) parameterdata.getValue("p2par_bool")).booleanValue()));

        Assert.assertEquals("Value of p2_str", "BBB", parameterdata.getValue("p2_str"));
        Assert.assertEquals("Value of p2_num", new Double(600), parameterdata.getValue("p2_num"));
        Assert.assertTrue("Value of p2_bool", !(((Boolean) parameterdata.getValue("p2_bool")).booleanValue()));

        Assert.assertEquals("Description of p2_par_str", "description of p2_par_str", parameterdata2.getDescription("p2par_str"));
        Assert.assertEquals("Description of p2_str", "description of p2_str", parameterdata2.getDescription("p2_str"));
        Assert.assertEquals("Description of p2_num", "description of p2_num", parameterdata2.getDescription("p2_num"));

        Assert.assertEquals("p2_str datatype", "class java.lang.String", parameterdata2.getType("p2_str").toString());
        Assert.assertEquals("p2_num datatype", "class java.lang.Double", parameterdata2.getType("p2_num").toString());
        Assert.assertEquals("p2_bool datatype", "class java.lang.Boolean", parameterdata2.getType("p2_bool").toString());

        Assert.assertEquals("getDescriptions()", 6, parameterdata2.getDescriptions().size());
        Assert.assertEquals("getTypes()", 6, parameterdata2.getTypes().size());
        Assert.assertTrue("isVariable p2_bool", parameterdata2.isVariable("p2_bool"));
        Assert.assertTrue("isVariable p2_bool", parameterdata2.isVariable("p2_num"));
        Assert.assertTrue("isVariable p2_bool", parameterdata2.isVariable("p2_str"));
        Assert.assertTrue("isVariable p2par_str", parameterdata2.isVariable("p2par_str"));
        Assert.assertEquals("number of variables", 6, processvars1.size());
        Assert.assertTrue("p2_bool", processvars1.contains("p2_bool"));
        Assert.assertTrue("p2par_str", processvars1.contains("p2par_str"));
        //Test Activity Task
        Assert.assertEquals("Number of input params", 3, inputparams3.size());
        // Parameter view of the process fetched through ActivityList, expected to match the
        // ProcessList one.
        Assert.assertTrue("p2par_str", inputparams3.contains("p2par_str"));
        Assert.assertTrue("p2par_str", inputparams3.contains("p2par_num"));
        Assert.assertTrue("p2par_str", inputparams3.contains("p2par_bool"));

        Assert.assertEquals("Number of output params", 3, outputparams3.size());
        Assert.assertTrue("p2par_str", outputparams3.contains("p2par_str"));
        Assert.assertTrue("p2par_str", outputparams3.contains("p2par_num"));
        Assert.assertTrue("p2par_str", outputparams3.contains("p2par_bool"));

        Assert.assertTrue("p2par_str is an input parameter", parameterdata3.isInput("p2par_str"));
        Assert.assertTrue("p2par_str is an output parameter", parameterdata3.isOutput("p2par_str"));

        Assert.assertEquals("p2par_str datatype", "class java.lang.String", parameterdata3.getType("p2par_str").toString());
        Assert.assertEquals("p2par_num datatype", "class java.lang.Double", parameterdata3.getType("p2par_num").toString());
        Assert.assertEquals("p2par_bool datatype", "class java.lang.Boolean", parameterdata3.getType("p2par_bool").toString());

    }

    /**
     * Repeats the route to an Executing param_p2 subprocess, then changes its three p2_ variables,
     * writes them with setActualVariables and rereads the process by ID. The check is that the
     * server returns the new values.
     */
    public void testSetActualVariables() throws WorkflowException {
        try {
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task1).getState().toString().equals("Executing"))) {
                Assert.fail("Task can't be set to Executing");
            }

            task1.complete();

            task = (Task) tasklist.getItemFromID(task1.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task).getState().toString().equals("Completed")) && timeconsumed < 5000) {
                task = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Completed task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task).getState().toString().equals("Completed"))) {
                Assert.fail(">>>>>Task can't be set to Completed");
                return;
            }

            //Start searching for subprocess
            processlist = new ProcessList(p);
            // Same subprocess search as in testgetActualVariablesgetParameters: a match by name,
            // created no earlier than the completed task.
            processfilter = new ProcessFilter();
            processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2");
            processfilter.add(Activity.CREATION_TIME, Operator.DATE_GE, task.getCreationTime());
            processlist.setFilter(processfilter);
            processes = processlist.getTop();

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (processes.size() == 0 && timeconsumed < 5000) {
                processes = processlist.getCurrent();

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing subprocess yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (processes.size() == 0) {
                Assert.fail(">>>>>No subprocess appeared within 5 secs.");
                return;
            }

            processiterator = processes.iterator();
            process = (Process) processiterator.next();

            //wait until process is executing
            process1 = (Process) processlist.getItemFromID(process.getID());

            // Waits for the subprocess to be Executing before its variables are changed.
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) process1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                process1 = (Process) processlist.getItemFromID(process.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing subprocess yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) process1).getState().toString().equals("Executing"))) {
                Assert.fail(">>>>>No executing subprocess obtained!");
                return;
            }

            //Test Process
            parameterdata = process1.getActualVariables();
            processvars = parameterdata.getActualVariables();

            // Only the p2_ variables are changed. The p2par_ parameters keep their values.
            parameterdata.setValue("p2_str", new String("aAbBcC"));
            parameterdata.setValue("p2_num", new Double(112233));
            parameterdata.setValue("p2_bool", new Boolean(true));

            // Writes the whole ParameterData back to the server through the process it was read
            // from.
            process1.setActualVariables(parameterdata);

            // A fresh fetch by ID, so parameterdata1 reflects stored values rather than the
            // locally modified object.
            process = (Process) processlist.getItemFromID(process1.getID());
            parameterdata1 = process.getActualVariables();

        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("p2_str", new String("aAbBcC"), parameterdata1.getValue("p2_str"));
        Assert.assertEquals("p2_num", new Double(112233), parameterdata1.getValue("p2_num"));
        Assert.assertEquals("p2_bool", new Boolean(true), parameterdata1.getValue("p2_bool"));
    }

    /**
     * Drives the whole param_p2 subprocess. After reaching an Executing subprocess, it completes
     * param_p2_t1 unchanged and completes param_p2_t2 with new values, then waits until param_last
     * is Scheduled. It then checks in, current and out values on the processed param_p2_t2 task
     * and on the processed param_p2 process. In-values keep what each one received, while current
     * and out values hold what param_p2_t2 produced.
     */
    public void testGetInValuesGetOutValues() throws WorkflowException {
        try {
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p1_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task1).getState().toString().equals("Executing"))) {
                Assert.fail("Task can't be set to Executing");
            }

            task1.complete();

            task = (Task) tasklist.getItemFromID(task1.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task).getState().toString().equals("Completed")) && timeconsumed < 5000) {
                task = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Completed task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task).getState().toString().equals("Completed"))) {
                Assert.fail(">>>>>Task can't be set to Completed");
                return;
            }

            //Start searching for subprocess
            processlist = new ProcessList(p);
            // Locates the subprocess started by completing param_p1_t2, using the same
            // creation-time bound as the other subprocess tests.
            processfilter = new ProcessFilter();
            processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2");
            processfilter.add(Activity.CREATION_TIME, Operator.DATE_GE, task.getCreationTime());
            processlist.setFilter(processfilter);
            processes = processlist.getTop();

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (processes.size() == 0 && timeconsumed < 5000) {
                processes = processlist.getCurrent();

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing subprocess yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (processes.size() == 0) {
                Assert.fail(">>>>>No subprocess appeared within 5 secs.");
                return;
            }

            processiterator = processes.iterator();
            process = (Process) processiterator.next();

            //wait until process is executing
            process1 = (Process) processlist.getItemFromID(process.getID());

            // The subprocess has to be Executing before its own tasks are looked for.
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) process1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                process1 = (Process) processlist.getItemFromID(process.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing subprocess yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) process1).getState().toString().equals("Executing"))) {
                Assert.fail(">>>>>No executing subprocess obtained!");
                return;
            }

            //Now complete subtask param_p2_t1
            actortasklist = new ActorTaskList(p);
            // First subprocess step. It is begun and completed without changing parameters, so it
            // passes on the p2_ values it received.
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2_t1");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task1).getState().toString().equals("Executing"))) {
                Assert.fail("Task can't be set to Executing");
            }

            task1.complete();

            //Complete subtask param_p2_t2
            actortasklist = new ActorTaskList(p);
            // A fresh list and filter for the second subprocess step, which is scheduled only
            // after param_p2_t1 completes.
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2_t2");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Polls getNumber on the same filtered list. After about 6 s without a Scheduled
            // param_p2_t2, the check below fails the test.
            while (actortasklist.getNumber() == 0 && timeconsumed < 5000) {
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Scheduled task param_p2_t2 yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (actortasklist.getNumber() == 0) {
                Assert.fail("Task param_p2_t2 is not scheduled!");
            }

            assignments = actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task) assignmentiterator.next();

            task.begin();

            tasklist = new TaskList(p);
            task1 = (Task) tasklist.getItemFromID(task.getID());

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!(((Activity) task1).getState().toString().equals("Executing")) && timeconsumed < 5000) {
                task1 = (Task) tasklist.getItemFromID(task.getID());

                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (!(((Activity) task1).getState().toString().equals("Executing"))) {
                Assert.fail("Task can't be set to Executing");
            }

            parameterdata = task1.getParameters();
            // Outputs written here are the ZzZ, 888999 and true values expected later both on this
            // task and on the subprocess's p2par_ parameters.
            parameterdata.setValue("p2_t2_str", new String("ZzZ"));
            parameterdata.setValue("p2_t2_num", new Double(888999));
            parameterdata.setValue("p2_t2_bool", new Boolean(true));
            task1.complete(parameterdata);

            //Complete subtask param_last
            actortasklist = new ActorTaskList(p);
            // Reaching a Scheduled param_last is the point after which the processed param_p2_t2
            // task and param_p2 process are looked up.
            actortasklist.setIdentifier(this.getActorID("Alice"));

            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_last");
            actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            actortasklist.setFilter(actortaskfilter);

            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (actortasklist.getNumber() == 0 && timeconsumed < 5000) {
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No Scheduled task param_last yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }

            if (actortasklist.getNumber() == 0) {
                Assert.fail("Task param_last is not scheduled!");
            }

            tasklist = new TaskList(p);
            // TaskFilter is constructed with its first criterion and then given a state criterion,
            // so only a Processed param_p2_t2 task is matched.
            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2_t2");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            task = (Task) taskiterator.next();
            parameterdata1 = task.getParameters();

            processlist = new ProcessList(p);
            // The Processed param_p2 process is read through getParameters, its task-like view
            // with in, current and out values.
            processfilter = new ProcessFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "param_p2");
            processfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            processlist.setFilter(processfilter);
            processes = processlist.getTop();
            processiterator = processes.iterator();
            process = (Process) processiterator.next();
            parameterdata2 = process.getParameters();

        } catch (InterruptedException e) {
            e.printStackTrace(System.out);
            return;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }

        //Start tests
        Assert.assertEquals("p2_t2_str invalue", new String("BBB"), parameterdata1.getInValue("p2_t2_str"));
        // In-values BBB, 600 and false match the p2_ variables seen in
        // testgetActualVariablesgetParameters. Current and out values are the ZzZ, 888999 and true
        // set before completing.
        Assert.assertEquals("p2_t2_num invalue", new Double(600), parameterdata1.getInValue("p2_t2_num"));
        Assert.assertEquals("p2_t2_bool invalue", new Boolean(false), parameterdata1.getInValue("p2_t2_bool"));

        Assert.assertEquals("p2_t2_str value", new String("ZzZ"), parameterdata1.getValue("p2_t2_str"));
        Assert.assertEquals("p2_t2_num value", new Double(888999), parameterdata1.getValue("p2_t2_num"));
        Assert.assertEquals("p2_t2_bool value", new Boolean(true), parameterdata1.getValue("p2_t2_bool"));

        Assert.assertEquals("p2_t2_str outvalue", new String("ZzZ"), parameterdata1.getOutValue("p2_t2_str"));
        Assert.assertEquals("p2_t2_num outvalue", new Double(888999), parameterdata1.getOutValue("p2_t2_num"));
        Assert.assertEquals("p2_t2_bool outvalue", new Boolean(true), parameterdata1.getOutValue("p2_t2_bool"));

        // For the subprocess, in-values stay the p2par_ values AAA, 500 and false it started with.
        // Current and out values are expected to equal what param_p2_t2 produced.
        Assert.assertEquals("p2par_str invalue", new String("AAA"), parameterdata2.getInValue("p2par_str"));
        Assert.assertEquals("p2par_num invalue", new Double(500), parameterdata2.getInValue("p2par_num"));
        Assert.assertEquals("p2par_bool invalue", new Boolean(false), parameterdata2.getInValue("p2par_bool"));

        Assert.assertEquals("p2par_str value", new String("ZzZ"), parameterdata2.getValue("p2par_str"));
        Assert.assertEquals("p2par_num value", new Double(888999), parameterdata2.getValue("p2par_num"));
        Assert.assertEquals("p2par_bool value", new Boolean(true), parameterdata2.getValue("p2par_bool"));

        Assert.assertEquals("p2par_str outvalue", new String("ZzZ"), parameterdata2.getOutValue("p2par_str"));
        Assert.assertEquals("p2par_num outvalue", new Double(888999), parameterdata2.getOutValue("p2par_num"));
        Assert.assertEquals("p2par_bool outvalue", new Boolean(true), parameterdata2.getOutValue("p2par_bool"));

    }

    /**
     * Resolves an actor name to its ID through getActor. On a WorkflowException it prints the
     * trace and fails. Assert.fail throws AssertionFailedError, so the null return only satisfies
     * the compiler.
     */
    private String getActorID(String actorName) throws WorkflowException {
        try {
            return this.getActor(actorName).getID();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return null;
        }
    }

    /**
     * Queries the actor list by exact name and returns the first match. It overwrites the
     * actorlist, actorfilter, actors and actoriterator fields, including the actorlist setUp
     * built. No match makes next() throw NoSuchElementException, which is not caught here.
     */
    private Actor getActor(String actorName) throws WorkflowException {
        try {
            actorlist = new ActorList(p);
            actorfilter = new ActorFilter();
            actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
            actorlist.setFilter(actorfilter);
            actors = actorlist.getTop();
            actoriterator = actors.iterator();
            return (Actor) actoriterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return null;
        }
    }

    /**
     * Closes the shared connector. JUnit 3 calls it after each test method whose setUp returned,
     * including tests that failed. An error while closing is only printed.
     */
    protected void tearDown() {
        try {
            p.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
        }
    }
}
