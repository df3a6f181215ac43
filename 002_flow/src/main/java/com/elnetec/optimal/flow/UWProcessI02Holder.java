/*
 * Wraps a UWProcessI02 reference so that it can travel as a CORBA out or inout argument. Every
 * stream and type code call is delegated to UWProcessI02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWProcessI02Holder
    implements org.omg.CORBA.portable.Streamable
{
  /**
   * Holds the wrapped reference. It is null until it is set by a constructor or by _read.
   */
  public com.elnetec.optimal.flow.UWProcessI02 value = null;

  public UWProcessI02Holder ()
  {
  }

  public UWProcessI02Holder (com.elnetec.optimal.flow.UWProcessI02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held reference with the one decoded from the stream.
    value = com.elnetec.optimal.flow.UWProcessI02Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnetec.optimal.flow.UWProcessI02Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnetec.optimal.flow.UWProcessI02Helper.type ();
  }

}
