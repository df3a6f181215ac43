/*
 * Remote CORBA object type that joins the UWProcessD02 operations with standard CORBA object
 * behavior.
 */
package com.elnetec.optimal.flow;

public interface UWProcessD02 extends UWProcessD02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWProcessD02
