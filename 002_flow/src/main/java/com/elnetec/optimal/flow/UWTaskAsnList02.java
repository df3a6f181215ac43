/*
 * Makes the UWTaskAsnList02 operations usable through a CORBA object reference.
 */
package com.elnetec.optimal.flow;

public interface UWTaskAsnList02 extends UWTaskAsnList02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWTaskAsnList02
