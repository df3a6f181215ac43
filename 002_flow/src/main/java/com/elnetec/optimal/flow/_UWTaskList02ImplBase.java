/*
 * Receives remote calls for the task-list interface and routes each one to an abstract operation.
 * A static name-to-ordinal table drives the switch in _invoke. Setters read their string or int
 * arguments from the request, while getters pass in a fresh, empty holder. Every reply except
 * remove's starts with the int status, and holder getters then append the holder's string or int.
 * Any state shared between the getters and setters lives in the implementing subclass, since
 * _invoke keeps none between calls.
 */
package com.elnetec.optimal.flow;

// Skeleton class for interface com.elnetec.optimal.flow.UWTaskList02
public abstract class _UWTaskList02ImplBase extends org.omg.CORBA.portable.ObjectImpl
				implements com.elnetec.optimal.flow.UWTaskList02, org.omg.CORBA.portable.InvokeHandler
{

	// static table of method names to ordinal Integers
	private static java.util.Hashtable methods = new java.util.Hashtable();
	static
	{
		// Ordinals run from 0 to 20 and must match the case labels in _invoke. Keys are compared
		// exactly, so the lowercase "remove" differs from the uppercase names.
		methods.put("CLEARPOSITION",new java.lang.Integer(0));
		methods.put("GETATTRIBUTELIST",new java.lang.Integer(1));
		methods.put("GETBOTTOM",new java.lang.Integer(2));
		methods.put("GETCURRENT",new java.lang.Integer(3));
		methods.put("GETFILTER",new java.lang.Integer(4));
		methods.put("GETFILTERLIST",new java.lang.Integer(5));
		methods.put("GETNEXT",new java.lang.Integer(6));
		methods.put("GETNEXTNUMBER",new java.lang.Integer(7));
		methods.put("GETNUMBER",new java.lang.Integer(8));
		methods.put("GETORDERLIST",new java.lang.Integer(9));
		methods.put("GETPOSITION",new java.lang.Integer(10));
		methods.put("GETPREVIOUS",new java.lang.Integer(11));
		methods.put("GETPREVIOUSNUMBER",new java.lang.Integer(12));
		methods.put("GETTOP",new java.lang.Integer(13));
		methods.put("SETFILTER",new java.lang.Integer(14));
		methods.put("SETIDENTITY",new java.lang.Integer(15));
		methods.put("SETORDER",new java.lang.Integer(16));
		methods.put("SETPOSITION",new java.lang.Integer(17));
		methods.put("SETSESSIONID",new java.lang.Integer(18));
		methods.put("SETSTEPSIZE",new java.lang.Integer(19));
		methods.put("remove",new java.lang.Integer(20));
	}

	// dispatches an incoming request to the matching operation
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler
		)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		java.lang.Integer methodOrdinalInteger = (java.lang.Integer)(methods.get(method));
		// Names not in the table, including ones that differ only in case, fail with
		// BAD_OPERATION, minor code 0 and COMPLETED_MAYBE.
		if (methodOrdinalInteger == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Each case creates the reply only after its operation returns. An exception from the
		// operation therefore propagates before anything is written.
		switch(methodOrdinalInteger.intValue())
		{
			case 0: // CLEARPOSITION
			{
				int CLEARPOSITIONResult = 0;
				CLEARPOSITIONResult = this.CLEARPOSITION();
				_out = _handler.createReply();
				_out.write_long(CLEARPOSITIONResult);
				break;
			}

			case 1: // GETATTRIBUTELIST
			{
				// The holder starts empty and is filled by the implementation. The reply writes
				// the status first and the holder's string second, and the calling side must read
				// them back in that same order.
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETATTRIBUTELISTResult = 0;
				GETATTRIBUTELISTResult = this.GETATTRIBUTELIST(_list);
				_out = _handler.createReply();
				_out.write_long(GETATTRIBUTELISTResult);
				_out.write_string(_list.value);
				break;
			}

			case 2: // GETBOTTOM
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETBOTTOMResult = 0;
				GETBOTTOMResult = this.GETBOTTOM(_list);
				_out = _handler.createReply();
				_out.write_long(GETBOTTOMResult);
				_out.write_string(_list.value);
				break;
			}

			case 3: // GETCURRENT
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETCURRENTResult = 0;
				GETCURRENTResult = this.GETCURRENT(_list);
				_out = _handler.createReply();
				_out.write_long(GETCURRENTResult);
				_out.write_string(_list.value);
				break;
			}

			case 4: // GETFILTER
			{
				// GETFILTER returns its string through the holder, while SETFILTER takes the
				// string from the request.
				org.omg.CORBA.StringHolder _filter = new org.omg.CORBA.StringHolder();
				int GETFILTERResult = 0;
				GETFILTERResult = this.GETFILTER(_filter);
				_out = _handler.createReply();
				_out.write_long(GETFILTERResult);
				_out.write_string(_filter.value);
				break;
			}

			case 5: // GETFILTERLIST
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETFILTERLISTResult = 0;
				GETFILTERLISTResult = this.GETFILTERLIST(_list);
				_out = _handler.createReply();
				_out.write_long(GETFILTERLISTResult);
				_out.write_string(_list.value);
				break;
			}

			case 6: // GETNEXT
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETNEXTResult = 0;
				GETNEXTResult = this.GETNEXT(_list);
				_out = _handler.createReply();
				_out.write_long(GETNEXTResult);
				_out.write_string(_list.value);
				break;
			}

			case 7: // GETNEXTNUMBER
			{
				// IntHolder variant: the reply is two IDL longs, the status and then the hit
				// count. For example, a result of 0 with 25 hits is written as 0 and then 25.
				org.omg.CORBA.IntHolder _hits = new org.omg.CORBA.IntHolder();
				int GETNEXTNUMBERResult = 0;
				GETNEXTNUMBERResult = this.GETNEXTNUMBER(_hits);
				_out = _handler.createReply();
				_out.write_long(GETNEXTNUMBERResult);
				_out.write_long(_hits.value);
				break;
			}

			case 8: // GETNUMBER
			{
				org.omg.CORBA.IntHolder _hits = new org.omg.CORBA.IntHolder();
				int GETNUMBERResult = 0;
				GETNUMBERResult = this.GETNUMBER(_hits);
				_out = _handler.createReply();
				_out.write_long(GETNUMBERResult);
				_out.write_long(_hits.value);
				break;
			}

			case 9: // GETORDERLIST
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETORDERLISTResult = 0;
				GETORDERLISTResult = this.GETORDERLIST(_list);
				_out = _handler.createReply();
				_out.write_long(GETORDERLISTResult);
				_out.write_string(_list.value);
				break;
			}

			case 10: // GETPOSITION
			{
				// The position is returned as a string in the holder. SETPOSITION takes a position
				// as a string as well.
				org.omg.CORBA.StringHolder _position = new org.omg.CORBA.StringHolder();
				int GETPOSITIONResult = 0;
				GETPOSITIONResult = this.GETPOSITION(_position);
				_out = _handler.createReply();
				_out.write_long(GETPOSITIONResult);
				_out.write_string(_position.value);
				break;
			}

			case 11: // GETPREVIOUS
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETPREVIOUSResult = 0;
				GETPREVIOUSResult = this.GETPREVIOUS(_list);
				_out = _handler.createReply();
				_out.write_long(GETPREVIOUSResult);
				_out.write_string(_list.value);
				break;
			}

			case 12: // GETPREVIOUSNUMBER
			{
				org.omg.CORBA.IntHolder _hits = new org.omg.CORBA.IntHolder();
				int GETPREVIOUSNUMBERResult = 0;
				GETPREVIOUSNUMBERResult = this.GETPREVIOUSNUMBER(_hits);
				_out = _handler.createReply();
				_out.write_long(GETPREVIOUSNUMBERResult);
				_out.write_long(_hits.value);
				break;
			}

			case 13: // GETTOP
			{
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETTOPResult = 0;
				GETTOPResult = this.GETTOP(_list);
				_out = _handler.createReply();
				_out.write_long(GETTOPResult);
				_out.write_string(_list.value);
				break;
			}

			case 14: // SETFILTER
			{
				// Single-string setter: read one string, call, reply with the status only.
				String _filter = _input.read_string();
				int SETFILTERResult = 0;
				SETFILTERResult = this.SETFILTER(_filter);
				_out = _handler.createReply();
				_out.write_long(SETFILTERResult);
				break;
			}

			case 15: // SETIDENTITY
			{
				// The two strings are read in declared order, name then password. The stream
				// carries no labels, so swapping these reads would pass each value to the wrong
				// parameter.
				String _actorName = _input.read_string();
				String _password = _input.read_string();
				int SETIDENTITYResult = 0;
				SETIDENTITYResult = this.SETIDENTITY(_actorName,_password);
				_out = _handler.createReply();
				_out.write_long(SETIDENTITYResult);
				break;
			}

			case 16: // SETORDER
			{
				String _order = _input.read_string();
				int SETORDERResult = 0;
				SETORDERResult = this.SETORDER(_order);
				_out = _handler.createReply();
				_out.write_long(SETORDERResult);
				break;
			}

			case 17: // SETPOSITION
			{
				String _newPos = _input.read_string();
				int SETPOSITIONResult = 0;
				SETPOSITIONResult = this.SETPOSITION(_newPos);
				_out = _handler.createReply();
				_out.write_long(SETPOSITIONResult);
				break;
			}

			case 18: // SETSESSIONID
			{
				String _sessionId = _input.read_string();
				int SETSESSIONIDResult = 0;
				SETSESSIONIDResult = this.SETSESSIONID(_sessionId);
				_out = _handler.createReply();
				_out.write_long(SETSESSIONIDResult);
				break;
			}

			case 19: // SETSTEPSIZE
			{
				// The only numeric argument in this interface, read as an IDL long into a Java
				// int.
				int _size = _input.read_long();
				int SETSTEPSIZEResult = 0;
				SETSTEPSIZEResult = this.SETSTEPSIZE(_size);
				_out = _handler.createReply();
				_out.write_long(SETSTEPSIZEResult);
				break;
			}

			case 20: // remove
			{
				// No return value, so the reply is left empty.
				this.remove();
				_out = _handler.createReply();
				break;
			}

			// Fires for any table ordinal that lacks a case. It raises the same exception as an
			// unknown name.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return _out;
	}

	// Type strings for this class.
	private static final String _type_ids[] = 
			{
				"IDL:com/elnetec/optimal/flow/UWTaskList02:1.0"
			};

	/**
	 * Returns the static repository ID array that identifies the task-list interface.
	 */
	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * Operations the concrete servant must implement. Holder parameters are out values that
	 * _invoke writes after the returned int.
	 */
	public abstract void remove();

	public abstract int SETSTEPSIZE(int stepSize);

	public abstract int SETSESSIONID(String sessionId);

	public abstract int SETPOSITION(String position);

	public abstract int SETORDER(String order);

	public abstract int SETIDENTITY(String actorName, String password);

	public abstract int SETFILTER(String filter);

	public abstract int GETTOP(org.omg.CORBA.StringHolder list);

	public abstract int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder hits);

	public abstract int GETPREVIOUS(org.omg.CORBA.StringHolder list);

	public abstract int GETPOSITION(org.omg.CORBA.StringHolder position);

	public abstract int GETORDERLIST(org.omg.CORBA.StringHolder list);

	public abstract int GETNUMBER(org.omg.CORBA.IntHolder hits);

	public abstract int GETNEXTNUMBER(org.omg.CORBA.IntHolder hits);

	public abstract int GETNEXT(org.omg.CORBA.StringHolder list);

	public abstract int GETFILTERLIST(org.omg.CORBA.StringHolder list);

	public abstract int GETFILTER(org.omg.CORBA.StringHolder filter);

	public abstract int GETCURRENT(org.omg.CORBA.StringHolder list);

	public abstract int GETBOTTOM(org.omg.CORBA.StringHolder list);

	public abstract int GETATTRIBUTELIST(org.omg.CORBA.StringHolder list);

	public abstract int CLEARPOSITION();
}
