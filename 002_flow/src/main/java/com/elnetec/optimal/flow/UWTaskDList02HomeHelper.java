package com.elnetec.optimal.flow;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UWTaskDList02HomeHelper {

	private static String _id = "IDL:com/elnetec/optimal/flow/UWTaskDList02Home:1.0";
	private static TypeCode __typeCode = null;

	/** Insert UWTaskDList02Home into an Any.
		* @param any Any to be inserted into.
		* @param uWTaskDList02HomeToInsert UWTaskDList02Home to be inserted.
		*/
	public static void insert(Any any, UWTaskDList02Home uWTaskDList02HomeToInsert) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, uWTaskDList02HomeToInsert);   // write to output stream
		any.read_value(out.create_input_stream(), type()); // read from input stream
	}
	/** Extract UWTaskDList02Home from an Any.
		* @param a Any to be extracted from.
		* @return Extracted UWTaskDList02Home.
		*/
	public static UWTaskDList02Home extract(Any a) {
		return read(a.create_input_stream());
	}

	/** Return the UWTaskDList02Home TypeCode, created on first use.
		* @return UWTaskDList02Home TypeCode.
		*/
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			ORB orb = ORB.init();
			__typeCode = orb.create_interface_tc(id(), "UWTaskDList02Home");
		}
		return __typeCode;
	}
	/**
		* Return UWTaskDList02Home repository id.
		* @return UWTaskDList02Home repository id.
		*/
	public static String id() {
		return _id;
	}
	/**
		* Read an UWTaskDList02Home from an input stream.
		* @param istream Input stream to read from.
		* @return UWTaskDList02Home read.
		*/
	public static UWTaskDList02Home read(InputStream istream) {
		return narrow(istream.read_Object(stubClass == null ? (stubClass = classForName("com.elnetec.optimal.flow._UWTaskDList02HomeStub")) : stubClass));
	}
	/**
		* Write an UWTaskDList02Home to an output stream.
		* @param ostream Output stream to write to.
		* @param value UWTaskDList02Home to be written.
		*/
	public static void write(OutputStream ostream, UWTaskDList02Home value) {
		ostream.write_Object(value);
	}
	/**
		* Narrow a CORBA object to an UWTaskDList02Home instance.
		* @param obj CORBA object to be narrowed.
		* @return narrowed UWTaskDList02Home.
		*/
	static public UWTaskDList02Home narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof UWTaskDList02Home)
			return (UWTaskDList02Home) obj;
		if (!obj._is_a(id()))
			throw new BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate =
			((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_UWTaskDList02HomeStub stub = new _UWTaskDList02HomeStub(delegate);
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
