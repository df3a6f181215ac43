/*
 * Wraps a remote list object reached through CORBA so that Java callers can page through its
 * entries and set filter, order, step size and position. The constructor looks up a handle named
 * "QueryPackage" through the WorkflowConnector and narrows it to the typed stub, and every other
 * working method calls through that stub. Reads pass a CORBA holder as an out parameter and get
 * back a status code. A negative code becomes a WorkflowException, apart from a few tolerated
 * codes on navigation and position reads. Any other code is recorded with the inherited
 * setReturnValue before the holder's value is returned.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

class UWPackageList02Corba extends UCorbaObject
implements IUWPackageList02
{
    /**
     * One logger shared by all instances, used only for debug messages.
     */
    private static Category cat = Category.getInstance(UWPackageList02Corba.class.getName());
    /**
     * Set once by the constructor. If lookup or narrowing fails, the constructor throws, so no
     * instance exists with this field unset.
     */
    private UWPackageList02					uObject;

    /**
     * Any failure in the lookup or in narrow, which throws when the remote object is not of the
     * expected type, is printed and rethrown wrapped. Construction therefore either yields a
     * working stub or fails.
     */
    UWPackageList02Corba(WorkflowConnector wfc) throws WorkflowException
    {
        String uObjectName = "QueryPackage";
        try
        {
            org.omg.CORBA.Object uHandle = wfc.getHandle(uObjectName);
            uObject = UWPackageList02Helper.narrow(uHandle);
            cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new WorkflowException(ex);
        }
    }

    /**
     * Any exception from the remote release, including unchecked CORBA exceptions, is wrapped in a
     * WorkflowException.
     */
    public void remove() throws WorkflowException
    {
        try
        {
            uObject.remove();
        }
        catch (Exception ex)
        {
            throw new WorkflowException(ex);
        }
    }

    /**
     * Read pattern: the remote call fills the holder and returns a status. A negative status
     * throws with a label and the code, so -5 gives "GetFieldList: -5". A zero or positive status
     * is stored through setReturnValue and the holder's string is returned.
     */
    public String getAttributeList() throws WorkflowException
    {
        StringHolder FieldListHolder = new StringHolder();
        long code = uObject.GETATTRIBUTELIST(FieldListHolder);
        if (code < 0)
            throw new WorkflowException("GetFieldList: " + code);
        setReturnValue(code);
        return FieldListHolder.value;
    }

    public String getFilterList() throws WorkflowException
    {
        StringHolder FilterListHolder = new StringHolder();
        long code = uObject.GETFILTERLIST(FilterListHolder);
        if (code < 0)
            throw new WorkflowException("GetFilterList: " + code);
        setReturnValue(code);
        return FilterListHolder.value;
    }

    public String getOrderList() throws WorkflowException
    {
        StringHolder OrderListHolder = new StringHolder();
        long code = uObject.GETORDERLIST(OrderListHolder);
        if (code < 0)
            throw new WorkflowException("GetOrderList: " + code);
        setReturnValue(code);
        return OrderListHolder.value;
    }

    /**
     * Setter pattern: there is no holder, only the status check and the recording of a
     * non-negative code.
     */
    public void setFilter(String Filter) throws WorkflowException
    {
        long code = uObject.SETFILTER(Filter);
        if (code < 0)
            throw new WorkflowException("SetFilter: " + code);
        setReturnValue(code);
    }

    public String getFilter() throws WorkflowException
    {
        StringHolder FilterHolder = new StringHolder();
        long code = uObject.GETFILTER(FilterHolder);
        if (code < 0)
            throw new WorkflowException("GetFilter: " + code);
        setReturnValue(code);
        return FilterHolder.value;
    }

    public void setOrder(String Order) throws WorkflowException
    {
        long code = uObject.SETORDER(Order);
        if (code < 0)
            throw new WorkflowException("SetOrder: " + code);
        setReturnValue(code);
    }

    public void setSessionID(String SessionID) throws WorkflowException
    {
        long code = uObject.SETSESSIONID(SessionID);
        if (code < 0)
            throw new WorkflowException("setSessionID: " + code);
        setReturnValue(code);
    }

    /**
     * The int step size is passed straight through, and a negative status from the remote side
     * throws.
     */
    public void setStepSize(int StepSize) throws WorkflowException
    {
        long code = uObject.SETSTEPSIZE(StepSize);
        if (code < 0)
            throw new WorkflowException("SetStepSize: " + code);
        setReturnValue(code);
    }

    /**
     * Unlike the plain reads, a status of exactly -1 does not throw. It is recorded through
     * setReturnValue and the holder's value is still returned, so callers must check the recorded
     * value to tell this case apart. A status of -2 throws "GetNext: -2".
     */
    public String getNext() throws WorkflowException
    {
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETNEXT(ListHolder);
        // The non-short-circuit & still evaluates both comparisons, and on these long values it
        // gives the same result as &&.
        if (code < 0 & code != -1)
            throw new WorkflowException("GetNext: " + code);
        setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * Same -1 tolerance as getNext.
     */
    public String getTop() throws WorkflowException
    {
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETTOP(ListHolder);
        if (code < 0 & code != -1)
            throw new WorkflowException("GetTop: " + code);
        setReturnValue(code);
        return ListHolder.value;
    }

    public String getBottom() throws WorkflowException
    {
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETBOTTOM(ListHolder);
        if (code < 0 & code != -1)
            throw new WorkflowException("GetBottom: " + code);
        setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * Same -1 tolerance as getNext.
     */
    public String getPrevious() throws WorkflowException
    {
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETPREVIOUS(ListHolder);
        if (code < 0 & code != -1)
            throw new WorkflowException("GetPrevious: " + code);
        setReturnValue(code);
        return ListHolder.value;
    }

    public String getCurrent() throws WorkflowException
    {
        StringHolder ListHolder = new StringHolder();
        long code = uObject.GETCURRENT(ListHolder);
        if (code < 0 & code != -1)
            throw new WorkflowException("GetCurrent: " + code);
        setReturnValue(code);
        return ListHolder.value;
    }

    /**
     * Here the tolerated negative status is -12805 rather than -1. So -12805 is recorded and
     * returned normally, while -1 throws "GetPosition: -1".
     */
    public String getPosition() throws WorkflowException
    {
        StringHolder PositionHolder = new StringHolder();
        long code = uObject.GETPOSITION(PositionHolder);
        if (code < 0 & code != -12805)
            throw new WorkflowException("GetPosition: " + code);
        setReturnValue(code);
        return PositionHolder.value;
    }

    /**
     * An empty position string is never sent to the remote object. Instead the return value is set
     * to 0 and the method exits. A null position makes equals throw a NullPointerException rather
     * than a WorkflowException.
     */
    public void setPosition(String position) throws WorkflowException
    {
        if (position.equals(""))
        {
            cat.debug("... position is empty.");
            setReturnValue(0);
            return;
        }
        long code = uObject.SETPOSITION(position);
        if (code < 0)
            throw new WorkflowException("SetPosition: " + code);
        setReturnValue(code);
    }

    /**
     * An IntHolder carries the number out. If the status is negative, the value is never read.
     */
    public int getNumber() throws WorkflowException
    {
        IntHolder NumberHolder = new IntHolder();
        long code = uObject.GETNUMBER(NumberHolder);
        if (code < 0)
            throw new WorkflowException("GetNumber: " + code);
        setReturnValue(code);
        return NumberHolder.value;
    }

    public int getNextNumber() throws WorkflowException
    {
        IntHolder NumberHolder = new IntHolder();
        long code = uObject.GETNEXTNUMBER(NumberHolder);
        if (code < 0)
            throw new WorkflowException("GetNextNumber: " + code);
        setReturnValue(code);
        return NumberHolder.value;
    }

    public int getPreviousNumber() throws WorkflowException
    {
        IntHolder NumberHolder = new IntHolder();
        long code = uObject.GETPREVIOUSNUMBER(NumberHolder);
        if (code < 0)
            throw new WorkflowException("GetPreviousNumber: " + code);
        setReturnValue(code);
        return NumberHolder.value;
    }

    public String exportKPIData(String fileName, KPIFilter kpiFilter, String reportFormat, boolean replaceFile)
    throws WorkflowException
    {
        return "";
    }

    public String exportKPIData(KPIFilter kpiFilter, String reportFormat) throws WorkflowException
    {
        return "";
    }
}
