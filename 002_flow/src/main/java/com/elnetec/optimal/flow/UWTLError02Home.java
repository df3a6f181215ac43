/*
 * Remote home type whose single operation, create, yields UWTLError02 references.
 */
package com.elnetec.optimal.flow;

public interface UWTLError02Home extends UWTLError02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWTLError02Home
