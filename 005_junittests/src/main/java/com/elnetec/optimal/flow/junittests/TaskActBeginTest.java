/*
 * JUnit 3 tests that drive a workflow server through WorkflowConnector and check how a scheduled
 * task assignment reacts to begin, abort and complete calls. setUp makes sure the test actor has a
 * Scheduled assignment with the watched task name. If none exists, it completes the actor's first
 * available task and polls for up to about ten seconds until one appears. Each test fetches that
 * assignment, acts on it, then polls a fresh TaskList lookup by ID until the expected state
 * appears or five seconds pass. It then asserts the resulting states or the WorkflowException
 * message and return code. tearDown closes every connector that was opened.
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

public class TaskActBeginTest extends TestCase

{ 
  /**
   * Logging category for this class. No method shown here writes to it.
   */
  private static Category cat = Category.getInstance(TaskActBeginTest.class.getName());

  private static final byte[] UNIFACE_GOLD_STAR = {0x10};// 16 

  private String goldstarstr = new String(UNIFACE_GOLD_STAR);
  
  /**
   * Path taken from the connection.cfg system property in the constructor. It is passed to every
   * WorkflowConnector this test opens.
   */
  private String connectionCfg = null;  
   
  /**
   * Connection logged in as the test actor. It is opened in setUp and closed in tearDown; every
   * list and lookup except the wrong-actor check goes through it.
   */
  private WorkflowConnector connector;
  /**
   * Second connection, logged in as a different actor. Only testBeginWrongActor opens it, which is
   * why tearDown closes it only when it is non-null.
   */
  private WorkflowConnector otherConnector;
  
  private ActorFilter    actorfilter;
  private ActorList      actorlist;
  private ActorTaskFilter actortaskfilter;
  private ActorTaskList actortasklist;
  private AvailableTaskFilter  availabletaskfilter;
  private AvailableTaskList    availabletasklist;
  
 
  private List actors;
  private List assignments;
  private List availabletasks;
  private List tasks;

  private Iterator actoriterator;
  private Iterator assignmentiterator;
  private Iterator availiterator;
  private Iterator taskiterator;

  private int nassignments;
  private int avail;

  private Task task;
  private Task task1;
  private AvailableTask availabletask;
  private TaskList tasklist;
  private TaskFilter  taskfilter;
 
  /**
   * starttime and timeconsumed bound the polling loops. JUnit 3 builds a new instance for each
   * test method, so timeconsumed starts at 0 in setUp; the tests reset it explicitly before their
   * loops.
   */
  private long starttime;
  private long timeconsumed;

  /**
   * Fails construction with an assertion when the connection.cfg system property is absent, so no
   * test can run without a configuration file.
   */
  public TaskActBeginTest(String name)
  {
    super(name);
    Assert.assertNotNull("The System property connection.cfg could not be read",System.getProperty("connection.cfg"));
    connectionCfg = System.getProperty("connection.cfg");
  }
  /**
   * Runs every test method of this class through the JUnit text runner.
   */
  public static void main(String args[]) 
  {
    TestRunner.run(TaskActBeginTest.class);
  }
   
  /**
   * Precondition for every test: the test actor must hold at least one assignment with the watched
   * name in state Scheduled.
   */
  protected void setUp()
   throws WorkflowException{
  
    try 
    {
      connector = new WorkflowConnector(connectionCfg, "Piet9", "Piet9");
  
      actortasklist = new ActorTaskList(connector); 

      // The actor ID is looked up by name through getActor, which uses the same connector.
      actortasklist.setIdentifier(getActorID("Piet9"));
      actortaskfilter = new ActorTaskFilter();
      // Both filter conditions must match: the exact task name and a Scheduled state token.
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      nassignments = assignments.size();

      // An existing Scheduled assignment is enough, so no workflow step is triggered in that case.
      if (nassignments > 0) return;

      
      availabletasklist = new AvailableTaskList(connector);
      actorlist = new ActorList(connector);
      availabletaskfilter = new AvailableTaskFilter();
      // Available tasks are narrowed to those whose actor ID equals the test actor's ID, resolved
      // here by name through the ActorList.
      availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, 
        ((EntityDefinition)actorlist.getActorFromName("Piet9")).getID());
      availabletasklist.setFilter(availabletaskfilter);
      availabletasks = ((EntityListDefinition)availabletasklist).getTop();

      availiterator = availabletasks.iterator();
      // Takes the first available task. If the list is empty, Iterator.next throws
      // NoSuchElementException, so the server must offer at least one.
      availabletask = (AvailableTask) availiterator.next();
      avail = availabletasks.size();
      System.out.println(">>>>>Avail = " + avail);
      
      taskfilter = new TaskFilter();
      tasklist = new TaskList(connector);  
      // The available-task entry only carries a task ID, so the full Task is fetched through a
      // TaskList filtered on that ID.
      taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS,  availabletask.getTaskID());
      tasklist.setFilter(taskfilter);
      tasks = ((EntityListDefinition)tasklist).getTop();
        
      taskiterator = tasks.iterator();
      task = (Task) taskiterator.next();
      System.out.println(">>>>>Name of task to complete = " + task.getName());
      // Completing this task is expected to schedule the watched assignment for the actor. The
      // query below is rebuilt and repeated until it shows up.
      task.complete();

      actortasklist = new ActorTaskList(connector); 
      actortasklist.setIdentifier(getActorID("Piet9"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      nassignments = assignments.size();
      
      starttime = System.currentTimeMillis();
      // Polls roughly once a second. For example, if the assignment appears after 2.5 s, the third
      // getTop returns it and the loop exits. timeconsumed is measured before the sleep, so the
      // total wait can exceed 10000 ms by about one second.
      while( (nassignments == 0) && (timeconsumed < 10000) )
      {  
        assignments = ((EntityListDefinition)actortasklist).getTop();
        nassignments = assignments.size();
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000);
      }
     
      // After the timeout, an empty result fails the test instead of letting later tests call next
      // on an empty list.
      if (nassignments == 0)
      {
        Assert.fail(">>>>> Task Piet9_TaskOne can't be set to completed, error during setUp <<<<<");
      }
    }
    catch (InterruptedException e) 
    {
      e.printStackTrace(System.out);
    }catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
      System.out.println(e);
    }
  }
  
  /**
   * Begins the Scheduled assignment and expects the stored task to reach state Executing with
   * extended and activity state Running. A repeated begin by the same actor must then succeed.
   */
  public void testBegin() throws WorkflowException{
  
    try 
    {
   
      actortasklist = new ActorTaskList(connector); 
      actortasklist.setIdentifier(getActorID("Piet9"));
       
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      assignmentiterator = assignments.iterator();
      
      // Takes the first Scheduled assignment that setUp guaranteed.
      task = (Task) assignmentiterator.next();
      task.begin();

      tasklist = new TaskList(connector);  
      // The state is read from a separate lookup by ID, not from the task object that began.
      task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
      
      starttime = System.currentTimeMillis();
      timeconsumed = 0;
      // Each poll creates a new TaskList and fetches the task by ID again. The loop stops at
      // Executing or once 5000 ms have elapsed.
      while( (!(((Activity) task1).getState().toString().equals("Executing")))  && (timeconsumed < 5000) )
      {
        tasklist = new TaskList(connector);  
        task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000);
      }
   
    }catch (InterruptedException e) 
    {
      e.printStackTrace(System.out);
      return;
    }catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected"); 
    }
        
    // These checks run even if the poll timed out, so a slow server shows up here as a state
    // mismatch.
    Assert.assertEquals("Task Piet9_TaskTwo State", "Executing", ((Activity) task1).getState().toString());
    Assert.assertEquals("Task Piet9_TaskTwo ExtendedState", "Running", ((Activity) task1).getExtendedState().toString());
    Assert.assertEquals("Task Piet9_TaskTwo ActivityState", "Running", ((Activity) task1).getActivityState().toString());
     
    try 
    {
      // Repeats begin on the same task object. This second call must not throw.
      task.begin();
    }catch(WorkflowException e)
    {
      System.out.println(e.getMessage());
      Assert.fail("No exception expected when begin is done for the second time by the same Actor."); 
    }
  }
  
  /**
   * Begins the assignment as the test actor and waits for Executing. It then reads the same
   * actor's Executing assignment through the second actor's connection and expects begin to be
   * refused.
   */
  public void testBeginWrongActor() throws WorkflowException{
    
    try 
    {
      actortasklist = new ActorTaskList(connector); 
      actortasklist.setIdentifier(getActorID("Piet9"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      assignmentiterator = assignments.iterator();
      task = (Task) assignmentiterator.next();
      task.begin();
      tasklist = new TaskList(connector);  
      task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
      starttime = System.currentTimeMillis();
      timeconsumed = 0;
      while( (!(((Activity) task1).getState().toString().equals("Executing")))  && (timeconsumed < 5000) )
      {
        tasklist = new TaskList(connector);  
        task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No Executing task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000);
      }
      otherConnector = new WorkflowConnector(connectionCfg, "Piet10", "Piet10");
      // The list is opened on otherConnector but still identifies the first actor's assignments.
      // The call is therefore made as a different actor on someone else's task.
      actortasklist = new ActorTaskList(otherConnector); 
      actortasklist.setIdentifier(getActorID("Piet9"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      // The filter now looks for Executing, the state reached by the begin above.
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      assignmentiterator = assignments.iterator();
      task = (Task) assignmentiterator.next();
      task.begin();
      // Reached only when the second begin returns without throwing.
      Assert.fail("A WorkflowException was expected begin executed by wrong Actor");
      
    }catch (InterruptedException e) 
    {
      e.printStackTrace(System.out);
    }catch(WorkflowException e)
    {
      // The expected exception text is the call name followed by the code, and task holds the same
      // code as its return value. task refers to the object fetched through otherConnector when
      // the second begin is the call that threw.
      Assert.assertEquals("begin: -11101", e.getMessage());
      Assert.assertEquals(-11101, task.getReturnValue());
    }
  }

  /**
   * Aborts the Scheduled assignment, waits up to five seconds for state Aborted, then expects
   * begin on the aborted task to fail with code -11103.
   */
  public void testBeginOnAborted() throws WorkflowException{
  
    try 
    {
      actortasklist = new ActorTaskList(connector); 
      actortasklist.setIdentifier(getActorID("Piet9"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      assignmentiterator = assignments.iterator();
      task = (Task) assignmentiterator.next();
      // Abort is sent on the assignment object, but later checks use task1, the copy fetched by
      // ID.
      task.abort();
      tasklist = new TaskList(connector);  
      task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
      starttime = System.currentTimeMillis();
      timeconsumed = 0;
      while( (!(((Activity) task1).getState().toString().equals("Aborted")))  && (timeconsumed < 5000) )
      {
        tasklist = new TaskList(connector);  
        task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No aborted task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000);
      }
      // If the abort never shows up, the test fails as a preparation error rather than testing
      // begin.
      if (!((((Activity) task1).getState().toString()).equals("Aborted")))
      {
        Assert.fail(">>>>>Not possible to create an aborted task for TestCase testBeginOnAborted, error in preparation for real test!");
      }
      else
      {
        try
        {
          // The inner catch absorbs the expected exception. The outer catch therefore fails only
          // on workflow errors raised during preparation.
          task1.begin();
          Assert.fail("Begin of an aborted task, a WorkflowException was expected");
        } catch (WorkflowException e)
        {
          Assert.assertEquals("begin: -11103", e.getMessage());
          Assert.assertEquals(-11103, task1.getReturnValue());
        }
      }
          
    }catch (InterruptedException e) 
    {
      e.printStackTrace(System.out);
    }catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected"); 
    }    
  }
  /**
   * Same preparation as testBeginOnAborted, but checks that complete on an aborted task fails with
   * code -11115.
   */
  public void testCompleteOnAborted() throws WorkflowException{
    
    try 
    {
      actortasklist = new ActorTaskList(connector); 
      actortasklist.setIdentifier(getActorID("Piet9"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet9_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = ((EntityListDefinition)actortasklist).getTop();
      assignmentiterator = assignments.iterator();
      task = (Task) assignmentiterator.next();
      task.abort();
      tasklist = new TaskList(connector);  
      task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
      starttime = System.currentTimeMillis();
      timeconsumed = 0;
      while( (!(((Activity) task1).getState().toString().equals("Aborted")))  && (timeconsumed < 5000) )
      {
        tasklist = new TaskList(connector);  
        task1 = (Task) ((EntityFilterListDefinition)tasklist).getItemFromID(((Activity) task).getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No aborted task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000);
      }
      if (!((((Activity) task1).getState().toString()).equals("Aborted")))
      {
        Assert.fail(">>>>>Not possible to create an aborted task for TestCase testCompleteOnAborted, error in preparation for real test!");
      }
      else
      {
        try
        {
          // The exception message starts with complete rather than begin, matching the call that
          // raised it.
          task1.complete();
          Assert.fail("Complete of an aborted task, a WorkflowException was expected");
        } catch (WorkflowException e)
        {
          Assert.assertEquals("complete: -11115", e.getMessage());
          Assert.assertEquals(-11115, task1.getReturnValue());
        }
      }
          
    }catch (InterruptedException e) 
    {
      e.printStackTrace(System.out);
    }catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected"); 
    }
  }
  /**
   * Returns the ID of the actor found by getActor. A WorkflowException fails the test; Assert.fail
   * throws, so the null return is never reached.
   */
  private String getActorID(String actorName) throws WorkflowException 
  {
    try 
    {
      Actor actor = getActor(actorName);
      return ((EntityDefinition)actor).getID();
    }
    catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected"); 
      return(null);
    }
  }
  /**
   * Looks up actors whose name equals the argument exactly and returns the first match. If nothing
   * matches, Iterator.next throws NoSuchElementException. The method also overwrites the shared
   * actorlist, actorfilter, actors and actoriterator fields.
   */
  private Actor getActor(String actorName) throws WorkflowException 
  {
    try 
    {    
      // The lookup always goes through connector, even when the caller later works with
      // otherConnector.
      actorlist = new ActorList(connector);
      actorfilter = new ActorFilter();
      actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
      actorlist.setFilter(actorfilter);
      actors = ((EntityListDefinition)actorlist).getTop();
      actoriterator = actors.iterator();
      return (Actor) actoriterator.next();
    }
    catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected"); 
      return(null);
    }
  }
  
  /**
   * Closes the second connection first, only if that test opened it, then the main one. Close
   * errors are printed and never fail the test.
   */
  protected void tearDown()
  {
  try
    {
      if (otherConnector != null) 
        otherConnector.close();
      connector.close();
    }
    catch(WorkflowException e)
    {
      e.printStackTrace(System.out);
    }
  }

}
