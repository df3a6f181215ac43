/*
 * Fetches single FlowControlDef records by exact name through a FlowControlDefList and checks the
 * values that their getters return. Each lookup builds a filter with STRING_EQUALS on
 * EntityDefinition.NAME, sets it on a new list bound to the connector, calls getTop and takes the
 * first element. setUp opens the WorkflowConnector before each test and tearDown closes it, using
 * the connection.cfg system property that the constructor reads. The cases cover the plain fields
 * of an AndSplit definition, the expression map of an Expression definition, the condition text of
 * a Condition definition, and compareTo between two definitions.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControlDef;
import com.elnetec.optimal.flow.FlowControlDefFilter;
import com.elnetec.optimal.flow.FlowControlDefList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * This class contains tests on the FlowControlDef class.
 */
public class FlowControlDefTest extends TestCase {
  private static Category cat = Category.getInstance(com.elnetec.optimal.flow.junittests.FlowControlDefTest.class.getName());

  private String connectionCfg = null;
  private String user_one = "TestUser";
  private String password_one = "<password>";

  /**
   * Opened before and closed after every test method; every list in these tests queries through
   * it.
   */
  private WorkflowConnector w;

  private FlowControlDefList flowcontroldeflist;
  private FlowControlDefFilter flowcontroldeffilter;
  /**
   * x holds the first record each test fetches; y is used only in testcompareTo, as the second
   * operand.
   */
  private FlowControlDef flowcontroldefx;
  private FlowControlDef flowcontroldefy;

  private List flowcontroldefs;
  private Iterator flowcontroldefiterator;
  /**
   * Holds the result of getExpressions, keyed by variable name with the expression text as the
   * value.
   */
  private Map expressions;


  /**
   * Reads connection.cfg only after asserting that it is present; without it, creating any test
   * case fails before setUp runs.
   */
  public FlowControlDefTest(String name)
  {
    super(name);

    Assert.assertNotNull("The System property connection.cfg could not be read",
                        System.getProperty("connection.cfg"));

    connectionCfg = System.getProperty("connection.cfg");
  }


  public static void main(String[] args)
  {
    TestRunner.run(FlowControlDefTest.class);
  }


  protected void setUp() throws WorkflowException
  {
    try
    {
      w = new WorkflowConnector(connectionCfg, user_one, password_one);
    }
    catch( WorkflowException wfe )
    {
      // The exception is printed twice, as a stack trace and as its toString, and it is not
      // rethrown, so the test method still runs.
      wfe.printStackTrace(System.out);
      System.out.println(wfe);
    }
  }


