/*
 * Takes remote CORBA requests for a list-browsing service and passes each one to an abstract
 * method that a subclass supplies. The operation name is looked up in a static table to get a case
 * number. The switch then reads any in arguments from the request stream, calls the matching
 * method, and writes the int result followed by any out value held in a holder. A subclass
 * implements the abstract operations and is handed to an ORB, which calls _invoke once per
 * request. All instances share the name table and the repository ID array.
 */
package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

abstract public class _UWActorUsrList02ImplBase
	extends ObjectImpl
	implements UWActorUsrList02, InvokeHandler
{

	/**
	 * Maps each wire operation name to its case in _invoke. Lookup is exact and case-sensitive, so
	 * every name is uppercase except "remove". A new operation needs an entry here and a case
	 * below with an unused number, or the request falls into default.
	 */
	private static Hashtable _methods = new Hashtable();
	static {
		_methods.put("CLEARPOSITION",new Integer(0));
		_methods.put("GETATTRIBUTELIST",new Integer(1));
		_methods.put("GETBOTTOM",new Integer(2));
		_methods.put("GETCURRENT",new Integer(3));
		_methods.put("GETFILTER",new Integer(4));
		_methods.put("GETFILTERLIST",new Integer(5));
		_methods.put("GETNEXT",new Integer(6));
		_methods.put("GETNUMBER",new Integer(7));
		_methods.put("GETORDERLIST",new Integer(8));
		_methods.put("GETPOSITION",new Integer(9));
		_methods.put("GETPREVIOUS",new Integer(10));
		_methods.put("GETTOP",new Integer(11));
		_methods.put("SETFILTER",new Integer(12));
		_methods.put("SETIDENTITY",new Integer(13));
		_methods.put("SETORDER",new Integer(14));
		_methods.put("SETPOSITION",new Integer(15));
		_methods.put("SETSESSIONID",new Integer(16));
		_methods.put("SETSTEPSIZE",new Integer(17));
		_methods.put("remove",new Integer(18));
	}

	/**
	 * The ORB supplies the operation name, the request stream and a response handler, and gets the
	 * reply stream back. An unknown name raises BAD_OPERATION with COMPLETED_MAYBE before any
	 * argument is read.
	 */
	public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
	{
		OutputStream out = null;
		// For example, "GETNEXT" maps to 6 and runs case 6, while "getnext" maps to null and the
		// request is rejected.
		java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
		if (__method == null)
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ()) {

			case 0 :	// com/elnetec/optimal/flow/UWActorUsrList02/CLEARPOSITION
			{
				// The zero is always replaced by the call on the next line, since casting 0L only
				// yields int 0.
				int __result = (int) 0L;
				__result = this.CLEARPOSITION ();
				// The reply is created only after the method returns, so an exception thrown by
				// the implementation leaves _invoke before any reply stream exists.
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 1 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETATTRIBUTELIST
			{
				// This is an out parameter. The implementation fills PLIST.value, which is written
				// after the result, so the client reads the int first and then the string.
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETATTRIBUTELIST (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 2 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETBOTTOM
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETBOTTOM (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 3 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETCURRENT
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETCURRENT (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 4 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETFILTER
			{
				org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETFILTER (PFILTER);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PFILTER.value);
				break;
			}

			case 5 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETFILTERLIST
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETFILTERLIST (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 6 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETNEXT
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETNEXT (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 7 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETNUMBER
			{
				// GETNUMBER uses an IntHolder, so its count goes back as a second CORBA long after
				// the result.
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder ();
				int __result = (int) 0L;
				__result = this.GETNUMBER (PHITS);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_long (PHITS.value);
				break;
			}

			case 8 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETORDERLIST
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETORDERLIST (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 9 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETPOSITION
			{
				org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETPOSITION (PPOSITION);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PPOSITION.value);
				break;
			}

			case 10 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETPREVIOUS
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETPREVIOUS (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 11 :	// com/elnetec/optimal/flow/UWActorUsrList02/GETTOP
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
				int __result = (int) 0L;
				__result = this.GETTOP (PLIST);
				out = $rh.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}

			case 12 :	// com/elnetec/optimal/flow/UWActorUsrList02/SETFILTER
			{
				// In arguments are read from the request stream before the call, and the read
				// order must match the order in which the client wrote them.
				java.lang.String PFILTER = in.read_string ();
				int __result = (int) 0L;
				__result = this.SETFILTER (PFILTER);
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 13 :	// com/elnetec/optimal/flow/UWActorUsrList02/SETIDENTITY
			{
				// Actor name is read first and password second. Swapping these reads would pass
				// each value into the wrong parameter.
				java.lang.String PACTORNAME = in.read_string ();
				java.lang.String PPASSWORD = in.read_string ();
				int __result = (int) 0L;
				__result = this.SETIDENTITY (PACTORNAME, PPASSWORD);
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 14 :	// com/elnetec/optimal/flow/UWActorUsrList02/SETORDER
			{
				java.lang.String PORDER = in.read_string ();
				int __result = (int) 0L;
				__result = this.SETORDER (PORDER);
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 15 :	// com/elnetec/optimal/flow/UWActorUsrList02/SETPOSITION
			{
				java.lang.String PPOSITION = in.read_string ();
				int __result = (int) 0L;
				__result = this.SETPOSITION (PPOSITION);
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 16 :	// com/elnetec/optimal/flow/UWActorUsrList02/SETSESSIONID
			{
				java.lang.String PSESSIONID = in.read_string ();
				int __result = (int) 0L;
				__result = this.SETSESSIONID (PSESSIONID);
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 17 :	// com/elnetec/optimal/flow/UWActorUsrList02/SETSTEPSIZE
			{
				// read_long already returns a Java int for a CORBA long, so this cast changes
				// nothing.
				int PSTEPSIZE = (int) in.read_long ();
				int __result = (int) 0L;
				__result = this.SETSTEPSIZE (PSTEPSIZE);
				out = $rh.createReply();
				out.write_long (__result);
				break;
			}

			case 18 :	// com/elnetec/optimal/flow/UWActorUsrList02/remove
			{
				// remove returns nothing, so its reply carries no body.
				this.remove ();
				out = $rh.createReply();
				break;
			}

			// This branch is reached only if a table value has no matching case.
			default :
				throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:com/elnetec/optimal/flow/UWActorUsrList02:1.0"};

	/**
	 * Returns the static array itself, so changing one of its elements would change it for every
	 * instance.
	 */
	public String[] _ids () { return __ids; } 

	/**
	 * Each operation returns an int that becomes the first value of its reply. What each value
	 * means is decided by the subclass.
	 */
	abstract public int CLEARPOSITION();
	abstract public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETBOTTOM(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETCURRENT(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETFILTER(org.omg.CORBA.StringHolder PFILTER);
	abstract public int GETFILTERLIST(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETNEXT(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETNUMBER(org.omg.CORBA.IntHolder PHITS);
	abstract public int GETORDERLIST(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETPOSITION(org.omg.CORBA.StringHolder PPOSITION);
	abstract public int GETPREVIOUS(org.omg.CORBA.StringHolder PLIST);
	abstract public int GETTOP(org.omg.CORBA.StringHolder PLIST);
	abstract public int SETFILTER(String PFILTER);
	abstract public int SETIDENTITY(String PACTORNAME, String PPASSWORD);
	abstract public int SETORDER(String PORDER);
	abstract public int SETPOSITION(String PPOSITION);
	abstract public int SETSESSIONID(String PSESSIONID);
	abstract public int SETSTEPSIZE(int PSTEPSIZE);
	/**
	 * Dispatched under the lowercase name "remove". Its effect is left entirely to the subclass.
	 */
	abstract public void remove();
}
