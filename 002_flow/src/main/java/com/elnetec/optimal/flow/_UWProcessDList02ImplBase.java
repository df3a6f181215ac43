/*
 * Serves the remote list interface on the server side. _invoke turns an operation name into a case
 * number through a static table, reads any in arguments from the request stream, and calls the
 * matching abstract method that a subclass supplies. It then writes the int status and any out
 * argument into the reply. Getter operations hand the subclass a fresh holder to fill, setter
 * operations take their arguments from the stream, and remove sends an empty reply. The table, the
 * switch cases and the abstract methods must stay in step, since a name missing from the table is
 * rejected before any dispatch.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public abstract class _UWProcessDList02ImplBase extends org.omg.CORBA.portable.ObjectImpl implements UWProcessDList02, org.omg.CORBA.portable.InvokeHandler {
    public _UWProcessDList02ImplBase() {
    }

    /**
     * Maps each of the 21 operation names to its switch case, 0 through 20. Keys are matched
     * exactly: "remove" is lower case while the others are upper case, so a request for "getnext"
     * finds nothing.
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
        _methods.put("remove", new java.lang.Integer(20));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // An unregistered name is refused with BAD_OPERATION before any argument is read or any
        // method is called.
        if (__method == null) {
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        switch (__method.intValue()) {
            case 0: // CLEARPOSITION
            {
                int $result = 0;
                $result = this.CLEARPOSITION();
                // The reply is created only after the implementation returns, so an exception
                // thrown by the call propagates without a partial reply.
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 1: // GETATTRIBUTELIST
            {
                // A new, empty holder per request carries the out parameter. The implementation
                // sets its value, and the dispatcher reads it back afterwards.
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETATTRIBUTELIST(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                // The status is written before the out string, and the caller's stub must read
                // them in this same order, status first.
                out.write_string(PLIST.value);
                break;
            }

            case 2: // GETBOTTOM
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETBOTTOM(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 3: // GETCURRENT
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETCURRENT(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 4: // GETFILTER
            {
                // GETFILTER follows the same pattern as the list getters, returning the filter
                // text through its holder.
                StringHolder PFILTER = new StringHolder();
                int $result = 0;
                $result = this.GETFILTER(PFILTER);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PFILTER.value);
                break;
            }

            case 5: // GETFILTERLIST
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETFILTERLIST(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 6: // GETNEXT
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETNEXT(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 7: // GETNEXTNUMBER
            {
                // Count operations return their out value as an int through an IntHolder. It is
                // marshalled with write_long like the status, so each such reply carries two
                // 32-bit integers.
                IntHolder PHITS = new IntHolder();
                int $result = 0;
                $result = this.GETNEXTNUMBER(PHITS);
                out = $rh.createReply();
                out.write_long($result);
                out.write_long(PHITS.value);
                break;
            }

            case 8: // GETNUMBER
            {
                IntHolder PHITS = new IntHolder();
                int $result = 0;
                $result = this.GETNUMBER(PHITS);
                out = $rh.createReply();
                out.write_long($result);
                out.write_long(PHITS.value);
                break;
            }

            case 9: // GETORDERLIST
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETORDERLIST(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 10: // GETPOSITION
            {
                StringHolder PPOSITION = new StringHolder();
                int $result = 0;
                $result = this.GETPOSITION(PPOSITION);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PPOSITION.value);
                break;
            }

            case 11: // GETPREVIOUS
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETPREVIOUS(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 12: // GETPREVIOUSNUMBER
            {
                IntHolder PHITS = new IntHolder();
                int $result = 0;
                // GETPREVIOUSNUMBER mirrors GETNEXTNUMBER, with its count written after the
                // status.
                $result = this.GETPREVIOUSNUMBER(PHITS);
                out = $rh.createReply();
                out.write_long($result);
                out.write_long(PHITS.value);
                break;
            }

            case 13: // GETTOP
            {
                StringHolder PLIST = new StringHolder();
                int $result = 0;
                $result = this.GETTOP(PLIST);
                out = $rh.createReply();
                out.write_long($result);
                out.write_string(PLIST.value);
                break;
            }

            case 14: // SETFILTER
            {
                String PFILTER = null;
                // In parameters are read from the request stream before the call, and for this
                // operation the stream holds only this one string.
                PFILTER = in.read_string();
                int $result = 0;
                $result = this.SETFILTER(PFILTER);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 15: // SETIDENTITY
            {
                String PACTORNAME = null;
                // Arguments are read in declaration order, actor name then password. Swapping the
                // reads would pass each value into the other parameter.
                PACTORNAME = in.read_string();
                String PPASSWORD = null;
                PPASSWORD = in.read_string();
                int $result = 0;
                $result = this.SETIDENTITY(PACTORNAME, PPASSWORD);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 16: // SETORDER
            {
                String PORDER = null;
                PORDER = in.read_string();
                int $result = 0;
                $result = this.SETORDER(PORDER);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 17: // SETPOSITION
            {
                String PPOSITION = null;
                PPOSITION = in.read_string();
                int $result = 0;
                $result = this.SETPOSITION(PPOSITION);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 18: // SETSESSIONID
            {
                String PSESSIONID = null;
                // The session id is handed unchanged to the implementation, which decides what to
                // do with it.
                PSESSIONID = in.read_string();
                int $result = 0;
                $result = this.SETSESSIONID(PSESSIONID);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 19: // SETSTEPSIZE
            {
                int PSTEPSIZE = 0;
                // The step size travels as a CORBA long, a 32-bit value that maps to a Java int.
                PSTEPSIZE = in.read_long();
                int $result = 0;
                $result = this.SETSTEPSIZE(PSTEPSIZE);
                out = $rh.createReply();
                out.write_long($result);
                break;
            }

            case 20: // remove
            {
                // remove has no status, so the reply is created with an empty body.
                this.remove();
                out = $rh.createReply();
                break;
            }

            // This case is unreachable while the table holds only keys 0 to 20, each with its own
            // case. It is reached only if a table entry is added without a matching case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
            "IDL:com/elnetec/optimal/flow/UWProcessDList02:1.0"};

    /**
     * Returns the shared static array itself, which lists the single repository id for this
     * interface.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * Each abstract method below is work a subclass must supply. Its signature has to match the
     * call in the corresponding case of _invoke, holders included.
     */
    public abstract void remove();

    public abstract int SETSTEPSIZE(int PSTEPSIZE);

    public abstract int SETSESSIONID(String PSESSIONID);

    public abstract int SETPOSITION(String PPOSITION);

    public abstract int SETORDER(String PORDER);

    public abstract int SETIDENTITY(String PACTORNAME, String PPASSWORD);

    public abstract int SETFILTER(String PFILTER);

    /**
     * Every getter returns an int status and delivers its data only through the holder argument.
     */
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
     * CLEARPOSITION takes no arguments, and only its int status goes back to the caller.
     */
    public abstract int CLEARPOSITION();

} // class _UWProcessDList02ImplBase
