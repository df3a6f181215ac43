/*
 * Tests for FlowControlFilter. One test expects the constructor to reject an activity field that
 * flow-control filters do not accept, with an exact message. This happens before any connector
 * exists. The other test first needs APT_SetUp.apt_setUp to return true, because it creates the
 * flow-control test data; only then does it connect. It then builds a named filter with
 * constraints on name, identifier, process identifier and state, and reads the first page of a
 * FlowControlList. Two hits with the expected name must come back.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.FlowControlFilter;
import com.elnetec.optimal.flow.FlowControlList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class FlowControlFilterTest extends TestCase {
	private static Category cat = Category.getInstance(FlowControlFilterTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private FlowControlFilter flowcontrolfilter;
	private List flowcontrols;
	/**
	 * Each test instance gets its own APT_SetUp. Because JUnit creates one instance per test
	 * method, the data setup runs again in every test that calls it.
	 */
	private APT_SetUp apt_SetUp = new APT_SetUp();

	public FlowControlFilterTest(String s) {
		super(s);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		TestRunner.run(FlowControlFilterTest.class);
	}

	protected void setUp() {
	}

	public void testAddInvalidEXTENDED_TYPE() throws WorkflowException {
		try {
			// Token wraps the compared value for the token operator. The field check fails before
			// the operator or value matter.
			flowcontrolfilter = new FlowControlFilter(Activity.EXTENDED_TYPE, Operator.TOKEN_EQUALS, new Token("AndSplit"));
		} catch (WorkflowException e) {
			assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Activity.extendedtype", e.getMessage());
			return;
		}
		fail("An exception was expected");
	}

	public void testFilterOnAllFields() throws WorkflowException {
		try {
			if (!apt_SetUp.apt_setUp()) {
				fail(">>>>>Error during apt_setUp, FlowControl testdata is not available!");
				return;
			}
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			flowcontrolfilter = new FlowControlFilter("FilterAll");
			flowcontrolfilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "Peter_AndSplit");
			flowcontrolfilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS, "123456");
			flowcontrolfilter.add(Activity.PROCESS_ID, Operator.STRING_DIFFERS, "123456");
			// The state is compared as a Token, matching the TOKEN_EQUALS operator.
			flowcontrolfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Completed"));
			FlowControlList flowcontrollist = new FlowControlList(w);
			flowcontrollist.setFilter(flowcontrolfilter);
			flowcontrols = flowcontrollist.getTop();
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// Both hits carry the same name, so only the first one's name is checked.
		assertEquals("Number of hits", 2, flowcontrols.size());
		assertEquals("NAME", "Peter_AndSplit", ((FlowControl) flowcontrols.get(0)).getName());
	}

	protected void tearDown() {
	}
}
