/*
 * Tests paging and lookup in FlowControlList against data that APT_SetUp creates. setUp prepares
 * the data and then opens the connector w before each test; tearDown closes it. One test filters
 * on name and completed state, compares getFilter with the filter by their string forms, and
 * expects getNumber to report two records. The other test sets a step size of one and reads the
 * first page. It then looks up that record's identifier through a second, fresh list with
 * getItemFromID.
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

/**
 * <code>TestCase</code> for FlowControlList; the two completed Stop_FlowControlDefTest are made by the apt_setUp.
 */
public class FlowControlListTest extends TestCase {
	private static Category cat = Category.getInstance(FlowControlListTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private FlowControlFilter flowcontrolfilter;
	private FlowControlList flowcontrollist;
	private List flowcontrols;
	private FlowControl flowcontrol;
	private APT_SetUp apt_SetUp = new APT_SetUp();

	public FlowControlListTest(String s) {
		super(s);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		TestRunner.run(FlowControlListTest.class);
	}

	/**
	 * A fail here throws out of setUp. JUnit 3 calls tearDown only after setUp returns, so no
	 * connector is left to close.
	 */
	protected void setUp() throws WorkflowException {
		try {
			if (!apt_SetUp.apt_setUp()) {
				fail(">>>>>Error during apt_setUp, FlowControl testdata is not available!");
				return;
			}
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
		}
	}

	public void testgetFilterAndNumber() throws WorkflowException {
		try {
			flowcontrollist = new FlowControlList(w);
			flowcontrolfilter = new FlowControlFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Stop_FlowControlDefTest");
			flowcontrolfilter.add(Activity.STATE, Operator.TOKEN_EQUALS, new Token("Completed"));
			flowcontrollist.setFilter(flowcontrolfilter);
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// The filters are compared through toString, so the check also passes when the list holds
		// a copy instead of the same instance.
		assertEquals("getFilter", flowcontrolfilter.toString(), flowcontrollist.getFilter().toString());
		assertEquals("getNumber", 2, flowcontrollist.getNumber());
	}

	public void testsetStepSizeAndgetItemFromID() throws WorkflowException {
		try {
			flowcontrollist = new FlowControlList(w);
			flowcontrollist.setFilter(new FlowControlFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "Stop_FlowControlDefTest"));
			// A step size of 1 limits each getTop page to one record, even though two records
			// match the name.
			flowcontrollist.setStepSize(1);
			flowcontrols = flowcontrollist.getTop();
			// A new list does the lookup, so the result does not depend on the first list's filter
			// or step size.
			flowcontrol = (FlowControl) new FlowControlList(w).getItemFromID(((FlowControl) flowcontrols.get(0)).getID());
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Stepsize objects returned", 1, flowcontrols.size());
		// With two matches and a step of one, getNextNumber is expected to be 1 after the first
		// page.
		assertEquals("getNextNumber", 1, flowcontrollist.getNextNumber());
		assertEquals("Name", "Stop_FlowControlDefTest", flowcontrol.getName());
	}

	protected void tearDown() {
		try {
			w.close();
		}
		catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
