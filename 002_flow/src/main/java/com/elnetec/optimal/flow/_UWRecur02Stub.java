/*
 * Client-side proxy for UWRecur02. Each of its five operations writes its arguments in declaration
 * order into a request named after the operation and sends it through the ObjectImpl delegate; the
 * four int-returning operations then read a 32-bit status from the reply. Every call loops, so
 * when the ORB asks for a remarshal the request is rebuilt and resent, while a server user
 * exception becomes a MARSHAL error. The delegate comes from the second constructor or from
 * readObject, which restores it from the string that writeObject produced.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.portable.ObjectImpl;

public class _UWRecur02Stub extends ObjectImpl implements UWRecur02
{

	public _UWRecur02Stub()
	{
		super();
	}

	public _UWRecur02Stub(org.omg.CORBA.portable.Delegate delegate)
	{
	    super();
	    // Storing the delegate is what makes the stub callable; a stub built with the no-argument
	    // constructor throws BAD_OPERATION on every call until a delegate is set.
	    _set_delegate(delegate);
	}

	public int RESCHEDULEEVENT(String PNEWDATETIME, boolean PKEEPMODELED)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        // The loop exists only for retries: each pass either returns or throws, except on
        // RemarshalException, where it starts over with a freshly built request.
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("RESCHEDULEEVENT", true);
                    // Arguments go on the wire in declaration order: the date-time string first,
                    // then the boolean flag.
                    outputStream.write_string(PNEWDATETIME);
                    outputStream.write_boolean(PKEEPMODELED);
                    // _invoke blocks until the reply arrives; it throws ApplicationException when
                    // the server raises a user exception and RemarshalException when the ORB needs
                    // the request sent again.
                    inputStream = _invoke(outputStream);
                    // A CORBA long is 32 bits wide and maps to a Java int.
                    int result = inputStream.read_long();
                    return result;
              } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
                        inputStream = applicationException.getInputStream();
                        Object exceptionId = applicationException.getId();
                        // The repository id of the server's exception becomes the MARSHAL message;
                        // the reply stream is captured first so the finally block can release it.
                        throw new org.omg.CORBA.MARSHAL((String)exceptionId);
              } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
                        continue;
              } finally {
                            // Runs on every exit, including just before each retry, and hands the
                            // reply stream back to the ORB.
                            _releaseReply(inputStream);
              }
        }
    }

	public int SETIDENTIFIER(String PIDENTIFIER)
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SETIDENTIFIER", true);
                    outputStream.write_string(PIDENTIFIER);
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

	public int SKIPEVENT()
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    // SKIPEVENT sends no arguments: only the operation name goes out, and the int
                    // status comes back.
                    org.omg.CORBA.portable.OutputStream outputStream = _request("SKIPEVENT", true);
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

	public void remove()
    {
        org.omg.CORBA.portable.InputStream inputStream = null;
        while(true) {
              try {
                    org.omg.CORBA.portable.OutputStream outputStream = _request("remove", true);
                    inputStream = _invoke(outputStream);
                    // No result is read, but the call still waits for the reply, and the finally
                    // block releases it.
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

	private static String[] ids = { "IDL:com/elnetec/optimal/flow/UWRecur02:1.0" };

	public String[] _ids()
	{
	    // A copy is handed out so callers cannot change the shared static array.
	    return (String[])ids.clone();
	}

	private void readObject(java.io.ObjectInputStream stream) {
	    try {
	        String str = stream.readUTF();
	        // The serialized string is a stringified object reference. The object decoded from it
	        // supplies the delegate, so the restored stub addresses the same remote object.
	        org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
	        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
	        _set_delegate(delegate);
	    } catch (java.io.IOException e) {
	        // read failures are ignored
	    }
	}

	private void writeObject(java.io.ObjectOutputStream stream) {
	    try {
	        // The stringified reference is the only state written, which matches what readObject
	        // reads back.
	        String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
	        stream.writeUTF(str);
	    } catch (java.io.IOException e) {
	        // write failures are ignored
	    }
	}

}
