/*
 * Wraps a UWActivityList02Home reference so it can be passed as a CORBA out or inout parameter.
 * Marshalling, unmarshalling and the type code are all handed to UWActivityList02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWActivityList02HomeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set through the constructor or filled by _read.
     */
    public UWActivityList02Home value = null;
    public UWActivityList02HomeHolder () {} 
    public UWActivityList02HomeHolder (UWActivityList02Home initialValue) { value = initialValue;
    } 
    public void _read (org.omg.CORBA.portable.InputStream i) { value = UWActivityList02HomeHelper.read (i);
    } 
    public void _write (org.omg.CORBA.portable.OutputStream o) { UWActivityList02HomeHelper.write (o, value);
    } 
    public org.omg.CORBA.TypeCode _type () { return UWActivityList02HomeHelper.type ();
   }
}
