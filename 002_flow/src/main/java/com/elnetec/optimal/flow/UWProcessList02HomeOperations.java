package com.elnetec.optimal.flow;

/**
 * This object provides the method for creating process lists.
 */
public interface UWProcessList02HomeOperations {
    /**
     * Returns a CORBA object reference to the transient process list that has been 
     * created.
     */
    com.elnetec.optimal.flow.UWProcessList02 create();

}
