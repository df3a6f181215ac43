/*
 * Receives remote calls for the task interface and routes each one to an abstract operation that a
 * concrete subclass implements. A static table maps each operation name to an ordinal, and _invoke
 * uses it to pick a case. Each case reads any string argument from the request, calls the
 * operation, and builds the reply: the int status first, then any out value. The type ID array
 * returned by _ids names the interface this servant claims to support. The dispatch code keeps no
 * per-instance state between calls.
 */
package com.elnetec.optimal.flow;

// Skeleton class for interface com.elnetec.optimal.flow.UWTaskI02
public abstract class _UWTaskI02ImplBase extends org.omg.CORBA.portable.ObjectImpl
				implements com.elnetec.optimal.flow.UWTaskI02, org.omg.CORBA.portable.InvokeHandler
{

	// static table of method names to ordinal Integers
	private static java.util.Hashtable methods = new java.util.Hashtable();
	/**
	 * Each ordinal here is a case label in _invoke, so adding an operation needs a table entry and
	 * a case with the same number. For example, "SETPRIORITY" maps to 18, which selects the case
	 * that reads one string and calls SETPRIORITY.
	 */
	static
	{
		methods.put("ABORT",new java.lang.Integer(0));
		methods.put("ABORTTOPPROCESS",new java.lang.Integer(1));
		methods.put("ACTIVATEOUTFLOWS",new java.lang.Integer(2));
		methods.put("ASSIGN",new java.lang.Integer(3));
		methods.put("BEGIN",new java.lang.Integer(4));
		methods.put("CANCEL",new java.lang.Integer(5));
		methods.put("COMPLETE",new java.lang.Integer(6));
		methods.put("EXECUTE",new java.lang.Integer(7));
		methods.put("FAIL",new java.lang.Integer(8));
		methods.put("GETATTRIBUTES",new java.lang.Integer(9));
		methods.put("OVERRIDECOMPONENT",new java.lang.Integer(10));
		methods.put("RELEASE",new java.lang.Integer(11));
		methods.put("REMATCH",new java.lang.Integer(12));
		methods.put("RESCHEDULE",new java.lang.Integer(13));
		methods.put("RESERVE",new java.lang.Integer(14));
		methods.put("SETCOMMENTS",new java.lang.Integer(15));
		methods.put("SETIDENTIFIER",new java.lang.Integer(16));
		methods.put("SETINPARAMETERS",new java.lang.Integer(17));
		methods.put("SETPRIORITY",new java.lang.Integer(18));
		methods.put("SETSESSIONID",new java.lang.Integer(19));
		methods.put("UNASSIGN",new java.lang.Integer(20));
		// The only lowercase key, and the only operation with no result, so its reply carries no
		// values.
		methods.put("remove",new java.lang.Integer(21));
	}

	// dispatches an incoming request to the matching operation
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler
		)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// The requested operation name is resolved to its ordinal before anything is read from the
		// request stream.
		java.lang.Integer methodOrdinalInteger = (java.lang.Integer)(methods.get(method));
		// An unknown name gets no reply stream. BAD_OPERATION is thrown with minor code 0 and
		// COMPLETED_MAYBE instead.
		if (methodOrdinalInteger == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		switch(methodOrdinalInteger.intValue())
		{
			case 0: // ABORT
			{
				// Operations without parameters read nothing from _input. Their int status,
				// written as an IDL long, is the whole reply.
				int ABORTResult = 0;
				ABORTResult = this.ABORT();
				// The reply is created only after the operation returns. If the operation throws,
				// nothing has been written to a reply here.
				_out = _handler.createReply();
				_out.write_long(ABORTResult);
				break;
			}

			case 1: // ABORTTOPPROCESS
			{
				int ABORTTOPPROCESSResult = 0;
				ABORTTOPPROCESSResult = this.ABORTTOPPROCESS();
				_out = _handler.createReply();
				_out.write_long(ABORTTOPPROCESSResult);
				break;
			}

			case 2: // ACTIVATEOUTFLOWS
			{
				int ACTIVATEOUTFLOWSResult = 0;
				ACTIVATEOUTFLOWSResult = this.ACTIVATEOUTFLOWS();
				_out = _handler.createReply();
				_out.write_long(ACTIVATEOUTFLOWSResult);
				break;
			}

			case 3: // ASSIGN
			{
				// The single string argument must be read from the request before the call. Every
				// string operation in this switch follows the same read, call, reply order.
				String _id = _input.read_string();
				int ASSIGNResult = 0;
				ASSIGNResult = this.ASSIGN(_id);
				_out = _handler.createReply();
				_out.write_long(ASSIGNResult);
				break;
			}

			case 4: // BEGIN
			{
				// BEGIN gets a fresh, empty holder that the implementation fills. The reply then
				// holds the status followed by the holder's string, and the caller must read them
				// in that order.
				org.omg.CORBA.StringHolder _inPar = new org.omg.CORBA.StringHolder();
				int BEGINResult = 0;
				BEGINResult = this.BEGIN(_inPar);
				_out = _handler.createReply();
				_out.write_long(BEGINResult);
				_out.write_string(_inPar.value);
				break;
			}

			case 5: // CANCEL
			{
				int CANCELResult = 0;
				CANCELResult = this.CANCEL();
				_out = _handler.createReply();
				_out.write_long(CANCELResult);
				break;
			}

			case 6: // COMPLETE
			{
				// COMPLETE's one string is read from the request as input, and only the status is
				// sent back.
				String _outPar = _input.read_string();
				int COMPLETEResult = 0;
				COMPLETEResult = this.COMPLETE(_outPar);
				_out = _handler.createReply();
				_out.write_long(COMPLETEResult);
				break;
			}

			case 7: // EXECUTE
			{
				int EXECUTEResult = 0;
				EXECUTEResult = this.EXECUTE();
				_out = _handler.createReply();
				_out.write_long(EXECUTEResult);
				break;
			}

			case 8: // FAIL
			{
				String _message = _input.read_string();
				int FAILResult = 0;
				FAILResult = this.FAIL(_message);
				_out = _handler.createReply();
				_out.write_long(FAILResult);
				break;
			}

			case 9: // GETATTRIBUTES
			{
				// Same out-holder pattern as BEGIN: the status is written first, then whatever
				// string GETATTRIBUTES put into the holder.
				org.omg.CORBA.StringHolder _list = new org.omg.CORBA.StringHolder();
				int GETATTRIBUTESResult = 0;
				GETATTRIBUTESResult = this.GETATTRIBUTES(_list);
				_out = _handler.createReply();
				_out.write_long(GETATTRIBUTESResult);
				_out.write_string(_list.value);
				break;
			}

			case 10: // OVERRIDECOMPONENT
			{
				int OVERRIDECOMPONENTResult = 0;
				OVERRIDECOMPONENTResult = this.OVERRIDECOMPONENT();
				_out = _handler.createReply();
				_out.write_long(OVERRIDECOMPONENTResult);
				break;
			}

			case 11: // RELEASE
			{
				int RELEASEResult = 0;
				RELEASEResult = this.RELEASE();
				_out = _handler.createReply();
				_out.write_long(RELEASEResult);
				break;
			}

			case 12: // REMATCH
			{
				int REMATCHResult = 0;
				REMATCHResult = this.REMATCH();
				_out = _handler.createReply();
				_out.write_long(REMATCHResult);
				break;
			}

			case 13: // RESCHEDULE
			{
				int RESCHEDULEResult = 0;
				RESCHEDULEResult = this.RESCHEDULE();
				_out = _handler.createReply();
				_out.write_long(RESCHEDULEResult);
				break;
			}

			case 14: // RESERVE
			{
				int RESERVEResult = 0;
				RESERVEResult = this.RESERVE();
				_out = _handler.createReply();
				_out.write_long(RESERVEResult);
				break;
			}

			case 15: // SETCOMMENTS
			{
				String _comments = _input.read_string();
				int SETCOMMENTSResult = 0;
				SETCOMMENTSResult = this.SETCOMMENTS(_comments);
				_out = _handler.createReply();
				_out.write_long(SETCOMMENTSResult);
				break;
			}

			case 16: // SETIDENTIFIER
			{
				String _identifier = _input.read_string();
				int SETIDENTIFIERResult = 0;
				SETIDENTIFIERResult = this.SETIDENTIFIER(_identifier);
				_out = _handler.createReply();
				_out.write_long(SETIDENTIFIERResult);
				break;
			}

			case 17: // SETINPARAMETERS
			{
				String _inPar = _input.read_string();
				int SETINPARAMETERSResult = 0;
				SETINPARAMETERSResult = this.SETINPARAMETERS(_inPar);
				_out = _handler.createReply();
				_out.write_long(SETINPARAMETERSResult);
				break;
			}

			case 18: // SETPRIORITY
			{
				String _priority = _input.read_string();
				int SETPRIORITYResult = 0;
				SETPRIORITYResult = this.SETPRIORITY(_priority);
				_out = _handler.createReply();
				_out.write_long(SETPRIORITYResult);
				break;
			}

			case 19: // SETSESSIONID
			{
				String _sessionId = _input.read_string();
				int SETSESSIONIDResult = 0;
				SETSESSIONIDResult = this.SETSESSIONID(_sessionId);
				_out = _handler.createReply();
				_out.write_long(SETSESSIONIDResult);
				break;
			}

			case 20: // UNASSIGN
			{
				// UNASSIGN unmarshals exactly as ASSIGN does: one string, passed straight to the
				// operation.
				String _id = _input.read_string();
				int UNASSIGNResult = 0;
				UNASSIGNResult = this.UNASSIGN(_id);
				_out = _handler.createReply();
				_out.write_long(UNASSIGNResult);
				break;
			}

			case 21: // remove
			{
				// remove returns nothing, so the reply is created but nothing is written to it.
				this.remove();
				_out = _handler.createReply();
				break;
			}

			// Fires for any ordinal in the table that has no case. It raises the same exception as
			// an unknown name.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Each case assigns _out before its break, so the stream returned here is always the one
		// created for this request.
		return _out;
	}

	// Type strings for this class.
	private static final String _type_ids[] = 
			{
				"IDL:com/elnetec/optimal/flow/UWTaskI02:1.0"
			};

	/**
	 * Returns the static repository ID array, in the standard "IDL:<path>:<version>" form, which
	 * lists the interface this object implements.
	 */
	public String[] _ids()
	{
		return _type_ids;
	}

	/**
	 * Operations a concrete servant must provide. Each one except remove returns an int that
	 * _invoke sends back as the first reply value.
	 */
	public abstract void remove();

	public abstract int UNASSIGN(String actorIdentifier);

	public abstract int SETSESSIONID(String sessionId);

	public abstract int SETPRIORITY(String priority);

	public abstract int SETINPARAMETERS(String inParameters);

	public abstract int SETIDENTIFIER(String identifier);

	public abstract int SETCOMMENTS(String comments);

	public abstract int RESERVE();

	public abstract int RESCHEDULE();

	public abstract int REMATCH();

	public abstract int RELEASE();

	public abstract int OVERRIDECOMPONENT();

	public abstract int GETATTRIBUTES(org.omg.CORBA.StringHolder list);

	public abstract int FAIL(String reason);

	public abstract int EXECUTE();

	public abstract int COMPLETE(String outData);

	public abstract int CANCEL();

	public abstract int BEGIN(org.omg.CORBA.StringHolder inData);

	public abstract int ASSIGN(String actorIdentifier);

	public abstract int ACTIVATEOUTFLOWS();

	public abstract int ABORTTOPPROCESS();

	public abstract int ABORT();
}
