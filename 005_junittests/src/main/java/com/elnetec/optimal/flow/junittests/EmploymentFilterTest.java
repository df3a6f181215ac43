/*
 * JUnit 3 tests for building employment filters and running them against a live workflow server.
 * One test passes only when the filter constructor rejects a field and throws a WorkflowException
 * with an exact message. The other opens its own connector, builds an empty named filter, adds one
 * constraint per employment field and attaches it to an EmploymentList. It then reads the first
 * page with getTop and checks that exactly one record comes back, with the expected name and
 * identifier. The server location comes from the connection.cfg system property, which the
 * constructor reads.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Employment;
import com.elnetec.optimal.flow.EmploymentFilter;
import com.elnetec.optimal.flow.EmploymentList;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

public class EmploymentFilterTest extends TestCase {

	private static Category cat = Category.getInstance(EmploymentFilterTest.class.getName());

	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private EmploymentFilter employmentfilter;
	private List employments;
	private Employment employment;

	public EmploymentFilterTest(String name) {
		super(name);
		// JUnit builds one instance per test method, so a missing property fails every test here
		// before setUp runs.
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(EmploymentFilterTest.class);
	}

	protected void setUp() {
	}

	/**
	 * Reaching the catch block is the passing path; the return skips the fail call, which runs
	 * only if the constructor accepted the field.
	 */
	public void testInvalidConstraint() throws WorkflowException {
		try {
			employmentfilter = new EmploymentFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Alice");
		} catch (WorkflowException e) {
			assertEquals("Invalid field: com.elnetec.optimal.flow.EntityDefinition.name", e.getMessage());
			return;
		}
		fail("A Exception was expected");
	}

	public void testFilterOnAllFields() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			employmentfilter = new EmploymentFilter("FilterAll");
			employmentfilter.add(Employment.ACTOR_NAME, Operator.STRING_EQUALS, "Alice");
			employmentfilter.add(Employment.ROLE_NAME, Operator.STRING_EQUALS, "New_Role");
			employmentfilter.add(Employment.UNIT_NAME, Operator.STRING_EQUALS, "New_Organization");
			employmentfilter.add(Employment.UNIT_TYPE, Operator.STRING_EQUALS, "Structure");
			// The identifier constraint uses STRING_DIFFERS with a value unlike the identifier
			// asserted below, so the expected record still passes it.
			employmentfilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS, "999");
			EmploymentList employmentlist = new EmploymentList(w);
			employmentlist.setFilter(employmentfilter);
			employments = employmentlist.getTop();
			// get(0) runs before the size assertion; an empty result throws
			// IndexOutOfBoundsException, which is not a WorkflowException, so the test ends as an
			// error rather than a failure.
			employment = (Employment) employments.get(0);
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of records returned", 1, employments.size());
		assertEquals("Name", "Alice_New_Role_New_Organization", employment.getName());
		assertEquals("ID", "34926841634926877826259", employment.getID());
	}

	protected void tearDown() {
	}
}
