/*
 * Holds a UWTaskAsnList02 reference so it can be passed as an out or inout CORBA argument. _read,
 * _write and _type all delegate to UWTaskAsnList02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWTaskAsnList02Holder	implements org.omg.CORBA.portable.Streamable
{
  public UWTaskAsnList02 value = null;

  public UWTaskAsnList02Holder ()
  {
  }

  public UWTaskAsnList02Holder (UWTaskAsnList02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UWTaskAsnList02Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UWTaskAsnList02Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWTaskAsnList02Helper.type ();
  }

}
