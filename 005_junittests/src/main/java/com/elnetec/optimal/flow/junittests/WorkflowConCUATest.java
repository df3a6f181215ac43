package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.PreferenceNotFound;
import com.elnetec.optimal.flow.WorkflowConnectorCUA;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Test cases for the WorkflowConnectorCUA class.
 * <P>
 *
 */

public class WorkflowConCUATest extends TestCase {

  /**
   * Category reference from the bpaflow::java::class::category
   */

  private static Category cat = Category.getInstance ( WorkflowConCUATest.class.getName () );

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

  private WorkflowConnectorCUA wc;

  /**
   * Getting the connection string from the System properties.
   * Will be passed in with the JUnit -D option. E.g.:
   * <p>
   * java -Dconnection.cfg=@InBoth junit.awtui.TestRunner
   *     com.elnetec.optimal.flow.junittests.WorkflowConCUATest
   * <p>
   */

  public WorkflowConCUATest ( String name )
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
    TestRunner.run ( WorkflowConCUATest.class );
  }

  /**
   * There is no shared connection; each test builds its own WorkflowConnectorCUA.
   */
  protected void setUp()
  {
  }

  /**
   * Create a connection and close it.
   */
  public void testConstructAndClose() throws
             WorkflowException
  {
    try
    {
      wc = new WorkflowConnectorCUA ( connectionCfg, user_one, password_one );
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
      Assert.fail ("No exception expected" );
      return;
    }

    Assert.assertNotNull (wc);

    try
    {
      // close is checked on its own, so a failure here is reported as "close failure" and not as a
      // construction failure.
      wc.close();
    }
    catch ( WorkflowException e )
    {
      e.printStackTrace(System.out);
      Assert.fail ("close failure" );
    }
  }


  public void testGetRegisteredProductName () throws
             WorkflowException, Throwable
  {
    try
    {
      wc = new WorkflowConnectorCUA ( connectionCfg, user_one, password_one );
    }
    catch ( WorkflowException e )
    {
      // Will end here when the BPA CUA Server is not online.
      System.out.println ( e.getMessage() );
      // Returning without a failure means the test counts as passed when no connection could be
      // made.
      return;
    }
    // The registered product name must match this exact string.
    Assert.assertEquals ( "Uniface Flow 8404" , wc.getRegisteredProductName() );
  }

  public void testGetRegisteredProductVersion () throws
             WorkflowException, Throwable
  {
    try
    {
      wc = new WorkflowConnectorCUA ( connectionCfg, user_one, password_one );
    }
    catch ( WorkflowException e )
    {
      // Will end here when the BPA CUA Server is not online.
      System.out.println ( e.getMessage() );
      return;
    }
    // Only non-emptiness is checked, so any registered version passes.
    Assert.assertTrue ( "Preference should not be empty" , wc.getRegisteredProductVersion().length() != 0 );
  }

  public void testSetGetCUAPassword () throws
             WorkflowException, Throwable
  {
    try
    {
      wc = new WorkflowConnectorCUA ( connectionCfg, user_one, password_one );
      // getCUAPassword is expected to return exactly the value set here.
      wc.setCUAPassword("Sample users password");
    }
    catch ( WorkflowException e )
    {
      // Will end here when the BPA CUA Server is not online.
      System.out.println ( e.getMessage() );
      return;
    }
    Assert.assertEquals ( "Sample users password" , wc.getCUAPassword() );
  }

  public void testSetGetCUAUsername () throws
             WorkflowException, Throwable
  {
    try
    {
      wc = new WorkflowConnectorCUA ( connectionCfg, user_one, password_one );
      // getCUAUsername is expected to return exactly the value set here.
      wc.setCUAUsername("Sample User");
    }
    catch ( WorkflowException e )
    {
      // Will end here when the BPA CUA Server is not online.
      System.out.println ( e.getMessage() );
      return;
    }
    Assert.assertEquals ( "Sample User" , wc.getCUAUsername());
  }


  public void testGetPublicKey () throws
             PreferenceNotFound, WorkflowException, Throwable
  {
    try
    {
      wc = new WorkflowConnectorCUA ( connectionCfg, user_one, password_one );
      // The test passes only if this call throws PreferenceNotFound; if the key is found,
      // execution reaches the fail call below.
      wc.getPublicKey();
    }
    catch (PreferenceNotFound pnf){
      // assertNotNull on a caught exception always holds; reaching this handler is what makes the
      // test pass.
      Assert.assertNotNull (pnf);
      return;
    }
    catch ( WorkflowException e )
    {
      // Will end here when the BPA CUA Server is not online.
      System.out.println ( e.getMessage() );
      return;
    }
      Assert.fail ("A PreferenceNotFound exception was expected" );
  }



  protected void tearDown()
  {
  }
}
