/*
 * Server-side dispatch base for the UWProcessList02 remote interface. The ORB hands _invoke an
 * operation name and a request stream. The name is turned into a case number through the static
 * _methods table, any arguments are read from the request, and the matching abstract method,
 * supplied by a subclass, is called. Its results are then written to a reply stream obtained from
 * the response handler. Every operation except remove returns an int, written first as a CORBA
 * long, and operations with holder parameters write the holder's value after it.
 */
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

/**
 * This class is a skeleton impl base for remote interface UWProcessList02.
 */
public abstract class _UWProcessList02ImplBase extends ObjectImpl implements UWProcessList02, InvokeHandler {

    /**
     * Maps each operation name as it arrives in a request to the case number used by the switch in
     * _invoke. Lookups are exact and case-sensitive, so "remove" must stay lower case while the
     * others stay upper case. The table is filled once when the class loads, is only read
     * afterwards, and is shared by all instances.
     */
    private static Hashtable _methods = new Hashtable();
    static {
        // Each number must agree with a case label in _invoke; changing an entry here without its
        // case would send that name to a different operation.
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
        _methods.put("SETIDENTITY", new Integer(15));
        _methods.put("SETORDER", new Integer(16));
        _methods.put("SETPOSITION", new Integer(17));
        _methods.put("SETSESSIONID", new Integer(18));
        _methods.put("SETSTEPSIZE", new Integer(19));
        _methods.put("remove", new Integer(20));
    }

