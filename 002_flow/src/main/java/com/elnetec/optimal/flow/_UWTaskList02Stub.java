/*
 * Client-side CORBA stub for the UWTaskList02 interface. Each public method writes its
 * in-arguments onto a request named after the operation and sends it through the Delegate
 * inherited from ObjectImpl. It then reads back a 32-bit status and, where the method has one, a
 * single out-value into the caller's holder. The stub keeps no state of its own besides that
 * delegate. Operations such as GETNEXT or GETTOP send no arguments, so whatever they step through
 * or filter is held by the remote object. Java serialization of the stub writes it out as a
 * stringified object reference and rebuilds the delegate from that string when it is read back.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Every operation goes through the Delegate kept by ObjectImpl, so a stub has to have one set
 * before any method below is invoked.
 */
public class _UWTaskList02Stub extends ObjectImpl implements UWTaskList02
{

	/**
	 * Leaves the delegate unset; it must be supplied later through _set_delegate, as readObject
	 * does, before the stub can make calls.
	 */
	public _UWTaskList02Stub()
	{
		super();
	}

	/**
	 * Binds the stub at once to an existing delegate, for example one taken from another object
	 * reference for the same remote object.
	 */
	public _UWTaskList02Stub(org.omg.CORBA.portable.Delegate delegate)
	{
	    super();
	    _set_delegate(delegate);
	}

