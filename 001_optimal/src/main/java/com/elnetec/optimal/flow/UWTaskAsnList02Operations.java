/*
 * Declares operations whose setters take an identifier, session id, filter, order, step size or
 * position, and whose getters return an int while passing their results out through org.omg.CORBA
 * holder arguments.
 */
package com.elnetec.optimal.flow;

public interface UWTaskAsnList02Operations
{
    public int SETIDENTIFIER(String identifier);
    /**
     * The implementation writes the list into the holder's value field, so the int return does not
     * carry the list itself.
     */
    public int GETCURRENT(org.omg.CORBA.StringHolder list);
    public int GETPREVIOUS(org.omg.CORBA.StringHolder list);
    public int GETBOTTOM(org.omg.CORBA.StringHolder list);
    public int GETNEXT(org.omg.CORBA.StringHolder list);
    public int GETTOP(org.omg.CORBA.StringHolder list);
    /**
     * This is the only getter that takes an IntHolder instead of a StringHolder.
     */
    public int GETNUMBER(org.omg.CORBA.IntHolder recordNumber);
    public int GETPOSITION(org.omg.CORBA.StringHolder position);
    public int GETFILTERLIST(org.omg.CORBA.StringHolder filterList);
    public int GETORDERLIST(org.omg.CORBA.StringHolder orderList);
    public int SETSTEPSIZE(int stepSize);
    public int SETPOSITION(String position);
    public int CLEARPOSITION();
    public int SETFILTER(String filterExpression);
    public int SETORDER(String filterExpression);
    public int SETSESSIONID(String sessionid);
    public int GETFILTER(org.omg.CORBA.StringHolder filterExpression);
    public int GETATTRIBUTELIST(org.omg.CORBA.StringHolder attributeList);
    public void remove();
}
