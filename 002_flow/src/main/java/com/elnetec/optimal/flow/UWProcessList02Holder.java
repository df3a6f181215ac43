package com.elnetec.optimal.flow;

/**
 * This list object represents a particular list of processes. There are operations 
 * for positioning, ordering and filtering the list and for reading the processes in it.
 */
public final class UWProcessList02Holder implements org.omg.CORBA.portable.Streamable {
    public UWProcessList02 value = null;

    public UWProcessList02Holder() {
    }

    public UWProcessList02Holder(UWProcessList02 initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = UWProcessList02Helper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UWProcessList02Helper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UWProcessList02Helper.type();
    }

}
