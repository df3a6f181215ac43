/*
 * Dispatches incoming requests for the home object. _invoke maps the operation name through a
 * static table to a case number, calls the subclass's create(), and marshals the returned object
 * into the reply with the helper. _ids supplies the one repository id this servant reports, so a
 * concrete subclass only has to implement create().
 */
package com.elnetec.optimal.flow;

/**
 * Generated from IDL interface "UWProcessDList02Home".
 */

public abstract class _UWProcessDList02HomeImplBase
    extends org.omg.CORBA.portable.ObjectImpl
    implements UWProcessDList02Home,
               org.omg.CORBA.portable.InvokeHandler {
    public _UWProcessDList02HomeImplBase() {
    }

    /**
     * The table is shared by all instances and filled once in the static block. Lookup is an exact
     * string match, so a request for "Create" finds no entry.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        _methods.put("create", new java.lang.Integer(0));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(
        String $method,
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler $rh
    )
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        if ( __method == null )
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch ( __method.intValue() )
        {
       case 0: // create
            {
                UWProcessDList02 $result = null;
                $result = this.create();
                // The reply stream is opened only after create() returns, so an exception thrown
                // by create() escapes before any reply body is written.
                out = $rh.createReply();
                UWProcessDList02Helper.write(out,$result);
                break;
            }

            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWProcessDList02Home:1.0"};

    public String[] _ids()
    {
        return __ids;
    }

    public abstract UWProcessDList02 create();

} // class _UWProcessDList02HomeImplBase
