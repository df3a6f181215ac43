package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.EntityFilterListDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Unit;
import com.elnetec.optimal.flow.UnitFilter;
import com.elnetec.optimal.flow.UnitList;
import com.elnetec.optimal.flow.UnitOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Test cases for class UnitList. UnitList is a
 * EntityListDefinition, so only properties of the EntityListDefinition
 * are tested.
 * <P>
 */

public class UnitListTest extends TestCase {

  /**
   * Category reference from the bpaflow::java::class::category
   */

  private static Category cat = Category.getInstance ( UnitListTest.class.getName () );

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


  private UnitFilter unitfilter;
  private UnitOrder unitorder;
  private UnitList unitlist;
  private UnitList unitlist1;
  private List units;
  private Iterator unititerator;
  private Unit unit;
  private Unit unit1;

  /**
   * Getting the connection string from the System properties.
   * Will be passed in with the JUnit -D option. E.g.:
   * <p>
   * java -Dconnection.cfg=@InBoth junit.awtui.TestRunner
   *     com.elnetec.optimal.flow.junittests.UnitListTest
   * <p>
   */

  public UnitListTest ( String name )
  {
    // JUnit runs each test method on a fresh instance built through this constructor, so this
    // check runs once per test and stops construction when connection.cfg is not set.
    super( name );

    Assert.assertNotNull (
      "The System property connection.cfg could not be read",
      System.getProperty ( "connection.cfg" )
    );

    connectionCfg = System.getProperty ( "connection.cfg" );
  }

  public static void main ( String[] args )
  {
    TestRunner.run ( UnitListTest.class );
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
      // Each test method gets its own connection, opened here and closed again in tearDown.
      w = new WorkflowConnector ( connectionCfg, user_one, password_one);
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
    }
  }


  /**
   * Test the UnitList constructor.
   */
  public void testConstructUnitList() throws WorkflowException
  {
    // Constructor
    try
    {
      unitlist = new UnitList (w);
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    Assert.assertNotNull (unitlist);
  }

  /**
   * Test the EntityFilterListDefinition.getFilter() and  
   * EntityFilterListDefinition.setFilter( Filter filter)
   * methods.
   *
   * @see EntityFilterListDefinition#getFilter()
   * @see EntityFilterListDefinition#setFilter( Filter filter)
   */
  public void testGetFilter() throws WorkflowException
  {
    // Constructor
    try
    {
      unitlist = new UnitList (w);

      unitfilter = new UnitFilter();

      // Appending Filter.WILDCARD to the prefix makes the filter match every unit whose name
      // starts with "Unit".
      unitfilter.add ( EntityDefinition.NAME,
                       Operator.STRING_EQUALS,
                       "Unit" + Filter.WILDCARD );


      // The assertion below compares against this same filter instance, so getFilter must return
      // an object equal to the one passed in.
      unitlist.setFilter(unitfilter);
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    Assert.assertEquals ("Filter ", unitfilter, unitlist.getFilter());
  }

  /**
   * Test the EntityFilterListDefinition.getItemFromID (
   *                        String id).
   * method.
   *
   * @see EntityFilterListDefinition#getItemFromID ( String id)
   */
  public void testGetItemFromID() throws WorkflowException
  {
    try
    {
      unitlist = new UnitList (w);

      // No filter is set on this second list, so the lookup by ID does not depend on the filter
      // applied to the first list.
      unitlist1 = new UnitList (w);

      unitfilter = new UnitFilter();

      unitfilter.add ( EntityDefinition.NAME,
                       Operator.STRING_EQUALS,
                       "Unit_1" );


      unitlist.setFilter(unitfilter);

      units = unitlist.getTop();
      unititerator = units.iterator();

      // The server data must hold a unit named exactly Unit_1; with an empty result next() throws
      // NoSuchElementException, which the catch below does not handle.
      unit  = (Unit) unititerator.next();

      unit1 = (Unit) unitlist1.getItemFromID (((EntityDefinition) unit).getID());
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    // Only the names of the two Unit instances are compared, not the instances themselves.
    Assert.assertEquals ("Name ", ((EntityDefinition) unit).getName(),
                                  ((EntityDefinition) unit1).getName());
  }

  /**
   * Close the connection.
   */
  protected void tearDown()
  {
    try
    {
      w.close();
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
    }
  }


}
