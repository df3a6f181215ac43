/*
 * Declares the remote operations of the actor list type. Setters take plain strings or an int, and
 * getters return their data through CORBA holder objects. Every method except remove also returns
 * an int to the caller.
 */
package com.elnetec.optimal.flow;

public interface UWActorList02Operations 
{
  int SETIDENTITY (String arg1, String arg2);
  /**
   * The StringHolder and IntHolder parameters act as out-parameters: the implementation stores its
   * result in the holder's public value field, and the caller reads it after the call returns.
   */
  int GETFILTERLIST (org.omg.CORBA.StringHolder arg1);
  int SETORDER (String arg1);
  int GETORDERLIST (org.omg.CORBA.StringHolder arg1);
  int SETFILTER (String arg1);
  int GETFILTER (org.omg.CORBA.StringHolder arg1);
  int GETATTRIBUTELIST (org.omg.CORBA.StringHolder arg1);
  int SETPOSITION (String arg1);
  int CLEARPOSITION ();
  int GETPOSITION (org.omg.CORBA.StringHolder arg1);
  int SETSESSIONID (String arg1);
  int GETTOP (org.omg.CORBA.StringHolder arg1);
  int GETBOTTOM (org.omg.CORBA.StringHolder arg1);
  int GETCURRENT (org.omg.CORBA.StringHolder arg1);
  int GETPREVIOUS (org.omg.CORBA.StringHolder arg1);
  int GETNEXT (org.omg.CORBA.StringHolder arg1);
  int GETNUMBER (org.omg.CORBA.IntHolder arg1);
  int GETNEXTNUMBER (org.omg.CORBA.IntHolder arg1);
  int GETPREVIOUSNUMBER (org.omg.CORBA.IntHolder arg1);
  int SETSTEPSIZE (int arg1);
  void remove ();
} // interface UWActorList02Operations
