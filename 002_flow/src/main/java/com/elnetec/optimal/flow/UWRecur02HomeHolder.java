package com.elnetec.optimal.flow;

/**
 * Holds a UWRecur02Home reference for out and inout parameters. The helper does every stream read
 * and write, and _read overwrites whatever value was stored before.
 */
public final class UWRecur02HomeHolder implements org.omg.CORBA.portable.Streamable {
    public UWRecur02Home value = null;

    public UWRecur02HomeHolder() {
    }

    public UWRecur02HomeHolder(UWRecur02Home initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = UWRecur02HomeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UWRecur02HomeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UWRecur02HomeHelper.type();
    }

}
