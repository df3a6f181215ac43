/*
 * Checks, through JUnit 3 test methods, how a FlowControlDefOrder renders its sort fields and how
 * a FlowControlDefList applies such an order when it fetches definitions over a WorkflowConnector.
 * The constructor reads the connection.cfg system property. setUp opens a connector with it before
 * each test, and tearDown closes it afterwards. The first tests only build orders and compare
 * their toString output, in which each field appears as its qualified name followed by ascending
 * or descending, one per line. The later tests combine an order with a name filter, call getTop
 * and assert on the first element returned.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControlDef;
import com.elnetec.optimal.flow.FlowControlDefFilter;
import com.elnetec.optimal.flow.FlowControlDefList;
import com.elnetec.optimal.flow.FlowControlDefOrder;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * This class contains tests on the FlowControlDefOrder class.
 */
public class FlowControlDefOrderTest extends TestCase {
  private static Category cat = Category.getInstance(com.elnetec.optimal.flow.junittests.FlowControlDefOrderTest.class.getName());
  private static final byte[] UNIFACE_GOLD_STAR = {16};
  /**
   * The byte array is turned into a string with the platform default charset, and that string is
   * appended to "FlowControlDef_" to form the name value that every retrieval test filters on.
   */
  private String goldstarstr = new String(UNIFACE_GOLD_STAR);

  private String connectionCfg = null;
  private String user_one = "TestUser";
  private String password_one = "<password>";

  /**
   * Assigned in setUp before each test and closed in tearDown after it; only the list-based tests
   * pass it on, to FlowControlDefList.
   */
  private WorkflowConnector w;

  /**
   * These are fields rather than locals, but JUnit 3 creates a new instance for each test method,
   * so no value carries over from one test to another.
   */
  private FlowControlDefFilter flowcontroldeffilter;
  private FlowControlDefOrder flowcontroldeforder;
  private FlowControlDefList flowcontroldeflist;
  private List flowcontroldefs;
  private Iterator flowcontroldefiterator;
  private FlowControlDef flowcontroldef;


  /**
   * JUnit passes the test method name here; the assertion makes creating the test case fail when
   * connection.cfg is not set, before setUp is ever reached.
   */
  public FlowControlDefOrderTest(String name)
  {
    super(name);

    Assert.assertNotNull("The System property connection.cfg could not be read",
                        System.getProperty("connection.cfg"));

    connectionCfg = System.getProperty("connection.cfg");
  }


  /**
   * Runs every test method of this class with the text-mode runner.
   */
  public static void main(String[] args)
  {
    TestRunner.run(FlowControlDefOrderTest.class);
  }


  /**
   * A WorkflowException from the connector is printed and not rethrown, so the test method still
   * runs afterwards.
   */
  protected void setUp() throws WorkflowException
  {
    try{     
      w = new WorkflowConnector(connectionCfg, user_one, password_one);
    }
    catch( WorkflowException wfe ){
      System.out.println(wfe);
    }
  }


