/*
 * Builds one JUnit 3 suite that runs the 83 test classes named here, in a fixed order. suite() is
 * the entry point a JUnit 3 runner calls. For each test class it checks a static Class field,
 * fills the field through loadClass on the first call, and passes the Class to
 * TestSuite.addTestSuite. loadClass turns a class name into a Class by reflection and turns a
 * failed lookup into an Error, so one unknown name stops the whole suite from being built. The
 * static fields act as a per-class cache shared by every call of suite() within the same loaded
 * class.
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Used only through its static members and keeps no instance state; the static Class fields at the
 * bottom are its only data.
 */
public class TestSuiteAll {

	/**
	 * JUnit 3 runners look for a public static method with exactly this name and a Test return
	 * type, so renaming it or changing its signature hides the suite from them. Each call builds a
	 * fresh TestSuite, but each Class is looked up only on the first call and reused on later
	 * calls.
	 */
	public static Test suite() {
		// Starts empty and unnamed; each addTestSuite call below appends one child suite, and the
		// children run in the order they are added here.
		TestSuite suite = new TestSuite();
		// Every entry follows the same pattern. If the cached field is null, the assignment inside
		// the parentheses stores the result of loadClass and also yields it as the argument. If
		// the field is already set, the stored Class is passed unchanged. For example, on the
		// first call activityFilterTestClass is null, so the class is loaded and cached; on a
		// second call the field is non-null and no lookup happens. addTestSuite wraps the class in
		// a new TestSuite that collects its test methods.
		suite.addTestSuite(activityFilterTestClass == null ? (activityFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActivityFilterTest"))
				: activityFilterTestClass);
		suite.addTestSuite(activityListTestClass == null ? (activityListTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActivityListTest"))
				: activityListTestClass);
		suite.addTestSuite(activityOrderTestClass == null ? (activityOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActivityOrderTest"))
				: activityOrderTestClass);
		suite.addTestSuite(activityTestClass == null ? (activityTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActivityTest"))
				: activityTestClass);
		suite.addTestSuite(actorFilterTestClass == null ? (actorFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorFilterTest"))
				: actorFilterTestClass);
		suite.addTestSuite(actorListTestClass == null ? (actorListTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorListTest"))
				: actorListTestClass);
		suite.addTestSuite(actorOrderTestClass == null ? (actorOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorOrderTest"))
				: actorOrderTestClass);
		// Class names are plain strings, so the compiler does not check them. Renaming or moving a
		// test class without editing its string here makes suite() throw NoClassDefFoundError at
		// run time instead of failing the build.
		suite.addTestSuite(actorTaskFilterAndOrderVarsTestClass == null ? (actorTaskFilterAndOrderVarsTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorTaskFilterAndOrderVarsTest"))
				: actorTaskFilterAndOrderVarsTestClass);
		suite.addTestSuite(actorTaskFilterTestClass == null ? (actorTaskFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorTaskFilterTest"))
				: actorTaskFilterTestClass);
		suite.addTestSuite(actorTaskListTestClass == null ? (actorTaskListTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorTaskListTest"))
				: actorTaskListTestClass);
		suite.addTestSuite(actorTaskOrderTestClass == null ? (actorTaskOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorTaskOrderTest"))
				: actorTaskOrderTestClass);
		suite.addTestSuite(actorTestClass == null ? (actorTestClass = loadClass("com.elnetec.optimal.flow.junittests.ActorTest"))
				: actorTestClass);
		// AvailableTask1Test and AvailableTaskTest are two distinct classes, each added as its own
		// child suite. Adding the same class twice would run its tests twice, because addTestSuite
		// does not check for duplicates.
		suite.addTestSuite(availableTask1TestClass == null ? (availableTask1TestClass = loadClass("com.elnetec.optimal.flow.junittests.AvailableTask1Test"))
				: availableTask1TestClass);
		suite.addTestSuite(availableTaskFilterTestClass == null ? (availableTaskFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.AvailableTaskFilterTest"))
				: availableTaskFilterTestClass);
		suite.addTestSuite(availableTaskListTestClass == null ? (availableTaskListTestClass = loadClass("com.elnetec.optimal.flow.junittests.AvailableTaskListTest"))
				: availableTaskListTestClass);
		suite.addTestSuite(availableTaskOrderTestClass == null ? (availableTaskOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.AvailableTaskOrderTest"))
				: availableTaskOrderTestClass);
		suite.addTestSuite(availableTaskTestClass == null ? (availableTaskTestClass = loadClass("com.elnetec.optimal.flow.junittests.AvailableTaskTest"))
				: availableTaskTestClass);
		suite.addTestSuite(dynamicDueAndAlertTestClass == null ? (dynamicDueAndAlertTestClass = loadClass("com.elnetec.optimal.flow.junittests.DynamicDueAndAlertTest"))
				: dynamicDueAndAlertTestClass);
		suite.addTestSuite(flowControlActAbortTestClass == null ? (flowControlActAbortTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlActAbortTest"))
				: flowControlActAbortTestClass);
		suite.addTestSuite(flowControlActAbortTopProcessTestClass == null ? (flowControlActAbortTopProcessTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlActAbortTopProcessTest"))
				: flowControlActAbortTopProcessTestClass);
		suite.addTestSuite(flowControlActRescheduleTestClass == null ? (flowControlActRescheduleTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlActRescheduleTest"))
				: flowControlActRescheduleTestClass);
		suite.addTestSuite(flowControlDefFilterTestClass == null ? (flowControlDefFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefFilterTest"))
				: flowControlDefFilterTestClass);
		suite.addTestSuite(flowControlDefListTestClass == null ? (flowControlDefListTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefListTest"))
				: flowControlDefListTestClass);
		suite.addTestSuite(flowControlDefOrderTestClass == null ? (flowControlDefOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefOrderTest"))
				: flowControlDefOrderTestClass);
		suite.addTestSuite(flowControlDefTestClass == null ? (flowControlDefTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefTest"))
				: flowControlDefTestClass);
		suite.addTestSuite(flowControlFilterTestClass == null ? (flowControlFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlFilterTest"))
				: flowControlFilterTestClass);
		suite.addTestSuite(flowControlListTestClass == null ? (flowControlListTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlListTest"))
				: flowControlListTestClass);
		suite.addTestSuite(flowControlOrderTestClass == null ? (flowControlOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlOrderTest"))
				: flowControlOrderTestClass);
		suite.addTestSuite(flowControlTestClass == null ? (flowControlTestClass = loadClass("com.elnetec.optimal.flow.junittests.FlowControlTest"))
				: flowControlTestClass);
		// If a named class exists but is not a usable test case, for example because it has no
		// public test methods or no public constructor, JUnit 3 adds a failing warning test inside
		// its child suite instead of throwing. The problem then shows up in the test run rather
		// than while the suite is being built.
		suite.addTestSuite(operatorTestClass == null ? (operatorTestClass = loadClass("com.elnetec.optimal.flow.junittests.OperatorTest"))
				: operatorTestClass);
		suite.addTestSuite(packageContentsTestClass == null ? (packageContentsTestClass = loadClass("com.elnetec.optimal.flow.junittests.PackageContentsTest"))
				: packageContentsTestClass);
		suite.addTestSuite(packageFilterTestClass == null ? (packageFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.PackageFilterTest"))
				: packageFilterTestClass);
		suite.addTestSuite(packageListTestClass == null ? (packageListTestClass = loadClass("com.elnetec.optimal.flow.junittests.PackageListTest"))
				: packageListTestClass);
		suite.addTestSuite(packageOrderTestClass == null ? (packageOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.PackageOrderTest"))
				: packageOrderTestClass);
		suite.addTestSuite(packageTestClass == null ? (packageTestClass = loadClass("com.elnetec.optimal.flow.junittests.PackageTest"))
				: packageTestClass);
		suite.addTestSuite(parameterDataTestClass == null ? (parameterDataTestClass = loadClass("com.elnetec.optimal.flow.junittests.ParameterDataTest"))
				: parameterDataTestClass);
		suite.addTestSuite(processActAbortTestClass == null ? (processActAbortTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessActAbortTest"))
				: processActAbortTestClass);
		suite.addTestSuite(processActAbortTopProcessTestClass == null ? (processActAbortTopProcessTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessActAbortTopProcessTest"))
				: processActAbortTopProcessTestClass);
		suite.addTestSuite(processActRescheduleTestClass == null ? (processActRescheduleTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessActRescheduleTest"))
				: processActRescheduleTestClass);
		suite.addTestSuite(processDefContentsTestClass == null ? (processDefContentsTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessDefContentsTest"))
				: processDefContentsTestClass);
		suite.addTestSuite(processDefFilterTestClass == null ? (processDefFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessDefFilterTest"))
				: processDefFilterTestClass);
		suite.addTestSuite(processDefListTestClass == null ? (processDefListTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessDefListTest"))
				: processDefListTestClass);
		suite.addTestSuite(processDefOrderTestClass == null ? (processDefOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessDefOrderTest"))
				: processDefOrderTestClass);
		suite.addTestSuite(processDefTestClass == null ? (processDefTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessDefTest"))
				: processDefTestClass);
		suite.addTestSuite(processFilterTestClass == null ? (processFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessFilterTest"))
				: processFilterTestClass);
		suite.addTestSuite(processListTestClass == null ? (processListTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessListTest"))
				: processListTestClass);
		suite.addTestSuite(processOrderTestClass == null ? (processOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessOrderTest"))
				: processOrderTestClass);
		suite.addTestSuite(processTestClass == null ? (processTestClass = loadClass("com.elnetec.optimal.flow.junittests.ProcessTest"))
				: processTestClass);
		suite.addTestSuite(roleFilterTestClass == null ? (roleFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.RoleFilterTest"))
				: roleFilterTestClass);
		suite.addTestSuite(roleListTestClass == null ? (roleListTestClass = loadClass("com.elnetec.optimal.flow.junittests.RoleListTest"))
				: roleListTestClass);
		suite.addTestSuite(roleOrderTestClass == null ? (roleOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.RoleOrderTest"))
				: roleOrderTestClass);
		suite.addTestSuite(roleTestClass == null ? (roleTestClass = loadClass("com.elnetec.optimal.flow.junittests.RoleTest"))
				: roleTestClass);
		suite.addTestSuite(svgDiagramTestClass == null ? (svgDiagramTestClass = loadClass("com.elnetec.optimal.flow.junittests.SvgDiagramTest"))
				: svgDiagramTestClass);
		suite.addTestSuite(taskActAbortTestClass == null ? (taskActAbortTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActAbortTest"))
				: taskActAbortTestClass);
		suite.addTestSuite(taskActAbortTopProcessTestClass == null ? (taskActAbortTopProcessTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActAbortTopProcessTest"))
				: taskActAbortTopProcessTestClass);
		suite.addTestSuite(taskActAssignTestClass == null ? (taskActAssignTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActAssignTest"))
				: taskActAssignTestClass);
		suite.addTestSuite(taskActBeginTestClass == null ? (taskActBeginTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActBeginTest"))
				: taskActBeginTestClass);
		suite.addTestSuite(taskActCancelReservationTestClass == null ? (taskActCancelReservationTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActCancelReservationTest"))
				: taskActCancelReservationTestClass);
		suite.addTestSuite(taskActCancelTestClass == null ? (taskActCancelTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActCancelTest"))
				: taskActCancelTestClass);
		suite.addTestSuite(taskActFailTestClass == null ? (taskActFailTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActFailTest"))
				: taskActFailTestClass);
		suite.addTestSuite(taskActorFilterTestClass == null ? (taskActorFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActorFilterTest"))
				: taskActorFilterTestClass);
		suite.addTestSuite(taskActorListTestClass == null ? (taskActorListTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActorListTest"))
				: taskActorListTestClass);
		suite.addTestSuite(taskActRematchTestClass == null ? (taskActRematchTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActRematchTest"))
				: taskActRematchTestClass);
		suite.addTestSuite(taskActRescheduleTestClass == null ? (taskActRescheduleTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActRescheduleTest"))
				: taskActRescheduleTestClass);
		suite.addTestSuite(taskActReserveTestClass == null ? (taskActReserveTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActReserveTest"))
				: taskActReserveTestClass);
		suite.addTestSuite(taskActUnAssignTestClass == null ? (taskActUnAssignTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskActUnAssignTest"))
				: taskActUnAssignTestClass);
		suite.addTestSuite(taskDefFilterTestClass == null ? (taskDefFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskDefFilterTest"))
				: taskDefFilterTestClass);
		suite.addTestSuite(taskDefListTestClass == null ? (taskDefListTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskDefListTest"))
				: taskDefListTestClass);
		suite.addTestSuite(taskDefOrderTestClass == null ? (taskDefOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskDefOrderTest"))
				: taskDefOrderTestClass);
		suite.addTestSuite(taskDefTestClass == null ? (taskDefTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskDefTest"))
				: taskDefTestClass);
		suite.addTestSuite(taskFilterTestClass == null ? (taskFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskFilterTest"))
				: taskFilterTestClass);
		suite.addTestSuite(taskListTestClass == null ? (taskListTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskListTest"))
				: taskListTestClass);
		suite.addTestSuite(taskOrderTestClass == null ? (taskOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskOrderTest"))
				: taskOrderTestClass);
		suite.addTestSuite(taskTestClass == null ? (taskTestClass = loadClass("com.elnetec.optimal.flow.junittests.TaskTest"))
				: taskTestClass);
		suite.addTestSuite(unitFilterTestClass == null ? (unitFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.UnitFilterTest"))
				: unitFilterTestClass);
		suite.addTestSuite(unitListTestClass == null ? (unitListTestClass = loadClass("com.elnetec.optimal.flow.junittests.UnitListTest"))
				: unitListTestClass);
		suite.addTestSuite(unitOrderTestClass == null ? (unitOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.UnitOrderTest"))
				: unitOrderTestClass);
		suite.addTestSuite(unitTestClass == null ? (unitTestClass = loadClass("com.elnetec.optimal.flow.junittests.UnitTest"))
				: unitTestClass);
		// The run order here is not fully alphabetical: the four Employment entries come after all
		// Unit entries, so their tests run after the Unit tests.
		suite.addTestSuite(employmentFilterTestClass == null ? (employmentFilterTestClass = loadClass("com.elnetec.optimal.flow.junittests.EmploymentFilterTest"))
				: employmentFilterTestClass);
		suite.addTestSuite(employmentListTestClass == null ? (employmentListTestClass = loadClass("com.elnetec.optimal.flow.junittests.EmploymentListTest"))
				: employmentListTestClass);
		suite.addTestSuite(employmentOrderTestClass == null ? (employmentOrderTestClass = loadClass("com.elnetec.optimal.flow.junittests.EmploymentOrderTest"))
				: employmentOrderTestClass);
		suite.addTestSuite(employmentTestClass == null ? (employmentTestClass = loadClass("com.elnetec.optimal.flow.junittests.EmploymentTest"))
				: employmentTestClass);
		// WorkflowConTest is added last, so its tests run after those of every other class listed.
		// A new test class needs both a line like this one and a matching static field below;
		// without the field this pattern does not compile.
		suite.addTestSuite(workflowConTestClass == null ? (workflowConTestClass = loadClass("com.elnetec.optimal.flow.junittests.WorkflowConTest"))
				: workflowConTestClass);
		// Returned through the Test interface. When the runner calls run on it, the child suites
		// run one after another in the order they were added.
		return suite;
	}

	// Resolves a test class by name; a missing class surfaces as NoClassDefFoundError.
	static Class loadClass(String className) {
		// The try block covers only the lookup. An error raised while initializing a class that
		// was found, such as ExceptionInInitializerError, is not caught here and propagates out of
		// suite() unchanged.
		try {
			// Class.forName uses the class loader of TestSuiteAll and initializes the class it
			// finds. Static initializers of a test class therefore run here, while the suite is
			// being built, not when that class's tests start.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is unchecked, which lets loadClass and suite() do without a
			// throws clause. Only the message of the ClassNotFoundException is carried over; the
			// exception itself is not attached as a cause, so its stack trace is lost.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Cache fields, one for each entry in suite(), all null until the first call of suite() fills
	 * them. They are package-private and not final, so code in this package can set one
	 * beforehand; suite() then uses that Class as it is and never looks up the name.
	 */
	static Class activityFilterTestClass;
	static Class activityListTestClass;
	static Class activityOrderTestClass;
	static Class activityTestClass;
	static Class actorFilterTestClass;
	static Class actorListTestClass;
	static Class actorOrderTestClass;
	static Class actorTaskFilterAndOrderVarsTestClass;
	static Class actorTaskFilterTestClass;
	static Class actorTaskListTestClass;
	static Class actorTaskOrderTestClass;
	static Class actorTestClass;
	static Class availableTask1TestClass;
	static Class availableTaskFilterTestClass;
	static Class availableTaskListTestClass;
	static Class availableTaskOrderTestClass;
	static Class availableTaskTestClass;
	static Class dynamicDueAndAlertTestClass;
	static Class flowControlActAbortTestClass;
	static Class flowControlActAbortTopProcessTestClass;
	static Class flowControlActRescheduleTestClass;
	static Class flowControlDefFilterTestClass;
	static Class flowControlDefListTestClass;
	static Class flowControlDefOrderTestClass;
	static Class flowControlDefTestClass;
	static Class flowControlFilterTestClass;
	static Class flowControlListTestClass;
	static Class flowControlOrderTestClass;
	static Class flowControlTestClass;
	static Class operatorTestClass;
	static Class packageContentsTestClass;
	static Class packageFilterTestClass;
	static Class packageListTestClass;
	static Class packageOrderTestClass;
	static Class packageTestClass;
	static Class parameterDataTestClass;
	static Class processActAbortTestClass;
	static Class processActAbortTopProcessTestClass;
	static Class processActRescheduleTestClass;
	static Class processDefContentsTestClass;
	static Class processDefFilterTestClass;
	static Class processDefListTestClass;
	static Class processDefOrderTestClass;
	static Class processDefTestClass;
	static Class processFilterTestClass;
	static Class processListTestClass;
	static Class processOrderTestClass;
	static Class processTestClass;
	static Class roleFilterTestClass;
	static Class roleListTestClass;
	static Class roleOrderTestClass;
	static Class roleTestClass;
	static Class svgDiagramTestClass;
	static Class taskActAbortTestClass;
	static Class taskActAbortTopProcessTestClass;
	static Class taskActAssignTestClass;
	static Class taskActBeginTestClass;
	static Class taskActCancelReservationTestClass;
	static Class taskActCancelTestClass;
	static Class taskActFailTestClass;
	static Class taskActorFilterTestClass;
	static Class taskActorListTestClass;
	static Class taskActRematchTestClass;
	static Class taskActRescheduleTestClass;
	static Class taskActReserveTestClass;
	static Class taskActUnAssignTestClass;
	static Class taskDefFilterTestClass;
	static Class taskDefListTestClass;
	static Class taskDefOrderTestClass;
	static Class taskDefTestClass;
	static Class taskFilterTestClass;
	static Class taskListTestClass;
	static Class taskOrderTestClass;
	static Class taskTestClass;
	static Class unitFilterTestClass;
	static Class unitListTestClass;
	static Class unitOrderTestClass;
	static Class unitTestClass;
	static Class employmentFilterTestClass;
	static Class employmentListTestClass;
	static Class employmentOrderTestClass;
	static Class employmentTestClass;
	/**
	 * Last cache field, matching the last entry added in suite(). The fields are declared in the
	 * same order as the entries, so a field and its entry can be checked against each other pair
	 * by pair.
	 */
	static Class workflowConTestClass;
}
