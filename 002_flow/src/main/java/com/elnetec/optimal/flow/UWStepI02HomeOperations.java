/*
 * Home contract with one method, create, which returns a UWStepI02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWStepI02HomeOperations 
{
  UWStepI02 create ();
} // interface UWStepI02HomeOperations
