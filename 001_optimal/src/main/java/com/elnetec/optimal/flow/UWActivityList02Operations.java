/*
 * Declares the operations of a remote list cursor in CORBA style: every method except remove
 * returns an int, and values are handed back through StringHolder or IntHolder out-parameters.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface UWActivityList02Operations 
{
  /**
   * The only operation without an int result.
   */
  void remove ();
  int GETCURRENT (StringHolder List);
  int GETBOTTOM (StringHolder List);
  int GETTOP (StringHolder List);
  int GETFILTERLIST (StringHolder FilterList);
  int SETFILTER (String Filter);
  int GETFILTER (org.omg.CORBA.StringHolder Filter);
  int GETNUMBER (IntHolder Number);
  int CLEARPOSITION ();
  int GETATTRIBUTELIST (StringHolder AttributeList);
  int GETNEXT (StringHolder List);
  int SETIDENTITY (String XMLIdentIn, String XMLIdentOut);
  int GETPOSITION (StringHolder CurrentPosition);
  int GETORDERLIST (StringHolder OrderList);
  int SETSTEPSIZE (int StepSize);
  int GETPREVIOUS (StringHolder List);
  int SETPOSITION (String PositionPointer);
  int SETSESSIONID (String SessionID);
  int SETORDER (String Order);

} // interface UWActivityList02Operations
