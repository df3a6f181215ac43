/*
 * Serves as a CORBA server-side skeleton: the ORB passes an operation name and request stream to
 * _invoke, which maps the name to an index through a static table, unmarshals any input argument,
 * calls the matching abstract method of a concrete subclass, and marshals the reply. Every reply
 * except remove's starts with the method's int status, followed by the out value from a holder
 * when the operation has one. The static block and the switch cases must give each name the same
 * index.
 */
package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Subclasses supply the twenty-one operations; this base class handles only marshalling and
 * dispatch.
 */
public abstract class _UWActorAsnList02ImplBase extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWActorAsnList02, org.omg.CORBA.portable.InvokeHandler
{

	public _UWActorAsnList02ImplBase()
	{
	}

	/**
	 * Called by the ORB once per incoming request and returns the reply stream; if the called
	 * method throws, no reply is created here and the exception propagates to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String effectiveName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler orbHandler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// Hashtable lookups on String keys are case-sensitive, so only the exact names in the
		// table resolve; any other name, including a lower-case form of an upper-case name, ends
		// in BAD_OPERATION.
		Integer method = (Integer)_methods.get(effectiveName);
		if(method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		// The switch index is the value stored for the name in the static block; for example,
		// GETNEXT maps to 6 and runs the case 6 branch.
		switch(method.intValue())
		{
		case 0: // 'CLEARPOSITION'
		{
			int result = 0;
			result = CLEARPOSITION();
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 1: // 'GETATTRIBUTELIST'
		{
			// Out parameters use a fresh holder whose value the implementation is expected to set,
			// since that value is written into the reply after the status.
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETATTRIBUTELIST(PLIST);
			// The reply is created only after the call returns, so it carries the values of the
			// completed call.
			out = orbHandler.createReply();
			// A CORBA long is 32 bits, matching the Java int status; the status is written before
			// the out value, so the caller must read them in that order.
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 2: // 'GETBOTTOM'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETBOTTOM(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 3: // 'GETCURRENT'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETCURRENT(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 4: // 'GETFILTER'
		{
			StringHolder PFILTER = new StringHolder();
			int result = 0;
			result = GETFILTER(PFILTER);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PFILTER.value);
			break;
		}
		case 5: // 'GETFILTERLIST'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETFILTERLIST(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 6: // 'GETNEXT'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETNEXT(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 7: // 'GETNEXTNUMBER'
		{
			// Count operations return their out value through an IntHolder and write it as a
			// second 32-bit long after the status.
			IntHolder PHITS = new IntHolder();
			int result = 0;
			result = GETNEXTNUMBER(PHITS);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_long(PHITS.value);
			break;
		}
		case 8: // 'GETNUMBER'
		{
			IntHolder PHITS = new IntHolder();
			int result = 0;
			result = GETNUMBER(PHITS);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_long(PHITS.value);
			break;
		}
		case 9: // 'GETORDERLIST'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETORDERLIST(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 10: // 'GETPOSITION'
		{
			StringHolder PPOSITION = new StringHolder();
			int result = 0;
			result = GETPOSITION(PPOSITION);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PPOSITION.value);
			break;
		}
		case 11: // 'GETPREVIOUS'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETPREVIOUS(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 12: // 'GETPREVIOUSNUMBER'
		{
			IntHolder PHITS = new IntHolder();
			int result = 0;
			result = GETPREVIOUSNUMBER(PHITS);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_long(PHITS.value);
			break;
		}
		case 13: // 'GETTOP'
		{
			StringHolder PLIST = new StringHolder();
			int result = 0;
			result = GETTOP(PLIST);
			out = orbHandler.createReply();
			out.write_long(result);
			out.write_string(PLIST.value);
			break;
		}
		case 14: // 'SETFILTER'
		{
			// Input operations read their single string argument from the request before making
			// the call, and their reply holds only the status.
			String PFILTER = in.read_string();
			int result = 0;
			result = SETFILTER(PFILTER);
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 15: // 'SETIDENTIFIER'
		{
			String PIDENTIFIER = in.read_string();
			int result = 0;
			result = SETIDENTIFIER(PIDENTIFIER);
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 16: // 'SETORDER'
		{
			String PORDER = in.read_string();
			int result = 0;
			result = SETORDER(PORDER);
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 17: // 'SETPOSITION'
		{
			String PPOSITION = in.read_string();
			int result = 0;
			result = SETPOSITION(PPOSITION);
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 18: // 'SETSESSIONID'
		{
			String PSESSIONID = in.read_string();
			int result = 0;
			result = SETSESSIONID(PSESSIONID);
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 19: // 'SETSTEPSIZE'
		{
			// The step size arrives as a 32-bit CORBA long and is passed straight through as an
			// int.
			int PSTEPSIZE = in.read_long();
			int result = 0;
			result = SETSTEPSIZE(PSTEPSIZE);
			out = orbHandler.createReply();
			out.write_long(result);
			break;
		}
		case 20: // 'remove'
		{
			// remove returns void, so its reply has an empty body.
			remove();
			out = orbHandler.createReply();
			break;
		}
		default:
			// Reached only if a name in the table has an index with no matching case here.
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}

	/**
	 * Reports the single repository ID that this servant supports.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Each operation returns an int status that _invoke sends back as the first value in the
	 * reply.
	 */
	public abstract int CLEARPOSITION();

