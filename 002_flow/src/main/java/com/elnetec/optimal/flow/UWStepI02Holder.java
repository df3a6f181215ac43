/*
 * Lets a UWStepI02 reference travel as an out or inout CORBA argument. _read, _write and _type all
 * delegate to UWStepI02Helper, so the stream format is defined there.
 */
package com.elnetec.optimal.flow;

public final class UWStepI02Holder	implements org.omg.CORBA.portable.Streamable
{
  public UWStepI02 value = null;

  public UWStepI02Holder ()
  {
  }

  public UWStepI02Holder (UWStepI02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UWStepI02Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UWStepI02Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWStepI02Helper.type ();
  }

}
