package com.elnetec.optimal.flow;

import com.elnetec.optimal.flow.uniface.UnifaceList;

/**
 * Class providing access to Business to Business components.
 */
public class B2BComponent {
    private static final String entityName = "B2BComponent";
    private String type = ""; 
    private boolean isLocal = false;
    private boolean serviceIsValue = false; 
    private String service = "";
    private boolean operationIsValue = false;
    private String operation = "";
    private boolean endPointIsValue = false;
    private String endPoint = ""; 
    
    /**
     * Create a B2BComponent based on data from a UNIFACE list.
     */
    protected B2BComponent(UnifaceList uList) throws WorkflowException {
      this.type = uList.getItemID("b2btype");
      this.isLocal = uList.getItemID("islocal").equals("T");
      
      this.serviceIsValue = 
        uList.getItemID("serviceoption").equals("Value");
      this.service = uList.getItemID("service");
      
      this.operationIsValue = 
        uList.getItemID("operationoption").equals("Value");
      this.operation = uList.getItemID("operation");
      
      this.endPointIsValue = 
        uList.getItemID("endpointoption").equals("Value");
      this.endPoint = uList.getItemID("endpoint");
    }
    
    /**
     * Type of component.
     */
    public String getType() {
     return(type);
    }
    
    /**
     * Is the component local?
     */
    public boolean getIsLocal() {
     return(isLocal);
    }
    
    /**
     * Is service a value?
     */
    public boolean getServiceIsValue() {
     return(serviceIsValue);
    }    
    
    /**
     * Service.
     */
    public String getService() {
     return(service);
    }
    
    /**
     * Is operation a value?
     */
    public boolean getOperationIsValue() {
     return(operationIsValue);
    }
    
    /**
     * operation.
     */
    public String getOperation() {
     return(operation);
    }
    
    /**
     * Is endPoint a value?
     */
    public boolean getEndPointIsValue() {
     return(endPointIsValue);
    }
    
    /**
     * endPoint.
     */
    public String getEndPoint() {
     return(endPoint);
    }    
}
