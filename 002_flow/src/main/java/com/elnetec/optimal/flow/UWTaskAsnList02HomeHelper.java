package com.elnetec.optimal.flow;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UWTaskAsnList02HomeHelper {

	private static String _id = "IDL:com/elnetec/optimal/flow/UWTaskAsnList02Home:1.0";
	private static TypeCode __typeCode = null;

	/** Insert UWTaskAsnList02Home into an Any.
		* @param any Any to be inserted into.
		* @param uWTaskAsnList02HomeToInsert UWTaskAsnList02Home to be inserted.
		*/
	public static void insert(Any any, UWTaskAsnList02Home uWTaskAsnList02HomeToInsert) {
		OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, uWTaskAsnList02HomeToInsert);   // write to output stream
		any.read_value(out.create_input_stream(), type()); // read from input stream
	}
	/** Extract UWTaskAsnList02Home from an Any.
		* @param a Any to be extracted from.
		* @return Extracted UWTaskAsnList02Home.
		*/
	public static UWTaskAsnList02Home extract(Any a) {
		return read(a.create_input_stream());
	}

	/** Return the UWTaskAsnList02Home TypeCode, created on first use.
		* @return UWTaskAsnList02Home TypeCode.
		*/
	public static synchronized TypeCode type() {
		if (__typeCode == null) {
			ORB orb = ORB.init();
			__typeCode = orb.create_interface_tc(id(), "UWTaskAsnList02Home");
		}
		return __typeCode;
	}
	/**
		* Return UWTaskAsnList02Home repository id.
		* @return UWTaskAsnList02Home repository id.
		*/
	public static String id() {
		return _id;
	}
	/**
		* Read an UWTaskAsnList02Home from an input stream.
		* @param istream Input stream to read from.
		* @return UWTaskAsnList02Home read.
		*/
	public static UWTaskAsnList02Home read(InputStream istream) {
		return narrow(istream.read_Object(stubClass == null ? (stubClass = classForName("com.elnetec.optimal.flow._UWTaskAsnList02HomeStub")) : stubClass));
	}
	/**
		* Write an UWTaskAsnList02Home to an output stream.
		* @param ostream Output stream to write to.
		* @param value UWTaskAsnList02Home to be written.
		*/
	public static void write(OutputStream ostream, UWTaskAsnList02Home value) {
		ostream.write_Object(value);
	}
	/**
		* Narrow a CORBA object to an UWTaskAsnList02Home instance.
		* @param obj CORBA object to be narrowed.
		* @return narrowed UWTaskAsnList02Home.
		*/
	static public UWTaskAsnList02Home narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof UWTaskAsnList02Home)
			return (UWTaskAsnList02Home) obj;
		if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate =
			((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		_UWTaskAsnList02HomeStub stub = new _UWTaskAsnList02HomeStub(delegate);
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
