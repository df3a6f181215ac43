/*
 * Declares the home's single operation, create, which returns a UWActorList02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWActorList02HomeOperations { 
    /* constructor */ UWActorList02 create ();
}
