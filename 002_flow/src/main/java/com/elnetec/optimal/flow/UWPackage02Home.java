package com.elnetec.optimal.flow;

/**
 * Combines the package home's create operation with the CORBA object and IDL entity contracts.
 */
public interface UWPackage02Home 
	extends 
		UWPackage02HomeOperations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity 
{
} // interface UWPackage02Home
