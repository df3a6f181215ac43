/*
 * Remote CORBA home type for UWProcessI02 that joins its home operations with standard CORBA
 * object behavior.
 */
package com.elnetec.optimal.flow;

public interface UWProcessI02Home extends UWProcessI02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWProcessI02Home
