/*
 * Single factory operation, create, returning a UWTaskList02 remote reference.
 */
package com.elnetec.optimal.flow;

public interface UWTaskList02HomeOperations { 
    /* constructor */ UWTaskList02 create ();
}
