package com.elnetec.optimal.flow;

/**
 * Joins the package list home's create operation with CORBA object and IDL entity typing.
 */
public interface UWPackageList02Home 
	extends 
		UWPackageList02HomeOperations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity 
{
} // interface UWPackageList02Home
