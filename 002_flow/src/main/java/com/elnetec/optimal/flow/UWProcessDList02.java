/*
 * Remote CORBA object type that joins the list operations with standard CORBA object behavior.
 */
package com.elnetec.optimal.flow;

public interface UWProcessDList02 extends UWProcessDList02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWProcessDList02
