/*
 * Combines the user list operations with the CORBA object and IDL entity contracts, making it a
 * remote reference type.
 */
package com.elnetec.optimal.flow;

public interface UWActorUsrList02 
	extends 
		UWActorUsrList02Operations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity 
{
} // interface UWActorUsrList02
