/*
 * Client-side proxy that turns each UWProcessD02 call into a remote request through the CORBA
 * portable stub machinery of ObjectImpl. Every operation follows the same path: open a request
 * named after the operation with a reply expected, marshal any in-argument, invoke, then read the
 * 32-bit status result and then any out-value into the caller's holder. A user exception raised by
 * the server is rethrown as MARSHAL carrying that exception's repository id, and a remarshal
 * signal resends the identical call. The only state is the delegate inherited from ObjectImpl,
 * which every call depends on and which the serialization hooks rebuild from a stringified object
 * reference.
 */
package com.elnetec.optimal.flow;

/**
 * Generated from IDL interface "UWProcessD02"
 */
public class _UWProcessD02Stub extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWProcessD02
{

    /**
     * Leaves the delegate unset, so one must be attached with _set_delegate or restored by
     * deserialization before any operation is invoked.
     */
    public _UWProcessD02Stub() 
    {
	}

	/**
	 * Binds the stub to the ORB connection carried by the delegate; every _request and _invoke
	 * below goes through it.
	 */
	public _UWProcessD02Stub(org.omg.CORBA.portable.Delegate delegate) 
	{
		_set_delegate(delegate);
	}


    /**
     * Takes no arguments and sends an empty request body; the reply carries only the status value
     * that is returned.
     */
    public int CLEARPOSITION()
    {
        // Declared outside the try so the finally block can release whichever reply stream ends up
        // assigned, or null if invocation failed before any reply arrived.
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            // The true flag asks for a reply, which is what lets _invoke return a stream holding
            // the result; the operation string must match the server's operation name exactly.
            final org.omg.CORBA.portable.OutputStream _out = _request("CLEARPOSITION", true);
            // Blocks until the reply arrives; a user exception from the server surfaces here as
            // ApplicationException, and a request that must be sent again surfaces as
            // RemarshalException.
            _in = _invoke(_out);
            // read_long reads an IDL long, a 32-bit value that fits a Java int exactly.
            final int _result = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            // Assigning the exception's stream makes the finally block release that reply as well.
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            // Only the repository id is kept and the exception body in the stream is never
            // unmarshalled, so callers see a MARSHAL whose message is that id.
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            // Resends the whole request from scratch by calling the operation again, and returns
            // whatever that fresh call returns.
            return CLEARPOSITION();
        } finally {
            // Runs on every exit path, including after the recursive retry and after the MARSHAL
            // is thrown.
            _releaseReply(_in);
        }
    }

    /**
     * Out-parameter form: the caller passes a StringHolder whose value is overwritten with the
     * string the server returns, so the holder must be non-null.
     */
    public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETATTRIBUTELIST", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            // The out-value follows the status in the reply, so it is read second; swapping these
            // two reads would misinterpret the reply bytes.
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            // The same holder object is passed to the retry, so its value is set by whichever
            // attempt completes.
            return GETATTRIBUTELIST(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same wire shape as GETATTRIBUTELIST, one status long followed by one string, differing only
     * in the operation name sent.
     */
    public int GETATTRIBUTES(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETATTRIBUTES", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETATTRIBUTES(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * This operation has both an in-argument and an out-argument: the field name travels in the
     * request and the field value comes back in the holder.
     */
    public int GETATTRIBUTEVALUE(java.lang.String PFIELDNAME, org.omg.CORBA.StringHolder PFIELDVALUE)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETATTRIBUTEVALUE", true);
            // In-arguments must be written after _request and before _invoke, because _invoke
            // sends whatever the output stream holds at that moment.
            _out.write_string(PFIELDNAME);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            // Read after the status long, matching the reply layout.
            PFIELDVALUE.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETATTRIBUTEVALUE(PFIELDNAME, PFIELDVALUE);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Sends no arguments; the server's reply alone decides the string placed into PLIST.
     */
    public int GETBOTTOM(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETBOTTOM", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETBOTTOM(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same no-argument request and status-then-string reply as GETBOTTOM.
     */
    public int GETCURRENT(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETCURRENT", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETCURRENT(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same no-argument request and status-then-string reply as GETBOTTOM.
     */
    public int GETFILTERLIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETFILTERLIST", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETFILTERLIST(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same no-argument request and status-then-string reply as GETBOTTOM.
     */
    public int GETNEXT(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETNEXT", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETNEXT(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * The holder here is an IntHolder, so the second reply value is read as another 32-bit long; a
     * reply of status 0 followed by 17 returns 0 and leaves PHITS.value at 17.
     */
    public int GETNEXTNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETNEXTNUMBER", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            // Read after the status so the two longs in the reply are assigned in order: the first
            // is returned, the second goes into the holder.
            PHITS.value = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETNEXTNUMBER(PHITS);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same shape as GETNEXTNUMBER: no arguments, two longs in the reply.
     */
    public int GETNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETNUMBER", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PHITS.value = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETNUMBER(PHITS);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same no-argument request and status-then-string reply as GETBOTTOM.
     */
    public int GETORDERLIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETORDERLIST", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETORDERLIST(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * PPOSITION is an out string here, whereas SETPOSITION sends a string of the same name as an
     * in-argument.
     */
    public int GETPOSITION(org.omg.CORBA.StringHolder PPOSITION)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETPOSITION", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PPOSITION.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETPOSITION(PPOSITION);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same no-argument request and status-then-string reply as GETBOTTOM.
     */
    public int GETPREVIOUS(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETPREVIOUS", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETPREVIOUS(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same shape as GETNEXTNUMBER: no arguments, two longs in the reply.
     */
    public int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETPREVIOUSNUMBER", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PHITS.value = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETPREVIOUSNUMBER(PHITS);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same no-argument request and status-then-string reply as GETBOTTOM.
     */
    public int GETTOP(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("GETTOP", true);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            PLIST.value = _in.read_string();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return GETTOP(PLIST);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Setter shape: one string is written into the request, and only a status long is read back.
     */
    public int SETIDENTIFIER(java.lang.String PIDENTIFIER)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("SETIDENTIFIER", true);
            _out.write_string(PIDENTIFIER);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return SETIDENTIFIER(PIDENTIFIER);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same setter shape as SETIDENTIFIER, with the order string as the only request argument.
     */
    public int SETORDER(java.lang.String PORDER)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("SETORDER", true);
            _out.write_string(PORDER);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return SETORDER(PORDER);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same setter shape as SETIDENTIFIER, with the position string as the only request argument.
     */
    public int SETPOSITION(java.lang.String PPOSITION)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("SETPOSITION", true);
            _out.write_string(PPOSITION);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return SETPOSITION(PPOSITION);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * Same setter shape as SETIDENTIFIER, with the session id string as the only request argument.
     */
    public int SETSESSIONID(java.lang.String PSESSIONID)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("SETSESSIONID", true);
            _out.write_string(PSESSIONID);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return SETSESSIONID(PSESSIONID);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * This operation takes an integer in-argument where the other setters take a string.
     */
    public int SETSTEPSIZE(int PSTEPSIZE)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("SETSTEPSIZE", true);
            // write_long sends the Java int as a 32-bit IDL long, so SETSTEPSIZE(5) marshals
            // exactly the value 5 with no narrowing or widening.
            _out.write_long(PSTEPSIZE);
            _in = _invoke(_out);
            final int _result = _in.read_long();
            return _result;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            return SETSTEPSIZE(PSTEPSIZE);
        } finally {
            _releaseReply(_in);
        }
    }

    /**
     * No status is read; a normal return from _invoke is the only sign of success.
     */
    public void remove()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            final org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
            _in = _invoke(_out);
            // The reply carries no result and is not read, but the finally block still releases
            // it.
            return;
        } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
            _in = _ex.getInputStream();
            final String _id = _ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        } catch(final org.omg.CORBA.portable.RemarshalException _rm) {
            // After the retry returns, control passes through the finally block and the method
            // ends normally.
            remove();
        } finally {
            _releaseReply(_in);
        }
    }

    // Type-specific CORBA::Object operators

	private static String[] __ids = {
		"IDL:com/elnetec/optimal/flow/UWProcessD02:1.0"};

    /**
     * Reports the repository id list that identifies the supported interface to the CORBA runtime.
     */
    public String[] _ids()
    {
		// Returns a copy, so a caller modifying the array cannot change the shared static list
		// seen by every stub.
		return (String[]) __ids.clone();
	}

    
    /**
     * Java serialization hook: it reads back the string written by writeObject and rebinds this
     * instance to a live object reference.
     */
    private void readObject(java.io.ObjectInputStream s) {
    	try {
    	String str = s.readUTF();
    	// ORB.init with null arguments and properties gives an ORB built from default settings,
    	// which then parses the stringified reference.
    	org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
    	// Takes the delegate from the freshly resolved object and adopts it, so this deserialized
    	// stub talks to the same remote object as the stub that was written.
    	org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    	_set_delegate(delegate);
    	} catch (java.io.IOException ioe) {
    	}
    }

    /**
     * Serializes no fields; the stub is represented solely by its stringified object reference,
     * written as one UTF string that readObject must read back in the same form.
     */
    private void writeObject(java.io.ObjectOutputStream s) {
    	try {
    	// Converts this reference into the ORB's portable string form so it can be rebuilt in
    	// another process.
    	String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
    	s.writeUTF(str);
    	} catch (java.io.IOException ioe) {
    	}
    }
}
