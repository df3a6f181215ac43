/*
 * Remote home type exposing the UWTaskAsnList02HomeOperations as a CORBA object.
 */
package com.elnetec.optimal.flow;

public interface UWTaskAsnList02Home extends UWTaskAsnList02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWTaskAsnList02Home
