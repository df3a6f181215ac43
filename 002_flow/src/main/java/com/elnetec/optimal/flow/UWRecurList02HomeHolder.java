/*
 * Holds a UWRecurList02Home reference in a mutable wrapper so it can be passed as an out or inout
 * CORBA argument.
 */
package com.elnetec.optimal.flow;

public final class UWRecurList02HomeHolder	implements org.omg.CORBA.portable.Streamable
{
  public UWRecurList02Home value = null;

  public UWRecurList02HomeHolder ()
  {
  }

  public UWRecurList02HomeHolder (UWRecurList02Home initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the reference UWRecurList02HomeHelper reads from the stream, dropping
   * any earlier one.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UWRecurList02HomeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UWRecurList02HomeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWRecurList02HomeHelper.type ();
  }

}
