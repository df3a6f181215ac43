/*
 * Serves the home interface, whose single operation, create, hands the caller a task-list object.
 * _invoke looks the requested name up in a one-entry table, calls the abstract create, and writes
 * the returned object reference into the reply through UWTaskList02Helper.
 */
package com.elnetec.optimal.flow;

// Skeleton class for interface com.elnetec.optimal.flow.UWTaskList02Home
public abstract class _UWTaskList02HomeImplBase extends org.omg.CORBA.portable.ObjectImpl
				implements com.elnetec.optimal.flow.UWTaskList02Home, org.omg.CORBA.portable.InvokeHandler
{

	// static table of method names to ordinal Integers
	private static java.util.Hashtable methods = new java.util.Hashtable();
	static
	{
		// "create" is the only name accepted. Any other name, including a differently cased
		// "Create", gets BAD_OPERATION.
		methods.put("create",new java.lang.Integer(0));
	}

	// dispatches an incoming request to the matching operation
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler
		)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		java.lang.Integer methodOrdinalInteger = (java.lang.Integer)(methods.get(method));
		if (methodOrdinalInteger == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		switch(methodOrdinalInteger.intValue())
		{
			case 0: // create
			{
				com.elnetec.optimal.flow.UWTaskList02 createResult = null;
				createResult = this.create();
				_out = _handler.createReply();
				// The result is an object reference rather than an int status, so it is marshaled
				// by the helper's write instead of write_long.
				com.elnetec.optimal.flow.UWTaskList02Helper.write(_out,createResult);
				break;
			}

			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return _out;
	}

	// Type strings for this class.
	private static final String _type_ids[] = 
			{
				"IDL:com/elnetec/optimal/flow/UWTaskList02Home:1.0"
			};

	public String[] _ids()
	{
		return _type_ids;
	}

	public abstract com.elnetec.optimal.flow.UWTaskList02 create();
}
