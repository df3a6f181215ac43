/*
 * Declares the home's single operation, create, which returns a UWActivityList02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWActivityList02HomeOperations { 
    /* constructor */ UWActivityList02 create ();
}
