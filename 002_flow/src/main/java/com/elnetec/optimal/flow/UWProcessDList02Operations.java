/*
 * Declares the remote calls of a UWProcessDList02 list object. All of them except remove return an
 * int status code. Values come back through StringHolder or IntHolder out-parameters filled in by
 * the callee.
 */
package com.elnetec.optimal.flow;

public interface UWProcessDList02Operations 
{
  int SETFILTER (String filter);
  int GETFILTER (org.omg.CORBA.StringHolder filter);
  int GETFILTERLIST (org.omg.CORBA.StringHolder filterlist);
  int SETORDER (String order);
  int GETORDERLIST (org.omg.CORBA.StringHolder orderlist);
  int GETATTRIBUTELIST (org.omg.CORBA.StringHolder attributelist);
  int GETTOP (org.omg.CORBA.StringHolder top);
  int GETBOTTOM (org.omg.CORBA.StringHolder bottom);
  int GETPOSITION (org.omg.CORBA.StringHolder tag);
  int SETPOSITION (String tag);
  int CLEARPOSITION ();
  int GETCURRENT (org.omg.CORBA.StringHolder data);
  int GETPREVIOUS (org.omg.CORBA.StringHolder data);
  int GETNEXT (org.omg.CORBA.StringHolder data);
  /**
   * This is the only setter that takes two strings, a key and a value.
   */
  int SETIDENTITY (String key, String value);
  int GETNUMBER (org.omg.CORBA.IntHolder number);
  int SETSTEPSIZE (int stepsize);
  int GETNEXTNUMBER (org.omg.CORBA.IntHolder nextnumber);
  int GETPREVIOUSNUMBER (org.omg.CORBA.IntHolder prevnumber);
  int SETSESSIONID (String sessionid);
  /**
   * remove is the only call with no status result and no parameters.
   */
  void remove ();
} // interface UWProcessDList02Operations
