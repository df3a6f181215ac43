/*
 * Static CORBA helper for UWWorkflowCon02 references. It copies them into and out of Any values
 * and streams, supplies the repository id and type code, and narrows generic references to the
 * typed stub.
 */
package com.elnetec.optimal.flow;

public abstract class UWWorkflowCon02Helper
{
	private static String  _id = "IDL:com/elnetec/optimal/flow/UWWorkflowCon02:1.0";

	public static void insert (org.omg.CORBA.Any a, UWWorkflowCon02 that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static UWWorkflowCon02 extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Built once on first use under the class lock, from the ORB that ORB.init() returns
		// without arguments.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (UWWorkflowCon02Helper.id (), "UWWorkflowCon02");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}
	public static UWWorkflowCon02 read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_UWWorkflowCon02Stub.class));
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, UWWorkflowCon02 value)
	{
		ostream.write_Object (value);
	}
	public static UWWorkflowCon02 narrow (org.omg.CORBA.Object obj)
	{
		// Null passes through and an object already of the interface type is returned as is;
		// otherwise the remote object must confirm the repository id, or BAD_PARAM is thrown.
		if (obj == null)
			return null;
		else if (obj instanceof UWWorkflowCon02)
			return (UWWorkflowCon02)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		// The new stub reuses the original reference's delegate rather than resolving the object
		// again.
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		return new _UWWorkflowCon02Stub (delegate);
	}
}
