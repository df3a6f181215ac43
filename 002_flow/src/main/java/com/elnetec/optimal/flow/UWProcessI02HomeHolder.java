/*
 * Wraps a UWProcessI02Home reference so CORBA can pass it as an out or inout parameter. Reading
 * the value, writing it and reporting its type code are all handed to UWProcessI02HomeHelper.
 */
package com.elnetec.optimal.flow;

/**
 * This object provides the methods for creating OptimalFlow processes.
 */
public final class UWProcessI02HomeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until the constructor or _read fills it.
     */
    public UWProcessI02Home value = null;

    public UWProcessI02HomeHolder() {
    }

    public UWProcessI02HomeHolder(UWProcessI02Home initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = UWProcessI02HomeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UWProcessI02HomeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UWProcessI02HomeHelper.type();
    }

}
