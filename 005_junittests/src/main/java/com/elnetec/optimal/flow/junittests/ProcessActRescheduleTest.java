/*
 * Runs one workflow scenario as a JUnit test: the test actor completes one of its available tasks,
 * waits until a follow-up task named Susan3_TaskTwo is assigned, and aborts the process that owns
 * that task. The test method then reschedules the aborted RescheduleSub process and waits until a
 * second process of that name exists and is executing. It then checks the exception action and the
 * states of both processes, and expects a second reschedule of the old process to fail. setUp, the
 * test and the helpers share the connector and the list, filter, iterator and entity fields. Each
 * wait is a polling loop that queries again about once a second until a time limit.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActivityFilter;
import com.elnetec.optimal.flow.ActivityList;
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
 * The JUnit TestCase implementation for rescheduling a process/activity.
 */
public class ProcessActRescheduleTest extends TestCase {
    private static Category cat = Category.getInstance(ProcessActRescheduleTest.class.getName());
    private final static byte[] UNIFACE_GOLD_STAR = {16};
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
    
    /**
     * Path of the connection configuration, read from the connection.cfg system property in the
     * constructor and passed to the connector in setUp.
     */
    private String connectionCfg = null;
     
    /**
     * Connector opened in setUp and closed in tearDown; every list object in the test reads
     * through it.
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
    private List activities;
    
    private Iterator actoriterator;
    private Iterator assignmentiterator;
    private Iterator availiterator;
    private Iterator taskiterator;
    private Iterator processiterator;
    private Iterator activityiterator;
    
    private int nassignments;
    private int avail;
    
    private Task task;
    private Task task1;
    private AvailableTask availabletask;
    
    private TaskList tasklist;
    private TaskFilter taskfilter;
    
    private com.elnetec.optimal.flow.Process process;
    private com.elnetec.optimal.flow.Process process1;
    private com.elnetec.optimal.flow.Process process2;
    private com.elnetec.optimal.flow.Process process3;
    private ProcessList processlist;
    private ProcessFilter processfilter;
    
    private ActivityList activitylist;
    private ActivityFilter activityfilter;
    
    private Activity activity;
    
    private long starttime;
    private long timeconsumed;
    
    public ProcessActRescheduleTest(String name){
        super(name);
        // Fails the test construction early when the property is absent, so a missing
        // configuration is reported before any connection attempt.
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String[] args){
        junit.textui.TestRunner.run(ProcessActRescheduleTest.class);
    }

    /**
     * Each step depends on the one before it: the completed task must produce the second
     * assignment, and that assignment gives the process to abort.
     */
    protected void setUp() throws WorkflowException {
        
        try {
            p = new WorkflowConnector(connectionCfg, "Susan3", "Susan3");

            
            // retrieve an available task of Susan3:
            availabletasklist = new AvailableTaskList(p);
            actorlist = new ActorList(p);           
            availabletaskfilter = new AvailableTaskFilter();
         
            // Restricts the available tasks to the actor's own ID, resolved by name through the
            // actor list.
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actorlist.getActorFromName("Susan3").getID());
            availabletasklist.setFilter(availabletaskfilter);
            
            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            // Takes the first available task; with an empty result, Iterator.next throws
            // NoSuchElementException rather than returning null.
            availabletask = (AvailableTask)availiterator.next();
            avail = availabletasks.size();
            
            System.out.println(">>>>>Avail = " + avail);
            
            // retrieve task
            tasklist = new TaskList(p);
            // The available task only carries a task ID, so the full Task is fetched to be able to
            // complete it.
            task = (Task)tasklist.getItemFromID(availabletask.getTaskID());
            System.out.println(">>>>>Name of task to complete = " + task.getName());
            // Completing this task is what lets the workflow assign the next task, which the loop
            // below waits for.
            task.complete();
          
            actortasklist = new ActorTaskList(p);
            // The actor task list is scoped to one actor through its identifier, so the name
            // filter below only matches that actor's assignments.
            actortasklist.setIdentifier(getActorID("Susan3"));
            
            actortaskfilter = new ActorTaskFilter();
                         
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Susan3_TaskTwo");
               
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            nassignments = assignments.size();
            
            // Start of the 10 second assignment wait; timeconsumed is still 0 here because the
            // field has not been set yet.
            starttime = System.currentTimeMillis();
            
            // sleep until a new task (Susan3_TaskTwo) is assigned
            while (nassignments == 0 && timeconsumed < 10000) {      
                assignments = actortasklist.getTop();   
                nassignments = assignments.size();
                timeconsumed = (System.currentTimeMillis() - starttime);
                System.out.println(">>>>>No scheduled task yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);             
            }
            // Reaching this point with no assignment means the time limit ran out, so setUp fails
            // instead of continuing without a task.
            if (nassignments == 0) {
                Assert.fail(">>>>> Task Susan3_TaskOne can't be set to completed, error during setUp <<<<<");
                return;            
            }
          
            
            // get the task of Susan3_TaskTwo and abort the corresponding process
            actortasklist = new ActorTaskList(p);
            actortasklist.setIdentifier(getActorID("Susan3"));
            
            actortaskfilter = new ActorTaskFilter();
              
            actortaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Susan3_TaskTwo");
               
            actortasklist.setFilter(actortaskfilter);
            assignments = actortasklist.getTop();
            
            assignmentiterator= assignments.iterator();
            task = (Task)assignmentiterator.next();
            
            processlist = new ProcessList(p);
            // The assigned task is also used as an Activity to reach its process ID, which
            // identifies the process to abort.
            process = (com.elnetec.optimal.flow.Process)processlist.getItemFromID(((Activity)task).getProcessID());
            process.abort();
                      
            // wait until process is aborted
            process1 = (com.elnetec.optimal.flow.Process)processlist.getItemFromID(((Activity)task).getProcessID());
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Polls for up to 5000 ms until the process state text is exactly "Aborted";
            // timeconsumed was reset to 0 above because the field still holds the earlier wait's
            // value.
            while (((Activity)process1).getState().toString().equals("Aborted") != true && timeconsumed < 5000) {
                process1 = (com.elnetec.optimal.flow.Process)processlist.getItemFromID(((Activity)task).getProcessID());
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No aborted process yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }
            if (((Activity)process1).getState().toString().equals("Aborted") != true) {
                Assert.fail(">>>>>Not possible to abort the process RescheduleSub, error during setUp!");
                return;           
            }
            
        } catch(InterruptedException ie){
                ie.printStackTrace(System.out);
                return;
        } catch(WorkflowException e){
                e.printStackTrace(System.out);
                System.out.println(e);
                return;
        }
    } 

