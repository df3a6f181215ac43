/*
 * Groups four JUnit 3 test case classes into one suite, which is built fresh on each call to the
 * static suite() method that JUnit runners look for.
 */
package com.elnetec.optimal.flow.junittests;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is the test suite for the Activity APIs.
 */
public class TestSuiteActivity {

    public static Test suite()
    {
        TestSuite suite = new TestSuite();
        // addTestSuite turns each class's test methods into tests, and the suite runs the classes
        // in the order they are added here.
        suite.addTestSuite(com.elnetec.optimal.flow.junittests.ActivityFilterTest.class);
        suite.addTestSuite(com.elnetec.optimal.flow.junittests.ActivityListTest.class);
        suite.addTestSuite(com.elnetec.optimal.flow.junittests.ActivityOrderTest.class);
        suite.addTestSuite(com.elnetec.optimal.flow.junittests.ActivityTest.class);

        return suite;
    }

}
