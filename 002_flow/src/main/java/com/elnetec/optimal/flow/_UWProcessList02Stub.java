/*
 * Client-side proxy that turns each call on the UWProcessList02 interface into a synchronous CORBA
 * request on a remote object, and turns the reply back into Java values. Every operation takes the
 * same path: it creates a request named after the operation, marshals any in arguments, invokes
 * through the delegate, reads the int result and then any out value into the caller's holder, and
 * releases the reply. The only per-instance state is the delegate inherited from ObjectImpl, and
 * it must be set before any call. Serialization rebuilds that delegate from a stringified object
 * reference.
 */
package com.elnetec.optimal.flow;

/**
 * ObjectImpl supplies _request, _invoke and _releaseReply, which all forward to the delegate, so
 * this class keeps no instance fields of its own beyond the static id list.
 */
public class _UWProcessList02Stub
        extends org.omg.CORBA.portable.ObjectImpl
        implements com.elnetec.optimal.flow.UWProcessList02
{

    /**
     * Leaves the delegate unset, so a delegate has to be attached through _set_delegate or by
     * deserialization before any remote operation is called.
     */
    public _UWProcessList02Stub()
    {
    }

    /**
     * Binds the stub to one remote object, and every later request goes through this delegate.
     */
    public _UWProcessList02Stub(org.omg.CORBA.portable.Delegate delegate)
    {
        _set_delegate(delegate);
    }


    /**
     * Sends no arguments and returns only the int from the reply, with no out value.
     */
    public int CLEARPOSITION()
    {
        // Declared outside the try so that finally can release whichever reply stream was
        // obtained, normal or exceptional. It stays null if the call failed before any reply
        // arrived.
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            // The flag true makes this a two-way call, so _invoke blocks until the server's reply
            // comes back.
            org.omg.CORBA.portable.OutputStream _output = _request("CLEARPOSITION", true);
            _input = this._invoke(_output);
            // The IDL long return value is 32 bits and is read straight into a Java int.
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            // Keeping the exception's stream in _input lets finally release that reply too. The
            // user exception's repository id is then wrapped in a MARSHAL system exception,
            // because the stub decodes no user exceptions for this operation.
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            // The ORB asks for the request to be sent again, for example after a location forward.
            // Calling the method anew builds a fresh request with the same arguments, and the
            // retry's result is returned.
            return CLEARPOSITION();
        } finally {
            // Runs on success, on the MARSHAL path and after a retry returns, handing the reply
            // stream back to the ORB.
            this._releaseReply(_input);
        }
    }

    /**
     * PLIST is an out parameter. The caller supplies a holder and receives the server's string in
     * its value field, while the int comes back as the return value.
     */
    public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETATTRIBUTELIST", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            // GIOP replies carry the return value first and then the out parameters in declaration
            // order, so the string must be read after the long. A null holder throws
            // NullPointerException here, after the remote call has already run.
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETATTRIBUTELIST(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Same shape as GETATTRIBUTELIST. Only the operation name differs, and the holder's old value
     * is never sent, only overwritten.
     */
    public int GETBOTTOM(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            // This string is the operation name the server dispatches on, so it has to stay
            // identical to the IDL name, capitals included.
            org.omg.CORBA.portable.OutputStream _output = _request("GETBOTTOM", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETBOTTOM(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Fills PLIST with a string from the reply and returns the int that precedes it.
     */
    public int GETCURRENT(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETCURRENT", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            // Whatever PLIST held before the call is replaced, and nothing from it goes to the
            // server.
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETCURRENT(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Receives a string in PFILTER alongside the int result. The request body is empty because
     * PFILTER is out-only.
     */
    public int GETFILTER(org.omg.CORBA.StringHolder PFILTER)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETFILTER", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PFILTER.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            // A retry passes the same holder, so only the successful attempt writes its value.
            return GETFILTER(PFILTER);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Fills PLIST from the reply string and returns the int read before it.
     */
    public int GETFILTERLIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETFILTERLIST", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETFILTERLIST(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Fills PLIST with the reply string and returns the leading int. No argument is sent, so any
     * state this depends on lives on the server side of the delegate.
     */
    public int GETNEXT(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETNEXT", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            // Resends the identical request through a new call, and the retry's result and holder
            // value are what the caller sees.
            return GETNEXT(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * PHITS is an int out parameter, so the reply carries two longs: the result first, then the
     * value stored in PHITS.
     */
    public int GETNEXTNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETNEXTNUMBER", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            // Both values have the same type, so swapping the reads would silently exchange them.
            // A reply of 0 followed by 25 gives a return of 0 and PHITS.value 25.
            PHITS.value = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETNEXTNUMBER(PHITS);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Same two-long reply as GETNEXTNUMBER. The first long is returned and the second goes into
     * PHITS.
     */
    public int GETNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETNUMBER", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            // Read second, after the result, to follow the reply's marshalling order.
            PHITS.value = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETNUMBER(PHITS);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Fills PLIST with the reply string and returns the int read first.
     */
    public int GETORDERLIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETORDERLIST", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETORDERLIST(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * PPOSITION receives the position as a string after the int result is read.
     */
    public int GETPOSITION(org.omg.CORBA.StringHolder PPOSITION)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETPOSITION", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            // The string written by the server is stored as sent, and an empty string is stored as
            // empty.
            PPOSITION.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETPOSITION(PPOSITION);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Fills PLIST with the reply string and returns the leading int, like GETNEXT but under its
     * own operation name.
     */
    public int GETPREVIOUS(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETPREVIOUS", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETPREVIOUS(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Returns the first long of the reply and stores the second in PHITS.
     */
    public int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETPREVIOUSNUMBER", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PHITS.value = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETPREVIOUSNUMBER(PHITS);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Fills PLIST with the reply string and returns the int read before it.
     */
    public int GETTOP(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("GETTOP", true);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            PLIST.value = _input.read_string();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return GETTOP(PLIST);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * PFILTER is an in argument. It is written into the request body and nothing is read back
     * except the int.
     */
    public int SETFILTER(String PFILTER)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("SETFILTER", true);
            // In arguments must be written after _request and before _invoke, since the request
            // leaves only when _invoke is called.
            _output.write_string(PFILTER);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return SETFILTER(PFILTER);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Sends two strings and returns the server's int status, with no out values.
     */
    public int SETIDENTITY(String PACTORNAME, String PPASSWORD)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("SETIDENTITY", true);
            // The write order has to match the IDL parameter order, PACTORNAME then PPASSWORD,
            // because the server reads them back positionally.
            _output.write_string(PACTORNAME);
            _output.write_string(PPASSWORD);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            // A retry marshals both strings again into a brand-new request, because the earlier
            // output stream is not reused.
            return SETIDENTITY(PACTORNAME, PPASSWORD);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * PORDER is sent as an in string, and only the int result comes back.
     */
    public int SETORDER(String PORDER)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("SETORDER", true);
            _output.write_string(PORDER);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return SETORDER(PORDER);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Sends the position as a string, and the reply holds only the int.
     */
    public int SETPOSITION(String PPOSITION)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("SETPOSITION", true);
            _output.write_string(PPOSITION);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return SETPOSITION(PPOSITION);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * Sends PSESSIONID as an in string and returns the int from the reply.
     */
    public int SETSESSIONID(String PSESSIONID)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("SETSESSIONID", true);
            _output.write_string(PSESSIONID);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return SETSESSIONID(PSESSIONID);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * The single in argument is an int, so the request body is one IDL long.
     */
    public int SETSTEPSIZE(int PSTEPSIZE)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("SETSTEPSIZE", true);
            // write_long marshals the Java int as a 32-bit IDL long, so any int value, negative
            // ones included, goes across unchanged.
            _output.write_long(PSTEPSIZE);
            _input = this._invoke(_output);
            int _result = _input.read_long();
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            return SETSTEPSIZE(PSTEPSIZE);
        } finally {
            this._releaseReply(_input);
        }
    }

    /**
     * A void two-way call. It waits for the server's reply but reads nothing from it, so it
     * returns only after the server has answered.
     */
    public void remove()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
            org.omg.CORBA.portable.OutputStream _output = _request("remove", true);
            _input = this._invoke(_output);
            // The reply stream is still held in _input so that finally can release it, even though
            // nothing is read.
            return;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
            _input = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
            // Retries the call. With no value to return, control then falls through to finally,
            // which releases this attempt's stream.
            remove();
        } finally {
            this._releaseReply(_input);
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
            "IDL:com/elnetec/optimal/flow/UWProcessList02:1.0"};

    /**
     * Returns a copy of the repository id list, so a caller changing the array cannot alter the
     * static list that tells the ORB which interface this stub implements.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Java deserialization restores the remote reference. writeObject stores a stringified object
     * reference, and this method turns it back into an object through an ORB and adopts that
     * object's delegate.
     */
    private void readObject(java.io.ObjectInputStream stream)
    {
        try {
            String str = stream.readUTF();
            // ORB.init with null arguments and null properties builds an ORB from default settings
            // on each deserialization.
            org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
            // The cast expects the ORB to return an ObjectImpl. Only its delegate is kept, so this
            // stub and obj end up sharing the same connection to the remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _set_delegate(delegate);
        } catch (java.io.IOException e) {
        }
    }

    /**
     * Writes only the stringified reference as a UTF string, since the delegate is the only state
     * a stub carries and it can be rebuilt from that string.
     */
    private void writeObject(java.io.ObjectOutputStream stream)
    {
        try {
            // object_to_string asks a default-initialized ORB to encode this stub's reference,
            // which goes through the stub's current delegate.
            String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
            stream.writeUTF(str);
        } catch (java.io.IOException e) {
        }
    }
}
