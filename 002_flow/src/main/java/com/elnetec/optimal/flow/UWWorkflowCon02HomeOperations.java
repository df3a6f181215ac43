/*
 * Single factory operation, create, returning a UWWorkflowCon02 remote reference.
 */
package com.elnetec.optimal.flow;

public interface UWWorkflowCon02HomeOperations { 
    /* constructor */ UWWorkflowCon02 create ();
}
