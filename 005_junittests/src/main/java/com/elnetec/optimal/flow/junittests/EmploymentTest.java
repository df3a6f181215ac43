/*
 * Runs JUnit 3 tests against a live workflow server, through a WorkflowConnector that setUp opens
 * and tearDown closes around each test method. Each test builds an EmploymentFilter on an exact
 * actor name, attaches it to a fresh EmploymentList and takes the first entry that getTop returns.
 * One test checks every basic field of one employment against fixed values held on the server. The
 * other checks the order that compareTo gives between the employments of two different actors.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Employment;
import com.elnetec.optimal.flow.EmploymentFilter;
import com.elnetec.optimal.flow.EmploymentList;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Role;
import com.elnetec.optimal.flow.RoleList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

public class EmploymentTest extends TestCase {

	/**
	 * Category for logging purposes
	 */
	private static Category cat = Category.getInstance(EmploymentTest.class.getName());
	
	/**
	 * Set in the constructor from the connection.cfg system property and passed to each
	 * WorkflowConnector that setUp creates.
	 */
	private String connectionCfg = null;
		
	
	/*------------------------------
	 *  Actor1 info
	 *------------------------------
	*/ 
	private String user_one = "George";
	private String password_one = "bpa";
	
	/*------------------------------
	 * Other private class members 
	 *------------------------------
	 */
	private WorkflowConnector w;
	
	private EmploymentList Employmentlist;
	private EmploymentFilter Employmentfilter;
	private Employment Employment_2;
	private Employment Employment1;
	private List Employments;
	private	Iterator Employmentiterator;
	private Iterator roleidsiterator;
	private	Set actorids;
	private Set roleids;
	private ActorList actorlist;
	private Actor actor;
	private RoleList rolelist;
	private Role role;
	

	
	/**
	 * JUnit builds one instance per test method, so a missing connection.cfg property fails the
	 * construction of every test.
	 */
	public EmploymentTest(String name) {
		super(name);
		// read System property for the connection.cfg file
		assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
		connectionCfg = System.getProperty("connection.cfg");
		
	}
	
	public static void main(String args[]) {
		junit.textui.TestRunner.run(EmploymentTest.class);
	}
	
	/**
	 * JUnit calls this before each test method, so each test works on its own connection. A
	 * WorkflowException here is printed and not rethrown.
	 */
	protected void setUp() throws WorkflowException {
		try {
			w = new WorkflowConnector(connectionCfg, user_one, password_one);
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
	
	public void testgetBasicFieldsOfEmployment() throws WorkflowException {
		try {
				Employmentfilter = new EmploymentFilter();
				Employmentlist = new EmploymentList(w);
				// Keeps only employments whose actor name equals the string exactly. The size
				// assertion below requires exactly one match, so the fixed expected values point
				// at one known record.
				Employmentfilter.add(Employment.ACTOR_NAME, Operator.STRING_EQUALS, "Alice");
				Employmentlist.setFilter(Employmentfilter);
				Employments = Employmentlist.getTop();
				assertEquals("Size", 1, Employments.size());
				Employmentiterator = Employments.iterator();
				Employment_2 = (Employment) Employmentiterator.next();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}

		// The expected IDs and names are fixed values of the server's test data for that single
		// employment.
		assertEquals("EntityName", "Employment", Employment_2.getEntityName());
		assertEquals("Name", "Alice_New_Role_New_Organization", Employment_2.getName());
		assertEquals("ID", "34926841634926877826259", Employment_2.getID());
		assertEquals("Unit_ID", "34926755834926758125275", Employment_2.getUnitID());
		assertEquals("Unit_Name", "New_Organization", Employment_2.getUnitName());
		assertEquals("Unit_Type", "Structure", Employment_2.getUnitType());
		assertEquals("Role_ID", "34926755834926775325571", Employment_2.getRoleID());
		assertEquals("Role_Name", "New_Role", Employment_2.getRoleName());
		assertEquals("Actor_ID", "34926755834926788025801", Employment_2.getActorID());
		assertEquals("Actor_Name", "Alice", Employment_2.getActorName());
	}
	
	public void testcompareTo() throws WorkflowException {
		try {
			Employmentfilter = new EmploymentFilter();
			Employmentlist = new EmploymentList(w);
			Employmentfilter.add(Employment.ACTOR_NAME, Operator.STRING_EQUALS, "Alice");
			Employmentlist.setFilter(Employmentfilter);
			Employments = Employmentlist.getTop();
			Employmentiterator = Employments.iterator();
			Employment_2 = (Employment) Employmentiterator.next();

			// A new filter and list are built for the second actor, so this query starts from an
			// empty filter rather than the first one.
			Employmentfilter = new EmploymentFilter();
			Employmentlist = new EmploymentList(w);
			Employmentfilter.add(Employment.ACTOR_NAME, Operator.STRING_EQUALS, "ActorTwo");
			Employmentlist.setFilter(Employmentfilter);
			Employments = Employmentlist.getTop();
			Employmentiterator = Employments.iterator();
			Employment1 = (Employment) Employmentiterator.next();

		} catch(WorkflowException e) {
			e.printStackTrace(System.out);
			fail("No exception expected");
			return;
		}
		// Only the sign is checked: a positive result means the first actor's employment orders
		// after the second actor's under compareTo.
		assertTrue((Employment_2.compareTo(Employment1)) > 0);
	}
	
	/**
	 * Runs after each test and closes the connection opened in setUp. A failure to close is only
	 * printed.
	 */
	protected void tearDown() {
		try {
			w.close();
		} catch (WorkflowException e) {
			e.printStackTrace(System.out);
		}
	}
	
		
}
