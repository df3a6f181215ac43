/*
 * Streamable box for a UWTaskI02Home reference; reading, writing and the type code all come from
 * UWTaskI02HomeHelper.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.TypeCode;

public final class UWTaskI02HomeHolder
	implements org.omg.CORBA.portable.Streamable {
	/**
	 * Null until it is assigned by the constructor, by a caller or by _read, which replaces it on
	 * each call.
	 */
	public UWTaskI02Home value = null;

	public UWTaskI02HomeHolder() {
	}

	public UWTaskI02HomeHolder(UWTaskI02Home initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = UWTaskI02HomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		UWTaskI02HomeHelper.write(output, value);
	}

	public TypeCode _type() {
		return UWTaskI02HomeHelper.type();
	}
}
