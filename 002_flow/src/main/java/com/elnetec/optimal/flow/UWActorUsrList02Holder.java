/*
 * Wraps one UWActorUsrList02 reference so it can serve as an out or inout argument. Reading,
 * writing and type lookup are all delegated to UWActorUsrList02Helper.
 */
package com.elnetec.optimal.flow;

public final class UWActorUsrList02Holder
	implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until the constructor, _read, or a callee filling the out-argument sets it.
   */
  public UWActorUsrList02 value = null;

  public UWActorUsrList02Holder ()
  {
  }

  public UWActorUsrList02Holder (UWActorUsrList02 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = UWActorUsrList02Helper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    UWActorUsrList02Helper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UWActorUsrList02Helper.type ();
  }

} // class UWActorUsrList02Holder
