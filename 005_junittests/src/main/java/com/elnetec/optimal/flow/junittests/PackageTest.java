/*
 * Checks that packages fetched by exact name from the workflow server carry the expected field
 * values. The server is the one named by the connection.cfg system property. Each test opens a
 * WorkflowConnector in setUp and looks packages up through getPackage. getPackage filters a
 * PackageList on the name and takes the first row of its top page. tearDown closes the connector.
 * The expected IDs and texts are fixed values of the server's test data, so the tests pass only
 * against that data set.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Package;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import junit.framework.TestCase;

public class PackageTest extends TestCase {
	private static Category cat = Category.getInstance(PackageTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "testuser";
	private String password_one = "PASSWORD";
	private WorkflowConnector w;
	private Package packagex;
	private Package packagey;

	public PackageTest(String name) {
		super(name);
		// The property is checked when the test object is built, so a missing configuration fails
		// before any connector is opened.
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		this.connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(PackageTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			// One connector per test method serves every getPackage call of that test.
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	public void testgetBasicFields() throws WorkflowException {
		try {
			packagex = getPackage("TestNV");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("EntityName", "Package", packagex.getEntityName());
		assertEquals("ID", "38857688438857703534598", packagex.getID());
		assertEquals("Description", "Description of TestNV", packagex.getDescription());
		assertEquals("Comments", "Comments of TestNV", packagex.getComments());
		// TestNV's OwnerID and ReleaseID both equal the ID that testgetTopPackageFields asserts
		// for TestNVPackage, which places TestNV inside that top package.
		assertEquals("OwnerID", "38857688438857692734491", packagex.getOwnerID());
		assertEquals("ReleaseID", "38857688438857692734491", packagex.getReleaseID());
		// The test also expects TestNV not to be a top package itself.
		assertEquals("IsTopPackage", false, packagex.getIsTopPackage());
	}

	public void testgetTopPackageFields() throws WorkflowException {
		try {
			packagex = getPackage("TestNVPackage");
			packagey = getPackage("TestNV");
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("ID", "38857688438857692734491", packagex.getID());
		assertEquals("IsTopPackage", true, packagex.getIsTopPackage());
		assertEquals("IsVersioned", true, packagex.getIsVersioned());
		assertEquals("Version", "1", packagex.getVersion());
		// Only the sign of compareTo is checked: the top package TestNVPackage must rank after
		// TestNV.
		assertTrue("compareTo", packagex.compareTo(packagey) > 0);
	}

	private Package getPackage(String name) throws WorkflowException {
		PackageList packagelist = new PackageList(w);
		// STRING_EQUALS on NAME asks for an exact name match.
		packagelist.setFilter(new PackageFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, name));
		// If several packages share the name, only the first one on the top page is used.
		return (Package) packagelist.getTop().get(0);
	}

	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
