/*
 * Client for a remote list component: each public method runs one named operation on uObject and
 * reads the message output, plus a data string for getters, then checks the status code. A
 * negative status throws a WorkflowException reading "operation: status". The navigation getters
 * are the exception: they accept -1 (and getPosition also -12805) and return normally, so callers
 * must read getReturnValue to tell that case apart. The status is stored only when no exception is
 * thrown, and an IOException from the call is wrapped in a WorkflowException. uObject and cat are
 * inherited and must be set before any call.
 */
package com.elnetec.optimal.flow;

import com.elnetec.uniface.net.version8.OperationParameters;

import java.io.IOException;

class UNetList extends UNetObject implements IUWList02 {

    /**
     * Returns the attribute list as the raw data string of the remote operation, without parsing
     * it.
     */
    public String getAttributeList()
            throws WorkflowException {

        cat.debug( "getAttributeList()" );
        try {
            OperationParameters parameters = new OperationParameters();
            // activate's result replaces the request object, and the outputs are read from that
            // result.
            parameters = uObject.activate("getAttributeList", parameters);
            // The message is the first string output and must be consumed so that the next read
            // yields the data.
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getAttributeList return code: "
                       + OperationStatus );
            // Any negative status throws here, before setReturnValue, so getReturnValue keeps the
            // value from the previous successful call.
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( "getAttributeList: " + OperationStatus );
                }
            // Reached only with a status of zero or more.
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Same request pattern as getAttributeList, returning the filter list data unparsed.
     */
    public String getFilterList() throws WorkflowException {

        cat.debug( "getFilterList()" );
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getFilterList", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getFilterList return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( "getFilterList: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Same request pattern, returning the order list data unparsed.
     */
    public String getOrderList()
            throws WorkflowException {

        cat.debug( "getOrderList()" );
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getOrderList", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getOrderList return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( "getOrderList: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Sends the order text as parameter 1; the reply carries only a message and a status, so
     * nothing is returned.
     */
    public void setOrder(String Order)
            throws WorkflowException {

        cat.debug( "setOrder()" );
        try {
            OperationParameters parameters = new OperationParameters();
            parameters.addParam(1, Order);
            parameters = uObject.activate("setOrder", parameters);

            String Message = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("setOrder return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( "setOrder: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    public void setStepSize(int StepSize)
            throws WorkflowException {

        cat.debug( "setStepSize()" );
        try {
            OperationParameters parameters = new OperationParameters();
            // The step size is sent as decimal text, so 25 goes out as "25".
            parameters.addParam(1, new Integer(StepSize).toString() );
            parameters = uObject.activate("setStepSize", parameters);

            String Message = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("setStepSize return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( "setStepSize: " + OperationStatus );
                }
            // Stored only for a non-negative status; a rejected step size throws "setStepSize: "
            // followed by the code.
            setReturnValue( OperationStatus );
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Returns the data of the getNext operation; status -1 is accepted rather than thrown.
     */
    public String getNext()
            throws WorkflowException {
        // Set in every switch branch, so it is always assigned before the if test.
        boolean raiseException;

        cat.debug("getNext()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getNext", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getNext return code: " + OperationStatus);
            // Status -1 passes and any other negative value throws. For example, -1 stores -1 and
            // returns the data string, -3 throws "getNext: -3", and 0 or more returns normally.
            switch (OperationStatus) {
                case -1 : raiseException = false;
                          break;
                default : raiseException = (OperationStatus < 0);
            }

            if ( raiseException )
                {
                throw new WorkflowException( "getNext: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * getNumber, getNextNumber and getPreviousNumber differ only in the operation name passed to
     * the shared helper.
     */
    public int getNumber()
            throws WorkflowException {
        return getNumber( "getNumber" );
    }

    public int getNextNumber()
            throws WorkflowException {
        return getNumber( "getNextNumber" );
    }

    public int getPreviousNumber()
            throws WorkflowException {
        return getNumber( "getPreviousNumber" );
    }

    /**
     * Runs the named operation and parses its data string as an int. Unlike the navigation
     * getters, it throws on status -1 as on any negative status.
     */
    private int getNumber( String operation )
            throws WorkflowException {

        cat.debug( operation + "()" );
        try {
            OperationParameters parameters = new OperationParameters();
            // The operation name goes to the component unchanged and also prefixes log lines and
            // exception text, e.g. "getNextNumber: -2".
            parameters = uObject.activate(operation, parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug(operation + " return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                throw new WorkflowException( operation + ": " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            // For example, the data "42" yields 42. An empty or non-numeric string throws an
            // unchecked NumberFormatException, which the IOException handler does not catch.
            return new Integer( TaskData ).intValue();
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Returns the data of the getTop operation, with the same -1 handling as getNext.
     */
    public String getTop()
            throws WorkflowException {
        boolean raiseException;

        cat.debug("getTop()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getTop", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getTop return code: " + OperationStatus);
            // -1 is not treated as an error
            switch (OperationStatus) {
                case -1 : raiseException = false;
                          break;
                default : raiseException = (OperationStatus < 0);
            }

            if ( raiseException )
               {
                throw new WorkflowException( "getTop: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            // On status -1 this still returns the data string, so the caller checks
            // getReturnValue.
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }

    }


    /**
     * Same as getTop, but for the getBottom operation.
     */
    public String getBottom()
            throws WorkflowException {
        boolean raiseException;

        cat.debug("getBottom()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getBottom", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getBottom return code: " + OperationStatus);
            switch (OperationStatus) {
                case -1 : raiseException = false;
                          break;
                default : raiseException = (OperationStatus < 0);
            }

            if ( raiseException )
                {
                throw new WorkflowException( "getBottom: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Same as getTop, but for the getPrevious operation.
     */
    public String getPrevious()
            throws WorkflowException {
        boolean raiseException;

        cat.debug("getPrevious()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getPrevious", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getPrevious return code: " + OperationStatus);
            switch (OperationStatus) {
                case -1: raiseException = false;
                          break;
                default: raiseException = (OperationStatus < 0);
            }

            if ( raiseException )
                {
                throw new WorkflowException( "getPrevious: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Same as getTop, but for the getCurrent operation.
     */
    public String getCurrent()
            throws WorkflowException {
        boolean raiseException;

        cat.debug("getCurrent()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getCurrent", parameters);
            String Message = parameters.getStringParam();
            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getCurrent return code: " + OperationStatus);
            switch (OperationStatus) {
                case -1: raiseException = false;
                          break;
                default: raiseException = (OperationStatus < 0);
            }

            if ( raiseException )
                {
                throw new WorkflowException( "getCurrent: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    public String getPosition()
            throws WorkflowException {
        boolean raiseException;

        cat.debug("getPosition()");
        try {
            OperationParameters parameters = new OperationParameters();
            parameters = uObject.activate("getPosition", parameters);
            String Message = parameters.getStringParam();

            String TaskData = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("getPosition return code: " + OperationStatus);
            // Two negative codes are accepted here, -1 and -12805. For example, status -12805 is
            // stored and the data returned, while -12806 throws.
            switch (OperationStatus) {
                case -1: raiseException = false;
                          break;
                case -12805:
                          raiseException = false;
                          break;
                default: raiseException = (OperationStatus < 0);
            }

            if ( raiseException )
                {
                throw new WorkflowException( "getPosition: " + OperationStatus );
                }
            // The accepted negative codes are stored like any other, so getReturnValue reports -1
            // or -12805 after a normal return.
            setReturnValue( OperationStatus );
            return TaskData;
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }


    /**
     * Sends a position string to the component; an empty string is handled locally.
     */
    public void setPosition(String position)
            throws WorkflowException {

        cat.debug( "setPosition()" );
        // An empty position makes no remote call and sets the status to 0; a null position throws
        // NullPointerException from equals.
        if (position.equals("")) {
            cat.debug("... position is empty.");
            setReturnValue(0);
            return;
            }
        try {
            OperationParameters parameters = new OperationParameters();
            // The position is sent as parameter 1; only a message and a status come back.
            parameters.addParam(1, position);
            parameters = uObject.activate("setPosition", parameters);

            String Message = parameters.getStringParam();
            int OperationStatus = parameters.getStatus();
            cat.debug("setPosition return code: "
                       + OperationStatus );
            if ( OperationStatus < 0 )
                {
                // A negative status throws before setReturnValue, so the stored status is
                // unchanged.
                throw new WorkflowException( "setPosition: " + OperationStatus );
                }
            setReturnValue( OperationStatus );
            }     // try
        catch(IOException ex) {
            cat.debug( ex );
            throw new WorkflowException( ex );
            }
    }

}
