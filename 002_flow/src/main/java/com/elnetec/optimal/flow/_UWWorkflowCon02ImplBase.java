/*
 * CORBA server-side skeleton that an ORB drives through _invoke with an operation name and an
 * argument stream. The name is looked up in a static table to pick a switch case. That case
 * unmarshals the arguments in IDL order, calls the matching abstract method that a subclass
 * implements, and writes the int result followed by any out-parameter value into the reply.
 */
package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _UWWorkflowCon02ImplBase extends ObjectImpl
    implements UWWorkflowCon02, InvokeHandler
{

    /**
     * Maps operation names to switch cases; it is filled once in the static block and only read
     * afterwards. Lookup is exact and case-sensitive, so "remove" matches but "REMOVE" does not.
     */
    private static Hashtable methods = new Hashtable();
    static
    {
        methods.put("GETHANDLE", new Integer(0));
        methods.put("GETINSTANCE", new Integer(1));
        methods.put("SETIDENTITY", new Integer(2));
        methods.put("LOGON", new Integer(3));
        methods.put("LOGOFF", new Integer(4));
        methods.put("remove", new Integer(5));
    }

    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
    {
        OutputStream _out = null;
        Integer __method = (Integer)methods.get(method);
        // An unknown operation name gets BAD_OPERATION before any argument is read.
        if(__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        switch(__method.intValue())
        {
        case 0:
        {
            String POBJECTNAME = _input.read_string();
            // The holder starts empty and the implementation sets its value. It is written after
            // the int result, so the reply order must match the order in which the caller reads
            // it.
            ObjectHolder PHANDLE = new ObjectHolder();
            int _result = 0;
            _result = GETHANDLE(POBJECTNAME, PHANDLE);
            _out = handler.createReply();
            // write_long writes a 32-bit IDL long, the same size as a Java int.
            _out.write_long(_result);
            ObjectHelper.write(_out, PHANDLE.value);
            break;
        }

        case 1:
        {
            String POBJECTNAME = _input.read_string();
            StringHolder PINSTANCENAME = new StringHolder();
            int _result = 0;
            _result = GETINSTANCE(POBJECTNAME, PINSTANCENAME);
            _out = handler.createReply();
            _out.write_long(_result);
            _out.write_string(PINSTANCENAME.value);
            break;
        }

        case 2:
        {
            String PACTORNAME = _input.read_string();
            int _result = 0;
            _result = SETIDENTITY(PACTORNAME);
            _out = handler.createReply();
            _out.write_long(_result);
            break;
        }

        case 3:
        {
            String PACTORNAME = _input.read_string();
            String PPASSWORD = _input.read_string();
            int _result = 0;
            _result = LOGON(PACTORNAME, PPASSWORD);
            _out = handler.createReply();
            _out.write_long(_result);
            break;
        }

        case 4:
        {
            int _result = 0;
            _result = LOGOFF();
            _out = handler.createReply();
            _out.write_long(_result);
            break;
        }

        // remove returns void, so its reply has no body.
        case 5:
            remove();
            _out = handler.createReply();
            break;

        // Reached only if the table gains a name that has no matching case.
        default:
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        return _out;
    }

    /**
     * Repository id that _ids reports as the single IDL interface this servant supports.
     */
    private static String _ids[] = {
        "IDL:com/elnetec/optimal/flow/UWWorkflowCon02:1.0"
    };

    public String[] _ids()
    {
        return _ids;
    }

    public abstract void remove();

    public abstract int LOGOFF();

    public abstract int LOGON(String PACTORNAME, String PPASSWORD);

    public abstract int SETIDENTITY(String PACTORNAME);

    public abstract int GETINSTANCE(String POBJECTNAME, StringHolder PINSTANCENAME);

    public abstract int GETHANDLE(String POBJECTNAME, ObjectHolder PHANDLE);

}
