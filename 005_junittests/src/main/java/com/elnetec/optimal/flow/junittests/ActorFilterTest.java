/*
 * Checks how `ActorFilter` is built, named and filled with constraints. Most tests compare
 * `toString` with an exact text: a leading newline, `Filter`, an optional name in single quotes,
 * then one indented `class.field = 'value'` line per constraint and a closing brace. Several tests
 * copy a filter through another filter or a `UnifaceList` and expect identical output. Only
 * `testFilterOnAllFields` opens a `WorkflowConnector`, and it queries an `ActorList` with a filter
 * built from three constraints.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Constraint;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class ActorFilterTest extends TestCase {
  private static Category cat = Category.getInstance(ActorFilterTest.class.getName()); 
  /**
   * Uniface wildcard character.
   */
  private static final byte UNIFACE_GOLD_STAR[] = {0x10};
  /**
   * Built from the byte array with the platform default charset; it is appended to a name prefix
   * in `testFilterOnAllFields`.
   */
  private String goldstarstr=new String(UNIFACE_GOLD_STAR);
  private String connectionCfg = null;
  // Enter your userid and password --> make sure the user is available already in tables of the Workflow.
  private String user_one = "George";
  private String password_one = "<password>";
  private WorkflowConnector w;    
  private ActorFilter actorfilter, actorfilter1;
  private UnifaceList unifacelist;
  private ActorList actorlist;
  private List actors;
  private Actor actor;  
  private long starttime,endtime;
    
  public ActorFilterTest(String name) {
	super(name);
    assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
    // Only `testFilterOnAllFields` uses this, to open its connection.
    connectionCfg = System.getProperty("connection.cfg");
  }
  
  public static void main(String args[]) {
    junit.textui.TestRunner.run(ActorFilterTest.class);    
  }

  /**
   * Left empty because every test builds its own filters; the one connection is opened inside its
   * test.
   */
  protected void setUp() {
  }

  /**
   * Constructors
   * No arguments, just a name.
   */    
  public void testConstructNamedFilter() throws WorkflowException { 
    try 
	{
      actorfilter = new ActorFilter("ActorsX");
    } 
	catch (WorkflowException e) { fail ("No exception expected"); return; } 
	assertNotNull(actorfilter);
    // The name given to the constructor should be returned by getName()
    assertEquals("FilterName", "ActorsX", actorfilter.getName()  );   
    
  }
  /**
   * Name will be set after calling the contructor
   */
  public void testConstructNamedFilterAndSetName() throws WorkflowException { try {
    actorfilter = new ActorFilter("ActorsY");
    // A name set after construction replaces the one given to the constructor.
    actorfilter.setName("ActorsZ");
  } catch (WorkflowException e) { fail ("No exception expected"); return; } 
      // The name set last should be returned by getName()
      assertEquals("FilterName", "ActorsZ", actorfilter.getName()  );       
    
  }
  public void testConstructUnnamedFilterAndSetName() throws WorkflowException { try {
        actorfilter = new ActorFilter();
    actorfilter.setName("ActorsX");
      } catch (WorkflowException e) { fail ("No exception expected"); return; } 
      // The name set should be returned by getName()
      assertEquals("FilterName", "ActorsX", actorfilter.getName()  );           
  }
  /**
   * Constructor, single constraint as arguments
   */    
  public void testConstructSingleConstraint() throws WorkflowException { 
	try 
	{
      // The three-argument constructor yields a filter holding exactly one constraint.
      actorfilter = new ActorFilter(Actor.LOCATION, Operator.STRING_EQUALS, "1.E.19");
    } 
	catch (WorkflowException e) { System.out.println(e);
	    fail ("No exception expected"); return; } 
    // An unnamed filter prints no name between `Filter` and the opening brace; compare the named
    // expectations below.
    String filter = "\nFilter {\n  com.elnetec.optimal.flow.Actor.location = '1.E.19'\n}";  
	assertEquals(filter, actorfilter.toString());
  }

  /**
   * Constructor, with Filter as arguments
   */    
  public void testConstructWithFilter() throws WorkflowException { 
      	try {
          actorfilter = new ActorFilter();  
          actorfilter.add(Actor.LOCATION, Operator.STRING_EQUALS, "1.E.19");
          // Copying an unnamed filter yields the same printed constraint list as the source.
          actorfilter1 = new ActorFilter(actorfilter); 
      } 
      catch (WorkflowException e) { System.out.println(e); fail ("No exception expected"); return; } 
    String filter = "\nFilter {\n  com.elnetec.optimal.flow.Actor.location = '1.E.19'\n}";  
    assertEquals(filter, actorfilter1.toString());    
    // Dropping the references lets this test instance release its filters once the test ends.
    actorfilter=null;
    actorfilter1=null;
  }

  /**
   * Constructor, with named Filter as arguments
   */    
  public void testConstructWithNamedFilter() throws WorkflowException { 
      	try {
          actorfilter = new ActorFilter("Actorsx");  
          actorfilter.add(Actor.LOCATION, Operator.STRING_EQUALS, "1.E.19");
          actorfilter1 = new ActorFilter("Actorsx", actorfilter); 
      } 
      catch (WorkflowException e) { System.out.println(e); fail ("No exception expected"); return; } 
    // A named filter prints its name in single quotes after `Filter`.
    String filter = "\nFilter 'Actorsx' {\n  com.elnetec.optimal.flow.Actor.location = '1.E.19'\n}";  
	assertEquals(filter, actorfilter1.toString());    
    actorfilter=null;
    actorfilter1=null;
  }
  
  /**
   * Constructor, with UnifaceList as arguments
   */    
  public void testConstructWithUnifaceList() throws WorkflowException { 
      	try {
          actorfilter = new ActorFilter();  
          actorfilter.add(Actor.LOCATION, Operator.STRING_EQUALS, "1.E.19");
          // Converting to a `UnifaceList` and building a new filter from it must reproduce the
          // constraint exactly.
          actorfilter1 = new ActorFilter(actorfilter.toUnifaceList()); 
      } 
      catch (WorkflowException e) { System.out.println(e); fail ("No exception expected"); return; } 
    String filter = "\nFilter {\n  com.elnetec.optimal.flow.Actor.location = '1.E.19'\n}";  
	assertEquals(filter, actorfilter1.toString());    
    actorfilter=null;
    actorfilter1=null;
  }


  /**
   * Constructor, with UnifaceList as arguments and a name
   */    
  public void testConstructNamedWithUnifaceList() throws WorkflowException { 
      	try {
          actorfilter = new ActorFilter("ActorsY");  
          actorfilter.add(Actor.LOCATION, Operator.STRING_EQUALS, "1.E.19");
          actorfilter1 = new ActorFilter("ActorsY", actorfilter.toUnifaceList()); 
      } 
      catch (WorkflowException e) { System.out.println(e); fail ("No exception expected"); return; } 
    String filter = "\nFilter 'ActorsY' {\n  com.elnetec.optimal.flow.Actor.location = '1.E.19'\n}";  
	assertEquals(filter, actorfilter1.toString());    
    actorfilter=null;
    actorfilter1=null;
  }

  
  /**
   * add()
   */    
  public void testAddConstraintID() throws WorkflowException { 
      try {
        actorfilter = new ActorFilter();
    // Here a `Constraint` object is passed to `add`, where other tests pass field, operator and
    // value directly. The `ID` field prints as `EntityDefinition.identifier`.
    Constraint con = new Constraint(EntityDefinition.ID, Operator.STRING_EQUALS, "1234567890");
        actorfilter.add(con);      
    con = null;
      } 
      catch (WorkflowException e) { fail ("No exception expected"); return; } 
            String filter = "\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.identifier = '1234567890'\n}";
      assertEquals(filter, actorfilter.toString());
      actorfilter=null;
  }

  /**
   * add()
   */    
  public void testAddConstraintNAME() throws WorkflowException { 
      try {
        actorfilter = new ActorFilter();
	Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "George");
        actorfilter.add(con);      
	con = null;  
      } 
      catch (WorkflowException e) { fail ("No exception expected"); return; } 
      String filter = "\nFilter {\n  com.elnetec.optimal.flow.EntityDefinition.name = 'George'\n}";              
      assertEquals(filter, actorfilter.toString());
      actorfilter=null;      
  }  

  
  /**
   * add()
   */    
  public void testAddConstraintTIME_AVAILABLE() throws WorkflowException { 
      try {
        actorfilter = new ActorFilter();
    // A numeric field still takes its value as a string and prints it in single quotes.
    Constraint con = new Constraint(Actor.TIME_AVAILABLE, Operator.STRING_EQUALS, "8");
        actorfilter.add(con);      
    con = null;
      } 
	catch (WorkflowException e) { e.printStackTrace(System.out); fail ("No exception expected"); return; } 
            String filter = "\nFilter {\n  com.elnetec.optimal.flow.Actor.timeavailable = '8'\n}";
      assertEquals(filter, actorfilter.toString());
      actorfilter=null;
  }
  
  
   /**
   * add()
   */    
  public void testAddDESCRIPTION() throws WorkflowException { 
      try {
        actorfilter = new ActorFilter();
        actorfilter.add(Actor.DESCRIPTION, Operator.STRING_EQUALS, "desc.");
        } 
	    catch (WorkflowException e) {e.printStackTrace(System.out); fail ("No exception expected"); return; } 
            String filter = "\nFilter {\n  com.elnetec.optimal.flow.Actor.description = 'desc.'\n}";
      assertEquals(filter, actorfilter.toString());     
      actorfilter=null;
  }
  
  /**
   * add()
   */    
  public void testAddLOCATION() throws WorkflowException{ 
	  try {
          actorfilter = new ActorFilter();
          actorfilter.add(Actor.LOCATION, Operator.STRING_EQUALS, "1.E.19");
          // Append the constraints of the first filter to a new filter.
          actorfilter1 = new ActorFilter();
          // `add(UnifaceList)` appends the source filter's constraints to an empty filter, so both
          // filters' lists must print alike.
          actorfilter1.add(actorfilter.toUnifaceList());             
          unifacelist=actorfilter.toUnifaceList();
	  } 
	  catch (WorkflowException e) 
	  { System.out.println(e); fail ("No exception expected"); return; } 
	  String filter = "\nFilter {\n  com.elnetec.optimal.flow.Actor.location = '1.E.19'\n}";  
	  assertEquals(filter, actorfilter.toString());
	  // Compares the printed Uniface lists, not the filters themselves.
	  assertEquals( "UnifaceList of actorlist and actorlist1 should be equal", unifacelist.toString(),actorfilter1.toUnifaceList().toString() );
	  actorfilter=null;
	  actorfilter1=null;
  }
  
  /**
   * Filter on all fields
   */    
  public void testFilterOnAllFields() throws WorkflowException{ 
	  try 
	  {
		  w = new WorkflowConnector(connectionCfg, user_one, password_one);
		  // define filter
		  actorfilter = new ActorFilter("FilterAll");
		  // The name constraint combines a prefix with `goldstarstr`. The description and location
		  // constraints below then narrow the result to the one expected actor.
		  Constraint con = new Constraint(EntityDefinition.NAME, Operator.STRING_EQUALS, "Piet"+goldstarstr);
		  actorfilter.add(con);      
		  con = null;
		  actorfilter.add(Actor.DESCRIPTION, Operator.STRING_EQUALS, "Description of Piet2");
		  // `STRING_DIFFERS` excludes actors at this location, where the other tests use equality.
		  actorfilter.add(Actor.LOCATION, Operator.STRING_DIFFERS, "1.E.20");
		  // create actorlist instance
		  actorlist = new ActorList(w);
		  actorlist.setFilter(actorfilter);	   
		  actors = actorlist.getTop();
			Iterator actoriterator = actors.iterator();
			actor = (Actor)actoriterator.next();

	  } catch (WorkflowException e) { System.out.println(e); fail ("No exception expected"); return; } 

	  // The message calls this value "Stepsize"; after `getTop`, `getNumber` must report 1.
	  assertEquals("Stepsize", 1  , actorlist.getNumber());
	  // The first entry returned must be the actor whose description matches the second
	  // constraint.
	  assertEquals("NAME","Piet2",actor.getName());
  }  

  protected void tearDown() {
  }
}
