/*
 * Tests task rematching against a live workflow server, connecting through a WorkflowConnector as
 * actor Piet10 with the path read from the connection.cfg system property. setUp aborts the first
 * executing P_Rematch process found, if any, then completes the available Task_Rematch_Start with
 * ParmOne 20 and polls until such a task reaches state Processed. testRematch completes
 * Task_Rematch with ParmOne 50 and waits for it to be Executed and rematchable. It then sets
 * process variable VarOne to 50, rematches the task, and waits for the task to be Processed and
 * for Task_Rematch_Final to reach Piet10. testRematchOnAvailable expects rematch on a
 * still-available Task_Rematch to fail with code -11122. The many fields are scratch state
 * reassigned by each method, and tearDown closes the connector that setUp opened.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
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
import com.elnetec.optimal.flow.ProcessFilter;
import com.elnetec.optimal.flow.ProcessList;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Every check depends on server-side state changes that happen after a call returns, so the tests
 * poll with time limits instead of asserting immediately.
 */
public class TaskActRematchTest extends TestCase {
	private static Category cat = 
		Category.getInstance(TaskActRematchTest.class.getName());
	
	/**
	 * Set once in the constructor and used only by setUp to open the connector.
	 */
	private String connectionCfg = null;

	/**
	 * One connector per test run, opened in setUp and closed in tearDown; every list object below
	 * is built on it.
	 */
	private WorkflowConnector p;
	private ActorFilter actorfilter;
    private ActorList actorlist;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskList actortasklist;
    private AvailableTaskFilter availabletaskfilter;
    private AvailableTaskList availabletasklist;
    private List actors;
    private List assignments;
    private List availabletasks;
    private List tasks;
    private List processes;
    private Iterator actoriterator;
    private Iterator assignmentiterator;
    private Iterator availiterator;
    private Iterator taskiterator;
    private Iterator processiterator;
    private int nassignments;
    private int ntasks;
    private int avail;
    private Task task;
    private Task task1;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    private ProcessList processlist;
    private ProcessFilter processfilter;
    private com.elnetec.optimal.flow.Process process;
    private ParameterData parameterdata;
    private long starttime;
    private long timeconsumed;