    @Override
	public OutputStream _invoke(String method, InputStream in,
                                ResponseHandler rh) {

        OutputStream out = null;
        // A name missing from the table yields null, which is rejected at once with BAD_OPERATION,
        // minor code 0 and completion status COMPLETED_MAYBE.
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        if ( __method == null ) {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        switch (__method.intValue()) {
            case 0: //CLEARPOSITION
            {
                // The result is preset to 0 and then overwritten by the call. The reply is created
                // only after the call returns, so an exception thrown by the implementation leaves
                // no reply built here.
                int __result = (int) 0;
                __result = this.CLEARPOSITION();
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 1: //GETATTRIBUTELIST
            {
                // Out parameter: a fresh holder is passed in and the implementation sets its
                // value. The reply then carries the int result followed by that string, so a
                // return of 0 with PLIST.value set to "x" marshals as long 0, then string "x".
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETATTRIBUTELIST(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 2: //GETBOTTOM
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETBOTTOM(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 3: //GETCURRENT
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETCURRENT(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 4: //GETFILTER
            {
                org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETFILTER(PFILTER);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PFILTER.value);
                break;
            }
            case 5: //GETFILTERLIST
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETFILTERLIST(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 6: //GETNEXT
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETNEXT(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 7: //GETNEXTNUMBER
            {
                // Count operations use an IntHolder instead, so the reply carries two CORBA longs:
                // the return value first, then PHITS.value.
                org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
                int __result = (int) 0;
                __result = this.GETNEXTNUMBER(PHITS);
                out = rh.createReply();
                out.write_long(__result);
                out.write_long(PHITS.value);
                break;
            }
            case 8: //GETNUMBER
            {
                org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
                int __result = (int) 0;
                __result = this.GETNUMBER(PHITS);
                out = rh.createReply();
                out.write_long(__result);
                out.write_long(PHITS.value);
                break;
            }
            case 9: //GETORDERLIST
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETORDERLIST(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 10: //GETPOSITION
            {
                // The position comes back as a string through the holder, the same type that
                // SETPOSITION reads from the request in case 17.
                org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETPOSITION(PPOSITION);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PPOSITION.value);
                break;
            }
            case 11: //GETPREVIOUS
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETPREVIOUS(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 12: //GETPREVIOUSNUMBER
            {
                org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
                int __result = (int) 0;
                __result = this.GETPREVIOUSNUMBER(PHITS);
                out = rh.createReply();
                out.write_long(__result);
                out.write_long(PHITS.value);
                break;
            }
            case 13: //GETTOP
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
                int __result = (int) 0;
                __result = this.GETTOP(PLIST);
                out = rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            case 14: //SETFILTER
            {
                String PFILTER;
                // In-parameters are read from the request stream before the call, and this reply
                // carries only the int result.
                PFILTER = in.read_string();
                int __result = (int) 0;
                __result = this.SETFILTER(PFILTER);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 15: //SETIDENTITY
            {
                String PACTORNAME;
                // The actor name is read before the password. The reads must follow the order in
                // which the request wrote them, or the two values would be swapped.
                PACTORNAME = in.read_string();
                String PPASSWORD;
                PPASSWORD = in.read_string();
                int __result = (int) 0;
                __result = this.SETIDENTITY(PACTORNAME, PPASSWORD);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 16: //SETORDER
            {
                String PORDER;
                PORDER = in.read_string();
                int __result = (int) 0;
                __result = this.SETORDER(PORDER);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 17: //SETPOSITION
            {
                String PPOSITION;
                PPOSITION = in.read_string();
                int __result = (int) 0;
                __result = this.SETPOSITION(PPOSITION);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 18: //SETSESSIONID
            {
                String PSESSIONID;
                PSESSIONID = in.read_string();
                int __result = (int) 0;
                __result = this.SETSESSIONID(PSESSIONID);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 19: //SETSTEPSIZE
            {
                int PSTEPSIZE;
                // The step size arrives as a CORBA long and is read into a Java int.
                PSTEPSIZE = in.read_long();
                int __result = (int) 0;
                __result = this.SETSTEPSIZE(PSTEPSIZE);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 20: //remove
            {

                // remove returns nothing, so the reply is created with no result written into it.
                this.remove();
                out = rh.createReply();
                break;
            }
            default:
                // Reached only if the table holds a number that has no case here; it raises the
                // same exception as an unknown name.
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }

    /**
     * Repository ID list returned by _ids, holding one entry that names UWProcessList02 at version
     * 1.0.
     */
    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWProcessList02:1.0"};

    @Override
	public String[] _ids() {
        // Returns the static array itself rather than a copy, so every call on every instance gets
        // the same array.
        return __ids;
    }

    /**
     * The abstract operations below are what a concrete subclass supplies, and _invoke calls them.
     * For holder parameters, whatever value the implementation leaves in the holder is what the
     * reply carries.
     */
    public abstract void remove();

    public abstract int SETSTEPSIZE(int PSTEPSIZE);

    public abstract int SETSESSIONID(String PSESSIONID);

    public abstract int SETPOSITION(String PPOSITION);

    public abstract int SETORDER(String PORDER);

    public abstract int SETIDENTITY(String PACTORNAME, String PPASSWORD);

    public abstract int SETFILTER(String PFILTER);

    public abstract int GETTOP(StringHolder PLIST);

    public abstract int GETPREVIOUSNUMBER(IntHolder PHITS);

    public abstract int GETPREVIOUS(StringHolder PLIST);

    public abstract int GETPOSITION(StringHolder PPOSITION);

    public abstract int GETORDERLIST(StringHolder PLIST);

    public abstract int GETNUMBER(IntHolder PHITS);

    public abstract int GETNEXTNUMBER(IntHolder PHITS);

    public abstract int GETNEXT(StringHolder PLIST);

    public abstract int GETFILTERLIST(StringHolder PLIST);

    public abstract int GETFILTER(StringHolder PFILTER);

    public abstract int GETCURRENT(StringHolder PLIST);

    public abstract int GETBOTTOM(StringHolder PLIST);

    public abstract int GETATTRIBUTELIST(StringHolder PLIST);

    /**
     * CLEARPOSITION takes no arguments, and its int result is the only value case 0 writes back.
     */
    public abstract int CLEARPOSITION();

}
