/*
 * Builds a filter list tied to the workflow component named QueryUnit, storing its handle in the
 * inherited uObject field.
 */
package com.elnetec.optimal.flow;

class UWUnitList02UNet extends UNetFilterList implements IUWFilterList02 {

  UWUnitList02UNet(WorkflowConnector wfc) throws WorkflowException {
    String uObjectName = "QueryUnit";
    cat = Category.getInstance(UWUnitList02UNet.class.getName());

    try {
      this.uObject = wfc.getComponentHandle(uObjectName);
    }
    catch (Exception ex) {
      // Any lookup failure is rewrapped, so callers only handle WorkflowException.
      throw new WorkflowException(ex);
    }
  }
}
