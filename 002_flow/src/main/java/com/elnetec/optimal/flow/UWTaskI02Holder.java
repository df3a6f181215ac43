/*
 * Holds a UWTaskI02 reference for CORBA streaming, forwarding _read, _write and _type to
 * UWTaskI02Helper.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.TypeCode;

public final class UWTaskI02Holder
	implements org.omg.CORBA.portable.Streamable {
	/**
	 * Null by default; _write sends whatever it holds at call time.
	 */
	public UWTaskI02 value = null;

	public UWTaskI02Holder() {
	}

	public UWTaskI02Holder(UWTaskI02 initialValue) {
		value = initialValue;
	}
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = UWTaskI02Helper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output) {
		UWTaskI02Helper.write(output, value);
	}
	public TypeCode _type() {
		return UWTaskI02Helper.type();
	}
}
