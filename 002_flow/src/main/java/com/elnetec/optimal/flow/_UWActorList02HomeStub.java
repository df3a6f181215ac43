/*
 * Client-side CORBA stub for UWActorList02Home. create() sends a two-way "create" request through
 * the ORB delegate and reads the returned UWActorList02 reference with its helper. Java
 * serialization stores the stub as a stringified object reference, and deserialization rebuilds
 * the delegate from that string.
 */
package com.elnetec.optimal.flow;

public class _UWActorList02HomeStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnetec.optimal.flow.UWActorList02Home
{
  public  _UWActorList02HomeStub(){}

  public  _UWActorList02HomeStub(org.omg.CORBA.portable.Delegate delegate)
  {
    this._set_delegate(delegate);
  }
  public com.elnetec.optimal.flow.UWActorList02 create()
  {
    final String opName = "create";
    // Loops only to resend after a RemarshalException; every other outcome returns or throws.
    while(true) {
             com.elnetec.optimal.flow.UWActorList02 _result = null;
      org.omg.CORBA.portable.InputStream _input = null;
      try {
        // Passing true requests a reply, so _invoke waits for the response.
        org.omg.CORBA.portable.OutputStream _output = this._request(opName,true);
        _input = this._invoke(_output);
        _result = com.elnetec.optimal.flow.UWActorList02Helper.read(_input);
        return _result;
      }
      catch(org.omg.CORBA.portable.ApplicationException _ex){
        _input = _ex.getInputStream();
        String _id = _ex.getId();
        // create declares no user exceptions, so any application exception reply is raised as
        // MARSHAL carrying its repository id.
        throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch(org.omg.CORBA.portable.RemarshalException _rm){
        // the request has to be sent again
        continue;
      }
      finally {
        // Runs on every pass, including retries, to free the reply stream.
        this._releaseReply(_input);
      }
    }
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:com/elnetec/optimal/flow/UWActorList02Home:1.0"};
  public String[] _ids() { return (String[])__ids.clone(); }

  private void readObject(java.io.ObjectInputStream s)
  {
     try {
       String str = s.readUTF();
       // A default ORB turns the string back into a reference whose delegate this stub adopts; an
       // IOException leaves no delegate set.
       org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init((String[]) null, null).string_to_object(str);
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
       _set_delegate(delegate);
     } catch (java.io.IOException e) {}
   }

   private void writeObject(java.io.ObjectOutputStream s)
   {
     try {
       String str = org.omg.CORBA.ORB.init((String[]) null, null).object_to_string(this);
       s.writeUTF(str);
     } catch (java.io.IOException e) {}
   }
} // class _UWActorList02HomeStub
