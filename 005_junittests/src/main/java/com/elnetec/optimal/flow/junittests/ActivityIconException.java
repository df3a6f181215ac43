package com.elnetec.optimal.flow.junittests;

/**
 * User defined exception for the test driver classes
 */
public class ActivityIconException extends Exception {

    public ActivityIconException(String msg) {
        super(msg);
    }
}
