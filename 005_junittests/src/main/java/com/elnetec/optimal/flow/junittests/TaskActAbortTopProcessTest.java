/*
 * Exercises aborting the top process of a workflow task through a WorkflowConnector, as a JUnit 3
 * test case run against a live repository named by the connection.cfg system property. setUp logs
 * on as a test actor and, unless a scheduled and an aborted instance of the second test task
 * already exist, completes tasks until two assignments of that task appear, aborts one
 * assignment's top process and polls until the aborted process and task counts catch up. One test
 * aborts another assignment's top process and checks three state views on the task and its
 * process; the other re-aborts an already aborted one and expects a specific error. Server changes
 * arrive asynchronously, so each check polls once a second under a time limit, and tearDown closes
 * the connector.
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
 * JUnit 3 builds a fresh instance for each test method, so the fields below start from their
 * defaults per test; they hold working lists, filters and iterators reused across the steps of one
 * method.
 */
public class TaskActAbortTopProcessTest extends TestCase
{

    /**
     * Opened in setUp and closed in tearDown; every list in the class is built on it.
     */
    private WorkflowConnector connector;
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
    private Iterator actoriterator;
    private Iterator assignmentiterator;
    private Iterator availiterator;
    private Iterator taskiterator;
    /**
     * Assignment count of the second test task for the actor; setUp waits until it reaches 2.
     */
    private int nassignments;
    private int avail;
    private Task task;
    private Task task1;
    private com.elnetec.optimal.flow.Process process;
    private AvailableTask availabletask;
    private TaskList tasklist;
    private ProcessList processlist;
    private ProcessFilter processfilter;
    private TaskFilter taskfilter;
    /**
     * starttime and timeconsumed form the shared clock of all polling loops: starttime is taken
     * just before a loop and timeconsumed holds elapsed milliseconds, reset to 0 before each loop
     * except the first in setUp, which relies on the field default of 0.
     */
    private long starttime;
    private long timeconsumed;
    private static Category cat = Category
            .getInstance(TaskActAbortTopProcessTest.class.getName());
    
    // Constants
    private static final byte[] UNIFACE_GOLD_STAR =
    { 0x10 };
    
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
    /**
     * Read from the connection.cfg system property in the constructor and passed to
     * WorkflowConnector in setUp.
     */
    private String connectionCfg = null;

