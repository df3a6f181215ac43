package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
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
 * Test cases for class UnitOrder. UnitOrder is a
 * Order, so only  properties of the Order
 * are tested.
 * <P>
 */

public class UnitOrderTest extends TestCase {

  /**
   * Category reference from the bpaflow::java::class::category
   */

  private static Category cat = Category.getInstance ( UnitOrderTest.class.getName () );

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
  private List units;
  private Iterator unititerator;
  private Unit unit;

  /**
   * Getting the connection string from the System properties.
   * Will be passed in with the JUnit -D option. E.g.:
   * <p>
   * java -Dconnection.cfg=@InBoth junit.awtui.TestRunner
   *     com.elnetec.optimal.flow.junittests.UnitOrderTest
   * <p>
   */

  public UnitOrderTest ( String name )
  {
    super( name );

    Assert.assertNotNull (
      "The System property connection.cfg could not be read",
      System.getProperty ( "connection.cfg" )
    );

    connectionCfg = System.getProperty ( "connection.cfg" );
  }

  public static void main ( String[] args )
  {
    TestRunner.run ( UnitOrderTest.class );
  }

  /**
   * No connection is opened here; only testNAME_retrieve_descending needs one, and it opens and
   * closes it itself.
   */
  protected void setUp()
  {
  }




  /**
   * Test the properties of a constructed UnitOrder.
   *
   * @see UnitOrder#UnitOrder( String property)
   */
  public void testConstructUnitOrder1() throws WorkflowException
  {
    // Constructor

    try  
    {
     // The toString check shows that the one-argument constructor orders ascending.
     unitorder = new UnitOrder(EntityDefinition.NAME);
    }
    catch (WorkflowException e){
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
    }
    // The expected text fixes the exact toString layout: a leading newline, "Order {", each key as
    // a fully qualified property name followed by ":ascending" or ":descending" and indented two
    // spaces, then a closing brace on its own line.
    Assert.assertEquals ( "\nOrder {\n  " +
                          "com.elnetec.optimal.flow.EntityDefinition.name" +
                          ":ascending" + "\n}",
                          unitorder.toString());
  }

  /**
   * Test the properties of a constructed UnitOrder.
   *
   * @see UnitOrder#UnitOrder( String property, boolean ascending)
   */
  public void testConstructUnitOrder2() throws WorkflowException
  {

    try 
    {
    unitorder = new UnitOrder(EntityDefinition.NAME, true);
    }
    catch (WorkflowException e){
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
    }
    Assert.assertEquals ( "\nOrder {\n  " +
                          "com.elnetec.optimal.flow.EntityDefinition.name" +
    			  ":ascending" + "\n}",
                          unitorder.toString());
  }

  /**
   * Test the properties of a constructed UnitOrder and methods defined on
   * it.
   *
   */

  public void testNAMEandDESCRIPTION() throws WorkflowException
  {

    try 
    {
    unitorder = new UnitOrder(EntityDefinition.NAME, true);
    // The second key is added with false, so it sorts descending after the name key; toString
    // lists keys in the order they were added, separated by ",\n  ".
    unitorder.add(Unit.DESCRIPTION, false);
    }
    catch (WorkflowException e){
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }
    Assert.assertEquals ( "\nOrder {\n  " +
                          "com.elnetec.optimal.flow.EntityDefinition.name" +
    			  ":ascending" +
                          ",\n  " +
                          "com.elnetec.optimal.flow.Unit.description" +
                          ":descending" + 
                          "\n}",
                          unitorder.toString());
  }


  /**
   * Test the properties of a constructed UnitOrder.
   *
   * @see UnitOrder#UnitOrder( String property)
   */
  public void testID() throws WorkflowException
  {
    // Constructor

    try 
    {
    // As the assertion shows, EntityDefinition.ID appears in toString as "identifier".
    unitorder = new UnitOrder(EntityDefinition.ID);
    }
    catch (WorkflowException e){
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
    }
    Assert.assertEquals ( "\nOrder {\n  " +
                          "com.elnetec.optimal.flow.EntityDefinition.identifier" +
                          ":ascending" + "\n}",
                          unitorder.toString());
  }



  /**
   *  Test to see if we can retrieve units in descending order,
   *  half way a filter set.
   */
  public void testNAME_retrieve_descending() throws WorkflowException
  {

    try
    {
      w = new WorkflowConnector ( connectionCfg, user_one, password_one);

      unitfilter = new UnitFilter();

      unitlist = new UnitList (w);

      unitfilter.add ( EntityDefinition.NAME,
                       Operator.STRING_EQUALS,
                       "Unit_" + Filter.WILDCARD );

      // false requests descending order by name, so the first element returned should carry the
      // highest matching name.
      unitorder = new UnitOrder(EntityDefinition.NAME, false);

      unitlist.setOrder(unitorder);

      // Both the order and the filter are set before getTop, so the result reflects both.
      unitlist.setFilter(unitfilter);

      units = unitlist.getTop();

      unititerator = units.iterator();

      // The iterator is read by the assertion only after the connection is closed here.
      w.close();
    }
    catch (WorkflowException e){
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected, got:" + e );
    }
    // This passes only while no name matching "Unit_*" in the server data sorts after Unit_3.
    Assert.assertEquals ("Check on name (descending)", "Unit_3", 
		         ((Unit) unititerator.next()).getName());
  }



  protected void tearDown()
  {
  }

}
