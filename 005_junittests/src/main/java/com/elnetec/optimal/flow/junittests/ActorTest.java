/*
 * Checks the fields, package, system roles, field access, comparison and role assignments of
 * actors read from a workflow server that holds fixed test data. setUp opens a connection before
 * each test and tearDown closes it afterwards. Each test looks actors up by name through a new
 * actor list and asserts exact values. The expected strings, IDs and counts must therefore match
 * the data stored on the server.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Role;
import com.elnetec.optimal.flow.RoleList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.Set;

import junit.framework.Assert;
import junit.framework.TestCase;

public class ActorTest extends TestCase {
    
    private static Category cat = Category.getInstance(ActorTest.class.getName());
    
    /**
     * Filled from the connection.cfg system property; the constructor asserts the property is
     * present before any test is built.
     */
    private String connectionCfg = null;
    private String user_one = "George";
    private String password_one = "bpa";
    private WorkflowConnector w;
    private ActorList actorlist;
    private Actor actor;
	private Actor piet1;
	private Actor piet3;
	private Actor alice;
	private com.elnetec.optimal.flow.Package ppackage;
	private RoleList rolelist;
	private Set systemroles;
	private Set roleids;
	private Iterator roleidsiterator;
    
    /** Creates a new instance of ActorTest */
    public ActorTest(String name){
        
        //JUnit tests always call this constructor for each test
        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }
    
    public static void main(String[] args){
        
        //Only called when running the test from the command line
        junit.textui.TestRunner.run(ActorTest.class);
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
    
    public void testgetEntityName() throws WorkflowException{
        
        try {
            // Looks the actor up by name; that name must exist in the server's data.
            actor = new ActorList(w).getActorFromName("Piet1");
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("Actor",actor.getEntityName());
    }
    
    public void testgetBasicFields() throws WorkflowException{
        
        try {
            actor = new ActorList(w).getActorFromName("Piet1");
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertNotNull(actor);
        // Every expected value here is stored data; the package ID and the release ID are both
        // expected to have the same value.
        Assert.assertEquals("Monday",actor.getAvailableOn());
        Assert.assertEquals("Piet the firsts comment lines.",actor.getComments());
        Assert.assertEquals("description of Piet1",actor.getDescription());
        Assert.assertEquals("1.E.19",actor.getLocation());
        Assert.assertEquals("38228961938228963647227", actor.getPackageID());
        Assert.assertEquals("38228961938228963647227", actor.getReleaseID());
        Assert.assertEquals("8",actor.getTimeAvailable());
        Assert.assertEquals("Piet1",actor.getName());
        Assert.assertEquals("38228961938228965647254",actor.getID());
        Assert.assertEquals("Piet the first",actor.getDisplayName());
        Assert.assertEquals("member1@mail.example",actor.getEmailAddress());
    }
    
    public void testgetPackage() throws WorkflowException{
        
        try {
            actor = new ActorList(w).getActorFromName("Piet1");
			ppackage = actor.getPackage();
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // The package comes from the actor, so this checks which package the actor belongs to.
        Assert.assertEquals("ActorTest",ppackage.getName());
    }

	public void testgetSystemRoles() throws WorkflowException{

		try{
			piet1 = new ActorList(w).getActorFromName("Piet1");
			piet3 = new ActorList(w).getActorFromName("Piet3");
			alice = new ActorList(w).getActorFromName("Alice");
		}catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // The sizes are asserted first, so the contains checks below show that each actor holds
        // exactly these roles.
        Assert.assertEquals(1, piet1.getSystemRoles().size());
        Assert.assertEquals(1, piet3.getSystemRoles().size());
        Assert.assertEquals(3, alice.getSystemRoles().size());
		Assert.assertEquals(true,piet1.getSystemRoles().contains("SYSTEM_DEPLOYMENTMANAGER"));
		Assert.assertEquals(true,piet3.getSystemRoles().contains("SYSTEM_BUSINESSENGINEER"));
		Assert.assertEquals(true,alice.getSystemRoles().contains("SYSTEM_BUSINESSMANAGER"));
		Assert.assertEquals(true,alice.getSystemRoles().contains("SYSTEM_DEPLOYMENTMANAGER"));
		Assert.assertEquals(true,alice.getSystemRoles().contains("SYSTEM_TASKLISTMANAGER"));
		// The predicates must agree with the role names: for example, holding only the
		// deployment-manager role means isDeploymentManager is true and the other three are false.
		Assert.assertEquals(true,piet1.isDeploymentManager());
		Assert.assertEquals(false,piet1.isBusinessManager());
        Assert.assertEquals(false,piet1.isBusinessEngineer());
        Assert.assertEquals(false,piet1.isTaskListManager());
        Assert.assertEquals(true,piet3.isBusinessEngineer());
        Assert.assertEquals(true,alice.isBusinessManager());
        Assert.assertEquals(true,alice.isTaskListManager());
	}
    
    public void testgetFieldandGetFieldOrNull() throws WorkflowException{
        
        try {
            actor = new ActorList(w).getActorFromName("Piet1");
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // For a field that is present, getField and getFieldOrNull both return the stored value,
        // and hasField reports it as present.
        Assert.assertEquals("Piet the first",actor.getField(Actor.DISPLAY_NAME));
        Assert.assertEquals("Piet1", actor.getFieldOrNull(EntityDefinition.NAME));
        Assert.assertTrue(actor.hasField(Actor.LOCATION));
    }
    
    public void testcompareTo() throws WorkflowException{
        
        try {
			piet1 = new ActorList(w).getActorFromName("Piet1");
			piet3 = new ActorList(w).getActorFromName("Piet3");
        } catch (WorkflowException we) {
            we.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Exact results are asserted, not just their signs: 2 one way, -2 the other, and 0 when an
        // actor is compared with itself.
        Assert.assertEquals(2, piet3.compareTo(piet1));
        Assert.assertEquals(-2, piet1.compareTo(piet3));
        Assert.assertEquals(0, piet1.compareTo(piet1));
        }
    
	public void testgetRoles() throws WorkflowException{
			try{
			rolelist = new RoleList(w);
			actor = new ActorList(w).getActorFromName("ActorThree");
			// getRoles returns role IDs; each one is resolved to a Role through the RoleList so
			// its name can be compared.
			roleids = actor.getRoles(); 				
			Assert.assertEquals("Number of Roles", 2, roleids.size());		
			roleidsiterator = roleids.iterator();
			// Expects the two IDs to come out of the set's iterator in exactly this order.
			Assert.assertEquals("First Role","RoleOne",((Role)rolelist.getItemFromID((String)roleidsiterator.next())).getName());
			Assert.assertEquals("Second Role","RoleThree",((Role)rolelist.getItemFromID((String)roleidsiterator.next())).getName());
		}catch (WorkflowException we) {
			we.printStackTrace(System.out);
			Assert.fail("No exception expected");
			return;
		}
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
