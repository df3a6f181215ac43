/*
 * Client-side proxy for the remote home object. create sends a request through the ObjectImpl
 * delegate and reads the returned reference with the helper. Java serialization carries the stub
 * as a stringified object reference, which is turned back into a delegate through a newly
 * initialised ORB.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

// Stub class for interface com.elnetec.optimal.flow.UWTaskList02Home
public class _UWTaskList02HomeStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWTaskList02Home
{

	// Constructors
    public _UWTaskList02HomeStub() { super(); }
    public _UWTaskList02HomeStub(Delegate delegate) { super(); _set_delegate(delegate); }

	// implementation of create
	public com.elnetec.optimal.flow.UWTaskList02 create()
	{
		InputStream _in = null;
		try
		{
			// Passing true asks for a reply, and the stream carries no arguments because create
			// takes none.
			OutputStream _out = _request("create",true);
			_in = _invoke(_out);
			com.elnetec.optimal.flow.UWTaskList02 _result = com.elnetec.optimal.flow.UWTaskList02Helper.read(_in);
			return _result;
		}
		catch (RemarshalException _exception)
		{
			// A remarshal signal means the request must be sent again, so the whole call repeats
			// by recursion.
			return create();
		}
		catch (ApplicationException _exception)
		{
			// Storing the exception's stream in _in lets the finally block release it, and the
			// exception id travels on in the MARSHAL.
			_in = _exception.getInputStream();
			String _name = _exception.getId();
			throw new org.omg.CORBA.MARSHAL(_name);
		}
		finally
		{
			// This runs on every exit, and _in is still null if no reply stream was obtained.
			_releaseReply(_in);
		}
	}

	// Type strings for this class.
	private static final String _type_ids[] = 
			{
				"IDL:com/elnetec/optimal/flow/UWTaskList02Home:1.0"
			};

	public String[] _ids()
	{
		// Callers get a copy, so the shared static id array is not exposed to them.
		return (String[]) _type_ids.clone();
	}

	private void readObject(java.io.ObjectInputStream s)
	{
		try
		{
			String str = s.readUTF();
			org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
			Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_set_delegate(delegate);
		}
		catch (java.io.IOException e) {}
	}

	private void writeObject(java.io.ObjectOutputStream s)
	{
		try
		{
			String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
			s.writeUTF(str);
		}
		catch (java.io.IOException e) {}
	}
} // class _UWTaskList02HomeStub
