/*
 * Remote CORBA factory type whose one create operation returns new UWProcessDList02 objects.
 */
package com.elnetec.optimal.flow;

public interface UWProcessDList02Home extends UWProcessDList02HomeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWProcessDList02Home
