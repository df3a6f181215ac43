/*
 * Wraps a UWTLError02Home reference for out or inout CORBA arguments, with all marshalling handed
 * to UWTLError02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWTLError02HomeHolder	implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public UWTLError02Home value = null;

  public UWTLError02HomeHolder ()
  {
  }

  public UWTLError02HomeHolder (UWTLError02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UWTLError02HomeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UWTLError02HomeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWTLError02HomeHelper.type ();
  }

}