    /**
     * Finds the aborted RescheduleSub process, reschedules it, and then waits for and identifies
     * the older and newer process before checking them.
     */
    public void testReschedule() throws WorkflowException{
        
        try {
             // find the aborted process and reschedule it
            processfilter = new ProcessFilter();
            processlist = new ProcessList(p);
            processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "RescheduleSub");
            // The state condition selects only the aborted instance, so the process rescheduled
            // below is the one setUp aborted.
            processfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Aborted"));
            processlist.setFilter(processfilter);
            processes = processlist.getTop();
            
            processiterator = processes.iterator();
       
            process = (com.elnetec.optimal.flow.Process)processiterator.next();
            
            process.reschedule();
            
            
            // check whether the new process exists
            processfilter = new ProcessFilter();
            processfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "RescheduleSub");
            processlist.setFilter(processfilter);
            processes = processlist.getTop();
            
            
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Waits up to 5000 ms for at least two matching processes. The ordering code below
            // reads exactly two entries from the iterator and relies on this count.
            while (processes.size() < 2 && timeconsumed < 5000) {
                processes = processlist.getTop();
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>No two processes yet, timeconsumed = " + timeconsumed);
                Thread.sleep(1000);
            }
            if (processes.size() < 2) {
                Assert.fail(">>>>>No two processes created, error during rescheduleTest");
            }
            
            // ensure that the older (aborted) process is process1 and the newer one is process2
            processiterator = processes.iterator();
            process = (com.elnetec.optimal.flow.Process)processiterator.next();
            process1 = (com.elnetec.optimal.flow.Process)processiterator.next();
            // The list order is not used; creation time decides which process is older. If the
            // first entry was created earlier, it becomes process1 and the second entry becomes
            // process2. Otherwise the first entry is process2 and process1 keeps the second entry
            // read above.
            if (((Activity)process).getCreationTime().before(((Activity)process1).getCreationTime())) {
                process2 = process1;
                process1 = process;
            } else {
                process2 = process;
            }
            
            
            // wait for the second execution until it is running
            
            starttime = System.currentTimeMillis();
            timeconsumed = 0;
            // Waits up to 5000 ms for the newer process to reach "Executing". Each pass reloads
            // the list with getCurrent and repeats the creation-time ordering, so process2 always
            // holds freshly read state.
            while (((Activity)process2).getState().toString().equals("Executing") != true && timeconsumed < 5000) {
                Thread.sleep(1000);
                timeconsumed = System.currentTimeMillis() - starttime;
                System.out.println(">>>>>Second process not Executing yet, timeconsumed = " + timeconsumed);
                processes = processlist.getCurrent();
                
                processiterator = processes.iterator();
                process = (com.elnetec.optimal.flow.Process)processiterator.next();
                process1 = (com.elnetec.optimal.flow.Process)processiterator.next();
                if (((Activity)process).getCreationTime().before(((Activity)process1).getCreationTime())) {
                    process2 = process1;
                    process1 = process;
                } else {
                    process2 = process;
                }
                
            }
        
