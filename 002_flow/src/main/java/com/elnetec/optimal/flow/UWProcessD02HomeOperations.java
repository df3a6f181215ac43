/*
 * Declares the factory call that hands out new UWProcessD02 remote objects.
 */
package com.elnetec.optimal.flow;

public interface UWProcessD02HomeOperations 
{
  com.elnetec.optimal.flow.UWProcessD02 create ();
} // interface UWProcessD02HomeOperations
