/*
 * Moves UWProcessList02 references into and out of CORBA streams and Any values, and narrows
 * generic CORBA objects to that interface. insert and extract build on write and read, and read
 * depends on narrow to turn each incoming reference into a typed stub.
 */
package com.elnetec.optimal.flow;

/**
 * This list object represents a particular list of processes. There are operations 
 * for positioning, ordering and filtering the list and for reading the processes in it.
 */
public abstract class UWProcessList02Helper {
    /**
     * Repository id that type() and narrow() use to identify the interface.
     */
    private static String _id = "IDL:com/elnetec/optimal/flow/UWProcessList02:1.0";

    public static void insert(org.omg.CORBA.Any a, UWProcessList02 that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // Loads the marshalled reference back into the Any under the type code set two lines
        // above.
        a.read_value(out.create_input_stream(), type());
    }

    public static UWProcessList02 extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        // Built once on first use; the synchronized method stops concurrent first calls from
        // creating separate type codes.
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(UWProcessList02Helper.id(), "UWProcessList02");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static UWProcessList02 read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_UWProcessList02Stub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, UWProcessList02 value) {
        ostream.write_Object(value);
    }

    public static UWProcessList02 narrow(org.omg.CORBA.Object obj) {
        // Null gives null, and a local UWProcessList02 is returned unchanged; a remote object
        // whose _is_a check fails raises BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj instanceof UWProcessList02)
            return (UWProcessList02) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // Wraps the existing delegate, so the new stub talks to the same remote object without
            // another lookup.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _UWProcessList02Stub stub = new _UWProcessList02Stub(delegate);
            return stub;
        }
    }

}
