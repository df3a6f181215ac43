/*
 * Server-side dispatch base for UWRecur02Home, whose one remote operation, create, returns a
 * UWRecur02 object reference. _invoke looks the operation name up in _methods, calls the
 * subclass's create, and marshals the returned reference into the reply through
 * UWRecur02Helper.write.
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
 * This class is a skeleton impl base for remote interface UWRecur02Home.
 */
public abstract class _UWRecur02HomeImplBase extends ObjectImpl implements UWRecur02Home, InvokeHandler {

    private static Hashtable _methods = new Hashtable();
    static {
        // Only "create" is mapped, to case 0; any other name fails in _invoke with BAD_OPERATION.
        _methods.put("create", 0);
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
            case 0: //create
            {

                com.elnetec.optimal.flow.UWRecur02 __result = null;
                __result = this.create();
                out = rh.createReply();
                com.elnetec.optimal.flow.UWRecur02Helper.write(
                    out, __result);
                // This case returns the reply directly and the default branch throws, so no return
                // statement is needed after the switch.
                return out;
            }
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
    }

    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWRecur02Home:1.0"};

    @Override
	public String[] _ids() {
        return __ids;
    }

    public abstract UWRecur02 create();

}
