/*
 * Wraps a UWActivityList02 reference so it can be passed as a CORBA out or inout parameter.
 * Marshalling, unmarshalling and the type code are all handed to UWActivityList02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWActivityList02Holder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set through the constructor or filled by _read.
     */
    public UWActivityList02 value = null;
    public UWActivityList02Holder () {} 
    public UWActivityList02Holder (UWActivityList02 initialValue) { value = initialValue;
    } 
    public void _read (org.omg.CORBA.portable.InputStream i) { value = UWActivityList02Helper.read (i);
    } 
    public void _write (org.omg.CORBA.portable.OutputStream o) { UWActivityList02Helper.write (o, value);
    } 
    public org.omg.CORBA.TypeCode _type () { return UWActivityList02Helper.type ();
   }
}
