/*
 * Wraps a UWActorAsnList02 reference so it can be passed as a CORBA out or inout parameter.
 * Marshalling, unmarshalling and the type code are all handed to UWActorAsnList02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWActorAsnList02Holder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set through the constructor or filled by _read.
     */
    public UWActorAsnList02 value = null;
    public UWActorAsnList02Holder () {} 
    public UWActorAsnList02Holder (UWActorAsnList02 initialValue) { value = initialValue;
    } 
    public void _read (org.omg.CORBA.portable.InputStream i) { value = UWActorAsnList02Helper.read (i);
    } 
    public void _write (org.omg.CORBA.portable.OutputStream o) { UWActorAsnList02Helper.write (o, value);
    } 
    public org.omg.CORBA.TypeCode _type () { return UWActorAsnList02Helper.type ();
   }
}
