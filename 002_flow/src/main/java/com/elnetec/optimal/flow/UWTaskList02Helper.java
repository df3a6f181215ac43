/*
 * Converts UWTaskList02 references between Java and CORBA encodings: write and read go through
 * write_Object and read_Object, read using _UWTaskList02Stub and narrow, and insert and extract
 * apply them to an Any.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UWTaskList02Helper {

	private static String _id = "IDL:com/elnetec/optimal/flow/UWTaskList02:1.0";
	private static TypeCode __typeCode = null;

	public static void insert(Any any, UWTaskList02 uWTaskList02ToInsert) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, uWTaskList02ToInsert);   // write to output stream
		any.read_value(out.create_input_stream(), type()); // read from input stream
	}

	public static UWTaskList02 extract(Any a) {
		return read(a.create_input_stream());
	}

	/**
	 * Lazily creates the interface TypeCode from id() and the name UWTaskList02, caching it in
	 * __typeCode under the class lock.
	 */
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			ORB orb = ORB.init();
			__typeCode = orb.create_interface_tc(id(), "UWTaskList02");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static UWTaskList02 read(InputStream istream) {
		return narrow(istream.read_Object(stubClass == null ? (stubClass = classForName("com.elnetec.optimal.flow._UWTaskList02Stub")) : stubClass));
	}

	public static void write(OutputStream ostream, UWTaskList02 value) {
		ostream.write_Object(value);
	}

	/**
	 * A null reference gives null and an existing UWTaskList02 is cast; any other reference is
	 * checked with _is_a against the repository id, BAD_PARAM if it fails, then wrapped in a new
	 * stub sharing its delegate.
	 */
	static public UWTaskList02 narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof UWTaskList02)
			return (UWTaskList02) obj;
		if (!obj._is_a(id()))
			throw new BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate =
			((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_UWTaskList02Stub stub = new _UWTaskList02Stub(delegate);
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