	public TaskActRematchTest(String name) {
		super(name);
		// Failing here aborts construction of the test case itself, so no test runs without the
		// property.
		Assert.assertNotNull("The System property connection.cfg could not be read",
						System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	
	}
	
	public static void main(String[] args) {
		junit.textui.TestRunner.run(TaskActRematchTest.class);
	}
	
	protected void setUp() throws WorkflowException {
		try {
			// The login name matches the actor whose ID filters the available and actor task lists
			// later on.
			p = new WorkflowConnector(connectionCfg,"Piet10","Piet10");
			processlist = new ProcessList(p);
			processfilter = new ProcessFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "P_Rematch");
			processfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
			processlist.setFilter(processfilter);
			processes = processlist.getTop();
			// With several matching instances only the first in the returned list is aborted; with
			// none nothing is aborted.
			if(processes.size()>0){
				processiterator = processes.iterator();
				process = (com.elnetec.optimal.flow.Process) processiterator.next();
				process.abort();
			}
		
			availabletasklist = new AvailableTaskList(p);
       		actorlist = new ActorList(p);
			availabletaskfilter = new AvailableTaskFilter();
       		availabletaskfilter.add(
					AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Piet10").getID());
       		availabletaskfilter.add(
					EntityDefinition.NAME, Operator.STRING_EQUALS, "Task_Rematch_Start");
        	availabletasklist.setFilter(availabletaskfilter);
       		availabletasks = availabletasklist.getTop();		
			availiterator = availabletasks.iterator();
			// next() on an empty result throws NoSuchElementException, which neither catch below
			// handles, so setUp errors out if Task_Rematch_Start is not available to Piet10.
			availabletask = (AvailableTask) availiterator.next();
			avail = availabletasks.size();
			System.out.println(">>>>>Avail = " + avail);
			tasklist = new TaskList(p);
       		// The available-task entry carries only a task ID; the full Task is fetched by that ID
       		// so it can be completed with parameters.
       		task = (Task) tasklist.getItemFromID(availabletask.getTaskID());
       		System.out.println(">>>>>Name of task to complete = " + task.getName());

       		parameterdata = task.getParameters();
       		// Completing the start task with ParmOne 20 sets up the first match before the tests
       		// run.
       		parameterdata.setValue("ParmOne", new Double(20));
			task.complete(parameterdata);

			taskfilter =  new TaskFilter();
       		taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Task_Rematch_Start");
       		taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Processed"));
       		// The same TaskList object is reused with a new filter, so later getTop calls return
       		// processed start tasks rather than an ID lookup.
       		tasklist.setFilter(taskfilter);
       		tasks = tasklist.getTop();    	
       		ntasks = tasks.size();
       		
       		starttime = System.currentTimeMillis();
       		timeconsumed = 0;
       		// One query before the loop, then one per second; elapsed time is measured before the
       		// sleep, so the last query can run just under 10 s and the loop ends about 1 s later.
       		while(ntasks == 0 &&
       				timeconsumed < 10000){
       			tasks = tasklist.getTop();    	
       			ntasks = tasks.size();
       			timeconsumed = System.currentTimeMillis() - starttime;
       			System.out.println(">>>>>No task Task_Rematch_Start yet on State Processed, timeconsumed = " +  timeconsumed );
       			Thread.sleep(1000);  
			}
			if(ntasks == 0) {
				// AssertionFailedError is not a WorkflowException, so it escapes the catches and
				// setUp fails.
				Assert.fail(">>>>> Task Task_Rematch_Start can't be set to completed, error during setUp <<<<<");
			}
		} catch (InterruptedException e) {
			e.printStackTrace(System.out);
      	} catch (WorkflowException e) {
        	e.printStackTrace(System.out);
        	System.out.println(e);
		}
	}

	public void testRematch() throws WorkflowException  {
		try {

			availabletasklist = new AvailableTaskList(p);
       		actorlist = new ActorList(p);
			availabletaskfilter = new AvailableTaskFilter();
       		availabletaskfilter.add(
					AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Piet10").getID());
       		availabletaskfilter.add(
					EntityDefinition.NAME, Operator.STRING_EQUALS, "Task_Rematch");
        	availabletasklist.setFilter(availabletaskfilter);
       		availabletasks = availabletasklist.getTop();		
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			avail = availabletasks.size();
			System.out.println(">>>>>Task Task_Rematch is completed now with ParmOne=50");
			tasklist = new TaskList(p);
       		task = (Task) tasklist.getItemFromID(availabletask.getTaskID());

       		parameterdata = task.getParameters();
       		parameterdata.setValue("ParmOne", new Double(50));
			// This time ParmOne is 50, unlike the 20 used for the start task.
			task.complete(parameterdata);

			taskfilter =  new TaskFilter();
       		taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Task_Rematch");
       		taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executed"));
       		tasklist.setFilter(taskfilter);
       		tasks = tasklist.getTop();    	
       		ntasks = tasks.size();

       		starttime = System.currentTimeMillis();
       		timeconsumed = 0;
       		while(ntasks == 0 &&
       				timeconsumed < 10000){
       			// Later polls use getCurrent instead of the getTop used for the first query.
       			tasks = tasklist.getCurrent();    	
       			ntasks = tasks.size();
       			timeconsumed = System.currentTimeMillis() - starttime;
       			System.out.println(">>>>>Task Task_Rematch not on State Executed yet, timeconsumed = " + timeconsumed);  
    			Thread.sleep(1000); 	
			}

       		starttime = System.currentTimeMillis();
       		timeconsumed = 0;
       		// If Task_Rematch never reached Executed, this list may be empty and next() throws
       		// NoSuchElementException.
       		tasks = tasklist.getCurrent();
       		taskiterator = tasks.iterator();
       		task = (Task) taskiterator.next();
       		// Polls the first current task until getRematchable equals Boolean true or 10 s pass;
       		// the assertion below then fails if the flag is still not true.
       		while(!(task.getRematchable().equals(new Boolean(true))) &&
       				timeconsumed < 10000){
       			tasks = tasklist.getCurrent();
       			taskiterator = tasks.iterator();
       			task = (Task) taskiterator.next();
       			timeconsumed = System.currentTimeMillis() - starttime;
       			System.out.println(">>>>>Task Task_Rematch Rematchable not true yet, timeconsumed = " + timeconsumed);
    			Thread.sleep(1000); 	
       		}
       		Assert.assertEquals("Rematchable",new Boolean(true), task.getRematchable());
			
  		    // A fresh filter and list locate the running P_Rematch instance, whose variables are
  		    // changed before the rematch.
  		    processfilter = new ProcessFilter();
  		    processlist = new ProcessList(p);
  		    processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P_Rematch");
  		    processfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
  		    processlist.setFilter(processfilter);
			processes = processlist.getTop();
			processiterator = processes.iterator();
			process = (com.elnetec.optimal.flow.Process) processiterator.next();
			parameterdata = process.getActualVariables();
			parameterdata.setValue("VarOne",new Double(50));
			System.out.println("Process Variable VarOne set to 50 now, to meet matching criteria");
			// The changed variables are written back before task.rematch() is called, so the
			// rematch sees VarOne 50.
			process.setActualVariables(parameterdata);
       		System.out.println("Task Task_Rematch is rematched now");
			task.rematch();

			// task1 is kept outside the loop and the try because the final state assertion reads
			// it after the try ends.
			task1 = (Task) tasklist.getItemFromID(task.getID());		
	      	starttime = System.currentTimeMillis();
	      	timeconsumed = 0;
	      	while(!(task1.getState().toString().equals("Processed")) &&
	      			timeconsumed < 5000){
	      		task1 = (Task) tasklist.getItemFromID(task.getID());    	
	      		timeconsumed = System.currentTimeMillis() - starttime;
	      		System.out.println(">>>>>Rematched task not on state Processed yet, timeconsumed = " +  timeconsumed );
	      		Thread.sleep(1000);    	
       		}
       		
           	actorlist = new ActorList(p);	
           	actortasklist = new ActorTaskList(p);
           	// The actor task list is keyed by Piet10's ID and filtered by task name, so ntasks
           	// counts only Task_Rematch_Final entries for that actor.
           	actortasklist.setIdentifier(actorlist.getActorFromName("Piet10").getID());
	        actortaskfilter = new ActorTaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Task_Rematch_Final");
	        actortasklist.setFilter(actortaskfilter);
			
			tasks = actortasklist.getTop(); 
	       	ntasks = tasks.size();

	       	starttime = System.currentTimeMillis();
	       	timeconsumed = 0;
	    	while(ntasks == 0 && 
	    			timeconsumed < 10000){
	    		tasks = actortasklist.getCurrent(); 
	    		ntasks = tasks.size();
	    		timeconsumed = System.currentTimeMillis() - starttime;
	    		System.out.println(">>>>>No task called Task_Rematch_Final yet, timeconsumed = " + timeconsumed );
	    		Thread.sleep(1000);    	
			}

      	} catch (InterruptedException e) {
      		e.printStackTrace(System.out);
      		// An interrupt returns before the assertions below, so the test ends without checking
      		// the final states.
      		return;
      	} catch (WorkflowException e) {
      		e.printStackTrace(System.out);
      		// Any WorkflowException from the steps above fails the test.
      		Assert.fail("No exception expected");
      		return;
      	}

      	// These assertions sit outside the try, so their failures are reported directly rather
      	// than passing through the catches.
      	Assert.assertEquals("Task_Rematch should have state Processed", "Processed",task1.getState().toString());
      	Assert.assertTrue("Task_Rematch_Final should be on scheduled", ntasks > 0);
	}

	/**
	 * setUp has already completed Task_Rematch_Start, so Task_Rematch is fetched here while still
	 * available and is rematched without being completed.
	 */
	public void testRematchOnAvailable() throws WorkflowException {
		try {

			availabletasklist = new AvailableTaskList(p);
       		actorlist = new ActorList(p);
			availabletaskfilter = new AvailableTaskFilter();
       		availabletaskfilter.add(
					AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Piet10").getID());
       		availabletaskfilter.add(
					EntityDefinition.NAME, Operator.STRING_EQUALS, "Task_Rematch");
        	availabletasklist.setFilter(availabletaskfilter);
       		availabletasks = availabletasklist.getTop();		
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			
			tasklist = new TaskList(p);
       		task = (Task) tasklist.getItemFromID(availabletask.getTaskID());

			task.rematch();
			
			// AssertionFailedError is not a WorkflowException, so reaching this line fails the
			// test instead of being caught below.
			Assert.fail("A WorkflowException was expected, rematch on available");

		} catch (WorkflowException e) {
			// The message is "rematch: " followed by the numeric code, and the same code must be
			// stored as the task's return value.
			Assert.assertEquals("rematch: -11122",e.getMessage());
			Assert.assertEquals(-11122L, task.getReturnValue());
		}
    }

	private String getActorID(String actorName) throws WorkflowException{
		try {
			return getActor(actorName).getID();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
		}
		return null;
	}

	private Actor getActor(String actorName) throws WorkflowException{
		try {
			actorlist = new ActorList(p);
			actorfilter = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS,actorName);
			actorlist.setFilter(actorfilter);
			actors =  actorlist.getTop();
       		actoriterator = actors.iterator();
			return (Actor) actoriterator.next();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
		}
		return null;
	}
	
	/**
	 * A WorkflowException from close is only printed, so a failing close does not change the test
	 * result.
	 */
	protected void tearDown() {
		try {
			p.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	
}
