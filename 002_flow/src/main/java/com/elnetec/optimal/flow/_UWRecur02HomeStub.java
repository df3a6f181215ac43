/*
 * Client-side CORBA stub for the UWRecur02 home. create marshals a "create" request, invokes it
 * through the delegate and decodes the returned reference with UWRecur02Helper. Java serialization
 * stores the stub as a stringified object reference and restores its delegate from that string.
 */
package com.elnetec.optimal.flow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _UWRecur02HomeStub extends ObjectImpl implements UWRecur02Home {

    public _UWRecur02HomeStub()
    {
        super();
    }

    public _UWRecur02HomeStub(Delegate delegate)
    {
        super();
        _set_delegate(delegate);
    }

    @Override
	public UWRecur02 create ()
    {
        // The loop repeats only on RemarshalException; every other path returns or throws.
        while(true) {
        InputStream $in = null;
        try {
            OutputStream $out = _request("create", true);
            $in = _invoke($out);
            com.elnetec.optimal.flow.UWRecur02 $result = com.elnetec.optimal.flow.UWRecur02Helper.read($in);
            return $result;
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String $id = $ex.getId();
                // A user exception is reported as MARSHAL carrying its repository id, since create
                // declares none.
                throw new MARSHAL($id);
        } catch(RemarshalException $rm) {
            continue;
        } finally {
            // Runs on return, throw and retry; $in is still null if the invoke failed before a
            // reply.
            _releaseReply($in);
        }
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:com/elnetec/optimal/flow/UWRecur02Home:1.0"};

    @Override
	public String[] _ids()
    {
        // Returns a copy, so callers cannot alter the shared id array.
        return (String[]) __ids.clone();
    }

    private void readObject(ObjectInputStream s)
    {
        try {
            String str = s.readUTF();
            // Rebuilds the reference from the string that writeObject stored, then adopts its
            // delegate.
            org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object(str);
            Delegate delegate= ((ObjectImpl)obj)._get_delegate();
            _set_delegate(delegate);
        } catch (IOException e) {
        }
    }

    private void writeObject(ObjectOutputStream s)
    {
        try {
            // Writes the stringified object reference instead of the stub's fields.
            String str = ORB.init((String[]) null, null).object_to_string(this);
            s.writeUTF(str);
        } catch (IOException e) {
        }
    }

}
