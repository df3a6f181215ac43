/*
 * Moves UWProcessDList02 references to and from CORBA streams and Any values, and turns generic
 * CORBA objects into this type. insert and extract go through write and read. read decodes a
 * _UWProcessDList02Stub and passes it through narrow. The repository id below feeds both the type
 * code and the _is_a check in narrow.
 */
package com.elnetec.optimal.flow;

abstract public class UWProcessDList02Helper
{
  /**
   * The repository id that identifies this interface to the ORB and to remote peers.
   */
  private static String  _id = "IDL:com/elnetec/optimal/flow/UWProcessDList02:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnetec.optimal.flow.UWProcessDList02 that)
  {
    // Writes the reference into a stream created by the Any, then loads that stream back into the
    // Any under this interface's type code.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnetec.optimal.flow.UWProcessDList02 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached type code, shared by every caller once type() has built it.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Builds the interface type code on the first call and caches it. The method is synchronized so
   * that concurrent first callers share one instance. ORB.init() with no arguments uses the
   * singleton ORB.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnetec.optimal.flow.UWProcessDList02Helper.id (), "UWProcessDList02");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnetec.optimal.flow.UWProcessDList02 read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_UWProcessDList02Stub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnetec.optimal.flow.UWProcessDList02 value)
  {
    ostream.write_Object (value);
  }

  public static com.elnetec.optimal.flow.UWProcessDList02 narrow (org.omg.CORBA.Object obj)
  {
    // A null object returns null, and an object that already has this type is returned as it is.
    // An object that does not report this repository id raises BAD_PARAM. Any other object is
    // wrapped in a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof com.elnetec.optimal.flow.UWProcessDList02)
      return (com.elnetec.optimal.flow.UWProcessDList02)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Reuses the delegate of the remote reference, so the new stub refers to the same remote
      // object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      return new com.elnetec.optimal.flow._UWProcessDList02Stub (delegate);
    }
  }

}
