/*
 * Carries one UWPackageList02 reference as an out or inout argument, delegating reading, writing
 * and type code to UWPackageList02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWPackageList02Holder
	implements org.omg.CORBA.portable.Streamable
{
  public UWPackageList02 value = null;

  public UWPackageList02Holder ()
  {
  }

  public UWPackageList02Holder (UWPackageList02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = UWPackageList02Helper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    UWPackageList02Helper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWPackageList02Helper.type ();
  }

} // class UWPackageList02Holder
