/*
 * Tests for EmploymentList against a live server. setUp opens a connector into the field w from
 * the connection.cfg property before each test, and tearDown closes it afterwards, so test methods
 * only build lists on w. One test sets a role-name filter, then checks that getFilter returns it
 * and that getNumber counts the matching records on the server. The other fetches one record with
 * getItemFromID and reads its name and actor name.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Employment;
import com.elnetec.optimal.flow.EmploymentFilter;
import com.elnetec.optimal.flow.EmploymentList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.TestCase;

public class EmploymentListTest extends TestCase {
	private static Category cat = Category.getInstance(EmploymentListTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private EmploymentFilter employmentfilter;
	private EmploymentList employmentlist;
	private Employment employment;

	public EmploymentListTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(EmploymentListTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
		}
	}

	public void testGetFilterAndNumber() throws WorkflowException {
		try {
			employmentlist = new EmploymentList(w);
			employmentfilter = new EmploymentFilter(Employment.ROLE_NAME, Operator.STRING_EQUALS, "New_Role");
			employmentlist.setFilter(employmentfilter);
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// assertEquals relies on the filter's equals method; if equals is not overridden, the same
		// instance must come back from getFilter.
		assertEquals("Filter ", employmentfilter, employmentlist.getFilter());
		// getNumber is the server-side count for the filter. The expected 2 matches the two
		// records that EmploymentOrderTest reads with the same role filter.
		assertEquals("Number of employments in New_Role", 2, employmentlist.getNumber());
	}

	public void testGetItemFromID() throws WorkflowException {
		try {
			employmentlist = new EmploymentList(w);
			// getItemFromID returns a general item; the cast fails with ClassCastException if the
			// identifier belongs to another kind of entity.
			employment = (Employment) employmentlist.getItemFromID("34926841634926877826259");
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Name ", "Alice_New_Role_New_Organization", employment.getName());
		assertEquals("Actor_Name ", "Alice", employment.getActorName());
	}

	/**
	 * A failure to close is only printed, so it cannot replace the test's own result.
	 */
	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
		}
	}
}
