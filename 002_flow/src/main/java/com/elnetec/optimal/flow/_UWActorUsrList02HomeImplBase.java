/*
 * Serves as the server-side CORBA base for the home that creates UWActorUsrList02 objects. _invoke
 * looks up the operation name in a one-entry table; create, the only operation, calls the
 * subclass's create method and writes the returned object reference into the reply through
 * UWActorUsrList02Helper. Any other name raises BAD_OPERATION.
 */
package com.elnetec.optimal.flow;

public abstract class _UWActorUsrList02HomeImplBase extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWActorUsrList02Home, org.omg.CORBA.portable.InvokeHandler
{

  // Method IDs
  private static java.util.Hashtable methods = new java.util.Hashtable();
  static
  {
    methods.put("create",                    new java.lang.Integer(0));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)methods.get($method);
    if ( __method == null )
    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch ( __method.intValue() )
    {
          case 0: // create
       {
         // The null start value is always replaced by the object returned from create.
         com.elnetec.optimal.flow.UWActorUsrList02 _result = null;
         _result = this.create();
                         out = $rh.createReply();
         // The result is an object reference rather than a primitive, so the helper class marshals
         // it instead of a plain stream write.
         com.elnetec.optimal.flow.UWActorUsrList02Helper.write(out,_result);
         break;
       }

     default:
       throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:com/elnetec/optimal/flow/UWActorUsrList02Home:1.0"};

  /**
   * Reports the single repository id for this home interface.
   */
  public String[] _ids() { return __ids; }

} // class _UWActorUsrList02HomeImplBase
