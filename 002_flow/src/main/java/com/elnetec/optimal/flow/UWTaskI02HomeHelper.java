/*
 * Marshals UWTaskI02Home references for CORBA streams and Any values: write hands the reference to
 * write_Object, read reads it with the _UWTaskI02HomeStub class and narrows it, and insert and
 * extract wrap those two.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UWTaskI02HomeHelper {

	private static String _id = "IDL:com/elnetec/optimal/flow/UWTaskI02Home:1.0";
	private static TypeCode __typeCode = null;

	/**
	 * The value is encoded into a stream taken from the Any and read back into the same Any,
	 * tagged with type().
	 */
	public static void insert(Any any, UWTaskI02Home uWTaskI02HomeToInsert) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, uWTaskI02HomeToInsert);   // write to output stream
		any.read_value(out.create_input_stream(), type()); // read from input stream
	}

	public static UWTaskI02Home extract(Any a) {
		return read(a.create_input_stream());
	}

	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			ORB orb = ORB.init();
			__typeCode = orb.create_interface_tc(id(), "UWTaskI02Home");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static UWTaskI02Home read(InputStream istream) {
		// stubClass is filled on the first read; if the stub class cannot be found, classForName
		// throws NoClassDefFoundError.
		return narrow(istream.read_Object(stubClass == null ? (stubClass = classForName("com.elnetec.optimal.flow._UWTaskI02HomeStub")) : stubClass));
	}

	public static void write(OutputStream ostream, UWTaskI02Home value) {
		ostream.write_Object(value);
	}

	/**
	 * Null passes through and local instances are cast; other references must answer _is_a for
	 * this id, else BAD_PARAM, and get a new stub over their delegate.
	 */
	static public UWTaskI02Home narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof UWTaskI02Home)
			return (UWTaskI02Home) obj;
		if (!obj._is_a(id()))
			throw new BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate =
			((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_UWTaskI02HomeStub stub = new _UWTaskI02HomeStub(delegate);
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
