/*
 * Wraps a UWProcessD02Home reference so that it can be passed as a CORBA out or inout argument.
 * Reading, writing and reporting the type code all go through UWProcessD02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWProcessD02HomeHolder
    implements org.omg.CORBA.portable.Streamable
{
  /**
   * Holds the reference to be written or the one last read. It stays null until a constructor or
   * _read sets it.
   */
  public com.elnetec.optimal.flow.UWProcessD02Home value = null;

  public UWProcessD02HomeHolder ()
  {
  }

  public UWProcessD02HomeHolder (com.elnetec.optimal.flow.UWProcessD02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any earlier value with the reference decoded from the stream.
    value = com.elnetec.optimal.flow.UWProcessD02HomeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnetec.optimal.flow.UWProcessD02HomeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnetec.optimal.flow.UWProcessD02HomeHelper.type ();
  }

}
