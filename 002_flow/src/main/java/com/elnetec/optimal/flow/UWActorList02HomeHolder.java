/*
 * Wraps a UWActorList02Home reference so it can be passed as a CORBA out or inout parameter.
 * Marshalling, unmarshalling and the type code are all handed to UWActorList02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWActorList02HomeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set through the constructor or filled by _read.
     */
    public UWActorList02Home value = null;
    public UWActorList02HomeHolder () {} 
    public UWActorList02HomeHolder (UWActorList02Home initialValue) { value = initialValue;
    } 
    public void _read (org.omg.CORBA.portable.InputStream i) { value = UWActorList02HomeHelper.read (i);
    } 
    public void _write (org.omg.CORBA.portable.OutputStream o) { UWActorList02HomeHelper.write (o, value);
    } 
    public org.omg.CORBA.TypeCode _type () { return UWActorList02HomeHelper.type ();
   }
}
