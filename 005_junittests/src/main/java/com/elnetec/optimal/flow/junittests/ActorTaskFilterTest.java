/*
 * JUnit 3 tests for ActorTaskFilter, run against a live workflow server whose connection settings
 * come from the file named by the connection.cfg system property. Before every test, setUp
 * connects as Alice and counts her assignments named we87_p1_t2. If there are fewer than 26, it
 * completes the first available we87_p1_t1 task 26 times, pausing a second after each, then polls
 * for up to five minutes until 26 such assignments exist. All tests except testFilterOnAllFields
 * build filters locally and check getName, toString or a thrown exception. testFilterOnAllFields
 * queries the server through the shared fields and counts the hits.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is a JUnit test class for an ActorTaskFilter object.
 */
public class ActorTaskFilterTest extends TestCase {
    private static Category cat = Category.getInstance(ActorTaskFilterTest.class.getName());
    private String connectionCfg = null;
    private String user_one = "George";
    private String password_one = "bpa";
    private WorkflowConnector w;
    private ActorTaskFilter actortaskfilter;
    private ActorTaskFilter actortaskfilter1;
    private ActorTaskList actortasklist;
    private ActorFilter actorfilter;
    private ActorList actorlist;
    private ActorList actorlist1;
    private Iterator assignmentsiterator;
    private Iterator actoriterator;
    private List assignments;
    private List actors;
    private List availabletasks;
    private List tasks;
    private Actor actor;
    private String ActorID;
    private Task task;
    private Task task1;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private TaskFilter taskfilter;
    private AvailableTaskList availabletasklist;
    private AvailableTaskFilter availabletaskfilter;
    private Iterator availiterator;
    private Iterator taskiterator;
    private int nassignments;
    private int avail;
    private long starttime;
    private long timeconsumed; 


    public ActorTaskFilterTest(String name) {
        super(name);
        // This runs once per test method, because JUnit 3 builds one instance per test; a missing
        // property fails that test before setUp, and the value is later handed to every
        // WorkflowConnector.
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }
 

