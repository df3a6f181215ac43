/*
 * Client-side CORBA proxy for a home object. create() sends a two-way "create" request through the
 * delegate and decodes the returned UWPackage02 reference with its helper. Java serialization
 * stores the proxy as a stringified object reference, and reading rebuilds the delegate from that
 * string.
 */
package com.elnetec.optimal.flow;

public class _UWPackage02HomeStub extends org.omg.CORBA.portable.ObjectImpl implements UWPackage02Home {

	public _UWPackage02HomeStub() {}

	public _UWPackage02HomeStub(org.omg.CORBA.portable.Delegate delegate) {
		_set_delegate(delegate);
	}

	public UWPackage02 create() {
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			org.omg.CORBA.portable.OutputStream $out = _request("create", true);
			$in = _invoke($out);
			com.elnetec.optimal.flow.UWPackage02 $result = com.elnetec.optimal.flow.UWPackage02Helper.read($in);
			return $result;
		} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			// The operation declares no user exceptions, so any application exception becomes a
			// MARSHAL that carries the received repository id.
			throw new org.omg.CORBA.MARSHAL(_id);
		} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			// the request has to be sent again
			return create();
		} finally {
			// This runs on success, failure and retry alike, so the reply stream is always handed
			// back to the ORB.
			_releaseReply($in);
		}
	}

	// Type strings for this class
	private static final String _type_ids[] = { "IDL:com/elnetec/optimal/flow/UWPackage02Home:1.0" };

	public String[] _ids() { return (String[])_type_ids.clone(); }

	private void readObject(java.io.ObjectInputStream s) {
		try {
			String str = s.readUTF();
			org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_set_delegate(delegate);
		} catch (java.io.IOException e) {}
	}

	private void writeObject(java.io.ObjectOutputStream s) {
		try {
			String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
			s.writeUTF(str);
		} catch (java.io.IOException e) {}
	}
}
