/*
 * Tests the field rules and sort direction of EmploymentOrder. One test expects the constructor to
 * reject a field with an exact exception message. The other opens a connector and filters one list
 * on a role name. It sets an ascending order and reads with getTop, then replaces the order with a
 * descending one on the same list and reads again. Each getTop therefore reflects the order set
 * just before it, and the first actor name of each read is compared.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Employment;
import com.elnetec.optimal.flow.EmploymentFilter;
import com.elnetec.optimal.flow.EmploymentList;
import com.elnetec.optimal.flow.EmploymentOrder;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

public class EmploymentOrderTest extends TestCase {
	private static Category cat = Category.getInstance(EmploymentOrderTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private EmploymentList employmentlist;
	private List employments;

	public EmploymentOrderTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(EmploymentOrderTest.class);
	}

	protected void setUp() {
	}

	/**
	 * The name of an employment is not in the employment filter definition.
	 */
	public void testOrderOnInvalidNAME() throws WorkflowException {
		try {
			// The new instance is discarded; only the validation in the constructor matters here.
			new EmploymentOrder(EntityDefinition.NAME, false);
		} catch (WorkflowException we) {
			assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.EntityDefinition.name", we.getMessage());
			return;
		}
		fail("An exception was expected, ordering should not be possible on NAME");
	}

	public void testACTOR_NAME_retrieve_sorted() throws WorkflowException {
		String first = null;
		String firstdescending = null;
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			employmentlist = new EmploymentList(w);
			employmentlist.setFilter(new EmploymentFilter(Employment.ROLE_NAME, Operator.STRING_EQUALS, "New_Role"));
			// true gives ascending order, as the assertion labels show. Of the two expected actor
			// names, the one starting "Ac" sorts before the one starting "Al", since 'c' comes
			// before 'l'.
			employmentlist.setOrder(new EmploymentOrder(Employment.ACTOR_NAME, true));
			first = ((Employment) employmentlist.getTop().get(0)).getActorName();
			employmentlist.setOrder(new EmploymentOrder(Employment.ACTOR_NAME, false));
			// Only this second, descending read is kept in employments. The size check therefore
			// applies to it, and both reads use the same filter.
			employments = employmentlist.getTop();
			firstdescending = ((Employment) employments.get(0)).getActorName();
			w.close();
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of employments", 2, employments.size());
		assertEquals("Check on actor name (ascending)", "ActorTwo", first);
		assertEquals("Check on actor name (descending)", "Alice", firstdescending);
	}

	protected void tearDown() {
	}
}
