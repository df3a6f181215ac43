/*
 * Tests PackageList against a live server. setUp opens the connector w before each test, and
 * tearDown closes it afterwards. One test filters for top packages with a step size of two and
 * checks the page size, the flag on the first package and the total count. The other looks a
 * package up by a fixed identifier and checks its name.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Package;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

public class PackageListTest extends TestCase {
	private static Category cat = Category.getInstance(PackageListTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "testuser";
	private String password_one = "PASSWORD";
	private WorkflowConnector w;
	private PackageList packagelist;
	private List packs;
	private Package packagex;

	public PackageListTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		this.connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(PackageListTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			System.out.println(e);
		}
	}

	public void testListFunctionalityPresent() throws WorkflowException {
		try {
			packagelist = new PackageList(w);
			packagelist.setFilter(new PackageFilter(Package.ISTOPPACKAGE, Operator.BOOLEAN_EQUALS, new Boolean(true)));
			// A step size of 2 caps the getTop page at two packages. getNumber still reports the
			// total of 18 matching top packages, so the two figures are independent.
			packagelist.setStepSize(2);
			packs = packagelist.getTop();
			packagex = (Package) packs.get(0);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of objects returned", 2, packs.size());
		assertEquals("Package is a top package", true, packagex.getIsTopPackage());
		assertEquals("Number of top packages", 18, packagelist.getNumber());
	}

	public void testgetItemFromID() throws WorkflowException {
		try {
			// The fixed identifier has to exist in the server data for this lookup to return a
			// package.
			packagex = (Package) new PackageList(w).getItemFromID("38857688438857703534598");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Name", "TestNV", packagex.getName());
	}

	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
