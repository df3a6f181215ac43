/*
 * Client-side proxy for the home interface. create sends a request with no arguments through the
 * delegate and reads back an object reference. When serialized with Java serialization, the proxy
 * is saved as a stringified reference and rebuilt from it.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.MARSHAL;

public class _UWActorAsnList02HomeStub extends org.omg.CORBA.portable.ObjectImpl implements UWActorAsnList02Home
{
  public _UWActorAsnList02HomeStub()
  {
  }

  public _UWActorAsnList02HomeStub(org.omg.CORBA.portable.Delegate delegate)
  {
    _set_delegate(delegate);
  }

  public UWActorAsnList02 create()
  {
    org.omg.CORBA.portable.InputStream in = null;
    try
    {
      // The true flag asks for a response, which _invoke then waits for.
      org.omg.CORBA.portable.OutputStream out = _request("create", true);
      in = _invoke(out);
      UWActorAsnList02 result = com.elnetec.optimal.flow.UWActorAsnList02Helper.read(in);
      return result;
    }
    catch(org.omg.CORBA.portable.ApplicationException _ex)
    {
      in = _ex.getInputStream();
      String _id = _ex.getId();
      // create declares no user exceptions, so any application exception is turned into MARSHAL
      // carrying its repository id.
      throw new MARSHAL(_id);
    }
    catch(org.omg.CORBA.portable.RemarshalException _rm)
    {
      // The ORB asks for the request to be sent again, and the stub does so by calling itself.
      return create();
    }
    finally
    {
      // The reply stream is released on every path, including when in is still null.
      _releaseReply(in);
    }
  }

  private static String[] __ids = {
		"IDL:com/elnetec/optimal/flow/UWActorAsnList02Home:1.0"
	};

  public String[] _ids()
  {
    // Returns a copy, so a caller cannot change the shared array.
    return (String[])__ids.clone();
  }

  private void readObject(java.io.ObjectInputStream s)
  {
    try
    {
      String str = s.readUTF();
      // A new ORB turns the saved string back into a reference, and its delegate is adopted; if
      // reading fails, the proxy is left with no delegate.
      org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
      _set_delegate(delegate);
	}
    catch(java.io.IOException io)
	{
      ;
	}
  }

  private void writeObject(java.io.ObjectOutputStream s)
  {
    try
    {
      String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
      s.writeUTF(str);
	}
    catch(java.io.IOException io)
	{
      ;
	}
  }
}
