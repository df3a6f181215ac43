/*
 * Connects the inherited UNetFilterList behaviour to the remote component named QueryTaskOfActor
 * and adds setIdentifier, which sends one string to that component's setIdentifier operation and
 * checks the returned status. The handle comes from the constructor.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UWActorAsnList02UNet extends UNetFilterList implements IUWActorAsnList02 {

    UWActorAsnList02UNet(WorkflowConnector wfc) throws com.elnetec.optimal.flow.WorkflowException{
        String uObjectName = "QueryTaskOfActor";
        cat = Category.getInstance(UWActorAsnList02UNet.class.getName());
        try {
            uObject = wfc.getComponentHandle(uObjectName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            throw new com.elnetec.optimal.flow.WorkflowException(ex);
        }
    }

    public void setIdentifier(String identifier) throws com.elnetec.optimal.flow.WorkflowException {
        cat.debug("setIdentifier()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters.addParam(1,identifier);
            // The reply replaces the request object, so the status below is read from the
            // component's answer.
            parameters = uObject.activate("setIdentifier",parameters);
            parameters.getStringParam();
            int code = parameters.getStatus();
            cat.debug("WorkflowConnector: setIdentifier return code: " + code);
            // Only a negative status is a failure; zero and positive codes return normally.
            if (code < 0) {
                throw new com.elnetec.optimal.flow.WorkflowException("setIdentifier: " + code);
            }
        } catch (IOException ex) {
            cat.debug(ex);
            throw new com.elnetec.optimal.flow.WorkflowException(ex);
        }
    }
}
