/*
 * Server-side dispatch base for UWRecur02. _invoke maps the operation name through _methods to a
 * case, reads any arguments from the request, calls the abstract method a subclass implements, and
 * writes its int result as a CORBA long into the reply. remove is the one operation whose reply
 * has no body. _ids reports the single repository ID this object answers to.
 */
package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * This class is a skeleton impl base for remote interface UWRecur02.
 */
public abstract class _UWRecur02ImplBase extends ObjectImpl implements UWRecur02, InvokeHandler {

    private static Hashtable _methods = new Hashtable();
    static {
        // Names are matched exactly, so the upper-case operations and the lower-case remove must
        // match what callers send. The numbers must also stay in step with the case labels in
        // _invoke.
        _methods.put("RESCHEDULEEVENT", 0);
        _methods.put("SETIDENTIFIER", 1);
        _methods.put("SETSESSIONID", 2);
        _methods.put("SKIPEVENT", 3);
        _methods.put("remove", 4);
    }

    @Override
	public OutputStream _invoke(String method, InputStream in,
                                ResponseHandler rh) {

        OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        if ( __method == null ) {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        switch (__method.intValue()) {
            case 0: //RESCHEDULEEVENT
            {
                String PNEWDATETIME;
                // The new date-time string is read before the boolean flag, and this order must
                // match the order in which the request wrote them.
                PNEWDATETIME = in.read_string();
                boolean PKEEPMODELED;
                PKEEPMODELED = in.read_boolean();
                int __result = (int) 0;
                __result = this.RESCHEDULEEVENT(PNEWDATETIME, PKEEPMODELED);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 1: //SETIDENTIFIER
            {
                String PIDENTIFIER;
                PIDENTIFIER = in.read_string();
                int __result = (int) 0;
                __result = this.SETIDENTIFIER(PIDENTIFIER);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 2: //SETSESSIONID
            {
                String PSESSIONID;
                PSESSIONID = in.read_string();
                int __result = (int) 0;
                __result = this.SETSESSIONID(PSESSIONID);
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 3: //SKIPEVENT
            {

                // SKIPEVENT reads nothing from the request; only its int result goes into the
                // reply.
                int __result = (int) 0;
                __result = this.SKIPEVENT();
                out = rh.createReply();
                out.write_long(__result);
                break;
            }
            case 4: //remove
            {

                // No result is written for remove, so its reply is empty.
                this.remove();
                out = rh.createReply();
                break;
            }
            default:
                // Reached only if _methods gains a number that has no case here.
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        return out;
    }

    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWRecur02:1.0"};

    @Override
	public String[] _ids() {
        // Returns the shared static array itself, the same one for every call.
        return __ids;
    }

    public abstract void remove();

    public abstract int SKIPEVENT();

    public abstract int SETSESSIONID(String PSESSIONID);

    public abstract int SETIDENTIFIER(String PIDENTIFIER);

    public abstract int RESCHEDULEEVENT(String PNEWDATETIME, boolean PKEEPMODELED);

}
