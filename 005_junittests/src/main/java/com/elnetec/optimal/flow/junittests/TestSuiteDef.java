/*
 * Builds one JUnit 3 suite that gathers thirty-four test classes in this package and loads each
 * one by its fully qualified name. suite() walks a fixed list of names. For each name it checks
 * the matching static field, fills it through loadClass on first use, and hands the Class to
 * TestSuite.addTestSuite, which turns that class's test methods into tests. The fields are shared
 * by every call of suite(), so a second call builds a fresh TestSuite but skips the lookups. A
 * name that cannot be found ends the build with an Error instead of returning a partial suite.
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestSuiteDef {
    /**
     * Cached Class object for each test class, one field per name listed in suite(). Each starts
     * null, is set the first time suite() needs it, and is reused afterwards. The fields are
     * package-private, so a value that another class in this package sets beforehand is used as
     * is, with no lookup.
     */
    static Class actorFilterTestClass;
    static Class actorListTestClass;
    static Class actorOrderTestClass;
    static Class actorTestClass;
    static Class flowControlDefFilterTestClass;
    static Class flowControlDefListTestClass;
    static Class flowControlDefOrderTestClass;
    static Class flowControlDefTestClass;
    static Class packageContentsTestClass;
    static Class packageFilterTestClass;
    static Class packageListTestClass;
    static Class packageOrderTestClass;
    static Class packageTestClass;
    static Class processDefContentsTestClass;
    static Class processDefFilterTestClass;
    static Class processDefListTestClass;
    static Class processDefOrderTestClass;
    static Class processDefTestClass;
    static Class roleFilterTestClass;
    static Class roleListTestClass;
    static Class roleOrderTestClass;
    static Class roleTestClass;
    static Class taskDefFilterTestClass;
    static Class taskDefListTestClass;
    static Class taskDefOrderTestClass;
    static Class taskDefTestClass;
    static Class unitFilterTestClass;
    static Class unitListTestClass;
    static Class unitOrderTestClass;
    static Class unitTestClass;
    static Class employmentFilterTestClass;
    static Class employmentListTestClass;
    static Class employmentOrderTestClass;
    static Class employmentTestClass;

    /**
     * Entry point that a JUnit 3 runner finds by its public static Test suite() signature. It
     * returns a new TestSuite on each call, and the order of the addTestSuite calls below is the
     * order the classes run in: grouped by entity, with the filter, list and order tests before
     * the plain test of each.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        // On the first call actorFilterTestClass is null, so the conditional assigns
        // loadClass(...) to the field and passes that same value to addTestSuite. On a later call
        // the field is non-null and is passed straight through. Every block below repeats this
        // shape, so a new test class needs both a new field and a block that names that same field
        // in all three places; otherwise another class's cache would be read or overwritten.
        suite.addTestSuite(actorFilterTestClass == null
                           ? actorFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ActorFilterTest")
                           : actorFilterTestClass);
        suite.addTestSuite(actorListTestClass == null
                           ? actorListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ActorListTest")
                           : actorListTestClass);
        suite.addTestSuite(actorOrderTestClass == null
                           ? actorOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ActorOrderTest")
                           : actorOrderTestClass);
        suite.addTestSuite(actorTestClass == null
                           ? actorTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ActorTest")
                           : actorTestClass);
        // Flow control definition tests use the same cached lookup. The name strings must match
        // the classes' package and simple names exactly, because Class.forName resolves them only
        // at run time and the compiler does not check them.
        suite.addTestSuite(flowControlDefFilterTestClass == null
                           ? flowControlDefFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefFilterTest")
                           : flowControlDefFilterTestClass);
        suite.addTestSuite(flowControlDefListTestClass == null
                           ? flowControlDefListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefListTest")
                           : flowControlDefListTestClass);
        suite.addTestSuite(flowControlDefOrderTestClass == null
                           ? flowControlDefOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefOrderTest")
                           : flowControlDefOrderTestClass);
        suite.addTestSuite(flowControlDefTestClass == null
                           ? flowControlDefTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlDefTest")
                           : flowControlDefTestClass);
        // The package group begins with a contents test, so it adds five classes instead of four;
        // the processDef group below has the same layout.
        suite.addTestSuite(packageContentsTestClass == null
                           ? packageContentsTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.PackageContentsTest")
                           : packageContentsTestClass);
        suite.addTestSuite(packageFilterTestClass == null
                           ? packageFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.PackageFilterTest")
                           : packageFilterTestClass);
        suite.addTestSuite(packageListTestClass == null
                           ? packageListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.PackageListTest")
                           : packageListTestClass);
        suite.addTestSuite(packageOrderTestClass == null
                           ? packageOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.PackageOrderTest")
                           : packageOrderTestClass);
        suite.addTestSuite(packageTestClass == null
                           ? packageTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.PackageTest")
                           : packageTestClass);
        suite.addTestSuite(processDefContentsTestClass == null
                           ? processDefContentsTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessDefContentsTest")
                           : processDefContentsTestClass);
        suite.addTestSuite(processDefFilterTestClass == null
                           ? processDefFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessDefFilterTest")
                           : processDefFilterTestClass);
        suite.addTestSuite(processDefListTestClass == null
                           ? processDefListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessDefListTest")
                           : processDefListTestClass);
        suite.addTestSuite(processDefOrderTestClass == null
                           ? processDefOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessDefOrderTest")
                           : processDefOrderTestClass);
        suite.addTestSuite(processDefTestClass == null
                           ? processDefTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessDefTest")
                           : processDefTestClass);
        // The role, task definition and unit groups each add four classes in the same filter,
        // list, order, plain sequence.
        suite.addTestSuite(roleFilterTestClass == null
                           ? roleFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.RoleFilterTest")
                           : roleFilterTestClass);
        suite.addTestSuite(roleListTestClass == null
                           ? roleListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.RoleListTest")
                           : roleListTestClass);
        suite.addTestSuite(roleOrderTestClass == null
                           ? roleOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.RoleOrderTest")
                           : roleOrderTestClass);
        suite.addTestSuite(roleTestClass == null
                           ? roleTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.RoleTest")
                           : roleTestClass);
        suite.addTestSuite(taskDefFilterTestClass == null
                           ? taskDefFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.TaskDefFilterTest")
                           : taskDefFilterTestClass);
        suite.addTestSuite(taskDefListTestClass == null
                           ? taskDefListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.TaskDefListTest")
                           : taskDefListTestClass);
        suite.addTestSuite(taskDefOrderTestClass == null
                           ? taskDefOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.TaskDefOrderTest")
                           : taskDefOrderTestClass);
        suite.addTestSuite(taskDefTestClass == null
                           ? taskDefTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.TaskDefTest")
                           : taskDefTestClass);
        suite.addTestSuite(unitFilterTestClass == null
                           ? unitFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.UnitFilterTest")
                           : unitFilterTestClass);
        suite.addTestSuite(unitListTestClass == null
                           ? unitListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.UnitListTest")
                           : unitListTestClass);
        suite.addTestSuite(unitOrderTestClass == null
                           ? unitOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.UnitOrderTest")
                           : unitOrderTestClass);
        suite.addTestSuite(unitTestClass == null
                           ? unitTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.UnitTest")
                           : unitTestClass);
        // Employment tests come last, after the unit group rather than in alphabetical position.
        // Moving this block changes only the run order, not which tests run.
        suite.addTestSuite(employmentFilterTestClass == null
                           ? employmentFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.EmploymentFilterTest")
                           : employmentFilterTestClass);
        suite.addTestSuite(employmentListTestClass == null
                           ? employmentListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.EmploymentListTest")
                           : employmentListTestClass);
        suite.addTestSuite(employmentOrderTestClass == null
                           ? employmentOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.EmploymentOrderTest")
                           : employmentOrderTestClass);
        suite.addTestSuite(employmentTestClass == null
                           ? employmentTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.EmploymentTest")
                           : employmentTestClass);
        // The returned suite holds all thirty-four class suites. Nothing here filters or removes
        // duplicates, so listing a class twice would run its tests twice.
        return suite;
    }

    /**
     * Resolves a name with Class.forName, which also initializes the class. Static initializers of
     * a test class therefore run here, while the suite is being built, not when its tests start.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // Rewraps the checked ClassNotFoundException as NoClassDefFoundError, an unchecked
            // Error, so suite() needs no throws clause. The runner sees a failure to build the
            // suite, carrying only the original exception's message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
