/*
 * Carries one UWActorUsrList02Home reference for out and inout parameters; its streaming and type
 * code both come from UWActorUsrList02HomeHelper.
 */
package com.elnetec.optimal.flow;

public final class UWActorUsrList02HomeHolder
	implements org.omg.CORBA.portable.Streamable
{
  public UWActorUsrList02Home value = null;

  public UWActorUsrList02HomeHolder ()
  {
  }

  public UWActorUsrList02HomeHolder (UWActorUsrList02Home initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    // Replaces value with the reference narrowed by the helper, which is null when the stream
    // carried a null reference.
    value = UWActorUsrList02HomeHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    UWActorUsrList02HomeHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWActorUsrList02HomeHelper.type ();
  }

} // class UWActorUsrList02HomeHolder
