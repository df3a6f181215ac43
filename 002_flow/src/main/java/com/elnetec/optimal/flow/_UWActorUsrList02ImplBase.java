/*
 * Dispatches incoming CORBA requests on the server side to abstract list operations that a
 * subclass implements. The ORB hands `_invoke` an operation name, a request stream and a reply
 * handler. `_invoke` turns the name into an index through the static `_methods` table and switches
 * on that index. Each branch then reads any in-parameters, calls the matching abstract method, and
 * writes the int status followed by any out-parameter value into a new reply. `_ids` supplies the
 * repository id for type checks. The table is filled once in the static initializer, is shared by
 * all instances and is only read afterwards.
 */
package com.elnetec.optimal.flow;

public abstract class _UWActorUsrList02ImplBase extends org.omg.CORBA.portable.ObjectImpl implements UWActorUsrList02, org.omg.CORBA.portable.InvokeHandler {

	/**
	 * Maps each operation name exactly as it arrives on the wire to the case label that handles it
	 * in `_invoke`, so adding an operation means adding both an entry here and a matching case.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	static {
		_methods.put("CLEARPOSITION", new java.lang.Integer(0));
		_methods.put("GETATTRIBUTELIST", new java.lang.Integer(1));
		_methods.put("GETBOTTOM", new java.lang.Integer(2));
		_methods.put("GETCURRENT", new java.lang.Integer(3));
		_methods.put("GETFILTER", new java.lang.Integer(4));
		_methods.put("GETFILTERLIST", new java.lang.Integer(5));
		_methods.put("GETNEXT", new java.lang.Integer(6));
		_methods.put("GETNEXTNUMBER", new java.lang.Integer(7));
		_methods.put("GETNUMBER", new java.lang.Integer(8));
		_methods.put("GETORDERLIST", new java.lang.Integer(9));
		_methods.put("GETPOSITION", new java.lang.Integer(10));
		_methods.put("GETPREVIOUS", new java.lang.Integer(11));
		_methods.put("GETPREVIOUSNUMBER", new java.lang.Integer(12));
		_methods.put("GETTOP", new java.lang.Integer(13));
		_methods.put("SETFILTER", new java.lang.Integer(14));
		_methods.put("SETIDENTITY", new java.lang.Integer(15));
		_methods.put("SETORDER", new java.lang.Integer(16));
		_methods.put("SETPOSITION", new java.lang.Integer(17));
		_methods.put("SETSESSIONID", new java.lang.Integer(18));
		_methods.put("SETSTEPSIZE", new java.lang.Integer(19));
		// The lookup is case-sensitive, so this lowercase entry accepts only "remove"; a request
		// named "REMOVE" would be rejected with BAD_OPERATION.
		_methods.put("remove", new java.lang.Integer(20));
	}

	// Type strings for this class
	private static final String _type_ids[] = { "IDL:com/elnetec/optimal/flow/UWActorUsrList02:1.0" };


	/**
	 * The reply is created only after the implementation method returns, so an exception thrown by
	 * that method propagates before any reply stream exists.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) {

		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// An operation name missing from the table is rejected here with minor code 0 and
		// COMPLETED_MAYBE, before any parameter is read.
		if (__method == null) {
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		switch (__method.intValue()) {

			case 0:  // CLEARPOSITION
			{
				int $result = 0;
				$result = this.CLEARPOSITION();
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 1:  // GETATTRIBUTELIST
			{
				// The holder starts empty and the implementation fills its value. The reply then
				// carries the status first and the string second, and the caller must read them in
				// that same order.
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETATTRIBUTELIST(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 2:  // GETBOTTOM
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETBOTTOM(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 3:  // GETCURRENT
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETCURRENT(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 4:  // GETFILTER
			{
				// Same out-parameter pattern as the list operations, except the string written
				// back is the current filter rather than a list.
				org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETFILTER(PFILTER);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PFILTER.value);
				break;
			}

			case 5:  // GETFILTERLIST
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETFILTERLIST(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 6:  // GETNEXT
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETNEXT(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 7:  // GETNEXTNUMBER
			{
				// An IntHolder starts with value 0, so if the implementation never sets it, 0 is
				// sent as the count after the status.
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int $result = 0;
				$result = this.GETNEXTNUMBER(PHITS);
				out = rh.createReply();
				out.write_long($result);
				out.write_long(PHITS.value);
				break;
			}

			case 8:  // GETNUMBER
			{
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int $result = 0;
				$result = this.GETNUMBER(PHITS);
				out = rh.createReply();
				out.write_long($result);
				out.write_long(PHITS.value);
				break;
			}

			case 9:  // GETORDERLIST
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETORDERLIST(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 10:  // GETPOSITION
			{
				// Only this getter and SETPOSITION move a position string across the wire; the
				// reply order is again status, then string.
				org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETPOSITION(PPOSITION);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PPOSITION.value);
				break;
			}

			case 11:  // GETPREVIOUS
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETPREVIOUS(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 12:  // GETPREVIOUSNUMBER
			{
				org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
				int $result = 0;
				$result = this.GETPREVIOUSNUMBER(PHITS);
				out = rh.createReply();
				out.write_long($result);
				out.write_long(PHITS.value);
				break;
			}

			case 13:  // GETTOP
			{
				org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
				int $result = 0;
				$result = this.GETTOP(PLIST);
				out = rh.createReply();
				out.write_long($result);
				out.write_string(PLIST.value);
				break;
			}

			case 14:  // SETFILTER
			{
				// In-parameters are read from the request stream before the call; these setter
				// branches write only the int status back.
				String PFILTER = in.read_string();
				int $result = 0;
				$result = this.SETFILTER(PFILTER);
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 15:  // SETIDENTITY
			{
				// The two strings are read in the order they were marshalled, actor name first and
				// password second; reading them the other way round would swap the arguments.
				String PACTORNAME = in.read_string();
				String PPASSWORD = in.read_string();
				int $result = 0;
				$result = this.SETIDENTITY(PACTORNAME, PPASSWORD);
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 16:  // SETORDER
			{
				String PORDER = in.read_string();
				int $result = 0;
				$result = this.SETORDER(PORDER);
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 17:  // SETPOSITION
			{
				String PPOSITION = in.read_string();
				int $result = 0;
				$result = this.SETPOSITION(PPOSITION);
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 18:  // SETSESSIONID
			{
				String PSESSIONID = in.read_string();
				int $result = 0;
				$result = this.SETSESSIONID(PSESSIONID);
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 19:  // SETSTEPSIZE
			{
				// The step size travels as a CORBA long, which is read into a 32-bit Java int.
				int PSTEPSIZE = in.read_long();
				int $result = 0;
				$result = this.SETSTEPSIZE(PSTEPSIZE);
				out = rh.createReply();
				out.write_long($result);
				break;
			}

			case 20:  // remove
			{
				// Because `remove` returns nothing, this reply carries no body at all, only the
				// empty reply stream.
				this.remove();
				out = rh.createReply();
				break;
			}

			// This is reachable only if the table holds an index that has no case here; with the
			// current 21 entries, indexes 0 to 20, every index has one.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _ids() {
		// Returns the static array itself, so every instance and caller shares the same array
		// object.
		return _type_ids;
	}

	/**
	 * Every abstract operation except `remove` returns an int that `_invoke` sends as the first
	 * value of its reply.
	 */
	public abstract int CLEARPOSITION();

	public abstract int GETATTRIBUTELIST(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETBOTTOM(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETCURRENT(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETFILTER(org.omg.CORBA.StringHolder PFILTER);

	public abstract int GETFILTERLIST(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETNEXT(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETNEXTNUMBER(org.omg.CORBA.IntHolder PHITS);

	public abstract int GETNUMBER(org.omg.CORBA.IntHolder PHITS);

	public abstract int GETORDERLIST(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETPOSITION(org.omg.CORBA.StringHolder PPOSITION);

	public abstract int GETPREVIOUS(org.omg.CORBA.StringHolder PLIST);

	public abstract int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder PHITS);

	public abstract int GETTOP(org.omg.CORBA.StringHolder PLIST);

	public abstract int SETFILTER(String PFILTER);

	public abstract int SETIDENTITY(String PACTORNAME, String PPASSWORD);

	public abstract int SETORDER(String PORDER);

	public abstract int SETPOSITION(String PPOSITION);

	public abstract int SETSESSIONID(String PSESSIONID);

	public abstract int SETSTEPSIZE(int PSTEPSIZE);

	public abstract void remove();
}
