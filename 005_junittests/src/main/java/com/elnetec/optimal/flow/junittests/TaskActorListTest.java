/*
 * Checks how the task-to-actor assignments of one task are queried from a live workflow back end,
 * configured through the connection.cfg system property. Before each test, setUp opens a connector
 * and runs APT_SetUp to load test data, and tearDown closes the connector afterwards. Each test
 * finds a task by name through a TaskList with a name filter and takes the first match. It then
 * scopes a TaskActorList to that task's ID, optionally narrows it with a TaskActorFilter on actor
 * ID, and checks what getTop returns.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityFilterListDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskActorFilter;
import com.elnetec.optimal.flow.TaskActorList;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TaskActorListTest is a JUnit TestCase to test out TaskActorList.
 *
 */

public class TaskActorListTest extends TestCase {
  private static Category cat = Category.getInstance(TaskActorListTest.class.getName());

  private String connectionCfg = null;
  private String user_one = "George";
  private String password_one = "bpa";
  private WorkflowConnector w;
  private ActorFilter actorfilter;
  private TaskActorList taskactorlist;
  private TaskActorFilter taskactorfilter;
  private ActorList actorlist;
  private Actor actor;
  private Iterator taskactoriterator;
  private Iterator taskiterator;
  private List tasks;
  private List taskactors;
  private Task task;
  private TaskList tasklist;
  private TaskFilter taskfilter;
  private APT_SetUp apt_SetUp = new APT_SetUp();

  /**
   * Constructor for TestCase.
   * @param name  a String
   */
  public TaskActorListTest(final String name) {
    super(name);  

  	// If the property is absent, the assertion throws from the constructor, so the test instance
  	// is never built and no setUp or test method runs.
  	Assert.assertNotNull(
  	  "The System property connection.cfg could not be read", 
  	  System.getProperty("connection.cfg"));
  	connectionCfg = System.getProperty("connection.cfg");

  }

      
  /**
   * main method.
   * @param args String[]
   */
  public static void main(final String[] args) {
    TestRunner.run(TaskActorListTest.class);
  }

  /**
   * Method setUp.
   * @throws WorkflowException
   */
  protected void setUp() throws WorkflowException {
      try {
          // A fresh connector is opened for every test method, and tearDown closes it, so the two
          // must stay paired.
          w = new WorkflowConnector(connectionCfg,"Alice", "bpa");
          // apt_setUp reports false when the task, activity and process test data could not be
          // prepared, and the test then fails before any query runs.
          if (!apt_SetUp.apt_setUp()) {
          	Assert.fail(">>>>>Error during apt_setUp, Activity, Process, Task test"
          			+ "data is not available!");
          	return;
          }
      } catch (WorkflowException e) {
          // A failure to connect is only printed here, so it shows up later as an error in the
          // test method that uses the connector.
          e.printStackTrace(System.out);
          System.out.println(e);
      }
  }

  
  /**
   * Test the number of actors assigned to a task with no filter defined
   * @throws WorkflowException
   */
  public void testNumberOfActorsAssigned() throws WorkflowException {
	try {
		taskactorlist = new TaskActorList(w);
		Assert.assertNotNull(taskactorlist);
		tasklist = new TaskList(w);
		taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS,
		"we41mc");
		tasklist.setFilter(taskfilter);
		tasks = tasklist.getTop();
	    taskiterator = tasks.iterator();
	    // Only the first task matching the name is used, and an empty result makes next() throw
	    // NoSuchElementException, which the WorkflowException catch below does not handle.
	    task = (Task)taskiterator.next();
		// The identifier must be set before getTop so that the list holds only the actors assigned
		// to this task.
		taskactorlist.setIdentifier(task.getID());
		taskactors = taskactorlist.getTop();
	} catch (WorkflowException e) {
		e.printStackTrace(System.out);
		Assert.fail("No exception expected");
		return;
	}
	// The assertion sits after the try block, so it runs only when every query succeeded, and it
	// expects exactly two actors assigned to the task.
	Assert.assertEquals("Number of assignments", 2, taskactors.size());
  }

  
  /**
   * Test getTop() with an filter
   * @throws WorkflowException
   */
  public void testActorsAssignedWithFilter() throws WorkflowException {
	try {

		taskactorlist = new TaskActorList(w);
		actorlist = new ActorList(w);
		tasklist = new TaskList(w);
		taskfilter = new TaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS,
		"we41mc");
		tasklist.setFilter(taskfilter);
		tasks = tasklist.getTop();
	    taskiterator = tasks.iterator();
	    task = (Task)taskiterator.next();
		taskactorlist.setIdentifier(task.getID());
		// The actor is looked up by name to get its ID, and the constraint compares assignments
		// against that ID, so the filter matches at most the assignments of that one actor.
		taskactorfilter = new TaskActorFilter(EntityDefinition.ID,
			Operator.STRING_EQUALS, 
			((EntityDefinition)actorlist.getActorFromName("Basil")).getID());
		// Both the identifier and the filter are applied before getTop, so the result is
		// restricted first to the task and then to the matching actor.
		taskactorlist.setFilter(taskactorfilter);
		taskactors = taskactorlist.getTop();
		taskactoriterator = taskactors.iterator();
		actor =(Actor)taskactoriterator.next();
	} catch (WorkflowException e) {
		e.printStackTrace(System.out);
		Assert.fail("No exception expected");
		return;
	}
	// With the ID filter, the two assignments checked in the previous test narrow to one, and its
	// name must match the name used in the lookup.
	Assert.assertEquals("Number of assignments", 1, taskactors.size());
	Assert.assertEquals("Name of the assigned Actor", "Basil", actor.getName());

  }


  /**
   * Method tearDown.
   */
  protected void tearDown() {
      try {
          // Errors on close are only printed, so teardown never changes the outcome of a test.
          w.close();
      } catch (WorkflowException e) {
          e.printStackTrace(System.out);
      }
  }

}
