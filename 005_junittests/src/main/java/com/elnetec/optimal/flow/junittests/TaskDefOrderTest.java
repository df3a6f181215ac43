/*
 * JUnit 3 tests for building sort orders over task definitions and applying them to lists read
 * through a workflow connection. Each test builds a fresh TaskDefOrder and either compares its
 * toString rendering with a fixed text or passes it, with a name filter, to a TaskDefList and
 * checks the first rows returned by getTop. setUp opens the connector before every test and
 * tearDown closes it afterwards. The retrieval tests depend on the task definitions held in the
 * store that connection.cfg points to.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefFilter;
import com.elnetec.optimal.flow.TaskDefList;
import com.elnetec.optimal.flow.TaskDefOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

public class TaskDefOrderTest extends TestCase {
  /**
   * Category is looked up by this test class's name.
   */
  private static Category cat = Category.getInstance(com.elnetec.optimal.flow.junittests.TaskDefOrderTest.class.getName());

  /**
   * Holds one byte; it is turned into the single-character suffix of the name filter used by the
   * retrieval tests.
   */
  private static final byte UNIFACE_GOLD_STAR[] = {
    (byte) 0x10
  };
  /**
   * Decoded with the platform default charset, giving a one-character string.
   */
  private String goldstarstr = new String(
      UNIFACE_GOLD_STAR);

  private String connectionCfg = null;
  private String user_one = "testuser";
  private String password_one = "<password>";
  private WorkflowConnector w;
  private TaskDefFilter taskdeffilter;
  private TaskDefOrder taskdeforder;
  private TaskDefList taskdeflist;
  private List taskdefs;
  private Iterator taskdefiterator;
  private TaskDef taskdef;
  
   /** Create an instance. */
  public TaskDefOrderTest(String name) {
    super(name);
    Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
    connectionCfg = System.getProperty("connection.cfg");
  }

  /**
   * Runs every test method through the JUnit text runner.
   */
  public static void main(String[] args) {
    junit.textui.TestRunner.run(com.elnetec.optimal.flow.junittests.TaskDefOrderTest.class);
  }

  /**
   * Opens a new connector before each test; a failed connect is only printed, not rethrown.
   */
  protected void setUp() throws WorkflowException{
    try {
      w = new WorkflowConnector(connectionCfg, user_one, password_one);
    } catch (WorkflowException e) {
      System.out.println(e);
    } 
  }

  /**
   * The one-argument constructor renders the same as passing true, so a single-field order
   * defaults to ascending.
   */
  public void testConstructOrder1() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(EntityDefinition.NAME); 
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    // The rendering starts with a newline, then "Order {", one line per field indented by two
    // spaces as qualified class name, field name and direction, commas between entries, and a
    // closing brace.
    Assert.assertEquals("\nOrder {\n" +
                        "  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n" +
                        "}", taskdeforder.toString());
  }
  
  public void testConstructOrder2() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(EntityDefinition.NAME, true);
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    Assert.assertEquals("\nOrder {\n" +
                        "  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n" +
                        "}", taskdeforder.toString());
  }
  
  /**
   * An added field is appended after the first, so the rendering keeps insertion order: name
   * ascending, then description descending.
   */
  public void testadd() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(EntityDefinition.NAME, true);
      taskdeforder.add(ActivityDef.DESCRIPTION, false); 
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    Assert.assertEquals("\nOrder {\n" +
                        "  com.elnetec.optimal.flow.EntityDefinition.name:ascending,\n" +
                        "  com.elnetec.optimal.flow.ActivityDef.description:descending\n" +
                        "}", taskdeforder.toString());    
  }  
  
  /**
   * Shows that EntityDefinition.ID is rendered under the field name "identifier".
   */
  public void testID() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(EntityDefinition.ID, false); 
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    Assert.assertEquals("\nOrder {\n" +
                        "  com.elnetec.optimal.flow.EntityDefinition.identifier:descending\n" +
                        "}", taskdeforder.toString());
  } 
  
  public void testTASK_TYPE() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(TaskDef.TASK_TYPE, false); 
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    Assert.assertEquals("\nOrder {\n" +
                        "  com.elnetec.optimal.flow.TaskDef.tasktype:descending\n" +
                        "}", taskdeforder.toString());
  }
  
  
  /**
   * Passes only when the constructor rejects B2B_COMPONENT with exactly this message; reaching the
   * fail call means no exception was thrown.
   */
  public void testOrderOnInvalidB2B_COMPONENT() throws WorkflowException {
    try {
      taskdeforder = new TaskDefOrder(TaskDef.B2B_COMPONENT, false);     
    } catch (WorkflowException e) {
      Assert.assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.TaskDef.b2bcomponent", e.getMessage());
      return;
    } 
    Assert.fail("An exception was expected, ordering should not be possible on B2B_Component");
  }  
    
  /**
   * Sorts matching definitions by name, descending, and expects "TaskDef_Web_URL" to come first
   * among the rows the filter lets through.
   */
  public void testNAME_retrieve_sorted() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(EntityDefinition.NAME, false);
      taskdeffilter = new TaskDefFilter();
      // Filter value is "TaskDef_" followed by the one-character suffix built from the byte above.
      taskdeffilter.add(TaskDef.NAME, Operator.STRING_EQUALS,"TaskDef_" + goldstarstr);
      taskdeflist = new TaskDefList(w);
      // Order and filter are both set on the list before getTop reads it.
      taskdeflist.setOrder(taskdeforder);
      taskdeflist.setFilter(taskdeffilter);
      taskdefs = taskdeflist.getTop();
      taskdefiterator = taskdefs.iterator();  
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    Assert.assertEquals("Check sort on name (descending)", "TaskDef_Web_URL",((TaskDef)taskdefiterator.next()).getName()); 
  }
  
  
  /**
   * Same query as the name test but ordered by task type descending, where "TaskDef_Ma" is
   * expected first.
   */
  public void testTASK_TYPE_retrieve_sorted() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(TaskDef.TASK_TYPE, false);
      taskdeffilter = new TaskDefFilter();
      taskdeffilter.add(TaskDef.NAME, Operator.STRING_EQUALS,"TaskDef_" + goldstarstr);
      taskdeflist = new TaskDefList(w);
      taskdeflist.setOrder(taskdeforder);
      taskdeflist.setFilter(taskdeffilter);
      taskdefs = taskdeflist.getTop();
      taskdefiterator = taskdefs.iterator();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    Assert.assertEquals("Check sort on TASK_TYPE (descending)", "TaskDef_Ma",((TaskDef)taskdefiterator.next()).getName()); 
  }
  
  
  
  /**
   * Task type is the primary key and name the secondary one, both descending, so name only decides
   * order among rows with equal task type.
   */
  public void testTASK_TYPE_And_NAME_descending() throws WorkflowException { 
    try {
      taskdeforder = new TaskDefOrder(TaskDef.TASK_TYPE, false);
      taskdeforder.add(TaskDef.NAME, false);
      taskdeffilter = new TaskDefFilter();
      taskdeffilter.add(TaskDef.NAME, Operator.STRING_EQUALS,"TaskDef_" + goldstarstr);
      taskdeflist = new TaskDefList(w);
      taskdeflist.setOrder(taskdeforder);
      taskdeflist.setFilter(taskdeffilter);
      taskdefs = taskdeflist.getTop();
      taskdefiterator = taskdefs.iterator();
      // The first row is skipped; the assertions check the second row.
      taskdef = (TaskDef)taskdefiterator.next();
      taskdef = (TaskDef)taskdefiterator.next();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    } 
    // The second row must be of task type "Interactive" and named "TaskDef_Web_URL".
    Assert.assertEquals("Check sort on TASK_TYPE and name (descending)", "Interactive",taskdef.getTaskType().toString());
    Assert.assertEquals("Check sort on TASK_TYPE and name (descending)", "TaskDef_Web_URL",taskdef.getName()); 
  }
  
  

  
  /**
   * Closes the connector after each test; a close failure is printed rather than failing the test.
   */
  protected void tearDown() {
    try {
      w.close();
    } catch (WorkflowException e) {
      e.printStackTrace(System.out);
    }
  }

}
