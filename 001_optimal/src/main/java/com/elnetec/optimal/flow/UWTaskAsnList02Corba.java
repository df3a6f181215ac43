package com.elnetec.optimal.flow;

import org.apache.log4j.Category;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * CORBA implementation of the list interface for iworkflow tasks.
 * This object is instantiated through the interface mechanism
 * WorkflowConnector because it cannot be instantiated through
 * a new statement and a naming service in its own class: it must be
 * interactive with a WorkflowConnector.
 */
class UWTaskAsnList02Corba extends UCorbaObject implements IUWTaskAsnList02
{
	private static Category cat= Category.getInstance(UWTaskAsnList02Corba.class.getName());

	private UWTaskAsnList02 uObject; 		// UNIFACE object


	/**
	 * Constructor: initiates processing:
	 * - Obtains connection to UNIFACE object
	 */
	UWTaskAsnList02Corba(WorkflowConnector wfc) throws WorkflowException {
		String uObjectName = "QueryActorOfTask";
		try {
			org.omg.CORBA.Object uHandle = wfc.getHandle( uObjectName);
			uObject = UWTaskAsnList02Helper.narrow( uHandle);
			cat.debug("Obtained handle to UNIFACE object: " + uObjectName);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException(ex);
		}
	}

	/**
	 * Destroy the UNIFACE object.
	 */
	public void remove() throws WorkflowException {
		try {
			uObject.remove();
		}
		catch (Exception ex) {
			throw new WorkflowException(ex);
		}
	}

	/**
	 * The available attributes to the list are:
	* ACTNAME, WFNAME, SVNAME, WFTSKNAME, STATUS, LOCKSTATUS, LOCKREF, LOCKTIME, CREATTIME, STARTTIME, ENDTIME,
	* STARTCLOCK, ACCSTARTT, ACCENDTIM, ACCTOTTIM, ACCCOSTS, ACCRUNCNT, NOTE, DEINSTTXT
	 * @return a concatenation of the attributes of one TaskListASN as one String.
	 * It should be noted that if the state is not reached, a ";" will still include in the return message.
	 * For example:
	 * "Actor1;WorkFlow;Component Activity;Task1;unbnd;false;2;Wed Jul 31 14:28:42 GMT 2002;Current time: Wed Jul 31 14:28:42 GMT 2002;;PT0S;;0000-00-00; 00:00:00;PT0S;;;;"
	 * Note: 0 is added at the beginning of Actor attribute - this is copied from Uniface base method.
	 * @return String
	 * @throws WorkflowException
	 */
	public String getAttributeList() throws WorkflowException
	{
		StringHolder FieldListHolder = new StringHolder();
		long code = uObject.GETATTRIBUTELIST(FieldListHolder);
		if (code < 0) throw new WorkflowException("GetFieldList: " + code);
		setReturnValue(code);
		return FieldListHolder.value;
	}

	/**
	 * The available fields are:
	* ACTNAME, WFNAME, SVNAME, WFTSKNAME, STATUS, STARTTIME, QUEUETIME.
	 * @return the fields (including filters and orders) defined for the list of RuntimeWorkflowTaskASNs.
	 * The fields are separated by a space, with a filter indicated by a colon and an order by a greater-than sign.
	 * For example:
	 * ACTNAME [=aoa[1,1,1,26,17]] WFNAME STARTTIME >asc | WFTSKNAME STATUS QUEUETIME
	 * @return String
	 * @throws WorkflowException
	 */
	public String getFilterList() throws WorkflowException
	{
		StringHolder FilterListHolder = new StringHolder();
		long code = uObject.GETFILTERLIST(FilterListHolder);
		if (code < 0) throw new WorkflowException("GetFilterList: " + code);
		setReturnValue(code);
		return FilterListHolder.value;

	}
	/**
	 * @return the field names (including filters and orders) defined for the TaskListASN.
	 * The fields are separated by a space, with a filter indicated by a colon and an order by a greater-than sign.
	 * For example: ACTNAME [=aoa[1,1,1,19,17]] >asc | WFNAME STARTTIME.
	 * @return String
	 * @throws WorkflowException
	 */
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
	 * Set the filter expression for the list. The filter is an input argument
	 * to the DISCOVER operation of the list. The list entries are selected from
	 * the database according to the filter expression.	Using no filter means
	 * that the list will be empty. Specify "*" to select all entries.
	 * Strings in the filter expression must be enclosed within single quotes,
	 * for example:  movies->title = 'Jaws'.
	 * @param Filter - the filter to set
	 * @throws WorkflowException
	 */
	public void setFilter(String Filter) throws WorkflowException
	{
		long code = uObject.SETFILTER(Filter);
		if (code < 0)
			throw new WorkflowException("SetFilter: " + code);
		setReturnValue(code);
	}
	/**
	 * @return the active filter of the TaskListASN.
	 * If no filter is set, the filter is blank.
	 * For example: ACTNAME=’Actor1’.
	 * @return String
	 * @throws WorkflowException
	 */
	public String getFilter() throws WorkflowException
	{

		StringHolder FilterHolder = new StringHolder();
		long code = uObject.GETFILTER(FilterHolder);
		if (code < 0)
			throw new WorkflowException("GetFilter: " + code);
		setReturnValue(code);
		return FilterHolder.value;

	}
	/**
	 * Set the sort order expression for the list.
	 * The sort order is an input argument to the DISCOVER operation of the list.
	 * @param Order - in the format
	 * "Field: >asc Field: >desc ..."
	 * Field names must be preceded with a greater-than sign (>).
	 * The order statement controls whether the entries are selected in ascending or descending order.
	 * Numeric fields are always sorted as integers and not as texts.
	 * For example: >TaskName : >asc >Flag : >desc.
	 * @param Order
	 * @throws WorkflowException
	 */
	public void setOrder(String Order) throws WorkflowException
	{
		long code = uObject.SETORDER(Order);
		if (code < 0)
			throw new WorkflowException("SetOrder: " + code);
		setReturnValue(code);
	}
	/**
	 * Set the session ID
	 * Must be called prior to any action with the task.
	 * Must be set before using any task interfaces.
	 * @param SessionID
	 * @throws WorkflowException
	 */
	public void setSessionID(String SessionID) throws WorkflowException
	{
		long code = uObject.SETSESSIONID(SessionID);
		if (code < 0) throw new WorkflowException("setSessionID: " + code);
		setReturnValue(code);
	}
	
