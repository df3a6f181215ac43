/*
 * Streamable holder for a UWTaskDList02 reference that hands encoding, decoding and the type code
 * to UWTaskDList02Helper.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.TypeCode;

public final class UWTaskDList02Holder
	implements org.omg.CORBA.portable.Streamable {

	/**
	 * Public and null by default; _read replaces it with the decoded reference.
	 */
	public UWTaskDList02 value = null;

	public UWTaskDList02Holder() {
	}

	public UWTaskDList02Holder(UWTaskDList02 initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = UWTaskDList02Helper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		UWTaskDList02Helper.write(output, value);
	}

	public TypeCode _type() {
		return UWTaskDList02Helper.type();
	}
}
