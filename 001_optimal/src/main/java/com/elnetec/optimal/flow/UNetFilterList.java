/*
 * Adds filter get and set to the UNet list wrapper by running the remote setFilter and getFilter
 * operations on the inherited component. Both follow the same pattern as the list operations: read
 * the message output first, then check the status. The status is stored only when it is
 * non-negative, and an IOException is turned into a WorkflowException.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UNetFilterList extends UNetList implements IUWFilterList02 {

    public void setFilter(String Filter)
            throws WorkflowException {

        cat.debug( "setFilter()" );
        try {
            OperationParameters parameters = new OperationParameters();
            // The filter text travels as parameter 1; only a message and a status come back.
            parameters.addParam(1, Filter);
            parameters = uObject.activate("setFilter", parameters);
            String Message = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("WorkflowConnector: setFilter return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( "setFilter: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
        } // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    } // setFilter


    public String getFilter()
            throws WorkflowException {

        cat.debug( "getFilter()" );
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getFilter", parameters);
            String Message = parameters.getStringParam();

            // The second string output holds the filter data, so it is read after the message.
            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("WorkflowConnector: getFilter return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                // On a negative status the exception is thrown before setReturnValue, so
                // getReturnValue still reports the previous call.
                throw new WorkflowException( "getFilter: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
        } // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
        }
    } // getFilter

}
