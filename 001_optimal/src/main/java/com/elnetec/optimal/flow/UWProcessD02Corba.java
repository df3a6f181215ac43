/*
 * Puts a remote CORBA object, looked up by the name "ProcessDefQueryContents", behind the
 * IUWProcessD02 interface. Construction binds the handle through the WorkflowConnector, and from
 * then on each method forwards to one remote operation and checks the long status it returns.
 * Output travels back in CORBA holders, which a method unwraps only when the status is accepted;
 * otherwise it throws WorkflowException naming the operation and the code. Query settings and
 * navigation state live in the remote object.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

class UWProcessD02Corba extends UCorbaObject implements IUWProcessD02 {
	/**
	 * Assigned once in the constructor, and since a failed lookup throws there, methods reach it
	 * only on a fully built instance.
	 */
	private UWProcessD02 uObject;


	private static Category cat;

	static {


		// Caches the Class object in uwProcessD02CorbaClass the first time through, then takes a
		// logging category by its name.
		cat = Category.getInstance((UWProcessD02Corba.uwProcessD02CorbaClass==null?UWProcessD02Corba.uwProcessD02CorbaClass=classForName("com.elnetec.optimal.flow.UWProcessD02Corba"):UWProcessD02Corba.uwProcessD02CorbaClass).getName());
	}


	UWProcessD02Corba( WorkflowConnector wfc ) throws WorkflowException {

		String uObjectName = "ProcessDefQueryContents";
		org.omg.CORBA.Object uHandle;

		try {
			// Either call may fail; the exception is printed, then wrapped in WorkflowException
			// for the caller.
			uHandle  = wfc.getHandle( uObjectName );
			uObject = UWProcessD02Helper.narrow( uHandle );
			cat.debug( "Obtained handle to UNIFACE object: " + uObjectName );
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException( ex );
		}

	}


	public void remove() throws WorkflowException {
		try {
			// No status code comes back from remove, so failure is detected by catching instead.
			uObject.remove();
		} catch (Exception ex) {
			throw new WorkflowException( ex );
		}
	}



	public String getAttributeList() throws WorkflowException {

		StringHolder FieldListHolder = new StringHolder();
		long l_retcode = uObject.GETATTRIBUTELIST(FieldListHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetFieldList: " + l_retcode);
		}

		return FieldListHolder.value;
	}

	public String getFilterList() throws WorkflowException {

		StringHolder FilterListHolder = new StringHolder();
		// The holder starts with a null value, and it is returned only if the code is zero or
		// above, so -5, for instance, throws "GetFilterList: -5".
		long l_retcode = uObject.GETFILTERLIST(FilterListHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetFilterList: " + l_retcode);
		}

		return FilterListHolder.value;
	}

	public String getOrderList() throws WorkflowException {

		StringHolder OrderListHolder = new StringHolder();
		long l_retcode = uObject.GETORDERLIST(OrderListHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetOrderList: " + l_retcode);
		}

		return OrderListHolder.value;
	}

	public void setIdentifier( String identifier ) throws WorkflowException {

		long l_retcode = uObject.SETIDENTIFIER( identifier );

		if ( l_retcode < 0 ) {
			throw new WorkflowException( "setIdentifier: " + l_retcode);
		}
	}

	public void setOrder(String Order) throws WorkflowException {

		long l_retcode = uObject.SETORDER(Order);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetOrder: " + l_retcode);
		}
	}

	public void setStepSize(int StepSize) throws WorkflowException {

		long l_retcode = uObject.SETSTEPSIZE(StepSize);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetStepSize: " + l_retcode);
		}
	}

	public String getNext() throws WorkflowException {


		StringHolder ListHolder = new StringHolder();
		// Tolerates -1 besides codes of zero and up, returning the holder's content as is; any
		// other negative code throws. getTop, getBottom, getPrevious and getCurrent below share
		// this check.
		long l_retcode = uObject.GETNEXT(ListHolder);

		if(l_retcode < 0 && l_retcode != -1) {
			throw new WorkflowException( "GetNext: " + l_retcode);
		}

		return ListHolder.value;
	}

	public String getTop() throws WorkflowException {


		StringHolder ListHolder = new StringHolder();
		long l_retcode = uObject.GETTOP(ListHolder);

		if(l_retcode < 0 && l_retcode != -1) {
			throw new WorkflowException( "GetTop: " + l_retcode);
		}

		return ListHolder.value;
	}

	public String getBottom() throws WorkflowException {


		StringHolder ListHolder = new StringHolder();
		long l_retcode = uObject.GETBOTTOM(ListHolder);

		if(l_retcode < 0 && l_retcode != -1) {
			throw new WorkflowException( "GetBottom: " + l_retcode);
		}

		return ListHolder.value;
	}


	public String getPrevious() throws WorkflowException {

		StringHolder ListHolder = new StringHolder();
		long l_retcode = uObject.GETPREVIOUS(ListHolder);

		if(l_retcode < 0 && l_retcode != -1) {
			throw new WorkflowException( "GetPrevious: " + l_retcode);
		}

		return ListHolder.value;
	}


	public String getCurrent() throws WorkflowException {

		StringHolder ListHolder = new StringHolder();
		long l_retcode = uObject.GETCURRENT(ListHolder);

		if(l_retcode < 0 && l_retcode != -1) {
			throw new WorkflowException( "GetCurrent: " + l_retcode);
		}

		return ListHolder.value;
	}

	public String getPosition() throws WorkflowException {

		StringHolder PositionHolder = new StringHolder();
		// Unlike the navigation getters, this accepts -12805 rather than -1.
		long l_retcode = uObject.GETPOSITION(PositionHolder);

		if(l_retcode < 0 && l_retcode != -12805) {
			throw new WorkflowException( "GetPosition: " + l_retcode);
		}

		return PositionHolder.value;
	}

	public void setPosition(String Position) throws WorkflowException {
		// An empty position returns at once, so the remote object's position stays as it was.
		if (Position.equals("")) return; // no position to restore
		long l_retcode = uObject.SETPOSITION(Position);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetPosition: " + l_retcode);
		}
	}

	public int getNumber() throws WorkflowException {


		IntHolder NumberHolder = new IntHolder();
		long l_retcode = uObject.GETNUMBER(NumberHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetNumber: " + l_retcode);
		}

		return NumberHolder.value;
	}

	public int getNextNumber() throws WorkflowException {


		IntHolder NumberHolder = new IntHolder();
		// Any negative code throws; with a code of 0 or more the holder's int is returned, 0 when
		// the call left it unset.
		long l_retcode = uObject.GETNEXTNUMBER(NumberHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetNextNumber: " + l_retcode);
		}

		return NumberHolder.value;
	}

	public int getPreviousNumber() throws WorkflowException {


		IntHolder NumberHolder = new IntHolder();
		long l_retcode = uObject.GETPREVIOUSNUMBER(NumberHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetPreviousNumber: " + l_retcode);
		}

		return NumberHolder.value;
	}
	/**
	 * Written by the static block above. It has no initializer because static initialization runs
	 * in textual order, and one here would clear the cache after it was filled.
	 */
	static Class uwProcessD02CorbaClass;

	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, which a static
	 * initializer may throw without catching.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
