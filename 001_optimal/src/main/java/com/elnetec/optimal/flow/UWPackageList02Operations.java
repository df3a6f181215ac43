/*
 * Declares the operations of the remote package-list query object that UWPackageList02Corba calls
 * through its stub. Each operation returns an int status and passes results back through CORBA
 * holder arguments.
 */
package com.elnetec.optimal.flow;

public interface UWPackageList02Operations {
	int GETATTRIBUTELIST(org.omg.CORBA.StringHolder fieldList);
	/**
	 * SETFILTER and GETFILTER let the caller set and read the active filter string. The list
	 * listed by GETFILTERLIST is a separate value.
	 */
	int SETFILTER(java.lang.String filterString);
	int GETFILTER(org.omg.CORBA.StringHolder filterString);
	int GETFILTERLIST(org.omg.CORBA.StringHolder filterList);
	int GETORDERLIST(org.omg.CORBA.StringHolder orderList);
	int SETORDER(java.lang.String order);
	int SETSTEPSIZE(int stepSize);
	int GETNEXT(org.omg.CORBA.StringHolder list);
	int GETTOP(org.omg.CORBA.StringHolder list);
	int GETBOTTOM(org.omg.CORBA.StringHolder list);
	int GETPREVIOUS(org.omg.CORBA.StringHolder list);
	int GETCURRENT(org.omg.CORBA.StringHolder list);
	int GETPOSITION(org.omg.CORBA.StringHolder position);
	int SETPOSITION(java.lang.String position);
	int GETNUMBER(org.omg.CORBA.IntHolder total);
	int SETSESSIONID(java.lang.String sessionID);
	int CLEARPOSITION();
	/**
	 * This operation takes both an identifier and a component name, unlike the single-argument
	 * SETIDENTIFIER in UWPackage02Operations.
	 */
	int SETIDENTITY(java.lang.String identifier,java.lang.String component);
	void remove();
}
