/*
 * Wraps the remote "QueryPackage" object reached through CORBA. Each public method forwards to the
 * matching upper-case operation on the narrowed stub. It throws WorkflowException when the status
 * marks an error and stores the status with setReturnValue, which is inherited, for later reading.
 * Methods that return data give back the value the remote side left in a fresh holder. The
 * navigation calls let the status -1 through without an exception, and getPosition does the same
 * for -12805.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

class UWPackageList02Corba extends UCorbaObject implements IUWPackageList02 {
	/**
	 * The narrowed stub is set once by the constructor. Every remote call goes through it.
	 */
	private UWPackageList02 uObject;


	private static Category cat;

	static {


		// The static initializer runs once per class load, so all instances share one logger
		// category.
		cat = Category.getInstance((UWPackageList02Corba.uwPackageList02CorbaClass==null?UWPackageList02Corba.uwPackageList02CorbaClass=classForName("com.elnetec.optimal.flow.UWPackageList02Corba"):UWPackageList02Corba.uwPackageList02CorbaClass).getName());
	}


	UWPackageList02Corba( WorkflowConnector wfc ) throws WorkflowException {

		String uObjectName = "QueryPackage";
		org.omg.CORBA.Object uHandle;

		try {
			uHandle  = wfc.getHandle( uObjectName );
			// If either the handle lookup or the narrowing fails, the error is wrapped in
			// WorkflowException. In that case no object is built.
			uObject = UWPackageList02Helper.narrow( uHandle );
			cat.debug( "Obtained handle to UNIFACE object: " + uObjectName );
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new WorkflowException( ex );
		}

	}


	public void remove() throws WorkflowException {
		try {
			((UWPackageList02)uObject).remove();
		} catch (Exception ex) {
			throw new WorkflowException( ex );
		}
	}



	public String getAttributeList() throws WorkflowException {

		StringHolder FieldListHolder = new StringHolder();
		// The remote int status widens to long. The check and the stored return value use the same
		// number.
		long l_retcode = ((UWPackageList02)uObject).GETATTRIBUTELIST(FieldListHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetFieldList: " + l_retcode);
		}
		// This is reached only for a status of zero or above. A failed call leaves the previous
		// stored return value unchanged.
		setReturnValue(l_retcode);
		return FieldListHolder.value;
	}

	public String getFilterList() throws WorkflowException {

		StringHolder FilterListHolder = new StringHolder();
		long l_retcode = ((UWPackageList02)uObject).GETFILTERLIST(FilterListHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetFilterList: " + l_retcode);
		}
		setReturnValue(l_retcode);
		return FilterListHolder.value;
	}

	public String getOrderList() throws WorkflowException {

		StringHolder OrderListHolder = new StringHolder();
		long l_retcode = ((UWPackageList02)uObject).GETORDERLIST(OrderListHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetOrderList: " + l_retcode);
		}
		setReturnValue(l_retcode);
		return OrderListHolder.value;
	}


	public void setFilter(String Filter) throws WorkflowException {


		long l_retcode = ((UWPackageList02)uObject).SETFILTER(Filter);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetFilter: " + l_retcode);
		}
		setReturnValue(l_retcode);
	}

	public String getFilter() throws WorkflowException {



		StringHolder FilterHolder = new StringHolder();
		long l_retcode = ((UWPackageList02)uObject).GETFILTER(FilterHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetFilter: " + l_retcode);
		}
		setReturnValue(l_retcode);
		return FilterHolder.value;
	}

	public void setOrder(String Order) throws WorkflowException {



		long l_retcode = ((UWPackageList02)uObject).SETORDER(Order);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetOrder: " + l_retcode);
		}
		setReturnValue(l_retcode);
	}

	public void setSessionID(String SessionID) throws WorkflowException {



		long l_retcode = ((UWPackageList02)uObject).SETSESSIONID(SessionID);

		if(l_retcode < 0) {
			throw new WorkflowException( "setSessionID: " + l_retcode);
		}
		setReturnValue(l_retcode);
	}

	public void setStepSize(int StepSize) throws WorkflowException {


		long l_retcode = ((UWPackageList02)uObject).SETSTEPSIZE(StepSize);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetStepSize: " + l_retcode);
		}
		setReturnValue(l_retcode);
	}

	public String getNext() throws WorkflowException {




		StringHolder ListHolder = new StringHolder();
		long l_retcode = ((UWPackageList02)uObject).GETNEXT(ListHolder);

		// The status -1 passes without an exception. For example, -1 is stored and the holder
		// value is returned, while -3 throws. If the remote side never fills the holder, the value
		// returned is the StringHolder default, null.
		if((l_retcode<0)&(l_retcode!=-1)) {
			throw new WorkflowException( "GetNext: " + l_retcode);
		}
		setReturnValue(l_retcode);

		return ListHolder.value;
	}

	public String getTop() throws WorkflowException {




		StringHolder ListHolder = new StringHolder();


		long l_retcode = ((UWPackageList02)uObject).GETTOP(ListHolder);

		// The same -1 tolerance applies here as in getNext. The caller must check the stored
		// return value to tell -1 apart from success.
		if((l_retcode<0)&(l_retcode!=-1)) {
			throw new WorkflowException( "GetTop: " + l_retcode);
		}

		setReturnValue(l_retcode);
		return ListHolder.value;
	}


	public String getBottom() throws WorkflowException {






		StringHolder ListHolder = new StringHolder();

		long l_retcode = ((UWPackageList02)uObject).GETBOTTOM(ListHolder);

		if((l_retcode<0)&(l_retcode!=-1)) {
			throw new WorkflowException( "GetBottom: " + l_retcode);
		}
		setReturnValue(l_retcode);

		return ListHolder.value;
	}

	public String getPrevious() throws WorkflowException {

		StringHolder ListHolder = new StringHolder();


		long l_retcode = ((UWPackageList02)uObject).GETPREVIOUS(ListHolder);

		if((l_retcode<0)&(l_retcode!=-1)) {
			throw new WorkflowException( "GetPrevious: " + l_retcode);
		}
		setReturnValue(l_retcode);

		return ListHolder.value;
	}

	public String getCurrent() throws WorkflowException {

		StringHolder ListHolder = new StringHolder();
		long l_retcode = ((UWPackageList02)uObject).GETCURRENT(ListHolder);

		if((l_retcode<0)&(l_retcode!=-1)) {
			throw new WorkflowException( "GetCurrent: " + l_retcode);
		}
		setReturnValue(l_retcode);

		return ListHolder.value;
	}

	public String getPosition() throws WorkflowException {




		StringHolder PositionHolder = new StringHolder();
		long l_retcode = ((UWPackageList02)uObject).GETPOSITION(PositionHolder);

		// Unlike the list calls, getPosition tolerates -12805 instead of -1. Any other negative
		// status throws.
		if((l_retcode<0)&(l_retcode!=-12805)) {
			throw new WorkflowException( "GetPosition: " + l_retcode);
		}
		setReturnValue(l_retcode);
		return PositionHolder.value;
	}

	public void setPosition(String position) throws WorkflowException {
		// An empty position makes no remote call and records status 0. A null position throws
		// NullPointerException at this check.
		if(position.equals("")) {
			cat.debug("... position is empty.");
			setReturnValue(0);
			return;
		}
		long l_retcode = ((UWPackageList02)uObject).SETPOSITION(position);

		if(l_retcode < 0) {
			throw new WorkflowException( "SetPosition: " + l_retcode);
		}
		setReturnValue(l_retcode);
	}

	public int getNumber() throws WorkflowException {



		// If the remote side leaves the holder unfilled, the count returned is the IntHolder
		// default, 0.
		IntHolder NumberHolder = new IntHolder();
		long l_retcode = ((UWPackageList02)uObject).GETNUMBER(NumberHolder);

		if(l_retcode < 0) {
			throw new WorkflowException( "GetNumber: " + l_retcode);
		}
		setReturnValue(l_retcode);

		return NumberHolder.value;
	}
	static Class uwPackageList02CorbaClass;

	/**
	 * Turns a missing class into an unchecked error, so the static initializer can call it without
	 * a try block.
	 */
	static Class classForName(String x0) {
		try {
			return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
			throw new NoClassDefFoundError(x1.getMessage());
		}
	}
}
