/*
 * Declares the home's only operation, create, which returns a UWPackageList02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWPackageList02HomeOperations 
{
  UWPackageList02 create ();
} // interface UWPackageList02HomeOperations
