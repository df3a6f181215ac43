/*
 * Remote CORBA object type that joins UWProcessI02Operations with standard CORBA object behavior.
 */
package com.elnetec.optimal.flow;

public interface UWProcessI02 extends UWProcessI02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWProcessI02
