/*
 * Exercises TaskDefFilter construction, naming, copying and constraint checking, and runs two
 * queries against a live back end through TaskDefList. Most tests compare toString, which renders
 * a header, either Filter or Filter followed by the quoted name, then one line per constraint with
 * the fully qualified field name, the operator as " = ", and the value in single quotes. The copy
 * tests build a second filter from the first one, or from its toUnifaceList form, and expect
 * identical rendering. The two live tests open and close their own connector inside the test
 * method, because setUp and tearDown do nothing.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.ActivityDef;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskDefFilter;
import com.elnetec.optimal.flow.TaskDefList;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TaskDefFilterTest is the testcase for TaskDefFilter.
 *  
 */

public class TaskDefFilterTest extends TestCase {
  private static Category cat = Category.getInstance(TaskDefFilterTest.class.getName());

  /**
   * The one-byte array is turned into a String with the platform default charset and appended to
   * "TaskDef_" in the name constraints of the live queries.
   */
  private static final byte[] UNIFACE_GOLD_STAR = { 0x10 };
  private String goldstarstr =  new String(UNIFACE_GOLD_STAR);

  private String connectionCfg = null;
  private String user_one = "George";
  private String password_one = "bpa";
  private WorkflowConnector w;
  private TaskDefFilter taskdeffilter;
  private TaskDefFilter taskdeffilter1;
  private TaskDefList taskdeflist;
  private Constraint con;
  private List taskdefs;
  private Iterator taskdefiterator;
  private TaskDef taskdef;
  
  /**
   * Constructor for TestCase.
   * @param name  a String
   */
  public TaskDefFilterTest(final String name) {
    super(name);

  	Assert.assertNotNull(
  	  "The System property connection.cfg could not be read", 
  	  System.getProperty("connection.cfg"));
  	connectionCfg = System.getProperty("connection.cfg");

  }

  /**
   * main method.
   * @param args String[]
   */
  public static void main(final String[] args) {
      TestRunner.run(TaskDefFilterTest.class);
  }

  /**
   * Method setUp.
   */
  protected void setUp() {
    // no action
  }
  
  /**
   * Method testConstructNamedFilter.
   * @throws WorkflowException
   */
  public void testConstructNamedFilter() throws WorkflowException {
  	try {  
  	  
  	  // The name passed to the constructor is what getName later returns; an unnamed filter is
  	  // built with the no-argument constructor.
  	  taskdeffilter = new TaskDefFilter("TaskDefs");
  
  	  
  	} catch (WorkflowException e) {
  	  e.printStackTrace(System.out);
  	  Assert.fail("No exception expected");
  	  return;
  		  
  	}
  	
  	Assert.assertNotNull(taskdeffilter);
  	Assert.assertEquals("FilterName", "TaskDefs", taskdeffilter.getName());
  	
  }

  /**
   * Method testConstructNamedFilterAndSetName.
   * @throws WorkflowException
   */
  public void testConstructNamedFilterAndSetName() throws WorkflowException {
    	try {  
  	  
  	  taskdeffilter = new TaskDefFilter("TaskDefsX");
  	  // setName replaces the name given at construction, so getName returns the later value.
  	  taskdeffilter.setName("TaskDefsY");
  	  
  	} catch (WorkflowException e) {
  	  e.printStackTrace(System.out);
  	  Assert.fail("No exception expected");
  	  return;
  		  
  	}
  	Assert.assertEquals("FilterName", "TaskDefsY", taskdeffilter.getName());
  	
  }

  /**
   * Method testConstructUnnamedFilterAndSetName.
   * @throws WorkflowException
   */
  public void testConstructUnnamedFilterAndSetName() throws WorkflowException {
    	try {  
  	  
  	  taskdeffilter = new TaskDefFilter();
  	  taskdeffilter.setName("TaskDefsX");
  	  
  	} catch (WorkflowException e) {
  	  e.printStackTrace(System.out);
  	  Assert.fail("No exception expected");
  	  return;
  		  
  	}
  	Assert.assertEquals("FilterName", "TaskDefsX", taskdeffilter.getName());
  	
  }

  
  /**
   * Method testConstructSingleConstraint.
   * @throws WorkflowException
   */
  public void testConstructSingleConstraint() throws WorkflowException {
  	try {  
  	  
  	  // The three-argument constructor yields the same rendering as an empty filter followed by
  	  // one add call, as testConstructWithFilter shows.
  	  taskdeffilter = new TaskDefFilter(
  	    EntityDefinition.NAME,
  	    Operator.STRING_EQUALS,
  	    "TaskDef_Aa");
  	  
  	  
  	} catch (WorkflowException e) {
  	  e.printStackTrace(System.out);
  	  Assert.fail("No exception expected");
  	  return;
  		  
  	}
  	// No name was given, so the header is just Filter; the NAME field renders with its
  	// class-qualified name and STRING_EQUALS renders as " = ".
  	Assert.assertEquals("\nFilter {\n" + 
  	  "  com.elnetec.optimal.flow.EntityDefinition.name" + 
	  " = 'TaskDef_Aa'\n}", taskdeffilter.toString());

	  
  }

