package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _UWTaskList02ImplBase
	extends ObjectImpl
	implements UWTaskList02, InvokeHandler
{
	// maps operation names to their dispatch index in _invoke
	private static Hashtable _methods = new Hashtable();
	static
	{
		_methods.put("CLEARPOSITION", new java.lang.Integer(0));
		_methods.put("GETATTRIBUTELIST", new java.lang.Integer(1));
		_methods.put("GETBOTTOM", new java.lang.Integer(2));
		_methods.put("GETCURRENT", new java.lang.Integer(3));
		_methods.put("GETFILTER", new java.lang.Integer(4));
		_methods.put("GETFILTERLIST", new java.lang.Integer(5));
		_methods.put("GETNEXT", new java.lang.Integer(6));
		_methods.put("GETNUMBER", new java.lang.Integer(7));
		_methods.put("GETORDERLIST", new java.lang.Integer(8));
		_methods.put("GETPOSITION", new java.lang.Integer(9));
		_methods.put("GETPREVIOUS", new java.lang.Integer(10));
		_methods.put("GETTOP", new java.lang.Integer(11));
		_methods.put("SETFILTER", new java.lang.Integer(12));
		_methods.put("SETIDENTITY", new java.lang.Integer(13));
		_methods.put("SETORDER", new java.lang.Integer(14));
		_methods.put("SETPOSITION", new java.lang.Integer(15));
		_methods.put("SETSESSIONID", new java.lang.Integer(16));
		_methods.put("SETSTEPSIZE", new java.lang.Integer(17));
		_methods.put("remove", new java.lang.Integer(18));
	}

	public OutputStream _invoke(String method, InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
		if (__method == null)  throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			case 0:
				{
					int __result = (int)0;
					__result = CLEARPOSITION();
					out = rh.createReply();
					out.write_long(__result);
					break;
				}
			case 1:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETATTRIBUTELIST(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 2:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETBOTTOM(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 3:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETCURRENT(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 4:
				{
					// read args 
					org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETFILTER(PFILTER);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PFILTER.value);
					break;
				}
			case 5:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETFILTERLIST(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 6:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETNEXT(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 7:
				{
					// read args 
					org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();

					// perform op 
					int __result = (int)0;
					__result = GETNUMBER(PHITS);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_long(PHITS.value);
					break;
				}
			case 8:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETORDERLIST(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 9:
				{
					// read args 
					org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETPOSITION(PPOSITION);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PPOSITION.value);
					break;
				}
			case 10:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETPREVIOUS(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 11:
				{
					// read args 
					org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

					// perform op 
					int __result = (int)0;
					__result = GETTOP(PLIST);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					out.write_string(PLIST.value);
					break;
				}
			case 12:
				{
					// read args 
					String PFILTER = in.read_string();

					// perform op 
					int __result = (int)0;
					__result = SETFILTER(PFILTER);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					break;
				}
			case 13:
				{
					// read args 
					String PACTORNAME = in.read_string();
					String PPASSWORD = in.read_string();

					// perform op 
					int __result = (int)0;
					__result = SETIDENTITY(PACTORNAME, PPASSWORD);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					break;
				}
			case 14:
				{
					// read args 
					String PORDER = in.read_string();

					// perform op 
					int __result = (int)0;
					__result = SETORDER(PORDER);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					break;
				}
			case 15:
				{
					// read args 
					String PPOSITION = in.read_string();

					// perform op 
					int __result = (int)0;
					__result = SETPOSITION(PPOSITION);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					break;
				}
			case 16:
				{
					// read args 
					String PSESSIONID = in.read_string();

					// perform op 
					int __result = (int)0;
					__result = SETSESSIONID(PSESSIONID);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					break;
				}
			case 17:
				{
					// read args 
					int PSTEPSIZE = in.read_long();

					// perform op 
					int __result = (int)0;
					__result = SETSTEPSIZE(PSTEPSIZE);

					// create reply 
					out = rh.createReply();

					// return result and out args 
					out.write_long(__result);
					break;
				}
			case 18:
				remove();
				out = rh.createReply();
				break;
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	} // _invoke


	private static String[] __ids =
	{
		"IDL:com/elnetec/optimal/flow/UWTaskList02:1.0",
	};


	public String[] _ids()
	{
		return __ids;
	}

	public abstract void remove();

	public abstract int SETSTEPSIZE(int stepSize);

	public abstract int SETSESSIONID(String sessionId);

	public abstract int SETPOSITION(String position);

	public abstract int SETORDER(String order);

	public abstract int SETIDENTITY(String actorName, String password);

	public abstract int SETFILTER(String filter);

	public abstract int GETTOP(StringHolder list);

	public abstract int GETPREVIOUS(StringHolder list);

	public abstract int GETPOSITION(StringHolder position);

	public abstract int GETORDERLIST(StringHolder list);

	public abstract int GETNUMBER(IntHolder hits);

	public abstract int GETNEXT(StringHolder list);

	public abstract int GETFILTERLIST(StringHolder list);

	public abstract int GETFILTER(StringHolder filter);

	public abstract int GETCURRENT(StringHolder list);

	public abstract int GETBOTTOM(StringHolder list);

	public abstract int GETATTRIBUTELIST(StringHolder list);

	public abstract int CLEARPOSITION();

}
