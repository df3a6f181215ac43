/*
 * Ties the package operations to the CORBA object and IDL entity contracts for remote use.
 */
package com.elnetec.optimal.flow;

public interface UWPackage02 
	extends 
		UWPackage02Operations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity 
{
} // interface UWPackage02
