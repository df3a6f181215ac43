/*
 * Lists the calls a UWActorAsnList02 object accepts. The SET methods take plain String or int
 * arguments. The GET methods hand back their data through a StringHolder or IntHolder that the
 * caller supplies and then reads from its value field. Every method except remove returns an int.
 */
package com.elnetec.optimal.flow;

public interface UWActorAsnList02Operations { 
	public int CLEARPOSITION();
	/**
	 * The method writes its data into the holder's value field, not into the return value.
	 */
	public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder attributeList);
	public int GETBOTTOM(org.omg.CORBA.StringHolder bottom);
	public int GETCURRENT(org.omg.CORBA.StringHolder current);
	public int GETFILTER(org.omg.CORBA.StringHolder filter);
	public int GETFILTERLIST(org.omg.CORBA.StringHolder filterList);
	public int GETNEXT(org.omg.CORBA.StringHolder next);
	public int GETNEXTNUMBER(org.omg.CORBA.IntHolder nextNumber);
	public int GETNUMBER(org.omg.CORBA.IntHolder number);
	public int GETORDERLIST(org.omg.CORBA.StringHolder orderList);
	public int GETPOSITION(org.omg.CORBA.StringHolder position);
	public int GETPREVIOUS(org.omg.CORBA.StringHolder previous);
	public int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder previousNumber);
	public int GETTOP(org.omg.CORBA.StringHolder top);
	public int SETFILTER(String filter);
	public int SETIDENTIFIER(String strActorId);
	public int SETORDER(String order);
	public int SETPOSITION(String position);
	public int SETSESSIONID(String sessionId);
	/**
	 * This is the only setter that takes an int; the others take a String.
	 */
	public int SETSTEPSIZE(int stepSize);
	public void remove();
}
