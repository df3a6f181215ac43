package com.elnetec.optimal.flow;

public interface UWRecur02HomeOperations {
    /**
     * Returns a CORBA object reference to the transient recurring event object that 
     * has been created.
     */
    com.elnetec.optimal.flow.UWRecur02 create();

}
