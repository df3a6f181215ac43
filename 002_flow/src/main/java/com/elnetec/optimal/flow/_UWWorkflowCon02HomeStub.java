/*
 * Client-side CORBA proxy for the home interface. create sends an argument-free "create" request
 * through the ORB delegate and reads a UWWorkflowCon02 reference from the reply. The delegate
 * comes from the constructor or, after Java deserialization, from readObject, which rebuilds it
 * from the stringified reference that writeObject saved.
 */
package com.elnetec.optimal.flow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _UWWorkflowCon02HomeStub extends org.omg.CORBA.portable.ObjectImpl
    implements UWWorkflowCon02Home
{

    public _UWWorkflowCon02HomeStub()
    {
    }

    public _UWWorkflowCon02HomeStub(Delegate delegate)
    {
        // Every remote call goes through this delegate, so a stub made with the no-argument
        // constructor needs one set before use, as readObject does.
        _set_delegate(delegate);
    }

    public UWWorkflowCon02 create()
    {
        do
        {
            InputStream _in = null;
            try
            {
                // Passing true makes this a two-way request, so _invoke waits for the reply.
                OutputStream _out = _request("create", true);
                _in = _invoke(_out);
                UWWorkflowCon02 _result = UWWorkflowCon02Helper.read(_in);
                return _result;
            }
            catch(ApplicationException _ex)
            {
                // A user exception from the server isn't mapped to a typed exception; only its
                // repository id survives, as the message of MARSHAL.
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                // The ORB asked for the request to be sent again; the retry happens by recursion,
                // so the loop body never runs twice.
                return create();
            }
            finally
            {
                // Runs on every exit and hands the reply stream back to the ORB; it is still null
                // if _invoke threw.
                _releaseReply(_in);
            }
        } while(true);
    }

    private static String _ids[] = {
        "IDL:com/elnetec/optimal/flow/UWWorkflowCon02Home:1.0"
    };

    public String[] _ids()
    {
        // The static array is cloned so that callers can't change the ids seen by other stubs.
        return (String[])_ids.clone();
    }

    private void readObject(ObjectInputStream s)
    {
        try
        {
            String str = s.readUTF();
            // A default ORB is initialised on each call and turns the saved string back into an
            // object reference.
            org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object(str);
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _set_delegate(delegate);
        }
        catch(IOException ioexception) { }
    }

    private void writeObject(ObjectOutputStream s)
    {
        try
        {
            String str = ORB.init((String[]) null, null).object_to_string(this);
            s.writeUTF(str);
        }
        catch(IOException ioexception) { }
    }
}
