/*
 * Tests PackageContents, which lists the entities held inside one package. Each test resolves a
 * package name to an identifier through getPackageID, which queries a PackageList with an
 * exact-name filter. It passes that identifier to setIdentifier and reads the contents with
 * getTop, optionally after setting a ContentsOrder. setUp opens the connector w before each test
 * and tearDown closes it after each test. The top-package test collects every entry into one
 * string and looks for expected entries. The ordering test checks the count and the first entry of
 * a descending read.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.ContentsOrder;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.PackageContents;
import com.elnetec.optimal.flow.PackageFilter;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.List;

import junit.framework.TestCase;

public class PackageContentsTest extends TestCase {
	private static Category cat = Category.getInstance(PackageContentsTest.class.getName());
	private String connectionCfg = null;
	private String user_one = "testuser";
	private String password_one = "PASSWORD";
	private WorkflowConnector w;
	private PackageContents packagecontents;
	private List contents;
	private EntityDefinition entitydef;

	public PackageContentsTest(String name) {
		super(name);
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(PackageContentsTest.class);
	}

	protected void setUp() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}

	/**
	 * The top package TestNVPackage holds the unit Organization_X and the package TestNV.
	 */
	public void testContentsTopPackage() throws WorkflowException {
		// found collects one "EntityName:Name;" entry per content item, for example
		// "OrganizationUnit:Organization_X;".
		String found = "";
		try {
			packagecontents = new PackageContents(w);
			packagecontents.setIdentifier(getPackageID("TestNVPackage"));
			contents = packagecontents.getTop();
			for (int i = 0; i < contents.size(); i++) {
				entitydef = (EntityDefinition) contents.get(i);
				found += entitydef.getEntityName() + ":" + entitydef.getName() + ";";
			}
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// Each entry ends in ';', so a search for "Package:TestNV;" cannot match inside
		// "Package:TestNVPackage;". The full found string goes into the message, so a failure
		// shows everything that was returned.
		assertTrue("Unit Organization_X in " + found, found.indexOf("OrganizationUnit:Organization_X;") >= 0);
		assertTrue("Package TestNV in " + found, found.indexOf("Package:TestNV;") >= 0);
	}

	/**
	 * The package TestNV holds the roles RoleOne, RoleThree and RoleTwo.
	 */
	public void testContentsPackageDescending() throws WorkflowException {
		try {
			packagecontents = new PackageContents(w);
			packagecontents.setIdentifier(getPackageID("TestNV"));
			// With false the order is descending. "RoleTwo" comes before "RoleThree" because 'w'
			// is after 'h', and both come before "RoleOne", so "RoleTwo" is expected first.
			packagecontents.setOrder(new ContentsOrder(EntityDefinition.NAME, false));
			contents = packagecontents.getTop();
			entitydef = (EntityDefinition) contents.get(0);
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		assertEquals("Number of objects returned", 3, contents.size());
		assertEquals("Ordering descending on name", "RoleTwo", entitydef.getName());
		assertEquals("EntityName", "Role", entitydef.getEntityName());
	}

	/**
	 * The helper returns the identifier of the first package on the top page. It therefore needs
	 * at least one package with that exact name; an empty page throws IndexOutOfBoundsException.
	 */
	private String getPackageID(String name) throws WorkflowException {
		PackageList packagelist = new PackageList(w);
		packagelist.setFilter(new PackageFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, name));
		return ((EntityDefinition) packagelist.getTop().get(0)).getID();
	}

	protected void tearDown() {
		try {
			w.close();
		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
}
