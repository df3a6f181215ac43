/*
 * Server-side CORBA skeleton for the UWPackageList02Home interface. The ORB passes each request to
 * _invoke, which looks up the operation name in a static table and calls the abstract create()
 * that subclasses supply, then marshals the result into the reply. _ids reports the repository ID
 * served.
 */
package com.elnetec.optimal.flow;

/**
 * Generated from IDL interface "UWPackageList02Home".
 *
 */

public abstract class _UWPackageList02HomeImplBase
	extends org.omg.CORBA.portable.ObjectImpl
	implements com.elnetec.optimal.flow.UWPackageList02Home, org.omg.CORBA.portable.InvokeHandler
{
	// Constructors
	//
	/** public constructor */
	public _UWPackageList02HomeImplBase()
	{
	}

	// Type-specific CORBA::Object operations
	//
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	static { 
		// The name maps to case 0 in _invoke's switch, so a new operation needs both an entry here
		// and a matching case.
		_methods.put("create" , new java.lang.Integer(0));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// Unknown operation names raise BAD_OPERATION before any upcall runs.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue())
		{

			//create
			case 0:
			{
				com.elnetec.optimal.flow.UWPackageList02 __result = null;

				// call the method upcall
				__result = create();

				// The reply is created only after create() returns, so an exception from create()
				// leaves no reply written here.
				out = handler.createReply();
				com.elnetec.optimal.flow.UWPackageList02Helper.write(out,__result);
				break;

			}

			// Reached only if the table holds a number that has no case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	} // _invoke

	// Type-specific operations
	//
	private static String[] __ids = {
		"IDL:com/elnetec/optimal/flow/UWPackageList02Home:1.0"
		};

	public String[] _ids()
	{ return __ids; }


	// operations

	public abstract com.elnetec.optimal.flow.UWPackageList02 create();
}