    /**
     * Runs every test method of this class with the JUnit text runner, without a build tool.
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(ActorTaskFilterTest.class);
    }
 
   
    /**
     * Called before each test method; makes sure that 26 we87_p1_t2 tasks
     * are scheduled for the actor.
     * @throws WorkflowException
     */
	@Override
    protected void setUp() throws WorkflowException {      
        try {
 
        //Filter the current actor's we87_p1_t2 tasks
        w = new WorkflowConnector(connectionCfg, "Alice", "bpa");
        // getActorID reads the field w, so the connector created just above must exist before this
        // call.
        actortasklist = new ActorTaskList(w);
        actortasklist.setIdentifier(getActorID("Alice"));
        actortaskfilter = new ActorTaskFilter();
        actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");
        actortasklist.setFilter(actortaskfilter);
        assignments = actortasklist.getTop();
        
        nassignments = assignments.size();
        System.out.println(">>>>>Check scheduled tasks num = " + nassignments);
        // A count of 26 or more, for example 30, skips all preparation; a shortfall, say 10, still
        // runs the full 26 completions below rather than only the 16 missing.
        if (nassignments >= 26) {
            return;
        }


        //if number of TByMicroflow assignments less then 26 scheduled tasks, complete TByMicroflow tasks
        //Start for completing TByMicroflow we87_p1_t1 
//TODO
//Maybe also check if TMyActor is present if not complete that
//and check we87_p1_t3 if present perform required amount of times
        System.out.println(">>>>>Start completing of tasks");

//Fetch the available tasks
        availabletasklist = new AvailableTaskList(w);
        actorlist = new ActorList(w);
        availabletaskfilter = new AvailableTaskFilter();
        // Both constraints go into one filter, so only tasks available to Alice and also named
        // we87_p1_t1 come back.
        availabletaskfilter.add(AvailableTask.ACTOR_ID,Operator.STRING_EQUALS, actorlist.getActorFromName("Alice").getID());
        availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t1");
        availabletasklist.setFilter(availabletaskfilter);
        availabletasks = availabletasklist.getTop();



//To retrieve the number of tasks we87_p1_t1_scheduled by the microFlow 
        avail = availabletasks.size();
        // With nothing to complete, the 26 assignments cannot appear, so setUp stops here;
        // Assert.fail throws, so the return after it is not reached.
        if (avail == 0) {
            Assert.fail(">>>>>No available tasks present, is the Business Process Server running?, error during setUp");
            return;
        }
        availiterator = availabletasks.iterator();
        // Only the first available task is used, and its task ID drives all 26 completions.
        availabletask = (AvailableTask)availiterator.next();
        System.out.println(">>>>>Avail = " + avail);


 //Complete all TByMicroFlow_i tasks
        tasklist = new TaskList(w);
        System.out.println(">>>>>Name of task to complete = " + ((EntityDefinition) availabletask).getName());
        String availableTaskID = availabletask.getTaskID();
        // Each pass re-fetches by the same task ID and completes it, so every pass relies on the
        // server resolving that ID to a task again; the one-second sleep separates one completion
        // from the next fetch.
        for (int i=0; i<26; i++) {

//Get the task
            task = (Task)tasklist.getItemFromID( availableTaskID );

//Complete the task
            task.complete();

//Allow the microFlow to proceed before the next task is fetched
//wanted to check if we could do this a bit more elegant TODO
            Thread.sleep(1000);
        } 
        
//Check tasks otherwise done 
        actortasklist = new ActorTaskList(w);
        // A fresh list and filter with the same Alice identity and name constraint as at the
        // start, so the new count includes tasks created by the completions.
        actortasklist.setIdentifier(getActorID("Alice"));
        actortaskfilter = new ActorTaskFilter();
        actortaskfilter.add(EntityDefinition.NAME , Operator.STRING_EQUALS, "we87_p1_t2");
        actortasklist.setFilter(actortaskfilter);
        assignments = actortasklist.getTop();
        nassignments = assignments.size();
        
//wait up to 5 minutes for 26 scheduled tasks
        starttime = System.currentTimeMillis();
        // Polls once a second; elapsed time is measured before each sleep, so with 299,800 ms
        // elapsed the loop sleeps, refetches once more at about 300,800 ms and then exits,
        // overrunning the 300000 ms limit by up to about two seconds.
        while ((nassignments<26) && (timeconsumed < 300000)) {  
               assignments = actortasklist.getTop();
               nassignments = assignments.size();
               timeconsumed = System.currentTimeMillis()-starttime;
               System.out.println(">>>>>No 26 scheduled tasks yet, timeconsumed = " + timeconsumed );
               Thread.sleep(1000);
        }

//Make sure that we87_p1_t2-tasks are scheduled
        if (nassignments < 26) {
            // The message carries the count actually found, e.g. "only 12 t2-tasks found".
            Assert.fail(">>>>> Task we87_p1_t1 can't be set to completed, only " + nassignments + " t2-tasks found, where 26 expected, error during setUp <<<<<");         
        }
        
        } catch (InterruptedException e) {
            // Interrupted and workflow exceptions are only printed, so setUp then returns normally
            // and the test runs with whatever fields were already set; AssertionFailedError from
            // Assert.fail is neither type and still propagates.
            e.printStackTrace(System.out);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            System.out.println (e);
        }      
    }


    /**
     * Deprecation warnings from the calls inside are suppressed; the name given to the constructor
     * must come back unchanged from getName.
     */
    @SuppressWarnings("deprecation")
	public void testConstructNamedFilter() throws WorkflowException {
        try {         
            actortaskfilter = new ActorTaskFilter("AssignmentsX");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertNotNull(actortaskfilter);
        Assert.assertEquals("FilterName", "AssignmentsX", actortaskfilter.getName());
    }

    /**
     * setName after construction replaces the constructor's name, so getName must return
     * AssignmentsZ.
     */
    @SuppressWarnings("deprecation")
	public void testConstructNamedFilterAndSetName() throws WorkflowException {
        try {
            actortaskfilter = new ActorTaskFilter("AssignmentsY");
            actortaskfilter.setName("AssignmentsZ");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "AssignmentsZ", actortaskfilter.getName());
    }


    /**
     * An unnamed filter takes its name later through setName.
     */
    @SuppressWarnings("deprecation")
	public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
        try {        
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.setName("AssignmentsX");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "AssignmentsX", actortaskfilter.getName());
    }


    public void testConstructSingleConstraint() throws WorkflowException {
        try {
            actortaskfilter = new ActorTaskFilter(EntityDefinition.NAME,Operator.STRING_EQUALS, "we87_p1_t2");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // toString renders each constraint on its own line, indented two spaces, as the fully
        // qualified field, "=" for STRING_EQUALS and the value in single quotes; an unnamed filter
        // prints just "Filter {".
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'we87_p1_t2'\n}", actortaskfilter.toString());
    }   


