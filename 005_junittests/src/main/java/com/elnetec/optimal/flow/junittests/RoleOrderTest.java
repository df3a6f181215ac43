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
 *  RoleOrderTest is a JUnit class to perform tests on the RoleOrder class.
 *
 *  It is assumed that you have a TestNVPackage in your database with the following structure:
 *  Role    RoleOne
 *          Role<...>Three from which at least 1 should start with role.
 * 
 *  That TestNVPackage should be selected in the NV-client that is used in the test
 *  (In general it is not a good idea to run JUnit against your production-database!!)
 */
public class RoleOrderTest extends TestCase {
 	/**
 	 * Logger category for this class; no test in this class writes to it.
 	 */
 	private static Category cat =
		Category.getInstance(RoleOrderTest.class.getName());
	private String   connectionCfg = null;
	private String   user_one = "demo_user";
	private String   password_one = "<password>";
	private WorkflowConnector  w;
	private RoleFilter  rolefilter;
	private RoleOrder   roleorder;
	private RoleList    rolelist;
	private List        roles;
	private Iterator    roleiterator;
	private Role        role;


    public RoleOrderTest(String name) {
        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read",
            System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String[] args) {
        junit.textui.TestRunner.run(RoleOrderTest.class);
    }


    /**
     * Left empty on purpose: only testNAME_retrieve_descending needs the database, and it opens
     * and closes its own connection. The other tests only check toString.
     */
    protected void setUp() {
    }

    /**
     * Unit test for RoleOrder.RoleOrder(String p_attributeName).
     * Constructs a RoleOrder with EntityDefinition.NAME field and checks if toString returns the expected sorting string.
     */
    public void testConstructRoleOrder1() throws WorkflowException{
      try {
        roleorder = new RoleOrder(EntityDefinition.NAME);
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
      }
        // toString starts with a newline and puts each sort key on its own indented line as fully
        // qualified attribute:direction. The one-argument constructor sorts ascending.
        Assert.assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}", roleorder.toString());
    }

    /**
     * Unit test for RoleOrder.RoleOrder(String, boolean).
     * Constructs a RoleOrder with EntityDefinition.NAME field and checks if toString returns the expected sorting string.
     */
    public void testConstructRoleOrder2() throws WorkflowException{
      try {
        // true means ascending, so this gives the same string as the one-argument constructor.
        roleorder = new RoleOrder(EntityDefinition.NAME, true);
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
      }
        Assert.assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}", roleorder.toString());
    }

    /**
     * Unit test for RoleOrder.RoleOrder(String, boolean) and RoleOrder.add.
     * Constructs a RoleOrder with EntityDefinition.NAME and Role.Description fields and checks if toString returns the expected sorting string.
     */
    public void testNAMEandDESCRIPTION()  throws WorkflowException{
      try {
        roleorder = new RoleOrder(EntityDefinition.NAME, true);
        // Keys keep the order they were added: NAME first, then DESCRIPTION. They are separated by
        // a comma, and false makes this key descending.
        roleorder.add (Role.DESCRIPTION, false);
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
           return;
      }
        Assert.assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending," +
        "\n  com.elnetec.optimal.flow.Role.description:descending\n}", roleorder.toString());
    }


    /**
     * Unit test for RoleOrder.RoleOrder(String p_attributeName).
     * Constructs a RoleOrder with EntityDefinition.ID field and checks if toString returns the expected sorting string.
     */
    public void testID() throws WorkflowException{
      try {
        roleorder = new RoleOrder(EntityDefinition.ID);
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
      }
        // EntityDefinition.ID shows up as "identifier" in the string, not as "id".
        Assert.assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.identifier:ascending\n}", roleorder.toString());
    }

     /**
     * Unit test for RoleOrder.RoleOrder(String, boolean).
     * Constructs a rolelist which will be filtered with a RoleFilter for all roles that begin with "Role"
     * After that a new RoleOrder is set to the RoleList which will sort on the name in descending way
     * test if the first role returned is RoleTwo
     */
    public void testNAME_retrieve_descending() throws WorkflowException{
      try {
       w = new WorkflowConnector(connectionCfg, user_one, password_one);
       rolefilter = new RoleFilter();
       rolelist = new RoleList(w);
       rolefilter.add(EntityDefinition.NAME,  Operator.STRING_EQUALS, "Role" + Filter.WILDCARD);
       // false means descending.
       roleorder = new RoleOrder(EntityDefinition.NAME, false);
        // The order and the filter are both set before getTop, which is where the roles are
        // fetched.
        rolelist.setOrder(roleorder);
       rolelist.setFilter(rolefilter);
       roles = rolelist.getTop();
       roleiterator = roles.iterator();
       // Closed here because tearDown in this class does nothing. The roles list is read only
       // after this point.
       w.close();
      } catch (WorkflowException we) {
           we.printStackTrace(System.out);
           Assert.fail("No exception expected");
      }
        // Descending by name over names starting with "Role", RoleTwo comes first. "Two" sorts
        // after "Three" because 'w' > 'h', and both sort after "One".
        Assert.assertEquals("Check on name (descending)", "RoleTwo", ((Role)roleiterator.next()).getName());
    }

    protected void tearDown() {
    }
}
