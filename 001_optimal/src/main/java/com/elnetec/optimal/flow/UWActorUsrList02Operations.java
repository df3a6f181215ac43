/*
 * Declares the operations of the remote list component. Every method except remove returns an int
 * status, and outputs are written into the value field of the StringHolder or IntHolder argument
 * passed in.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
* interface for the component
*/
public interface UWActorUsrList02Operations
{

	void remove();
	int GETATTRIBUTELIST(org.omg.CORBA.StringHolder FieldListHolder);
	int GETFILTERLIST(org.omg.CORBA.StringHolder FilterListHolder);
	int GETORDERLIST(org.omg.CORBA.StringHolder OrderListHolder);
	int SETFILTER(String Filter);
	int GETFILTER(org.omg.CORBA.StringHolder FilterHolder);
	int SETORDER(String Order);
	int SETSESSIONID(String SessionID);
	int SETSTEPSIZE(int StepSize);
	int GETNEXT(org.omg.CORBA.StringHolder ListHolder);
	int GETTOP(org.omg.CORBA.StringHolder ListHolder);
	int GETBOTTOM(org.omg.CORBA.StringHolder ListHolder);
	int GETPREVIOUS(org.omg.CORBA.StringHolder ListHolder);
	int GETCURRENT(org.omg.CORBA.StringHolder ListHolder);
	int GETPOSITION(org.omg.CORBA.StringHolder PositionHolder);
	int SETPOSITION(String Position);
	int CLEARPOSITION();
	int GETNUMBER(org.omg.CORBA.IntHolder NumberHolder);
	/**
	 * Sends login name and password as plain strings and returns only a status.
	 */
	int SETIDENTITY(String LoginName, String Password);

} // interface UWActorUsrList02Operations
