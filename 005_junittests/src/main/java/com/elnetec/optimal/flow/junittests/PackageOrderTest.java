/*
 * Tests PackageOrder. One test expects the constructor to reject STATE with an exact message. The
 * other opens its own connector and filters a PackageList on names starting with "TestNV". It
 * orders ascending and reads the first name, then orders descending on the same list and reads
 * again; each getTop uses the order set just before it.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Package;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.PackageOrder;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

public class PackageOrderTest extends TestCase {
	private static Category cat = Category.getInstance(PackageOrderTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "testuser";
	private String password_one = "PASSWORD";
	private WorkflowConnector w;
	private PackageList packagelist;
	private List packs;

	public PackageOrderTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(PackageOrderTest.class);
	}

	protected void setUp() {
	}

	public void testOrderOnInvalidSTATE() throws WorkflowException {
		try {
			// The instance is discarded; only the constructor's field check is under test.
			new PackageOrder(Package.STATE);
		} catch (WorkflowException we) {
			assertEquals("Exception", "Invalid field: com.elnetec.optimal.flow.Package.state", we.getMessage());
			return;
		}
		fail("An exception was expected, ordering should not be possible on STATE");
	}

	public void testNAME_retrieve_sorted() throws WorkflowException {
		String first = null;
		String firstdescending = null;
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
			packagelist = new PackageList(w);
			packagelist.setFilter(new PackageFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "TestNV" + Filter.WILDCARD));
			// Ascending, "TestNV" comes before "TestNVPackage" because a string sorts before a
			// longer string that starts with it. Descending reverses this.
			packagelist.setOrder(new PackageOrder(EntityDefinition.NAME, true));
			first = ((Package) packagelist.getTop().get(0)).getName();
			packagelist.setOrder(new PackageOrder(EntityDefinition.NAME, false));
			packs = packagelist.getTop();
			firstdescending = ((Package) packs.get(0)).getName();
			w.close();
		} catch (WorkflowException we) {
			we.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// The count applies to the descending read kept in packs; both reads use the same filter.
		assertEquals("Number of packages", 2, packs.size());
		assertEquals("Check on name (ascending)", "TestNV", first);
		assertEquals("Check on name (descending)", "TestNVPackage", firstdescending);
	}

	protected void tearDown() {
	}
}
