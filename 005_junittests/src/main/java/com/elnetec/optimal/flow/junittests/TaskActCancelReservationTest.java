/*
 * Tests, against a live workflow server and logged in as Tester4, that cancelling the reservation
 * of a reserved task returns it to Scheduled, and that cancelling on an aborted task fails with
 * code -11117. setUp makes sure a reserved Tester4_TaskTwo assignment exists. If none does, it
 * completes the actor's available Tester4_TaskOne so that TaskTwo gets scheduled, reserves TaskTwo
 * and polls until it reads Reserved. Each test opens its own connector, finds that reserved
 * assignment, acts on it, then polls the task state once a second up to a deadline. The fields are
 * shared scratch state, reassigned by setUp, the tests and the helpers alike.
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

/**
 * testCancelReservationOnAborted aborts the reserved task, so a later setUp finds no reserved
 * TaskTwo and must build a new one from an available Tester4_TaskOne.
 */
public class TaskActCancelReservationTest extends TestCase {
  private static Category cat = Category.getInstance(TaskActCancelReservationTest.class.getName());

  private static final byte[] UNIFACE_GOLD_STAR = 
    {(byte)0x10};

  private String goldstarstr = new String(UNIFACE_GOLD_STAR);
  /**
   * Path of the connection configuration, read from the connection.cfg system property in the
   * constructor and used for every WorkflowConnector.
   */
  private String connectionCfg = null;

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
  private int nassignments;
  private int avail;
  private Task task;
  private Task task1;
  private AvailableTask availabletask;
  private TaskList tasklist;
  private TaskFilter taskfilter;
  /**
   * Start of the current polling loop and the milliseconds elapsed since then, compared against
   * the 5000 ms or 30000 ms deadlines.
   */
  private long starttime;
  private long timeconsumed;

  public TaskActCancelReservationTest(String name) {
    super(name);
    // Construction fails if the property is absent, so the suite must be run with -Dconnection.cfg
    // set.
    Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
    connectionCfg = System.getProperty("connection.cfg");
  }

  public static void main(String[] args) {
    TestRunner.run(TaskActCancelReservationTest.class);
  }