	/**	 
	 * Set the size of the retrieved list entry groups
	 * @param StepSize - if set to -1 (default), all list entries are retrieved
	 * @throws WorkflowException
	 */
	public void setStepSize(int StepSize) throws WorkflowException
	{
		long code = uObject.SETSTEPSIZE(StepSize);
		if (code < 0)
			throw new WorkflowException("SetStepSize: " + code);
		setReturnValue(code);
	}
	/**
	 * Retrieve the next group of entries after the current list position.
	 * If the current position is before the first entry, the first group of entries is retrieved.
	 * When the entries are retrieved, the current position is set to the last retrieved entry.
	 * Possible return codes from GetNext are:
	 * -1		No (more) entries.
	 * 0		OK.
	 * <0		error.
	 * @return String
	 * @throws WorkflowException
	 */
	public String getNext() throws WorkflowException
	{
		StringHolder ListHolder = new StringHolder();
		long code = uObject.GETNEXT(ListHolder);
		if ((code < 0) & (code != -1))
			throw new WorkflowException("GetNext: " + code);
		setReturnValue(code);
		return (ListHolder.value);
	}
	/**
	 * The current position is set to the first entry of the list.
	* The return value is identical to the return value of the GetNext operation:
	* the first group of entries is also retrieved into the valid structures.
	 * @return String
	 * @throws WorkflowException
	 */
	public String getTop() throws WorkflowException
	{
		StringHolder ListHolder = new StringHolder();
		long code = uObject.GETTOP(ListHolder);
		if ((code < 0) & (code != -1))
			throw new WorkflowException("GetTop: " + code);
		setReturnValue(code);
		return (ListHolder.value);
	}
	/**
	 * The current position is set to the last entry of the list.
	* The return value is identical to the return value of the GetNext operation:
	* the last group of entries is also retrieved into the valid structures.
	 * @return String
	 * @throws WorkflowException
	 */
	public String getBottom() throws WorkflowException
	{
		StringHolder ListHolder = new StringHolder();
		long code = uObject.GETBOTTOM(ListHolder);
		if ((code < 0) & (code != -1))
			throw new WorkflowException("GetBottom: " + code);
		setReturnValue(code);
		return (ListHolder.value);
	}
	/**	 
	 * Retrieve the group of entries before the current list position.
	* + If the current position is after the last entry, the last group (with entries) is retrieved. 
	* + If the current position is at the top, no entries are retrieved.
	* + When the entries are retrieved, the current position is set between the lowest entry of the list and the first retrieved entry.
	* Possible return codes from GetPrevious are:
   	* -1		Current position is at the top
   	* 0			OK
   	* <0		error
	 * @return String
	 * @throws WorkflowException
	 */
	public String getPrevious() throws WorkflowException
	{
		StringHolder ListHolder = new StringHolder();
		long code = uObject.GETPREVIOUS(ListHolder);
		if ((code < 0) & (code != -1))
			throw new WorkflowException("GetPrevious: " + code);
		setReturnValue(code);
		return (ListHolder.value);

	}
	/**
	 * There are no entries retrieved into the valid structures.
	* The return value is the number of entries before the current position (without entries).
	 * @return String
	 * @throws WorkflowException
	 */
	public String getCurrent() throws WorkflowException
	{
		StringHolder ListHolder = new StringHolder();
		long code = uObject.GETCURRENT(ListHolder);
		if ((code < 0) & (code != -1))
			throw new WorkflowException("GetCurrent: " + code);
		setReturnValue(code);
		return (ListHolder.value);
	}
	/**	 
	 * @return the position in the list of RuntimeWorkflowTaskASNs
	 * @return String
	 * @throws WorkflowException
	 */
	public String getPosition() throws WorkflowException
	{
		StringHolder PositionHolder = new StringHolder();
		long code = uObject.GETPOSITION(PositionHolder);
		if ((code < 0) & (code != -12805))
			throw new WorkflowException("GetPosition: " + code);
		setReturnValue(code);
		return PositionHolder.value;

	}

