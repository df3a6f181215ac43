/*
 * Client-side proxy for UWProcessList02Home. Its create operation sends a request with no
 * arguments through the delegate inherited from ObjectImpl, then decodes the reply with
 * UWProcessList02Helper.read. Calls work only once a delegate is set, either by the delegate
 * constructor or by readObject, which rebuilds the delegate from the stringified reference that
 * writeObject stored.
 */
package com.elnetec.optimal.flow;

/**
 * Generated from IDL interface "UWProcessList02Home".
 *
 */

public class _UWProcessList02HomeStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.elnetec.optimal.flow.UWProcessList02Home
{
	// Constructors
	/** public constructor */
	public _UWProcessList02HomeStub()
	{
		super();
	}

	/** public constructor */
	public _UWProcessList02HomeStub(org.omg.CORBA.portable.Delegate d)
	{
		super();
		// Until a delegate is set, inherited calls such as _request throw BAD_OPERATION.
		_set_delegate(d);
	}

	// Type-specific CORBA::Object operations
	// operations

	public com.elnetec.optimal.flow.UWProcessList02 create()
	{
		org.omg.CORBA.portable.InputStream _in = null;
		try
		{
			// Passing true asks for a reply, which _invoke waits for and returns as _in.
			org.omg.CORBA.portable.OutputStream _out = _request("create",true);
			_in = _invoke(_out);
			com.elnetec.optimal.flow.UWProcessList02 __result = null;
			__result = com.elnetec.optimal.flow.UWProcessList02Helper.read(_in);
			return __result;
		}
		catch(org.omg.CORBA.portable.ApplicationException _ex)
		{
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			// A user exception raised by the server reaches the caller as MARSHAL, with the
			// exception's repository id as its message; _in is assigned first so the finally block
			// releases that reply too.
			throw new org.omg.CORBA.MARSHAL(_id);
		}
		catch(org.omg.CORBA.portable.RemarshalException _rm)
		{
			// retry the request
			return create();
		}
		finally
		{
			_releaseReply(_in);
		}
	} // create

	// Type-specific operations
	//
	private static String[] __ids = {
		"IDL:com/elnetec/optimal/flow/UWProcessList02Home:1.0"
		};

	public String[] _ids()
	{ return (String[])__ids.clone(); }

	private void readObject(java.io.ObjectInputStream s)
	{
	    try
	    {
	        String str = s.readUTF();
	        org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
	        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
	        _set_delegate(delegate);
	    }
	    catch (java.io.IOException e) {}
	} // readObject

	private void writeObject(java.io.ObjectOutputStream s)
	{
	    try
	    {
	        String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
	        s.writeUTF(str);
	    }
	    catch (java.io.IOException e) {}
	} // writeObject
}
