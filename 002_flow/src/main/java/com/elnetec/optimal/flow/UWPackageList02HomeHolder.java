/*
 * Wraps a UWPackageList02Home reference for out and inout parameters, with streaming and type code
 * taken from UWPackageList02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWPackageList02HomeHolder
	implements org.omg.CORBA.portable.Streamable
{
  public UWPackageList02Home value = null;

  public UWPackageList02HomeHolder ()
  {
  }

  public UWPackageList02HomeHolder (UWPackageList02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    // Replaces value with the reference the helper reads from the stream, which may be null.
    value = UWPackageList02HomeHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    UWPackageList02HomeHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWPackageList02HomeHelper.type ();
  }

} // class UWPackageList02HomeHolder
