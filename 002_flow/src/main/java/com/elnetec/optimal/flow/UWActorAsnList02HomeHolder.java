/*
 * Wraps a UWActorAsnList02Home reference so it can be passed as a CORBA out or inout parameter.
 * Marshalling, unmarshalling and the type code are all handed to UWActorAsnList02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWActorAsnList02HomeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set through the constructor or filled by _read.
     */
    public UWActorAsnList02Home value = null;
    public UWActorAsnList02HomeHolder () {} 
    public UWActorAsnList02HomeHolder (UWActorAsnList02Home initialValue) { value = initialValue;
    } 
    public void _read (org.omg.CORBA.portable.InputStream i) { value = UWActorAsnList02HomeHelper.read (i);
    } 
    public void _write (org.omg.CORBA.portable.OutputStream o) { UWActorAsnList02HomeHelper.write (o, value);
    } 
    public org.omg.CORBA.TypeCode _type () { return UWActorAsnList02HomeHelper.type ();
   }
}
