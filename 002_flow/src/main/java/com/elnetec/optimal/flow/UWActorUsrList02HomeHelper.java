/*
 * Marshals UWActorUsrList02Home references. write puts the object reference on a CORBA stream,
 * read takes it back and narrows it to a typed stub, and insert and extract do the same through an
 * Any. The type code is built once and cached. The stub class is loaded by name on the first read
 * and reused afterwards.
 */
package com.elnetec.optimal.flow;

abstract public class UWActorUsrList02HomeHelper
{
  /**
   * Repository ID that narrow passes to _is_a and that type uses to build the interface type code.
   */
  private static String _id = "IDL:com/elnetec/optimal/flow/UWActorUsrList02Home:1.0";

  public static void insert (org.omg.CORBA.Any any, UWActorUsrList02Home that)
  {
    // The reference is written to a scratch stream taken from the Any; read_value then loads that
    // stream back into the Any under this type code.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static UWActorUsrList02Home extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Created on the first call only; because the method is synchronized, concurrent first callers
    // wait here instead of each building a TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (UWActorUsrList02HomeHelper.id (), "UWActorUsrList02Home");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static UWActorUsrList02Home read (org.omg.CORBA.portable.InputStream istream)
  {

	// Resolved by name on the first read and reused after that; read_Object uses this class to
	// build the stub for the incoming reference.
	if (stubClass == null)
		stubClass = loadClass("com.elnetec.optimal.flow._UWActorUsrList02HomeStub");

    return narrow (istream.read_Object (stubClass));

  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UWActorUsrList02Home value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static UWActorUsrList02Home narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through, and a local object already of this type is simply cast. Otherwise _is_a
    // checks the repository ID, and a mismatch raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof UWActorUsrList02Home)
      return (UWActorUsrList02Home)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // A matching foreign reference is re-wrapped: its delegate goes into a new stub, so the stub
      // shares the original reference's delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.elnetec.optimal.flow._UWActorUsrList02HomeStub stub = new com.elnetec.optimal.flow._UWActorUsrList02HomeStub (delegate );
      return stub;
    }
  }

	static Class stubClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, so read needs no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // class UWActorUsrList02HomeHelper