  /**
   * Method testConstructWithFilter.
   * @throws WorkflowException
   */
  public void testConstructWithFilter() throws WorkflowException {
	try {  
	  
	  taskdeffilter = new TaskDefFilter();
	  taskdeffilter.add(
	    EntityDefinition.NAME,
	    Operator.STRING_EQUALS,
	    "TaskDef_Aa");
	  // The copy is built from the first filter, and only its rendering is compared, so the check
	  // covers the constraints and not whether the two objects are distinct.
	  taskdeffilter1 = new TaskDefFilter(taskdeffilter);
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
	}
	Assert.assertEquals("\nFilter {\n" + 
	  "  com.elnetec.optimal.flow.EntityDefinition.name" + 
	  " = 'TaskDef_Aa'\n}", taskdeffilter1.toString());
	
  }


  /**
   * Method testConstructWithNamedFilter.
   * @throws WorkflowException
   */
  public void testConstructWithNamedFilter() throws WorkflowException {
	try {  
	  
	  taskdeffilter = new TaskDefFilter("TaskDefsX");
	  taskdeffilter.add(
	    EntityDefinition.NAME,
	    Operator.STRING_EQUALS,
	    "TaskDef_Aa");
	  // The name is passed again alongside the source filter, and the expected header of the copy
	  // carries it.
	  taskdeffilter1 = new TaskDefFilter("TaskDefsX", taskdeffilter);
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
	  	
	}
	// A named filter renders its name in single quotes between Filter and the opening brace.
	Assert.assertEquals("\nFilter 'TaskDefsX' {\n" + 
	  "  com.elnetec.optimal.flow.EntityDefinition.name" + 
	  " = 'TaskDef_Aa'\n}", taskdeffilter1.toString());
	
  }

  /**
   * Method testConstructWithUnifaceList.
   * @throws WorkflowException
   */
  public void testConstructWithUnifaceList() throws WorkflowException {
	try {  
	  
	  taskdeffilter = new TaskDefFilter();
	  taskdeffilter.add(
	    EntityDefinition.NAME,
	    Operator.STRING_EQUALS,
	    "TaskDef_Aa");
	  // The source constraints go through the list returned by toUnifaceList, and the rendering
	  // must come back unchanged.
	  taskdeffilter1 = new TaskDefFilter(taskdeffilter.toUnifaceList());
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
	}
	Assert.assertEquals("\nFilter {\n" + 
	  "  com.elnetec.optimal.flow.EntityDefinition.name" + 
	  " = 'TaskDef_Aa'\n}", taskdeffilter1.toString());
	
  }


  /**
   * Method testConstructWithNamedUnifaceList.
   * @throws WorkflowException
   */
   public void testConstructWithNamedUnifaceList() throws WorkflowException {
	try {  
	  
	  taskdeffilter = new TaskDefFilter("TaskDefsX");
	  taskdeffilter.add(
	    EntityDefinition.NAME,
	    Operator.STRING_EQUALS,
	    "TaskDef_Aa");
	  taskdeffilter1 = new TaskDefFilter("TaskDefsX", taskdeffilter.toUnifaceList());
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
	}
	Assert.assertEquals("\nFilter 'TaskDefsX' {\n" + 
	  "  com.elnetec.optimal.flow.EntityDefinition.name" + 
	  " = 'TaskDef_Aa'\n}", taskdeffilter1.toString());

	
  }

