/*
 * Wraps a UWStepI02Home reference so it can be passed as an out or inout CORBA argument. Reading,
 * writing and the type code all come from UWStepI02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWStepI02HomeHolder	implements org.omg.CORBA.portable.Streamable
{
  public UWStepI02Home value = null;

  public UWStepI02HomeHolder ()
  {
  }

  public UWStepI02HomeHolder (UWStepI02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UWStepI02HomeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UWStepI02HomeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWStepI02HomeHelper.type ();
  }

}
