package com.elnetec.optimal.flow;

/**
 * Joins the home's create operation with the CORBA object and IDL entity contracts.
 */
public interface UWActorUsrList02Home 
	extends 
		UWActorUsrList02HomeOperations,
		org.omg.CORBA.Object,
		org.omg.CORBA.portable.IDLEntity 
{
} // interface UWActorUsrList02Home
