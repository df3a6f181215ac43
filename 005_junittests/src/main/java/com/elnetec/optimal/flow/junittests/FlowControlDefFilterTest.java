package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControlDef;
import com.elnetec.optimal.flow.FlowControlDefFilter;
import com.elnetec.optimal.flow.FlowControlDefList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**  
  *  A test suite for testing the functionality of the FlowControlDefFilter class  
  */

public class FlowControlDefFilterTest extends TestCase {

    private static Category cat = Category.getInstance(FlowControlDefFilterTest.class.getName());

    /**
     * The single byte here becomes the one-character string goldstarstr, which the database tests
     * append to "FlowControlDef_" in their name constraints.
     */
    private final static byte[] UNIFACE_GOLD_STAR = {(byte)0x10};
    /**
     * No charset is given, so the byte is decoded with the platform default charset.
     */
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);
     
    /**
     * Stays null until the constructor reads the connection.cfg system property. Only the two
     * database tests use it.
     */
    private String connectionCfg = null;
    private String user_one="test_user", 
                   password_one="YOUR_PASSWORD";
    private WorkflowConnector w;
    private FlowControlDefFilter flowcontroldeffilter,
                             flowcontroldeffilter1;
    private FlowControlDefList flowcontroldeflist;
    private Constraint con;
    private List flowcontroldefs;
    private Iterator flowcontroldefiterator;
    private FlowControlDef flowcontroldef;

    /**
      *  A constructor should be public and have a string parameter
      *  with the test name ! 
      *  
      */
    public FlowControlDefFilterTest(String s) {
        super(s); 
        // JUnit 3 builds one instance per test method, so a missing connection.cfg property fails
        // every test at construction, including those that never connect.
        Assert.assertNotNull("The System property connection.cfg could not be read",
            System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");
    }

    /**  
      *  The main - if some of the tests need explicitly to run
      */
    public static void main(String[] args) {
        TestRunner.run(FlowControlDefFilterTest.class);
    }

    /**  
      *  The set up
      */
    protected void setUp() {
    }

    /**  
      *  A test of the construction of a FlowControlDefFilter object
      *  @throws WorkflowException if an error occurs while creating listobject with a name parameter
      */
    public void testConstructNamedFilter() throws WorkflowException {
        // A WorkflowException becomes a test failure with its stack trace printed. Assert.fail
        // throws AssertionFailedError, so control leaves at fail.
        try	{
            flowcontroldeffilter = new FlowControlDefFilter("FlowControlDefs");
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertNotNull(flowcontroldeffilter);
        // The name passed to the constructor must come back unchanged from getName.
        Assert.assertEquals("FilterName","FlowControlDefs",flowcontroldeffilter.getName());
    }

    /**  
      *  A test of the construction and adapting the name of a FlowControlDefFilter object
      *  @throws WorkflowException if an error occurs while creating filter object with a name parameter
      */
    public void testConstructNamedFilterAndSetName() throws WorkflowException {
        // setName must overwrite the name given to the constructor; the assertion checks that the
        // later value wins.
        try	{
            // test of the constructor
            flowcontroldeffilter = new FlowControlDefFilter("FlowControlDefsX");
            // test the setName() method
            flowcontroldeffilter.setName("FlowControlDefsY");
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("FilterName","FlowControlDefsY",flowcontroldeffilter.getName());
    }

    /**  
      *  A test of the construction and adapting the name of a FlowControlDefFilter object
      *  @throws WorkflowException if an error occurs while creating filter object without parameters
      */
    public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
        // An unnamed filter gets its name only through setName.
        try	{
            // test of the constructor
            flowcontroldeffilter = new FlowControlDefFilter();
            // test the setName() method
            flowcontroldeffilter.setName("FlowControlDefsX");
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("FilterName","FlowControlDefsX",flowcontroldeffilter.getName());
    }
    
    /**  
      *  A test of the construction of an FlowControlDefFilter object with an FieldName,Operator and value parameter
      *  @throws WorkflowException if an error occurs while creating listobject with a FieldName,Operator and value parameter
      */
    public void testConstructSingleConstraint() throws WorkflowException {
        // The expected toString shape for an unnamed filter is a newline, "Filter {", then each
        // constraint on its own line. That line is indented two spaces and holds the fully
        // qualified class, the field name, the operator symbol and the value in single quotes.
        try	{
            flowcontroldeffilter = new FlowControlDefFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_Aa");
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'FlowControlDef_Aa'\n}",
            flowcontroldeffilter.toString());
    }

    /**  
      *  A test of the construction of a FlowControlDefFilter object with a Filter object parameter
      *  @throws WorkflowException if an error occurs while creating listobject with a Filter object parameter
      */
    public void testConstructWithFilter() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter();
            // The copy constructor must carry the source's constraints. The source is unnamed, so
            // the copy prints "Filter {" with no name.
            flowcontroldeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_AaANDSplit");

            // new call to create the flowcontroldeffilter
            flowcontroldeffilter1 = new FlowControlDefFilter(flowcontroldeffilter);
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'FlowControlDef_AaANDSplit'\n}",
            flowcontroldeffilter1.toString());
    }

    /**  
      *  A test of the construction of a FlowControlDefFilter object with a Filter object parameter
      *  @throws WorkflowException if an error occurs while creating listobject with a name and a Filter object parameter
      */
    public void testConstructWithNamedFilter() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter("FlowControlDefsX");
            // The name given to the copying constructor is printed in quotes after "Filter", as in
            // "Filter 'FlowControlDefsX' {".
            flowcontroldeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_Aa");

            // new call to create the flowcontroldeffilter
            flowcontroldeffilter1 = new FlowControlDefFilter("FlowControlDefsX", flowcontroldeffilter);
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter 'FlowControlDefsX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'FlowControlDef_Aa'\n}",
            flowcontroldeffilter1.toString());
    }

    /**  
      *  A test of the construction of a FlowControlDefFilter object with an uniface list parameter
      *  @throws WorkflowException if an error occurs while creating listobject with a unifaceList parameter
      */
    public void testConstructWithUnifaceList() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter();
            // Round trip through toUnifaceList. The constraint must survive conversion to a list
            // and back and print exactly as if it had been added directly.
            flowcontroldeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_Aa");

            // new call to construct the flowcontroldeffilter
            flowcontroldeffilter1 = new FlowControlDefFilter(flowcontroldeffilter.toUnifaceList());
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'FlowControlDef_Aa'\n}",
            flowcontroldeffilter1.toString());
    }

    /**  
      *  A test of the construction of a FlowControlDefFilter object with an uniface name and uniface list parameter
      *  @throws WorkflowException if an error occurs while creating listobject with a name and unifaceList parameter
      */
    public void testConstructWithNamedUnifaceList() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter("FlowControlDefsX");
            // The same round trip, with the name supplied separately to the constructor rather
            // than taken from the list.
            flowcontroldeffilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_Aa");

            // new call to construct the flowcontroldeffilter
            flowcontroldeffilter1 = new FlowControlDefFilter("FlowControlDefsX", flowcontroldeffilter.toUnifaceList());
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter 'FlowControlDefsX' {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'FlowControlDef_Aa'\n}",
            flowcontroldeffilter1.toString());
    }

    /**  
      *  A test for the functionality of the add() method with a Constraint object and EntityDefinition.ID field
      *  @throws WorkflowException if an error occurs while adding the Constraint object
      */
    public void testAddConstraintID() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter();
            // This local con hides the field of the same name, which stays null.
            // EntityDefinition.ID prints as "identifier" in toString, not as the constant's name.
            Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, "1234567890");
            flowcontroldeffilter.add(con);
            con = null;
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n}",
            flowcontroldeffilter.toString());
    }

    /**  
      *  A test for the functionality of the add() method with a Constraint object and EntityDefinition.NAME field
      *  @throws WorkflowException if an error occurs while adding the Constraint object
      */
    public void testAddConstraintNAME() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter();
            Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_Aa");
            flowcontroldeffilter.add(con);
            con = null;
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'FlowControlDef_Aa'\n}",
            flowcontroldeffilter.toString());
    }

    /**  
      *  A test for the functionality of the add() method with the ActivityDef.DESCRIPTION field
      *  @throws WorkflowException if an error occurs while adding the constraint
      */
    public void testAddDESCRIPTION() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter();
            // A field declared on ActivityDef is accepted by this filter and printed with the
            // ActivityDef class as qualifier.
            flowcontroldeffilter.add(ActivityDef.DESCRIPTION, Operator.STRING_EQUALS, "desc.");
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        // assess the returned value
        Assert.assertEquals("\nFilter {\n  com.elnetec.optimal.flow.ActivityDef.description = 'desc.'\n}",
            flowcontroldeffilter.toString());
    }

    /**  
      *  A test for the functionality of the add() method with an invalid field
      *  @throws WorkflowException if an error occurs while adding the constraint
      */
    public void testAddInvalidCOMMENT() throws WorkflowException {
        try	{
            flowcontroldeffilter = new FlowControlDefFilter();
            // add must reject ActivityDef.COMMENT with a WorkflowException. The message names the
            // field as "comments".
            flowcontroldeffilter.add(ActivityDef.COMMENT,Operator.STRING_EQUALS,"desc.");
        }
        catch (WorkflowException e)
        {
            // assess the returned value
            Assert.assertEquals("Invalid field: com.elnetec.optimal.flow.ActivityDef.comments",e.getMessage());
            return;
        }
        // Reached only when add accepted the field without throwing.
        Assert.fail("An exception was expected, an invalid filter field was added");
    }

    /**  
      *  A test for the functionality of this list object when used as a filter object : test all available system fields
      *  @throws WorkflowException if an error occurs while creating listobject
      */
    public void testFilterOnAllFieldsOfFlowControlDef() throws WorkflowException {
        try	{
            // Needs a live connection from connection.cfg and the test user. The result depends on
            // the records stored there.
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            flowcontroldeffilter = new FlowControlDefFilter("FilterAll");
            // Together with the description and ID constraints below, this must leave exactly one
            // stored record, per the size assertion.
            Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "FlowControlDef_" + goldstarstr);
            flowcontroldeffilter.add(con);
            con = null;
            flowcontroldeffilter.add(ActivityDef.DESCRIPTION,Operator.STRING_EQUALS,"Description of FlowControlDef_AaANDSplit");
            // Exercises STRING_DIFFERS on the ID field.
            flowcontroldeffilter.add(EntityDefinition.ID,Operator.STRING_DIFFERS,"999");
            
            flowcontroldeflist = new FlowControlDefList(w);
            flowcontroldeflist.setFilter(flowcontroldeffilter);
            flowcontroldefs = flowcontroldeflist.getTop();
            flowcontroldefiterator = flowcontroldefs.iterator();
            // next on an empty list throws NoSuchElementException. The Throwable catch below
            // reports it as a failure.
            flowcontroldef = (FlowControlDef)flowcontroldefiterator.next();
            w.close();
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        catch (Throwable t)
        {
            t.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        
        // assess the returned value
        Assert.assertEquals("Number of records returned",1,flowcontroldefs.size());
        // The name must have at least 16 characters. Otherwise substring throws outside the try
        // and the test ends as an error.
        Assert.assertEquals("First 16 characters of NAME","FlowControlDef_A",flowcontroldef.getName().substring(0,16));
        Assert.assertEquals("Description","Description of FlowControlDef_AaANDSplit",flowcontroldef.getDescription());
    }

    /**  
      *  A test for the functionality of this list object when used as a filter object : test an enum field
      *  @throws WorkflowException if an error occurs while creating listobject
      */
    public void testFilterOnFlowControl_Type() throws WorkflowException {
        try	{
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
            flowcontroldeffilter = new FlowControlDefFilter("FilterFlowControlType");
            // Filters on the flow control type token; the matching record's name is expected to
            // start with "FlowControlDef_C".
            Constraint con = new Constraint(FlowControlDef.FLOWCONTROL_TYPE, Operator.TOKEN_EQUALS, new Token("Condition"));
            flowcontroldeffilter.add(con);
            flowcontroldeffilter.add(EntityDefinition.NAME,Operator.STRING_EQUALS,"FlowControlDef_" + goldstarstr);
            con = null;
            
            flowcontroldeflist = new FlowControlDefList(w);
            flowcontroldeflist.setFilter(flowcontroldeffilter);
            flowcontroldefs = flowcontroldeflist.getTop();
            flowcontroldefiterator = flowcontroldefs.iterator();
            flowcontroldef = (FlowControlDef)flowcontroldefiterator.next();
            w.close();
        }
        catch (WorkflowException e)
        {
            e.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        catch (Throwable t)
        {
            t.printStackTrace(System.out);
            Assert.fail("No exception expected");
            return;
        }
        
        // assess the returned value
        Assert.assertEquals("Number of records returned",1,flowcontroldefs.size());
        Assert.assertEquals("First 16 characters of NAME","FlowControlDef_C",flowcontroldef.getName().substring(0,16));
    }
    
    /**  
      *  The tear down
      */
    protected void tearDown() {
    }
}
