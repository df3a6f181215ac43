/*
 * Declares the operations of a remote package-contents query object. Each operation reports an int
 * status code and hands its result back through a CORBA holder argument (StringHolder or
 * IntHolder) instead of a return value. The remove operation is the only one that returns nothing.
 */
package com.elnetec.optimal.flow;

public interface UWPackage02Operations {
	/**
	 * The caller passes an empty holder, and the remote side fills holder.value. The returned int
	 * says whether the call succeeded.
	 */
	int GETATTRIBUTELIST(org.omg.CORBA.StringHolder fieldList);
	int GETATTRIBUTEVALUE(java.lang.String attributeName,org.omg.CORBA.StringHolder attributeValue);
	int GETATTRIBUTES(org.omg.CORBA.StringHolder attributeList);
	int SETIDENTIFIER(java.lang.String identifierUUID);
	int GETFILTERLIST(org.omg.CORBA.StringHolder filterList);
	int GETORDERLIST(org.omg.CORBA.StringHolder orderList);
	int SETORDER(java.lang.String order);
	int SETSTEPSIZE(int stepSize);
	/**
	 * The GETNEXT, GETTOP, GETBOTTOM, GETPREVIOUS and GETCURRENT operations share the same holder
	 * form. They step through a result list whose block size is set by SETSTEPSIZE.
	 */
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
	void remove();
}
