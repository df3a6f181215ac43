/*
 * Binds a filter-list wrapper to the component named QueryTask. Its behaviour comes from
 * UNetFilterList, and a failed lookup becomes a WorkflowException.
 */
package com.elnetec.optimal.flow;

class UWTaskList02UNet extends UNetFilterList
  implements IUWTaskList02 {

  UWTaskList02UNet(WorkflowConnector wfc) throws WorkflowException {
    String uObjectName = "QueryTask";
    cat = Category.getInstance(UWTaskList02UNet.class.getName());
    try {
      uObject = wfc.getComponentHandle(uObjectName);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new WorkflowException(ex);
    }
  }


}
