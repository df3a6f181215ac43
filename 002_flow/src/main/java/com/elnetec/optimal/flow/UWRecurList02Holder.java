/*
 * Passes a UWRecurList02 reference through out and inout parameters. All three Streamable methods
 * call UWRecurList02Helper, so the holder itself only stores the reference, which is null by
 * default.
 */
package com.elnetec.optimal.flow;

public final class UWRecurList02Holder implements org.omg.CORBA.portable.Streamable {
    public UWRecurList02 value = null;

    public UWRecurList02Holder() {
    }

    public UWRecurList02Holder(UWRecurList02 initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = UWRecurList02Helper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UWRecurList02Helper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UWRecurList02Helper.type();
    }

}
