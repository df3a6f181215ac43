/*
 * Remote CORBA factory type whose one create operation returns new UWProcessD02 objects.
 */
package com.elnetec.optimal.flow;

public interface UWProcessD02Home extends UWProcessD02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWProcessD02Home
