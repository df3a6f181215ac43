/*
 * Builds a JUnit 3 suite of the seven flow control test classes and runs them in this order: the
 * abort, abort-top-process and reschedule tests, then the filter, list, order and plain tests.
 * Each Class is looked up by name once, kept in its static field and reused by later calls of
 * suite(). Each of those calls still returns a new TestSuite.
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestSuiteFlowControl {
    /**
     * One cache per test class; the fields are package-private, so a class in this package may
     * preset one and skip its lookup.
     */
    static Class flowControlActAbortTestClass;
    static Class flowControlActAbortTopProcessTestClass;
    static Class flowControlActRescheduleTestClass;
    static Class flowControlFilterTestClass;
    static Class flowControlListTestClass;
    static Class flowControlOrderTestClass;
    static Class flowControlTestClass;

    public static Test suite() {
        TestSuite suite = new TestSuite();
        // A null field means the class is not yet loaded. The assignment inside the conditional
        // stores the loaded Class and yields it to addTestSuite in one expression, while a
        // non-null field is passed as is.
        suite.addTestSuite(flowControlActAbortTestClass == null
                           ? flowControlActAbortTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlActAbortTest")
                           : flowControlActAbortTestClass);
        suite.addTestSuite(flowControlActAbortTopProcessTestClass == null
                           ? flowControlActAbortTopProcessTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlActAbortTopProcessTest")
                           : flowControlActAbortTopProcessTestClass);
        suite.addTestSuite(flowControlActRescheduleTestClass == null
                           ? flowControlActRescheduleTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlActRescheduleTest")
                           : flowControlActRescheduleTestClass);
        suite.addTestSuite(flowControlFilterTestClass == null
                           ? flowControlFilterTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlFilterTest")
                           : flowControlFilterTestClass);
        suite.addTestSuite(flowControlListTestClass == null
                           ? flowControlListTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlListTest")
                           : flowControlListTestClass);
        suite.addTestSuite(flowControlOrderTestClass == null
                           ? flowControlOrderTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlOrderTest")
                           : flowControlOrderTestClass);
        suite.addTestSuite(flowControlTestClass == null
                           ? flowControlTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.FlowControlTest")
                           : flowControlTestClass);
        return suite;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // A missing test class surfaces as NoClassDefFoundError, so the whole suite fails to
            // build instead of quietly leaving out one class.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
