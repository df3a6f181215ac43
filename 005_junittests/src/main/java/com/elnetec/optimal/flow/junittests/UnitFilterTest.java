/*
 * Tests UnitFilter in two groups. The first group builds filters in memory and compares their
 * toString rendering or the error message they raise. The second group connects through a
 * WorkflowConnector, using the connection.cfg system property and a fixed user, and fetches units
 * with a UnitList whose filter is set before getTop is called. JUnit 3 runs each test method on
 * its own instance, so the instance fields only carry values within one test. The counts and
 * values expected by the connected tests depend on the data behind that configuration, and setUp
 * and tearDown do nothing.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.Unit;
import com.elnetec.optimal.flow.UnitFilter;
import com.elnetec.optimal.flow.UnitList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TestCase for UnitFilter.
 */

public class UnitFilterTest extends TestCase {

    /**
     * Static initializers run in text order, so unitFilterTestClass is still null here; the
     * expression resolves the class through classForName, caches it, and uses its name as the
     * logging category.
     */
    private static Category cat = Category.getInstance((UnitFilterTest.unitFilterTestClass != null ? UnitFilterTest.unitFilterTestClass : (UnitFilterTest.unitFilterTestClass = classForName("com.elnetec.optimal.flow.junittests.UnitFilterTest"))).getName());
    /**
     * Filled by the constructor and passed to every WorkflowConnector built by the connected
     * tests.
     */
    private String connectionCfg = null;
    private String user_one = "testuser";
    private String password_one = "<password>";
    private WorkflowConnector w;
    private UnitFilter unitfilter;
    private UnitFilter unitfilter1;
    private UnitList unitlist;
    private Unit unit;
    private Unit unit1;
    private Constraint con;
    private List units;
    private Iterator unititerator;

    public UnitFilterTest(String name) {
        super(name);

        // A missing property fails the assertion while the test instance is being built, so no
        // test method in the class can run without it.
        Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String args[]) {
        // Runs every test method of this class with the text runner, using the cached Class object
        // the same way as the logger setup.
        TestRunner.run((unitFilterTestClass != null ? unitFilterTestClass : (unitFilterTestClass = classForName("com.elnetec.optimal.flow.junittests.UnitFilterTest"))));
    }

    protected void setUp() {
    }

