/*
 * Checks RoleFilter: naming through the constructor and setName, the toString form produced by
 * single constraints, by Constraint objects and by copies of another filter, and the
 * WorkflowException raised for a field that roles cannot be filtered on. Most tests only build
 * filters in memory and compare strings. The two retrieval tests open a WorkflowConnector
 * themselves from the connection.cfg system property, attach the filter to a RoleList, and read
 * the roles that getTop returns. setUp and tearDown are empty, so each test creates all of the
 * state it uses.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Role;
import com.elnetec.optimal.flow.RoleFilter;
import com.elnetec.optimal.flow.RoleList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

public class RoleFilterTest extends TestCase {

    private static Category cat = Category.getInstance(RoleFilterTest.class.getName());

    private String connectionCfg = null;
    private String user_one = "UserOne";
    private String password_one = "<password>";
    private WorkflowConnector w;
    private RoleFilter rolefilter;
    private RoleFilter rolefilter1;
    private RoleList rolelist;
    private Role role;
    private Role role1;
    private Constraint con;
    private List roles;
    private Iterator roleiterator;

    /**
     * The assertion makes construction fail when connection.cfg is missing, even for the tests
     * that never connect.
     */
    public RoleFilterTest(String name) {

        super(name);
        Assert.assertNotNull("The System property connection.cfg could not be read",
                System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String[] args) {
        junit.textui.TestRunner.run(RoleFilterTest.class);
    }

    /**
     * Left empty: the two tests that contact the server open their own connector, and the rest
     * need no connection.
     */
    protected void setUp() {
    }

    public void testConstructNamedFilter() throws WorkflowException {
        try {
            // A name given to the constructor is returned unchanged by getName.
            this.rolefilter = new RoleFilter("RoleX");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertNotNull(this.rolefilter);
        Assert.assertEquals("FilterName", "RoleX", this.rolefilter.getName());
    }

    public void testConstructNamedFilterAndSetName() throws WorkflowException {
        try {
            this.rolefilter = new RoleFilter("RoleY");
            // setName replaces the name that was given at construction.
            this.rolefilter.setName("RoleZ");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "RoleZ", this.rolefilter.getName());
    }

    public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
        try {
            // An unnamed filter can be given a name afterwards, with the same result as naming it
            // in the constructor.
            this.rolefilter = new RoleFilter();
            this.rolefilter.setName("RoleX");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "RoleX", this.rolefilter.getName());
    }

    public void testConstructSingleConstraint() throws WorkflowException {
        try {
            // The three-argument constructor creates a filter holding one constraint;
            // STRING_EQUALS prints as "=" with the value in single quotes, and an unnamed filter
            // prints its header as "Filter {".
            this.rolefilter = new RoleFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "RoleOne");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n" +
                "  com.elnetec.optimal.flow.EntityDefinition.name = 'RoleOne'\n" +
                "}", this.rolefilter.toString());
    }

    public void testConstructWithFilter() throws WorkflowException {
        try {
            this.rolefilter = new RoleFilter();
            this.rolefilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "RoleOne");
            // Copy constructor: the copy must print the same constraint, and its string must equal
            // the source's.
            this.rolefilter1 = new RoleFilter(this.rolefilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n" +
                "  com.elnetec.optimal.flow.EntityDefinition.name = 'RoleOne'\n" +
                "}", this.rolefilter1.toString());
        Assert.assertEquals("Filters equality ", this.rolefilter.toString(), this.rolefilter1.toString());
    }

    public void testConstructWithNamedFilter() throws WorkflowException {
        try {
            this.rolefilter = new RoleFilter("RoleX");
            this.rolefilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "RoleOne");
            // The name passed here appears in the header as Filter 'RoleX'; the source is also
            // named RoleX, so the two strings are expected to match exactly.
            this.rolefilter1 = new RoleFilter("RoleX", this.rolefilter);
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter 'RoleX' {\n" +
                "  com.elnetec.optimal.flow.EntityDefinition.name = 'RoleOne'\n" +
                "}", this.rolefilter1.toString());
        Assert.assertEquals("Filters equality ", this.rolefilter.toString(), this.rolefilter1.toString());
    }

    public void testAddConstraintID() throws WorkflowException {
        try {
            this.rolefilter = new RoleFilter();
            // A Constraint built on its own and passed to add gives the same output as the
            // three-argument add; the ID field prints as identifier.
            Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, "1234567890");
            this.rolefilter.add(con);
            con = null;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n" +
                "  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n" +
                "}", this.rolefilter.toString());
    }

    public void testAddConstraintNAME() throws WorkflowException {
        try {
            this.rolefilter = new RoleFilter();
            Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "RoleOne");
            this.rolefilter.add(con);
            con = null;
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n" +
                "  com.elnetec.optimal.flow.EntityDefinition.name = 'RoleOne'\n" +
                "}", this.rolefilter.toString());
    }

    public void testAddDESCRIPTION() throws WorkflowException {
        try {
            this.rolefilter = new RoleFilter();
            // Role.DESCRIPTION is accepted as a filter field and prints under the Role class, not
            // EntityDefinition.
            this.rolefilter.add(Role.DESCRIPTION, Operator.STRING_EQUALS, "desc.");
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n" +
                "  com.elnetec.optimal.flow.Role.description = 'desc.'\n" +
                "}", this.rolefilter.toString());
    }

    public void testInvalidConstraint() throws WorkflowException {
        try {
            // Role.RELEASE_ID must be rejected while the filter is being constructed; the expected
            // message names the field as toppackageidentifier, and reaching the fail line means
            // nothing was thrown.
            this.rolefilter = new RoleFilter(Role.RELEASE_ID, Operator.STRING_EQUALS, "123");
        } catch (WorkflowException e) {
            Assert.assertEquals("Invalid field: com.elnetec.optimal.flow.Role.toppackageidentifier", e.getMessage());
            return;
        }
        Assert.fail("A Exception was expected");
    }

    public void testFilterOnAllFields() throws WorkflowException {
        try {
            this.w = new WorkflowConnector(this.connectionCfg, this.user_one, this.password_one);
            this.rolefilter = new RoleFilter("FilterAll");
            // Filter.WILDCARD appended to "Role" matches names that begin with Role, which the
            // substring assertion below confirms.
            Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "Role" + Filter.WILDCARD);
            this.rolefilter.add(con);
            con = null;
            this.rolefilter.add(Role.DESCRIPTION, Operator.STRING_EQUALS, "Description of RoleOne");
            // STRING_DIFFERS adds a not-equal constraint; all three constraints are expected to
            // combine to exactly one matching record.
            this.rolefilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS, "999");
            this.rolelist = new RoleList(this.w);
            this.rolelist.setFilter(this.rolefilter);
            this.roles = this.rolelist.getTop();
            this.roleiterator = this.roles.iterator();
            // next is called before the size assertion, so an empty result throws
            // NoSuchElementException here instead of failing the record count.
            this.role = (Role) this.roleiterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("Number of records returned", 1, this.roles.size());
        // substring(0, 4) needs a name of at least four characters; the wildcard filter only
        // returns names that begin with Role.
        Assert.assertEquals("First 4 characters of NAME", "Role", this.role.getName().substring(0, 4));
        Assert.assertEquals("Description", "Description of RoleOne", this.role.getDescription());
    }

    public void testFilterOnID() throws WorkflowException {
        try {
            this.w = new WorkflowConnector(this.connectionCfg, this.user_one, this.password_one);
            this.rolelist = new RoleList(this.w);
            this.rolefilter = new RoleFilter("Name");
            Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "RoleOne");
            this.rolefilter.add(con);
            con = null;
            this.rolelist.setFilter(this.rolefilter);
            this.roles = this.rolelist.getTop();
            this.roleiterator = this.roles.iterator();
            this.role = (Role) this.roleiterator.next();
            this.rolefilter = null;
            // The same RoleList is filtered again, this time by the ID read from the first result,
            // so the role found by name must be found a second time by ID.
            this.rolefilter = new RoleFilter(EntityDefinition.ID, Operator.STRING_EQUALS, this.role.getID());
            this.rolelist.setFilter(this.rolefilter);
            this.roles = this.rolelist.getTop();
            this.roleiterator = this.roles.iterator();
            this.role1 = (Role) this.roleiterator.next();
        } catch (WorkflowException e) {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // Matching name and ID show that both filters returned the same role.
        Assert.assertEquals("Name", this.role.getName(), this.role1.getName());
        Assert.assertEquals("ID", this.role.getID(), this.role1.getID());
    }

    protected void tearDown() {
    }
}
