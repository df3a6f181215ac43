/*
 * Tests for PackageFilter. One test passes only when the constructor rejects a field with exactly
 * the expected message text. The other opens its own connector and builds a named filter with
 * constraints on name, description, top-package flag and identifier. It runs the filter through a
 * PackageList and expects a single package back.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Package;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

public class PackageFilterTest extends TestCase {

	private static Category cat = Category.getInstance(PackageFilterTest.class.getName());

	private String connectionCfg = null;
	private String user_one = "testuser";
	private String password_one = "PASSWORD";
	private WorkflowConnector w;
	private PackageFilter packagefilter;
	private List packs;

	public PackageFilterTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(PackageFilterTest.class);
	}

	protected void setUp() {
	}

	public void testInvalidConstraint() throws WorkflowException {
		try {
			// The test passes only when the exception message matches the asserted text character
			// for character.
			packagefilter = new PackageFilter(Package.RELEASE_ID, Operator.STRING_EQUALS, "123");
		} catch (WorkflowException e) {
			assertEquals("Invalid field: com.elnetec.optimal.flow.Package.toppackageidentifier", e.getMessage());
			return;
		}
		fail("A Exception was expected");
	}

	public void testFilterOnAllFields() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			packagefilter = new PackageFilter("FilterAll");
			// The wildcard lets the name constraint match both "TestNV" and "TestNVPackage", the
			// two packages that PackageOrderTest reads. The constraint on ISTOPPACKAGE being false
			// then has to exclude "TestNVPackage", which PackageContentsTest treats as a top
			// package, leaving one record.
			packagefilter.add(EntityDefinition.NAME, Operator.STRING_EQUALS, "TestNV" + Filter.WILDCARD);
			packagefilter.add(Package.DESCRIPTION, Operator.STRING_EQUALS, "Description of TestNV");
			// The Boolean wrapper supplies an object value for BOOLEAN_EQUALS.
			packagefilter.add(Package.ISTOPPACKAGE, Operator.BOOLEAN_EQUALS, new Boolean(false));
			packagefilter.add(EntityDefinition.ID, Operator.STRING_DIFFERS, "999");
			PackageList packagelist = new PackageList(w);
			packagelist.setFilter(packagefilter);
			packs = packagelist.getTop();
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of records returned", 1, packs.size());
		assertEquals("Name", "TestNV", ((Package) packs.get(0)).getName());
	}

	protected void tearDown() {
	}
}
