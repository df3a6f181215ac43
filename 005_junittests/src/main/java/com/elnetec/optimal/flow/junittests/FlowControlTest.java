/*
 * Tests the getters and compareTo of a FlowControl read from the server. setUp runs APT_SetUp to
 * create test data and then opens the connector w; tearDown closes it after each test. The
 * getFlowControl helper filters a FlowControlList on an exact name and returns the first record of
 * the top page. Both tests use this helper, so they rely on those names existing in the test data.
 * The field test checks fixed values, a creation time in the past, and identifier shapes. The
 * other test checks the owning package and the relative order of two records.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.FlowControl;
import com.elnetec.optimal.flow.FlowControlFilter;
import com.elnetec.optimal.flow.FlowControlList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Date;

import junit.framework.TestCase;

public class FlowControlTest extends TestCase {
	private static Category cat = Category.getInstance(FlowControlTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "George";
	private String password_one = "bpa";
	private WorkflowConnector w;
	private FlowControl flowcontrol;
	private FlowControl flowcontrol1;
	private APT_SetUp apt_SetUp = new APT_SetUp();

	public FlowControlTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String args[]) {
		junit.textui.TestRunner.run(FlowControlTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			// If the data setup reports false, fail throws here and the connector is never opened.
			if (!apt_SetUp.apt_setUp()) {
				fail(">>>>>Error during apt_setUp, FlowControl testdata is not available!");
				return;
			}
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
		}
	}

	public void testgetFieldsOfFlowControl() throws WorkflowException {
		try {
			flowcontrol = getFlowControl("Peter_AndSplit");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("EntityName", "FlowControl", flowcontrol.getEntityName());
		assertEquals("ActivityState", "Completed", flowcontrol.getActivityState().toString());
		// Creation time is only required to lie before the current moment, so any stored timestamp
		// in the past passes.
		assertTrue("Creation_Time", flowcontrol.getCreationTime().before(new Date()));
		assertEquals("Extended_State", "Completed", flowcontrol.getExtendedState().toString());
		assertEquals("Extended_Type", "AndSplit", flowcontrol.getExtendedType().toString());
		// Identifiers are checked only by a four-character prefix and by length (23 for the
		// definition, 27 for the record). Any values of that shape pass.
		assertEquals("Process_ID first four characters", "PRCI", flowcontrol.getProcessID().substring(0, 4));
		assertEquals("Definition_ID", 23, flowcontrol.getDefinitionID().length());
		assertEquals("State", "Completed", flowcontrol.getState().toString());
		assertEquals("ID", 27, flowcontrol.getID().length());
	}

	public void testgetPackageAndcompareTo() throws WorkflowException {
		try {
			flowcontrol = getFlowControl("Peter_AndSplit");
			flowcontrol1 = getFlowControl("Stop_FlowControlDefTest");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Package", "Task_Process_ActivityTest", flowcontrol.getPackage().getName());
		// compareTo must place the AndSplit record before the Stop_FlowControlDefTest record; only
		// the sign of the result is checked.
		assertTrue("compareTo", flowcontrol.compareTo(flowcontrol1) < 0);
	}

	/**
	 * The result is cast to FlowControl without a type check. An empty page throws
	 * IndexOutOfBoundsException, which is not a WorkflowException and so escapes the callers'
	 * catch blocks. If several records share the name, only the first is returned.
	 */
	private FlowControl getFlowControl(String name) throws WorkflowException {
		FlowControlList flowcontrollist = new FlowControlList(w);
		flowcontrollist.setFilter(new FlowControlFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, name));
		return (FlowControl) flowcontrollist.getTop().get(0);
	}

	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
