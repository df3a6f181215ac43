/*
 * Checks the field accessors, comparison and URI building of AvailableTask objects fetched over a
 * live workflow connection. Each test follows the same path: look up an actor by name through
 * ActorList, build an AvailableTaskFilter on that actor's ID (sometimes also on a task name), set
 * it on an AvailableTaskList, call getTop, and take the first one or two tasks from the returned
 * list's iterator. The assertions depend on fixed records in the connected test data, including
 * literal identifier strings. setUp opens connector w before each test and tearDown closes it
 * afterwards.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TestFixture for JUnit test of com.elnetec.optimal.flow.AvailableTask
 */
public class AvailableTaskTest extends TestCase {
	private static Category cat = Category.getInstance( AvailableTaskTest.class.getName() );

	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";

	private WorkflowConnector w;
	/**
	 * A second connector, opened only by testgetURI with the actor's own credentials and closed
	 * inside that test.
	 */
	private WorkflowConnector p;
	private AvailableTaskList availabletasklist;
	private AvailableTaskFilter availabletaskfilter;
	private List availabletasks;
	private Iterator availiterator;
	private AvailableTask availabletask;
	private AvailableTask availabletask1; 
	private AvailableTask availabletask2;
	private Actor actor;
	private Actor actor1;
	private ActorList actorlist;
	private Date today;
	/**
	 * Set by testcompareTo from the two creation times: -1 when the first fetched task is older, 1
	 * when it is newer, 0 when they are equal.
	 */
	private int iCompare; // number indicating comparison between available tasks 

	/**
	 * Constructs a test case with the given name.
	 */
	public AvailableTaskTest(String name) {
		super(name);
		// Asserted in the constructor, so every test case fails at creation when the property is
		// absent.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg") );
		this.connectionCfg = System.getProperty("connection.cfg");
	}

	/**
	 * Starts AvailableTaskTest as a standalone test case.
	 */
	public static void main(String[] args) {
		TestRunner.run(AvailableTaskTest.class);
	}

	/**
	 * Creates a workflowconnector to obtain a connection for the unit tests.
	 */

	protected void setUp() throws WorkflowException {
		try {
			// A WorkflowException is printed with its stack trace and not rethrown, so setUp
			// returns normally.
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			System.out.println(e);
		}
	}

