/*
 * Streamable wrapper for a UWTaskDList02Home reference; each Streamable method forwards to
 * UWTaskDList02HomeHelper, which decides how the reference is encoded.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.TypeCode;

public final class UWTaskDList02HomeHolder
	implements org.omg.CORBA.portable.Streamable {
	/**
	 * Starts null; it is set by the one-argument constructor, by _read, or by callers directly.
	 */
	public UWTaskDList02Home value = null;

	public UWTaskDList02HomeHolder() {
	}

	public UWTaskDList02HomeHolder(UWTaskDList02Home initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = UWTaskDList02HomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		UWTaskDList02HomeHelper.write(output, value);
	}

	public TypeCode _type() {
		return UWTaskDList02HomeHelper.type();
	}
}
