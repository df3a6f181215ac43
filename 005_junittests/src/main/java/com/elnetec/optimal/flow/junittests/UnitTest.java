/*
 * Integration tests that log in to the workflow server, fetch organization units through a
 * UnitList narrowed by a name filter, and check their stored fields, the actor and role IDs linked
 * to them, and their ordering. JUnit calls setUp before each test to open a WorkflowConnector in
 * the field w, and tearDown after it to close that connection. Each test builds its own UnitFilter
 * and UnitList on that connection. The expected names, IDs and counts assume a server already
 * loaded with Unit_1, Unit_2 and Organization_X.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Role;
import com.elnetec.optimal.flow.RoleList;
import com.elnetec.optimal.flow.Unit;
import com.elnetec.optimal.flow.UnitFilter;
import com.elnetec.optimal.flow.UnitList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Test cases for class Unit. 
 * <P>
 */

public class UnitTest extends TestCase {

  /**
   * Category reference from the bpaflow::java::class::category
   */

  private static Category cat = Category.getInstance ( UnitTest.class.getName () );

  /**
   * Connection string.
   */
  private String connectionCfg = null;

  /**
   * User name.
   */
  private String user_one = "George";

  /**
   * User password.
   */
  private String password_one = "bpa";

  /**
   * Connection to BPA.
   */
  private WorkflowConnector w;


  /**
   * These fields hold state for one test only, because JUnit 3 creates a separate instance for
   * each test method.
   */
  private UnitList unitlist;
  private UnitFilter unitfilter;
  private Unit unit;
  private Unit unit1;
  private List units;
  private Iterator unititerator;
  private Iterator roleidsiterator;
  private Set actorids;
  private Set roleids;
  private ActorList actorlist;
  private Actor actor;
  private RoleList rolelist;
  private Role role;

  /**
   * Getting the connection string from the System properties.
   * Will be passed in with the JUnit -D option. E.g.:
   * <p>
   * java -Dconnection.cfg=@InBoth junit.awtui.TestRunner
   *     com.elnetec.optimal.flow.junittests.UnitTest
   * <p>
   */

  public UnitTest ( String name )
  {
    super( name );

    // This runs when JUnit builds each test instance, so a missing connection.cfg property fails
    // there with this message before any connection is tried.
    Assert.assertNotNull (
      "The System property connection.cfg could not be read",
      System.getProperty ( "connection.cfg" )
    );

    connectionCfg = System.getProperty ( "connection.cfg" );
  }

  public static void main ( String[] args )
  {
    TestRunner.run ( UnitTest.class );
  }

  /**
   * Get default connection with BPA server.
   *
   * @exception WorkflowException
   */
  protected void setUp() throws WorkflowException
  {
    try
    {
      // A failed login is only printed here, so w stays null and the failure surfaces inside the
      // test that uses it.
      w = new WorkflowConnector ( connectionCfg, user_one, password_one);
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
    }
  }