  public void testgetBasicFields() throws WorkflowException
  {
    try
    {
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeffilter.add(EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "FlowControlDef_AaANDSplit");
      flowcontroldeflist.setFilter(flowcontroldeffilter);

      // getTop runs the filtered query; the test takes only the first element and relies on the
      // name matching the wanted record.
      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
      flowcontroldefx = (FlowControlDef) flowcontroldefiterator.next();
    }
    catch( WorkflowException wfe )
    {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    // next() throws on an empty list, so this check catches only a null entry in the result.
    Assert.assertNotNull(flowcontroldefx);

    Assert.assertEquals("EntityName", "FlowControlDef", flowcontroldefx.getEntityName());

    Assert.assertEquals("Description",
                        "Description of FlowControlDef_AaANDSplit",
                        flowcontroldefx.getDescription());

    // OwnerID is returned as a string of digits and is compared as text, not as a number.
    Assert.assertEquals("OwnerID",
                        "40715046440715089508130",
                        flowcontroldefx.getOwnerID());

    // Comments keep their CR LF line breaks, so the expected value joins its three lines with CR
    // LF sequences.
    Assert.assertEquals("Comments",
                        "FlowControlDef_AaANDSplit comments" + "\r\n" +
                          "has 3 lines" + "\r\n" + "last line.",
                        flowcontroldefx.getComments());
    // getFlowControlType returns an object whose toString gives the type name, here AndSplit.
    Assert.assertEquals("FlowControl_Type",
                        "AndSplit",
                        flowcontroldefx.getFlowControlType().toString());
  }  // end: testgetBasicFields()


  public void testgetExpressionsOfExpression() throws WorkflowException {
    try {
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeffilter.add(EntityDefinition.NAME,
                               Operator.STRING_EQUALS,
                               "FlowControlDef_BaExpr");
      flowcontroldeflist.setFilter(flowcontroldeffilter);

      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
      flowcontroldefx = (FlowControlDef) flowcontroldefiterator.next();
      // The expressions are read inside the try, so a WorkflowException from getExpressions also
      // ends in the fail of the catch block.
      expressions = flowcontroldefx.getExpressions();
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("EntityName", "FlowControlDef", flowcontroldefx.getEntityName());

    Assert.assertEquals("Description",
                        "Description of FlowControlDef_BaExpr",
                        flowcontroldefx.getDescription());

    Assert.assertEquals("FlowControl_Type",
                        "Expression",
                        flowcontroldefx.getFlowControlType().toString());

    // Each variable is first checked for presence and then for its exact text; the stored value
    // for var1 includes the surrounding double quotes.
    Assert.assertEquals("ContainsKey var1",
                        true,
                        expressions.containsKey("var1"));
    Assert.assertEquals("Expression of Var1",
                        "\"BBB\"",
                        expressions.get("var1"));

    Assert.assertEquals("ContainsKey var1",
                        true,
                        expressions.containsKey("var2"));
    Assert.assertEquals("Expression of Var2",
                        "Var2.parent*3",
                        expressions.get("var2"));

    Assert.assertEquals("ContainsKey var1",
                        true,
                        expressions.containsKey("var3"));
    Assert.assertEquals("Expression of Var3",
                        "Var2.parent>500",
                        expressions.get("var3"));
  }  // end: testgetExpressionsOfExpression()


  public void testgetExpressionsOfCondition() throws WorkflowException {
    try {
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeffilter.add(EntityDefinition.NAME,
                               Operator.STRING_EQUALS,
                               "FlowControlDef_CaCondition");
      flowcontroldeflist.setFilter(flowcontroldeffilter);

      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
      flowcontroldefx = (FlowControlDef) flowcontroldefiterator.next();
    }
    catch (WorkflowException wfe) {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    Assert.assertEquals("EntityName", "FlowControlDef", flowcontroldefx.getEntityName());

    // The expected description uses CaCond, not the full name FlowControlDef_CaCondition used in
    // the filter.
    Assert.assertEquals("Description",
                        "Description of FlowControlDef_CaCond",
                        flowcontroldefx.getDescription());

    Assert.assertEquals("FlowControl_Type",
                        "Condition",
                        flowcontroldefx.getFlowControlType().toString());

    // getCondition returns the condition text as a single string.
    Assert.assertEquals("Condition",
                        "Var2.parent<500",
                        flowcontroldefx.getCondition());
  }  // end: testgetExpressionsOfCondition()


  public void testcompareTo() throws WorkflowException
  {
    try
    {
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeffilter.add(EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "FlowControlDef_AaANDSplit");
      flowcontroldeflist.setFilter(flowcontroldeffilter);

      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
      flowcontroldefx = (FlowControlDef) flowcontroldefiterator.next();

      // The second lookup replaces the filter and list fields with new objects; only the fetched
      // records are kept, in x and y.
      flowcontroldeffilter = new FlowControlDefFilter();
      flowcontroldeflist = new FlowControlDefList(w);
      flowcontroldeffilter.add(EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "FlowControlDef_DaANDJoin");
      flowcontroldeflist.setFilter(flowcontroldeffilter);

      flowcontroldefs = flowcontroldeflist.getTop();
      flowcontroldefiterator = flowcontroldefs.iterator();
      flowcontroldefy = (FlowControlDef) flowcontroldefiterator.next();
    }
    catch( WorkflowException wfe )
    {
      wfe.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }

    // compareTo is expected to be negative, which places the AaANDSplit record before DaANDJoin;
    // only the sign of the result is checked.
    Assert.assertEquals(true, flowcontroldefx.compareTo(flowcontroldefy) < 0);

  }


  /**
   * Runs after every test, including failed ones; a WorkflowException from close is printed and
   * does not fail the test.
   */
  protected void tearDown()
  {
    try
    {
      w.close();
    }
    catch( WorkflowException wfe )
    {
      wfe.printStackTrace(System.out);
    }
  }
}
