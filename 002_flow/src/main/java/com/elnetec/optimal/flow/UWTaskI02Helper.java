/*
 * Marshals UWTaskI02 references for CORBA: write uses write_Object, read rebuilds them through the
 * _UWTaskI02Stub class and narrow, and insert and extract apply the same pair to an Any.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UWTaskI02Helper {

	private static String _id = "IDL:com/elnetec/optimal/flow/UWTaskI02:1.0";
	private static TypeCode __typeCode = null;

	/**
	 * Encodes into the Any's own stream, then reloads the Any from that encoding with type().
	 */
	public static void insert(Any any, UWTaskI02 uWTaskI02ToInsert) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, uWTaskI02ToInsert);   // write to output stream
		any.read_value(out.create_input_stream(), type()); // read from input stream
	}

	public static UWTaskI02 extract(Any a) {
		return read(a.create_input_stream());
	}

	/**
	 * Builds the interface TypeCode on the first call and caches it; synchronized so that only one
	 * is made.
	 */
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			ORB orb = ORB.init();
			__typeCode = orb.create_interface_tc(id(), "UWTaskI02");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static UWTaskI02 read(InputStream istream) {
		return narrow(istream.read_Object(stubClass == null ? (stubClass = classForName("com.elnetec.optimal.flow._UWTaskI02Stub")) : stubClass));
	}

	public static void write(OutputStream ostream, UWTaskI02 value) {
		ostream.write_Object(value);
	}

	/**
	 * Null stays null and a local UWTaskI02 is returned as is; otherwise _is_a checks the
	 * repository id, throwing BAD_PARAM on a mismatch, and the reference's delegate is wrapped in
	 * a new stub.
	 */
	static public UWTaskI02 narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof UWTaskI02)
			return (UWTaskI02) obj;
		if (!obj._is_a(id()))
			throw new BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate =
			((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_UWTaskI02Stub stub = new _UWTaskI02Stub(delegate);
		return stub;
	}

	static Class stubClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
