/*
 * Skeleton for the UWActivityList02 CORBA interface: a concrete subclass supplies the abstract
 * operations, and the ORB routes each incoming request to _invoke. _invoke looks up the operation
 * name in a static name-to-index table and switches on the index. Each case reads any in-arguments
 * from the request stream, calls the abstract method and writes the int result into a fresh reply.
 * For operations with a holder argument, the holder's value is written after the result. The table
 * and the repository id array are static, filled once at class load and shared by every servant
 * instance.
 */
package com.elnetec.optimal.flow;

/**
 * ObjectImpl supplies object-reference behaviour, and InvokeHandler is the hook through which the
 * ORB hands requests to _invoke.
 */
public abstract class _UWActivityList02ImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.elnetec.optimal.flow.UWActivityList02, org.omg.CORBA.portable.InvokeHandler
{
	//Constructors
	public _UWActivityList02ImplBase () {
	}
	//Methodes
	public abstract int CLEARPOSITION ();
	/**
	 * Holder methods return data by setting arg0.value; _invoke writes the int return first and
	 * the holder value second, so clients must read them in that order.
	 */
	public abstract int GETATTRIBUTELIST (org.omg.CORBA.StringHolder arg0);
	public abstract int GETBOTTOM (org.omg.CORBA.StringHolder arg0);
	public abstract int GETCURRENT (org.omg.CORBA.StringHolder arg0);
	public abstract int GETFILTER (org.omg.CORBA.StringHolder arg0);
	public abstract int GETFILTERLIST (org.omg.CORBA.StringHolder arg0);
	public abstract int GETNEXT (org.omg.CORBA.StringHolder arg0);
	/**
	 * Unlike the other getters, this one returns its data through an IntHolder, which _invoke
	 * marshals as a CORBA long.
	 */
	public abstract int GETNUMBER (org.omg.CORBA.IntHolder arg0);
	public abstract int GETORDERLIST (org.omg.CORBA.StringHolder arg0);
	public abstract int GETPOSITION (org.omg.CORBA.StringHolder arg0);
	public abstract int GETPREVIOUS (org.omg.CORBA.StringHolder arg0);
	public abstract int GETTOP (org.omg.CORBA.StringHolder arg0);
	/**
	 * Setters get their argument already unmarshalled from the request, and their reply carries
	 * only the int return value.
	 */
	public abstract int SETFILTER (java.lang.String arg0);
	public abstract int SETIDENTITY (java.lang.String arg0, java.lang.String arg1);
	public abstract int SETORDER (java.lang.String arg0);
	public abstract int SETPOSITION (java.lang.String arg0);
	public abstract int SETSESSIONID (java.lang.String arg0);
	/**
	 * The step size arrives as a CORBA long, read with read_long before this method is called.
	 */
	public abstract int SETSTEPSIZE (int arg0);
	/**
	 * remove has no return value, so its reply has no body.
	 */
	public abstract void remove ();
	/**
	 * Returns the shared static array itself, so a caller that changes an element changes it for
	 * every instance.
	 */
	public String[] _ids()
	{
		return __ids;
	}
	/**
	 * Keys must equal the operation names clients send, compared case-sensitively ("remove" is
	 * lower case while the rest are upper case), and each value must match a case label in
	 * _invoke.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static
	{
		// For example, a request for "GETNUMBER" maps to 7 here and so runs case 7, which fills an
		// IntHolder.
		_methods.put ("CLEARPOSITION",new java.lang.Integer(
		0));
		_methods.put ("GETATTRIBUTELIST",new java.lang.Integer(
		1));
		_methods.put ("GETBOTTOM",new java.lang.Integer(
		2));
		_methods.put ("GETCURRENT",new java.lang.Integer(
		3));
		_methods.put ("GETFILTER",new java.lang.Integer(
		4));
		_methods.put ("GETFILTERLIST",new java.lang.Integer(
		5));
		_methods.put ("GETNEXT",new java.lang.Integer(
		6));
		_methods.put ("GETNUMBER",new java.lang.Integer(
		7));
		_methods.put ("GETORDERLIST",new java.lang.Integer(
		8));
		_methods.put ("GETPOSITION",new java.lang.Integer(
		9));
		_methods.put ("GETPREVIOUS",new java.lang.Integer(
		10));
		_methods.put ("GETTOP",new java.lang.Integer(
		11));
		_methods.put ("SETFILTER",new java.lang.Integer(
		12));
		_methods.put ("SETIDENTITY",new java.lang.Integer(
		13));
		_methods.put ("SETORDER",new java.lang.Integer(
		14));
		_methods.put ("SETPOSITION",new java.lang.Integer(
		15));
		_methods.put ("SETSESSIONID",new java.lang.Integer(
		16));
		_methods.put ("SETSTEPSIZE",new java.lang.Integer(
		17));
		_methods.put ("remove",new java.lang.Integer(
		18));
	}
	public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// Unknown operation names give null here, so the name check happens before any argument is
		// read.
		java.lang.Integer __method = (java.lang.Integer)_methods.get (method);
		if(__method == null)
		{
			// COMPLETED_MAYBE is reported even though no servant method has run for an unknown
			// name.
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		switch(__method.intValue())
		{
			case 0: //CLEARPOSITION
			{
				int __result = (int)0;
				__result = this.CLEARPOSITION ();
				// The reply is created only after the servant returns, so an exception thrown by
				// the servant leaves the reply unwritten.
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 1: //GETATTRIBUTELIST
			{
				// The holder starts with no value; the servant is expected to set PLIST.value
				// before returning.
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETATTRIBUTELIST (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 2: //GETBOTTOM
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETBOTTOM (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 3: //GETCURRENT
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETCURRENT (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 4: //GETFILTER
			{
				org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETFILTER (PFILTER);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PFILTER.value);
				break;
			}
			case 5: //GETFILTERLIST
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETFILTERLIST (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 6: //GETNEXT
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETNEXT (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 7: //GETNUMBER
			{
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int __result = (int)0;
				__result = this.GETNUMBER (PHITS);
				out = handler.createReply();
				out.write_long (__result);
				// The hit count is written after the status code, both as CORBA longs.
				out.write_long (PHITS.value);
				break;
			}
			case 8: //GETORDERLIST
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETORDERLIST (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 9: //GETPOSITION
			{
				org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETPOSITION (PPOSITION);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PPOSITION.value);
				break;
			}
			case 10: //GETPREVIOUS
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETPREVIOUS (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 11: //GETTOP
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int __result = (int)0;
				__result = this.GETTOP (PLIST);
				out = handler.createReply();
				out.write_long (__result);
				out.write_string (PLIST.value);
				break;
			}
			case 12: //SETFILTER
			{
				// The in-argument is read from the request before the servant is called, in the
				// order the client marshalled it.
				java.lang.String PFILTER = _input.read_string ();
				int __result = (int)0;
				__result = this.SETFILTER (PFILTER);
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 13: //SETIDENTITY
			{
				// The actor name must be read before the password, because that is the order in
				// which the two strings sit on the stream.
				java.lang.String PACTORNAME = _input.read_string ();
				java.lang.String PPASSWORD = _input.read_string ();
				int __result = (int)0;
				__result = this.SETIDENTITY (PACTORNAME, PPASSWORD);
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 14: //SETORDER
			{
				java.lang.String PORDER = _input.read_string ();
				int __result = (int)0;
				__result = this.SETORDER (PORDER);
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 15: //SETPOSITION
			{
				java.lang.String PPOSITION = _input.read_string ();
				int __result = (int)0;
				__result = this.SETPOSITION (PPOSITION);
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 16: //SETSESSIONID
			{
				java.lang.String PSESSIONID = _input.read_string ();
				int __result = (int)0;
				__result = this.SETSESSIONID (PSESSIONID);
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 17: //SETSTEPSIZE
			{
				int PSTEPSIZE = _input.read_long ();
				int __result = (int)0;
				__result = this.SETSTEPSIZE (PSTEPSIZE);
				out = handler.createReply();
				out.write_long (__result);
				break;
			}
			case 18: //remove
			{
				// remove writes nothing into the reply; the client gets an empty reply once it
				// returns.
				this.remove ();
				out = handler.createReply();
				break;
			}
			default:
			{
				// This branch is reached only if the table holds an index with no case label.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
			}
		}
		// The ORB sends this stream back to the caller as the reply.
		return out;
	}
	/**
	 * The single repository id returned by _ids, which the ORB uses to match this servant to its
	 * interface type.
	 */
	private static String[] __ids = {"IDL:com/elnetec/optimal/flow/UWActivityList02:1.0"};
}