   public void testConstructWithFilter() throws WorkflowException {
        try {        
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");
            // The copy constructor must reproduce the source's constraint, so its toString matches
            // the original's.
            actortaskfilter1 = new ActorTaskFilter(actortaskfilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'we87_p1_t2'\n}", actortaskfilter1.toString());
    }

    public void testConstructWithNamedFilter() throws WorkflowException {
        try {             
            actortaskfilter = new ActorTaskFilter("AssignmentsOne");
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS,"we87_p1_t2");
            actortaskfilter1 = new ActorTaskFilter("AssignmentsOne", actortaskfilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // A named filter prints its name in quotes after "Filter"; both the copy and its source
        // use AssignmentsOne, so this check cannot tell which of the two names the copy keeps.
        Assert.assertEquals("\nFilter 'AssignmentsOne' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'we87_p1_t2'\n}", actortaskfilter1.toString());
    }


    public void testConstructWithUnifaceList() throws WorkflowException {
        try {   
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS, "we87_p1_t2");
            // A round trip through toUnifaceList must rebuild the same constraint text.
            actortaskfilter1 = new ActorTaskFilter(actortaskfilter.toUnifaceList());
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'we87_p1_t2'\n}", actortaskfilter1.toString());
    }


    public void testConstructNamedWithUnifaceList() throws WorkflowException {
        try {        
            actortaskfilter = new ActorTaskFilter("AssignmentsOne");
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS,"we87_p1_t2");
            // Same round trip as above, with a name given to the rebuilt filter.
            actortaskfilter1 = new ActorTaskFilter("AssignmentsOne", actortaskfilter.toUnifaceList());
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter 'AssignmentsOne' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'we87_p1_t2'\n}", actortaskfilter1.toString());
    }

   
    public void testConstructForInvalidField() throws WorkflowException {
        try {  
            actortaskfilter = new ActorTaskFilter("AssignmentsOne");
           // This filter rejects Task.PARAMETERS, so add must throw WorkflowException with a
           // message naming the field in fully qualified form.
           actortaskfilter.add(Task.PARAMETERS, Operator.STRING_EQUALS,"something");
        }  catch (WorkflowException e) { 
            Assert.assertEquals("Invalid field: com.elnetec.optimal.flow.Task.parameters", e.getMessage());
            return;
        }
        // Falling through past the catch means add accepted the field, which fails the test.
        Assert.fail("Exception was expected");
    }
    


    public void testFilterOnAllFields() throws WorkflowException {
        try {               
        	// Connects as George but reads Alice's list by her actor ID, so this query runs under
        	// a different user than setUp.
        	w = new WorkflowConnector(connectionCfg, user_one, password_one);
        	
        //Filter for getting a specific task from the TaskList
        	actortaskfilter = new ActorTaskFilter("FilterAll");
        	// The constraint is passed as a prebuilt Constraint object, the only test that adds
        	// one in this form.
        	Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");
        	actortaskfilter.add(con);
        	con = null;
        
        //Get the actorId for Alice
        	actorfilter = new ActorFilter();
        	actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Alice");
        	actorlist = new ActorList(w);
        	actorlist.setFilter(actorfilter);
        	actors = actorlist.getTop();
        	actoriterator = actors.iterator();
        	// Takes the first actor named Alice; an empty result would make next throw
        	// NoSuchElementException.
        	ActorID = ((Actor)actoriterator.next()).getID();
        	actortasklist = new ActorTaskList(w);
        	actortasklist.setIdentifier(ActorID);
        	actortasklist.setFilter(actortaskfilter);
        	assignments = actortasklist.getTop();	
        	assignmentsiterator = assignments.iterator();
        	// Keeps the first returned assignment for the name check below.
        	task = (Task)assignmentsiterator.next();      
        	
        	} catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        
        // setUp ensures at least 26 matching assignments, but getNumber must report exactly 26;
        // the name check confirms the filter applied to the first hit.
        Assert.assertEquals("Hits found", 26, actortasklist.getNumber() );
        Assert.assertEquals("NAME of the Task" , "we87_p1_t2", task.getName());
    }    

    
    /**
     * get actorID
     */
  private String getActorID (String actorName) throws WorkflowException {
       // Looks the actor up by name through a new ActorList on the shared connector w. On
       // WorkflowException it fails the test, and because Assert.fail throws, no caller receives
       // the null at the end from that path.
       try {
           actorlist1 = new ActorList(w);
           return actorlist1.getActorFromName(actorName).getID(); 
       } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
       }
       return null;
   }
 
    
    /**
    * Called after each test method.
    */ 
    @Override
    protected void tearDown() {

        // do nothing
    }
}