    public void testConstructNamedFilter()
            throws WorkflowException {
        // A WorkflowException prints its stack trace and fails the test, and the return skips the
        // assertions that follow, which would otherwise act on a null field.
        try {
            unitfilter = new UnitFilter("UnitX");
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertNotNull(unitfilter);
        Assert.assertEquals("FilterName", "UnitX", unitfilter.getName());
    }

    public void testConstructNamedFilterAndSetName()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter("UnitY");
            unitfilter.setName("UnitZ");
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "UnitZ", unitfilter.getName());
    }

    public void testConstructUnnamedFilterAndSetName()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter();
            unitfilter.setName("UnitX");
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("FilterName", "UnitX", unitfilter.getName());
    }

    public void testConstructSingleConstraint()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter(Unit.NAME, Operator.STRING_EQUALS, "Unit_1");
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // The expected text is a newline, then "Filter {", then each constraint on its own line
        // indented by two spaces as field = 'value', then a closing brace; an unnamed filter has
        // no quoted name after Filter, and NAME is shown under EntityDefinition.
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Unit_1'\n}", unitfilter.toString());
    }

    public void testConstructWithFilter()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter();
            unitfilter.add(Unit.NAME, Operator.STRING_EQUALS, "Unit_1");
            // Copy constructor; the checks compare only the rendered text of the two filters, not
            // their identity or internal state.
            unitfilter1 = new UnitFilter(unitfilter);
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Unit_1'\n}", unitfilter1.toString());
        Assert.assertEquals("Filters equality ", unitfilter.toString(), unitfilter1.toString());
    }

    public void testConstructWithNamedFilter()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter("UnitX");
            unitfilter.add(Unit.NAME, Operator.STRING_EQUALS, "Unit_1");
            // The copy takes the name given here, and the source is also named UnitX, so both
            // render the quoted name and the equality check holds.
            unitfilter1 = new UnitFilter("UnitX", unitfilter);
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter 'UnitX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Unit_1'\n}", unitfilter1.toString());
        Assert.assertEquals("Filters equality ", unitfilter.toString(), unitfilter1.toString());
    }

    public void testAddConstraintID()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter();
            // This local shadows the con field, so the field stays null.
            Constraint con = new Constraint(Unit.ID, Operator.STRING_EQUALS, "1234567890");
            unitfilter.add(con);
            con = null;
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // The ID field renders under EntityDefinition with the name identifier.
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n}", unitfilter.toString());
    }

    public void testAddConstraintNAME()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter();
            Constraint con = new Constraint(Unit.NAME, Operator.STRING_EQUALS, "Unit_1");
            unitfilter.add(con);
            con = null;
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'Unit_1'\n}", unitfilter.toString());
    }

    public void testAddDESCRIPTION()
            throws WorkflowException {
        try {
            unitfilter = new UnitFilter();
            unitfilter.add(Unit.DESCRIPTION, Operator.STRING_EQUALS, "desc.");
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // DESCRIPTION renders under Unit, unlike NAME and ID, which render under EntityDefinition.
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.Unit.description = 'desc.'\n}", unitfilter.toString());
    }

    public void testInvalidConstraint()
            throws WorkflowException {
        try {
            // UnitFilter must refuse RELEASE_ID when it is constructed; the test passes only on
            // this exact message.
            unitfilter = new UnitFilter(Unit.RELEASE_ID, Operator.STRING_EQUALS, "123");
        } catch (WorkflowException wfe) {
            Assert.assertEquals("Invalid field: com.elnetec.optimal.flow.Unit.toppackageidentifier", wfe.getMessage());
            return;
        }
        // Reached only if the constructor accepted the field.
        Assert.fail("A Exception was expected");
    }

    public void testFilterOnAllFields()
            throws WorkflowException {
        try {
            w = new WorkflowConnector(connectionCfg, user_one, password_one);

            unitfilter = new UnitFilter("FilterAll");
            // Appending WILDCARD lets the name match any unit whose name starts with Unit_.
            Constraint con = new Constraint(Unit.NAME, Operator.STRING_EQUALS, "Unit_" + UnitFilter.WILDCARD);
            unitfilter.add(con);
            con = null;
            unitfilter.add(Unit.DESCRIPTION, Operator.STRING_EQUALS, "Description of Unit_1");
            unitfilter.add(Unit.ID, Operator.STRING_DIFFERS, "999");
            // Type constraints compare a Token with TOKEN_EQUALS rather than a string.
            unitfilter.add(Unit.UNIT_TYPE, Operator.TOKEN_EQUALS, new Token("Unit"));

            unitlist = new UnitList(w);
            unitlist.setFilter(unitfilter);
            // getTop runs the query with all four constraints, and the test data must give exactly
            // one matching unit.
            units = unitlist.getTop();
            unititerator = units.iterator();
            // If the list is empty, next throws NoSuchElementException, which this catch does not
            // handle, so the test errors instead of reaching the size assertion.
            unit = (Unit) unititerator.next();
        } catch (WorkflowException wfe) {
            wfe.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        Assert.assertEquals("Number of records returned", 1, units.size());
        // substring checks the name prefix and would throw for a name shorter than five
        // characters.
        Assert.assertEquals("First 5 characters of NAME", "Unit_", unit.getName().substring(0, 5));
        Assert.assertEquals("Description", "Description of Unit_1", unit.getDescription());

    }

     /** Test filter on UNIT_TYPE field 
     */
     public void testFilterOnUNIT_TYPE() throws WorkflowException {

        try {
            w = new WorkflowConnector(connectionCfg, user_one, password_one);

            unitfilter = new UnitFilter("FilterType");
            Constraint con = new Constraint(Unit.UNIT_TYPE, Operator.TOKEN_EQUALS, new Token("Structure"));
            unitfilter.add(con);
            con = null;

            unitlist = new UnitList(w);
            unitlist.setFilter(unitfilter);
            units = unitlist.getTop();
       }catch (WorkflowException wfe) {
          wfe.printStackTrace(System.out);
          Assert.fail("No exception expected");
          return;
       }

       // The test data is expected to hold five units of type Structure.
       Assert.assertEquals("Number of records returned",5,units.size());
     }

     /** Test filter on ID
     */
     public void testFilterOnID() throws WorkflowException {

        try {
            w = new WorkflowConnector(connectionCfg, user_one, password_one);

            // One UnitList is reused; each setFilter call replaces the filter used by the next
            // getTop.
            unitlist = new UnitList(w);

            // Default filter returning set of units
            unitfilter = new UnitFilter("Name");
            Constraint con = new Constraint(Unit.NAME, Operator.STRING_EQUALS, "Unit_1");
            unitfilter.add(con);
            con = null;
            unitlist.setFilter(unitfilter);
            units = unitlist.getTop();
            unititerator = units.iterator();
            // The first unit named Unit_1 supplies the ID for the second query.
            unit = (Unit) unititerator.next();

            // Change filter to return single unit based on unique ID
            unitfilter = null;
            // Filtering on that ID must return the same unit, which the name and ID assertions
            // then confirm.
            unitfilter = new UnitFilter(Unit.ID, Operator.STRING_EQUALS, unit.getID());
            unitlist.setFilter(unitfilter);
            units = unitlist.getTop();
            unititerator = units.iterator();
            unit1 = (Unit) unititerator.next();
         } catch (WorkflowException wfe) {
             wfe.printStackTrace(System.out);
             Assert.fail("No exception expected");
             return;
         }

          Assert.assertEquals("Name", unit.getName(), unit1.getName());
          Assert.assertEquals("ID", unit.getID(), unit1.getID());
     }

    protected void tearDown() {
    }
    /**
     * Cache for the Class object, filled on first use by the logger setup or by main.
     */
    static Class unitFilterTestClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked error, so the lookup can run
            // inside a static field initializer.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
