/*
 * Wraps a UWActorList02 reference so it can be passed as a CORBA out or inout parameter.
 * Marshalling, unmarshalling and the type code are all handed to UWActorList02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWActorList02Holder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set through the constructor or filled by _read.
     */
    public UWActorList02 value = null;
    public UWActorList02Holder () {} 
    public UWActorList02Holder (UWActorList02 initialValue) { value = initialValue;
    } 
    public void _read (org.omg.CORBA.portable.InputStream i) { value = UWActorList02Helper.read (i);
    } 
    public void _write (org.omg.CORBA.portable.OutputStream o) { UWActorList02Helper.write (o, value);
    } 
    public org.omg.CORBA.TypeCode _type () { return UWActorList02Helper.type ();
   }
}
