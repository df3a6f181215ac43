package com.elnetec.optimal.flow;

import org.omg.CORBA.StringHolder;

class UWRecurList02Corba implements IUWRecurList02 {
	private static Category cat = Category.getInstance(UWRecurList02Corba.class.getName());
  /**
  * Reference to the UNIFACE UWRecurList Object.
  */
  private UWRecurList02 uObject;

  /**
  * Initializes a new object.

  * @param wfc	Manager for creating/deleting UNIFACE components

  * @throws WorkflowException  An unspecified error occurred.
  */
  UWRecurList02Corba(WorkflowConnector wfc) throws WorkflowException {
    final String uObjectName = "QueryRecurrence";
    try {
      org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
      uObject = UWRecurList02Helper.narrow(uHandle);
      cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }

  /***

   * Removes the object.

   * @throws WorkflowException  An unspecified error occurred.
   */
  public void remove() throws WorkflowException {
    try {
      uObject.remove();
    }
    catch (Exception ex) {
      throw new WorkflowException(ex);
    }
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
      return ListHolder.value;
    }

} // Class UWRecurList02Corba