  /**
   * Test the basic fields of an existing Unit, e.g. the properties
   * defined for EntityDefinition.
   */
  public void testgetBasicFieldsOfUnit() throws WorkflowException
  {
    try

    {
      unitfilter = new UnitFilter();

      unitlist = new UnitList(w);

      // STRING_EQUALS with the exact name and no wildcard is meant to match a single unit, and the
      // size check confirms this before next() reads it.
      unitfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Unit_1");
      unitlist.setFilter(unitfilter);
      units = unitlist.getTop();
      // AssertionFailedError is not a WorkflowException, so a size mismatch passes through the
      // catch below and fails the test directly.
      Assert.assertEquals("Size",1,units.size());
      unititerator = units.iterator();
      unit = (Unit) unititerator.next();
    }
    catch (WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    // These values are fixed data on the test server. The owner ID expected here equals the ID of
    // Organization_X checked in the next test, and both share one release ID.
    Assert.assertEquals ( "EntityName", "OrganizationUnit", unit.getEntityName ());
    Assert.assertEquals ( "Name", "Unit_1", unit.getName ());
    Assert.assertEquals ( "ID", "38857688438857884634900", unit.getID() );
    Assert.assertEquals ( "Description", "Description of Unit_1", unit.getDescription () );
    Assert.assertEquals ( "Release_ID", "38857688438857692734491", unit.getReleaseID() );
    Assert.assertEquals ( "Owner_ID", "38857688438857696334518", unit.getOwnerID() );
    Assert.assertEquals ( "Comments", "Comments of Unit_1", unit.getComments () );
    Assert.assertEquals ( "Unit_Type", "Unit", unit.getUnitType().toString() );
  }

  /**
   * Test the basic fields of an existing structure Unit, e.g. the properties
   * defined for EntityDefinition.
   */
  public void testgetBasicFieldsOfStructure() throws WorkflowException
  {
    try

    {
      unitfilter = new UnitFilter();

      unitlist = new UnitList(w);

      unitfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Organization_X");
      unitlist.setFilter(unitfilter);
      units = unitlist.getTop();
      Assert.assertEquals("Size",1,units.size());
      unititerator = units.iterator();
      unit = (Unit) unititerator.next();
    }
    catch (WorkflowException e)
    {
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    Assert.assertEquals ( "EntityName", "OrganizationUnit", unit.getEntityName ());
    Assert.assertEquals ( "Name", "Organization_X", unit.getName ());
    Assert.assertEquals ( "ID", "38857688438857696334518", unit.getID() );
    Assert.assertEquals ( "Release_ID", "38857688438857692734491", unit.getReleaseID() );
    Assert.assertEquals ( "Owner_ID", "38857688438857692734491", unit.getOwnerID() );
    // Comparing getUnitType's text tells the two kinds apart: "Structure" for Organization_X and
    // "Unit" for Unit_1.
    Assert.assertEquals ( "Unit_Type", "Structure", unit.getUnitType().toString() );
  }

 /**
   * Test if you can get the id's of the Actors and the Roles
   * of a Unit. And if so if you can get the corresponding
   * Actors and Roles.
   */
  public void testGetActorsGetRoles() throws WorkflowException
  {
    try
    {
      unitfilter = new UnitFilter();

      unitlist = new UnitList(w);

      unitfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS,"Unit_1");
      unitlist.setFilter(unitfilter);
      units = unitlist.getTop();
      Assert.assertEquals("Size",1,units.size());
      unititerator = units.iterator();
      unit = (Unit) unititerator.next();

      /* actorids testen */
      actorids = unit.getActors();
      // getActors and getRoles return sets of ID strings rather than entities. Each ID is resolved
      // through a new ActorList or RoleList on the same connection.
      Assert.assertEquals ( "number of Actors" , 2 , actorids.size());
      actorlist = new ActorList (w);
      actor = (Actor) actorlist.getItemFromID((String) actorids.iterator().next());
      // substring(0,5) keeps the first five characters, so any actor whose name starts with
      // "Actor" passes. A name shorter than five characters would throw
      // StringIndexOutOfBoundsException.
      Assert.assertEquals ( "Name of Actor starts with" , "Actor" , actor.getName().substring(0,5));

      /* roleids testen */
      roleids = unit.getRoles();
      Assert.assertEquals ( "number of Roles" , 2 , roleids.size());
      rolelist = new RoleList (w);
      // The two lookups expect RoleOne and then RoleThree, so this relies on the set's iterator
      // returning the role IDs in that order.
      roleidsiterator = roleids.iterator();
      role = (Role) rolelist.getItemFromID((String) roleidsiterator.next());
      Assert.assertEquals ( "Name of Role", "RoleOne", role.getName());
      role = (Role) rolelist.getItemFromID((String) roleidsiterator.next());
      Assert.assertEquals ( "Name of Role", "RoleThree", role.getName());
    }
    catch ( WorkflowException e )
    {
      // Only WorkflowException is caught here, so any failing assertion above still fails the test
      // unchanged.
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
    }
  }


  /**
   * Test that Unit_1 compares as less than Unit_2.
   */
  public void testcompareTo() throws WorkflowException
  {
    try 
    {
    unitfilter = new UnitFilter();

    unitlist = new UnitList (w);

    unitfilter.add ( EntityDefinition.NAME,
                     Operator.STRING_EQUALS,
                     "Unit_1" );

    unitlist.setFilter(unitfilter);

    units = unitlist.getTop();

    unititerator = units.iterator();

    unit  = (Unit) unititerator.next();

    // A fresh filter and list are built for the second lookup, so this query carries only the
    // Unit_2 condition.
    unitfilter = new UnitFilter();

    unitlist = new UnitList (w);

    unitfilter.add ( EntityDefinition.NAME,
                     Operator.STRING_EQUALS,
                     "Unit_2" );

    unitlist.setFilter(unitfilter);

    units = unitlist.getTop();

    unititerator = units.iterator();

    unit1  = (Unit) unititerator.next();

    }
    catch (WorkflowException e){
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    // A negative compareTo result means unit sorts before unit1, so the test expects Unit_1 to
    // come before Unit_2.
    Assert.assertTrue ( unit.compareTo (unit1) < 0); 
  }

  /**
   * Close the connection.
   */
  protected void tearDown()
  {
    try
    {
      // JUnit runs this after every test, including failed ones, so each test's connection is
      // closed. A close failure is only printed and does not change the test result.
      w.close();
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
    }
  }
}
