/*
 * Serves as the server-side CORBA base for the UWActorList02 interface: the ORB hands each
 * incoming request to _invoke with the operation name, an argument stream and a response handler.
 * _invoke maps the name to a number through the static methods table and switches on it. Each case
 * then reads any in-arguments, calls the operation the concrete subclass supplies, and writes the
 * int result plus any out-parameter into a reply built by the response handler. Out-parameters
 * travel through Holder objects whose value the operation fills in. _ids reports the single
 * repository id this servant answers to.
 */
package com.elnetec.optimal.flow;

public abstract class _UWActorList02ImplBase extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWActorList02, org.omg.CORBA.portable.InvokeHandler
{

  // Method IDs
  private static java.util.Hashtable methods = new java.util.Hashtable();
  /**
   * Fills the name-to-number table once at class load; each number must equal a case label in the
   * switch below, so adding an operation means adding both an entry here and a matching case.
   */
  static
  {
    methods.put("CLEARPOSITION",             new java.lang.Integer(0));
    methods.put("GETATTRIBUTELIST",          new java.lang.Integer(1));
    methods.put("GETBOTTOM",                 new java.lang.Integer(2));
    methods.put("GETCURRENT",                new java.lang.Integer(3));
    methods.put("GETFILTER",                 new java.lang.Integer(4));
    methods.put("GETFILTERLIST",             new java.lang.Integer(5));
    methods.put("GETNEXT",                   new java.lang.Integer(6));
    methods.put("GETNEXTNUMBER",             new java.lang.Integer(7));
    methods.put("GETNUMBER",                 new java.lang.Integer(8));
    methods.put("GETORDERLIST",              new java.lang.Integer(9));
    methods.put("GETPOSITION",               new java.lang.Integer(10));
    methods.put("GETPREVIOUS",               new java.lang.Integer(11));
    methods.put("GETPREVIOUSNUMBER",         new java.lang.Integer(12));
    methods.put("GETTOP",                    new java.lang.Integer(13));
    methods.put("SETFILTER",                 new java.lang.Integer(14));
    methods.put("SETIDENTITY",               new java.lang.Integer(15));
    methods.put("SETORDER",                  new java.lang.Integer(16));
    methods.put("SETPOSITION",               new java.lang.Integer(17));
    methods.put("SETSESSIONID",              new java.lang.Integer(18));
    methods.put("SETSTEPSIZE",               new java.lang.Integer(19));
    // Lookup is an exact, case-sensitive string match, so this entry only matches a request named
    // in lower case, unlike the upper-case names above.
    methods.put("remove",                    new java.lang.Integer(20));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An operation name not in the table gives null here and is rejected with BAD_OPERATION, minor
    // code 0, reporting that completion is uncertain.
    java.lang.Integer __method = (java.lang.Integer)methods.get($method);
    if ( __method == null )
    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Every case follows the same order: prepare arguments, call the operation, and only then
    // create the reply. An exception thrown by the operation therefore leaves _invoke before any
    // reply stream exists.
    switch ( __method.intValue() )
    {
         case 0: // CLEARPOSITION
       {
         // The zero start value is always overwritten by the call on the next line.
         int _result = (int)0;
         _result = this.CLEARPOSITION();
                         out = $rh.createReply();
         // The int result is written first and the out-parameter second; the calling side reads
         // them back in this same order, so swapping the writes would corrupt the reply.
         out.write_long(_result);
         break;
       }

     case 1: // GETATTRIBUTELIST
       {
         // The holder starts empty, and the operation is expected to place the list text in
         // PLIST.value before returning, since that value is sent after the result.
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETATTRIBUTELIST(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 2: // GETBOTTOM
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETBOTTOM(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 3: // GETCURRENT
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETCURRENT(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 4: // GETFILTER
       {
         // Same pattern as the list getters, but the out-value holds the current filter text.
         org.omg.CORBA.StringHolder PFILTER = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETFILTER(PFILTER);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PFILTER.value);
         break;
       }

     case 5: // GETFILTERLIST
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETFILTERLIST(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 6: // GETNEXT
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETNEXT(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 7: // GETNEXTNUMBER
       {
         // An IntHolder starts at 0, so if the operation never sets PHITS.value the reply carries
         // 0 as the count.
         org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
         int _result = (int)0;
         _result = this.GETNEXTNUMBER(PHITS);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_long(PHITS.value);
         break;
       }

     case 8: // GETNUMBER
       {
         org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
         int _result = (int)0;
         _result = this.GETNUMBER(PHITS);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_long(PHITS.value);
         break;
       }

     case 9: // GETORDERLIST
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETORDERLIST(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 10: // GETPOSITION
       {
         // The position comes back as a string, the same form that SETPOSITION accepts as its
         // in-argument.
         org.omg.CORBA.StringHolder PPOSITION = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETPOSITION(PPOSITION);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PPOSITION.value);
         break;
       }

     case 11: // GETPREVIOUS
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETPREVIOUS(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 12: // GETPREVIOUSNUMBER
       {
         org.omg.CORBA.IntHolder PHITS = new org.omg.CORBA.IntHolder();
         int _result = (int)0;
         _result = this.GETPREVIOUSNUMBER(PHITS);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_long(PHITS.value);
         break;
       }

     case 13: // GETTOP
       {
         org.omg.CORBA.StringHolder PLIST = new org.omg.CORBA.StringHolder();
         int _result = (int)0;
         _result = this.GETTOP(PLIST);
                         out = $rh.createReply();
         out.write_long(_result);
         out.write_string(PLIST.value);
         break;
       }

     case 14: // SETFILTER
       {
         // In-arguments are read from the request stream before the call. They must be read in the
         // order the caller wrote them.
         String PFILTER = in.read_string();
         int _result = (int)0;
         _result = this.SETFILTER(PFILTER);
                         out = $rh.createReply();
         out.write_long(_result);
         break;
       }

     case 15: // SETIDENTITY
       {
         // The actor name is read before the password; reversing these two reads would swap the
         // values passed to SETIDENTITY.
         String PACTORNAME = in.read_string();
         String PPASSWORD = in.read_string();
         int _result = (int)0;
         _result = this.SETIDENTITY(PACTORNAME,PPASSWORD);
                         out = $rh.createReply();
         out.write_long(_result);
         break;
       }

     case 16: // SETORDER
       {
         String PORDER = in.read_string();
         int _result = (int)0;
         _result = this.SETORDER(PORDER);
                         out = $rh.createReply();
         out.write_long(_result);
         break;
       }

     case 17: // SETPOSITION
       {
         String PPOSITION = in.read_string();
         int _result = (int)0;
         _result = this.SETPOSITION(PPOSITION);
                         out = $rh.createReply();
         out.write_long(_result);
         break;
       }

     case 18: // SETSESSIONID
       {
         String PSESSIONID = in.read_string();
         int _result = (int)0;
         _result = this.SETSESSIONID(PSESSIONID);
                         out = $rh.createReply();
         out.write_long(_result);
         break;
       }

     case 19: // SETSTEPSIZE
       {
         // An IDL long is a 32-bit value and maps directly to a Java int here.
         int PSTEPSIZE = in.read_long();
         int _result = (int)0;
         _result = this.SETSTEPSIZE(PSTEPSIZE);
                         out = $rh.createReply();
         out.write_long(_result);
         break;
       }

          case 20: // remove
       {
         // remove returns nothing, so the reply is created with no body written to it.
         this.remove();
         out = $rh.createReply();
         break;
       }

     // Reached only if the table held a number without a matching case; it raises the same
     // BAD_OPERATION as an unknown name.
     default:
       throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:com/elnetec/optimal/flow/UWActorList02:1.0"};

  /**
   * Returns the static array with the one repository id, naming the interface and its version for
   * type checks on this object.
   */
  public String[] _ids() { return __ids; }

} // class _UWActorList02ImplBase
