package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

/**
  
 * This class is the UNet implementation of the object that controls Recurrence objects.

  

 */

class UWRecur02UNet extends UNetObject
                           implements IUWRecur02 {

	/**
  * Initializes a new object.
  * @param wfc         Object for creating/deleting UNIFACE components
  * @throws WorkflowException An unspecified error occurred.
  */
  UWRecur02UNet(WorkflowConnector wfc) throws WorkflowException {
    final String uObjectName = "Recurrence";
       cat = Category.getInstance(UWRecur02UNet.class.getName());
    
    try {
      uObject = wfc.getComponentHandle(uObjectName);
    }
    catch (Exception ex) {
       ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }
  /***
   * Reschedules the event.
   * @param newDateTime  Time at which event should be executed next, normally in yyyymmddhhmmss format.
   * @param keepModeled  True means the processing time at the next scheduled event will be equal to the time at which the event was scheduled.
   * @throws WorkflowException An unspecified error occurred.
   */
  public void rescheduleEvent(String newDateTime, boolean keepModeled) throws WorkflowException {
    try {
      // Construct OperationParameters for remote method call
      OperationParameters uParams = new com.elnetec.uniface.net.version8.OperationParameters();
      uParams.addParam(1, newDateTime);
      if (keepModeled)  { uParams.addParam(2, "T"); }
      else { uParams.addParam(2, "F"); }

      // Call method
      uParams = uObject.activate("rescheduleEvent", uParams);
      uParams.getStringParam();

      //  Store return value
      int code = uParams.getStatus();
      cat.debug("rescheduleEvent return code: "+ code);
      if (code < 0)
       { throw new WorkflowException("rescheduleEvent: " + code); }
    }
    catch (IOException ex) {
       cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }

  /***
  * Skips the event.
  * @throws WorkflowException An unspecified error occurred.
  */
  public void skipEvent() throws WorkflowException {
    try {
      // Construct OperationParameters for remote method call
      OperationParameters uParams = new com.elnetec.uniface.net.version8.OperationParameters();

      // Call method
      uParams = uObject.activate("skipEvent", uParams);
      uParams.getStringParam();

      //  Store return value
      int code = uParams.getStatus();
      cat.debug("skipEvent return code: "+ code);
      if (code < 0)
       { throw new WorkflowException("skipEvent: " + code); }
    }
    catch (IOException ex) {
       cat.debug(ex);
      throw new WorkflowException(ex);
    }
  }
    
    /***

   * Set the session-id.

   * <nobr>
   * <B>Note:</B>The session-id should be unique for each user.<br>
   * Typically, the servlet server assigns a unique session-id  to the user. But if this is not the case, create a unique key for each user.
   * <br>For example:<br><br>
   * UserInfo = Date.toString() + ":" + request.getRemoteAddr() + ":" + Thread ID;<br>
   * UserId = UserInfo.hashCode();<br>
   * UserId is then used as the SessionID in this method.
   * </p>

   * @param SessionID String with a unique session identifier.

   * @throws WorkflowException An unspecified error occurred.
   */
   public void setSessionID(String SessionID) throws WorkflowException {
       
       try {   
      // Construct OperationParameters for remote method call
      OperationParameters uParams = new com.elnetec.uniface.net.version8.OperationParameters();
      uParams.addParam(1, SessionID); // uParams is a local reference

      // Call method
      uParams = uObject.activate("setSessionID", uParams); 
       
      // Check return value
      uParams.getStringParam();
      int code = uParams.getStatus();
      cat.debug("setSessionID return code: "+ code);
            
      if (code < 0) {
        throw new WorkflowException("setSessionID: " + code);
      }
       }
       catch(IOException ex) {
         cat.debug(ex);
         throw new WorkflowException(ex);
       }
   }
     
     /***
    * Sets object identifier.
    * @param taskID String with an identifier for the recurrence.
    * @throws WorkflowException An unspecified error occurred
    */
    public void setIdentifier(String taskID) throws WorkflowException {
       
       try {   
      // Construct OperationParameters for remote method call
      OperationParameters uParams = new com.elnetec.uniface.net.version8.OperationParameters();
      uParams.addParam(1, taskID); // uParams is a local reference

      // Call method
      uParams = uObject.activate("setIdentifier", uParams); 
       
      // Check return value
      uParams.getStringParam();
      int code = uParams.getStatus();
      cat.debug("setIdentifier return code: "+ code);
            
      if (code < 0) {
        throw new WorkflowException("setIdentifier: " + code);
      }
       }
       catch(IOException ex) {
         cat.debug(ex);
         throw new WorkflowException(ex);
       }
   }
     
     


} // End of class UWRecur02UNet
