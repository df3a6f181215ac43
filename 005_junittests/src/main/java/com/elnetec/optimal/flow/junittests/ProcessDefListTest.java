/*
 * Integration tests for ProcessDefList that run against a live workflow connection. Before each
 * test, setUp opens a fresh WorkflowConnector, and tearDown closes it afterwards. Each test builds
 * a list, sometimes with a name filter and a step size, reads from it, and asserts on what comes
 * back. The connection settings come from the connection.cfg system property, which the
 * constructor reads. The expected counts and names depend on the data held by the backend behind
 * that configuration.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.ProcessDef;
import com.elnetec.optimal.flow.ProcessDefFilter;
import com.elnetec.optimal.flow.ProcessDefList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class ProcessDefListTest extends TestCase {

  private static Category cat = Category.getInstance(ProcessDefListTest.class.getName());

  private static final byte[] UNIFACE_GOLD_STAR   = { (byte)16 };
  /**
   * One-character string built from the byte above; every filter in this class appends it to the
   * ProcessDef_ prefix.
   */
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
/**
 * Creates a new test.
 */
  public ProcessDefListTest(String name) {
    super(name);
    // Test construction fails if the JVM was started without -Dconnection.cfg, so no test method
    // runs without a configuration.
    assertNotNull ("The System property connection.cfg could not be read",
      System.getProperty("connection.cfg"));
    this.connectionCfg = System.getProperty("connection.cfg");
  }
  
/**
 * @param args The arguments.
 */
  public static void main(String[] args) {
    junit.textui.TestRunner.run(ProcessDefListTest.class);
  }


/**
 * Setup method for this test: creates a <code>WorkflowConnector</code>
 */
  protected void setUp() throws WorkflowException {
    try {
      // A new connector is opened before each test method and closed in tearDown, so tests share
      // no connection.
      w = new WorkflowConnector(connectionCfg,user_one,password_one);
    } catch (WorkflowException e) {
      System.out.println(e);
    }
  }


  public void testConstructProcessDefList() throws WorkflowException  {
  try {
    processdeflist = new ProcessDefList(w); 
  } catch (WorkflowException e) {
    e.printStackTrace(System.out);
    fail("No exception expected");
    return;
  }
  
  assertNotNull(processdeflist);
  }
  
  public void testListFunctionalityPresent() throws WorkflowException  {
  try {
    processdeflist = new ProcessDefList(w); 
    processdeffilter = new ProcessDefFilter();
    processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_" + goldstarstr);
    processdeflist.setFilter( processdeffilter );
    // With a step size of 2, getTop is expected to return exactly two entries, even though
    // testgetNumber expects 13 matches for the same filter.
    processdeflist.setStepSize(2);
    processdefs = processdeflist.getTop();
    processdefiterator = processdefs.iterator();
    // Only the first entry is inspected; an empty list makes next() throw NoSuchElementException,
    // which this catch block does not handle.
    processdef = (com.elnetec.optimal.flow.ProcessDef)(processdefiterator.next());
  } catch (WorkflowException e) {
    e.printStackTrace(System.out);
    fail("No exception expected");
    return;
  }

  assertEquals("Number of objects returned",
               2, processdefs.size());
  // substring(0,11) takes exactly the length of the 11-character prefix ProcessDef_, so a shorter
  // name would throw instead of failing the assertion.
  assertEquals("TaskDef Name contains TaskDef_ at the start",
               "ProcessDef_", ((EntityDefinition)processdef).getName().substring(0,11));
  }
  
  public void testgetNumber() throws WorkflowException {
  try {
    processdeflist = new ProcessDefList(w);
    processdeffilter = new ProcessDefFilter();
    processdeffilter.add( EntityDefinition.NAME,Operator.STRING_EQUALS, "ProcessDef_" + goldstarstr);
    processdeflist.setFilter( processdeffilter );
  } catch (WorkflowException e) {
    e.printStackTrace(System.out);
    fail("No exception expected");
    return;
  }
  // getNumber is called outside the try block, so a WorkflowException here escapes and JUnit
  // reports it as an error rather than a failure.
  assertEquals(13,processdeflist.getNumber());
  }
  
  /**
 * Destroys the <code>WorkflowConnector</code> instance.
 */
  protected void tearDown() {   
    try {
      // Exceptions from close are only printed, so a failed close does not replace the outcome of
      // the test that just ran.
      w.close();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
    }
  }
}
