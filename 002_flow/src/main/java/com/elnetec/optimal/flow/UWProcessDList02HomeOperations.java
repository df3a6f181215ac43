/*
 * Declares the factory call that hands out new UWProcessDList02 remote objects.
 */
package com.elnetec.optimal.flow;

public interface UWProcessDList02HomeOperations 
{
  com.elnetec.optimal.flow.UWProcessDList02 create ();
} // interface UWProcessDList02HomeOperations
