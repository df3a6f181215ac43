package com.elnetec.optimal.flow;

public interface UWPackageList02HomeOperations 
{
  com.elnetec.optimal.flow.UWPackageList02 create ();
} // interface UWPackageList02HomeOperations