	public abstract int GETATTRIBUTELIST(StringHolder stringholder);

	public abstract int GETBOTTOM(StringHolder stringholder);

	public abstract int GETCURRENT(StringHolder stringholder);

	public abstract int GETFILTER(StringHolder stringholder);

	public abstract int GETFILTERLIST(StringHolder stringholder);

	public abstract int GETNEXT(StringHolder stringholder);

	public abstract int GETNEXTNUMBER(IntHolder intholder);

	public abstract int GETNUMBER(IntHolder intholder);

	public abstract int GETORDERLIST(StringHolder stringholder);

	public abstract int GETPOSITION(StringHolder stringholder);

	public abstract int GETPREVIOUS(StringHolder stringholder);

	public abstract int GETPREVIOUSNUMBER(IntHolder intholder);

	public abstract int GETTOP(StringHolder stringholder);

	public abstract int SETFILTER(String s);

	public abstract int SETIDENTIFIER(String s);

	public abstract int SETORDER(String s);

	public abstract int SETPOSITION(String s);

	public abstract int SETSESSIONID(String s);

	public abstract int SETSTEPSIZE(int i);

	public abstract void remove();

	/**
	 * Maps each operation name to its switch index; it is filled only in the static block and read
	 * by _invoke.
	 */
	private static Hashtable _methods = new Hashtable();
	private static String __ids[] = {
		"IDL:com/elnetec/optimal/flow/UWActorAsnList02:1.0"
	};

	/**
	 * Runs when the class loads, so the table is complete before any request is dispatched.
	 */
	static 
	{
		_methods.put("CLEARPOSITION", new Integer(0));
		_methods.put("GETATTRIBUTELIST", new Integer(1));
		_methods.put("GETBOTTOM", new Integer(2));
		_methods.put("GETCURRENT", new Integer(3));
		_methods.put("GETFILTER", new Integer(4));
		_methods.put("GETFILTERLIST", new Integer(5));
		_methods.put("GETNEXT", new Integer(6));
		_methods.put("GETNEXTNUMBER", new Integer(7));
		_methods.put("GETNUMBER", new Integer(8));
		_methods.put("GETORDERLIST", new Integer(9));
		_methods.put("GETPOSITION", new Integer(10));
		_methods.put("GETPREVIOUS", new Integer(11));
		_methods.put("GETPREVIOUSNUMBER", new Integer(12));
		_methods.put("GETTOP", new Integer(13));
		_methods.put("SETFILTER", new Integer(14));
		_methods.put("SETIDENTIFIER", new Integer(15));
		_methods.put("SETORDER", new Integer(16));
		_methods.put("SETPOSITION", new Integer(17));
		_methods.put("SETSESSIONID", new Integer(18));
		_methods.put("SETSTEPSIZE", new Integer(19));
		_methods.put("remove", new Integer(20));
	}
}
