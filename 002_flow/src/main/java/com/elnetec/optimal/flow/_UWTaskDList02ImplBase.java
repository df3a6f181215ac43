/*
 * Server-side CORBA skeleton that turns incoming requests for the UWTaskDList02 interface into
 * calls on abstract methods that a subclass implements. The ORB calls _invoke with an operation
 * name, and the static methodIds table maps that name to a case number. The matching case reads
 * any in-arguments from the request stream and calls the method. It then asks the response handler
 * for a reply stream and writes the int result, followed by any holder out-value. _ids reports the
 * single repository ID this servant answers to, and the table and the switch must stay in step,
 * with each name's number having a case.
 */
package com.elnetec.optimal.flow;

public abstract class _UWTaskDList02ImplBase extends org.omg.CORBA.portable.ObjectImpl
                  implements com.elnetec.optimal.flow.UWTaskDList02, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Keys are the exact operation names sent on the wire, and lookups are case-sensitive, so
	 * "remove" stays lower case while the others are upper case; a name missing here never reaches
	 * the switch.
	 */
	private static java.util.Hashtable  methodIds = new java.util.Hashtable();
	static
	{
		methodIds.put("CLEANUP",new Integer(0));
		methodIds.put("CLEARPOSITION",new Integer(1));
		methodIds.put("GETATTRIBUTELIST",new Integer(2));
		methodIds.put("GETBOTTOM",new Integer(3));
		methodIds.put("GETCURRENT",new Integer(4));
		methodIds.put("GETFILTER",new Integer(5));
		methodIds.put("GETFILTERLIST",new Integer(6));
		methodIds.put("GETNEXT",new Integer(7));
		methodIds.put("GETNEXTNUMBER",new Integer(8));
		methodIds.put("GETNUMBER",new Integer(9));
		methodIds.put("GETORDERLIST",new Integer(10));
		methodIds.put("GETPOSITION",new Integer(11));
		methodIds.put("GETPREVIOUS",new Integer(12));
		methodIds.put("GETPREVIOUSNUMBER",new Integer(13));
		methodIds.put("GETTOP",new Integer(14));
		methodIds.put("SETFILTER",new Integer(15));
		methodIds.put("SETIDENTITY",new Integer(16));
		methodIds.put("SETORDER",new Integer(17));
		methodIds.put("SETPOSITION",new Integer(18));
		methodIds.put("SETSESSIONID",new Integer(19));
		methodIds.put("SETSTEPSIZE",new Integer(20));
		methodIds.put("remove",new Integer(21));
	}


    /**
     * Called by the ORB once per incoming request; in supplies the marshalled arguments, and $rh
     * supplies the reply stream, which is returned.
     */
    public org.omg.CORBA.portable.OutputStream  _invoke(
		String $method,
		org.omg.CORBA.portable.InputStream  in,
		org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream  out = null;
		// For example, "GETNEXT" yields 7, so case 7 runs GETNEXT and replies with its int result
		// and then the string left in PLIST.
		Integer methodId = (Integer)methodIds.get($method);
		if(methodId == null)
		{
			// Unknown operation names are rejected with BAD_OPERATION before any argument is read
			// from in.
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		switch(methodId.intValue())
		{
		
			case 0 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.CLEANUP
				int  _result;
				_result = this.CLEANUP();
				// The reply stream is created only after the method returns, so an exception
				// thrown by the implementation propagates before any reply is begun.
				out = $rh.createReply();
				// write_long writes the Java int as a 32-bit IDL long.
				out.write_long(_result);

				break;
			}
		
			case 1 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.CLEARPOSITION
				int  _result;
				_result = this.CLEARPOSITION();
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 2 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETATTRIBUTELIST
				// Out-parameters travel in a holder: the implementation sets PLIST.value, and the
				// reply carries it after the int result, which is the order the caller must read
				// them in.
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETATTRIBUTELIST(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 3 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETBOTTOM
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETBOTTOM(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 4 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETCURRENT
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETCURRENT(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 5 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETFILTER
				org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETFILTER(PFILTER);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PFILTER.value);

				break;
			}
		
			case 6 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETFILTERLIST
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETFILTERLIST(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 7 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETNEXT
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETNEXT(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 8 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETNEXTNUMBER
				// IntHolder out-values are written with write_long after the result, so the reply
				// holds two ints: the result, then PHITS.value.
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int  _result;
				_result = this.GETNEXTNUMBER(PHITS);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_long(PHITS.value);

				break;
			}
		
			case 9 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETNUMBER
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int  _result;
				_result = this.GETNUMBER(PHITS);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_long(PHITS.value);

				break;
			}
		
			case 10 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETORDERLIST
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETORDERLIST(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 11 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETPOSITION
				org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETPOSITION(PPOSITION);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PPOSITION.value);

				break;
			}
		
			case 12 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETPREVIOUS
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETPREVIOUS(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 13 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETPREVIOUSNUMBER
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int  _result;
				_result = this.GETPREVIOUSNUMBER(PHITS);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_long(PHITS.value);

				break;
			}
		
			case 14 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.GETTOP
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int  _result;
				_result = this.GETTOP(PLIST);
				out = $rh.createReply();
				out.write_long(_result);
				out.write_string(PLIST.value);

				break;
			}
		
			case 15 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.SETFILTER
				// In-arguments are read from the request before the call, and the reply carries
				// only the int result.
				String PFILTER = in.read_string();
				int  _result;
				_result = this.SETFILTER(PFILTER);
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 16 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.SETIDENTITY
				// Arguments are read in declaration order, actor name then password; swapping
				// these reads would pass each value to the other parameter.
				String PACTORNAME = in.read_string();
				String PPASSWORD = in.read_string();
				int  _result;
				_result = this.SETIDENTITY(PACTORNAME,PPASSWORD);
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 17 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.SETORDER
				String PORDER = in.read_string();
				int  _result;
				_result = this.SETORDER(PORDER);
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 18 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.SETPOSITION
				String PPOSITION = in.read_string();
				int  _result;
				_result = this.SETPOSITION(PPOSITION);
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 19 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.SETSESSIONID
				String PSESSIONID = in.read_string();
				int  _result;
				_result = this.SETSESSIONID(PSESSIONID);
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 20 :
			{  // com.elnetec.optimal.flow.UWTaskDList02.SETSTEPSIZE
				// The step size arrives as an IDL long and is read into a Java int.
				int PSTEPSIZE = in.read_long();
				int  _result;
				_result = this.SETSTEPSIZE(PSTEPSIZE);
				out = $rh.createReply();
				out.write_long(_result);

				break;
			}
		
			case 21 :
			{ //com.elnetec.optimal.flow.UWTaskDList02.remove

				this.remove();
				// remove returns nothing, so the reply is created but nothing is written to it.
				out = $rh.createReply();
				break;
			}
			// Reached only if methodIds holds a number with no case here, for instance after
			// adding a table entry without its case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}


    /**
     * Repository ID for the UWTaskDList02 interface at version 1.0; it must match the ID clients
     * use for this type.
     */
    private static String[] repoIds =
	{
		"IDL:com/elnetec/optimal/flow/UWTaskDList02:1.0",
	};


    public String[] _ids()
	{
		// Returns the same static array to each caller, not a copy.
		return repoIds;
	}


	/**
	 * Operations the concrete servant supplies; each int return becomes the first value in the
	 * reply, and holder parameters are written from their value field after the call returns.
	 */
	public abstract int CLEANUP();

	public abstract int CLEARPOSITION();

	public abstract int GETATTRIBUTELIST( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETBOTTOM( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETCURRENT( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETFILTER( org.omg.CORBA.StringHolder PFILTER);

	public abstract int GETFILTERLIST( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETNEXT( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETNEXTNUMBER( org.omg.CORBA.IntHolder PHITS);

	public abstract int GETNUMBER( org.omg.CORBA.IntHolder PHITS);

	public abstract int GETORDERLIST( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETPOSITION( org.omg.CORBA.StringHolder PPOSITION);

	public abstract int GETPREVIOUS( org.omg.CORBA.StringHolder PLIST);

	public abstract int GETPREVIOUSNUMBER( org.omg.CORBA.IntHolder PHITS);

	public abstract int GETTOP( org.omg.CORBA.StringHolder PLIST);

	public abstract int SETFILTER(String PFILTER);

	public abstract int SETIDENTITY(String PACTORNAME,String PPASSWORD);

	public abstract int SETORDER(String PORDER);

	public abstract int SETPOSITION(String PPOSITION);

	public abstract int SETSESSIONID(String PSESSIONID);

	public abstract int SETSTEPSIZE(int PSTEPSIZE);

	public abstract void remove();

}                  // class _UWTaskDList02ImplBase
