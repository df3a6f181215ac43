package com.elnetec.optimal.flow;

public final class UWPackageList02HomeHolder
    implements org.omg.CORBA.portable.Streamable
{
  public com.elnetec.optimal.flow.UWPackageList02Home value = null;

  public UWPackageList02HomeHolder ()
  {
  }

  public UWPackageList02HomeHolder (com.elnetec.optimal.flow.UWPackageList02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnetec.optimal.flow.UWPackageList02HomeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnetec.optimal.flow.UWPackageList02HomeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnetec.optimal.flow.UWPackageList02HomeHelper.type ();
  }

}