	/**
	 * Sends CLEARPOSITION with no arguments and returns the server's status. The loop only repeats
	 * after a RemarshalException; every other path leaves by return or by throw.
	 */
	public int CLEARPOSITION()
    {
        // Declared outside the try so that finally can release whichever reply stream was
        // obtained. It is still null if _invoke fails on the first pass.
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    // The true flag makes the request two-way, so _invoke blocks until the
                    // server's reply arrives instead of returning at once.
                    org.omg.CORBA.portable.OutputStream outputStream = _request("CLEARPOSITION", true);
                    // Sends the marshalled request and returns the reply stream, positioned at the
                    // first result value.
                    inputStream = _invoke(outputStream);
                    // An IDL long is 32 bits, the same size as a Java int. It is the first value
                    // in every reply this stub reads.
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        // Keeps the exception's reply stream so that the finally block releases it
                        // as well.
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        // A user exception reported by the server surfaces here as a MARSHAL
                        // system exception. Its message is the exception's repository id, and the
                        // exception body is never read.
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        // The ORB asks for the request to be rebuilt and resent, for example after
                        // a location forward. The continue statement restarts at _request with a
                        // fresh output stream.
                        continue;
              } finally {
                            // Runs on every exit, whether by return, throw or continue, and hands
                            // the reply stream back to the ORB.
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Sends GETATTRIBUTELIST without arguments and returns the status, placing the string result
	 * in PLIST.value. The holder is only written after a complete reply, so on any exception it
	 * keeps whatever it held before.
	 */
	public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETATTRIBUTELIST", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    // The string follows the status in the reply. Reading it first would misparse
                    // both values.
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Same exchange as GETATTRIBUTELIST but for GETBOTTOM: no arguments are sent, and the reply is
	 * read as a status followed by a string for PLIST.
	 */
	public int GETBOTTOM(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETBOTTOM", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * GETCURRENT sends nothing and reads the status and then a string into PLIST. The result
	 * depends only on what the remote object holds at the time of the call.
	 */
	public int GETCURRENT(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETCURRENT", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Reads the filter string of the remote object into PFILTER after the status. It is the
	 * read-side counterpart in wire shape of SETFILTER, which sends a single string.
	 */
	public int GETFILTER(org.omg.CORBA.StringHolder PFILTER)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETFILTER", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PFILTER.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * GETFILTERLIST uses the same status-then-string reply; the string lands in PLIST.value.
	 */
	public int GETFILTERLIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETFILTERLIST", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * GETNEXT carries no argument, so any step size or position it uses comes from earlier
	 * SETSTEPSIZE or SETPOSITION calls on the same remote object, not from the stub.
	 */
	public int GETNEXT(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETNEXT", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Unlike the list getters, this reply carries a second 32-bit integer after the status, which
	 * is stored in PHITS.value.
	 */
	public int GETNEXTNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETNEXTNUMBER", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    // Read with read_long, not read_string, because the out-parameter is an IDL
                    // long; using the wrong reader would misalign the reply.
                    PHITS.value = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * GETNUMBER has the same wire shape as GETNEXTNUMBER: no arguments, then a status and an
	 * integer that is placed in PHITS.
	 */
	public int GETNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETNUMBER", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PHITS.value = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Returns the status and places the order list string into PLIST.value; no arguments are sent.
	 */
	public int GETORDERLIST(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETORDERLIST", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Reads the current position as a string into PPOSITION, which is the same type SETPOSITION
	 * sends.
	 */
	public int GETPOSITION(org.omg.CORBA.StringHolder PPOSITION)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETPOSITION", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PPOSITION.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * GETPREVIOUS mirrors GETNEXT: no arguments are sent, and the status and then a string are
	 * read into PLIST.
	 */
	public int GETPREVIOUS(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETPREVIOUS", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Mirrors GETNEXTNUMBER: a status followed by an integer that is stored in PHITS.value.
	 */
	public int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder PHITS)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETPREVIOUSNUMBER", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PHITS.value = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * GETTOP sends no arguments and reads the status, then a string, into PLIST.
	 */
	public int GETTOP(org.omg.CORBA.StringHolder PLIST)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("GETTOP", true);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    PLIST.value = inputStream.read_string();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Writes PFILTER as the only argument and returns just the status; nothing else is read from
	 * the reply.
	 */
	public int SETFILTER(String PFILTER)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETFILTER", true);
                    // Arguments must be written after _request and before _invoke, in the order
                    // the operation declares them.
                    outputStream.write_string(PFILTER);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Sends two strings, actor name first and password second, and returns the status. The write
	 * order must match the parameter order of the operation, or the server would read the values
	 * swapped.
	 */
	public int SETIDENTITY(String PACTORNAME, String PPASSWORD)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETIDENTITY", true);
                    outputStream.write_string(PACTORNAME);
                    outputStream.write_string(PPASSWORD);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Sends the order string and returns the status without reading any out-value.
	 */
	public int SETORDER(String PORDER)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETORDER", true);
                    outputStream.write_string(PORDER);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Sends a position string and returns the status. The stub does not check the string's
	 * content.
	 */
	public int SETPOSITION(String PPOSITION)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETPOSITION", true);
                    outputStream.write_string(PPOSITION);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Sends the session id string and returns the status. Like the other setters, it reads only
	 * the status from the reply.
	 */
	public int SETSESSIONID(String PSESSIONID)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETSESSIONID", true);
                    outputStream.write_string(PSESSIONID);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Sends the step size as an IDL long. Any int, including zero or a negative value, is passed
	 * on unchanged, because the stub checks no range.
	 */
	public int SETSTEPSIZE(int PSTEPSIZE)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETSTEPSIZE", true);
                    outputStream.write_long(PSTEPSIZE);
                    inputStream = _invoke(outputStream);
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * Two-way operation with no result. The call still waits for the server's reply before
	 * returning, and user exceptions become MARSHAL exactly as in the other methods.
	 */
	public void remove()
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("remove", true);
                    inputStream = _invoke(outputStream);
                    // The reply carries no values, so nothing is read before returning.
                    return;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        String str = applicationException.getId();
                        throw new org.omg.CORBA.MARSHAL(str);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            _releaseReply(inputStream);
              }
        }
    }

	/**
	 * The repository id of the interface, which _ids reports to the ORB for type checks.
	 */
	private static String[] ids = { "IDL:com/elnetec/optimal/flow/UWTaskList02:1.0" };

	/**
	 * Returns a copy so that callers cannot alter the shared static array.
	 */
	public String[] _ids()
	{
	    return (String[])ids.clone();
	}

	/**
	 * Restores the stub from the string written by writeObject. Only the delegate of the parsed
	 * reference is taken over, so this instance then talks to the same remote object.
	 */
	private void readObject(java.io.ObjectInputStream stream) {
	    try {
	        String str = stream.readUTF();
	        // ORB.init with null arguments and properties creates a new default ORB on each call,
	        // and string_to_object parses the stringified reference into an object.
	        org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
	        // The cast requires the parsed reference to be an ObjectImpl; its delegate then
	        // replaces this stub's own.
	        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
	        _set_delegate(delegate);
	    } catch (java.io.IOException e) {
	        // read failures are ignored
	    }
	}

	/**
	 * Serializes the stub as a stringified object reference rather than its fields.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) {
	    try {
	        // object_to_string needs this stub to have a delegate. writeUTF accepts at most 65535
	        // encoded bytes, and a longer string raises UTFDataFormatException, which is an
	        // IOException and so lands in the catch below.
	        String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
	        stream.writeUTF(str);
	    } catch (java.io.IOException e) {
	        // write failures are ignored
	    }
	}

}
