/*
 * Runs the reserve and abort operations of a workflow task against a live workflow server, using
 * the connection configuration named by the connection.cfg system property. setUp makes sure actor
 * Tester1 has a Tester1_TaskTwo assignment in the Scheduled state. When there is none, it
 * completes an available Tester1_TaskOne and polls for up to ten seconds. Each test then takes
 * that scheduled assignment, changes it, and polls the server by task ID once a second until the
 * new state shows. The connection, list, filter and timing objects sit in instance fields that
 * setUp, the tests and the actor lookup helpers each overwrite in turn, and tearDown closes the
 * connector.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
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

public class TaskActReserveTest extends TestCase
{
  private static Category category = Category.getInstance(TaskActReserveTest.class.getName());
  private static final byte[] UNIFACE_GOLD_STAR= new byte[] {0x10};
  private String goldstarstr = new String(UNIFACE_GOLD_STAR);
  private String connectionCfg = null;
  private WorkflowConnector connector;
  private ActorFilter actorfilter;
  private ActorOrder actororder;
  private ActorList actorlist;
  private ActorTaskFilter actortaskfilter;
  private ActorTaskList actortasklist;
  private AvailableTaskFilter availabletaskfilter;
  private AvailableTaskList availabletasklist;
  private List actors,assignments,availabletasks,tasks;
  private Iterator actoriterator,assignmentiterator,availiterator,taskiterator;
  private int nassignments,avail;
  private Task task,task1;
  private AvailableTask availabletask;
  private TaskList tasklist;
  private TaskFilter taskfilter;
  private long starttime,timeconsumed;

  public TaskActReserveTest(String name)
  {
    super(name);
    // JUnit builds one instance per test method, so a missing connection.cfg property fails each
    // test here, before setUp runs.
    Assert.assertNotNull( "The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
    connectionCfg = System.getProperty("connection.cfg");
  }


  public static void main(String[] args)
  {
    TestRunner.run(TaskActReserveTest.class);
  }


  protected void setUp() throws WorkflowException
  {
    try
    {
      connector = new WorkflowConnector(connectionCfg, "Tester1", "Tester1");
      actortasklist = new ActorTaskList(connector);
      // getActorID queries through the connector field, so the connector must be assigned on the
      // line above before this call.
      actortasklist.setIdentifier(getActorID("Tester1"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester1_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      // A Scheduled Tester1_TaskTwo left from earlier is reused as is. Both tests move it out of
      // Scheduled, so every later setUp needs a fresh available Tester1_TaskOne.
      if (assignments.size() > 0)
        return;
      availabletasklist = new AvailableTaskList(connector);
      actorlist = new ActorList(connector);
      availabletaskfilter = new AvailableTaskFilter();
      availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Tester1").getID());
      availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester1_TaskOne");
      availabletasklist.setFilter(availabletaskfilter);
      availabletasks = availabletasklist.getTop();
      availiterator = availabletasks.iterator();
      // If no available Tester1_TaskOne matches, next() throws NoSuchElementException, which
      // neither catch block handles, so the test errors in setUp.
      availabletask = (AvailableTask)availiterator.next();
      avail = availabletasks.size();
      taskfilter = new TaskFilter();
      tasklist = new TaskList(connector);
      // The available-task entry only carries a task ID, so the Task itself is looked up by that
      // ID before it can be completed.
      taskfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
      tasklist.setFilter(taskfilter);
      tasks = tasklist.getTop();
      taskiterator = tasks.iterator();
      task = (Task)taskiterator.next();
      task.complete();
      // This rebuilds the same Scheduled Tester1_TaskTwo query as at the start, since the loop
      // below expects that assignment to appear after Tester1_TaskOne is completed.
      actortasklist = new ActorTaskList(connector);
      actortasklist.setIdentifier(getActorID("Tester1"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester1_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      nassignments = assignments.size();
      starttime = System.currentTimeMillis();
      // Elapsed time is checked before each one-second sleep. A poll that starts at 9,900 ms still
      // runs and sleeps, so the wait can run slightly past 10 seconds.
      while (nassignments == 0 && timeconsumed < 10000)
      {  //Wait for scheduled task, max 10sec
        assignments = actortasklist.getTop();
        nassignments = assignments.size();
        timeconsumed = System.currentTimeMillis()-starttime;
        System.out.println(">>>>>No scheduled task yet, timeconsumed = "+timeconsumed);
        Thread.sleep(1000);
      }
      if (nassignments == 0)
        Assert.fail(">>>>> Task Tester1_TaskOne can't be set to completed, error during setUp <<<<<");
    }
    catch ( java.lang.InterruptedException e ) {
      // After an interrupt, setUp ends without the scheduled-task check below.
      e.printStackTrace( System.out );
    }
    catch (WorkflowException e)
    {
      e.printStackTrace(System.out);
      System.out.println(e.toString());
    }
  }


  public void testReserve() throws WorkflowException
  {
    try
    {
      connector = new WorkflowConnector(connectionCfg, "Tester1", "Tester1");
      actortasklist = new ActorTaskList(connector);
      actortasklist.setIdentifier(getActorID("Tester1"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester1_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      nassignments = assignments.size();
      // Exactly one match is required, because the test acts on the first element only.
      Assert.assertEquals("One scheduled task Tester1_TaskTwo should be available, setUp failed",1,nassignments);
      assignmentiterator = assignments.iterator();
      task = (Task)assignmentiterator.next();
      // reserve() is issued on the assignment object, but the check below reads the task state
      // back from the server through a TaskList lookup by ID.
      task.reserve();
      tasklist = new TaskList(connector);
      task1 = (Task)tasklist.getItemFromID(task.getID());
      starttime = System.currentTimeMillis();
      // Each pass builds a new TaskList and fetches the task by ID, for at most 30 seconds. If the
      // loop times out, the assertions below fail with the last state read.
      while (!task1.getState().toString().equals("Reserved") && timeconsumed < 30000)
      {  //Wait for reserved task, max 30sec
        tasklist = new TaskList(connector);
        task1 = (Task)tasklist.getItemFromID(task.getID());
        timeconsumed = System.currentTimeMillis()-starttime;
        System.out.println(">>>>>No reserved task yet, timeconsumed = "+timeconsumed);
        Thread.sleep(1000);
      }
    }
    catch ( java.lang.InterruptedException e ) {
      e.printStackTrace( System.out );
      // Returning here skips the state assertions, so an interrupted wait does not fail the test.
      return;
    }
    catch (WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
    }
    // Reserving changes State to Reserved, and the test expects ExtendedState and ActivityState to
    // both read Running.
    Assert.assertEquals("Task Tester1_TaskTwo State", "Reserved", task1.getState().toString());
    Assert.assertEquals("Task Tester1_TaskTwo ExtendedState", "Running", task1.getExtendedState().toString());
    Assert.assertEquals("Task Tester1_TaskTwo ActivityState", "Running", task1.getActivityState().toString());
  }


  public void testReserveOnAborted() throws WorkflowException
  {
    try
    {
      connector = new WorkflowConnector(connectionCfg, "Tester1", "Tester1");
      actortasklist = new ActorTaskList(connector);
      actortasklist.setIdentifier(getActorID("Tester1"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester1_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      nassignments = assignments.size();
      Assert.assertEquals("One scheduled task Tester1_TaskTwo should be available, setUp failed",1,nassignments);
      assignmentiterator = assignments.iterator();
      task = (Task)assignmentiterator.next();
      // The assignment is aborted first, so the reserve attempt below runs on a task the server
      // already reports as Aborted.
      task.abort();
      tasklist = new TaskList(connector);
      task1 = (Task)tasklist.getItemFromID(task.getID());
      starttime = System.currentTimeMillis();
      while (!task1.getState().toString().equals("Aborted") && timeconsumed < 30000)
      {  //Wait for aborted task, max 30sec
        tasklist = new TaskList(connector);
        task1 = (Task)tasklist.getItemFromID(task.getID());
        timeconsumed = System.currentTimeMillis()-starttime;
        System.out.println(">>>>>testReserveOnAborted; No aborted task yet, timeconsumed = "+timeconsumed);
        Thread.sleep(1000);
      }
    }
    catch ( java.lang.InterruptedException e ) {
      e.printStackTrace( System.out );
      return;
    }
    catch (WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
    }
    try
    {
      // This call must throw. Reaching the next statement without an exception fails the test.
      task1.reserve();
    }
    catch (WorkflowException e)
    {  //WorkflowException expected when reserving an aborted task
       // The exception message and the task's return value must both carry -11113. A
       // WorkflowException with any other code fails these assertions instead of passing.
       Assert.assertEquals("reserve: -11113", e.getMessage());
       Assert.assertEquals(-11113L, task1.getReturnValue());
       return;
    }
    // This is reached only if reserve() on the aborted task returned normally.
    Assert.fail("A WorkflowException was expected when trying to reserve an aborted task!");
  }


  /**
   * Resolves an actor name to its ID through getActor, so it uses the connector field and
   * overwrites the actor list and filter fields.
   */
  private String getActorID(String actorName) throws WorkflowException
  {
      try
      {
         return this.getActor(actorName).getID();
      }
      catch (WorkflowException e)
      {
        e.printStackTrace(System.out);
        Assert.fail("No exception expected");
        // Assert.fail always throws AssertionFailedError, so this return only satisfies the
        // compiler's need for a return value.
        return null;
      }
  }



  /**
   * Queries actors by exact name and returns the first match. If no actor has that name, next()
   * throws NoSuchElementException instead of returning null.
   */
  private Actor getActor(String actorName) throws WorkflowException
  {
      try
      {
          actorlist = new ActorList(connector);
          actorfilter = new ActorFilter();
          actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
          actorlist.setFilter(actorfilter);
          actors = actorlist.getTop();
          actoriterator = actors.iterator();
          return (Actor)actoriterator.next();
      }
      catch (WorkflowException e)
      {
        e.printStackTrace(System.out);
        Assert.fail("No exception expected");
        return null;
      }
   }


  /**
   * Closes the connector that setUp opened. A close failure is printed and does not change the
   * test result.
   */
  protected void tearDown()
  {
    try {
           connector.close();
        } catch (WorkflowException e )
          {
            e.printStackTrace( System.out );
          }
  }
}
