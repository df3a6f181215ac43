/*
 * Holds the status code of the last CORBA call for callers to read.
 */
package com.elnetec.optimal.flow;

class UCorbaObject {

    public long getReturnValue() {
        return returnValue;
    }

    protected void setReturnValue(long returnVal) {
        returnValue = returnVal;
    }

    private long returnValue;

}
