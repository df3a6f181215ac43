/*
 * Client-side proxy for the UWTaskI02 interface that forwards each operation to a remote CORBA
 * object. Every operation opens a request named after itself, writes any string argument, invokes
 * it, and reads back an int status. BEGIN and GETATTRIBUTES also read a string into the caller's
 * StringHolder. The target reference lives in the Delegate inherited from ObjectImpl, which is set
 * by the Delegate constructor or restored when the stub is deserialized. Server exceptions reach
 * the caller as MARSHAL, a RemarshalException makes the method call itself again, and each path
 * hands the reply stream to _releaseReply.
 */
package com.elnetec.optimal.flow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _UWTaskI02Stub extends ObjectImpl
    implements UWTaskI02
{
    /**
     * Leaves the delegate unset, so _set_delegate has to run before any operation can build a
     * request.
     */
    public _UWTaskI02Stub()
    {
        super();
    }
    /**
     * Binds this stub to an existing delegate, which carries the object reference that every later
     * _request goes through.
     */
    public _UWTaskI02Stub(Delegate delegate) {
_set_delegate(delegate);}
    /**
     * Takes no arguments, so the request carries only the operation name, and the reply holds just
     * the int status.
     */
    public int ABORT()
    {
// Starts as null so that the finally block releases nothing if _request or _invoke throws before a
// reply stream exists.
InputStream _in = null;
try {
// Passing true marks the request as expecting a response, so _invoke waits for the server's reply
// instead of returning at once.
OutputStream _out = _request("ABORT", true);
_in = _invoke(_out);
// A CORBA long is 32 bits, which maps to Java int, so the status comes back without any narrowing.
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    // Keeps the exception's reply stream in _in so the finally block releases it as well, not only
    // the normal reply.
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    // The interface declares no user exceptions, so only the exception's repository id survives,
    // as the MARSHAL message.
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     // Retries the operation from scratch with a new request, as the ORB asks when it throws
     // RemarshalException.
     return ABORT();
}
finally {
// Runs on success, on MARSHAL and after the retry returns, so each attempt gives its own reply
// stream back.
_releaseReply( _in );
}
    }

    public int ABORTTOPPROCESS()
    {
InputStream _in = null;
try {
OutputStream _out = _request("ABORTTOPPROCESS", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return ABORTTOPPROCESS();
}
finally {
_releaseReply( _in );
}
    }

    public int ACTIVATEOUTFLOWS()
    {
InputStream _in = null;
try {
OutputStream _out = _request("ACTIVATEOUTFLOWS", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return ACTIVATEOUTFLOWS();
}
finally {
_releaseReply( _in );
}
    }

    /**
     * Sends the actor identifier as the only request argument, and the server reads it in the same
     * position before the status is returned.
     */
    public int ASSIGN(String PACTORIDENTIFIER)
    {
InputStream _in = null;
try {
OutputStream _out = _request("ASSIGN", true);
_out.write_string(PACTORIDENTIFIER);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return ASSIGN(PACTORIDENTIFIER);
}
finally {
_releaseReply( _in );
}
    }

    /**
     * Sends no arguments, and the input data comes back through the holder, which must not be null
     * or assigning its value throws NullPointerException after the remote call has already
     * completed.
     */
    public int BEGIN(StringHolder PINDATA)
    {
InputStream _in = null;
try {
OutputStream _out = _request("BEGIN", true);
_in = _invoke(_out);
int _result = _in.read_long();
// The string is read after the int because the reply carries the return value first and the out
// parameter second, and swapping these reads would misparse the stream.
PINDATA.value = _in.read_string();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     // The same holder is passed to the retry, so its value is set only by the attempt that
     // succeeds.
     return BEGIN(PINDATA);
}
finally {
_releaseReply( _in );
}
    }

    public int CANCEL()
    {
InputStream _in = null;
try {
OutputStream _out = _request("CANCEL", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return CANCEL();
}
finally {
_releaseReply( _in );
}
    }

    /**
     * Sends the output data as the single string argument and returns the server's int status.
     */
    public int COMPLETE(String POUTDATA)
    {
InputStream _in = null;
try {
OutputStream _out = _request("COMPLETE", true);
_out.write_string(POUTDATA);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return COMPLETE(POUTDATA);
}
finally {
_releaseReply( _in );
}
    }

    public int EXECUTE()
    {
InputStream _in = null;
try {
OutputStream _out = _request("EXECUTE", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return EXECUTE();
}
finally {
_releaseReply( _in );
}
    }

    /**
     * The reason string is the only argument marshalled before invoking.
     */
    public int FAIL(String REASON)
    {
InputStream _in = null;
try {
OutputStream _out = _request("FAIL", true);
_out.write_string(REASON);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return FAIL(REASON);
}
finally {
_releaseReply( _in );
}
    }

    /**
     * Works like BEGIN: nothing is sent, the int status is read first, and the attribute list
     * fills PLIST.value.
     */
    public int GETATTRIBUTES(StringHolder PLIST)
    {
InputStream _in = null;
try {
OutputStream _out = _request("GETATTRIBUTES", true);
_in = _invoke(_out);
int _result = _in.read_long();
PLIST.value = _in.read_string();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return GETATTRIBUTES(PLIST);
}
finally {
_releaseReply( _in );
}
    }

    public int OVERRIDECOMPONENT()
    {
InputStream _in = null;
try {
OutputStream _out = _request("OVERRIDECOMPONENT", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return OVERRIDECOMPONENT();
}
finally {
_releaseReply( _in );
}
    }

    public int RELEASE()
    {
InputStream _in = null;
try {
OutputStream _out = _request("RELEASE", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return RELEASE();
}
finally {
_releaseReply( _in );
}
    }

    public int REMATCH()
    {
InputStream _in = null;
try {
OutputStream _out = _request("REMATCH", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return REMATCH();
}
finally {
_releaseReply( _in );
}
    }

    public int RESCHEDULE()
    {
InputStream _in = null;
try {
OutputStream _out = _request("RESCHEDULE", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return RESCHEDULE();
}
finally {
_releaseReply( _in );
}
    }

    public int RESERVE()
    {
InputStream _in = null;
try {
OutputStream _out = _request("RESERVE", true);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return RESERVE();
}
finally {
_releaseReply( _in );
}
    }

    /**
     * Each SET operation in this group follows the same pattern, writing one string argument and
     * returning the int status.
     */
    public int SETCOMMENTS(String PCOMMENTS)
    {
InputStream _in = null;
try {
OutputStream _out = _request("SETCOMMENTS", true);
_out.write_string(PCOMMENTS);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return SETCOMMENTS(PCOMMENTS);
}
finally {
_releaseReply( _in );
}
    }

    public int SETIDENTIFIER(String PIDENTIFIER)
    {
InputStream _in = null;
try {
OutputStream _out = _request("SETIDENTIFIER", true);
_out.write_string(PIDENTIFIER);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return SETIDENTIFIER(PIDENTIFIER);
}
finally {
_releaseReply( _in );
}
    }

    public int SETINPARAMETERS(String PINPARAMETERS)
    {
InputStream _in = null;
try {
OutputStream _out = _request("SETINPARAMETERS", true);
_out.write_string(PINPARAMETERS);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return SETINPARAMETERS(PINPARAMETERS);
}
finally {
_releaseReply( _in );
}
    }

    public int SETPRIORITY(String PPRIORITY)
    {
InputStream _in = null;
try {
OutputStream _out = _request("SETPRIORITY", true);
_out.write_string(PPRIORITY);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return SETPRIORITY(PPRIORITY);
}
finally {
_releaseReply( _in );
}
    }

    public int SETSESSIONID(String PSESSIONID)
    {
InputStream _in = null;
try {
OutputStream _out = _request("SETSESSIONID", true);
_out.write_string(PSESSIONID);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return SETSESSIONID(PSESSIONID);
}
finally {
_releaseReply( _in );
}
    }

    /**
     * Mirrors ASSIGN with the same actor identifier argument.
     */
    public int UNASSIGN(String PACTORIDENTIFIER)
    {
InputStream _in = null;
try {
OutputStream _out = _request("UNASSIGN", true);
_out.write_string(PACTORIDENTIFIER);
_in = _invoke(_out);
int _result = _in.read_long();
return _result;
}
catch( ApplicationException _ex ) 
{
    _in = _ex.getInputStream();
    String _id = _ex.getId();
    throw new MARSHAL(_id);
}
catch( RemarshalException _rx ) 
{
     return UNASSIGN(PACTORIDENTIFIER);
}
finally {
_releaseReply( _in );
}
    }


    /**
     * Has no result to read, but it still waits for the reply because the request expects a
     * response, and that reply is then released.
     */
    public void remove() {
        InputStream _in = null;
        try {
            OutputStream _out = _request("remove",true);
            _in = _invoke(_out);
        }
        catch( ApplicationException _ex ) {
            _in = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch( RemarshalException _rx ) {
            // After the retry finishes, return skips to this frame's finally, which releases
            // whatever stream this attempt held.
            remove();
            return;
        }
        finally {
            _releaseReply( _in );
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] repositoryIds = {
"IDL:com/elnetec/optimal/flow/UWTaskI02:1.0"};

    /**
     * Returns a copy so that callers cannot alter the shared static array of repository ids.
     */
    public String[] _ids() { return (String[])repositoryIds.clone(); }

    /**
     * Rebuilds the stub from the string that writeObject stores, turning that string back into an
     * object reference and taking over its delegate, so the restored stub points at the same
     * remote object. If reading fails, the IOException is caught and ignored, and the stub stays
     * without a delegate.
     */
    private void readObject(ObjectInputStream in) {
        try {
            String str = in.readUTF();
            // ORB.init with null arguments and properties creates a new ORB with default settings
            // on each call, and that ORB resolves the string form of the reference.
            org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object( str );
            // The cast relies on string_to_object returning an ObjectImpl, which is what gives
            // access to the delegate.
            Delegate delegate =
                ((ObjectImpl)obj)._get_delegate() ;
            _set_delegate(delegate);
        } catch (IOException e) {}
    }

    /**
     * Serializes the stub by writing the ORB's string form of this reference with writeUTF, which
     * is the single value readObject reads back. An IOException here is caught and ignored.
     */
    private void writeObject(ObjectOutputStream out) {
        try {
            String str = ORB.init((String[]) null, null).object_to_string( this );
            out.writeUTF( str );
        } catch (IOException e) {}
    }
}
