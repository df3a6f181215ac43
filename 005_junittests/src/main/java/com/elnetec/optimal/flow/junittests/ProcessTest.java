package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorOrder;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Package;
import com.elnetec.optimal.flow.Process;
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * ProcessTest class is a junit test class to test functionality of the following methods:
 * <ul>
 *  <li>getProcessSpecificFields
 *  <li>getProcessFieldsAndSVGDiagram
 *  <li>setAndGetComments
 *  <li>setAndGetComments1
 *  <li>getPackage
 *  <li>CommentsAccumulation
 *  <li>getFrozenComments
 *  <li>getAllFrozenComments
 *  <li>getAccumulatedComments
 * 
 * </ul>
 *
 * It is assumed that the x-tasks, x-activities and x-processes are installed in the APT server
 * For this junittest, following are used:
 * <ul>
 * <li>Task_Process_ActivityTest package
 * <li>CommentsAccumulationTest package
 * </ul>
 * For FrozenComments and AccumulatedComments the 2 test-packages   getFrozenComments 
 * and getAccumulatedComments are used
 */
public class ProcessTest extends TestCase {
    
    static private Category cat =  // category for logging
	Category.getInstance(ProcessTest.class.getName());
    
    // connectionCfg is read in the constructor, user and password are fixed
    private String connectionCfg = null;
    /**
     * user_one must be the same actor as the "George" looked up by name in
     * testCommentsAccumulation.
     */
    private String user_one = "George";
    private String password_one = "<password>";
    
    // All data fields are used and initialized within separate methods. 
    // Parent datafields are defined here
    private WorkflowConnector w;  
    private ActorFilter actorfilter;
    private ActorOrder actororder; 
    private ActorList actorlist; 
    private Actor actor; 
    private ActorTaskList actortasklist; 
    private ActorTaskFilter actortaskfilter;
    private AvailableTaskList availabletasklist; 
    private AvailableTaskFilter availabletaskfilter;
    private AvailableTask availabletask; 
    private TaskList tasklist; 
    private TaskFilter taskfilter; 
    private Task task; 
    private Task task2; 
    private ActivityList activitylist; 
    private ActivityFilter activityfilter; 
    private Process process; 
    private Process process1; 
    private Process process2;
    private Process subprocess;
    private ProcessList processlist; 
    private ProcessFilter processfilter;
    private Package ppackage; 
    private List activities; 
    private List processes; 
    private List assignments; 
    private List tasks; 
    private List actors; 
    private List availabletasks; 
    private Iterator activityiterator; 
    private Iterator processiterator; 
    private Iterator assignmentiterator; 
    private Iterator taskiterator; 
    private Iterator actoriterator; 
    private Iterator availiterator; 
    private int iCompare;
    private int nassignments;
    private String creationtime;
    private long starttime;
    private long timeconsumed;

    /**
     * If testenv.dir is not set, sourceDir is null. new File(null, name) then resolves each
     * comparison file against the working directory.
     */
    private String sourceDir = System.getProperty("testenv.dir");

    private String commFileFrozNever = new File(sourceDir, "commFileFrozNever.txt").toString();
    private String commFileFrozNotEmpty = new File(sourceDir, "commFileFrozNotEmpty.txt").toString();
    private String commFileFrozAlways = new File(sourceDir, "commFileFrozAlways.txt").toString();
    private String commFileFrozXML = new File(sourceDir, "commFileFrozXML.txt").toString();

    private String commFileAllFrozNever = new File(sourceDir, "commFileAllFrozNever.txt").toString();
    private String commFileAllFrozNotEmpty = new File(sourceDir, "commFileAllFrozNotEmpty.txt").toString();
    private String commFileAllFrozAlways = new File(sourceDir, "commFileAllFrozAlways.txt").toString();
    private String commFileAllFrozXML = new File(sourceDir, "commFileAllFrozXML.txt").toString();

