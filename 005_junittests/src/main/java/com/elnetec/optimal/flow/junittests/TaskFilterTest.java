/*
 * Checks how TaskFilter builds constraints and prints them, and how it selects tasks from a live
 * workflow server. The first group of tests only constructs filters in memory. Each of them
 * compares toString() with an exact expected text, or checks that a constraint on an unsupported
 * field is rejected. The second group first calls apt_setUp(), then opens a WorkflowConnector with
 * the configured user. It applies a filter to a TaskList, reads the first page with getTop(), and
 * asserts the hit count and the fields of the first task. Several of these tests run two queries:
 * a value read from the first result becomes a constraint in the second filter.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Date;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Uses JUnit 3, which creates a fresh instance per test method, so the fields below never carry
 * state from one test to the next.
 */
public class TaskFilterTest extends TestCase {

    private static Category cat = Category.getInstance(TaskFilterTest.class.getName());

    private static final byte[] UNIFACE_GOLD_STAR = new byte[] {0x10};
    /**
     * Built from the one-byte array with the platform default charset.
     */
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	/**
	 * Path to the connection configuration, taken from the connection.cfg system property in the
	 * constructor and passed to every WorkflowConnector.
	 */
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
    /**
     * Connection opened by each server test and closed at the end of its try block; close is
     * reached only when every earlier call succeeded.
     */
    private WorkflowConnector w;
    private TaskFilter taskfilter;
    private TaskFilter taskfilter1;
    private TaskList tasklist;
    private Task task;
    private Task task1;
    private ProcessList processlist;
    private com.elnetec.optimal.flow.Process process;
    private UnifaceList unifacelist;
    /**
     * Prepares the server-side test data; each server test stops with a failure when its
     * apt_setUp() returns false.
     */
    private APT_SetUp apt_SetUp = new APT_SetUp();
    /**
     * Holds the result of the most recent getTop() call; the hit-count assertions read its size
     * after the connection is closed.
     */
    private List tasks;
    private java.util.Iterator taskiterator;
	private Date alerttime;
	private Date duetime;
    
    /*
     * @see TestCase#setUp()
     */
    protected void setUp() {}
    
    /**
     * Allows the suite to be run from the command line with the JUnit text runner instead of an
     * IDE or build tool.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(TaskFilterTest.class);
    }
    
    /**
     * Because JUnit 3 calls this constructor once per test method, a missing connection.cfg
     * property makes every test fail, including those that never connect.
     */
    public TaskFilterTest( String name ) {
        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
    }
 
    /**
     * Assert.fail throws, so the return after it in this and later catch blocks is never reached
     * and the final assertions only run on success.
     */
    public void testConstructNamedFilter() throws WorkflowException {
        try {
            taskfilter = new TaskFilter("TaskX");
        } catch (WorkflowException e) {
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertNotNull(taskfilter);
        Assert.assertEquals("FilterName", "TaskX", taskfilter.getName());
    }
     
  public void testConstructNamedFilterAndSetName() throws WorkflowException {
        try {
            taskfilter = new TaskFilter("TaskY");
            taskfilter.setName("TaskZ");
        } catch (WorkflowException e) {
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "TaskZ", taskfilter.getName());
    }
  
  public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
        try {
            taskfilter = new TaskFilter();
            taskfilter.setName("TaskX");
        } catch (WorkflowException e) {
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "TaskX", taskfilter.getName());
    }
     
  /**
   * Builds the filter through the three-argument constructor, which yields the same
   * single-constraint filter as an empty filter plus add().
   */
  public void testConstructSingleConstraint() throws WorkflowException {
        try {
            taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // In the expected text, an unnamed filter prints as "Filter {", each constraint prints as
        // the qualified class name and field key, and string values appear in single quotes.
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'T2_Peter'\n}", taskfilter.toString());
    }
  
