/*
 * Lets CORBA return a UWRecur02 through an out or inout parameter. _read and _write replace or
 * send the public value field through UWRecur02Helper, which also supplies the type code.
 */
package com.elnetec.optimal.flow;

public final class UWRecur02Holder implements org.omg.CORBA.portable.Streamable {
    public UWRecur02 value = null;

    public UWRecur02Holder() {
    }

    public UWRecur02Holder(UWRecur02 initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = UWRecur02Helper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        UWRecur02Helper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return UWRecur02Helper.type();
    }

}
