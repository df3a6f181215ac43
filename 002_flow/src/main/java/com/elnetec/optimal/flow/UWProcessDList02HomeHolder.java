/*
 * Wraps a UWProcessDList02Home reference so that it can be passed as a CORBA out or inout
 * argument. Stream reading, stream writing and the type code are all delegated to
 * UWProcessDList02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWProcessDList02HomeHolder
    implements org.omg.CORBA.portable.Streamable
{
  /**
   * Holds the wrapped home reference. It is null until a constructor or _read assigns it.
   */
  public com.elnetec.optimal.flow.UWProcessDList02Home value = null;

  public UWProcessDList02HomeHolder ()
  {
  }

  public UWProcessDList02HomeHolder (com.elnetec.optimal.flow.UWProcessDList02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites the current value with the reference decoded from the input stream.
    value = com.elnetec.optimal.flow.UWProcessDList02HomeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnetec.optimal.flow.UWProcessDList02HomeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnetec.optimal.flow.UWProcessDList02HomeHelper.type ();
  }

}