  /**
   * The one-argument constructor is expected to produce ascending order, the same result that
   * testConstructOrder2 gets by passing true explicitly.
   */
  public void testConstructOrder1() throws WorkflowException
  {
    try{
      flowcontroldeforder = new FlowControlDefOrder(EntityDefinition.NAME);
    }
    catch( WorkflowException wfe )
    {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    // The expected text starts with a newline and shows the field by its qualified name, ending in
    // name for EntityDefinition.NAME.
    Assert.assertEquals("\n" +
      "Order {"+"\n" +
"  com.elnetec.optimal.flow.EntityDefinition.name:ascending"+"\n" +
      "}", flowcontroldeforder.toString());
  } // end: testConstructOrder1


  public void testConstructOrder2() throws WorkflowException {
    try {
      flowcontroldeforder = new FlowControlDefOrder(EntityDefinition.NAME, true);
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("\n" +
      "Order {" + "\n" +
      "  com.elnetec.optimal.flow.EntityDefinition.name:ascending" + "\n" +
      "}", flowcontroldeforder.toString());
  }  // end: testConstructOrder2


  public void testadd() throws WorkflowException {
    try {
      flowcontroldeforder = new FlowControlDefOrder(EntityDefinition.NAME, true);
      // add appends a second sort key after the first, and false gives descending; in the rendered
      // text every entry except the last ends with a comma.
      flowcontroldeforder.add(ActivityDef.DESCRIPTION, false);
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("\n" +
      "Order {" + "\n" +
      "  com.elnetec.optimal.flow.EntityDefinition.name:ascending," + "\n" +
      "  com.elnetec.optimal.flow.ActivityDef.description:descending" + "\n" +
      "}", flowcontroldeforder.toString());
  }  // end: testadd


  public void testID() throws WorkflowException {
    try {
      // ID is expected to render as identifier, so the text shown for a field can differ from the
      // constant's own name.
      flowcontroldeforder = new FlowControlDefOrder(EntityDefinition.ID, false);
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("\n" +
      "Order {" + "\n" +
      "  com.elnetec.optimal.flow.EntityDefinition.identifier:descending" + "\n" +
      "}", flowcontroldeforder.toString());
  }  // end: testID


  public void testFLOWCONTROL_TYPE() throws WorkflowException {
    try {
      // FLOWCONTROL_TYPE renders as flowcontroltype and is qualified by FlowControlDef rather than
      // EntityDefinition.
      flowcontroldeforder = new FlowControlDefOrder(FlowControlDef.FLOWCONTROL_TYPE, false);
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("\n" +
      "Order {" + "\n" +
      "  com.elnetec.optimal.flow.FlowControlDef.flowcontroltype:descending" + "\n" +
      "}", flowcontroldeforder.toString());
  }  // end: testFLOWCONTROL_TYPE



  // Test on an invalid order field, should result in an exception.
  // Set field to ActivityDef.COMMENT
  public void testOrderOnInvalidCOMMENT() throws WorkflowException
  {
    // Ordering on comments is expected to be rejected when the order is constructed, and the
    // message must name the field; the fail below is reached only if no exception is thrown.
    try{
      flowcontroldeforder = new FlowControlDefOrder(ActivityDef.COMMENT, false);
    }
    catch( WorkflowException wfe ){
      Assert.assertEquals("Exception",
                          "Invalid field: com.elnetec.optimal.flow.ActivityDef.comments",
                          wfe.getMessage());
      return;
    }

    Assert.fail("An exception was expected, ordering should not be possible on Comments");
  } // end: testOrderOnInvalidCOMMENT



  public void testNAME_retrieve_sorted() throws WorkflowException {
    try {
      // With a descending name order and the filter applied, the first element returned by getTop
      // is expected to be FlowControlDef_EaORJoin.
      flowcontroldeforder = new FlowControlDefOrder(EntityDefinition.NAME, false);
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeffilter.add(EntityDefinition.NAME,
        Operator.STRING_EQUALS,
        "FlowControlDef_" + goldstarstr);
      flowcontroldeflist = new FlowControlDefList(w);
      // Both the order and the filter are set before getTop, so the list that getTop returns
      // reflects them.
      flowcontroldeflist.setOrder(flowcontroldeforder);
      flowcontroldeflist.setFilter(flowcontroldeffilter);
      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("Check sort on name (descending)",
      "FlowControlDef_EaORJoin",
      ((FlowControlDef)flowcontroldefiterator.next()).getName());
  }  // end: testNAME_retrieve_sorted



  public void testFLOWCONTROL_TYPE_retrieve_sorted() throws WorkflowException {
    try {
      flowcontroldeforder = new FlowControlDefOrder(FlowControlDef.FLOWCONTROL_TYPE, false);
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeffilter.add(EntityDefinition.NAME,
        Operator.STRING_EQUALS,
        "FlowControlDef_" + goldstarstr);
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeflist.setOrder(flowcontroldeforder);
      flowcontroldeflist.setFilter(flowcontroldeffilter);
      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    // A sort on the type alone is expected to put the same definition first as the descending name
    // sort does.
    Assert.assertEquals("Check sort on FLOWCONTROL_TYPE (descending)",
      "FlowControlDef_EaORJoin",
      ((FlowControlDef)flowcontroldefiterator.next()).getName());    // should be EaORJoin
  }  // end: testFLOWCONTROL_TYPE_retrieve_sorted


  public void testFLOWCONTROL_TYPE_And_NAME_descending() throws WorkflowException {
    try {
      // Order of first FlowControlDef should be OrJoin (EaORJoin)
      flowcontroldeforder = new FlowControlDefOrder(FlowControlDef.FLOWCONTROL_TYPE, false);
      // The name becomes the second key and only orders definitions that share a type; both keys
      // are descending.
      flowcontroldeforder.add(EntityDefinition.NAME, false);
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeffilter.add(EntityDefinition.NAME,
        Operator.STRING_EQUALS,
        "FlowControlDef_" + goldstarstr);
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeflist.setOrder(flowcontroldeforder);
      flowcontroldeflist.setFilter(flowcontroldeffilter);
      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
      // next() is inside the try here, but the catch handles only WorkflowException, so an empty
      // result still ends the test with NoSuchElementException.
      flowcontroldef = (FlowControlDef)flowcontroldefiterator.next();
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    // Both the type and the name of the first row are checked: OrJoin must come first in
    // descending type order, and EaORJoin first by descending name among the rows of that type.
    Assert.assertEquals("Check sort on FLOWCONTROL_TYPE and name (descending)",
                        "OrJoin",
                        flowcontroldef.getFlowControlType().toString());
    Assert.assertEquals("Check sort on FLOWCONTROL_TYPE and name (descending)",
                        "FlowControlDef_EaORJoin",
                        flowcontroldef.getName());
  }  // end: testFLOWCONTROL_TYPE_And_NAME_descending




  /**
   * Runs after every test, including failed ones; a WorkflowException from close is printed and
   * does not fail the test.
   */
  protected void tearDown()
  {
    try{
      w.close();
    }
    catch( WorkflowException wfe ){
      wfe.printStackTrace(System.out);
    }
  }
}
