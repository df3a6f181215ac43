/*
 * Serves as the server-side skeleton for a remote list interface reached over CORBA. An ORB hands
 * each incoming request to _invoke, which looks up the operation name in a static table, reads any
 * in-arguments from the request stream, calls the matching abstract method that a subclass
 * implements, and writes the int status plus any out-value into a reply. The subclass supplies the
 * behaviour of every operation, and this class only marshals. Out-values travel through
 * StringHolder and IntHolder objects created per call, so requests share only the read-only name
 * table and the repository id array.
 */
package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Extends ObjectImpl so the ORB can treat instances as object references, and implements
 * InvokeHandler so requests are routed to _invoke; a concrete subclass must implement all nineteen
 * abstract operations declared here.
 */
abstract public class _UWPackageList02ImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements UWPackageList02, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps each wire operation name to the case number used by the switch in _invoke; it is filled
     * once in the static block and only read afterwards. Keys are matched exactly, so case
     * matters: "remove" is lowercase while the others are uppercase.
     */
    private static Hashtable _methods = new Hashtable();
    
    static
    {
        // Numbers run from 0 to 18 without gaps, and each has its own case below; adding an
        // operation needs a new entry here, a new case and a new abstract method, all kept in
        // step.
        _methods.put("CLEARPOSITION", new Integer(0));
        _methods.put("GETATTRIBUTELIST", new Integer(1));
        _methods.put("GETBOTTOM", new Integer(2));
        _methods.put("GETCURRENT", new Integer(3));
        _methods.put("GETFILTER", new Integer(4));
        _methods.put("GETFILTERLIST", new Integer(5));
        _methods.put("GETNEXT", new Integer(6));
        _methods.put("GETNUMBER", new Integer(7));
        _methods.put("GETORDERLIST", new Integer(8));
        _methods.put("GETPOSITION", new Integer(9));
        _methods.put("GETPREVIOUS", new Integer(10));
        _methods.put("GETTOP", new Integer(11));
        _methods.put("SETFILTER", new Integer(12));
        _methods.put("SETIDENTITY", new Integer(13));
        _methods.put("SETORDER", new Integer(14));
        _methods.put("SETPOSITION", new Integer(15));
        _methods.put("SETSESSIONID", new Integer(16));
        _methods.put("SETSTEPSIZE", new Integer(17));
        _methods.put("remove", new Integer(18));
    }
    
    /**
     * Dispatches one request: $method is the operation name sent by the client, in holds its
     * in-arguments, and $rh builds the reply; the returned stream is the reply for the ORB to
     * send.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null; 
        // For example, "GETNEXT" yields 6, which selects the case that fills a StringHolder and
        // writes it back.
        java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
        // An unknown name ends the call with BAD_OPERATION, minor code 0, before any argument is
        // read; this includes a correctly spelled name in the wrong case, such as "getnext".
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {
            //  int CLEARPOSITION
            case 0:
            {

                int __result = (int)0;  
                __result = this.CLEARPOSITION();
                // The reply is created only after the method returns, so if the implementation
                // throws, no reply has been started and the exception leaves _invoke.
                out = $rh.createReply();
                // write_long writes an IDL long, a 32-bit value matching a Java int.
                out.write_long (__result);
                break;
            }
           
            //  int GETATTRIBUTELIST
            case 1:
            {
                // The holder starts with a null value; the implementation is expected to set
                // PLIST.value, which is then written as the out parameter.
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;  
                __result = this.GETATTRIBUTELIST(PLIST);
                out = $rh.createReply();
                // The order on the wire is fixed, with the status first and then the out string;
                // the client side must read them in this same order.
                out.write_long (__result);
                out.write_string (PLIST.value);
                break;
            }
            
            //  int GETBOTTOM
            case 2:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;  
                __result = this.GETBOTTOM(PLIST);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string (PLIST.value);
                break;
            }

            //  int GETCURRENT
            case 3:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;  
                __result = this.GETCURRENT(PLIST);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string (PLIST.value);
                break;
            }

            //  int GETFILTER
            case 4:
            {
                org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;  
                __result = this.GETFILTER(PFILTER);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string(PFILTER.value);
                break;
            }

            //  int GETFILTERLIST
            case 5:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;
                __result = this.GETFILTERLIST(PLIST);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string (PLIST.value);
                break;
            }
            
            //  int GETNEXT
            case 6:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;
                __result = this.GETNEXT(PLIST);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string (PLIST.value);
                break;
             }

            //  int GETNUMBER
            case 7:
            {
                // IntHolder starts at 0, so if GETNUMBER leaves it untouched the reply carries 0
                // as the count.
                org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder ();
                int __result = (int)0;
                __result = this.GETNUMBER(PHITS);
                out = $rh.createReply();
                out.write_long (__result);
                // Both values are written as longs, status then count; for example, status 0 and
                // count 25 produce two consecutive 32-bit values.
                out.write_long (PHITS.value);
                break;
            }

            //  int GETORDERLIST
            case 8:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;
                __result = this.GETORDERLIST(PLIST);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string(PLIST.value);
                break;
             }
 
            //  int GETPOSITION
            case 9:
            {
                org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;
                __result = this.GETPOSITION(PPOSITION);
                out = $rh.createReply();
                out.write_long (__result);
                out.write_string (PPOSITION.value);
                break;
            }
            
            //  int GETPREVIOUS
            case 10:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder ();
                int __result = (int)0;                
                __result = this.GETPREVIOUS(PLIST);
                out = $rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            
            //  int GETTOP
            case 11:
            {
                org.omg.CORBA.StringHolder PLIST = new org.omg. CORBA.StringHolder ();
                int __result = (int)0;
                __result = this.GETTOP(PLIST);
                out = $rh.createReply();
                out.write_long(__result);
                out.write_string(PLIST.value);
                break;
            }
            
            //  int SETFILTER 
            case 12:
            {
                // In-arguments are read from the request before the call, in the order the client
                // wrote them.
                String PFILTER = in.read_string();
                int __result = (int)0;
                __result = this.SETFILTER(PFILTER);
                out = $rh.createReply();
                out.write_long (__result);
                break;
            }

            //  int SETIDENTITY
            case 13:
            {
                // The actor name must be read before the password because they arrive in that
                // order; swapping these reads would swap the values.
                String PACTORNAME = in.read_string();
                String PPASSWORD = in.read_string();
                int __result = (int)0;
                __result = this.SETIDENTITY(PACTORNAME, PPASSWORD);
                out = $rh.createReply();
                out.write_long(__result);
                break;
            }
            
            //  int SETORDER
            case 14:
            {
                String PORDER = in.read_string();
                int __result = (int)0;
                __result = this.SETORDER(PORDER);
                out = $rh.createReply();
                out.write_long(__result);
                break;
            }
                
            //  int SETPOSITION
            case 15:
            {
                String PPOSITION = in.read_string();
                int __result = (int)0;
                __result = this.SETPOSITION(PPOSITION);
                out = $rh.createReply();
                out.write_long (__result);
                break;
            }
 
            //  int SETSESSIONID
            case 16:
            {
                String PSESSIONID = in.read_string();
                int __result = (int)0;
                __result = this.SETSESSIONID(PSESSIONID);
                out = $rh.createReply();
                out.write_long(__result);
                break;
            }
            
            //  int SETSTEPSIZE
            case 17:
            {
                // The step size arrives as an IDL long and is passed on unchanged as a Java int.
                int PSTEPSIZE = in.read_long();
                int __result = (int)0;                    
                __result = this.SETSTEPSIZE(PSTEPSIZE);
                out = $rh.createReply();
                out.write_long (__result);
                break;
            }
           
            //  void remove
            case 18:
            {
                // remove returns nothing, yet an empty reply is still created so the caller sees a
                // normal completion.
                this.remove();
                out = $rh.createReply();
                break;
            }
            
            // Reached only if _methods held a number without a case here; with the current table
            // of 0 to 18, every successful lookup hits a case.
            default:
               throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // out is non-null here because every case that breaks assigns it, and the default throws.
        return out;
    } // _invoke


    /**
     * Returns the repository ids this object supports; ObjectImpl relies on this list to tell
     * clients which interface the object implements.
     */
    public String[] _ids () {return __ids;}

    abstract public void remove ();

    /**
     * Each abstract operation returns an int status, which _invoke writes as the first value of
     * the reply.
     */
    abstract public int SETSTEPSIZE (int PSTEPSIZE);

    abstract public int SETSESSIONID (String PSESSIONID);

    abstract public int SETPOSITION (String PPOSITION);

    abstract public int SETORDER (String PORDER);

    abstract public int SETIDENTITY (String PACTORNAME, String PPASSWORD);

    abstract public int SETFILTER (String PFILTER);

    /**
     * The GET operations receive a fresh holder per request and return their text through its
     * value field.
     */
    abstract public int GETTOP (StringHolder PLIST);

    abstract public int GETPREVIOUS (StringHolder PLIST);

    abstract public int GETPOSITION (StringHolder PPOSITION);

    abstract public int GETORDERLIST (StringHolder PLIST);

    /**
     * Returns the count through PHITS.value, while the return value stays the status.
     */
    abstract public int GETNUMBER (IntHolder PHITS);

    abstract public int GETNEXT (StringHolder PLIST);

    abstract public int GETFILTERLIST (StringHolder PLIST);

    abstract public int GETFILTER (StringHolder PFILTER);

    abstract public int GETCURRENT (StringHolder PLIST);

    abstract public int GETBOTTOM (StringHolder PLIST);

    abstract public int GETATTRIBUTELIST (StringHolder PLIST);

    /**
     * Takes no arguments, and its reply holds only the status.
     */
    abstract public int CLEARPOSITION ();

    /**
     * Holds a single repository id in IDL:path:version form, the only type this skeleton claims to
     * implement.
     */
    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWPackageList02:1.0"};

} // class _UWPackageList02ImplBase
