/*
 * Declares the home's only operation, create, which returns a UWPackage02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWPackage02HomeOperations 
{
  UWPackage02 create ();
} // interface UWPackage02HomeOperations
