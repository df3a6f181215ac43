/*
 * Remote home type whose single operation, create, yields UWStepI02 references.
 */
package com.elnetec.optimal.flow;

public interface UWStepI02Home extends UWStepI02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWStepI02Home
