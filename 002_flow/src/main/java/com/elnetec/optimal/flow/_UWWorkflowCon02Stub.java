/*
 * Client-side CORBA proxy for the workflow object that the home's create returns. Each operation
 * opens a two-way request named after itself and writes its in-arguments in parameter order. It
 * then invokes the request and reads an int status followed by any out-argument, which it stores
 * in the caller's holder. Reads must follow exactly the order in which the server wrote the reply.
 * Error handling is the same in every method: server user exceptions become MARSHAL carrying their
 * repository id, and remarshal requests are retried by calling the method again.
 */
package com.elnetec.optimal.flow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _UWWorkflowCon02Stub extends org.omg.CORBA.portable.ObjectImpl
    implements UWWorkflowCon02
{

    public _UWWorkflowCon02Stub()
    {
    }

    public _UWWorkflowCon02Stub(Delegate delegate)
    {
        _set_delegate(delegate);
    }

    /**
     * Sends the object name and returns the server's int status; the object reference the server
     * hands back is put into PHANDLE.value.
     */
    public int GETHANDLE(String POBJECTNAME, ObjectHolder PHANDLE)
    {
        do
        {
            InputStream _in = null;
            try
            {
                OutputStream _out = _request("GETHANDLE", true);
                _out.write_string(POBJECTNAME);
                _in = _invoke(_out);
                // An IDL long is 32 bits and maps to Java int; it has to be read before the
                // out-argument that follows it in the reply.
                int _result = _in.read_long();
                // ObjectHelper reads an untyped object reference, so the caller must narrow it to
                // a specific interface.
                PHANDLE.value = ObjectHelper.read(_in);
                return _result;
            }
            catch(ApplicationException _ex)
            {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                // Only the repository id is kept; the exception body in _in is released unread in
                // finally.
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                // A retry by recursion resends the same arguments and fills the same holder.
                return GETHANDLE(POBJECTNAME, PHANDLE);
            }
            finally
            {
                _releaseReply(_in);
            }
        } while(true);
    }

    /**
     * Sends the object name, returns the status and places the returned instance name in
     * PINSTANCENAME.value.
     */
    public int GETINSTANCE(String POBJECTNAME, StringHolder PINSTANCENAME)
    {
        do
        {
            InputStream _in = null;
            try
            {
                OutputStream _out = _request("GETINSTANCE", true);
                _out.write_string(POBJECTNAME);
                _in = _invoke(_out);
                int _result = _in.read_long();
                // The holder is written only after the status read succeeds; if the call fails,
                // its earlier value stays.
                PINSTANCENAME.value = _in.read_string();
                return _result;
            }
            catch(ApplicationException _ex)
            {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                return GETINSTANCE(POBJECTNAME, PINSTANCENAME);
            }
            finally
            {
                _releaseReply(_in);
            }
        } while(true);
    }

    /**
     * Sends only the actor name; the reply holds just the int status.
     */
    public int SETIDENTITY(String PACTORNAME)
    {
        do
        {
            InputStream _in = null;
            try
            {
                OutputStream _out = _request("SETIDENTITY", true);
                _out.write_string(PACTORNAME);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex)
            {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                return SETIDENTITY(PACTORNAME);
            }
            finally
            {
                _releaseReply(_in);
            }
        } while(true);
    }

    public int LOGON(String PACTORNAME, String PPASSWORD)
    {
        do
        {
            InputStream _in = null;
            try
            {
                OutputStream _out = _request("LOGON", true);
                _out.write_string(PACTORNAME);
                // The server reads the arguments in this order, so actor name has to be written
                // before password.
                _out.write_string(PPASSWORD);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex)
            {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                return LOGON(PACTORNAME, PPASSWORD);
            }
            finally
            {
                _releaseReply(_in);
            }
        } while(true);
    }

    /**
     * Neither the request nor the reply carries data beyond the int status.
     */
    public int LOGOFF()
    {
        do
        {
            InputStream _in = null;
            try
            {
                OutputStream _out = _request("LOGOFF", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex)
            {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                return LOGOFF();
            }
            finally
            {
                _releaseReply(_in);
            }
        } while(true);
    }

    /**
     * The reply has no body, so nothing is read; finally still releases it.
     */
    public void remove()
    {
        do
        {
            InputStream _in = null;
            try
            {
                OutputStream _out = _request("remove", true);
                _in = _invoke(_out);
                return;
            }
            catch(ApplicationException _ex)
            {
                _in = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm)
            {
                remove();
                // After the recursive retry finishes, return at once so that the request is not
                // sent a third time.
                return;
            }
            finally
            {
                _releaseReply(_in);
            }
        } while(true);
    }

    /**
     * Repository id of the interface this stub implements, as returned by _ids.
     */
    private static String _ids[] = {
        "IDL:com/elnetec/optimal/flow/UWWorkflowCon02:1.0"
    };

    public String[] _ids()
    {
        return (String[])_ids.clone();
    }

    private void readObject(ObjectInputStream s)
    {
        try
        {
            String str = s.readUTF();
            // Rebuilds a live reference from the string written by writeObject and borrows its
            // delegate, so the deserialized stub talks to the same server object.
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
            // Stores the reference as a stringified object reference, because a delegate can't be
            // written through Java serialization.
            String str = ORB.init((String[]) null, null).object_to_string(this);
            s.writeUTF(str);
        }
        catch(IOException ioexception) { }
    }
}
