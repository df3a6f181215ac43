/*
 * Server-side CORBA skeleton for the UWProcessList02 interface. The ORB passes an operation name
 * and request stream to _invoke, which looks the name up in a static table built once at class
 * load. It then reads any in-arguments, calls the matching abstract method that a concrete
 * subclass must supply, and writes the results into a reply from the response handler. Every
 * operation except remove returns an int status, written first, followed by any out-value taken
 * from a holder.
 */
package com.elnetec.optimal.flow;

public abstract class _UWProcessList02ImplBase extends org.omg.CORBA.portable.ObjectImpl
    implements UWProcessList02, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps each wire operation name to the case number used in _invoke's switch. Lookup is exact
     * and case sensitive, and the table is filled in the static block before any instance can
     * receive a call.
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
        // Unlike the other entries this name is lower case, so a request naming REMOVE is not
        // found and ends in BAD_OPERATION.
        _methods.put("remove", new java.lang.Integer(18));
    }
    /**
     * Returns the reply stream built from _rh. The stream order of each case (status, then
     * out-value) must match what the caller reads, or values will be decoded into the wrong
     * fields.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input,
                                                       org.omg.CORBA.portable.ResponseHandler _rh)
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        // An unknown operation name gets BAD_OPERATION with minor code 0 and COMPLETED_MAYBE,
        // before any argument is read. A null name would instead fail inside Hashtable.get with a
        // NullPointerException.
        if (__method == null)
        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue())
        {
       case 0: // CLEARPOSITION
           {
               // The zero start value is always overwritten. createReply is called only after the
               // implementation returns, so an exception thrown by it propagates with no reply
               // started.
               int _result = (int)0;
               _result = this.CLEARPOSITION();
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 1: // GETATTRIBUTELIST
           {
               // The holder starts empty and the implementation is expected to fill its value. The
               // reply then carries the int status followed by that string, and cases 2 to 11 that
               // use a StringHolder follow the same pattern.
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETATTRIBUTELIST(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 2: // GETBOTTOM
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETBOTTOM(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 3: // GETCURRENT
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETCURRENT(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 4: // GETFILTER
           {
               org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETFILTER(PFILTER);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PFILTER.value);
               break;
           }

       case 5: // GETFILTERLIST
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETFILTERLIST(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 6: // GETNEXT
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETNEXT(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 7: // GETNUMBER
           {
               // The only integer out-parameter: an IDL long is 32 bits and maps to Java int, so
               // the reply is two consecutive write_long values, status first and hit count
               // second.
               org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
               int _result = (int)0;
               _result = this.GETNUMBER(PHITS);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_long(PHITS.value);
               break;
           }

       case 8: // GETORDERLIST
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETORDERLIST(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 9: // GETPOSITION
           {
               org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETPOSITION(PPOSITION);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PPOSITION.value);
               break;
           }

       case 10: // GETPREVIOUS
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETPREVIOUS(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 11: // GETTOP
           {
               org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
               int _result = (int)0;
               _result = this.GETTOP(PLIST);
               _out = _rh.createReply();
               _out.write_long(_result);
               _out.write_string(PLIST.value);
               break;
           }

       case 12: // SETFILTER
           {
               // In-arguments are read from the request stream before the implementation runs, so
               // any decoding failure happens before the operation has any effect.
               String PFILTER = _input.read_string();
               int _result = (int)0;
               _result = this.SETFILTER(PFILTER);
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 13: // SETIDENTITY
           {
               // The two strings are read in wire order, name then password. Swapping these reads
               // would silently swap the values passed to SETIDENTITY.
               String PACTORNAME = _input.read_string();
               String PPASSWORD = _input.read_string();
               int _result = (int)0;
               _result = this.SETIDENTITY(PACTORNAME, PPASSWORD);
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 14: // SETORDER
           {
               String PORDER = _input.read_string();
               int _result = (int)0;
               _result = this.SETORDER(PORDER);
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 15: // SETPOSITION
           {
               String PPOSITION = _input.read_string();
               int _result = (int)0;
               _result = this.SETPOSITION(PPOSITION);
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 16: // SETSESSIONID
           {
               String PSESSIONID = _input.read_string();
               int _result = (int)0;
               _result = this.SETSESSIONID(PSESSIONID);
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 17: // SETSTEPSIZE
           {
               // read_long yields a Java int, matching the int parameter of SETSTEPSIZE without
               // conversion.
               int PSTEPSIZE = _input.read_long();
               int _result = (int)0;
               _result = this.SETSTEPSIZE(PSTEPSIZE);
               _out = _rh.createReply();
               _out.write_long(_result);
               break;
           }

       case 18: // remove
           {
               // remove returns void, so the reply is created with no body written to it.
               this.remove();
               _out = _rh.createReply();
               break;
           }

        // The table holds only the values 0 to 18 and each has a case, so this branch is reached
        // only if an entry is added to _methods without a matching case.
        default:
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        return _out;
    }
    /**
     * Repository ID list reported by _ids; the single entry names the interface this skeleton
     * serves.
     */
    private static String[] ids = {
        "IDL:com/elnetec/optimal/flow/UWProcessList02:1.0"
    };
    /**
     * Returns the shared static array itself, so a caller that modifies it changes the IDs seen by
     * every instance.
     */
    public String[] _ids()
    {
        return ids;
    }

    // constructor
    public _UWProcessList02ImplBase() {}
    // methods
    public abstract int CLEARPOSITION();
    /**
     * Out-parameters use holders: the implementation sets PLIST.value and _invoke writes it after
     * the returned status. The same convention applies to each StringHolder and IntHolder method
     * below.
     */
    public abstract int GETATTRIBUTELIST(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETBOTTOM(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETCURRENT(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETFILTER(org.omg.CORBA.StringHolder PFILTER);
    public abstract int GETFILTERLIST(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETNEXT(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETNUMBER(org.omg.CORBA.IntHolder PHITS);
    public abstract int GETORDERLIST(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETPOSITION(org.omg.CORBA.StringHolder PPOSITION);
    public abstract int GETPREVIOUS(org.omg.CORBA.StringHolder PLIST);
    public abstract int GETTOP(org.omg.CORBA.StringHolder PLIST);
    /**
     * The SET operations take their arguments by value and return only an int status to the
     * caller.
     */
    public abstract int SETFILTER(String PFILTER);
    public abstract int SETIDENTITY(String PACTORNAME, String PPASSWORD);
    public abstract int SETORDER(String PORDER);
    public abstract int SETPOSITION(String PPOSITION);
    public abstract int SETSESSIONID(String PSESSIONID);
    public abstract int SETSTEPSIZE(int PSTEPSIZE);
    /**
     * Invoked through case 18 with no arguments and no result.
     */
    public abstract void remove();
}
