package com.elnetec.optimal.flow;

/***

* This class is the UNet implementation of the object that controls Role objects.

*/

class UWRoleList02UNet extends UNetFilterList
                                     implements IUWFilterList02 {

  /***

  * Initializes a new object.
  * @param wfc         Object for creating/deleting UNIFACE components

  * @throws WorkflowException  An unspecified error occurred.
  */
  UWRoleList02UNet(WorkflowConnector wfc) throws WorkflowException {
    final String uObjectName = "QueryRole";
      
    cat = Category.getInstance(UWRoleList02UNet.class.getName());
    
    try {
      uObject = wfc.getComponentHandle(uObjectName);
    }
    catch (Exception ex) {
          ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }

}
