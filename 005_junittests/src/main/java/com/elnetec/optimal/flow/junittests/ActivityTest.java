/*
 * Checks the attribute getters of three kinds of workflow activity (a flow control, a sub process
 * and a task) that must already exist in a live workflow. The constructor reads the
 * `connection.cfg` system property. `setUp` then prepares test data through `APT_SetUp` and opens
 * a `WorkflowConnector` with the configured user. Each test filters an `ActivityList` on an exact
 * name, casts the first entry from `getTop` to the expected subtype and asserts its field values.
 * `tearDown` closes the connection after each test.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class ActivityTest extends TestCase {
  private static Category cat = Category.getInstance(ActivityTest.class.getName()); 

  /**
   * Stays null until the constructor copies the `connection.cfg` system property into it; `setUp`
   * passes it to the connector.
   */
  private String connectionCfg = null;
  // Enter your userid and password --> make sure the user is available already in tables of the Workflow.
  private String user_one = "George";
  private String password_one = "<password>";

  /**
   * Opened in `setUp` and closed in `tearDown`, so each test method gets its own connection.
   */
  private WorkflowConnector w;
  private ActivityList activitylist;
  private ActivityFilter activityfilter;
  private FlowControl  flowcontrol;
  private Task task;
  /**
   * Fully qualified so it does not resolve to `java.lang.Process`, which every compilation unit
   * imports implicitly.
   */
  private com.elnetec.optimal.flow.Process process;
  private List activities;
  private Iterator activityiterator;
  /**
   * JUnit 3 builds a new instance for each test method, so this helper and its `apt_setUp` call
   * run once per test.
   */
  private APT_SetUp apt_SetUp = new APT_SetUp();
  
  public ActivityTest(String name) {
	super(name);
    // Runs before any test method, so a missing property is reported when the test instance is
    // built, not later inside a test.
    assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
    connectionCfg = System.getProperty("connection.cfg");
  }
  
  public static void main(String args[]) {
    junit.textui.TestRunner.run(ActivityTest.class);    
  }

  /**
   * All pre-conditions, which are valid for all test cases, can be verified here.  
   */     
  protected void setUp() throws WorkflowException{
	try {
		 // `apt_setUp` returns true when the data was prepared; the negation makes INCOMPLETE true
		 // only on failure.
		 boolean INCOMPLETE = !apt_SetUp.apt_setUp(); 
		 if (INCOMPLETE) { 
		   // the test will not be performed 
		   fail(">>>>>Error during apt_setUp, Activity, Process, Task testdata is not available!"); 
		 return; 
		 } 
		 
		// Reached only after the data check passes; if `setUp` throws, JUnit 3 skips `tearDown`,
		// so no close is attempted on a null connector.
		w = new WorkflowConnector(connectionCfg, user_one, password_one);
  	} catch (WorkflowException e) { 
  		e.printStackTrace(System.out); 
  		fail ("No exception expected"); 
		return; 
  	}
  }

  public void testgetActFieldsOfFlowControl() throws WorkflowException{   
    try 
	{ 
      // Get the flow control named Peter_AndSplit
      activitylist = new ActivityList(w);
      activityfilter = new ActivityFilter();
      // A single exact-match constraint on the entity name; the named entry must exist for
      // `next()` to succeed.
      activityfilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "Peter_AndSplit");
      activitylist.setFilter(activityfilter);
      activities = activitylist.getTop();
      activityiterator = activities.iterator();
      // If the list is empty, `next()` throws `NoSuchElementException`, and a wrong subtype throws
      // `ClassCastException`. Neither is caught here, so either is reported as a test error, not a
      // failure.
      flowcontrol =  (FlowControl) activityiterator.next();
    } catch (WorkflowException e) { 
      e.printStackTrace(System.out); 
      fail ("No exception expected"); 
      return; 
    } 
    assertEquals( "ActivityState",  "Completed",( flowcontrol).getActivityState().toString());
    // Only requires the stored creation time to lie strictly before the clock at assertion time.
    assertTrue(  "Creation_Time",  ( flowcontrol).getCreationTime().before( new Date()));
    // An entry with no exception reports empty strings, not null, for the three exception fields.
    assertEquals( "Exception_Action",  "",( flowcontrol).getExceptionAction());
    assertEquals( "Exception_Details",  "",( flowcontrol).getExceptionDetails());
    assertEquals( "Exception_Error",  "",( flowcontrol).getExceptionError());
    assertEquals( "Extended_State",  "Completed",( flowcontrol).getExtendedState().toString());
    assertEquals( "Extended_Type",  "AndSplit",( flowcontrol).getExtendedType().toString());
    assertEquals( "Priority",  "",( flowcontrol).getPriority());
    // IDs are checked only by length (27) and, on the next line, by their first four characters,
    // because the generated parts vary between runs.
    assertTrue( "Process_ID",  ( flowcontrol).getProcessID().length()==27);
    assertEquals( "Process_ID first four characters",  "PRCI",( flowcontrol).getProcessID().substring(0, 4));
    // The release ID is checked only by its length, 23 characters.
    assertTrue( "Release_ID",  ( flowcontrol).getReleaseID().length()==23);
    assertEquals( "State",  "Completed",( flowcontrol).getState().toString());
    // Inherited from EntityDefinition
    assertEquals("Name", "Peter_AndSplit",((EntityDefinition)flowcontrol).getName() );  
    // `getID` is reached through an `Activity` cast, while `getName` above is reached through an
    // `EntityDefinition` cast.
    assertTrue("ID", ((Activity)flowcontrol).getID().length()==27);
  } 
  
  public void testgetActFieldsOfProcess() throws WorkflowException{       
    try 
	{ 
      // Get the sub process named Sub1_of_Peter
      activitylist = new ActivityList(w);
      activityfilter = new ActivityFilter();
      activityfilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "Sub1_of_Peter");
      activitylist.setFilter(activityfilter);
      activities = activitylist.getTop();
      activityiterator = activities.iterator();
      process =  (com.elnetec.optimal.flow.Process) activityiterator.next();
    } catch (WorkflowException e) { 
      e.printStackTrace(System.out); 
      fail ("No exception expected"); 
      return; 
    } 
    // For the same running sub process, `getActivityState` reports "Running" while `getState`
    // reports "Executing"; the two getters use different vocabularies.
    assertEquals( "ActivityState",  "Running",( process).getActivityState().toString());
    assertTrue(  "Creation_Time",  ( process).getCreationTime().before( new Date()));
    assertEquals( "Exception_Action",  "",( process).getExceptionAction());
    assertEquals( "Exception_Details",  "",( process).getExceptionDetails());
    assertEquals( "Exception_Error",  "",( process).getExceptionError());
    assertEquals( "Extended_State",  "Running",( process).getExtendedState().toString());
    assertEquals( "Extended_Type",  "ProcessSub",( process).getExtendedType().toString());
    // The sub process carries priority "1", where the flow control above expects an empty string.
    assertEquals( "Priority",  "1",( process).getPriority());
    assertTrue( "Process_ID",  ( process).getProcessID().length()==27);
    assertEquals( "Process_ID first four characters",  "PRCI",( process).getProcessID().substring(0, 4));
    assertTrue( "Release_ID",  ( process).getReleaseID().length()==23);
    assertEquals( "State",  "Executing",( process).getState().toString());
    // Inherited from EntityDefinition
    assertEquals("Name", "Sub1_of_Peter",((EntityDefinition)process).getName() );  
    assertTrue("ID", ((Activity)process).getID().length()==27);
  }             
  
  
  public void testgetActFieldsOfTask() throws WorkflowException  { 
    try 
	{ 
      // Get the task named T1_Peter
      activitylist = new ActivityList(w);
      activityfilter = new ActivityFilter();
      activityfilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "T1_Peter");
      activitylist.setFilter(activityfilter);
      activities = activitylist.getTop();
      activityiterator = activities.iterator();
      task =  (Task) activityiterator.next();
    } catch (WorkflowException e) { 
      e.printStackTrace(System.out); 
      fail ("No exception expected"); 
      return; 
    } 
    assertEquals( "ActivityState",  "Completed",( task).getActivityState().toString());
    assertTrue(  "Creation_Time",  ( task).getCreationTime().before( new Date()));
    // Only the task test checks an end time; like creation time, it must lie before the current
    // clock.
    assertTrue(  "End_Time",  ( task).getEndTime().before( new Date()));
    assertEquals( "Exception_Action",  "",( task).getExceptionAction());
    assertEquals( "Exception_Details",  "",( task).getExceptionDetails());
    assertEquals( "Exception_Error",  "",( task).getExceptionError());
    // The extended state of a completed task is expected to differ from both its activity state
    // and its state ("Processed").
    assertEquals( "Extended_State",  "ComplICTask",( task).getExtendedState().toString());
    assertEquals( "Extended_Type",  "TaskInterUD",( task).getExtendedType().toString());
    assertEquals( "Priority",  "1",( task).getPriority());
    assertTrue( "Process_ID",  ( task).getProcessID().length()==27);
    assertEquals( "Process_ID first four characters",  "PRCI",( task).getProcessID().substring(0, 4));
    assertTrue( "Release_ID",  ( task).getReleaseID().length()==23);
    assertEquals( "State",  "Processed",( task).getState().toString());
    // Inherited from EntityDefinition
    assertEquals("Name", "T1_Peter",((EntityDefinition)task).getName() );  
    assertTrue("ID", ((Activity)task).getID().length()==27);
  }    

  
  /**
   * Closes the workflow connection.
   */  
  protected void tearDown() {
    try {
	    // A failure while closing is printed but not rethrown, so it cannot change the outcome of
	    // the test that just ran.
	    w.close(); 
    } catch (WorkflowException e) { 
       e.printStackTrace(System.out); 
    }
  }
}
