/*
 * Base for UNet wrappers: holds the remote component and the logger, which this class never
 * assigns, and records the last status as an int while exposing it as a long. remove() deletes the
 * remote instance, wrapping any exception, checked or unchecked, in a WorkflowException.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.Component;

class UNetObject {

    protected Component uObject;

    protected Category cat;

    public long getReturnValue() {
        return returnValue;
    }

    protected void setReturnValue(int returnVal) {
        returnValue = returnVal;
    }

    public void remove() throws WorkflowException {
        cat.debug("remove()");
        try {
            uObject.deleteInstance();
            }
        catch(Exception ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
        }
    }

    private int returnValue;

}
