/*
 * Combines the UWStepI02 operations with CORBA Object so references can cross the ORB.
 */
package com.elnetec.optimal.flow;

public interface UWStepI02 extends UWStepI02Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UWStepI02