    public TaskActAbortTopProcessTest( String name ) 
    {
        super( name );
        
        // get the java property for the connection config and check if property exists
        Assert.assertNotNull( "The System property connection.cfg could not be read",System.getProperty("connection.cfg") );
        // Read only after the assertion has proved the property present, so connectionCfg is never
        // null here.
        this.connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main( String[] args ) 
    {
        // The text runner constructs one instance per test method, passing the method name to the
        // constructor.
        junit.textui.TestRunner.run( TaskActAbortTopProcessTest.class );
    }
    
    
    /**
     * Brings the repository to a state where the second test task has both a live assignment and
     * an aborted instance. A WorkflowException or InterruptedException is printed and swallowed,
     * so setUp returns normally, while Assert.fail throws an AssertionFailedError that these
     * catches do not intercept, failing the test.
     */
    protected void setUp() throws WorkflowException
    {
        try
        { 
            // log on to test repository as Piet6
            connector = new WorkflowConnector( connectionCfg, "Piet6", "Piet6" );
           
            // The flags record what already exists; only when both are true is the preparation
            // skipped.
            boolean oneScheduled   = false;
            boolean oneAborted     = false;

            // initialize the components to check if the 2 test tasks are already abort
            this.taskfilter = new TaskFilter();
            this.tasklist= new TaskList( this.connector );
                         
            // 1) set up Task scheduled
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet6_TaskTwo" );
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
            tasklist.setFilter( taskfilter );
            // Only whether the returned list is empty matters here.
            tasks = tasklist.getTop();
            if( tasks.size()>0 )
            {
                oneScheduled = true;
            }
                        
            // 2) set up Task aborted
            taskfilter = new TaskFilter();
            taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet6_TaskTwo" );
            taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            tasklist.setFilter( taskfilter );
            tasks = tasklist.getTop();
            if( tasks.size()>0 ) 
            {
                oneAborted = true;
            }
            // Example: a previous run left one scheduled and one aborted instance, so both flags
            // are true and no completion, abort or waiting takes place.
            if( oneScheduled & oneAborted )
            	return;
            	            
            // first get available tasks for Piet6
            this.availabletasklist = new AvailableTaskList( this.connector );
            this.actorlist = new ActorList( this.connector ); 
            this.availabletaskfilter = new AvailableTaskFilter();
            // The actor is looked up by name and its ID becomes the filter value for available
            // tasks.
            this.availabletaskfilter.add( AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, this.actorlist.getActorFromName("Piet6").getID() ); 
            this.availabletasklist.setFilter( this.availabletaskfilter );       
            this.availabletasks = this.availabletasklist.getTop();
            // A negative return value is only printed as a hint; execution still goes on to read
            // the first element.
            if( availabletasklist.getReturnValue() < 0 )
                System.out.println(">>>>>No available task found for Actor Piet6, is the Business Process Server running?");
            this.availiterator     = this.availabletasks.iterator();
            // Only the first available task is used; avail is kept just for the log line.
            this.availabletask     = (AvailableTask)this.availiterator.next();
            this.avail            = this.availabletasks.size();
            System.out.println(">>>>># of Available tasks for Piet6 = " + this.avail);
                            
            // then complete available task Piet6_TaskOne
            this.taskfilter  = new TaskFilter();
            this.tasklist = new TaskList( this.connector );
            // The task entity is found by the ID stored on the available task, linking the
            // assignment view to the task itself.
            this.taskfilter.add(EntityDefinition.ID, 
                                Operator.STRING_EQUALS, 
                                this.availabletask.getTaskID() );
            tasklist.setFilter( this.taskfilter );
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            this.task = (Task)this.taskiterator.next();
            System.out.println(">>>>>Name of task to complete = " + this.task.getName());
            this.task.complete();
            System.out.println(">>>>>First task completed");
            
            // then complete the task matching the same filter once more
            this.tasklist = new TaskList( this.connector );
            this.tasklist.setFilter( this.taskfilter );
            tasks = tasklist.getTop();
            taskiterator = tasks.iterator();
            this.task = (Task)this.taskiterator.next();
            System.out.println(">>>>>Name of task to complete = " + this.task.getName());
            this.task.complete();
            System.out.println(">>>>>Second task completed");
            
            // check something abortable
            this.actortasklist = new ActorTaskList( this.connector );
            // The actor task list is scoped to the actor's ID, resolved through a separate
            // ActorList query in getActorID.
            this.actortasklist.setIdentifier( getActorID("Piet6") );
            
            this.actortaskfilter = new ActorTaskFilter();
            this.actortaskfilter.add( EntityDefinition.NAME, 
                    Operator.STRING_EQUALS, "Piet6_TaskTwo" );
            this.actortasklist.setFilter(this.actortaskfilter);
            
            assignments = this.actortasklist.getTop();
            nassignments = this.assignments.size();
            starttime = System.currentTimeMillis();
            // Polls until the actor holds at least two assignments of the second test task:
            // re-read, measure elapsed time, then sleep 1000 ms. Because time is measured before
            // the sleep, the wait can run about one second past the 10000 ms limit, roughly ten or
            // eleven passes.
            while( nassignments<2 && this.timeconsumed<10000 )                   
            {
                assignments = this.actortasklist.getTop();  
                nassignments = assignments.size();
                this.timeconsumed =System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No two scheduled tasks yet, timeconsumed = " + this.timeconsumed);
                Thread.sleep( 1000 );
            } 
            if( nassignments<2 )
                Assert.fail(">>>>>Task Piet6_TaskOne can't be set to completed, error during setUp <<<<<");
			
            // count the aborted top processes
            processlist = new ProcessList( connector );
            processfilter = new ProcessFilter( EntityDefinition.NAME,
            									Operator.STRING_EQUALS, "PPiet6" );
            processfilter.add( Activity.STATE,
                                Operator.TOKEN_EQUALS,
                                 new Token( "Aborted" ) );
            processlist.setFilter( processfilter );
            int nAbortedBefore = processlist.getNumber();
            
            // then abort (top) process
            assignmentiterator = assignments.iterator();
            // The first assignment from the last poll is used; aborting its top process should add
            // one aborted test process.
            task = (Task)assignmentiterator.next();
            task.abortTopProcess();
            int nAbortedAfter = processlist.getNumber();
			starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Success is any count strictly above the baseline, e.g. 3 before and 4 after ends the
            // loop; an equal count keeps polling.
            while( nAbortedAfter<=nAbortedBefore && timeconsumed<10000 )                   
            {
                nAbortedAfter = processlist.getNumber();  
                this.timeconsumed =System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No aborted top process yet, timeconsumed = " + this.timeconsumed);
                Thread.sleep( 1000 );
            }
            if( nAbortedAfter<=nAbortedBefore )
            {
                Assert.fail(">>>>>Top Process of task Piet6_TaskTwo NOT aborted in Setup, error during setUp <<<<<");
            }
            
            // check also task Piet6_TaskTwo is aborted 
            tasklist = new TaskList( connector );
            taskfilter = new TaskFilter( EntityDefinition.NAME,
                                         Operator.STRING_EQUALS, "Piet6_TaskTwo" );
            taskfilter.add( Activity.STATE, Operator.TOKEN_EQUALS, new Token( "Aborted" ) );
			tasklist.setFilter(  taskfilter );
            // The number of aborted instances of the second task must reach the number of aborted
            // test processes: with 4 aborted processes the loop waits for at least 4 aborted
            // tasks.
            int nAbortedTasks = tasklist.getNumber();
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while( nAbortedTasks < nAbortedAfter 
                   && timeconsumed < 10000 )                   
            {
                // Here time is measured and the thread sleeps before re-counting, so the count is
                // refreshed once more after the last sleep.
                timeconsumed =System.currentTimeMillis() - starttime;
                System.out.println(">>>>>Number of aborted top processes is not equal to the number of aborted tasks " + timeconsumed);
                Thread.sleep( 1000 );
                
                nAbortedTasks = tasklist.getNumber();
            } 
            if( nAbortedTasks < nAbortedAfter )
                Assert.fail(">>>>>Number of aborted top processes is not equal to the number of aborted tasks");
        }
        catch( InterruptedException e )
        {
            e.printStackTrace(System.out);
        }
        catch( WorkflowException e )
        {
            System.out.println( e.getMessage() );
            e.printStackTrace(System.out);
        }
    }
   
    
    /**
     * Aborts the top process of the actor's first assignment of the second test task and expects
     * one more aborted test process, then re-reads the task and its process by ID until each
     * reports Aborted or 5000 ms pass. The polls only wait; the assertions after the try block
     * decide the result, so a timeout shows up as a failed assertEquals.
     */
    public void testAbortTopProcess() throws WorkflowException
    {
        try
        {
            /*
             * Note: this test assumes now Piet6_TaskOne is completed and ready to be aborted 
             *
             */
           
            // count the aborted top processes before
            processlist = new ProcessList( connector );
            processfilter = new ProcessFilter( EntityDefinition.NAME,
                									Operator.STRING_EQUALS, "PPiet6" );
            processfilter.add( Activity.STATE, Operator.TOKEN_EQUALS, new Token( "Aborted" ) );
            processlist.setFilter( processfilter );
            int nAbortedBefore = processlist.getNumber();
            
            actortasklist = new ActorTaskList( this.connector );
            actortasklist.setIdentifier( getActorID("Piet6") );
            
            actortaskfilter = new ActorTaskFilter();
            actortaskfilter.add( EntityDefinition.NAME, 
                    Operator.STRING_EQUALS, "Piet6_TaskTwo" );
            actortasklist.setFilter(actortaskfilter);
    
            // get the assignment and abort its top process
            assignments = this.actortasklist.getTop();
            assignmentiterator = assignments.iterator();
            task = (Task)assignmentiterator.next();
            task.abortTopProcess();
            // The same processlist and filter are queried again after the abort; a count not yet
            // above the baseline sends the code into the polling loop.
            int nAbortedAfter = processlist.getNumber();
			starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while( nAbortedAfter<=nAbortedBefore 
                   && timeconsumed < 10000 )                   
            {
                timeconsumed =System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No new aborted top process yet, timeconsumed " + this.timeconsumed);
                Thread.sleep( 1000 );
                
                nAbortedAfter = processlist.getNumber();
            }
            if( nAbortedAfter<=nAbortedBefore )
                Assert.fail(">>>>>One more aborted top process was expected");
            
            // check also task Piet6_TaskTwo is aborted 
            tasklist = new TaskList( connector );
            // Re-reads the task by the aborted assignment's ID so its state comes from the server
            // after the abort, not from the object fetched before it.
            task1 = (Task)tasklist.getItemFromID(task.getID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!task1.getState().toString().equals("Aborted") && 
                    timeconsumed < 5000)
            {
                task1 = (Task)tasklist.getItemFromID(task.getID());
                this.timeconsumed =  System.currentTimeMillis() - starttime;
                System.out
                .println(">>>>>No aborted task yet, timeconsumed = "
                        + this.timeconsumed);
                Thread.sleep(1000);
            }
            
            // check also the process holding Piet6_TaskTwo is aborted
            processlist = new ProcessList( connector );
            // The process recorded on the task is checked on its own, apart from the aborted
            // top-process count above.
            process = (com.elnetec.optimal.flow.Process) processlist.getItemFromID(task.getProcessID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            while (!process.getState().toString().equals("Aborted") && 
                            timeconsumed < 5000)
            {
                process = (com.elnetec.optimal.flow.Process) processlist.getItemFromID(task.getProcessID());
                this.timeconsumed = System.currentTimeMillis() - starttime;
                System.out
                .println(">>>>>testAbortTopProcess; No aborted sub process yet, timeconsumed = "
                                + this.timeconsumed);
                Thread.sleep(1000);
            }
        }
        catch( InterruptedException e )
        {
            e.printStackTrace(System.out);
            // An interruption returns here before the assertions below run.
            return;
        }        
        catch( WorkflowException e )
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        } 
        
        // check task activity states
        Assert.assertEquals( "Task Piet6_TaskTwo State", 
                             "Aborted", task1.getState().toString() );
        // Besides State, the extended and activity states are compared as strings, each expected
        // to be Aborted.
        Assert.assertEquals( "Task Piet6_TaskTwo ExtendedState", 
                             "Aborted", task1.getExtendedState().toString() );
        Assert.assertEquals( "Task Piet6_TaskTwo ActivityState", 
                             "Aborted", task1.getActivityState().toString() );
        // and process activity states
        Assert.assertEquals( "Process that holds Piet6_TaskTwo State", 
                             "Aborted", process.getState().toString() );
        // The process is checked through the same three state views as the task.
        Assert.assertEquals( "Process that holds Piet6_TaskTwo ExtendedState", 
                             "Aborted", process.getExtendedState().toString() );
        Assert.assertEquals( "Process that holds Piet6_TaskTwo ActivityState", 
                             "Aborted", process.getActivityState().toString() );
        
    }
    
    
    /**
     * Takes the first instance of the second test task already in state Aborted and aborts its top
     * process again, expecting the call to throw. It depends on an aborted instance existing,
     * which setUp arranges.
     */
    public void testAbortTopProcessTwice() throws WorkflowException
    {
        try
        { 
            /*
             * Note: this test takes an already aborted Piet6_TaskTwo
             * and tries to abort its top process again.
             */
            this.tasklist = new TaskList( connector );           
            this.taskfilter = new TaskFilter();
            this.taskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet6_TaskTwo" );
            this.taskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            tasklist.setFilter( this.taskfilter );
            
            tasks = tasklist.getTop();

            taskiterator = tasks.iterator();
            task = (Task)taskiterator.next();
            
            task.abortTopProcess(); 

            // AssertionFailedError is not a WorkflowException, so this failure escapes the catch
            // below and fails the test.
            Assert.fail(">>>>>A WorkflowException was expected aborting the same top process twice");
        }
        catch( WorkflowException e )
        {
            // The message carries the method name and the same code the task reports through
            // getReturnValue, so both are checked against -11123.
            Assert.assertEquals("abortTopProcess: -11123", e.getMessage());
            Assert.assertEquals(-11123L, task.getReturnValue() );
        } 
    }
    
    
   
    /**
     * Resolves an actor name to its ID via getActor and a cast to EntityDefinition; Assert.fail
     * always throws, so the final return null only satisfies the compiler.
     */
    private String getActorID( String actorName ) throws WorkflowException
    {
        try
        {
            Actor actor = getActor(actorName);
            return ((EntityDefinition)actor).getID();
        }
        catch( WorkflowException e )
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
        return null;
    }
    
    /**
     * Queries actors by exact name and returns the first match, overwriting the actorlist,
     * actorfilter, actors and actoriterator fields; with no match, next() throws
     * NoSuchElementException rather than returning null.
     */
    private Actor getActor(String actorName) throws WorkflowException
    {
        try
        {
            this.actorlist = new ActorList( this.connector );
            this.actorfilter = new ActorFilter();
            this.actorfilter.add( EntityDefinition.NAME,
                    Operator.STRING_EQUALS, actorName );
            this.actorlist.setFilter( this.actorfilter );
            this.actors = this.actorlist.getTop();
            this.actoriterator = this.actors.iterator();
            return (Actor) this.actoriterator.next();
        }
        catch( WorkflowException e )
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
        }
        return null;
    }


    /**
     * Closes the connection opened in setUp after each test; a failure to close is printed and not
     * rethrown.
     */
    protected void tearDown()
    {
        try
        {
            this.connector.close(); 
        }
        catch( WorkflowException e )
        {
            e.printStackTrace(System.out);
        }
    }

}
