/*
 * Builds one JUnit 3 suite from 27 task test classes, each loaded by its fully qualified name
 * through classForName and cached in a matching static field. A JUnit runner calls suite(), which
 * checks each field in turn, loads the class on first use and passes it to addTestSuite in the
 * listed order. The static Class fields are state shared across calls, so a later call to suite()
 * reuses the classes already loaded instead of looking them up again. If any named class cannot be
 * found, classForName throws NoClassDefFoundError and no suite is returned.
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
* class with static suite method to combine task tests into a single suite
*/
public class TestSuiteTask {

	/**
	 * Builds a new TestSuite on every call; only the Class objects are cached between calls, so
	 * each call yields its own suite holding the same test classes.
	 */
	public static Test suite() {
			TestSuite suite= new TestSuite();
			// If the field is already set it is used as is; otherwise the parenthesised assignment
			// stores the loaded Class and also yields it, so addTestSuite gets the same Class
			// either way. Example: on the first call the field is null, the class is loaded by
			// name and stored; on the second call the field is non-null and no lookup happens.
			// Adding another test class needs a new static field plus a line of this shape, and
			// the name string must match the package and class exactly, because a typo only fails
			// at run time.
			suite.addTestSuite(actorTaskFilterAndOrderVarsTestClass != null ? actorTaskFilterAndOrderVarsTestClass : (actorTaskFilterAndOrderVarsTestClass = classForName("com.elnetec.optimal.flow.junittests.ActorTaskFilterAndOrderVarsTest")));
			suite.addTestSuite(actorTaskFilterTestClass != null ? actorTaskFilterTestClass : (actorTaskFilterTestClass = classForName("com.elnetec.optimal.flow.junittests.ActorTaskFilterTest")));
			suite.addTestSuite(actorTaskListTestClass != null ? actorTaskListTestClass : (actorTaskListTestClass = classForName("com.elnetec.optimal.flow.junittests.ActorTaskListTest")));
			suite.addTestSuite(actorTaskOrderTestClass != null ? actorTaskOrderTestClass : (actorTaskOrderTestClass = classForName("com.elnetec.optimal.flow.junittests.ActorTaskOrderTest")));
			suite.addTestSuite(availableTask1TestClass != null ? availableTask1TestClass : (availableTask1TestClass = classForName("com.elnetec.optimal.flow.junittests.AvailableTask1Test")));
			suite.addTestSuite(availableTaskFilterTestClass != null ? availableTaskFilterTestClass : (availableTaskFilterTestClass = classForName("com.elnetec.optimal.flow.junittests.AvailableTaskFilterTest")));
			suite.addTestSuite(availableTaskListTestClass != null ? availableTaskListTestClass : (availableTaskListTestClass = classForName("com.elnetec.optimal.flow.junittests.AvailableTaskListTest")));
			suite.addTestSuite(availableTaskOrderTestClass != null ? availableTaskOrderTestClass : (availableTaskOrderTestClass = classForName("com.elnetec.optimal.flow.junittests.AvailableTaskOrderTest")));
			suite.addTestSuite(availableTaskTestClass != null ? availableTaskTestClass : (availableTaskTestClass = classForName("com.elnetec.optimal.flow.junittests.AvailableTaskTest")));
			suite.addTestSuite(dynamicDueAndAlertTestClass != null ? dynamicDueAndAlertTestClass : (dynamicDueAndAlertTestClass = classForName("com.elnetec.optimal.flow.junittests.DynamicDueAndAlertTest")));
			suite.addTestSuite(taskActAbortTestClass != null ? taskActAbortTestClass : (taskActAbortTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActAbortTest")));
			suite.addTestSuite(taskActAbortTopProcessTestClass != null ? taskActAbortTopProcessTestClass : (taskActAbortTopProcessTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActAbortTopProcessTest")));
			suite.addTestSuite(taskActAssignTestClass != null ? taskActAssignTestClass : (taskActAssignTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActAssignTest")));
			suite.addTestSuite(taskActBeginTestClass != null ? taskActBeginTestClass : (taskActBeginTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActBeginTest")));
			suite.addTestSuite(taskActCancelReservationTestClass != null ? taskActCancelReservationTestClass : (taskActCancelReservationTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActCancelReservationTest")));
			suite.addTestSuite(taskActCancelTestClass != null ? taskActCancelTestClass : (taskActCancelTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActCancelTest")));
			suite.addTestSuite(taskActFailTestClass != null ? taskActFailTestClass : (taskActFailTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActFailTest")));
			suite.addTestSuite(taskActorFilterTestClass != null ? taskActorFilterTestClass : (taskActorFilterTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActorFilterTest")));
			suite.addTestSuite(taskActorListTestClass != null ? taskActorListTestClass : (taskActorListTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActorListTest")));
			suite.addTestSuite(taskActRematchTestClass != null ? taskActRematchTestClass : (taskActRematchTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActRematchTest")));
			suite.addTestSuite(taskActRescheduleTestClass != null ? taskActRescheduleTestClass : (taskActRescheduleTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActRescheduleTest")));
			suite.addTestSuite(taskActReserveTestClass != null ? taskActReserveTestClass : (taskActReserveTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActReserveTest")));
			suite.addTestSuite(taskActUnAssignTestClass != null ? taskActUnAssignTestClass : (taskActUnAssignTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskActUnAssignTest")));
			suite.addTestSuite(taskFilterTestClass != null ? taskFilterTestClass : (taskFilterTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskFilterTest")));
			suite.addTestSuite(taskListTestClass != null ? taskListTestClass : (taskListTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskListTest")));
			suite.addTestSuite(taskOrderTestClass != null ? taskOrderTestClass : (taskOrderTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskOrderTest")));
			// This is the last of the 27 lookups; each class added here contributes all of its
			// test methods to the suite.
			suite.addTestSuite(taskTestClass != null ? taskTestClass : (taskTestClass = classForName("com.elnetec.optimal.flow.junittests.TaskTest")));
			// The caller gets the combined suite only when every lookup above succeeded.
			return suite;
	}
	/**
	 * Each of these fields starts out null and is filled by suite() on first use; being
	 * package-private and non-final, code in the same package could also assign them before
	 * suite() runs.
	 */
	static Class actorTaskFilterAndOrderVarsTestClass;
	static Class actorTaskFilterTestClass;
	static Class actorTaskListTestClass;
	static Class actorTaskOrderTestClass;
	static Class availableTask1TestClass;
	static Class availableTaskFilterTestClass;
	static Class availableTaskListTestClass;
	static Class availableTaskOrderTestClass;
	static Class availableTaskTestClass;
	static Class dynamicDueAndAlertTestClass;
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
	static Class taskFilterTestClass;
	static Class taskListTestClass;
	static Class taskOrderTestClass;
	static Class taskTestClass;

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so suite()
     * needs no throws clause and fails at once on a wrong name.
     */
    static Class classForName(String className) {
        try {
            // The one-argument Class.forName loads through the class loader of this class and
            // initializes the loaded class, so its static initializers run here.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is carried over; the ClassNotFoundException is not attached as the
            // cause, so its stack trace is not kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
