package com.elnetec.optimal.flow;

/**
 * Generated from IDL interface "UWPackageList02".
 *
 */

public abstract class _UWPackageList02ImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.elnetec.optimal.flow.UWPackageList02, org.omg.CORBA.portable.InvokeHandler
{
	// Constructors
	//
	/** public constructor */
	public _UWPackageList02ImplBase()
	{
	}

	// Type-specific CORBA::Object operations
	//
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	static { 
		_methods.put("CLEARPOSITION" , new java.lang.Integer(0));
		_methods.put("GETATTRIBUTELIST" , new java.lang.Integer(1));
		_methods.put("GETBOTTOM" , new java.lang.Integer(2));
		_methods.put("GETCURRENT" , new java.lang.Integer(3));
		_methods.put("GETFILTER" , new java.lang.Integer(4));
		_methods.put("GETFILTERLIST" , new java.lang.Integer(5));
		_methods.put("GETNEXT" , new java.lang.Integer(6));
		_methods.put("GETNEXTNUMBER" , new java.lang.Integer(7));
		_methods.put("GETNUMBER" , new java.lang.Integer(8));
		_methods.put("GETORDERLIST" , new java.lang.Integer(9));
		_methods.put("GETPOSITION" , new java.lang.Integer(10));
		_methods.put("GETPREVIOUS" , new java.lang.Integer(11));
		_methods.put("GETPREVIOUSNUMBER" , new java.lang.Integer(12));
		_methods.put("GETTOP" , new java.lang.Integer(13));
		_methods.put("SETFILTER" , new java.lang.Integer(14));
		_methods.put("SETIDENTITY" , new java.lang.Integer(15));
		_methods.put("SETORDER" , new java.lang.Integer(16));
		_methods.put("SETPOSITION" , new java.lang.Integer(17));
		_methods.put("SETSESSIONID" , new java.lang.Integer(18));
		_methods.put("SETSTEPSIZE" , new java.lang.Integer(19));
		_methods.put("remove" , new java.lang.Integer(20));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue())
		{

			//CLEARPOSITION
			case 0:
			{
				int __result = (int)0;

				// call the method upcall
				__result = CLEARPOSITION();

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//GETATTRIBUTELIST
			case 1:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETATTRIBUTELIST(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETBOTTOM
			case 2:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETBOTTOM(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETCURRENT
			case 3:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETCURRENT(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETFILTER
			case 4:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETFILTER(PFILTER);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PFILTER.value);
				break;

			}

			//GETFILTERLIST
			case 5:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETFILTERLIST(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETNEXT
			case 6:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETNEXT(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETNEXTNUMBER
			case 7:
			{
				// create holders for arguments
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETNEXTNUMBER(PHITS);

				out = handler.createReply();
				out.write_long(__result);
				out.write_long(PHITS.value);
				break;

			}

			//GETNUMBER
			case 8:
			{
				// create holders for arguments
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETNUMBER(PHITS);

				out = handler.createReply();
				out.write_long(__result);
				out.write_long(PHITS.value);
				break;

			}

			//GETORDERLIST
			case 9:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETORDERLIST(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETPOSITION
			case 10:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETPOSITION(PPOSITION);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PPOSITION.value);
				break;

			}

			//GETPREVIOUS
			case 11:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETPREVIOUS(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//GETPREVIOUSNUMBER
			case 12:
			{
				// create holders for arguments
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETPREVIOUSNUMBER(PHITS);

				out = handler.createReply();
				out.write_long(__result);
				out.write_long(PHITS.value);
				break;

			}

			//GETTOP
			case 13:
			{
				// create holders for arguments
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();

				// call the method upcall
				int __result = (int)0;
				__result = GETTOP(PLIST);

				out = handler.createReply();
				out.write_long(__result);
				out.write_string(PLIST.value);
				break;

			}

			//SETFILTER
			case 14:
			{
				// read in arguments
				String PFILTER = in.read_string();

				// call the method upcall
				int __result = (int)0;
				__result = SETFILTER(PFILTER);

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//SETIDENTITY
			case 15:
			{
				// read in arguments
				String PACTORNAME = in.read_string();
				String PPASSWORD = in.read_string();

				// call the method upcall
				int __result = (int)0;
				__result = SETIDENTITY(PACTORNAME,PPASSWORD);

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//SETORDER
			case 16:
			{
				// read in arguments
				String PORDER = in.read_string();

				// call the method upcall
				int __result = (int)0;
				__result = SETORDER(PORDER);

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//SETPOSITION
			case 17:
			{
				// read in arguments
				String PPOSITION = in.read_string();

				// call the method upcall
				int __result = (int)0;
				__result = SETPOSITION(PPOSITION);

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//SETSESSIONID
			case 18:
			{
				// read in arguments
				String PSESSIONID = in.read_string();

				// call the method upcall
				int __result = (int)0;
				__result = SETSESSIONID(PSESSIONID);

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//SETSTEPSIZE
			case 19:
			{
				// read in arguments
				int PSTEPSIZE = in.read_long();

				// call the method upcall
				int __result = (int)0;
				__result = SETSTEPSIZE(PSTEPSIZE);

				out = handler.createReply();
				out.write_long(__result);
				break;

			}

			//remove
			case 20:
			{
				// call the method upcall
				remove();

				out = handler.createReply();
				break;

			}

			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	} // _invoke

	// Type-specific operations
	//
	private static String[] __ids = {
		"IDL:com/elnetec/optimal/flow/UWPackageList02:1.0"
		};

	public String[] _ids()
	{ return __ids; }


	// operations

	public abstract int CLEARPOSITION();
	public abstract int GETATTRIBUTELIST(org.omg.CORBA.StringHolder list);
	public abstract int GETBOTTOM(org.omg.CORBA.StringHolder list);
	public abstract int GETCURRENT(org.omg.CORBA.StringHolder list);
	public abstract int GETFILTER(org.omg.CORBA.StringHolder filter);
	public abstract int GETFILTERLIST(org.omg.CORBA.StringHolder list);
	public abstract int GETNEXT(org.omg.CORBA.StringHolder list);
	public abstract int GETNEXTNUMBER(org.omg.CORBA.IntHolder hits);
	public abstract int GETNUMBER(org.omg.CORBA.IntHolder hits);
	public abstract int GETORDERLIST(org.omg.CORBA.StringHolder list);
	public abstract int GETPOSITION(org.omg.CORBA.StringHolder position);
	public abstract int GETPREVIOUS(org.omg.CORBA.StringHolder list);
	public abstract int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder hits);
	public abstract int GETTOP(org.omg.CORBA.StringHolder list);
	public abstract int SETFILTER(String PFILTER);
	public abstract int SETIDENTITY(String PACTORNAME, String PPASSWORD);
	public abstract int SETORDER(String PORDER);
	public abstract int SETPOSITION(String PPOSITION);
	public abstract int SETSESSIONID(String PSESSIONID);
	public abstract int SETSTEPSIZE(int PSTEPSIZE);
	public abstract void remove();
}
