/*
 * Acts as a client-side proxy whose create call asks a remote home object for a new
 * UWProcessDList02 reference, which is read from the reply with the helper. An application
 * exception is turned into a MARSHAL that carries its id. On serialization the stub is stored as a
 * stringified reference, and its delegate is rebuilt from that string.
 */
package com.elnetec.optimal.flow;

/**
 * Generated from IDL interface "UWProcessDList02Home".
 */

public class _UWProcessDList02HomeStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements UWProcessDList02Home
{

    public _UWProcessDList02HomeStub()
    {
    }

    public _UWProcessDList02HomeStub(org.omg.CORBA.portable.Delegate delegate)
    {
        _set_delegate(delegate);
    }


    public UWProcessDList02 create()
    {
        while (true) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("create",true);

                _in = _invoke(_out);
                UWProcessDList02 $result = UWProcessDList02Helper.read(_in);
                return $result;

            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new org.omg.CORBA.MARSHAL(_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                // RemarshalException means the ORB wants the request sent again, so the loop
                // builds and sends it anew.
                continue;
            } finally {
                // Runs on every path, including the return and the rethrow, so the reply stream is
                // released. _in may still be null if the failure came before a reply.
                _releaseReply(_in);
            }
        } // end while
    } // create


    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWProcessDList02Home:1.0"};

    public String[] _ids()
    {
        // Returns a copy so callers cannot change the shared id array.
        return (String[])__ids.clone();
    }

    private void readObject(java.io.ObjectInputStream s)
    {
        try {
            String str = s.readUTF();
            org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _set_delegate(delegate);
        }
        catch(java.io.IOException e) {}
    }

    private void writeObject(java.io.ObjectOutputStream s)
    {
        try {
            String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
            s.writeUTF(str);
        }
        catch(java.io.IOException e) {}
    }

} // class _UWProcessDList02HomeStub
