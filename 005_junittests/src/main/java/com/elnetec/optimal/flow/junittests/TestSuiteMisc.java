/*
 * Builds a JUnit 3 suite from OperatorTest, ParameterDataTest, SvgDiagramTest and WorkflowConTest,
 * run in that order. Each Class is loaded by name on first use and kept in a static field for
 * later calls of suite().
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestSuiteMisc {
    static Class operatorTestClass;
    static Class parameterDataTestClass;
    static Class svgDiagramTestClass;
    static Class workflowConTestClass;

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTestSuite(operatorTestClass == null
                           ? operatorTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.OperatorTest")
                           : operatorTestClass);
        suite.addTestSuite(parameterDataTestClass == null
                           ? parameterDataTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.ParameterDataTest")
                           : parameterDataTestClass);
        suite.addTestSuite(svgDiagramTestClass == null
                           ? svgDiagramTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.SvgDiagramTest")
                           : svgDiagramTestClass);
        suite.addTestSuite(workflowConTestClass == null
                           ? workflowConTestClass =
                             loadClass("com.elnetec.optimal.flow.junittests.WorkflowConTest")
                           : workflowConTestClass);
        return suite;
    }

    /**
     * Uses the same lookup as the other suites: Class.forName with the caller's class loader, and
     * a name that is not found is rethrown as NoClassDefFoundError, so suite() declares no checked
     * exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