  /**
   * Method testAddConstraintID.
   * @throws WorkflowException
   */
  public void testAddConstraintID() throws WorkflowException {
	try {

	  taskdeffilter = new TaskDefFilter();
	  Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS,"1234567890");
	  // A prebuilt Constraint can be added instead of passing field, operator and value
	  // separately.
	  taskdeffilter.add(con);
	  con = null;

	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
	}
	// EntityDefinition.ID renders with the suffix identifier, not id.
	Assert.assertEquals("\nFilter {\n" + 
	  "  com.elnetec.optimal.flow.EntityDefinition.identifier" + 
	  " = '1234567890'\n}", taskdeffilter.toString());
	
  }

  /**
   * Method testAddConstraintNAME.
   * @throws WorkflowException
   */
  public void testAddConstraintNAME() throws WorkflowException {
	try {  
	  
	  taskdeffilter = new TaskDefFilter();
	  Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS,"TaskDef_Aa");
	  taskdeffilter.add(con);
	  con = null;
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
	}
	Assert.assertEquals("\nFilter {\n" + 
	  "  com.elnetec.optimal.flow.EntityDefinition.name" + 
	  " = 'TaskDef_Aa'\n}", taskdeffilter.toString());
		
  }

  /**
   * Method testAddDESCRIPTION.
   * @throws WorkflowException
   */
  public void testAddDESCRIPTION() throws WorkflowException {
	try {  
	
	  taskdeffilter = new TaskDefFilter();
	  // TaskDefFilter accepts ActivityDef.DESCRIPTION, and it renders under the ActivityDef class
	  // name.
	  taskdeffilter.add(
	    ActivityDef.DESCRIPTION,
	    Operator.STRING_EQUALS,
	    "desc.");
	  
      	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
	}
	Assert.assertEquals("\nFilter {\n" + 
	  "  com.elnetec.optimal.flow.ActivityDef.description" + 
	  " = 'desc.'\n}", taskdeffilter.toString());
	
  }

  /**
   * Method testAddInvalidCOMMENT.
   * @throws WorkflowException
   */
  public void testAddInvalidCOMMENT() throws WorkflowException {
	try {  
	
	  taskdeffilter = new TaskDefFilter();
	  // ActivityDef.COMMENT is expected to be rejected by add, and the message names the field
	  // with the suffix comments.
	  taskdeffilter.add(
	    ActivityDef.COMMENT,
	    Operator.STRING_EQUALS,
	    "desc.");
	  
      	  
	} catch (WorkflowException e) {
	  // The test passes only through this catch; if add accepts the field, control falls through
	  // to the fail below.
	  Assert.assertEquals("Invalid field: " + 
	  	"com.elnetec.optimal.flow.ActivityDef.comments", 
	  	e.getMessage());
	  return;
		  
	}
	Assert.fail("An exception was expected, an invalid filter field was added");
	
  }
  
  
  /**
   * FilterOnAllFieldsOfTaskDef
   * @throws WorkflowException
   */
  public void testFilterOnAllFieldsOfTaskDef() throws WorkflowException {
	try {
	  	  
	  // The connector is opened with the fixed first user inside the test, because setUp does not
	  // create one for this class.
	  w = new WorkflowConnector(connectionCfg,user_one, password_one);  
      taskdeffilter = new TaskDefFilter("FilterAll");
      Constraint con = new Constraint(EntityDefinition.NAME, 
        Operator.STRING_EQUALS,
        "TaskDef_" + goldstarstr);
      taskdeffilter.add(con);
      con = null;
      taskdeffilter.add(
	    ActivityDef.DESCRIPTION,
	    Operator.STRING_EQUALS,
	    "Description of TaskDef_A");
	  // The third constraint rules out only a record whose ID equals 999, and is added alongside
	  // the name and description constraints.
	  taskdeffilter.add(
	    EntityDefinition.ID,
	    Operator.STRING_DIFFERS,
	    "999");
	  
	  taskdeflist = new TaskDefList(w);
	  taskdeflist.setFilter(taskdeffilter);
	  taskdefs = taskdeflist.getTop();
	  
	  taskdefiterator = taskdefs.iterator();
	  taskdef = (TaskDef)taskdefiterator.next();
	  
	  w.close();
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
    } catch (Throwable e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }
	// The filter is expected to match two task definitions. The first one's name must begin with
	// the nine characters T,a,s,k,D,e,f,_,A, and substring(0,9) throws if the name is shorter than
	// nine.
	Assert.assertEquals("Number of records returned", 2, taskdefs.size());
	Assert.assertEquals("First 9 characters of NAME", "TaskDef_A",
	   taskdef.getName().substring(0,9));
	Assert.assertEquals("Description", "Description of TaskDef_A",
	  taskdef.getDescription());
		
  }


  /**
   * FilterOnTask_Type
   * @throws WorkflowException
   */
  public void testFilterOnTask_Type() throws WorkflowException {
	try {
	  	  
	  w = new WorkflowConnector(connectionCfg,user_one, password_one);  
      taskdeffilter = new TaskDefFilter("FilterTaskType");
      // Task type is compared with TOKEN_EQUALS against a Token, not with a string operator.
      Constraint con = new Constraint(TaskDef.TASK_TYPE, 
        Operator.TOKEN_EQUALS,
        new Token("Manual"));
      taskdeffilter.add(con);
      taskdeffilter.add(
	    EntityDefinition.NAME,
	    Operator.STRING_EQUALS,
	    "TaskDef_" + goldstarstr);

      con = null;
	  taskdeflist = new TaskDefList(w);
	  taskdeflist.setFilter(taskdeffilter);
	  taskdefs = taskdeflist.getTop();
	  
	  taskdefiterator = taskdefs.iterator();
	  taskdef = (TaskDef)taskdefiterator.next();
	  
	  w.close();
	  
	} catch (WorkflowException e) {
	  e.printStackTrace(System.out);
	  Assert.fail("No exception expected");
	  return;
		  
    } catch (Throwable e) {
      e.printStackTrace(System.out);
      Assert.fail("No exception expected");
      return;
    }
	// Adding the Manual task type to the same name constraint narrows the match to one record,
	// whose ninth character is M.
	Assert.assertEquals("Number of records returned", 1, taskdefs.size());
	Assert.assertEquals("First 9 characters of NAME", "TaskDef_M",
	   taskdef.getName().substring(0,9));
  }
	
  /**
   * Method tearDown.
   */
  protected void tearDown() {
      // no action
  }

}
