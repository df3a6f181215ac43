/*
 * Declares list-browsing operations in which every getter hands its result back through a CORBA
 * holder object, used as an out-parameter, while each call except remove also returns an int.
 */
package com.elnetec.optimal.flow;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public interface UWProcessList02Operations {

    int CLEARPOSITION();

    int GETATTRIBUTELIST(StringHolder fieldListHolder);

    int GETBOTTOM(StringHolder listHolder);

    int GETCURRENT(StringHolder listHolder);

    int GETFILTER(StringHolder filterHolder);

    int GETFILTERLIST(StringHolder filterListHolder);

    int GETNEXT(StringHolder listHolder);

    /**
     * The count comes back in the holder's value field, not in the int return value.
     */
    int GETNUMBER(IntHolder n);

    int GETORDERLIST(StringHolder orderListHolder);

    int GETPOSITION(StringHolder positionHolder);

    int GETPREVIOUS(StringHolder listHolder);

    int GETTOP(StringHolder listHolder);

    int SETFILTER(String filter);

    int SETIDENTITY(String identifier, String value);

    int SETORDER(String order);

    int SETPOSITION(String position);

    int SETSESSIONID(String sessionID);

    int SETSTEPSIZE(int stepSize);

    void remove();

} // interface UWProcessList02Operations
