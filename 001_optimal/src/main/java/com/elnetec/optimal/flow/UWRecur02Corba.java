package com.elnetec.optimal.flow;

/**
  * This class is the CORBA implementation of the object that controls Recurrence objects.

  *
  */
class UWRecur02Corba implements IUWRecur02 {
	private static Category cat = Category.getInstance(UWRecur02Corba.class.getName());
  /**
  * Reference to the UNIFACE UWRecur Object.
  */
  private UWRecur02 uObject;

  /**
  * Initializes a new object.
  * @param wfc         Manager for creating/deleting UNIFACE components
  * @throws WorkflowException An unspecified error occurred.
  */
  UWRecur02Corba(WorkflowConnector wfc) throws WorkflowException {
    final String uObjectName = "Recurrence";
    try {
      org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
      uObject = UWRecur02Helper.narrow(uHandle);
      cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
    }
    catch (Exception ex) {
    	ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }

  /***

   * Reschedules the event.

   * @param NewDateTime  Time at which event should be executed next, normally in yyyymmddhhmmss format.

   * @param KeepModeled  True means the processing time at the next scheduled event will be equal to the time at which the event was scheduled.

   * @throws WorkflowException An unspecified error occurred.
   */
  public void rescheduleEvent(String NewDateTime, boolean KeepModeled) throws
      WorkflowException {
    long code = uObject.RESCHEDULEEVENT(NewDateTime, KeepModeled);
    if (code < 0) {
      throw new WorkflowException("rescheduleEvent: " + code);
    }
  }

  /***

  * Skips the event.

  * @throws WorkflowException An unspecified error occurred.
  */
  public void skipEvent() throws WorkflowException {
    long code = uObject.SKIPEVENT();
    if (code < 0) {
      throw new WorkflowException("skipEvent: " + code);
    }
  }

  /***
  * Sets object identifier.
  * @param identifier String with an identifier for the recurrence.
  * @throws WorkflowException An unspecified error occurred
  */
  public void setIdentifier(String identifier) throws WorkflowException {
    long code = uObject.SETIDENTIFIER(identifier);
    if (code < 0) {
      throw new WorkflowException("setIdentifier: " + code);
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
     long code = uObject.SETSESSIONID(SessionID);
     if (code < 0) {
       throw new WorkflowException("setSessionID: " + code);
     }
   }

  /***

  * Removes the server object.

  * @throws WorkflowException An unspecified error occurred.
  */
  public void remove() throws WorkflowException {
    try {
      uObject.remove();
    }
    catch (Exception ex) {
      throw new WorkflowException(ex);
    }

  }

} // End of class UWRecur02Corba