	/**
	 * test getBasicFields
	 */
	public void testgetBasicFields() throws WorkflowException {
		try {
			actor = (new ActorList(w)).getActorFromName("Piet1");
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			// Limits the list to this actor's tasks; getTop then returns them and the first one is
			// inspected.
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
		
			
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertNotNull(availabletask);
		// check a few fields
		Assert.assertEquals("38228961938228965647254", availabletask.getActorID());
		Assert.assertEquals("38531460338531490572487", availabletask.getDefinitionID());
		Assert.assertEquals("38531460338531481672415", availabletask.getReleaseID());
		Assert.assertEquals("TestAvailable", availabletask.getReleaseName());
		Assert.assertEquals("Production", availabletask.getReleaseState());
		Assert.assertEquals("", availabletask.getReleaseVersion());
		Assert.assertTrue("A taskid should be available", !"".equals(availabletask.getTaskID()));
	}
	/**
	 * test compareTo method by comparing 2 available task
	 */

	public void testcompareTo() throws WorkflowException {
		try {
			actor = (new ActorList(w)).getActorFromName("Piet1");
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
		    availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			// Needs at least two tasks for the actor. On a shorter list this second next() throws
			// NoSuchElementException, which the WorkflowException handler does not catch.
			availabletask1 = (AvailableTask) availiterator.next();
			
			
			// Date.before and Date.after classify the pair; equal creation times fall through to
			// 0.
			if(availabletask.getCreationTime().before(availabletask1.getCreationTime()) ) { // < 
				iCompare = -1;
			} else if (availabletask.getCreationTime().after(availabletask1.getCreationTime()) ){ // >
				iCompare = 1;
			} else { // =
				iCompare = 0;
			}
			
			// The switch puts the task expected to sort first into availabletask1 and the one
			// expected to sort after it into availabletask2. The rule is earlier creation time
			// first and, on a tie, the smaller name first. Example: if the first fetched task is
			// newer, iCompare is 1, so availabletask2 becomes that task and availabletask1 keeps
			// the older second task.
			switch(iCompare) {
				case 1:   availabletask2 = availabletask;
 						  break;
				case 0:   // same creation time: order by name
						  // Names are compared with String.compareTo. When the first task's name
						  // is smaller, it moves into availabletask1 and the other task into
						  // availabletask2.
						  if (((EntityDefinition)availabletask).getName().compareTo(((EntityDefinition)availabletask1).getName()) < 0) {
						      availabletask2 = availabletask1;
						      availabletask1 = availabletask;
						  } else {
						      availabletask2 = availabletask;
						  }	
						  break;
				case -1:  availabletask2 = availabletask1;
						  availabletask1 = availabletask;
						  break;
						  
			}
		    
			
			// Printed for inspection only; the assertions come after the try.
			System.out.println("AvailableTask1 CreationTime= "+ availabletask1.getCreationTime());
			System.out.println("AvailableTask1 Name        = "+ ((EntityDefinition)availabletask1).getName());
			System.out.println("AvailableTask2 CreationTime: "+ availabletask2.getCreationTime());
			System.out.println("AvailableTask2 Name        = "+ ((EntityDefinition)availabletask2).getName());
			
			
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		
		// Checks in both directions that compareTo agrees with the creation-time-then-name
		// ordering built above.
		Assert.assertTrue(availabletask1.compareTo(availabletask2) <0);
		Assert.assertTrue(availabletask2.compareTo(availabletask1) >0);
	
	}
	

	/**
	 * test getCreationTime
	 */

	public void testgetCreationTime() throws WorkflowException {
		try {
			actor = (new ActorList(w)).getActorFromName("Piet1");
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
			// The added name condition narrows the result to this actor's task with that name.
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P1_Int_One" );

			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();

			// Taken after the fetch, so today.after is true only if the stored creation time lies
			// strictly before this moment.
			today = new Date();

		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		System.out.println(">>>>>Todays date = " + today.toString());
		System.out.println(">>>>>CREATION_TIME of Available Task = " +  availabletask.getCreationTime().toString());
		Assert.assertTrue("The CREATION_TIME should be filled and less than the current datetime", today.after(availabletask.getCreationTime()));
	}

	
	/**
	 * test getURI without and with actor id parameter
	 */

	public void testgetURI() throws WorkflowException {
		try {
			 // The actor is looked up through a connector logged in as that actor, while the task
			 // list itself still goes through w.
			 p = new WorkflowConnector(connectionCfg, "Piet1", "Piet1"); 
			 actor = (new ActorList(p)).getActorFromName("Piet1");
				
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P1_Int_One" );

			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();
			// Closed before the assertions; the actor and task already fetched are still used
			// afterwards.
			p.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Without an actor ID, getURI is expected to return an empty string.
		Assert.assertEquals("", availabletask.getURI());
		Assert.assertTrue("URI should not be empty", availabletask.getURI(((EntityDefinition)actor).getID()).length() > 0 );
		// The URI is checked in two pieces. The first 22 characters are the task name plus
		// ?identifier=, and from index 45 on comes &ActorID= followed by the actor's ID. The 23
		// characters in between are not checked.
		Assert.assertEquals("P1_Int_One?identifier=", availabletask.getURI(((EntityDefinition)actor).getID()).substring(0, 22));
		Assert.assertEquals("&ActorID=38228961938228965647254", availabletask.getURI(((EntityDefinition)actor).getID()).substring(45));
	}

	
	/**
	 * test getURI of empty string when no actor id specified
	 */

	public void testgetURIempty() throws WorkflowException {
		try {
			actor = (new ActorList(w)).getActorFromName("Piet1");
				
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P1_Int_One" );

			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();

		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("", availabletask.getURI());
	}

	/**
	 * test getURI on actor id when actor id specified and same as ActorID
	 * available task
	 */

	public void testgetURIonActorID() throws WorkflowException {
		try {
			actor = (new ActorList(w)).getActorFromName("Piet1");
				
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P1_Int_One" );

			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();

		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertTrue("URI should not be empty", availabletask.getURI(((EntityDefinition)actor).getID()).length() > 0 );
		Assert.assertEquals("P1_Int_One?identifier=", availabletask.getURI(((EntityDefinition)actor).getID()).substring(0, 22));
		Assert.assertEquals("&ActorID=38228961938228965647254", availabletask.getURI(((EntityDefinition)actor).getID()).substring(45));
	}
	
	/**
	 * test getURI on actor id when other actor id specified than ActorID
	 * available task
	 */

	public void testgetURIemptyOnActorID() throws WorkflowException {
		try {
			actor = (new ActorList(w)).getActorFromName("Piet1");
			// A second actor, whose ID differs from the actor ID of the fetched task.
			actor1 = (new ActorList(w)).getActorFromName("Alice");
			availabletasklist = new AvailableTaskList(w);
			availabletaskfilter = new AvailableTaskFilter();
			availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actor).getID() );
			availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P1_Int_One" );

			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = availabletasklist.getTop();
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask) availiterator.next();

		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// Passing an actor ID other than the task's own is expected to yield an empty URI.
		Assert.assertEquals("", availabletask.getURI(((EntityDefinition)actor1).getID()));
	}
	/**
	 * Disconnects the workflowconnector after executing the unit tests.
	 */

	protected void tearDown() {
		try {
			// Only w is closed here; p is closed inside testgetURI.
			w.close();
		} catch (com.elnetec.optimal.flow.WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
