/*
 * Builds a JUnit 3 suite of the seven process test classes in the same layout as the flow control
 * suite: the abort, abort-top-process and reschedule tests first, then the filter, list, order and
 * plain tests. Each Class is resolved by name through loadClass when first needed, cached in its
 * static field and handed to TestSuite.addTestSuite. Later calls of suite() reuse the cache but
 * still build a new suite.
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestSuiteProcess {
    static Class processActAbortTestClass;
    static Class processActAbortTopProcessTestClass;
    static Class processActRescheduleTestClass;
    static Class processFilterTestClass;
    static Class processListTestClass;
    static Class processOrderTestClass;
    static Class processTestClass;

    public static Test suite() {
        TestSuite suite = new TestSuite();
        // On the first call the field is null, so loadClass runs and its result is both stored and
        // added. Later calls add the stored Class without going back to the class loader.
        suite.addTestSuite(processActAbortTestClass == null
                           ? processActAbortTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessActAbortTest")
                           : processActAbortTestClass);
        suite.addTestSuite(processActAbortTopProcessTestClass == null
                           ? processActAbortTopProcessTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessActAbortTopProcessTest")
                           : processActAbortTopProcessTestClass);
        suite.addTestSuite(processActRescheduleTestClass == null
                           ? processActRescheduleTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessActRescheduleTest")
                           : processActRescheduleTestClass);
        suite.addTestSuite(processFilterTestClass == null
                           ? processFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessFilterTest")
                           : processFilterTestClass);
        suite.addTestSuite(processListTestClass == null
                           ? processListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessListTest")
                           : processListTestClass);
        suite.addTestSuite(processOrderTestClass == null
                           ? processOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessOrderTest")
                           : processOrderTestClass);
        suite.addTestSuite(processTestClass == null
                           ? processTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ProcessTest")
                           : processTestClass);
        return suite;
    }

    static Class loadClass(String className) {
        // Class.forName initializes the test class when it loads, so the class's static setup runs
        // while the suite is being assembled. A name that is not found becomes
        // NoClassDefFoundError and stops suite().
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