        // retrieve activity of the aborted process RescheduleSub
        activitylist = new ActivityList(p);
        activityfilter = new ActivityFilter();
        
        // Looks up the old process by its ID through the activity list, so the same entity is
        // checked once as an Activity and once cast back to a Process.
        activityfilter.add(EntityDefinition.ID, Operator.STRING_EQUALS, ((Activity)process1).getID());
        activitylist.setFilter(activityfilter);
        activities = activitylist.getTop();
        
        activityiterator = activities.iterator();
        activity = (Activity)activityiterator.next();
        process3 = (com.elnetec.optimal.flow.Process)activity;        
        } catch(InterruptedException ie){
                ie.printStackTrace(System.out);
                return;
        } catch(WorkflowException e){
                e.printStackTrace(System.out);
                Assert.fail("No exception expected");
                return;
        }
        
        // check exception action of activity
        assertEquals("Activity of aborted process RescheduleSub check ExceptionAction", "Reschedule", activity.getExceptionAction());
        
        assertEquals("Process from Activity RescheduleSub check ExceptionAction", "Reschedule", ((Activity)process3).getExceptionAction());
        
        // check process states of aborted process
        assertEquals("Process1 RescheduleSub Exception_Action", "Reschedule", ((Activity)process1).getExceptionAction());
        // The old process keeps the state "Aborted", while its extended and activity states are
        // expected to read "Restarted".
        assertEquals("First Process RescheduleSub State", "Aborted", ((Activity)process1).getState().toString());
        assertEquals("First Process RescheduleSub ExtendedState", "Restarted", ((Activity)process1).getExtendedState().toString());
        assertEquals("First Process RescheduleSub ActivityState", "Restarted", ((Activity)process1).getActivityState().toString());
        
        // check process states of newly started process
        assertEquals("Second Process RescheduleSub State", "Executing", ((Activity)process2).getState().toString());
        assertEquals("Second Process RescheduleSub ExtendedState", "Running", ((Activity)process2).getExtendedState().toString());
        assertEquals("Second Process RescheduleSub ActivityState", "Running", ((Activity)process2).getActivityState().toString());
        
        
	// try to reschedule a process for a second time, this should result in an error
        try{
            // A process that was already rescheduled must not be rescheduled again. The expected
            // failure code -11158 is checked both in the exception message and through
            // getReturnValue on the process.
            process1.reschedule();
        } catch(WorkflowException we){
            assertEquals("Reschedule a process for a second time a proper WorkflowException is expected", "reschedule: -11158", we.getMessage());
            assertEquals("Reschedule a process for a second time a proper return value is expected", -11158, process1.getReturnValue());
            return;
        }
        // Reached only when the second reschedule returned without throwing.
        fail("Reschedule a process for a second time a WorkflowException is expected");
    }

        
    /**
     * Returns the ID of the actor with the given name. On a WorkflowException the test fails, and
     * null is returned only to satisfy the compiler.
     */
    private String getActorID(String actorname) throws WorkflowException {
        try {
            // get actor
            String actorid = getActor(actorname).getID();
            return actorid;
        } catch(WorkflowException e){
                e.printStackTrace(System.out);
                Assert.fail("No exception expected");
                return null;
        }
    }
    
    
    /**
     * Returns the first actor whose name equals the given string exactly. With no match,
     * Iterator.next throws NoSuchElementException. The method also replaces the shared actor list,
     * filter, actors and iterator fields.
     */
    private Actor getActor(String actorname) throws WorkflowException {
        try {
         // get actor
            actorlist = new ActorList(p);   
            actorfilter = new ActorFilter();
            actorfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, actorname);
            actorlist.setFilter(actorfilter);
            actors = actorlist.getTop();
            actoriterator = actors.iterator();
            return (Actor)actoriterator.next();
        } catch(WorkflowException e){
                e.printStackTrace(System.out);
                Assert.fail("No exception expected");
                return null;
        }
    }
    
    
    /**
     * Closes the connector after each test. A failure to close is only printed, so it does not
     * hide the test's own result.
     */
    protected void tearDown(){
        try{
            p.close();
        } catch(WorkflowException we){
            we.printStackTrace(System.out);
        }
    }
}