    private String commFileAccumNever = new File(sourceDir, "commFileAccumNever.txt").toString();
    private String commFileAccumNotEmpty = new File(sourceDir, "commFileAccumNotEmpty.txt").toString();
    private String commFileAccumAlways = new File(sourceDir, "commFileAccumAlways.txt").toString();
    private String commFileAccumXML = new File(sourceDir, "commFileAccumXML.txt").toString();

    private APT_SetUp apt_SetUp = new APT_SetUp();
    
    
     /**
     * test constructor check if System property - connection.cfg - found
     */
    public ProcessTest(String name) {
        super(name);
        // A new instance is created for each test method, so this check runs once per test.
        Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
	this.connectionCfg = System.getProperty("connection.cfg");
    }

    /**The main routine runs the TestRunner with this test class as parameter.
     */
    public static void main(String[] args)
    {
	// each testmethod run separately
        TestRunner.run(ProcessTest.class);
    }

    /**
     * set the initial Context 
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     *
     * connectionCfg    read from System property "connection.cfg" in the constructor
     * user_one         fixed user name
     * password_one     fixed password
     * the 3 fields are used to make a WorkflowConnector
     */
    protected void setUp() throws WorkflowException {
        try {
            // setUp fails every test when apt_setUp returns false. The connector is created only
            // after the test data is in place.
            if (apt_SetUp.apt_setUp()==false){
                Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!");

            } else {            
                w = new WorkflowConnector(connectionCfg, user_one, password_one);
            }

        } catch (WorkflowException e) {
            // A connection error fails the test here instead of surfacing as a test error.
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
    }
     
     /**
     * Test the method getProcessSpecificFields
     *
     * The test uses the following Task packages on the APT server:
     * 1. package Task_Process_ActivityTest
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * The first <code>Process</code> with Name = Sub1_of_Peter will be retrieved from the <code>ProcessList</code>
     * This will be performed through creating an ActivityList object and applying a filter.
     * The method checks that the length of the definition-id of this process 
     * is equal to 23 (asserted under the labels PROCESS_ID, RELEASE_ID and DefinitionID)
     */
    public void testgetProcessSpecificFields() throws WorkflowException {
	    try {
			activitylist = new ActivityList(w);
			activityfilter = new ActivityFilter();
			activityfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Sub1_of_Peter");
			// ActivityList is filtered on EXTENDED_STATE "Running", while the ProcessList tests
			// filter on STATE "Executing". The first element is cast to Process, so the first
			// matching activity must be a process. No match makes next() throw
			// NoSuchElementException, which is not a WorkflowException and is not caught.
			activityfilter.add(Activity.EXTENDED_STATE,Operator.TOKEN_EQUALS,new Token("Running"));
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			process = (Process)activityiterator.next();;

	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
	    // Assert.fail in the catch throws, so these lines run only when the lookup succeeded and
	    // process is set.
	    Assert.assertEquals("PROCESS_ID",23,process.getDefinitionID().length());
	    Assert.assertEquals("RELEASE_ID",23,process.getDefinitionID().length());
	    Assert.assertEquals("DefinitionID",23,process.getDefinitionID().length());
    }
     
     /**
     * Test the method getProcessSpecificFields, getSVGDiagram(String ID)
     *
     * The test uses the following Task packages on the APT server:
     * 1. package Task_Process_ActivityTest
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * The first <code>Process</code> with Name = Sub1_of_Peter will be retrieved from the <code>ProcessList</code>
     * This will be performed through creating an ProcessList object and applying a filter.
     * The method checks if the following methods return valid values for this process 
     * <ul>
     *  <li>getDefinitionID : length of definition-id should be equal to 23
     *  <li>getSVGDiagram(String ID) With the definition-id as parameter, 
     *   the returned svg diagram should start with the substring 
     *   "<!DOCTYPE svg PUBLIC "-//W3C//DTD SVG 1.0//EN"\r\n  "http://ww"
     *  <li>getSVGDiagram(String ID) With the definition-id as parameter, 
     *   the length of the returned String shpuld larger than 500
     *  <li>getSVGDiagram(String ID) With the ID of the process as parameter, 
     *   the returned svg diagram should start with the substring 
     *   "<!DOCTYPE svg PUBLIC "-//W3C//DTD SVG 1.0//EN"\r\n  "http://ww"
     *  <li>getSVGDiagram(String ID) With the ID of the process as parameter, 
     *   the length of the returned String shpuld larger than 500
     *  <li>getSVGDiagram() Without a parameter, with current ProcessID
     *   the returned svg diagram should start with the substring 
     *   "<!DOCTYPE svg PUBLIC "-//W3C//DTD SVG 1.0//EN"\r\n  "http://ww"
     *  <li>getSVGDiagram() Without a parameter, with current ProcessID
     *   the length of the returned String shpuld larger than 500
     * </ul>
     */
    public void testgetProcessFieldsAndSVGDiagram() throws WorkflowException {
	    try {
			processlist = new ProcessList(w);
			processfilter = new ProcessFilter();
			processfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Sub1_of_Peter");
			// Selects the executing Sub1_of_Peter process. An empty result makes next() throw
			// NoSuchElementException.
			processfilter.add(Activity.STATE,Operator.TOKEN_EQUALS,new Token("Executing"));
			processlist.setFilter(processfilter);
			processes = processlist.getTop();
			processiterator = processes.iterator();
			process = (Process)processiterator.next();;

	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
		Assert.assertEquals("DefinitionID",23,process.getDefinitionID().length());
		// The expected prefix is exactly 60 characters, counting the CRLF after the doctype and
		// the two spaces before the system identifier. So substring(0,60) must match it character
		// for character. A diagram with LF-only line endings does not match. A result shorter than
		// 60 characters throws StringIndexOutOfBoundsException instead of failing the assertion.
		Assert.assertEquals("SVGDiagram; check beginning of String returned for ProcessDefID",
                            "<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n  \"http://ww"
                           ,process.getSVGDiagram(process.getDefinitionID()).substring(0,60));
		Assert.assertEquals("SVGDiagram; check length larger than 500 for returned String for ProcessDefID",
                            true,process.getSVGDiagram(process.getDefinitionID()).length() > 500);
		Assert.assertEquals("SVGDiagram; check beginning of String returned for ID of Process",
                            "<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n  \"http://ww"
                            ,process.getSVGDiagram(process.getID()).substring(0,60));
		Assert.assertEquals("SVGDiagram; check length larger than 500 for returned String ID of Process",
                            true,process.getSVGDiagram(process.getID()).length() > 500);
		Assert.assertEquals("SVGDiagram; check beginning of String returned for ID of Process",
                            "<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n  \"http://ww"
                           ,process.getSVGDiagram().substring(0,60));
		Assert.assertEquals("SVGDiagram; check length larger than 500 for returned String for ID of Process",
                            true,process.getSVGDiagram().length() > 500);
    }
     
     /**
     * Test the method setComments() getComments()
     *
     * The test uses the following Task packages on the APT server:
     * 1. package Task_Process_ActivityTest
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * The first <code>Process</code> with Name = "Sub1_of_Peter" will be retrieved from the <code>ActivityList</code>
     * This will be performed through creating an ActivityList object and applying a filter. 
     * 
     * This comment field of this <code>Process</code> will be set
     * Then A processlist will be created and the process will be retrieved again based on its ID
     * 
     * The method checks if the getComments() method of the process retrieved from the processlist, 
     * returns the correct value that was set by the setComments() method
     */
    public void testSetAndGetComments() throws WorkflowException {
	    try {
			activitylist = new ActivityList(w);
			activityfilter = new ActivityFilter();
			activityfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Sub1_of_Peter");
			activityfilter.add(Activity.EXTENDED_STATE,Operator.TOKEN_EQUALS,new Token("Running"));		
			activitylist.setFilter(activityfilter);
			activities = activitylist.getTop();
			activityiterator = activities.iterator();
			process = (Process)activityiterator.next();
			// Both comment tests write to the same Sub1_of_Peter process. Each one asserts right
			// after its own write, so the order in which they run does not matter.
			process.setComments("New Comments for Sub1_of_Peter");  
			processlist = new ProcessList(w);
			// The value is read back through a process looked up again by ID from a new
			// ProcessList, not from the object that was written.
			process1 = (Process)processlist.getItemFromID(process.getID());
			
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
		Assert.assertEquals("Comments","New Comments for Sub1_of_Peter",process1.getComments());
		
		}

     /**
     * Test the method setComments() getComments()
     *
     * The test uses the following Task packages on the APT server:
     * 1. package Task_Process_ActivityTest
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * The first <code>Process</code> with Name = "Sub1_of_Peter" will be retrieved from the <code>ProcessList</code>
     * This will be performed through creating an ProcessList object and applying a filter. 
     * 
     * This comment field of this <code>Process</code> will be set
     * Then A processlist will be created and the process will be retrieved again based on its ID
     * 
     * The method checks if the getComments() method of the process retrieved from the processlist, 
     * returns the correct value that was set by the setComments() method
     */
    public void testSetAndGetComments1() throws WorkflowException {
	    try {
			processlist = new ProcessList(w);
			processfilter = new ProcessFilter();
			processfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Sub1_of_Peter");
			processfilter.add(Activity.STATE,Operator.TOKEN_EQUALS,new Token("Executing"));
			processlist.setFilter(processfilter);
			processes = processlist.getTop();
			processiterator = processes.iterator();
			process = (Process)processiterator.next();;
			process.setComments("New Comments for Sub1_of_Peter test1");  

			processlist = new ProcessList(w);
			process1 = (Process)processlist.getItemFromID(process.getID());
			
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
		Assert.assertEquals("Comments","New Comments for Sub1_of_Peter test1",process1.getComments());
     }

     /**
     * Test the getPackage method of a Process organisation(sub) process
     *
     * The test uses the following Task packages on the APT server:
     * 1. package Task_Process_ActivityTest
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * The first <code>Process</code> with Name = Sub1_of_Peter will be retrieved from the <code>ProcessList</code>
     * A filter will be used to select only the required Processes
     * Then the getPackage method will be used to retrieve the <code>Package</code> that contains the process retrieved by the ProcessList
     * The method checks if the getPackage method returns the correct PackageName 
     * The PackageName returns will be Task_Process_ActivityTest
     */
    public void testgetPackage() throws WorkflowException {
	    try {
			processlist = new ProcessList(w);
			processfilter = new ProcessFilter();
			processfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Sub1_of_Peter");
			processfilter.add(Activity.STATE,Operator.TOKEN_EQUALS,new Token("Executing"));
			processlist.setFilter(processfilter);
			processes = processlist.getTop();
			processiterator = processes.iterator();
			process = (Process)processiterator.next();
			ppackage = process.getPackage();
					
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
		// The expected name must match the package holding Sub1_of_Peter on the server.
		Assert.assertEquals("Task_Process_ActivityTest",ppackage.getName());
     }

    /**
     * Test1 for Comments
     *
     * Completes the initiation task, sets comments on the following tasks of the
     * process, its subprocess and its sub-subprocess, and checks the number of lines
     * of the all-frozen comments of the sub-subprocess and of the accumulated comments of the process.
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     */
    public void testCommentsAccumulation() throws WorkflowException {
	    try {
	    	System.out.println(">>>>> start testCommentsAccumulation");
		    
	    	// George is also user_one, so the tasks searched here are those of the connected user.
	    	actor = new ActorList(w).getActorFromName("George");
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID,Operator.STRING_EQUALS,actor.getID());
			availabletaskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Start Comment Test");
			
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
		    availabletask = (AvailableTask)availiterator.next();
		    System.out.println(">>>>>availabletask.getName() = "+availabletask.getName());
		    taskfilter = new TaskFilter();
			tasklist = new TaskList(w);
			// The AvailableTask only supplies the task ID. The Task object needed for complete()
			// is fetched again through a TaskList filtered on that ID.
			taskfilter.add(EntityDefinition.ID,Operator.STRING_EQUALS,availabletask.getTaskID());	
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			taskiterator = tasks.iterator();
			task = (Task)taskiterator.next();
			System.out.println(">>>>>Name of task to complete = "+task.getName());

			// Completing the initiation task is what schedules both the Parallel Task and the Sub
			// Process Task waited for below.
			task.complete();
			
			//----------------------------------------------------------------------
			// This is the Parallel Task, scheduled after completion of the init task
			// It is completed later, after the start of the subprocess
			//----------------------------------------------------------------------
			
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("George"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Parallel Task");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			// The loop polls about once a second for roughly 10 seconds. timeconsumed is taken
			// before the sleep, so after the last check it still sleeps one more second without
			// polling again. JUnit creates a new test instance per test method, so timeconsumed
			// starts at 0 here. If nothing gets scheduled, next() below throws
			// NoSuchElementException, which is not caught.
			while (nassignments == 0 && timeconsumed < (10*1000)) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>Parallel Task not scheduled yet, timeconsumed = "+timeconsumed);
				Thread.sleep(1000);
			}
			assignmentiterator = assignments.iterator();
			task2 = (Task)assignmentiterator.next();
			
			processlist = new ProcessList(w);
			// The process is found through the Parallel Task because the completed initiation task
			// is no longer in George's available tasks.
			process = (Process)processlist.getItemFromID(task2.getProcessID());
	
			//----------------------------------------------------------------------
			// Change the comments of the init task after the completion of this task
			//----------------------------------------------------------------------
			
			taskfilter = new TaskFilter();
			tasklist = new TaskList(w);
			taskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Start Comment Test");	
			// The name alone can match the initiation task of other process instances. Restricting
			// to this process ID picks the task that was just completed.
			taskfilter.add(Activity.PROCESS_ID, Operator.STRING_EQUALS, process.getID());
			tasklist.setFilter(taskfilter);
			tasks = tasklist.getTop();
			taskiterator = tasks.iterator();
			task = (Task)taskiterator.next();
			task.setComments("Comment on the Initiation task that is added");
	
			//--------------------------------------------------------------
			// Retrieve the next task, which is the start of the (sub)process
			//--------------------------------------------------------------
			
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("George"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"Sub Process Task");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			// Reset so this wait gets its own 10 seconds. Otherwise the time left over from the
			// previous loop would shorten it.
			timeconsumed = 0;
			while (nassignments == 0 && timeconsumed < (10*1000)) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>Sub Process Task not scheduled yet, timeconsumed = "+timeconsumed);
				Thread.sleep(1000);
			}
			assignmentiterator = assignments.iterator();
			task = (Task)assignmentiterator.next();
			// Every assigned task in this test follows the same order: begin, setComments, then
			// complete.
			task.begin();
			task.setComments("Set Comment on the SubProcess Task. This is a task that is the first task in teh subprocess");
			task.complete();
		
			//----------------------------------------------------------------------
			// Complete the parallel task, that is still executing, 
			// after the initiation task has been completed
			//----------------------------------------------------------------------

			task2.begin();
			task2.setComments("Set Comment on the Parallel task, that is completed after start of the subprocess");
			task2.complete();

			// Start of the sub (sub) process task
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("George"));
			actortaskfilter = new ActorTaskFilter();
			actortaskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"SubSubProcess Task");
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			// Reset for the same reason as before the Sub Process Task wait.
			timeconsumed = 0;
			while (nassignments == 0 && timeconsumed < (10*1000)) {
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>SubSubProcess Task not scheduled yet, timeconsumed = "+timeconsumed);
				Thread.sleep(1000);
			}
			assignmentiterator = assignments.iterator();
			task = (Task)assignmentiterator.next();
			processlist = new ProcessList(w);
			// Looked up before the task is completed, using the process ID of the SubSubProcess
			// Task.
			subprocess = (Process)processlist.getItemFromID(task.getProcessID());

			task.begin();
			task.setComments("Set Comment on the SubSubProcess Task. This is a task that is the only task in the subprocess of the subprocess");
			task.complete();
				
	    	// subprocess is the process that owns the SubSubProcess Task, so these are the
	    	// all-frozen comments seen from the deepest level.
	    	String frozComm = subprocess.getAllFrozenComments("Always");
	    	int frozLine = getNumberOfLines(frozComm);       	
	    	System.out.println(">>AllFrozenComments has "+frozLine+" lines");
	    	// 12 and 9 hold only for exactly the four comments set above, in this order, on a
	    	// freshly started process. Adding a task, a comment or a line break to a comment text
	    	// changes both counts.
	    	Assert.assertTrue(frozLine==12);
  	
	    	// process is the one owning the Parallel Task, taken from task2's process ID, so this
	    	// reads the accumulated comments from the top level.
	    	String accumComm = process.getAccumulatedComments("Always");
	    	int accumLine = getNumberOfLines(accumComm);       	
	    	System.out.println(">>AccumulatedComments has "+accumLine+" lines");
	    	Assert.assertTrue(accumLine==9);
	    	
	    } catch (InterruptedException e){
	    	e.printStackTrace(System.out);
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected in CommentsAccumulation"+e);
	    } 
			
    }
    
     /**
     * Test the method getFrozenComments()
     *
     * The test uses the following Task packages on the APT server:
     *                          {getFrozenComments(Process)}
     * 1. package getFrozenComments.xml is selected on the APT server
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * First process is selected based upon following processid: 48061683148061683674439 
     * Then different getFrozenComments() methods are called (4 methods)
     * 1. getFrozenComments("Never")
     * 2. getFrozenComments("NotEmpty")
     * 3. getFrozenComments("Always")
     * 4. getXMLFrozenComments()
     * 
     * Method returns returned comments and compares these to the approved file
     */

    public void testgetFrozenComments() throws WorkflowException {
	    try {  
			processlist = new ProcessList(w);
			// These fixed IDs must exist on the server, loaded from the getFrozenComments and
			// getAccumulatedComments test packages. Each one is 23 digits.
			process = (Process)processlist.getItemFromID("48061683148061683674439");
			String Comments = process.getFrozenComments("Never");
			// Each mode's output is compared with its own approved file. The first line of each is
			// not compared.
			Assert.assertTrue(getDiffLineNumber(Comments,commFileFrozNever)==0);
			Comments = process.getFrozenComments("NotEmpty");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileFrozNotEmpty)==0);
			Comments = process.getFrozenComments("Always");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileFrozAlways)==0);
		    Comments = process.getXMLFrozenComments();
			Assert.assertTrue(getDiffLineNumber(Comments,commFileFrozXML)==0);

	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
     }

     /**
     * Test the method getAllFrozenComments()
     *
     * The test uses the following Task packages on the APT server:                          {getFrozenComments(SubSubSubProcess)}
     * 1. package getFrozenComments.xml is selected on the APT server
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * First process is selected based upon following processid: 48061683148061687774443 
     * Then different getAllFrozenComments() methods are called (4 methods)
     * 1. getAllFrozenComments("Never")
     * 2. getAllFrozenComments("NotEmpty")
     * 3. getAllFrozenComments("Always")
     * 4. getXMLAllFrozenComments()
     * 
     * Method returns returned comments and compares these to the approved file
     */

    public void testgetAllFrozenComments() throws WorkflowException {
	    try {  
			processlist = new ProcessList(w);
			process = (Process)processlist.getItemFromID("48061683148061687774443");
			String Comments = process.getAllFrozenComments("Never");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAllFrozNever)==0);
			Comments = process.getAllFrozenComments("NotEmpty");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAllFrozNotEmpty)==0);
			Comments = process.getAllFrozenComments("Always");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAllFrozAlways)==0);
		    Comments = process.getXMLAllFrozenComments();
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAllFrozXML)==0);
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
     }

     /**
     * Test the method getAccumulatedComments()
     *
     * The test uses the following Task packages on the APT server:                          {getFrozenComments(Process)}
     * 1. package getAccumulatedComments.xml is selected on the APT server
     *
     * @param  none
     * @exception WorkflowException on error from workflow
     * @return nothing
     * 
     * First process is selected based upon following processid: 48061683148061683574435 
     * Then different getAccumulatedComments() methods are called (4 methods)
     * 1. getAccumulatedComments("Never")
     * 2. getAccumulatedComments("NotEmpty")
     * 3. getAccumulatedComments("Always")
     * 4. getXMLAccumulatedComments()
     * 
     * Method returns returned comments and compares these to the approved file
     */

    public void testgetAccumulatedComments() throws WorkflowException {
	    try {  
			processlist = new ProcessList(w);
			process = (Process)processlist.getItemFromID("48061683148061683574435");
			String Comments = process.getAccumulatedComments("Never");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAccumNever)==0);
			Comments = process.getAccumulatedComments("NotEmpty");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAccumNotEmpty)==0);
			Comments = process.getAccumulatedComments("Always");
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAccumAlways)==0);
		    Comments = process.getXMLAccumulatedComments();
			Assert.assertTrue(getDiffLineNumber(Comments,commFileAccumXML)==0);

	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
     }

     /**
     * get the number of the different line 
     *
     * @param  dataString which is the String that was generated by the method
     *         dataFile   the name of the data file with the comments that are approved of.
     * @return 0 if equal and current line number if difference is found
     * 
     * The produced Data and the approved Data will be compared linewise
     * and the number of the different line will be returned.
     * If the data is equal, 0 will be returned.
     * Any error while comparing ends the comparison and returns the current line number.
     */
    private int getDiffLineNumber(String dataString, String dataFile) {
	    	// The count starts at 1 for the second line, because the first is skipped. A mismatch
	    	// on the third line of both sources returns 2. If one source has 5 lines and the other
	    	// has 4, with all shared lines equal, the result is 4.
	    	int lineNumber = 1;
    		String line1=null, line2=null; 
	    	try {
		    BufferedReader reader1 = new BufferedReader(new StringReader(dataString));
            BufferedReader reader2 =
                new BufferedReader(new FileReader(dataFile));
			// Each reader's first line is read here and then overwritten below without being
			// compared, so the two sources may differ on their first lines and still give 0. If
			// dataString is empty or the file has no lines, readLine returns null and new
			// String(null) throws a NullPointerException. The return in the finally block swallows
			// that exception, and the method returns 1.
			line1 = new String(reader1.readLine());
	    	line2 = new String(reader2.readLine());

			line1 = reader1.readLine();
	    	line2 = reader2.readLine();

			while ( line1 != null && line2 != null && line1.equals(line2)) {
				lineNumber++;
				line1 = reader1.readLine();
	    		line2 = reader2.readLine();
	    	} 
			// The result is 0 only when both sources run out on the same read. A source that is
			// only longer still counts as a difference.
			if (line1 == null && line2 == null){ 
				System.out.println("produced Data and " + dataFile + " are equal");
				lineNumber=0;
			} else {
				System.out.println ("Difference found while comparing produced Data(" + line1 +")" 
						    + " and " + dataFile + "(" + line2+")" 
                                                    + "  on line " + lineNumber);
		    }
	    	} catch (IOException e) {
			e.printStackTrace(System.out);
                    Assert.fail ("IOException while comparing produced Data(" + line1 +")" 
                                     + " and " + dataFile + "(" + line2+")" + " on line " + lineNumber);
		    } finally {
	    		// A return in finally discards any pending exception, including the
	    		// AssertionFailedError from Assert.fail above and any unchecked exception. The
	    		// caller therefore always gets a number. Any failure leaves lineNumber at 1 or
	    		// more, so the caller's "== 0" check still fails.
	    		return lineNumber;
	    	}
    }

    /**
     * get the number of lines 
     *
     * @param  dataString which is the String that was generated by the method
     * @return the number of lines of dataString
     * 
     * Any error while reading ends the counting and returns the lines counted so far.
     */
    private int getNumberOfLines(String dataString) {
	    	int lineNumber = 1;
    		String line1=null; 
	    	try {
		    BufferedReader reader1 = new BufferedReader(new StringReader(dataString));
			// The first line is read and discarded, but the count already started at 1, so it is
			// still counted. "a\nb\nc" gives 3. An empty string makes readLine return null, and
			// new String(null) throws. The finally below swallows that and returns 1.
			line1 = new String(reader1.readLine());

			line1 = reader1.readLine();
			while ( line1 != null) {
				lineNumber++;
				line1 = reader1.readLine();
	    	} 
	    	} catch (IOException e) {
			e.printStackTrace(System.out);
                    Assert.fail ("IOException while reading produced Data(" + "line " + line1 +")" );
		    } finally {
	    		// As in getDiffLineNumber, this return discards any exception, including the
	    		// Assert.fail above. So the method always yields a count.
	    		return lineNumber;
	    	}
    }

  
    /**
     * get the ID of the Actor
     *
     * @param  String actorName
     * @exception WorkflowException on error from workflow
     * @return String the ID of the actor
     *
     * Uses method getActor (s.below) to retrieve the ActorID
     * Method returns EntityDefinition(Actor).getID()
     */
    private String getActorID(String actorName) throws WorkflowException {
	    try {
    	    // The cast only gets at getID. An actor that is not found makes getActor throw
    	    // NoSuchElementException, which is not caught.
    	    return ((EntityDefinition)getActor(actorName)).getID();	
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
	    // Assert.fail in the catch always throws, so this return is never reached.
	    return null;
    }
    
     /**
     * get an Actor object
     *
     * @param  String actorName
     * @exception WorkflowException on error from workflow
     * @return Actor that is requested
     *
     * This method creates an actor filter object and sets its parameters 
     * to retrieve the correct <code>Actor</code> object   
     * from the <code>ActorList</code> that is also created and later on used for retrieving.
     * The iterator object now contains the list of filtered Actors
     * and the <code>Actor</code> object is returned.
     */
    private Actor getActor(String actorName) throws WorkflowException { 
	    try {
    	    actorlist = new ActorList(w);
            actorfilter = new ActorFilter();
		    actorfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,actorName);
			actorlist.setFilter(actorfilter);
    	    actors = actorlist.getTop();
    	    actoriterator = actors.iterator();
    	    // Returns the first actor with that name. A name with no match throws
    	    // NoSuchElementException.
    	    return (Actor)actoriterator.next();
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
		    Assert.fail("No exception expected");
	    } 
	    return null;
    }
   
    /**
     * Called after the test methods to close the WorkflowConnector
     *
     * @param  none
     * @return nothing
     *
     */
    protected void tearDown() {
 	    try {
			// Close errors are only printed, so they do not replace the outcome of the test that
			// just ran.
			w.close();
	    } catch (WorkflowException e) {
		    e.printStackTrace(System.out);
	    } 
    }
}
