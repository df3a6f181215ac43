/*
 * Streamable box for a UWTaskAsnList02Home reference; _read, _write and _type all defer to
 * UWTaskAsnList02HomeHelper.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.TypeCode;

public final class UWTaskAsnList02HomeHolder
	implements org.omg.CORBA.portable.Streamable {
	/**
	 * Null until it is set by the one-argument constructor, by _read, or directly, since it is
	 * public.
	 */
	public UWTaskAsnList02Home value = null;

	public UWTaskAsnList02HomeHolder() {
	}

	public UWTaskAsnList02HomeHolder(UWTaskAsnList02Home initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = UWTaskAsnList02HomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		UWTaskAsnList02HomeHelper.write(output, value);
	}

	public TypeCode _type() {
		return UWTaskAsnList02HomeHelper.type();
	}
}
