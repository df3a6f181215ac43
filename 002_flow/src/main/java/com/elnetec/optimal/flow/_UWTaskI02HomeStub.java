/*
 * Client-side CORBA proxy for UWTaskI02Home that forwards create() to the remote object through
 * its delegate. The reply is decoded by UWTaskI02Helper. Java serialization stores the object
 * reference as a string, and readObject turns it back into a delegate through a
 * default-initialized ORB.
 */
package com.elnetec.optimal.flow;

public class _UWTaskI02HomeStub extends org.omg.CORBA.portable.ObjectImpl
                  implements com.elnetec.optimal.flow.UWTaskI02Home
{


    public _UWTaskI02HomeStub()
	{
	}


    public _UWTaskI02HomeStub(org.omg.CORBA.portable.Delegate delegate)
	{
		_set_delegate(delegate);
	}


    public com.elnetec.optimal.flow.UWTaskI02 create()
	{
		while(true)
		{
			org.omg.CORBA.portable.InputStream  _in = null;
			try
			{
				org.omg.CORBA.portable.OutputStream  _out = _request("create",true);
				_in = _invoke(_out);
				return com.elnetec.optimal.flow.UWTaskI02Helper.read(_in);
			}
			catch(org.omg.CORBA.portable.ApplicationException  _ex)
			{
				_in = _ex.getInputStream();
				String id = _ex.getId();
				// A user exception cannot be decoded here, so it surfaces as MARSHAL carrying the
				// exception's repository id.
				throw new org.omg.CORBA.MARSHAL(id);
			}
			catch(org.omg.CORBA.portable.RemarshalException  _rx)
			{
				// Remarshal means the same call must be marshalled afresh; the while loop restarts
				// it.
				continue;
			}
			finally
			{
				_releaseReply(_in);
			}
		}

	}                           // create()


    private static String[] repoIds =
	{
		"IDL:com/elnetec/optimal/flow/UWTaskI02Home:1.0",
	};


    public String[] _ids()
	{
		return (String[])repoIds.clone();
	}


    private void readObject(java.io.ObjectInputStream s)
	{
		try
		{
			// The string read here is the one written by writeObject.
			String str = s.readUTF();
			org.omg.CORBA.Object objRef =
				org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
			org.omg.CORBA.portable.Delegate delegate =
				((org.omg.CORBA.portable.ObjectImpl)objRef)._get_delegate();
			_set_delegate(delegate);
		}
		catch(java.io.IOException e)
		{  }
	}


    private void writeObject(java.io.ObjectOutputStream s)
	{
		try
		{
			String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
			s.writeUTF(str);
		}
		catch(java.io.IOException e)
		{  }
	}

}                  // class _UWTaskI02HomeStub
