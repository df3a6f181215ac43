/*
 * Home contract whose only operation, create, hands back a UWRecurList02 reference.
 */
package com.elnetec.optimal.flow;

public interface UWRecurList02HomeOperations 
{
  UWRecurList02 create ();
} // interface UWRecurList02HomeOperations
