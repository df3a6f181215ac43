/*
 * Moves UWPackage02 references across CORBA streams and Any values. Writing sends the plain object
 * reference; reading loads the stub class once, reads the reference and narrows it to UWPackage02.
 * The interface type code is cached after its first creation.
 */
package com.elnetec.optimal.flow;

abstract public class UWPackage02Helper
{
  /**
   * Repository ID used both for the type code and for the _is_a check in narrow.
   */
  private static String _id = "IDL:com/elnetec/optimal/flow/UWPackage02:1.0";

  public static void insert (org.omg.CORBA.Any any, UWPackage02 that)
  {
    // The type is set first, then the reference is written and read back into the Any, so the Any
    // holds the value under this helper's type code.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static UWPackage02 extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Built lazily from the default ORB; the synchronized method guarantees a single cached
    // instance.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (UWPackage02Helper.id (), "UWPackage02");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static UWPackage02 read (org.omg.CORBA.portable.InputStream istream)
  {
	// The stub class is looked up once by name; later reads reuse the stored Class.
	if (stubClass == null)
		stubClass = loadClass("com.elnetec.optimal.flow._UWPackage02Stub");

    return narrow (istream.read_Object (stubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UWPackage02 value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static UWPackage02 narrow (org.omg.CORBA.Object obj)
  {
    // Returns null for null and casts objects that already implement UWPackage02. Remote
    // references must pass _is_a, or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof UWPackage02)
      return (UWPackage02)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Reuses the incoming reference's delegate, so the new stub talks to the same remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnetec.optimal.flow._UWPackage02Stub stub = new com.elnetec.optimal.flow._UWPackage02Stub (delegate);
      return stub;
    }
  }

	static Class stubClass;

static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing stub class surfaces as NoClassDefFoundError rather than a checked
			// exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
}

} // class UWPackage02Helper
