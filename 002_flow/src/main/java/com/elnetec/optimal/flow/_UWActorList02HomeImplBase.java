/*
 * Dispatches CORBA requests for a home object whose only operation, create, returns a new
 * UWActorList02 object reference; any other operation name raises BAD_OPERATION. A subclass
 * implements create, and _invoke marshals its result.
 */
package com.elnetec.optimal.flow;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;

public abstract class _UWActorList02HomeImplBase extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWActorList02Home, org.omg.CORBA.portable.InvokeHandler
{

	public _UWActorList02HomeImplBase()
	{
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String effectiveName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler orbHandler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		Integer method = (Integer)_methods.get(effectiveName);
		if(method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch(method.intValue())
		{
		case 0: // 'create'
		{
			UWActorList02 result = null;
			result = create();
			out = orbHandler.createReply();
			// The helper marshals the returned object into the reply as an object reference.
			com.elnetec.optimal.flow.UWActorList02Helper.write(out, result);
			return out;
		}
		default:
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
	}

	public String[] _ids()
	{
		return __ids;
	}

	public abstract UWActorList02 create();

	/**
	 * Holds the single name create, mapped to index 0 to match the one switch case.
	 */
	private static Hashtable _methods = new Hashtable();
	private static String __ids[] = {
		"IDL:com/elnetec/optimal/flow/UWActorList02Home:1.0"
	};

	static 
	{
		_methods.put("create", new Integer(0));
	}
}