  protected void setUp() throws WorkflowException {
    try {
      connector = new WorkflowConnector(connectionCfg, "Tester4", "<password>");
      //----------Ensure a Reserved Task for the test actor-------------------------
      //check if the user has an active (not completed, not deleted) reserved or running Task assignment (ActorTask or TaskActor) with the given name
      actortasklist = new ActorTaskList(connector);
      // The assignment list is scoped to the actor's ID, looked up by name through getActor.
      actortasklist.setIdentifier(getActorID("Tester4"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester4_TaskTwo");
      // Both conditions are added to the same filter, so only TaskTwo assignments whose state
      // token is Reserved match.
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Reserved"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      //a reserved task already exists, stop building up the enviroment
      if (assignments.size() > 0)
        return;
      //set up enviroment by completing TaskOne so that TaskTwo is scheduled = best way to reserve TaskTwo
      //get the AvailableTask = WorkItemCollection
      availabletasklist = new AvailableTaskList(connector);
      actorlist = new ActorList(connector);
      availabletaskfilter = new AvailableTaskFilter();
      // Restricts available tasks to those of Tester4, by the ID that ActorList resolves from the
      // name, and to the name Tester4_TaskOne.
      availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Tester4").getID());
      availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester4_TaskOne");
      availabletasklist.setFilter(availabletaskfilter);
      availabletasks = availabletasklist.getTop();
      // A negative return value from the last query is taken to mean the server is unreachable;
      // the AssertionFailedError that fail throws is not caught by either catch below, so it ends
      // setUp.
      if (availabletasklist.getReturnValue() < 0L)
        Assert.fail(">>>>>No Available tasks, is the Business Process Server running?");
      //get the first AvailableTask
      availiterator = availabletasks.iterator();
      // Only the first available task is used; on an empty list next() throws
      // NoSuchElementException, which neither catch handles.
      availabletask = (AvailableTask)availiterator.next();
      //complete TaskOne
      tasklist = new TaskList(connector);
      // The task is fetched through TaskList by the available task's ID, and complete() is called
      // on that Task object.
      task = (Task)tasklist.getItemFromID(availabletask.getTaskID());
      task.complete();
      //check if the user has an active (not completed, not deleted) reserved or running Task assignment (ActorTask or TaskActor) with the given name
      actortasklist = new ActorTaskList(connector);
      actortasklist.setIdentifier(getActorID("Tester4"));
      // Unlike the first lookup, this filter has no state condition, because the newly scheduled
      // TaskTwo is not reserved yet and must still be found.
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester4_TaskTwo");
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      nassignments = assignments.size();
      //check if the TaskTwo has been scheduled
      starttime = System.currentTimeMillis();
      timeconsumed = 0L;
      // Elapsed time is measured before the one-second sleep, so a query can run just under 5000
      // ms and the whole loop can last about six seconds.
      while (nassignments == 0 && timeconsumed < 5000L) {
        assignments = actortasklist.getTop();
        nassignments = assignments.size();
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000L);
      }
      if (nassignments == 0)
        Assert.fail(">>>>> Task Tester4_TaskOne can't be set to completed (scheduled), error during setUp <<<<<");
      assignmentiterator = assignments.iterator();
      //reserve Task (= first element in list)
      task = (Task)tasklist.getItemFromID(((Task)assignmentiterator.next()).getID());
      task.reserve();
      //check if the TaskTwo has been reserved
      task1 = (Task)tasklist.getItemFromID(task.getID());
      starttime = System.currentTimeMillis();
      timeconsumed = 0L;
      // States are compared through their string form; each pass fetches the task again by ID,
      // since the object in hand is not re-read here.
      while (!task1.getState().toString().equals("Reserved") && timeconsumed < 30000L) {
        task1 = (Task)tasklist.getItemFromID(task.getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No reserved task yet, timeconsumed = " + timeconsumed);
        System.out.println(">>>>>State                              = " + task1.getState().toString());
        Thread.sleep(1000L);
      }
      if (!task1.getState().toString().equals("Reserved"))
        Assert.fail(">>>>> Task Tester4_TaskTwo can't be set to reserved, error during setUp <<<<<");
      return;
    }
    catch (InterruptedException e) {
      e.printStackTrace(System.out);
      return;
    }
    catch (WorkflowException e) {
      e.printStackTrace(System.out);
      return;
    }
  }


  public void testCancelReservation() throws WorkflowException {
    try {
      // This connector replaces the one setUp stored in the same field, and tearDown closes
      // whichever is stored last.
      connector = new WorkflowConnector(connectionCfg, "Tester4", "<password>");
      //----------Find the reserved Task of the test actor-------------------------
      //check if the user has an active (not completed, not deleted) reserved or running Task assignment (ActorTask or TaskActor) with the given name
      actortasklist = new ActorTaskList(connector);
      actortasklist.setIdentifier(getActorID("Tester4"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester4_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Reserved"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      // Exactly one reserved TaskTwo is required; zero, or two left over from earlier runs, fails
      // the assertion below.
      nassignments = assignments.size();
      //setUp is OK
      Assert.assertEquals("One reserved task Tester4_TaskTwo should be available, setUp failed", 1, nassignments);
      //cancel the reservation for the first element in list
      assignmentiterator = assignments.iterator();
      //perform the cancel reservation
      task = (Task)assignmentiterator.next();
      // cancelReservation is called on the list element itself, without fetching the task again by
      // ID first.
      task.cancelReservation();
      //check if the TaskTwo has been "scheduled = no more reserved
      tasklist = new TaskList(connector);
      task1 = (Task)tasklist.getItemFromID(task.getID());
      starttime = System.currentTimeMillis();
      timeconsumed = 0L;
      // The loop stops on Scheduled or after 30000 ms; the assertions after the try check the
      // final state either way.
      while (!task1.getState().toString().equals("Scheduled") && timeconsumed < 30000L) {
        task1 = (Task)tasklist.getItemFromID(task.getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000L);
      } //while timeconsumed..
    }
    catch (InterruptedException e) {
      e.printStackTrace(System.out);
      return;
    }
    catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
    }
    // After the cancellation only the task state goes back to Scheduled, while the extended state
    // and the activity state are both expected to read Running.
    Assert.assertEquals("Task Tester1_TaskTwo State", "Scheduled", task1.getState().toString());
    Assert.assertEquals("Task Tester1_TaskTwo ExtendedState", "Running", task1.getExtendedState().toString());
    Assert.assertEquals("Task Tester1_TaskTwo ActivityState", "Running", task1.getActivityState().toString());
  }

  public void testCancelReservationOnAborted() throws WorkflowException {
    try {
      connector = new WorkflowConnector(connectionCfg, "Tester4", "<password>");
      //----------Find the reserved Task of the test actor-------------------------
      //check if the user has an active (not completed, not deleted) reserved or running Task assignment (ActorTask or TaskActor) with the given name
      actortasklist = new ActorTaskList(connector);
      actortasklist.setIdentifier(getActorID("Tester4"));
      actortaskfilter = new ActorTaskFilter();
      actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Tester4_TaskTwo");
      actortaskfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Reserved"));
      actortasklist.setFilter(actortaskfilter);
      assignments = actortasklist.getTop();
      nassignments = assignments.size();
      //setUp is OK
      Assert.assertEquals("One reserved task Tester4_TaskTwo should be available, setUp failed", 1, nassignments);
      //take the first element in list
      assignmentiterator = assignments.iterator();
      //abort the task
      task = (Task)assignmentiterator.next();
      // The reserved task is aborted, and the poll below waits up to 30000 ms for the state
      // Aborted.
      task.abort();
      //check if the TaskTwo has been aborted
      tasklist = new TaskList(connector);
      task1 = (Task)tasklist.getItemFromID(task.getID());
      starttime = System.currentTimeMillis();
      timeconsumed = 0L;
      while (!task1.getState().toString().equals("Aborted") && timeconsumed < 30000L) {
        task1 = (Task)tasklist.getItemFromID(task.getID());
        timeconsumed = System.currentTimeMillis() - starttime;
        System.out.println(">>>>>testCancelReservationOnAborted; No aborted task yet, timeconsumed = " + timeconsumed);
        Thread.sleep(1000L);
      } //while timeconsumed..
    }
    catch (InterruptedException e) {
      e.printStackTrace(System.out);
      return;
    }
    catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
    }
    try {
      // Cancelling on the aborted task must throw; the catch checks the message and the return
      // code and then returns, so reaching the fail call below means no exception was thrown.
      task1.cancelReservation();
    }
    catch (WorkflowException e) {
      Assert.assertEquals("release: -11117", e.getMessage());
      // The same error code -11117 is also expected from the task's getReturnValue after the
      // failed call.
      Assert.assertEquals(-11117L, task1.getReturnValue());
      return;
    }
    Assert.fail("A WorkflowException was expected when trying to use cancelReservation on a task that has state Aborted");
  }

  /**
   * Resolves an actor name to its ID through getActor; Assert.fail throws AssertionFailedError, so
   * the trailing return null exists only because the compiler requires a return.
   */
  private String getActorID(String actorName) throws WorkflowException {
    try {
      return getActor(actorName).getID();
    }
    catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
    }
    return null;
  } //getActorID

  /**
   * Returns the first actor whose name equals actorName; if none matches, next() throws
   * NoSuchElementException, which the catch does not handle.
   */
  private Actor getActor(String actorName) throws WorkflowException {
    try {
      actorlist = new ActorList(connector);
      actorfilter = new ActorFilter();
      actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
      actorlist.setFilter(actorfilter);
      actors = actorlist.getTop();
      actoriterator = actors.iterator();
      return (Actor)actoriterator.next();
    }
    catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
    }
    return null;
  } //getActor

  /**
   * Closes only the connector stored in the field, normally the test's own; a failure to close is
   * printed and does not fail the test.
   */
  protected void tearDown() {
    try {
      connector.close();
    }
    catch (WorkflowException e) {
      e.printStackTrace(System.out);
    }
  }
}
