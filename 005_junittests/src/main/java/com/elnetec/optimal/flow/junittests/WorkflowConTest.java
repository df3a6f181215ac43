package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * The class <CODE>WorkflowConTest</CODE> tests the
 * <CODE>WorkflowConnector</CODE>.
 * The path of the initialization file is read from the System property
 * connection.cfg in the constructor.
 * 
 * @see WorkflowConnector
 */
public class WorkflowConTest extends TestCase {

	/**
	 * Category for logging
	 */
	private static Category cat = Category.getInstance(WorkflowConTest.class.getName());
	
	/** 
	 * initialization File
	 */
	private String connectionCfg = null;
	 
	/**
	 * valid Login name
	 */
	private String user_one = "George";
	
	/**
	 * user_one's password
	 */
	private String password_one = "bpa";

	/**
	 * valid Login name
	 */
	private String user_two = "Alice";
	
	/**
	 * user_two's password
	 */
	private String password_two = "bpa";

	/**
	 * invalid Login name
	 */
	private String unknownUser = "Nomen:Nescio";
	
	/**
	 * invalid password
	 */
	private String invalidPassword = "*";

	private WorkflowConnector w;
	
	
	public WorkflowConTest(String name) {
		super(name);
		// JUnit creates one instance per test method, so a missing -Dconnection.cfg fails every
		// test of this class before any connection is tried.
		Assert.assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}
	
	/**
	 * Starts the <CODE>TestCase</CODE> by runnning the TestCase TextUI.
	 * 
	 * @param args	command line parameters
	 * @see junit.textui.TestRunner
	 */
	 public static void main (String [] args) {
		TestRunner.run (WorkflowConTest.class);
	 }
	 
	/**
	 * Not used, initialisation is done in the TestCase-Constructor
	 */
	 protected void setUp () {
	 }

	/**
	 * WorkflowConnector testConstruct/close
	 */
	public void testConstructAndClose() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg,user_one, password_one);
		} catch (WorkflowException e) {
			// The stack trace is printed because the fail message alone would hide the cause.
			e.printStackTrace(System.out);
			Assert.fail("No exception expected");
		} 
		Assert.assertNotNull(w);
		
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			Assert.fail("close failure");
		}
	}

	
	/**
	 * WorkflowConnector testConstructInvalidLoginName()
	 */
	public void testConstructInvalidLoginName() throws WorkflowException, Throwable {
		try {
			// The two-argument constructor takes no password, so the name alone must be rejected.
			w = new WorkflowConnector(connectionCfg,unknownUser);
		} catch (WorkflowException e) {
			// The expected text embeds the value of unknownUser; changing that field means
			// changing this string.
			Assert.assertEquals("SetIdentity failed for actor: Nomen:Nescio",e.getMessage());
			// Returning here means the fail below is reached only when no exception was thrown.
			return;
		}
		Assert.fail("Expected WorkflowException");
	}

	
	/**
	 * WorkflowConnector testConstructInvalidPassword()
	 */
	public void testConstructInvalidPassword() throws WorkflowException, Throwable {
		try {
			w = new WorkflowConnector(connectionCfg,user_one,invalidPassword);
		} catch (WorkflowException e) {
			// The expected text embeds the value of user_one; both must change together.
			Assert.assertEquals("Login failed for actor: George",e.getMessage());
			return;
		}
		Assert.fail("Expected WorkflowException");
	}


	/**
	 * Not used
	 */
	protected void tearDown() {
	}
}
