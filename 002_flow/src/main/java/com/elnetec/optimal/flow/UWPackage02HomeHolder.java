/*
 * Holds one UWPackage02Home reference for out and inout arguments and streams it through
 * UWPackage02HomeHelper, including its type code.
 */
package com.elnetec.optimal.flow;

public final class UWPackage02HomeHolder
	implements org.omg.CORBA.portable.Streamable
{
  public UWPackage02Home value = null;

  public UWPackage02HomeHolder ()
  {
  }

  public UWPackage02HomeHolder (UWPackage02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    // Overwrites value with whatever the helper reads, including null.
    value = UWPackage02HomeHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    UWPackage02HomeHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWPackage02HomeHelper.type ();
  }

} // class UWPackage02HomeHolder
