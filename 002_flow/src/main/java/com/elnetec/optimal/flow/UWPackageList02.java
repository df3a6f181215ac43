/*
 * Adds CORBA object and IDL entity typing to the package list operations for remote use.
 */
package com.elnetec.optimal.flow;

public interface UWPackageList02 
	extends 
		UWPackageList02Operations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity 
{
} // interface UWPackageList02
