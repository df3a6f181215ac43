package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/***
* This class is the CORBA implementation of the object that controls Process objects. 
*/
class UWProcessList02Corba extends UCorbaObject
                           implements IUWProcessList02 {
	private static Category cat = Category.getInstance(UWProcessList02Corba.class.getName());
	
	/***
	* Reference to the UNIFACE UWProcessList02 Object.
	*/
	private UWProcessList02 uObject;

	/**
	* Initializes a new object.
	* @param wfc	Manager for creating/deleting UNIFACE components
	* @throws WorkflowException An unspecified error occurred.
	*/
	UWProcessList02Corba(WorkflowConnector wfc) throws WorkflowException {
		final String uObjectName = "QueryProcess";
		try {
			org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
			uObject = UWProcessList02Helper.narrow(uHandle);
			cat.debug("Obtained handle to UNIFACE object: "+uObjectName);
		} catch(Exception ex) {
		    ex.printStackTrace();
			throw new WorkflowException(ex);
		}		
	}
		
	
	  /***
	  *
	  * Cleanup.

	  * @throws WorkflowException  An unspecified error occurred.
	  */
	  public void remove() throws WorkflowException  {
	    try  {
	      uObject.remove();
	    }
	    catch (Exception ex)  {
	      throw new WorkflowException(ex);
	    }
	  }

  /***

  * Obtain a list of all the fields of the bOProcess business object.

  * @return list of the fields separated with commas.

  * @throws WorkflowException  An unspecified error occurred.
  */
  public String getAttributeList() throws WorkflowException  {
    StringHolder FieldListHolder = new StringHolder();
    long code = uObject.GETATTRIBUTELIST(FieldListHolder);
    if (code < 0)  {
      throw new WorkflowException("GetFieldList: " + code);
    }
    setReturnValue(code);
    return FieldListHolder.value;
  }

  /***

  * Obtain a list of all filter fields on the object.

  * @return String list of all filter fields defined in the application.

  * @throws WorkflowException  An unspecified error occurred.
  */
  public String getFilterList() throws WorkflowException  {
    StringHolder FilterListHolder = new StringHolder();
    long code = uObject.GETFILTERLIST(FilterListHolder);
    if (code < 0)  {
      throw new WorkflowException("GetFilterList: " + code);
    }
    setReturnValue(code);
    return FilterListHolder.value;
  }

  /***

  * Obtain a list of all fields the list can be sorted on.

  * @return String list of all possible sort fields defined in the application.

  * @throws WorkflowException  An unspecified error occurred.
  */
  public String getOrderList() throws WorkflowException  {
    StringHolder OrderListHolder = new StringHolder();
    long code = uObject.GETORDERLIST(OrderListHolder);
    if (code < 0)  {
      throw new WorkflowException("GetOrderList: " + code);
    }
    setReturnValue(code);
    return OrderListHolder.value;
  }

  /***

  * Set expressions on the / sort fields in order to limit the number of items returned.

  * @param Filter filter with valid SQL expressions on the filter fields.  
  * A filter should be composed of valid filter fields, any of =, <, >, ::, :=: 
  * and the value.  The string has the following format:<br>"(id : ""12551"") and "
  * "(uAudTyp opr ""DE"")"

  * @throws WorkflowException  An unspecified error occurred.
  */
  public void setFilter(String Filter) throws WorkflowException  {
    long code = uObject.SETFILTER(Filter);
    if (code < 0)  {
      throw new WorkflowException("SetFilter: " + code);
    }
    setReturnValue(code);
  }

  /***

  * Retrieves the filter specified in SetFilter().

  * @throws WorkflowException  An unspecified error occurred.
  */
  public String getFilter() throws WorkflowException  {
    StringHolder FilterHolder = new StringHolder();
    long code = uObject.GETFILTER(FilterHolder);
    if (code < 0)  {
      throw new WorkflowException("GetFilter: " + code);
    }
    setReturnValue(code);
    return FilterHolder.value;
  }

  /***

  * Set sort fields on the list of items.

  * @param Order String with sort fields (separated by commas).  The string has the following format:
  * <br>"name desc, time, type"

  * @throws WorkflowException  An unspecified error occurred.
  */
  public void setOrder(String Order) throws WorkflowException  {
    long code = uObject.SETORDER(Order);
    if (code < 0)  {
      throw new WorkflowException("SetOrder: " + code);
    }
    setReturnValue(code);
  }

  /***

  * Set the session-id.
  <nobr>  
  * <B>Note:</B>The session-id should be unique for each user.<br>  
  * Typically, the servlet server assigns a unique session-id  to the user. But if this is not the case, create a unique key for each user.<br> For example: <br> UserInfo = Date.toString() +":"+ request.getRemoteAddr() + ":" + Thread ID;<br> UserId = UserInfo.hashCode();<br> UserId is then used as the SessionID in this method.</p>
  * 

  * @param SessionID String with a unique session identifier.

  * @throws WorkflowException  An unspecified error occurred.
  */
  public void setSessionID(String SessionID) throws WorkflowException  {
    long code = uObject.SETSESSIONID(SessionID);
    if (code < 0)  {
      throw new WorkflowException("setSessionID: " + code);
    }
    setReturnValue(code);
  }

  /***

  * Set the number of items to retrieve from the database.

  * @param StepSize Number of items to retrieve at a time.

  * @throws WorkflowException  An unspecified error occurred.
  */
  public void setStepSize(int StepSize) throws WorkflowException  {
    long code = uObject.SETSTEPSIZE(StepSize);
    if (code < 0)  {
      throw new WorkflowException("SetStepSize: " + code);
    }
    setReturnValue(code);
  }

  /***

  * Obtain the next StepSize items from the underlying list. The list pointer must be
  * set (SetPointer).

  *
  *
  * @return A String containing the information from the underlying object(s).

  * @throws WorkflowException  
  */
  public String getNext() throws WorkflowException  {
    StringHolder ListHolder = new StringHolder();
    long code = uObject.GETNEXT(ListHolder);
    if ( (code < 0) & (code != -1) ) {
      throw new WorkflowException("GetNext: " + code);
    }
    setReturnValue(code);
    return ListHolder.value;
  }

  /***

  * Obtain the first StepSize items from the underlying list.

  * @return A String containing the information from the underlying object(s).

  * @throws WorkflowException  
  */
  public String getTop() throws WorkflowException  {
    StringHolder ListHolder = new StringHolder();
    long code = uObject.GETTOP(ListHolder);
    if ( (code < 0) & (code != -1) )  {
      throw new WorkflowException("GetTop: " + code);
    }
    setReturnValue(code);
    return ListHolder.value;
  }

  /***

  * Obtain the last StepSize items from the underlying list.

  * @return A String containing the information from the underlying object(s).

  * @throws WorkflowException  
  */
  public String getBottom() throws WorkflowException  {
    StringHolder ListHolder = new StringHolder();
    long code = uObject.GETBOTTOM(ListHolder);
    if ( (code < 0) & (code != -1) )  {
      throw new WorkflowException("GetBottom: " + code);
    }
    setReturnValue(code);
    return ListHolder.value;
  }

  /***

  * Obtain the previous StepSize items from the underlying list. The list pointer
  * must be set before this method can be used (SetPointer).

  * @return A String containing the information from the underlying object(s).

  * @throws WorkflowException  
  */
  public String getPrevious() throws WorkflowException  {
    StringHolder ListHolder = new StringHolder();
    long code = uObject.GETPREVIOUS(ListHolder);
    if ( (code < 0) & (code != -1) )  {
      throw new WorkflowException("GetPrevious: " + code);
    }
    setReturnValue(code);
    return ListHolder.value;
  }

  /***

  * Refresh the list pointer with the current list information.

  * @return A String containing the information from the underlying object(s).

  * @throws WorkflowException  
  */
  public String getCurrent() throws WorkflowException {
    StringHolder ListHolder = new StringHolder();
    long code = uObject.GETCURRENT(ListHolder);
    if ((code < 0) & (code != -1)) {
      throw new WorkflowException("GetCurrent: " + code);
    }
    setReturnValue(code);
    return ListHolder.value;
  }

  /***

  * Return the current object position of the list pointer.

  * @return A String containing the current object position of the list pointer.

  * @throws WorkflowException  
  */
  public String getPosition() throws WorkflowException {
    StringHolder PositionHolder = new StringHolder();
    long code = uObject.GETPOSITION(PositionHolder);
    if ((code < 0) & (code != -12805)) {
      throw new WorkflowException("GetPosition: " + code);
    }
    setReturnValue(code);
    return PositionHolder.value;
  }

  /***

  * Position the list pointer at the object before the next call to GetNext. Note: the
  * position must be a valid string, as returned previously by the GetPosition method.
  * If a position string is supplied whose result is empty, the call is treated as an
  * infdata() call, which sets the position after the last object.

  * @param position String with information to position the list pointer on the desired object.

  * @throws WorkflowException  
  */
  public void setPosition(String position) throws WorkflowException {
    if (position.equals("")) {
      cat.debug("... position is empty.");
      setReturnValue(0);
      return;
    }
    long code = uObject.SETPOSITION(position);
    if (code < 0) {
      throw new WorkflowException("SetPosition: " + code);
    }
    setReturnValue(code);
  }

  /***

  * Obtain the list length.

  * @return Number of items in the list.

  * @throws WorkflowException  
  */
  public int getNumber() throws WorkflowException  {
    IntHolder NumberHolder = new IntHolder();
    long code = uObject.GETNUMBER(NumberHolder);
    if (code < 0)  {
      throw new WorkflowException("GetNumber: " + code);
    }
    setReturnValue(code);
    return NumberHolder.value;
  }

  public int getNextNumber() throws WorkflowException  {
    IntHolder NumberHolder = new IntHolder();
    long code = uObject.GETNEXTNUMBER(NumberHolder);
    if (code < 0)  {
      throw new WorkflowException("GetNextNumber: " + code);
    }
    setReturnValue(code);
    return NumberHolder.value;
  }

  public int getPreviousNumber() throws WorkflowException  {
    IntHolder NumberHolder = new IntHolder();
    long code = uObject.GETPREVIOUSNUMBER(NumberHolder);
    if (code < 0)  {
      throw new WorkflowException("GetPreviousNumber: " + code);
    }
    setReturnValue(code);
    return NumberHolder.value;
  }

  
} // Class UWProcessList02Corba
