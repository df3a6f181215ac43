/*
 * Server-side CORBA skeleton for the UWTaskI02Home interface, whose single operation create
 * returns a UWTaskI02. _invoke maps the operation name through methodIds, calls the abstract
 * create, and marshals the returned object into the reply with UWTaskI02Helper.write.
 */
package com.elnetec.optimal.flow;

public abstract class _UWTaskI02HomeImplBase extends org.omg.CORBA.portable.ObjectImpl
                  implements com.elnetec.optimal.flow.UWTaskI02Home, org.omg.CORBA.portable.InvokeHandler
{
	private static java.util.Hashtable  methodIds = new java.util.Hashtable();
	static
	{
		methodIds.put("create",new Integer(0));
	}


    public org.omg.CORBA.portable.OutputStream  _invoke(
		String $method,
		org.omg.CORBA.portable.InputStream  in,
		org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream  out = null;
		// Only "create" is known; any other name throws BAD_OPERATION before the switch.
		Integer methodId = (Integer)methodIds.get($method);
		if(methodId == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		switch(methodId.intValue())
		{
		
			case 0 :
			{  // com.elnetec.optimal.flow.UWTaskI02Home.create
				com.elnetec.optimal.flow.UWTaskI02  _result;
				_result = this.create();
				out = $rh.createReply();
				// The helper writes an object reference rather than the object's state, so the
				// client receives a reference on which to make further calls.
				com.elnetec.optimal.flow.UWTaskI02Helper.write(out,_result);

				break;
			}
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}


    private static String[] repoIds =
	{
		"IDL:com/elnetec/optimal/flow/UWTaskI02Home:1.0",
	};


    public String[] _ids()
	{
		return repoIds;
	}


	public abstract com.elnetec.optimal.flow.UWTaskI02 create();

}                  // class _UWTaskI02HomeImplBase
