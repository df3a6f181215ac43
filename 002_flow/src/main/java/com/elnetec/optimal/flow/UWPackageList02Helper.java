/*
 * Marshals UWPackageList02 references. write sends the object reference to a stream, and read
 * rebuilds a typed stub through narrow; insert and extract wrap the same steps around an Any. The
 * type code and the stub class are each resolved once and then cached in static fields.
 */
package com.elnetec.optimal.flow;

abstract public class UWPackageList02Helper
{
  /**
   * Repository ID compared by _is_a in narrow and embedded in the interface type code.
   */
  private static String _id = "IDL:com/elnetec/optimal/flow/UWPackageList02:1.0";

  public static void insert (org.omg.CORBA.Any any, UWPackageList02 that)
  {
    // Writes the reference into a stream from the Any and loads it back with read_value under this
    // type code.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static UWPackageList02 extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // First call creates the TypeCode from the default ORB; synchronization keeps later callers on
    // that one instance.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (UWPackageList02Helper.id (), "UWPackageList02");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static UWPackageList02 read (org.omg.CORBA.portable.InputStream istream)

  {
	// Loads the stub class by name on first use, and read_Object builds the incoming reference as
	// that class.
	if ( stubClass == null)
		stubClass = loadClass ("com.elnetec.optimal.flow._UWPackageList02Stub");

    return narrow (istream.read_Object (stubClass));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UWPackageList02 value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static UWPackageList02 narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null and an existing UWPackageList02 is cast directly. Any other object must
    // pass the remote _is_a check or BAD_PARAM is raised.
    if (obj == null)
      return null;
    else if (obj instanceof UWPackageList02)
      return (UWPackageList02)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // Wraps the reference's delegate in a fresh stub, keeping the same underlying remote target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnetec.optimal.flow._UWPackageList02Stub stub = new com.elnetec.optimal.flow._UWPackageList02Stub (delegate);
      return stub;
    }
  }

	static Class stubClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns ClassNotFoundException into NoClassDefFoundError so read declares no checked
			// exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


} // class UWPackageList02Helper