  /**
   * Checks that a filter built from another filter shows the same constraints as its source.
   */
  public void testConstructWithFilter() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
    		taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
        	// The copy is taken after the constraint was added, so the expected text includes that
        	// constraint.
        	taskfilter1 = new TaskFilter(taskfilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'T2_Peter'\n}", taskfilter1.toString());
    }
   
  /**
   * Checks the named copy constructor: the name appears as 'TaskX' between "Filter" and the brace.
   */
  public void testConstructWithNamedFilter() throws WorkflowException {
        try {
            taskfilter = new TaskFilter("TaskX");
    		taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
        	taskfilter1 = new TaskFilter("TaskX", taskfilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter 'TaskX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'T2_Peter'\n}", taskfilter1.toString());
    }
  
  /**
   * Round-trips a filter through its UnifaceList form and expects the rebuilt filter to print
   * exactly like the original.
   */
  public void testConstructWithUnifaceList() throws WorkflowException {
      try {
          taskfilter = new TaskFilter();
  		taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
      	// toUnifaceList() output is fed straight back into the UnifaceList constructor; any field
      	// lost in that encoding would change the asserted text.
      	taskfilter1 = new TaskFilter(taskfilter.toUnifaceList());
      } catch (WorkflowException e) {
          e.printStackTrace(System.out);
          Assert.fail("No exception expected");
          return;
      }
      Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'T2_Peter'\n}", taskfilter1.toString());
    }
  
  public void testConstructNamedWithUnifaceList() throws WorkflowException {
      try {
          taskfilter = new TaskFilter("TaskY");
  		taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
      	// Both the source filter and the rebuilt one are named TaskY, so the asserted 'TaskY'
      	// holds whichever of the two supplies the name.
      	taskfilter1 = new TaskFilter("TaskY", taskfilter.toUnifaceList());
      } catch (WorkflowException e) {
          e.printStackTrace(System.out);
          Assert.fail("No exception expected");
          return;
      }
      Assert.assertEquals("\nFilter 'TaskY' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'T2_Peter'\n}", taskfilter1.toString());
    }
  
  /**
   * Adds a prebuilt Constraint object instead of the field, operator and value form; the ID field
   * prints under the key "identifier".
   */
  public void testAddConstraintID() throws WorkflowException {
        Constraint con;
        try {
            taskfilter = new TaskFilter();
            con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, "1234567890");
                taskfilter.add(con);
            con = null;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n}", taskfilter.toString());
    }

  public void testAddConstraintNAME() throws WorkflowException {
        Constraint con;
        try {
            taskfilter = new TaskFilter();
            con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "tx");
                taskfilter.add(con);
            con = null;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'tx'\n}", taskfilter.toString());
    }
  
  /**
   * RELEASE_ID prints under the key "releaseidentifier", so the field constant and its printed key
   * differ.
   */
  public void testAddConstraintRELEASE_ID() throws WorkflowException {
        Constraint con;
        try {
            taskfilter = new TaskFilter();
            con = new Constraint(Activity.RELEASE_ID, Operator.STRING_EQUALS, "123456");
                taskfilter.add(con);
            con = null;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.releaseidentifier = '123456'\n}", taskfilter.toString());
    }
  
   /**
    * Token values print in square brackets, not quotes, which tells the token constraint apart
    * from a string constraint.
    */
   public void testAddConstraintSTATE() throws WorkflowException {
        Constraint con;
        try {
            taskfilter = new TaskFilter();
            con = new Constraint(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
                taskfilter.add(con);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.state = [Aborted]\n}", taskfilter.toString());
    }

   /**
    * The date tests use new Date(10000l), ten seconds after the epoch. The expected time part
    * reads 01:00:10, so these assertions pass only where the filter's date formatting produces
    * that one-hour offset.
    */
   public void testAddCREATION_TIME() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Activity.CREATION_TIME ,Operator.DATE_DIFFERS, new Date(10000l));
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // DATE_DIFFERS prints as "<>" and dates print in parentheses with a vertical bar between
        // date and time.
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.creationtime <> (1970-01-01|01:00:10)\n}", taskfilter.toString());
    }

	public void testAddEND_TIME() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Activity.END_TIME ,Operator.DATE_DIFFERS, new Date(10000l));
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.endtime <> (1970-01-01|01:00:10)\n}", taskfilter.toString());
    }
  
  public void testAddSTART_TIME() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Activity.START_TIME ,Operator.DATE_DIFFERS, new Date(10000l));
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.starttime <> (1970-01-01|01:00:10)\n}", taskfilter.toString());
    }
  
   /**
    * Two constraints print in insertion order, separated by a comma and newline. 300000 ms is five
    * minutes, which the expected text shows as 01:05:00 with the same offset as the first date.
    */
   public void testAddALERT_TIMEandDUE_TIME() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Task.ALERT_TIME ,Operator.DATE_DIFFERS, new Date(10000l));
        	taskfilter.add(Task.DUE_TIME ,Operator.DATE_DIFFERS, new Date(300000l));
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Task.alerttime <> (1970-01-01|01:00:10),\n  com.elnetec.optimal.flow.Task.duetime <> (1970-01-01|01:05:00)\n}", taskfilter.toString());
    }
   
   /**
    * TASKDEF_ID prints under the key "taskdefinitionidentifier".
    */
   public void testAddTASKDEF_ID() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Task.TASKDEF_ID ,Operator.STRING_EQUALS, "123456");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Task.taskdefinitionidentifier = '123456'\n}", taskfilter.toString());
    }
  
	/**
	 * PROCESS_ID prints under the key "parentprocessidentifier".
	 */
	public void testAddPROCESS_ID() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Activity.PROCESS_ID ,Operator.STRING_EQUALS, "123456");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.parentprocessidentifier = '123456'\n}", taskfilter.toString());
    }
	
	/**
	 * Priority is given as the string "3", so it prints quoted like any other string value.
	 */
	public void testAddPRIORITY() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Activity.PRIORITY, Operator.STRING_EQUALS, "3");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Activity.priority = '3'\n}", taskfilter.toString());
    }
	
	/**
	 * PROCESSOR prints under the key "executeridentifier".
	 */
	public void testAddPROCESSOR() throws WorkflowException {
        try {
        	taskfilter = new TaskFilter();
        	taskfilter.add(Task.PROCESSOR ,Operator.STRING_EQUALS, "123");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Task.executeridentifier = '123'\n}", taskfilter.toString());
    }
	
	/**
	 * Expects EXTENDED_STATE to be refused. The exception may come from the Constraint constructor
	 * or from add(), since both calls are inside the try.
	 */
	public void testAddInvalidEXTENDED_STATE() throws WorkflowException {
        Constraint con;
        try {
            taskfilter = new TaskFilter();
            con = new Constraint(Activity.EXTENDED_STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
                taskfilter.add(con);
        } catch (WorkflowException e) {
            // The message must match exactly, including the qualified field key "extendedstate".
            Assert.assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Activity.extendedstate", e.getMessage());
            return;
        }
        // Reached only when neither call threw, which means the field was accepted.
        Assert.fail("An exception was expected, filter on EXTENDED_STATE is not allowed");
    }
  
    /**
     * Selects tasks by task definition identifier, expecting ten hits whose first task is named
     * T2_Peter.
     */
    public void testFilterOnTASKDEF_ID() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            taskfilter = new TaskFilter("FilterDEFID");
            Constraint con = new Constraint(Task.TASKDEF_ID, Operator.STRING_EQUALS, "38658960038659135947641");
            	taskfilter.add(con);
            con = null;
            tasklist = new TaskList(w);
            tasklist.setFilter(taskfilter);
            // getTop() returns the first result page for the filter currently set on the list.
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            // An empty result makes next() throw NoSuchElementException, which this catch does not
            // handle, so the test ends in an error rather than a failure.
            task = (Task) taskiterator.next();
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("Number of hits", 10, tasks.size());
        Assert.assertEquals("NAME", "T2_Peter" , task.getName());
    }
    
    /**
     * Two-step test: it first finds the task named we41mc to learn its alert time, then filters
     * only on that exact time.
     */
    public void testFilterOnALERT_TIME() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
            tasklist = new TaskList(w);
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            alerttime = task.getAlertTime();
            taskfilter = new TaskFilter("FilterALERTTIME");
            Constraint con = new Constraint(Task.ALERT_TIME, Operator.DATE_EQUALS, alerttime);
            	taskfilter.add(con);
            con = null;
            // setFilter on the same TaskList replaces the name filter, so the second query has the
            // alert time as its only constraint.
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Exactly one hit means no other task in the data shares that alert time, and that task
        // must be we41mc again.
        Assert.assertEquals("Number of hits", 1, tasks.size());
        Assert.assertEquals("Name", "we41mc" , task.getName());
        Assert.assertEquals("AlertTime", alerttime , task.getAlertTime());
    }
 
    /**
     * Same two-step pattern as the alert time test, using the due time and DATE_EQUALS.
     */
    public void testFilterOnDUE_TIME() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
            tasklist = new TaskList(w);
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            duetime = task.getDueTime();
            taskfilter = new TaskFilter("FilterDUETIME");
            Constraint con = new Constraint(Task.DUE_TIME, Operator.DATE_EQUALS, duetime);
            	taskfilter.add(con);
            con = null;
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("Number of hits", 1, tasks.size());
        Assert.assertEquals("Name", "we41mc" , task.getName());
        // The message says AlertTime, but the values compared are the due times.
        Assert.assertEquals("AlertTime", duetime , task.getDueTime());
    }
    
	/**
	 * First finds a Processed task named T2_Peter and reads its processor. It then repeats the
	 * name and state constraints with an added processor constraint.
	 */
	public void testFilterOnPROCESSOR() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            tasklist = new TaskList(w);
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            taskfilter = new TaskFilter("FilterPROCESSOR");
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            // The processor value comes from the first query's result, so this filter depends on
            // the earlier getTop() returning a task.
            Constraint con = new Constraint(Task.PROCESSOR, Operator.STRING_EQUALS, task.getProcessor());
            	taskfilter.add(con);
            con = null;
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task1 = (Task) taskiterator.next();
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Two hits are expected for this name, state and processor, and the second query's first
        // task must share the processor read earlier.
        Assert.assertEquals("Number of hits", 2, tasks.size());
        Assert.assertEquals("Name", "T2_Peter" , task1.getName());
        Assert.assertEquals("Processor", task.getProcessor() , task1.getProcessor());
    }
    
	/**
	 * Like the processor test, but it narrows by parent process ID and then loads that process to
	 * check its name.
	 */
	public void testFilterOnPROCESS_ID() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            tasklist = new TaskList(w);
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            taskfilter = new TaskFilter("FilterPROCESS_ID");
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
            // The cast to Activity gives access to getProcessID(); it throws ClassCastException if
            // a returned Task is not an Activity.
            Constraint con = new Constraint(Activity.PROCESS_ID, Operator.STRING_EQUALS, ((Activity)task).getProcessID());
            	taskfilter.add(con);
            con = null;
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task1 = (Task) taskiterator.next();
            processlist = new ProcessList(w);
            // Loads the parent process through a separate ProcessList on the same connection,
            // before the connection is closed.
            process = (com.elnetec.optimal.flow.Process) processlist.getItemFromID(((Activity)task1).getProcessID());
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("Number of hits", 1, tasks.size());
        Assert.assertEquals("Name", "T2_Peter" , task1.getName());
        Assert.assertEquals("Processor", ((Activity)task).getProcessID() , ((Activity)task1).getProcessID());
        // The parent of the matching T2_Peter task is expected to be the subprocess Sub1_of_Peter.
        Assert.assertEquals("Name of the SubProcess", "Sub1_of_Peter" , process.getName());
    }
    
    /**
     * Combines seven constraints of string, token and date kinds in one filter.
     */
    public void testFilterOnMultiple() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            tasklist = new TaskList(w);
            taskfilter = new TaskFilter();
            // Dates ten seconds after the epoch, combined with "999" identifier values, act as
            // wide bounds. The name, priority and state constraints therefore decide which tasks
            // appear.
            taskfilter.add(Activity.CREATION_TIME, Operator.DATE_DIFFERS, new Date(10000l));
            taskfilter.add(Activity.START_TIME, Operator.DATE_GT, new Date(10000l));
            taskfilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS, "999");
            taskfilter.add(Activity.RELEASE_ID, Operator.STRING_DIFFERS, "999");
            taskfilter.add(Activity.PRIORITY, Operator.STRING_EQUALS, "3");
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Two Executing tasks named T2_Peter with priority 3 are expected; the state is compared
        // through its Token's toString().
        Assert.assertEquals("Number of hits", 2, tasks.size());
        Assert.assertEquals("Name", "T2_Peter" , task.getName());
        Assert.assertEquals("State", "Executing" , task.getState().toString());
    }
	
    /**
     * Builds the first constraint through the constructor and adds the name constraint afterwards.
     * new Date() sets the end-time bound to the moment the test runs.
     */
    public void testFilterOnENDTIME() throws WorkflowException {
        try {
        	if (!apt_SetUp.apt_setUp()) {
				Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");
				return;
			}
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            tasklist = new TaskList(w);
            taskfilter = new TaskFilter(Activity.END_TIME, Operator.DATE_LT, new Date());
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mi");
            tasklist.setFilter(taskfilter);
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator(); 
            task = (Task) taskiterator.next();
            w.close();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Only we41mi is expected to match, and its state must be Processed.
        Assert.assertEquals("Number of hits", 1, tasks.size());
        Assert.assertEquals("Name", "we41mi" , task.getName());
        Assert.assertEquals("State", "Processed" , task.getState().toString());
    }
  
   /*
     * @see TestCase#tearDown()
     */
    protected void tearDown() {}
}
