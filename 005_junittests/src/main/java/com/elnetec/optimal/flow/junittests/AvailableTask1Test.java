/*
 * Checks the URI that an available task builds for a given actor. setUp connects before each test
 * and tearDown closes the connection afterwards. The single test finds this actor's available task
 * for one named step and compares fixed parts of its URI.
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

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

public class AvailableTask1Test extends TestCase {
    
    private static Category cat = Category.getInstance(AvailableTask1Test.class.getName());
    
    private String connectionCfg = null;
    private String user_one = "Piet1";
    private String password_one = "Piet1";
    private WorkflowConnector w;
    private AvailableTaskList availabletasklist;
    private AvailableTaskFilter availabletaskfilter;
    private List availabletasks;
    private Iterator availiterator;
    private AvailableTask availabletask;
    private Actor actor;
    private ActorList actorlist;
    
    public AvailableTask1Test(String name){
        
        //JUnit tests always call this constructor for each test
        super(name);
        // Filled from the connection.cfg system property; the constructor asserts the property is
        // present before any test is built.
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }
    
    public static void main(String[] args){
        
        //Only called when running the test from the command line
        junit.textui.TestRunner.run(AvailableTask1Test.class);
    }
    
    protected void setUp() throws WorkflowException{
        
        //called for each unittest that is run
        try {
            // A connection failure is printed and not rethrown, so the test goes on with whatever
            // w holds.
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            System.out.println(we);
        }
        
    }
    
    public void testgetURIonActorID() throws WorkflowException{
        
        try {
            actor = new ActorList(w).getActorFromName("Piet1");
            availabletasklist = new AvailableTaskList(w);
            availabletaskfilter = new AvailableTaskFilter();
            // The two filters together limit the list to this actor's available tasks of one step;
            // the first one is taken, and next throws NoSuchElementException if none match.
            availabletaskfilter.add(AvailableTask.ACTOR_ID, Operator.STRING_EQUALS, actor.getID());
            availabletaskfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "P1_Int_One");
            availabletasklist.setFilter(availabletaskfilter);
            availabletasks = availabletasklist.getTop();
            availiterator = availabletasks.iterator();
            availabletask = (AvailableTask) availiterator.next();
            System.out.println(">>>>>availabletask.getName() = " + availabletask.getName());
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        
        // getURI is called again for each check, so the checks rely on it returning the same
        // string each time.
        Assert.assertTrue("URI should not be empty!",(!"".equals(availabletask.getURI(actor.getID()))));
        // The first 22 characters are the step name (10 characters) followed by ?identifier= (12
        // characters).
        Assert.assertEquals("P1_Int_One?identifier=" ,availabletask.getURI(actor.getID()).substring(0,22));
        // The text from index 45 on must be the actor parameter, which leaves exactly 23
        // characters, at indexes 22 to 44, for the identifier value.
        Assert.assertEquals("&ActorID="+actor.getID(),availabletask.getURI(actor.getID()).substring(45));
        
    }
    
    protected void tearDown(){
        
        //called after each unittest that is run
        try {
            // Closes the connection after every test.
            w.close();
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
        }
    }
    
}
