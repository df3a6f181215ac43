package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

/**
  * This class is the UNet implementation of the object that controls Recurrence List objects.

  *
  */
class UWRecurList02UNet extends UNetObject
                                    implements IUWRecurList02 {

  /**
  * Initializes a new object.

  * @param wfc	Object for creating/deleting UNIFACE components

  * @throws WorkflowException An unspecified error occurred.
  */
  UWRecurList02UNet(WorkflowConnector wfc) throws WorkflowException {
    final String uObjectName = "QueryRecurrence";
    
     cat = Category.getInstance(UWRecurList02UNet.class.getName());
    try {
      uObject = wfc.getComponentHandle(uObjectName);
    }
    catch (Exception ex) {
    	 ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }




  public String getTop() throws WorkflowException {
    
    cat.debug("getTop()");
    
    try {
      // Construct OperationParameters for remote method call
      OperationParameters uParams = new com.elnetec.uniface.net.version8.OperationParameters();
    
      // Call method
      uParams = uObject.activate("getTop", uParams);
      uParams.getStringParam();
      String uListData = uParams. getStringParam();
    
      // Check return value
      int code = uParams.getStatus(); 
      
        cat.debug("getTop return code: "+ code);
      
      if ((code < 0) & (code != -1) ) {
        
        // Throw exception if unable to retrieve the first set
        throw new WorkflowException("getTop: " + code);
      }
      else {
        
        // return list data
        return uListData; 
      }
    }
    catch (IOException ex) {
      
      // Throw exception if remote method call failed
         cat.debug(ex);
      
      throw new WorkflowException(ex);
    }
  }



 /***
  * <nobr>
  * Set expressions on the fields in order to limit the number of items returned.
  * @param Filter filter with valid SQL expressions on the filter fields.
  * A filter should be composed of valid filter fields, any of =, <, >, ::, :=:
  * and the value.  The string has the following format:<br>"(id : ""12551"") and "
  * "(uAudTyp opr ""DE"")"
  * 
  * @throws WorkflowException  An unspecified error occurred.
  */
 public void setFilter(String Filter) throws WorkflowException  {
 
 cat.debug("setFilter()");
     
     try {
         
         // Construct OperationParameters for remote method call
    OperationParameters uParams = new com.elnetec.uniface.net.version8.OperationParameters();
    uParams.addParam(1, Filter);
 
    // Call method
          uParams = uObject.activate("setFilter", uParams);
     uParams.getStringParam();
          
          
        // Check return value   
        int code = uParams.getStatus();             
        cat.debug("setFilter return code: "+code);
         
         
        if (code < 0)  {
      
      // Throw exception if the filter could not be set
      throw new WorkflowException("setFilter: " + code);
       }
  else {
     return; 
    }
}
catch (IOException ex) {
    
    // Throw exception if remote method call failed
    cat.debug(ex);
      
    throw new WorkflowException(ex);
       
} 
 
}


} // Class UWRecurList02UNet
