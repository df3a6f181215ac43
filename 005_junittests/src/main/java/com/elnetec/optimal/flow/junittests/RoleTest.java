package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Role;
import com.elnetec.optimal.flow.RoleFilter;
import com.elnetec.optimal.flow.RoleList;
import com.elnetec.optimal.flow.Unit;
import com.elnetec.optimal.flow.UnitList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;
import junit.framework.TestCase;

/*
 *  RoleTest is a JUnit class to perform tests on the Role class.
 *
 *  It is assumed that you have a TestNVPackage in your database with the following structure:
 *  Role    RoleOne
 *          Role<...>Three from which at least 1 should start with role.
 * 
 *  That TestNVPackage should be selected in the NV-client that is used in the test
 *  (In general it is not a good idea to run JUnit against your production-database!!)
 */
public class RoleTest extends TestCase {
 	/**
 	 * Logger category for this class; no test in this class writes to it.
 	 */
 	private static Category cat =
		Category.getInstance(RoleTest.class.getName());
	private String   connectionCfg = null;
	private String   user_one = "demo_user";
	private String   password_one = "<password>";
	private WorkflowConnector  w;
	private com.elnetec.optimal.flow.Package ppackage;
	private RoleList    rolelist;
	private RoleFilter  rolefilter;
	private Role        role;
	private Role        role1;
	private List        roles;
	private Iterator    roleiterator;
	private Iterator    unitidsiterator;
	private Set     actorids;
	private Set     unitids;
	private ActorList   actorlist;
	private Actor       actor;
	private UnitList    unitlist;
	private Unit        unit;

    public RoleTest(String name) {
        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read",
            System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
	}

    public static void main(String[] args) {
        junit.textui.TestRunner.run(RoleTest.class);
    }

 

    /**
     * A failed connection is only printed, so w is then null for the test and for tearDown.
     */
    protected void setUp() throws WorkflowException {
       try {
         w = new WorkflowConnector(connectionCfg, user_one, password_one);
       } catch (WorkflowException we) {
            we.printStackTrace(System.out);
       }
    }
	
    /**
     * Unit test for the basic Role getters.
     * 
     * retrieve the role RoleOne from the database with a RoleFilter.
     * Test all returned field.
     * Only 1 role should be selected because of the name in the filter.
     */
    public void testgetBasicFields() throws WorkflowException{
     try {
       rolefilter = new RoleFilter();
       rolelist = new RoleList(w);
       rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "RoleOne");
       rolelist.setFilter(rolefilter);
       roles = rolelist.getTop();
       // The failure this throws is not a WorkflowException, so it passes through the catch below.
       Assert.assertEquals("Size", 1, roles.size());
       roleiterator = roles.iterator();
       role = (Role)roleiterator.next();
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        Assert.assertEquals ("EntityName", "Role", role.getEntityName());
        Assert.assertEquals ("Name", "RoleOne", role.getName());
        Assert.assertEquals ("Description", "Description of RoleOne", role.getDescription());
        // These IDs are fixed values of the test database. Against any other database these checks
        // fail even if the code works.
        Assert.assertEquals ("Release_ID", "38857688438857692734491", role.getReleaseID());
        Assert.assertEquals ("Package_ID", "38857688438857703534598", role.getPackageID());
        Assert.assertEquals ("Comments", "Comments of RoleOne", role.getComments());
    }

    /**
     * Unit test for Role.getActors(), getUnits().
     * 
     * retrieve the role RoleOne from the database with a RoleFilter.
     * Test the number and names of its actors and units.
     * Only 1 role should be selected because of the name in the filter.
     */
    public void testGetActorsGetUnits() throws WorkflowException{
     try {
       rolefilter = new RoleFilter();
       rolelist = new RoleList(w);
       rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "RoleOne");
       rolelist.setFilter(rolefilter);
       roles = rolelist.getTop();
       Assert.assertEquals("Size", 1, roles.size());
       roleiterator = roles.iterator();
       role = (Role)roleiterator.next();
       // Holds actor IDs as Strings; the cast on the next lookup relies on that.
       actorids = role.getActors();
       Assert.assertEquals ("number of Actors", 2, actorids.size());
       actorlist = new ActorList(w);
       // Only one actor of the Set is checked, and its position in the Set is not fixed. So only
       // the "Actor" prefix is tested, which every actor must share. A name shorter than 5
       // characters throws StringIndexOutOfBoundsException.
       actor = (Actor)actorlist.getItemFromID((String)actorids.iterator().next());
       Assert.assertEquals ("Name of Actor starts with", "Actor", actor.getName().substring(0, 5));


       unitids = role.getUnits();
       Assert.assertEquals ("number of Units", 2, unitids.size());
       unitlist = new UnitList(w);
       unitidsiterator = unitids.iterator();
       // The expected names depend on the Set returning Organization_X before Unit_1.
       unit = (Unit)unitlist.getItemFromID((String)unitidsiterator.next());
       Assert.assertEquals ("Name of Unit", "Organization_X", unit.getName());
       unit = (Unit)unitlist.getItemFromID((String)unitidsiterator.next());
       Assert.assertEquals ("Name of Unit", "Unit_1", unit.getName());

      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
    }

    /**
     * Unit test for Role.getPackage().
     * 
     * retrieve the Role from the database with a RoleFilter.
     * Test the package name
     * Only 1 Role should be selected because of the name in the filter.
     */
    public void testgetPackage() throws WorkflowException{
     try {
        // Uses the three-argument RoleFilter constructor instead of add. The result is not
        // size-checked, so a missing RoleOne makes next() throw NoSuchElementException.
        rolefilter = new RoleFilter(EntityDefinition.NAME,  Operator.STRING_EQUALS, "RoleOne");
        rolelist = new RoleList(w);
        rolelist.setFilter(rolefilter);
        roles = rolelist.getTop();
        role = (Role)roles.iterator().next();
        ppackage = role.getPackage();
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        Assert.assertEquals("Package", "TestNVPackage", ppackage.getName());
    }

    /**
     * Unit test for Role.compareTo(Role).
     * 
     * Retrieve two roles from the database. One with "RoleOne" as its name and one with "RoleTwo"
     * If you compare these two roles with compareTo the result should be less than 0
    */
    public void testcompareTo() throws WorkflowException {
     try {
       rolefilter = new RoleFilter();
       rolelist = new RoleList(w);
       rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "RoleOne");
       rolelist.setFilter(rolefilter);
       roles = rolelist.getTop();
       roleiterator = roles.iterator();
       role = (Role)roleiterator.next();

       // A new filter and list are made so the RoleOne condition is not carried into this second
       // query.
       rolefilter= new RoleFilter();
       rolelist= new RoleList(w);
       rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "RoleTwo");
       rolelist.setFilter(rolefilter);
       roles = rolelist.getTop();
       roleiterator = roles.iterator();
       role1 = (Role)roleiterator.next();

      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        // Only the sign is checked. It matches name order, since "RoleOne" sorts before "RoleTwo"
        // ('O' < 'T').
        Assert.assertTrue(role.compareTo(role1) < 0);
    }



    protected void tearDown() {
       try {
         w.close();
       } catch (WorkflowException we) {
            we.printStackTrace(System.out);
       }
    }
}
