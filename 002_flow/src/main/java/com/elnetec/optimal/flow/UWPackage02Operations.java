/*
 * Declares the remote operations of the package type. Setters take strings or an int, and getters
 * hand results back through CORBA holders. Every method except remove returns an int.
 */
package com.elnetec.optimal.flow;

public interface UWPackage02Operations 
{
  int SETORDER (String arg1);
  int SETIDENTIFIER (String arg1);
  /**
   * The one method here that takes both an input string and an output holder; the result is placed
   * in arg2's value field.
   */
  int GETATTRIBUTEVALUE (String arg1, org.omg.CORBA.StringHolder arg2);
  int GETNUMBER (org.omg.CORBA.IntHolder arg1);
  int CLEARPOSITION ();
  int SETPOSITION (String arg1);
  int GETPREVIOUS (org.omg.CORBA.StringHolder arg1);
  int GETATTRIBUTES (org.omg.CORBA.StringHolder arg1);
  int GETTOP (org.omg.CORBA.StringHolder arg1);
  int GETORDERLIST (org.omg.CORBA.StringHolder arg1);
  int GETCURRENT (org.omg.CORBA.StringHolder arg1);
  int GETNEXTNUMBER (org.omg.CORBA.IntHolder arg1);
  int GETATTRIBUTELIST (org.omg.CORBA.StringHolder arg1);
  int GETPREVIOUSNUMBER (org.omg.CORBA.IntHolder arg1);
  int GETNEXT (org.omg.CORBA.StringHolder arg1);
  int GETBOTTOM (org.omg.CORBA.StringHolder arg1);
  int GETPOSITION (org.omg.CORBA.StringHolder arg1);
  int SETSESSIONID (String arg1);
  /**
   * Takes its argument as a plain int rather than a string.
   */
  int SETSTEPSIZE (int arg1);
  void remove ();
  int GETFILTERLIST (org.omg.CORBA.StringHolder arg1);
} // interface UWPackage02Operations
