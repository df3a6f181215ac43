/*
 * Carries a UWProcessList02Home reference for CORBA out and inout parameters. Marshalling and the
 * type code both come from UWProcessList02HomeHelper, so the holder stores only the current
 * reference.
 */
package com.elnetec.optimal.flow;

/**
 * This object provides the method for creating process lists.
 */
public final class UWProcessList02HomeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until the constructor or _read sets it.
     */
    public UWProcessList02Home value = null;

    public UWProcessList02HomeHolder() {
    }

    public UWProcessList02HomeHolder(UWProcessList02Home initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = UWProcessList02HomeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UWProcessList02HomeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UWProcessList02HomeHelper.type();
    }

}
