/*
 * Tests ProcessDefOrder in two ways. Most tests build an order and compare its toString output,
 * which lists each sort field's fully qualified name with ascending or descending, in the order
 * the fields were added. The last test attaches a descending name order and a name filter to a
 * ProcessDefList and checks the first row returned. Only that test uses the WorkflowConnector that
 * setUp opens and tearDown closes. The constructor requires the connection.cfg system property to
 * be set.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefFilter;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.ProcessDefOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class ProcessDefOrderTest extends TestCase {

  private static Category cat = Category.getInstance(ProcessDefOrderTest.class.getName());
  
  private static final byte[] UNIFACE_GOLD_STAR   = { (byte)16 };
  private String goldstarstr = new String( UNIFACE_GOLD_STAR );

  private String connectionCfg = null;
  private String user_one = "testuser";
  private String password_one = "PASSWORD";
  @SuppressWarnings("unchecked")
private List processdefs;
  @SuppressWarnings("unchecked")
private Iterator processdefiterator;
  private ProcessDef processdef;

  private WorkflowConnector w;
  private ProcessDefFilter processdeffilter;
  private ProcessDefList processdeflist;
  private ProcessDefOrder processdeforder;

/**
 * Creates a new test.
 */
  public ProcessDefOrderTest(String name) {
    super(name);
    assertNotNull ("The System property connection.cfg could not be read",
      System.getProperty("connection.cfg"));
    this.connectionCfg = System.getProperty("connection.cfg");
  }

/**
 * @param args The arguments.
 */
  public static void main(String[] args) {
    junit.textui.TestRunner.run(ProcessDefOrderTest.class);
  }

  
  /**
 * Setup method for this test: creates a <code>WorkflowConnector</code>
 */
  protected void setUp() throws WorkflowException {
    try {
      w = new WorkflowConnector(connectionCfg,user_one,password_one);
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
    }
  }

  public void testConstructOrder1() throws WorkflowException  {
    try {
      // The single-argument constructor is expected to give the same ascending output as passing
      // true in testConstructOrder2.
      processdeforder = new ProcessDefOrder( EntityDefinition.NAME );
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }

    // The expected text begins with a newline and puts each field on its own line, indented two
    // spaces, so any change to toString formatting breaks every comparison in this class.
    assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}", processdeforder.toString() );
  }
  
  public void testConstructOrder2() throws WorkflowException  {
    try {
      processdeforder = new ProcessDefOrder( EntityDefinition.NAME,true );
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }

    assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}", processdeforder.toString() );
  }
  
  public void testadd() throws WorkflowException  {
    try {
      processdeforder = new ProcessDefOrder( EntityDefinition.NAME,true );
      // add appends a second sort key after the first; the expected output keeps insertion order,
      // separates the keys with a comma and renders false as descending.
      processdeforder.add( ActivityDef.DESCRIPTION, false );
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }

    assertEquals("\nOrder {"
      + "\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending,"
      + "\n  com.elnetec.optimal.flow.ActivityDef.description:descending"
      + "\n}", processdeforder.toString() );

  }

  public void testID() throws WorkflowException  {
    try {
      processdeforder = new ProcessDefOrder( EntityDefinition.ID,false );
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }

    // EntityDefinition.ID appears under the field name identifier, so the expected text does not
    // follow the constant's name.
    assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.identifier:descending\n}", processdeforder.toString() );
  }
  public void testOrderOnInvalidCOMMENT() throws WorkflowException  {
    try {
      // Ordering on COMMENT must be rejected by the constructor itself; the exception message
      // names the field as comments.
      processdeforder = new ProcessDefOrder( ActivityDef.COMMENT,false );
    } catch (WorkflowException e) {
      assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.ActivityDef.comments", e.getMessage() );
      return;
    }
    // Reached only if the constructor accepted COMMENT without throwing.
    fail("An exception was expected, ordering should not be possible on COMMENT");
  }
  public void testNAME_retrieve_sorted() throws WorkflowException  {
    try {
      processdeforder = new ProcessDefOrder(EntityDefinition.NAME,false);
      processdeffilter = new ProcessDefFilter();
      processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_" + goldstarstr );
      processdeflist = new ProcessDefList(w); 
      // Both order and filter are set before getTop, so the rows it fetches are expected to be
      // already filtered and sorted by name in descending order.
      processdeflist.setOrder( processdeforder);
      processdeflist.setFilter( processdeffilter );
      processdefs = processdeflist.getTop();
      processdefiterator = processdefs.iterator();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      fail("No exception expected");
      return;
    }
    // With descending name order, ProcessDef_Xb is expected to be the first of the names the
    // filter matches.
    assertEquals("Check sort on name (descending)","ProcessDef_Xb",((ProcessDef)(processdefiterator.next())).getName());
}
/**
 * Destroys the <code>WorkflowConnector</code> instance.
 */
  protected void tearDown() {   
    try {
      w.close();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
    }
  }
}
