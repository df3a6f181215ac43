/*
 * Holds one UWPackage02 reference for out and inout arguments and routes reading, writing and type
 * code through UWPackage02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWPackage02Holder
	implements org.omg.CORBA.portable.Streamable
{
  public UWPackage02 value = null;

  public UWPackage02Holder ()
  {
  }

  public UWPackage02Holder (UWPackage02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = UWPackage02Helper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    UWPackage02Helper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWPackage02Helper.type ();
  }

} // class UWPackage02Holder
