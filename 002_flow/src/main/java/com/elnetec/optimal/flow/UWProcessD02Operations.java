/*
 * Declares the remote calls of a UWProcessD02 object. Each of them except remove returns an int
 * status code. Results come back through StringHolder or IntHolder out-parameters that the callee
 * fills in, so a caller must pass a holder object rather than read a return value.
 */
package com.elnetec.optimal.flow;

public interface UWProcessD02Operations 
{
  int GETATTRIBUTES (org.omg.CORBA.StringHolder attrbutes);
  int SETSESSIONID (String sessionid);
  int GETFILTERLIST (org.omg.CORBA.StringHolder filterlist);
  int GETORDERLIST (org.omg.CORBA.StringHolder orderlist);
  int GETATTRIBUTELIST (org.omg.CORBA.StringHolder attributelist);
  /**
   * GETPOSITION and SETPOSITION exchange the current position as a string tag.
   */
  int GETPOSITION (org.omg.CORBA.StringHolder tag);
  int SETPOSITION (String tag);
  int SETORDER (String order);
  int GETTOP (org.omg.CORBA.StringHolder top);
  int GETBOTTOM (org.omg.CORBA.StringHolder bottom);
  int CLEARPOSITION ();
  int GETCURRENT (org.omg.CORBA.StringHolder data);
  int GETPREVIOUS (org.omg.CORBA.StringHolder data);
  int GETNEXT (org.omg.CORBA.StringHolder data);
  int SETIDENTIFIER (String identifier);
  int SETSTEPSIZE (int stepsize);
  int GETNUMBER (org.omg.CORBA.IntHolder number);
  int GETNEXTNUMBER (org.omg.CORBA.IntHolder nextnumber);
  int GETPREVIOUSNUMBER (org.omg.CORBA.IntHolder prevnumber);
  /**
   * This is the only call that takes both an input name and a string out-parameter.
   */
  int GETATTRIBUTEVALUE (String attributename, org.omg.CORBA.StringHolder attributevalue);
  /**
   * remove is the only operation with no parameters and no status result.
   */
  void remove ();
} // interface UWProcessD02Operations
