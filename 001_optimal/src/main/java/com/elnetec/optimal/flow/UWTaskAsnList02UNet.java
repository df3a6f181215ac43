package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

import org.apache.log4j.Category;

/** <br>
 * Type:        IUWTaskAsnList02<br>
 * <br>
 * Function:    UNet implementation of UWTaskAsnList02<br>
 * This object is instantiated through the interface mechanism
 * WorkflowConnector because it cannot be instantiated through
 * a new statement and a naming service: it must be
 * interactive with a WorkflowConnector<br>
 */
class UWTaskAsnList02UNet extends UNetFilterList implements IUWTaskAsnList02
{
	UWTaskAsnList02UNet(WorkflowConnector wfc)  throws WorkflowException {

		String uObjectName = "QueryActorOfTask";
		cat = Category.getInstance(UWTaskAsnList02UNet.class.getName());

		try {
		  uObject = wfc.getComponentHandle(uObjectName);
		}
        catch (Exception ex) {
            ex.printStackTrace();
			throw new WorkflowException(ex);
        }
    }

      /**
       * Set the current iworkflow task identifier through which the iworkflow task(s)
       * can be fetched using the list. Must be called prior to any action with the task
       * or the lists. The Identifier has to be set before executing GetTop,
       * GetBottom, GetNext, and GetPrevious.
       */
    public void setIdentifier(String identifier) throws WorkflowException {

        cat.debug("setIdentifier()");

        try {
           OperationParameters parameters = new OperationParameters();
           parameters.addParam(1, identifier);
           parameters = uObject.activate("setIdentifier", parameters);
           parameters.getStringParam();
           int code = parameters.getStatus();

           cat.debug("WorkflowConnector: setIdentifier return code: " + code);

           if (code < 0) throw new WorkflowException("setIdentifier: " + code);

        }
        catch (IOException ex) {
            cat.debug(ex);
            throw new WorkflowException(ex);
        }
    }
}
