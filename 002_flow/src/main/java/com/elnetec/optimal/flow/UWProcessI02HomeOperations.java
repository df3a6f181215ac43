package com.elnetec.optimal.flow;

/**
 * This object provides the methods for creating OptimalFlow processes.
 */
public interface UWProcessI02HomeOperations {
    /**
     * Returns a CORBA object reference to the transient process that has been created.
     */
    com.elnetec.optimal.flow.UWProcessI02 create();

}
