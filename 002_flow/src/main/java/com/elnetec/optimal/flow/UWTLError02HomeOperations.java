/*
 * Home contract with one method, create, which returns a UWTLError02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWTLError02HomeOperations 
{
  UWTLError02 create ();
} // interface UWTLError02HomeOperations
