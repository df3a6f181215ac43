package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Role;
import com.elnetec.optimal.flow.RoleFilter;
import com.elnetec.optimal.flow.RoleList;
import com.elnetec.optimal.flow.RoleOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

/*
 *  RoleListTest is a JUnit class to perform tests on the RoleList class.
 *
 *  It is assumed that you have a TestNVPackage in your database with the following structure:
 *  Role    RoleOne
 *          Role<...>Three from which at least 1 should start with role.
 * 
 *  That TestNVPackage should be selected in the NV-client that is used in the test
 *  (In general it is not a good idea to run JUnit against your production-database!!)
 */
public class RoleListTest extends TestCase {
 	/**
 	 * Logger category for this class; no test in this class writes to it.
 	 */
 	private static Category cat =
		Category.getInstance(RoleListTest.class.getName());
	private String   connectionCfg = null;
	private String   user_one = "demo_user";
	private String   password_one = "<password>";
	private WorkflowConnector  w;
	private RoleFilter  rolefilter;
	private RoleOrder   roleorder;
	private RoleList    rolelist;
	private RoleList    rolelist1;
	private List        roles;
	private Iterator    roleiterator;
	private Role        role;
	private Role        role1;


    /**
     * JUnit builds one instance per test method, so a missing connection.cfg system property fails
     * every test here before any connection is tried.
     */
    public RoleListTest(String name) {
        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read",
            System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
	}

    public static void main(String[] args) {
        junit.textui.TestRunner.run(RoleListTest.class);
    }

    /**
     * Each test gets its own connection, which tearDown closes. A failed connection is only
     * printed, so w is then null for the test and for tearDown.
     */
    protected void setUp() throws WorkflowException {
       try {
         w = new WorkflowConnector(connectionCfg, user_one, password_one);
       } catch (WorkflowException we) {
            we.printStackTrace(System.out);
       }
    }
	
    /**
     * Unit test for RoleList constructor.
     * 
     * Constructs a RoleList that includes all roles in the database.
     * A test is performed to check that the RoleList object is not null
     */
    public void testConstructRoleList() throws WorkflowException{
     try {
        rolelist = new RoleList(w);
    
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        Assert.assertNotNull(rolelist);
    }

    /**
     * Unit test for RoleList.getFilter.
     * 
     * Constructs a RoleList sets a RoleFilter and tests with getFilter if the set part is correct.
     */
    public void testGetFilter() throws WorkflowException{
     try {
        rolelist = new RoleList(w);
        rolefilter = new RoleFilter();
        // Appending Filter.WILDCARD makes this a prefix match on names starting with "Role".
        rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "Role"+Filter.WILDCARD);
        rolelist.setFilter(rolefilter);
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        // assertEquals uses equals, so this passes when getFilter returns the filter that was set
        // or one equal to it.
        Assert.assertEquals("Filter ", rolefilter, rolelist.getFilter());
    }

        /**
     * Unit test for RoleList.getItemFromID.
     * 
     */
    public  void testGetItemFromID()  throws WorkflowException{
      try {
        rolelist = new RoleList(w);
        // rolelist1 never gets a filter, so the lookup by ID does not depend on the filter set on
        // rolelist.
        rolelist1 = new RoleList(w);
        rolefilter = new RoleFilter();
        rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "RoleOne");
        rolelist.setFilter(rolefilter);
        roles = rolelist.getTop();
        roleiterator = roles.iterator();
        // If no role named RoleOne exists, next() throws NoSuchElementException. The catch below
        // does not handle it, so the test errors instead of failing.
        role = (Role)roleiterator.next();
        role1 = (Role)rolelist1.getItemFromID(role.getID());
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        Assert.assertEquals("Name ",
            role.getName(),role1.getName());
    }

    /**
     * Runs after every test, including failed ones, so the connection from setUp is closed.
     */
    protected void tearDown() {
       try {
         w.close();
       } catch (WorkflowException we) {
            we.printStackTrace(System.out);
       }
    }
}
