/*
 * Tests the ordering of one actor's task list against a live workflow server. Each test gets a
 * fresh connection from setUp, and tearDown closes it. Before each test, setUp makes sure the
 * actor has at least 26 tasks of one named step. If there are fewer, it completes the preceding
 * available task 26 times and polls until the new tasks show up. Three tests only check the text
 * of an order object. The creation-time test reads the actor's tasks newest first and compares the
 * first entry with the twenty-sixth.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.ActorTaskOrder;
import com.elnetec.optimal.flow.AvailableTask;
import com.elnetec.optimal.flow.AvailableTaskFilter;
import com.elnetec.optimal.flow.AvailableTaskList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Position;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

public class ActorTaskOrderTest
	extends TestCase {

	private static Category cat = Category.getInstance(ActorTaskOrderTest.class.getName());
	
	private final static byte[] UNIFACE_GOLD_STAR = { (byte) 0x10 };
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);
	/**
	 * Filled from the connection.cfg system property; the constructor asserts that the property
	 * exists, so building any test fails without it.
	 */
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private ActorFilter actorfilter;
	private ActorFilter actorfilter1;
	private ActorList actorlist;
	private ActorList actorlist1;
	private ActorTaskOrder actortaskorder;
	private ActorTaskFilter actortaskfilter;
	private ActorTaskList actortasklist;
	private UnifaceList unifacelist; 
	private List actors;
	private Iterator actoriterator;
	private Actor actor;
	private String ActorID;
	private List assignments;
	private List tasks;
	private List availabletasks;
	private Iterator assignmentiterator;
	private Filter filter;
	private int number;
	private Position position;
	private Task task, task1;
	private AvailableTask availabletask;
	private TaskList tasklist;
	private TaskFilter taskfilter;
	private AvailableTaskList availabletasklist;
	private AvailableTaskFilter availabletaskfilter;
	private Iterator availiterator;
	private Iterator taskiterator;
	private int nassignments;
	private int avail;
	/**
	 * Timing for the polling loop in setUp; JUnit creates a new instance for each test, so
	 * timeconsumed starts at zero every time.
	 */
	private long starttime, timeconsumed;
	/** Creates a new instance of ActorTaskOrderTest */
	public ActorTaskOrderTest(String name) {
		
		//JUnit tests always calls this constructor for each test
		super(name);
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}
	
	public static void main(String[] args) {
		
		//Only called when running the test from the command line
		junit.textui.TestRunner.run(ActorTaskOrderTest.class);
	}
	protected void setUp() throws WorkflowException {
		
		//Called for each unittest that is run
		try{
			// Logs in as the actor whose tasks are examined; setIdentifier below limits the task
			// list to that actor's ID.
			w = new WorkflowConnector(connectionCfg, "Alice", password_one);
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(getActorID("Alice"));
			actortaskfilter = new ActorTaskFilter();
			// Counts only tasks of the step named in the filter, which is the step that completing
			// the preceding task produces.
			actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");			
			actortasklist.setFilter(actortaskfilter);
			assignments = actortasklist.getTop();
			nassignments = assignments.size();
			System.out.println(">>>>>Check scheduled tasks num = " + nassignments);
			
			// 26 is what the sorted test needs, since it reads the first entry and then 25 more;
			// if that many already exist, the seeding block is skipped.
			if (nassignments < 26) {
				System.out.println(">>>>>Start completing of tasks");
				availabletasklist = new AvailableTaskList(w);
				actorlist = new ActorList (w);		
				availabletaskfilter = new AvailableTaskFilter();
				
				// Limits the available tasks to this actor and to the preceding step, so each
				// completion adds one task of the counted step.
				availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Alice").getID());
				availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t1");
				availabletasklist.setFilter(availabletaskfilter); 
				availabletasks = availabletasklist.getTop();
				avail = availabletasks.size();
				// With no available task there is nothing to complete; fail throws, so the return
				// after it is never reached.
				if (avail==0) {
					Assert.fail(">>>>>No available tasks present, is the Business Process Server running?, error during setUp");
					return;
				}
				availiterator = availabletasks.iterator();
				availabletask = (AvailableTask) availiterator.next();
				System.out.println(">>>>>Avail = " + avail);
				tasklist = new TaskList(w);
				System.out.println(">>>>>Name of task to complete = " + availabletask.getName());
				// Only the first available task's ID is used, and the loop fetches the task again
				// by that ID before each completion.
				String taskID = availabletask.getTaskID();
	
				// One completion for each of the 26 required entries.
				for (int i=0; i<26; i++) {
					task = (Task) tasklist.getItemFromID(taskID);
					task.complete();
				}
	
				//Now retrieve the created task again
				actortasklist = new ActorTaskList(w);
				actortasklist.setIdentifier(getActorID("Alice"));
				actortaskfilter = new ActorTaskFilter();
				actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we87_p1_t2");			
				actortasklist.setFilter(actortaskfilter);
				assignments = actortasklist.getTop();
				nassignments = assignments.size();
				starttime = System.currentTimeMillis();
				// Polls about once a second for up to 120000 ms (two minutes); for example, with
				// 20 entries after 3 s it sleeps and checks again.
				while ((nassignments<26) && (timeconsumed < 120000l)) {
					assignments = actortasklist.getTop();
					nassignments = assignments.size();
					timeconsumed = System.currentTimeMillis() - starttime;
					System.out.println(">>>>>No 26 scheduled tasks yet, timeconsumed = " + timeconsumed);
					Thread.sleep(1000);
				}
				if (nassignments<26) {
					Assert.fail(">>>>> Task we87_p1_t1 can't be set to completed 26 times, error during setUp <<<<<");
				}
			}
		} catch (InterruptedException ie) {
			// Interruptions and workflow errors are printed and not rethrown, so setUp itself does
			// not fail on them.
			ie.printStackTrace(System.out);
		} catch (WorkflowException e){
			e.printStackTrace(System.out);
			System.out.println(e);
		}
	}

	public void testConstructActorTaskOrder1() throws WorkflowException {
		
		try {
			// One-argument form; the expected text shows that it defaults to ascending.
			actortaskorder = new ActorTaskOrder(EntityDefinition.NAME);	
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		// The text holds each key as its qualified field name and direction, inside an Order block
		// that starts with a newline.
		Assert.assertEquals("\nOrder {\n" + 
							"  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n" +
							"}", actortaskorder.toString());	
	}
	
	public void testConstructActorOrder2() throws WorkflowException {
		
		try {
			// Passing true gives the same ascending text as the one-argument form.
			actortaskorder = new ActorTaskOrder(EntityDefinition.NAME, true);	
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" + 
							"  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n" +
							"}", actortaskorder.toString());		
	}
	
	public void testadd() throws WorkflowException {
		
		try {
			actortaskorder = new ActorTaskOrder(EntityDefinition.NAME, true);
			// Keys print in the order they were added, separated by commas; false shows as
			// descending.
			actortaskorder.add(Activity.STATE, false);	
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		Assert.assertEquals("\nOrder {\n" + 
							"  com.elnetec.optimal.flow.EntityDefinition.name:ascending,\n" + 
							"  com.elnetec.optimal.flow.Activity.state:descending\n" + 
							"}", actortaskorder.toString());					
	}

	public void testCREATION_TIME_retrieve_sorted() throws WorkflowException {
		
		try {
			// Finds the actor's ID through a name filter instead of getActorID and takes the first
			// match.
			actorlist = new ActorList(w);
			actorfilter  = new ActorFilter();
			actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Alice");
			actorlist.setFilter(actorfilter);
			actors = actorlist.getTop();
			actoriterator = actors.iterator();
			ActorID = ((Actor) actoriterator.next()).getID();
			
			actortasklist = new ActorTaskList(w);
			actortasklist.setIdentifier(ActorID);
			// false sorts by creation time descending, so the newest task comes first.
			actortaskorder = new ActorTaskOrder(Activity.CREATION_TIME, false);
			actortasklist.setOrder(actortaskorder);
			// There is no name filter here, so all of the actor's tasks come back; setUp has
			// ensured at least 26 of them.
			assignments = actortasklist.getTop();

			assignmentiterator = assignments.iterator();
			task = (Task) assignmentiterator.next();
			// Advances 25 more times, so task1 ends up as the 26th entry; with fewer entries, next
			// throws NoSuchElementException.
			for (int i=0; i<25; i++) {
				task1 = (Task) assignmentiterator.next();
			}		
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
		System.out.println(">>>>>task.getCreationTime()  = " + task.getCreationTime());
		System.out.println(">>>>>task1.getCreationTime() = " + task1.getCreationTime());
		// In descending order the 26th entry must be strictly older than the first, so two equal
		// creation times would fail this check.
		Assert.assertTrue("Check on sorted creationtime (descending) ( task1.getCreationTime().before(task.getCreationTime()) )", task1.getCreationTime().before(task.getCreationTime()));	
	}
	
	/**
	 * Resolves an actor name to its ID over the current connection, so it needs w to be assigned
	 * first. On a workflow error it fails the test; since fail throws, the final return null only
	 * satisfies the compiler.
	 */
	private String getActorID(String actorname) throws WorkflowException{
		try{
			actorlist1 = new ActorList(w);
			return actorlist1.getActorFromName(actorname).getID();
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			Assert.fail("No exception expected");	
		}
		return null;
	}
	
	protected void tearDown(){
		
		//Called after each unittest that is run
		try {
			// Runs after every test and closes the connection that setUp opened.
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
	
}
