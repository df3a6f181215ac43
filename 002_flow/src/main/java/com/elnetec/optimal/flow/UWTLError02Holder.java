/*
 * Holds a UWTLError02 reference so it can be passed as an out or inout CORBA argument. _read,
 * _write and _type all delegate to UWTLError02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWTLError02Holder	implements org.omg.CORBA.portable.Streamable
{
  public UWTLError02 value = null;

  public UWTLError02Holder ()
  {
  }

  public UWTLError02Holder (UWTLError02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UWTLError02Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UWTLError02Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWTLError02Helper.type ();
  }

}
