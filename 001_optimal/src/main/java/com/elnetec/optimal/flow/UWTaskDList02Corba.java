/*
 * Wraps the remote list-query object that a WorkflowConnector hands out under the name
 * "QueryTaskDef" behind the IUWTaskDList02 interface. Each method forwards to the matching
 * uppercase remote operation and receives returned data through a CORBA holder. It then turns the
 * integer status into either a WorkflowException for negative codes or a setReturnValue call
 * inherited from UCorbaObject. The narrowed stub uObject is the only state; it is set once in the
 * constructor and every other method calls through it.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

class UWTaskDList02Corba extends UCorbaObject implements IUWTaskDList02 {
    /**
     * Shared logger, used here only for debug messages when the handle is obtained and when an
     * empty position is skipped.
     */
    private static Category cat = Category.getInstance(UWTaskDList02Corba.class.getName());
    /**
     * Assigned only in the constructor; if lookup fails the constructor throws, so no instance
     * exists with this unset.
     */
    private UWTaskDList02 uObject;

    UWTaskDList02Corba(WorkflowConnector wfc) throws com.elnetec.optimal.flow.WorkflowException{
        String uObjectName = "QueryTaskDef";
        try {
            // The connector resolves the name to a generic reference, which is then narrowed to
            // the typed stub before any operation can be called.
            org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
            uObject = UWTaskDList02Helper.narrow(uHandle);
            cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
        }
        catch (Exception ex) {
            // Any exception from lookup or narrowing is printed and then rethrown wrapped, so
            // callers deal with one checked exception type.
            ex.printStackTrace();
            throw new com.elnetec.optimal.flow.WorkflowException(ex);
        }
    }

    /**
     * Runtime failures of the remote release, such as CORBA system exceptions, are wrapped in
     * WorkflowException.
     */
    public void remove() throws com.elnetec.optimal.flow.WorkflowException{
        try {
            uObject.remove();
        }
        catch (Exception ex) {
            throw new com.elnetec.optimal.flow.WorkflowException(ex);
        }
    }

    /**
     * The holder receives the list; a negative status throws with the label "GetFieldList",
     * otherwise the status is stored and the holder's string returned, a pattern the readers below
     * repeat.
     */
    public String getAttributeList() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder FieldListHolder = new StringHolder();
        long code = uObject.GETATTRIBUTELIST(FieldListHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetFieldList: " + code);
        else
            setReturnValue(code);
        return FieldListHolder.value;
    }

    public String getFilterList() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder FilterListHolder = new StringHolder();
        long code = uObject.GETFILTERLIST(FilterListHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetFilterList: " + code);
        else
            setReturnValue(code);
        return FilterListHolder.value;
    }

    public String getOrderList() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder OrderListHolder = new StringHolder();
        long code = uObject.GETORDERLIST(OrderListHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetOrderList: " + code);
        else
            setReturnValue(code);
        return OrderListHolder.value;
    }

    /**
     * A status of 3 is stored as the return value; a status of -2 throws "SetFilter: -2".
     */
    public void setFilter(String Filter) throws com.elnetec.optimal.flow.WorkflowException{
        long code = uObject.SETFILTER(Filter);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("SetFilter: " + code);
        else
            setReturnValue(code);
    }

    public String getFilter() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder FilterHolder = new StringHolder();
        long code = uObject.GETFILTER(FilterHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetFilter: " + code);
        else
            setReturnValue(code);
        return FilterHolder.value;
    }

    public void setOrder(String Order) throws com.elnetec.optimal.flow.WorkflowException{
        long code = uObject.SETORDER(Order);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("SetOrder: " + code);
        else
            setReturnValue(code);
    }

    public void setSessionID(String SessionID) throws com.elnetec.optimal.flow.WorkflowException{
        long code = uObject.SETSESSIONID(SessionID);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("setSessionID: " + code);
        else
            setReturnValue(code);
    }

    /**
     * No range check is made here; the remote side alone decides which step sizes it accepts.
     */
    public void setStepSize(int StepSize) throws com.elnetec.optimal.flow.WorkflowException{
        long code = uObject.SETSTEPSIZE(StepSize);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("SetStepSize: " + code);
        else
            setReturnValue(code);
    }

    /**
     * A holder starts with a null value, so the returned string is only what the remote call
     * filled in. For example, a status of -1 is stored via setReturnValue and the holder's value
     * returned, while -5 throws "GetNext: -5".
     */
    public String getNext() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETNEXT(ListHolder);
        // -1 is passed on as a return value, other negative codes are errors
        if (code < 0 & code != -1)
            throw new com.elnetec.optimal.flow.WorkflowException("GetNext: " + code);
        else
            setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * Same status handling as getNext: -1 is stored, not thrown.
     */
    public String getTop() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETTOP(ListHolder);
        if (code < 0 & code != -1)
            throw new com.elnetec.optimal.flow.WorkflowException("GetTop: " + code);
        else
            setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * Same -1 handling as getNext and getTop.
     */
    public String getBottom() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETBOTTOM(ListHolder);
        if (code < 0 & code != -1)
            throw new com.elnetec.optimal.flow.WorkflowException("GetBottom: " + code);
        else
            setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * Same -1 handling as the other navigation readers.
     */
    public String getPrevious() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETPREVIOUS(ListHolder);
        if (code < 0 & code != -1)
            throw new com.elnetec.optimal.flow.WorkflowException("GetPrevious: " + code);
        else
            setReturnValue(code);
        return ListHolder.value;
    }

    public String getCurrent() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETCURRENT(ListHolder);
        if (code < 0 & code != -1)
            throw new com.elnetec.optimal.flow.WorkflowException("GetCurrent: " + code);
        else
            setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * A status of -12805 is stored and the position string returned; -1 here is not exempt and
     * throws "GetPosition: -1".
     */
    public String getPosition() throws com.elnetec.optimal.flow.WorkflowException{
        StringHolder PositionHolder = new StringHolder();
        long code = uObject.GETPOSITION(PositionHolder);
        // -12805 is passed on as a return value, other negative codes are errors
        if (code < 0 & code != -12805)
            throw new com.elnetec.optimal.flow.WorkflowException("GetPosition: " + code);
        else
            setReturnValue(code);
        return PositionHolder.value;
    }

    /**
     * An empty string skips the remote call and stores 0 as the return value; a null argument
     * throws NullPointerException at the equals check.
     */
    public void setPosition(String position) throws com.elnetec.optimal.flow.WorkflowException{
        if (position.equals("")) {
            cat.debug("... position is empty.");
            setReturnValue(0);
        }
        else {
            // On this path a non-negative status is not passed to setReturnValue, so the
            // previously stored return value stays.
            long code = uObject.SETPOSITION(position);
            if (code < 0)
                throw new com.elnetec.optimal.flow.WorkflowException("SetPosition: " + code);
        }
    }

    /**
     * Unlike the string readers, the count readers only check for a negative status and never
     * store it; an IntHolder starts at 0.
     */
    public int getNumber() throws com.elnetec.optimal.flow.WorkflowException{
        IntHolder NumberHolder = new IntHolder();
        long code = uObject.GETNUMBER(NumberHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetNumber: " + code);
        return NumberHolder.value;
    }

    /**
     * Same status handling as getNumber.
     */
    public int getNextNumber() throws com.elnetec.optimal.flow.WorkflowException{
        IntHolder NumberHolder = new IntHolder();
        long code = uObject.GETNEXTNUMBER(NumberHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetNextNumber: " + code);
        return NumberHolder.value;
    }

    /**
     * Same status handling as getNumber.
     */
    public int getPreviousNumber() throws com.elnetec.optimal.flow.WorkflowException{
        IntHolder NumberHolder = new IntHolder();
        long code = uObject.GETPREVIOUSNUMBER(NumberHolder);
        if (code < 0)
            throw new com.elnetec.optimal.flow.WorkflowException("GetPreviousNumber: " + code);
        return NumberHolder.value;
    }

    /**
     * Always returns an empty string without contacting the remote object; the identifier is
     * ignored.
     */
    public String getICType(String identifier) throws com.elnetec.optimal.flow.WorkflowException{
        //nop: the IDL has no GetICType operation
        return "";
    }

}
