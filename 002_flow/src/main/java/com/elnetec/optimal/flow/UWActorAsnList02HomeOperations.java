/*
 * Declares the home's single operation, create, which returns a UWActorAsnList02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWActorAsnList02HomeOperations { 
    /* constructor */ UWActorAsnList02 create ();
}
