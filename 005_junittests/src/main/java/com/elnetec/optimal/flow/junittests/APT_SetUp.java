/*
 * Drives a workflow engine into a fixed starting state by acting as several test actors over one
 * WorkflowConnector: it completes, aborts and begins tasks, then polls the engine until the
 * expected tasks and flow controls appear. apt_setUp runs its steps strictly in order, because
 * each later wait depends on states the engine produces from earlier actions. Each wait is a poll
 * loop bounded by a time limit, and any state that does not appear in time ends the run with
 * false. Two scheduled T3_Peter tasks, the state the Peter steps end in, mark a finished earlier
 * run, so the set-up then returns true at once. Lists, filters, iterators and task references are
 * instance fields that the steps and the private actor-lookup helpers overwrite in turn.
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
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.FlowControlFilter;
import com.elnetec.optimal.flow.FlowControlList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class APT_SetUp
{
	/**
	 * Static category keyed by this class's fully qualified name, obtained once when the class is
	 * loaded.
	 */
	private static com.elnetec.optimal.flow.Category cat = Category.getInstance(com.elnetec.optimal.flow.junittests.APT_SetUp.class.getName());

	/**
	 * One-byte array from which goldstarstr is built.
	 */
	private static final byte[] UNIFACE_GOLD_STAR = { 0x10 };

	/**
	 * Decoded from UNIFACE_GOLD_STAR with the platform default charset each time an instance is
	 * created.
	 */
	private String goldstarstr = new String(UNIFACE_GOLD_STAR);

	// Connection config file: read from system property !!!!
	private String connectionCfg	=	null;

	/**
	 * Single engine connection shared by every list in apt_setUp and by the actor helpers; it is
	 * closed and set to null on both paths that return true.
	 */
	private WorkflowConnector 		connector;

	/**
	 * Each step creates its own filter object, so conditions added for one query never carry over
	 * into the next.
	 */
	private ActorFilter				actorfilter;
	private ActorList				actorlist;
	private ActorTaskFilter 		actortaskfilter;
	private ActorTaskList 			actortasklist;
	private AvailableTaskFilter		availabletaskfilter;
	private AvailableTaskList 		availabletasklist;

	/**
	 * Result lists from getTop and their iterators hold only the latest query; every next() call
	 * assumes enough entries are present, and an exhausted iterator throws NoSuchElementException,
	 * which neither catch block in apt_setUp handles.
	 */
	private List					actors;
	private List					assignments;
	private List					availabletasks;
	private List					tasks;
	private List					flowcontrols;

	private	Iterator				actoriterator;
	private	Iterator				assignmentiterator;
	private	Iterator				availiterator;
	private	Iterator				taskiterator;
	private	Iterator                flowcontroliterator;

	/**
	 * Entry count from the most recent poll of an actor's task list, compared against each wait
	 * loop's target.
	 */
	private int						nassignments;
	/**
	 * Size of the latest available-task list; it is only printed.
	 */
	private int						avail;
	private	Task					task;
	private	Task					task1;
	private	AvailableTask			availabletask;
	private TaskList 				tasklist;
	private TaskFilter				taskfilter;
	private FlowControl             flowcontrol;
	private FlowControlList         flowcontrollist;
	private FlowControlFilter       flowcontrolfilter;

	/**
	 * starttime is reset before each wait loop, and timeconsumed holds the milliseconds elapsed
	 * since then, which bounds that loop.
	 */
	private long					starttime;
	private long					timeconsumed;
	/**
	 * Timestamp refreshed and printed around the abort step.
	 */
	private Date					datum;

	/**
	 * Command-line entry point that runs the set-up once on a new instance; the boolean result and
	 * any exception are discarded, so the outcome shows only in the printed output.
	 */
	public static void main(String [] args)
	{
		try
		{
			// The returned success flag is ignored here.
			new APT_SetUp().apt_setUp();
		}
		catch(Exception e)
		{
		}
	}

    /**
     *  apt_setUp
     *  <P>
     *  Set-up test system.
     *  <P>
     *  Completes tasks available to the test actors and waits for the engine
     *  to reach the expected task and flow control states:
	 * <pre>
	 *  Peter   10 initiation tasks completed
	 *          2 tasks T2_Peter aborted
	 *          4 tasks T2_Peter begun, 2 of them completed
	 *  Basil   task we41mi completed, task we41mc scheduled,
	 *          alert waited for until we41mc is scheduled for George
	 *  Bert    2 tasks completed
	 *  Jan     1 task completed with parameter pvar1
	 *  </pre>
	 *
	 *  @return true if set-up succeeded or had already been done
	 */
	public boolean apt_setUp() throws WorkflowException
	{
		// An InterruptedException from any sleep or a WorkflowException from any engine call ends
		// the set-up with false after its stack trace is printed.
		try
		{
			connectionCfg = System.getProperty("connection.cfg");

/**************************************************
 *  Initialise connection                          *
***************************************************/

			connector = new WorkflowConnector(connectionCfg, "Peter");

			/***********************************************************
			 * Test 1.1 Scheduled tasks with name T3_Peter requested   *
			 **********************************************************/

			tasklist = new TaskList(connector);
			// Guard query: tasks named T3_Peter that are in state Scheduled.
			taskfilter = new TaskFilter();
			((Filter)taskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T3_Peter");
			((Filter)taskfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
			tasklist.setFilter(taskfilter);
			System.out.println(">>>>>apt_setUp>>Number of tasks with the name T3_Peter = "+((EntityListDefinition) tasklist).getNumber());

            // Exactly two scheduled T3_Peter tasks is the state the Peter steps below wait for, so
            // finding them means an earlier run got that far and nothing is redone; a count of 0,
            // 1 or 3 falls through and the whole sequence runs again.
            if (((EntityListDefinition) tasklist).getNumber() == 2)
			{
//			set-up has already been done

				connector.close();
				connector = null;

				// Early success path; it closes the connection before returning.
				return true;
			}

			/*************************************************
			 *      getting available tasks for "Peter"      *
			 *           Test 1.2 loop                       *
			 *************************************************/


			availabletasklist = new AvailableTaskList(connector);
			actorlist = new ActorList(connector);
			// Restricts available tasks to the actor whose ID is resolved by name through
			// actorlist.
			availabletaskfilter = new AvailableTaskFilter();
			((Filter)availabletaskfilter).add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actorlist.getActorFromName("Peter")).getID());
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = ((EntityListDefinition) availabletasklist).getTop();

			// An empty list ends the set-up, since its first entry supplies the task to complete.
			if(availabletasks.size() == 0)
			{
				System.out.println(">>>>>apt_setUp>>Error during apt_setUp no available tasks found!");
				return false;
			}

			availiterator = availabletasks.iterator();
			// Only the first available task is used; its task ID drives all ten completions below.
			availabletask = (AvailableTask)availiterator.next();
			avail = availabletasks.size();
			System.out.println(">>>>>Avail = "+avail);
			
			// Unfiltered task list used only for lookups by ID.
			tasklist = new TaskList(connector);
			System.out.println(">>>>>apt_setUp>>Name of task to complete = "+((EntityDefinition)availabletask).getName());
			String availableTaskID = availabletask.getTaskID();
			
			
			// Ten completions are expected to yield the ten T2_Peter assignments waited for in the
			// next step.
			int ninitiationtasks=10;    /* number of initiation tasks to complete */      

			for (int i = 0; i < ninitiationtasks; i++)
			{
				// The task is looked up again by the same ID on each pass, so every complete()
				// goes through a fresh lookup.
				task = ( Task )((EntityFilterListDefinition) tasklist).getItemFromID(availableTaskID);
				System.out.println("Complete Initiation task# " + i + " with ID " + ((Activity)task).getID());
				task.complete();
            	// A one-second pause after each completion, so the ten passes take at least ten
            	// seconds.
            	Thread.sleep(1*1000);
			}

/***********************************************************
 *  Test 1.3 Wait and check for ten scheduled tasks        *
 *           for "Peter" with name T2_Peter                *
 **********************************************************/

			actortasklist = new ActorTaskList(connector);
			// The actor ID is resolved by name through getActor, which replaces the actorlist
			// field.
			actortasklist.setIdentifier(getActorID("Peter"));
			actortaskfilter = new ActorTaskFilter();
			((Filter)actortaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			actortasklist.setFilter(actortaskfilter);
			// Initial read, so the wait loop below is skipped entirely when ten assignments
			// already exist.
			assignments = ((EntityListDefinition) actortasklist).getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;

			// Polls about once a second for up to 90,000 ms; each pass re-reads the list, so
			// counts of, say, 3, then 7, then 10 end the loop on the third pass.
			while(nassignments < 10 && timeconsumed < 90*1000)
			{
				assignments = ((EntityListDefinition) actortasklist).getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>"+nassignments+" scheduled task(s) now, timeconsumed = "+timeconsumed);
            	Thread.sleep(1*1000);
			}

			// Checked again after the loop, because the loop also ends when the time limit runs
			// out.
			if(nassignments < 10 )
			{
				System.out.println(">>>>>apt_setUp>>Task T1_Peter can't be set to completed, error during setUp <<<<<");
				return false;
			}

			System.out.println(">>>>>apt_setUp>>Ten scheduled tasks now with the name T2_Peter");

/**********************************************
 *  Test 1.4                                  *
 *                  Take the T2's from Peter *
 *                       and Abort 2         *
 **********************************************/

			actortasklist = new ActorTaskList(connector);
			// A new query picks up the assignments as they stand after the wait.
			actortasklist.setIdentifier(getActorID("Peter"));
			actortaskfilter = new ActorTaskFilter();
			((Filter)actortaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			actortasklist.setFilter(actortaskfilter);
			assignments = ((EntityListDefinition) actortasklist).getTop();
			assignmentiterator = assignments.iterator();
			datum=new Date();
			System.out.println("Start aborting two tasks "+datum.toString());	
			// Aborts the first two entries in the order the list returns them; at least ten were
			// confirmed above.
			for (int i = 0; i < 2; i++)
			{
				task = (Task)assignmentiterator.next();
			    datum=new Date();
			    System.out.println("Abort task#" + i + " now " + datum.toString());	
				task.abort();
			}

			datum=new Date();
			System.out.println("End of aborting two tasks "+datum.toString());	

/*****************************************************************************
 *                       Check corresponding T2 jobs in state aborted        *
 *****************************************************************************/

			System.out.println("Giving the engine some time to process aborted tasks...");
            // Fixed five-second pause before polling for the aborted state.
            Thread.sleep(5*1000);

			tasklist = new TaskList(connector);
			taskfilter = new TaskFilter();
			((Filter)taskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			((Filter)taskfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
			tasklist.setFilter(taskfilter);
			starttime = System.currentTimeMillis();
			timeconsumed = 0;
			datum=new Date();
			System.out.println("Start while loop check for two aborted tasks "+datum.toString());			
			// getNumber is called again in each pass on the same filtered list, with a 30,000 ms
			// limit.
			while(((EntityListDefinition) tasklist).getNumber() < 2 && timeconsumed < 30*1000)
			{
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>apt_setUp>>No two aborted tasks yet, timeconsumed = "+timeconsumed);
            	Thread.sleep(1*1000);
			}

			System.out.println("End while loop check for two aborted tasks "+System.currentTimeMillis());			

			// Re-checked after the loop, because a timeout also ends it.
			if(((EntityListDefinition) tasklist).getNumber() < 2 )
			{
				System.out.println(">>>>>apt_setUp>>No two aborted tasks T2_Peter, error during apt_setUp!");
				return false;
			}

			System.out.println(">>>>>apt_setUp>>Two aborted tasks with the name T2_Peter now");
			
			// Adds a comment to the first two aborted tasks the query returns.
			tasks = ((EntityListDefinition) tasklist).getTop();
			taskiterator = tasks.iterator();

			task = (Task)taskiterator.next();
			task.setComments("Aborted task T2_Peter");

			task = (Task)taskiterator.next();
			task.setComments("Aborted task T2_Peter");


/*****************************************************************************
 *			 Test 1.4                                                        *
 *******************************************************************************/

			/********************************************************************
			*                       Begin 4 T2 jobs, Peter:                     *
			********************************************************************/
			actortasklist = new ActorTaskList(connector);
			actortasklist.setIdentifier(getActorID("Peter"));
			actortaskfilter = new ActorTaskFilter();
			((Filter)actortaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			actortasklist.setFilter(actortaskfilter);
			// The filter selects by name only, so any T2_Peter assignment the query returns can be
			// among the four begun below.
			assignments = ((EntityListDefinition) actortasklist).getTop();
			assignmentiterator = assignments.iterator();			
			
			// Begins the first four entries; these should turn up in state Executing in the next
			// step.
			for (int i = 0; i < 4; i++)
			{
				task = (Task)assignmentiterator.next();
				task.begin();
			}

/***********************************************************
 *  Test 1.5                                                *
 *           for "Peter", executing tasks with name T2_Peter *
 **********************************************************/
 
			tasklist = new TaskList(connector);
			taskfilter = new TaskFilter();
			((Filter)taskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			((Filter)taskfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
			tasklist.setFilter(taskfilter);
			starttime = System.currentTimeMillis();
			timeconsumed = 0;

			// Waits up to 30,000 ms for four executing T2_Peter tasks.
			while(((EntityListDefinition) tasklist).getNumber() < 4 && timeconsumed < 30*1000)
			{
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>apt_setUp>>No four executing tasks yet, timeconsumed = "+timeconsumed);
            	Thread.sleep(1*1000);
			}

			// Repeated after the loop so that a timeout is told apart from success.
			if(((EntityListDefinition) tasklist).getNumber() < 4)
			{
				System.out.println(">>>>apt_setUp>>Error during apt_setUp no four executing tasks with the name T2_Peter yet!");
				return false;
			}

			System.out.println(">>>>>apt_setUp>>Four executing tasks now with the name T2_Peter");


/**********************************************************
 *  Test 1.6                                              *
 *          Complete two of the running T2's for Peter *
 *******************************************************/
			actortasklist = new ActorTaskList(connector);
			actortasklist.setIdentifier(getActorID("Peter"));
			actortaskfilter = new ActorTaskFilter();
			((Filter)actortaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T2_Peter");
			((Filter)actortaskfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Executing"));
			// The Executing condition limits this query to running tasks, so the two completed
			// below come from the ones just begun.
			actortasklist.setFilter(actortaskfilter);
			assignments = ((EntityListDefinition) actortasklist).getTop();
			assignmentiterator = assignments.iterator();
			// Completing two of the four running tasks is what should produce the two scheduled
			// T3_Peter tasks awaited next.
			for (int i = 0; i < 2; i++)
			{
				task = (Task)assignmentiterator.next();
				task.complete();
			}




/*****************************************************************************
 *			 Test 1.7                                                        *
 *******************************************************************************/

			/*******************************************************************
			 * Wait and check for two scheduled tasks T3_Peter                 *
			 *******************************************************************/
			tasklist = new TaskList(connector);
			taskfilter = new TaskFilter();
			((Filter)taskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "T3_Peter");
			((Filter)taskfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Scheduled"));
			tasklist.setFilter(taskfilter);
			starttime = System.currentTimeMillis();
			timeconsumed = 0;

			// Two scheduled T3_Peter tasks are the same marker tested at the start, so once this
			// wait succeeds a later run returns early.
			while(((EntityListDefinition) tasklist).getNumber() < 2  && timeconsumed < 30*1000)
			{
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>apt_setUp>>No two tasks called T3_Peter yet, timeconsumed = "+timeconsumed);
            	Thread.sleep(1*1000);
			}

			// After a timeout, fewer than two means the marker state was not reached.
			if(((EntityListDefinition) tasklist).getNumber() < 2 )
			{
				System.out.println(">>>>>apt_setUp>>Error during SetUp now two scheduled tasks called T3_Peter yet!");
				return false;
			}

			System.out.println(">>>>>apt_setUp>>Two of the four executing tasks are completed now");
			System.out.println(">>>>>apt_setUp>>Two tasks with the name T3_Peter are scheduled now");

			/*******************************************************************
			 *  getting available task we41mi for "Basil"                      *
			 *******************************************************************/

			availabletasklist = new AvailableTaskList(connector);
			actorlist = new ActorList(connector);
			// Two conditions select the available task named we41mi for the actor Basil.
			availabletaskfilter = new AvailableTaskFilter();
			((Filter)availabletaskfilter).add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actorlist.getActorFromName("Basil")).getID());
			((Filter)availabletaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mi");
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = ((EntityListDefinition) availabletasklist).getTop();
			
			if(availabletasks.size() == 0)
			{
				System.out.println(">>>>>apt_setUp>>Error during apt_setUp no available task for Basil found!");
				return false;
			}

			// Only the first match is used.
			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask)availiterator.next();
			avail = availabletasks.size();

			System.out.println(">>>>>Avail = "+avail);

			// The task is found through an ID filter and getTop rather than getItemFromID; the
			// first entry returned is completed.
			taskfilter = new TaskFilter();
			tasklist = new TaskList(connector);
			((Filter)taskfilter).add(EntityDefinition.ID, Operator.STRING_EQUALS, availabletask.getTaskID());
			tasklist.setFilter(taskfilter);
			tasks = ((EntityListDefinition)tasklist).getTop();
			taskiterator = tasks.iterator();
			task = (Task)taskiterator.next();
			System.out.println(">>>>>apt_setUp>>Name of task to complete = "+((EntityDefinition)task).getName());

			task.complete();
			
			
			/****************************************************************************************
			 *                    check task, one task with the name we41mc must be scheduled !              *
			 ***************************************************************************************/
			   
			 
			actortasklist = new ActorTaskList(connector);
			actortasklist.setIdentifier(getActorID("Basil"));
			actortaskfilter = new ActorTaskFilter();
			((Filter)actortaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
			actortasklist.setFilter(actortaskfilter);
			// Initial read, so the loop is skipped if we41mc is already assigned.
			assignments = ((EntityListDefinition) actortasklist).getTop();
			nassignments = assignments.size();
			starttime = System.currentTimeMillis();
			timeconsumed = 0;

			// Polls once a second for up to 30,000 ms until at least one we41mc assignment
			// appears.
			while(nassignments < 1 && timeconsumed < 30*1000)
			{
				assignments = ((EntityListDefinition) actortasklist).getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>No scheduled task we41mc for Basil yet, timeconsumed = "+timeconsumed);
				Thread.sleep(1*1000);
			}

			if(nassignments < 1 )
			{
				System.out.println(">>>>>apt_setUp>>Task we41mi can't be set to completed, error during setUp <<<<<");
				return false;
			}

			System.out.println(">>>>>apt_setUp>>One scheduled task we41mc now for Actor Basil");

			
			
			
			
			/****************************************************************************************
			 *     Wait for the alert to schedule we41mc for George                                  *
			 ***************************************************************************************/
			 
			System.out.println(">>>>>apt_setUp>>Wait maximum 3 minutes for Alert, AlertTime is 2 minutes");
			// The same list object is reused: its identifier switches to the actor George and a
			// new filter replaces the old one.
			actortasklist.setIdentifier(getActorID("George"));
			actortaskfilter = new ActorTaskFilter();
			((Filter)actortaskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
			actortasklist.setFilter(actortaskfilter);
			// This count is taken before the long sleep; if it is already 1 or more, the loop
			// after the sleep is skipped.
			assignments = ((EntityListDefinition) actortasklist).getTop();
			nassignments = assignments.size();
			// An unconditional wait of 2*60*1000 = 120,000 ms, then polling every 3 s for up to
			// 60,000 ms, so the worst case is a little over three minutes, as the message says.
			Thread.sleep(2*60*1000);
			starttime = System.currentTimeMillis();
			timeconsumed = 0;

			while(nassignments < 1 && timeconsumed < 60*1000)
			{
				assignments = ((EntityListDefinition) actortasklist).getTop();
				nassignments = assignments.size();
				timeconsumed = System.currentTimeMillis()-starttime;
				System.out.println(">>>>>No scheduled task we41mc for George yet, timeconsumed = "+timeconsumed);
				Thread.sleep(1*3000);
			}

			// No assignment after the full wait ends the set-up.
			if(nassignments < 1 )
			{
				System.out.println(">>>>>apt_setUp>>No Alert raised and no task we41mc scheduled for Georgeerror during setUp <<<<<");
				return false;
			}

			
			/*************************************************
			 *     Comment the task we41mc set on alert      *
			 *************************************************/

			tasklist = new TaskList(connector);
			// This filter is by name only, with no actor or state condition; the first we41mc task
			// returned gets the comment.
			taskfilter = new TaskFilter();
			((Filter)taskfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, "we41mc");
			tasklist.setFilter(taskfilter);
			tasks = ((EntityListDefinition) tasklist).getTop();
			taskiterator = tasks.iterator();
			task = (Task)taskiterator.next();
			task.setComments("Task of Basil is set on Alert");
			
			/*************************************************
			 * Test 1.15                                      *
			 *      getting available tasks for "Bert"       *
			 *************************************************/

			availabletasklist = new AvailableTaskList(connector);
			// Same pattern as the first available-task step, now for the actor Bert.
			actorlist = new ActorList(connector);
			availabletaskfilter = new AvailableTaskFilter();
			((Filter)availabletaskfilter).add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actorlist.getActorFromName("Bert")).getID());
			availabletasklist.setFilter(availabletaskfilter);
			availabletasks = ((EntityListDefinition)availabletasklist).getTop();

			// An empty list ends the set-up, since its first entry is needed below.
			if(availabletasks.size() == 0)
			{
				System.out.println(">>>>>apt_setUp>>Error during APT_SetUp no available tasks found!");
				return false;
			}

			availiterator = availabletasks.iterator();
			availabletask = (AvailableTask)availiterator.next();
			avail = availabletasks.size();
			System.out.println(">>>>>Avail = "+avail);
			tasklist = new TaskList(connector);
			System.out.println(">>>>>apt_setUp>>Name of task to complete = "+((EntityDefinition)availabletask).getName());

			// Reuses the local ID variable declared for the first completion loop.
			availableTaskID = availabletask.getTaskID();

			// Completes the task with the same ID twice, looking it up anew each time.
			for (int i = 0; i < 2; i++)
			{
				task = ( Task )((EntityFilterListDefinition) tasklist).getItemFromID(availableTaskID);
				task.complete();
  
            // Half-second pause between the two completions.
            Thread.sleep(500);
			}

/*
 *  ===========================================================================================
 *
 * =========================     Tasks for XP_01_02   =======================================
 *
 *  ===========================================================================================
 *
*/

/*************************************************************************
 * getting completed Stop_FlowControlDefTest flow controls *
*************************************************************************/

           flowcontrollist = new FlowControlList(connector);
           // The constructor supplies the name condition and add() appends the state condition.
           flowcontrolfilter = new FlowControlFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Stop_FlowControlDefTest");
           ((Filter)flowcontrolfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Completed"));
           flowcontrollist.setFilter(flowcontrolfilter);
           // Initial read, so the loop is skipped if two completed flow controls are already
           // there.
           flowcontrols = ((EntityListDefinition) flowcontrollist).getTop();

           /*******************************************************************
           * Test 1.2a Wait and check for two completed flow controls       *
           *******************************************************************/

           starttime = System.currentTimeMillis();
           timeconsumed = 0;

           int nflowcontrols = flowcontrols.size();

           // Polls once a second for at most 9,000 ms until two completed Stop_FlowControlDefTest
           // flow controls exist.
           while(nflowcontrols < 2 && timeconsumed < 9*1000)
           {
              flowcontrols = ((EntityListDefinition) flowcontrollist).getTop();
              nflowcontrols = flowcontrols.size();
              timeconsumed = System.currentTimeMillis()-starttime;
              System.out.println(">>>>>"+nflowcontrols+" Stop_FlowControlDefTest's now "+timeconsumed);
            	Thread.sleep(1*1000);
		      }

           // Fewer than two after the limit ends the set-up.
           if(nflowcontrols < 2 )
			  {
					System.out.println(">>>>>apt_setUp>>Task TaskOneFlowControlDefTest can't be set to completed, error during setUp <<<<<");
					return false;
				}

				/*************************************************
				 * Test 2.2a                                      *
				 *      getting available tasks for "Jan"        *
				 *************************************************/

				availabletasklist = new AvailableTaskList(connector);
				actorlist = new ActorList(connector);
				// Same available-task lookup, now for the actor Jan.
				availabletaskfilter = new AvailableTaskFilter();
				((Filter)availabletaskfilter).add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, ((EntityDefinition)actorlist.getActorFromName("Jan")).getID());
				availabletasklist.setFilter(availabletaskfilter);
				availabletasks = ((EntityListDefinition) availabletasklist).getTop();

				// An empty list ends the set-up, since its first entry is needed below.
				if(availabletasks.size() == 0)
				{
					System.out.println(">>>>>apt_setUp>>Error during APT_SetUp no available tasks found for Jan!");
					return false;
				}

				availiterator = availabletasks.iterator();
				availabletask = (AvailableTask)availiterator.next();
				avail = availabletasks.size();
				System.out.println(">>>>>Available tasks for Jan = "+avail);
				
				tasklist = new TaskList(connector);
				System.out.println(">>>>>apt_setUp>>Name of task to complete = "+((EntityDefinition)availabletask).getName());
				availableTaskID = availabletask.getTaskID();

				// Only the first available task is completed.
				task = ( Task )((EntityFilterListDefinition) tasklist).getItemFromID(availableTaskID);
								
			  // The task's parameter data is read, pvar1 is set to 5.0 as a Double, and the same
			  // data is passed to complete().
			  ParameterData pdata = task.getParameters();
				pdata.setValue("pvar1", new Double(5.0));
				task.complete(pdata);

           /**************************************************
           *             "CheckSVGDiagramTaskOne"                *
           * Test 3.1a                                      *
           *      getting completed Stop_CheckSVGDiagramTopProcess *
           *************************************************/

           flowcontrollist = new FlowControlList(connector);
           // Same filter construction as above, for Stop_CheckSVGDiagramTopProcess flow controls
           // in state Completed.
           flowcontrolfilter = new FlowControlFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Stop_CheckSVGDiagramTopProcess");
           ((Filter)flowcontrolfilter).add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Completed"));
           flowcontrollist.setFilter(flowcontrolfilter);
           // Initial read, so the loop is skipped if one already exists.
           flowcontrols = ((EntityListDefinition) flowcontrollist).getTop();

           /*******************************************************************
           * Test 3.2a Wait and check for one completed flow control        *
           *******************************************************************/

           starttime = System.currentTimeMillis();
           timeconsumed = 0;

           nflowcontrols = flowcontrols.size();

           // Polls once a second for at most 9,000 ms until one completed flow control exists.
           while(nflowcontrols < 1 && timeconsumed < 9*1000)
           {
              flowcontrols = ((EntityListDefinition) flowcontrollist).getTop();
              nflowcontrols = flowcontrols.size();
              timeconsumed = System.currentTimeMillis()-starttime;
              System.out.println(">>>>>"+nflowcontrols+" Stop_CheckSVGDiagramTopProcess's now "+timeconsumed);
            	Thread.sleep(1*1000);
		      }

           // No completed flow control after the limit ends the set-up.
           if(nflowcontrols < 1 )
			  {
					System.out.println(">>>>>apt_setUp>>Task CheckSVGDiagramTaskOne can't be set to completed, error during setUp <<<<<");
					return false;
				}

			// Reached only when every wait above succeeded.
			connector.close();
			connector = null;

			return true;
		}
		catch(InterruptedException e)
		{
			// Raised by any of the Thread.sleep calls.
			e.printStackTrace(System.out);
			return false;
		}

		catch(WorkflowException e)
		{
			// Prints both the stack trace and the exception's string form.
			e.printStackTrace(System.out);
			System.out.println(e);
			return false;
		}

	}


	/**
	 * Resolves an actor name to its ID through getActor; a WorkflowException raised here is
	 * printed and null is returned instead.
	 */
	private String getActorID(String actorName) throws WorkflowException
	{
		try
		{
			// getActor can itself return null, and calling getID on that result throws a
			// NullPointerException, which this method does not catch.
			return ((EntityDefinition)getActor(actorName)).getID();
		}

		catch(WorkflowException e)
		{
			e.printStackTrace(System.out);
			return null;
		}

	}

	/**
	 * Looks up an actor by exact name through a new filtered ActorList and returns the first
	 * match; it overwrites the shared actorlist, actorfilter, actors and actoriterator fields.
	 */
	private Actor getActor(String actorName) throws WorkflowException
	{
		try
		{
			// Replacing actorlist does not disturb apt_setUp, which assigns a new ActorList before
			// each of its own uses.
			actorlist = new ActorList(connector);
			actorfilter = new ActorFilter();
			((Filter)actorfilter).add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorName);
			actorlist.setFilter(actorfilter);
			actors = ((EntityListDefinition) actorlist).getTop();
			actoriterator = actors.iterator();

			// If several actors share the name, the first one returned wins; if none match, next()
			// throws NoSuchElementException, which the catch below does not handle.
			return (Actor)actoriterator.next();

		}
		catch(WorkflowException e)
		{
			// Only a WorkflowException is caught here; it is printed and null is returned.
			e.printStackTrace(System.out);
			return null;
		}
	}

}
