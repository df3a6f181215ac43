/*
 * Tests FlowControlOrder: a constructor check that rejects START_TIME with an exact message, and a
 * sort check on live data. The sort test needs APT_SetUp to succeed first. It then opens its own
 * connector and filters one list on a name prefix. It orders descending and reads the first name,
 * then orders ascending on the same list and reads the first name again, so each getTop uses the
 * order set just before it.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.FlowControlFilter;
import com.elnetec.optimal.flow.FlowControlList;
import com.elnetec.optimal.flow.FlowControlOrder;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.TestCase;

/**
 * Tests for the FlowControlOrder class; the flow controls named Stop_* are
 * Stop_CheckSVGDiagramTopProcess and Stop_FlowControlDefTest, made by the apt_setUp.
 */
public class FlowControlOrderTest extends TestCase {
	private static Category cat = Category.getInstance(FlowControlOrderTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private FlowControlOrder flowcontrolorder;
	private FlowControlList flowcontrollist;
	private String first;
	private String firstdescending;
	private APT_SetUp apt_SetUp = new APT_SetUp();

	public FlowControlOrderTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(FlowControlOrderTest.class);
	}

	protected void setUp() {
	}

	public void testOrderOnInvalidSTART_TIME() throws WorkflowException {
		try {
			// The single-argument constructor validates the field the same way as the two-argument
			// form used below.
			flowcontrolorder = new FlowControlOrder(Activity.START_TIME);
		} catch (WorkflowException e) {
			assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Activity.starttime", e.getMessage());
			return;
		}
		fail("An exception was expected, ordering should not be possible on START_TIME");
	}

	public void testNAME_retrieve_sorted() throws WorkflowException {
		try {
			if (!apt_SetUp.apt_setUp()) {
				fail(">>>>>Error during apt_setUp, FlowControl testdata is not available!");
				return;
			}
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			flowcontrollist = new FlowControlList(w);
			// Appending Filter.WILDCARD to "Stop_" makes the filter match any flow-control name
			// that begins with that prefix.
			flowcontrollist.setFilter(new FlowControlFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Stop_" + Filter.WILDCARD));
			// false gives descending order. "Stop_FlowControlDefTest" sorts after
			// "Stop_CheckSVGDiagramTopProcess" because 'F' comes after 'C', so it comes first
			// here, and last once the order below switches to true.
			flowcontrollist.setOrder(new FlowControlOrder(EntityDefinition.NAME, false));
			// Only element 0 of each page is read. An empty page throws IndexOutOfBoundsException,
			// which bypasses the WorkflowException catch.
			firstdescending = ((FlowControl) flowcontrollist.getTop().get(0)).getName();
			flowcontrollist.setOrder(new FlowControlOrder(EntityDefinition.NAME, true));
			first = ((FlowControl) flowcontrollist.getTop().get(0)).getName();
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Check sort on name (descending)", "Stop_FlowControlDefTest", firstdescending);
		assertEquals("Check sort on name (ascending)", "Stop_CheckSVGDiagramTopProcess", first);
	}

	protected void tearDown() {
	}
}
