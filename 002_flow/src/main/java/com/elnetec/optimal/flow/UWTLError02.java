/*
 * Makes the UWTLError02 operations usable through a CORBA object reference.
 */
package com.elnetec.optimal.flow;

public interface UWTLError02 extends UWTLError02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWTLError02
