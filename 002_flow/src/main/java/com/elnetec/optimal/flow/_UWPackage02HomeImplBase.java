/*
 * Dispatches server-side CORBA requests for a home object that has one operation, `create`.
 * `_invoke` resolves the operation name through a static table, calls the subclass's `create`, and
 * marshals the returned UWPackage02 reference into the reply. Any other name raises BAD_OPERATION.
 */
package com.elnetec.optimal.flow;

public abstract class _UWPackage02HomeImplBase extends org.omg.CORBA.portable.ObjectImpl implements UWPackage02Home, org.omg.CORBA.portable.InvokeHandler {

	private static java.util.Hashtable _methods = new java.util.Hashtable();

	static {
		_methods.put("create", new java.lang.Integer(0));
	}

	// Type strings for this class
	private static final String _type_ids[] = { "IDL:com/elnetec/optimal/flow/UWPackage02Home:1.0" };


	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) {

		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		if (__method == null) {
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		switch (__method.intValue()) {

			case 0:  // create
			{
				com.elnetec.optimal.flow.UWPackage02 $result = null;
				$result = this.create();
				out = rh.createReply();
				// The returned object reference is not written directly; UWPackage02Helper
				// marshals it into the reply, and it is the only value the reply carries.
				com.elnetec.optimal.flow.UWPackage02Helper.write(out, $result);
				break;
			}

			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _ids() {
		return _type_ids;
	}

	public abstract com.elnetec.optimal.flow.UWPackage02 create();
}
