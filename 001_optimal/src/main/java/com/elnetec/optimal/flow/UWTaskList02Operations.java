/*
 * Declares task-list operations in the CORBA style. Apart from remove, each one returns an int and
 * passes its results back through StringHolder or IntHolder arguments, whose value field the
 * implementation fills.
 */
package com.elnetec.optimal.flow;

public interface UWTaskList02Operations
{
  public void remove() ;
  public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder Attributes) ;
  public int GETFILTERLIST(org.omg.CORBA.StringHolder Filters) ;
  public int GETORDERLIST(org.omg.CORBA.StringHolder Orders) ;
  public int SETFILTER(String Filter) ;
  public int GETFILTER(org.omg.CORBA.StringHolder Filter) ;
  public int SETORDER(String Order) ;
  public int SETIDENTITY(String LoginID, String LoginPassword) ;
  public int SETSESSIONID(String SessionID) ;
  public int SETSTEPSIZE(int StepSize) ;
  /**
   * GETNEXT through GETCURRENT share one shape: the list text comes back in the holder's value,
   * and the int comes back separately as the return value.
   */
  public int GETNEXT(org.omg.CORBA.StringHolder List) ;
  public int GETTOP(org.omg.CORBA.StringHolder List) ;
  public int GETBOTTOM(org.omg.CORBA.StringHolder List) ;
  public int GETPREVIOUS(org.omg.CORBA.StringHolder List) ;
  public int GETCURRENT(org.omg.CORBA.StringHolder List) ;
  public int GETPOSITION(org.omg.CORBA.StringHolder Position) ;
  public int SETPOSITION(String Position) ;
  public int GETNUMBER(org.omg.CORBA.IntHolder Number) ;
  public int GETNEXTNUMBER(org.omg.CORBA.IntHolder nextNumber) ;
  public int GETPREVIOUSNUMBER(org.omg.CORBA.IntHolder previousNumber) ;
  public int CLEARPOSITION() ;
}