    /**	 	 
    * Set the current iworkflow task identifier through which the iworkflow task(s)
    * can be fetched using the list.
    * Must be called prior to any action with the task or the lists.
    * The Identifier has to be set before executing GetTop, GetBottom, GetNext, and GetPrevious.
    * @param identifier - Integer that indicates which task to be set into this TaskListASN
    * @throws WorkflowException
    */
    public void setIdentifier(String identifier) throws WorkflowException 
    {
        long code = uObject.SETIDENTIFIER(identifier);
        if (code < 0) 
            throw new WorkflowException("setIdentifier: " + code);
        setReturnValue(code);
    }
	
	/**
	 * Set the current position of the list via a search string.
	 * It is only possible to set the position at an existing entry.
	 * If the filter expression is met for several list entries, the position will become the first entry that meets the filter expression.
	 * The filter expression that is used for this purpose is created by using the Order expression for the list (see SetOrder), where only the first order element is used.
	 * For this reason, it is recommended that when an entry needs to be found, first the list should be ordered according to the key fields of that entry.
	 * @param Position - the search string in the form: 'FieldName1 FieldName2 . . . EntryValue1 EntryValue2 . . .'
	 * and formatted as follows: ":=?+!FieldName {EntryValue}"
	 * The following prefixes can be used:
	 * : 	the filter expression must be met exactly
	 * = 	the filter expression must meet or exceed the values
	 * ? 	the filter expression must be met, substrings are allowed
	 * + 	the filter expression will be used as a search filter
	 * ! 	the filter expression must not be met
	 * >:	the filter expression must be met exactly, the position must be at greater entry than this value
	 * >=	the filter expression must meet or exceed the values, the position must be at greater entry than this value
	 * >?	the filter expression must be met, substrings are allowed, the position must be at greater entry than this value
	 * >+	the filter expression will be used as a search filter, the position must be at greater entry than this value
	 * >!	the filter expression must not be met, the position must be at greater entry than this value
	 * If the list contains more than one entry with the same key fields, then the prefix > can be used to narrow the selection down to one entry,
	* and let the following field(s) select the entry with a particular value (e.g. DateTime, or Counter field).
	* The operators '<' or '<=' can be used to position at the highest entry.
	 * @throws WorkflowException
	 */
	public void setPosition(String Position) throws WorkflowException
	{
		if (Position.equals("")) /* => if empty position, then set return value to 0*/
		{
			cat.debug("... position is empty.");	
   			setReturnValue(0L);
		}
		else
		{
			long code = uObject.SETPOSITION(Position); 
			if (code < 0)
				throw new WorkflowException("SetPosition: " + code);
		}
	}

	/**	 
	 * There are no entries retrieved into the valid structures.
	* The return value is the total number of entries in the list.
	 * @throws WorkflowException
	 */
	public int getNumber() throws WorkflowException
	{
		IntHolder NumberHolder = new IntHolder();
		long code = uObject.GETNUMBER( NumberHolder);
		if (code < 0)
			throw new WorkflowException("GetNumber: " + code);
		return NumberHolder.value;
	}

	public int getNextNumber() throws WorkflowException
	{
		IntHolder NumberHolder = new IntHolder();
		long code = uObject.GETNEXTNUMBER( NumberHolder);
		if (code < 0)
			throw new WorkflowException("GetNextNumber: " + code);
		return NumberHolder.value;
	}

	public int getPreviousNumber() throws WorkflowException
	{
		IntHolder NumberHolder = new IntHolder();
		long code = uObject.GETPREVIOUSNUMBER( NumberHolder);
		if (code < 0)
			throw new WorkflowException("GetPreviousNumber: " + code);
		return NumberHolder.value;
	}
	
}
