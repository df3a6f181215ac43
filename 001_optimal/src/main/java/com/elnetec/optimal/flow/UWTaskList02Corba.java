/*
 * Adapts a remote CORBA object, looked up by the fixed name "QueryTask" through a
 * WorkflowConnector, to the IUWTaskList02 interface. Each method calls the matching uppercase
 * remote operation and reads any result from a CORBA holder passed as an out-parameter. A negative
 * return code becomes a WorkflowException. Codes that pass are stored with the inherited
 * setReturnValue, so callers can read the last code after each call. The constructor must succeed
 * before any other method runs, since every method uses the narrowed reference it stores.
 */
package com.elnetec.optimal.flow;

class UWTaskList02Corba extends UCorbaObject implements IUWTaskList02 {

  private static Category cat =
    Category.getInstance(UWTaskList02Corba.class.getName());

  /**
   * Typed remote reference, assigned once in the constructor and used by every method.
   */
  private UWTaskList02 uObject;

  /**
   * Any failure in the lookup or the narrowing prints its stack trace and is rethrown wrapped in a
   * WorkflowException, so no half-built instance is returned.
   */
  UWTaskList02Corba(WorkflowConnector wfc) throws WorkflowException {
    String uObjectName = "QueryTask";
    try {
      org.omg.CORBA.Object uHandle;
      uHandle = wfc.getHandle(uObjectName);
      // narrow converts the generic handle to the typed remote interface; a handle of another type
      // makes it throw, and the catch below wraps that exception.
      uObject = UWTaskList02Helper.narrow(uHandle);
      cat.debug("Obtained handle to UNIFACE object: "+uObjectName);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }


/**
 * Unlike the other methods, this one wraps any exception from the remote call instead of checking
 * a return code, and it records no return value.
 */
public void remove() throws WorkflowException {
  try {
    uObject.remove();
  } catch (Exception ex) {
    throw new WorkflowException(ex);
  }
}

public String getAttributeList() throws WorkflowException {
    org.omg.CORBA.StringHolder attributeListHolder = 
        new org.omg.CORBA.StringHolder();
    long rc = uObject.GETATTRIBUTELIST(attributeListHolder);
    if (rc < 0) {
      throw new WorkflowException("GetFieldList: "+rc);
    }
    setReturnValue(rc);
    return attributeListHolder.value;
  }


public String getFilterList() throws WorkflowException {
    org.omg.CORBA.StringHolder filterListHolder = 
        new org.omg.CORBA.StringHolder();
    // The holder is filled by the remote call, and its value is read only after the code check.
    // For example, rc = 0 is stored and the string is returned, while rc = -5 throws with the
    // message "GetFilterList: -5".
    long rc = uObject.GETFILTERLIST(filterListHolder);
    if (rc < 0) {
      throw new WorkflowException("GetFilterList: "+rc);
    }
    setReturnValue(rc);
    return filterListHolder.value;
  }



public String getOrderList() throws WorkflowException {
    org.omg.CORBA.StringHolder orderListHolder = 
        new org.omg.CORBA.StringHolder();
    long rc = uObject.GETORDERLIST(orderListHolder);
    if (rc < 0) {
      throw new WorkflowException("GetOrderList: "+rc);
    }
    setReturnValue(rc);
    return orderListHolder.value;
  }



public void setFilter(String filter) throws WorkflowException {
      long rc = uObject.SETFILTER(filter);
      if (rc < 0) {
        throw new WorkflowException("SetFilter: "+rc);
      }
      setReturnValue(rc);
    }


public String getFilter() throws WorkflowException {
    org.omg.CORBA.StringHolder filterHolder = 
        new org.omg.CORBA.StringHolder();
    long rc = uObject.GETFILTER(filterHolder);
    if (rc < 0) {
      throw new WorkflowException("GetFilter: "+rc);
    }
    setReturnValue(rc);
    return filterHolder.value;
  }


public void setOrder(String order) throws WorkflowException {
      long rc = uObject.SETORDER(order);
      if (rc < 0) {
        throw new WorkflowException("SetOrder: "+rc);
      }
      setReturnValue(rc);
    }


public void setSessionID(String sessionID) throws WorkflowException {
    long rc = uObject.SETSESSIONID(sessionID);
    if (rc < 0) {
      throw new WorkflowException("setSessionID: "+rc);
    }
    setReturnValue(rc);
  }


/**
 * stepSize is passed on without any local range check.
 */
public void setStepSize(int stepSize) throws WorkflowException {
      long rc = uObject.SETSTEPSIZE(stepSize);
      if (rc < 0) {
        throw new WorkflowException("SetStepSize: "+rc);
      }
      setReturnValue(rc);
    }


public String getNext() throws WorkflowException {
    org.omg.CORBA.StringHolder listHolder = new org.omg.CORBA.StringHolder();
    long rc = uObject.GETNEXT(listHolder);
    // -1 marks the end of the list and is not treated as an error
    if ((rc < 0) & (rc != -1)) {
      throw new WorkflowException("GetNext: "+rc); 
    }
    setReturnValue(rc);
    return listHolder.value;
    }
  
 
  public String getTop() throws WorkflowException {
    org.omg.CORBA.StringHolder listHolder = new org.omg.CORBA.StringHolder();
    long rc = uObject.GETTOP(listHolder);
    // getTop, getBottom, getPrevious and getCurrent tolerate -1 in the same way as getNext.
    if ((rc < 0) & (rc != -1)) {
      throw new WorkflowException("GetTop: "+rc);
    }
    setReturnValue(rc);
    return listHolder.value;
  }


  public String getBottom() throws WorkflowException {
    org.omg.CORBA.StringHolder listHolder = new org.omg.CORBA.StringHolder();
    long rc = uObject.GETBOTTOM(listHolder);
    if ((rc < 0) & (rc != -1)) {
      throw new WorkflowException("GetBottom: "+rc); 
    }
    setReturnValue(rc);
    return listHolder.value;
  }


  public String getPrevious() throws WorkflowException {
    org.omg.CORBA.StringHolder listHolder = new org.omg.CORBA.StringHolder();
    long rc = uObject.GETPREVIOUS(listHolder);
    if ((rc < 0) & (rc != -1)) {
      throw new WorkflowException("GetPrevious: "+rc);
    }
    setReturnValue(rc);
    return listHolder.value;
  }


  public String getCurrent() throws WorkflowException {
    org.omg.CORBA.StringHolder listHolder = new org.omg.CORBA.StringHolder();
    long rc = uObject.GETCURRENT(listHolder);
    if ((rc < 0) & (rc != -1)) {
      throw new WorkflowException("GetCurrent: "+rc);
    }
    setReturnValue(rc);
    return listHolder.value;
  }


public String getPosition() throws WorkflowException {
  org.omg.CORBA.StringHolder positionHolder = 
      new org.omg.CORBA.StringHolder();
  long rc = uObject.GETPOSITION(positionHolder);
  // Here the tolerated negative code is -12805 rather than -1, so rc = -1 throws in this method.
  if ((rc < 0) & (rc != -12805)) {
    throw new WorkflowException("GetPosition: "+rc);
  }
  setReturnValue(rc);
  return positionHolder.value;
}


public void setPosition(String position) throws WorkflowException {
  // An empty position skips the remote call and stores 0 as if the call had succeeded. A null
  // position throws NullPointerException on this line, before any remote call is made.
  if (position.equals("")) {
    cat.debug("... position is empty.");
    setReturnValue(0);
    return;
  }
  long rc = uObject.SETPOSITION(position);
  if (rc < 0) {
    throw new WorkflowException("SetPosition: "+rc);
  }
  setReturnValue(rc);
}


public int getNumber() throws WorkflowException {
  // The IntHolder carries the result as an int, while the return code is widened to and checked as
  // a long.
  org.omg.CORBA.IntHolder numberHolder = new org.omg.CORBA.IntHolder();
  long rc = uObject.GETNUMBER(numberHolder);
  if (rc < 0) {
    throw new WorkflowException("GetNumber: "+rc);
  }
  setReturnValue(rc);
  return numberHolder.value;
}

public int getNextNumber() throws WorkflowException {
  org.omg.CORBA.IntHolder numberHolder = new org.omg.CORBA.IntHolder();
  long rc = uObject.GETNEXTNUMBER(numberHolder);
  if (rc < 0) {
    throw new WorkflowException("GetNextNumber: "+rc);
  }
  setReturnValue(rc);
  return numberHolder.value;
}

public int getPreviousNumber() throws WorkflowException {
  org.omg.CORBA.IntHolder numberHolder = new org.omg.CORBA.IntHolder();
  long rc = uObject.GETPREVIOUSNUMBER(numberHolder);
  if (rc < 0) {
    throw new WorkflowException("GetPreviousNumber: "+rc);
  }
  setReturnValue(rc);
  return numberHolder.value;
}


}
