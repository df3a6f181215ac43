/*
 * Declares the home's only operation, create, which returns a UWActorUsrList02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWActorUsrList02HomeOperations 
{
  UWActorUsrList02 create ();
} // interface UWActorUsrList02HomeOperations
