/*
 * Proxy that turns each call on the UWTaskDList02 interface into a remote CORBA request and hands
 * back the reply. Each operation follows the same steps. It opens a request named after itself
 * with a reply expected, writes any in-arguments in declared order, and invokes the request
 * through this object's delegate. It then reads a 32-bit status code, followed by any out-value,
 * which goes into the caller's holder. All operations share the same failure path: a server user
 * exception becomes a MARSHAL carrying its repository id, a remarshal resends the whole call, and
 * the reply stream is released in finally. Java serialisation stores the object reference as a
 * stringified IOR, so a deserialised stub reconnects through a freshly initialised ORB.
 */
package com.elnetec.optimal.flow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Inherits the request machinery (_request, _invoke, _releaseReply and delegate storage) from
 * ObjectImpl and supplies the interface's typed operations on top of it.
 */
public class _UWTaskDList02Stub
	extends ObjectImpl
	implements UWTaskDList02
{

	/**
	 * Leaves the delegate unset, so no operation can reach a server until _set_delegate has been
	 * called on this instance.
	 */
	public _UWTaskDList02Stub()
	{
	}

	public _UWTaskDList02Stub(Delegate delegate)
	{
		// Every later _request, _invoke and _releaseReply call goes through this delegate, so it
		// decides which remote object the stub talks to.
		_set_delegate(delegate);
	}

	/**
	 * Sends an operation with no arguments and returns the server's int status unchanged; every
	 * other int method below repeats this shape and adds only argument writes or holder reads.
	 */
	public int CLEANUP()
	{
		// Declared before the try so both the catch and finally blocks can reach it; it stays null
		// if _request or _invoke throws before any reply arrives.
		InputStream inputstream = null;
		try
		{
			// The true flag asks for a response, so _invoke blocks until a reply or an exception
			// comes back instead of sending one-way.
			OutputStream outputstream = _request("CLEANUP", true);
			inputstream = _invoke(outputstream);
			// read_long reads a CORBA long, which is 32 bits and maps directly onto a Java int, so
			// no range check or narrowing is needed.
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			// Keeping the exception's stream in inputstream lets the finally block release it as
			// well; its payload is never decoded, so any exception fields are lost.
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			// MARSHAL is an unchecked system exception, so these methods need no throws clause;
			// callers can only tell user exceptions apart by the repository id passed as its
			// message.
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return CLEANUP();
		}
		finally
		{
			// Runs after a normal return, after the MARSHAL is thrown, and after a resent call
			// returns, so each level of a retry releases the stream it holds.
			_releaseReply(inputstream);
		}
	}

	public int CLEARPOSITION()
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("CLEARPOSITION", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return CLEARPOSITION();
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Same request shape as CLEANUP but with an out-parameter: the server's string result is
	 * written into the caller's holder, and the int status is returned.
	 */
	public int GETATTRIBUTELIST(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETATTRIBUTELIST", true);
			inputstream = _invoke(outputstream);
			// If the server raises an exception, this line and the next are skipped, so the holder
			// keeps whatever value the caller put in it.
			int result = inputstream.read_long();
			// Reply fields are unmarshalled in the order the operation declares them, so the
			// status must be read before the string; swapping the two reads would misinterpret the
			// reply bytes.
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETATTRIBUTELIST(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETBOTTOM(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETBOTTOM", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETBOTTOM(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETCURRENT(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETCURRENT", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETCURRENT(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETFILTER(StringHolder PFILTER)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETFILTER", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PFILTER.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETFILTER(PFILTER);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETFILTERLIST(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETFILTERLIST", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETFILTERLIST(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETNEXT(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETNEXT", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETNEXT(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Like the string getters, but the out-value is a second int, delivered through an IntHolder.
	 */
	public int GETNEXTNUMBER(IntHolder PHITS)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETNEXTNUMBER", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			// The second 32-bit value goes into the holder; a reply carrying 0 then 17, for
			// example, returns 0 and leaves PHITS.value at 17.
			PHITS.value = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETNEXTNUMBER(PHITS);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Same two-int reply layout as GETNEXTNUMBER: the status is returned and the count goes into
	 * PHITS.
	 */
	public int GETNUMBER(IntHolder PHITS)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETNUMBER", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PHITS.value = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETNUMBER(PHITS);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETORDERLIST(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETORDERLIST", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETORDERLIST(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETPOSITION(StringHolder PPOSITION)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETPOSITION", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PPOSITION.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETPOSITION(PPOSITION);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETPREVIOUS(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETPREVIOUS", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETPREVIOUS(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Same two-int reply layout as GETNEXTNUMBER, read in the same order.
	 */
	public int GETPREVIOUSNUMBER(IntHolder PHITS)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETPREVIOUSNUMBER", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PHITS.value = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETPREVIOUSNUMBER(PHITS);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int GETTOP(StringHolder PLIST)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("GETTOP", true);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			PLIST.value = inputstream.read_string();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return GETTOP(PLIST);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Setter shape: one in-argument is marshalled into the request and only the int status comes
	 * back, so no holder is involved.
	 */
	public int SETFILTER(String PFILTER)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("SETFILTER", true);
			// Arguments must be written after _request and before _invoke; anything written to the
			// stream after _invoke would never be sent.
			outputstream.write_string(PFILTER);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return SETFILTER(PFILTER);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Sends two strings in one request and returns the status; on a resend both values are written
	 * again from the original parameters.
	 */
	public int SETIDENTITY(String PACTORNAME, String PPASSWORD)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("SETIDENTITY", true);
			// The server reads arguments by position, so this write must stay before the second
			// string; swapping the lines would swap the two values on the wire.
			outputstream.write_string(PACTORNAME);
			outputstream.write_string(PPASSWORD);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return SETIDENTITY(PACTORNAME, PPASSWORD);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int SETORDER(String PORDER)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("SETORDER", true);
			outputstream.write_string(PORDER);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return SETORDER(PORDER);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int SETPOSITION(String PPOSITION)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("SETPOSITION", true);
			outputstream.write_string(PPOSITION);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return SETPOSITION(PPOSITION);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	public int SETSESSIONID(String PSESSIONID)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("SETSESSIONID", true);
			outputstream.write_string(PSESSIONID);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return SETSESSIONID(PSESSIONID);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Sends a single int argument rather than a string; the reply again carries only the status.
	 */
	public int SETSTEPSIZE(int PSTEPSIZE)
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("SETSTEPSIZE", true);
			// write_long sends the Java int as a 32-bit CORBA long, so every int value, including
			// negatives and zero, is transmitted unchanged.
			outputstream.write_long(PSTEPSIZE);
			inputstream = _invoke(outputstream);
			int result = inputstream.read_long();
			return result;
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			return SETSTEPSIZE(PSTEPSIZE);
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Void operation: because a response is still requested, it waits for the server's reply and
	 * surfaces exceptions the same way, but reads nothing from the reply.
	 */
	public void remove()
	{
		InputStream inputstream = null;
		try
		{
			OutputStream outputstream = _request("remove", true);
			// The reply is kept only so the finally block can release it; it carries no result to
			// read.
			inputstream = _invoke(outputstream);
		}
		catch(ApplicationException applicationexception)
		{
			inputstream = applicationexception.getInputStream();
			String id = applicationexception.getId();
			throw new MARSHAL(id);
		}
		catch(RemarshalException remarshalexception)
		{
			// the ORB asks for the request to be sent again
			remove();
			// Returns once the resent call has finished; the finally block then releases this
			// level's stream, which is still null because _invoke never returned.
			return;
		}
		finally
		{
			_releaseReply(inputstream);
		}
	}

	/**
	 * Supplies the repository ids that the inherited ObjectImpl logic uses to answer type queries
	 * such as _is_a.
	 */
	public String[] _ids()
	{
		// Returns a copy so a caller cannot change the shared static array that every stub
		// instance reports.
		return (String[])__ids.clone();
	}

	/**
	 * Custom deserialisation: instead of restoring fields, it rebuilds the delegate from the IOR
	 * string that writeObject stored.
	 */
	private void readObject(ObjectInputStream objectinputstream)
	{
		try
		{
			// Must read exactly the single UTF string that writeObject writes; any change to one
			// method's format has to be mirrored in the other.
			String ior = objectinputstream.readUTF();
			// ORB.init with null arguments and properties creates an ORB from default settings,
			// and string_to_object turns the stored IOR back into a live object reference.
			org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object(ior);
			// Only the resolved reference's delegate is copied, so this stub adopts that
			// reference's connection while keeping its own class and typed methods.
			Delegate delegate = ((ObjectImpl)obj)._get_delegate();
			_set_delegate(delegate);
		}
		catch(IOException ioexception) { }
	}

	/**
	 * Serialises the stub as its stringified IOR rather than its fields, because the delegate
	 * holds the ORB connection that readObject has to rebuild.
	 */
	private void writeObject(ObjectOutputStream objectoutputstream)
	{
		try
		{
			// object_to_string works through this stub's delegate, so the stub must already be
			// bound to a remote object when it is serialised.
			String ior = ORB.init((String[]) null, null).object_to_string(this);
			objectoutputstream.writeUTF(ior);
		}
		catch(IOException ioexception) { }
	}

	/**
	 * The single repository id naming the IDL interface version this stub speaks; it must match
	 * the id the server object reports for type checks to succeed.
	 */
	private static String __ids[] = {
		"IDL:com/elnetec/optimal/flow/UWTaskDList02:1.0"
	};

}
