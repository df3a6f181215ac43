/*
 * Serves an HTML task list for a workflow actor who logs in with HTTP Basic credentials. Each GET
 * or POST goes through doGetOrPost, which decodes the Authorization header into an Identity, opens
 * a WorkflowConnector with it, and then either answers 401 with a challenge or writes a page frame
 * around handleRequest. handleRequest first applies the chosen abort, cancel, reservation or
 * reserve action to each selected task ID. It then renders a form with a filter selector, button
 * rows and a table built by formatTaskList, formatTask, formatParameters and formatCell. The
 * identity lives in an instance field that connect, doGetOrPost and handleRequest all share, and
 * doGetOrPost is synchronized.
 */
package com.elnetec.optimal.flow.example;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.LoginFailure;
import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.uniface.decode.Base64;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

public class TaskListServlet
    extends HttpServlet
{
    private String          authorization = null;
    /**
     * Set by connect for each request and read later by doGetOrPost and handleRequest; because
     * this is per-instance state, the synchronized doGetOrPost keeps one request from replacing it
     * while another is still rendering.
     */
    private Identity        identity = null;

    /**
     * The log4j category is named after this class's fully qualified name, loaded through
     * classForName and cached in taskListServletClass; that field has no initializer of its own,
     * so the value assigned here stays in place when class initialization reaches its declaration.
     */
    private static Category cat = Category.getInstance (
	(TaskListServlet.taskListServletClass == null ?
	    (TaskListServlet.taskListServletClass = classForName ("com.elnetec.optimal.flow.example.TaskListServlet")) :
	    TaskListServlet.taskListServletClass)
	.getName ());
    static Class            taskListServletClass;

    // ******************************
    //	PUBLIC
    // ******************************

    public
    TaskListServlet ()
    {
	super ();
	// Applies a fresh global log4j configuration each time an instance is constructed.
	configureLogging ();
    } // end TaskListServlet::constructor

    public void
    doGet (HttpServletRequest  request,
           HttpServletResponse response)
        throws IOException,
	       ServletException
    {
        // GET and POST share one path, so following a link and submitting the form give the same
        // page.
        doGetOrPost (request, response);
    }

    public void
    doPost (HttpServletRequest  request,
            HttpServletResponse response)
        throws IOException,
	       ServletException

    {
        doGetOrPost (request, response);
    }

    // ******************************
    //	PRIVATE
    // ******************************

    private void
    configureLogging ()
    {
	Date now = new Date ();
	// The date stamp goes into the log file name, giving names like
	// optimalflow_log.<yyyy-MM-dd>.txt, one file per start date.
	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
	String date = formatter.format (now);

	Properties configLog4j = new Properties ();
	configLog4j.setProperty ("log4j.rootCategory", "INFO, A1");
	configLog4j.setProperty ("log4j.appender.A1", "org.apache.log4j.FileAppender");
	// The path is relative to the working directory of the servlet container process.
	configLog4j.setProperty ("log4j.appender.A1.File", "../logs/optimalflow_log." + date + ".txt");
	configLog4j.setProperty ("log4j.appender.A1.layout", "org.apache.log4j.PatternLayout");
	// Each line shows elapsed milliseconds, thread, level padded to five characters, category,
	// nested diagnostic context and the message.
	configLog4j.setProperty ("log4j.appender.A1.layout.ConversionPattern", "%-4r [%t] %-5p %c %x - %m%n");
	// The root category is set to INFO, so the cat.debug calls in this class write nothing under
	// this configuration.
	PropertyConfigurator.configure (configLog4j);
	cat.info ("Task list servlet initializing. ");
	cat.info (date);
    }

    private WorkflowConnector
    connect (HttpServletRequest  request,
             HttpServletResponse response)
        throws IOException,
               ServletException,
               WorkflowException

    {
	// Cleared first so a failure while extracting leaves no identity from an earlier request
	// behind.
	identity = null;
	WorkflowConnector connector = null;
	identity = extractIdentity (request);
	// Null means no usable Basic header; doGetOrPost then sends a 401 challenge.
	if (identity == null) return (null);
	try
	{
	    cat.info ("Logging on for: " + identity.getLogin ());
	    connector = new WorkflowConnector (
		"UNET:localhost+14000|userver|userver|unet",
		identity.getLogin (),
		identity.getPassword ());
	}
	catch (LoginFailure exc)
	{
	    // Rejected credentials give a null connector, which doGetOrPost handles like missing
	    // credentials, so the browser prompts again.
	    connector = null;
	}
	catch (WorkflowException exc)
	{
	    connector = null;
	    // Other workflow errors propagate; doGetOrPost stores them and shows them inside the
	    // rendered page.
	    throw exc;
	}
	return (connector);
    }

    private synchronized void
    doGetOrPost (HttpServletRequest  request,
                 HttpServletResponse response)
        throws IOException,
	       ServletException
    {
        WorkflowConnector connector = null;
        Exception         exception = null;
	// The same writer is later fetched again in handleRequest, so everything goes into one
	// response body.
	PrintWriter       out = response.getWriter ();

        try
	{
	    connector = connect (request, response);
        }
	catch (Exception exc)
	{
	    // Connection errors are kept instead of thrown, so the page header is still written before
	    // the error is reported.
	    cat.debug ("Connect Request: exCeption:" + exc);
	    identity = null;
	    connector = null;
	    exception = exc;
        }
	// Reached with no stored error but no identity or no connection, meaning missing or rejected
	// credentials.
	if ((identity == null || connector == null) && exception == null)
	{
	    if (connector != null)
	    {
		try
		{
		    connector.close ();
		}
		catch (Exception e)
		{
		    cat.info ("FATAL: logging off failed.");
		}
	    }
	    // A 401 status with this challenge header makes the browser ask for credentials and resend
	    // the request with an Authorization header.
	    response.setHeader ("www-authenticate", "basic realm=\"OptimalFlow Task List\"");
	    response.setStatus (401);
	    return;
	}
        try
        {
            response.setContentType ("text/html");
            out.println ("<HTML>");
            out.println ("<HEAD>");
            out.println ("<TITLE>OptimalFlow Task List</TITLE>");
            out.println ("</HEAD>");
            out.println ("<BODY BGCOLOR='#FFFFFF'>");
            out.println ("<H1>OptimalFlow Task List</H1>");
	    out.println ("<HR NOSHADE>");
	    // Flushing sends the page header even if handleRequest fails later.
	    out.flush ();
	    // Rethrows the stored connection error so the catch below prints it in red inside the
	    // page.
	    if (exception != null) throw exception;
            handleRequest (connector, request, response);
	}
	catch (Exception exc)
	{
	    cat.error ("doGetOrPost: error: " + exc.getMessage ());
	    // Shown as the exception class name, plus ": " and the message when there is one.
	    String message = exc.getMessage ();
	    out.print ("<FONT COLOR='red' SIZE='+2'><B>");
            out.print (exc.getClass ().getName ());

            if (message != null) out.print (": " + message);

            out.println ("</B>");
            out.println ("</FONT>");
        }
        finally
        {
	    try
	    {
		// Closing here ends the workflow session after every rendered page; any failure is only
		// logged so the footer is still written.
		connector.close ();
	    }
	    catch (Exception e)
	    {
		cat.info ("FATAL: logoff failed:" + e );
	    }
	    out.println ("<HR NOSHADE>");
            out.println ("<P align=right>");
            out.println ("<I><SMALL>");
            // Formatted with the default locale's date and time style.
            String date = DateFormat.getDateTimeInstance ().format (new Date ());
            out.println ("This page is generated on: " + date);
            out.println ("</SMALL></I>");
            out.println ("</BODY>");
            out.println ("</HTML>");
            // Closing the writer ends the response body.
            out.close ();
        }
    }

    private void
    formatButtons (PrintWriter out)
    {
        // Each submit button has its own name; handleRequest checks which name is present to
        // choose the action, while Refresh needs no branch because every submit re-renders the
        // list.
        out.println ("<P>");
	out.println ("Action on selection:");
        out.print ("<INPUT TYPE=SUBMIT NAME='refresh' VALUE='Refresh'>&nbsp;&nbsp;");
	out.print ("<INPUT TYPE=SUBMIT NAME='abort-selection' VALUE='Abort'>&nbsp;&nbsp;");
	out.print ("<INPUT TYPE=SUBMIT NAME='cancel-selection' VALUE='Cancel'>&nbsp;&nbsp;");
        out.print ("<INPUT TYPE=SUBMIT NAME='cancel-selected-reservations' VALUE='Cancel reservations'>&nbsp;&nbsp;");
        out.print ("<INPUT TYPE=SUBMIT NAME='reserve-selection' VALUE='Reserve'>&nbsp;&nbsp;");
	out.println ();
        out.println ("<P>");
    }

    private void
    formatCell (PrintWriter out, Object content)
    {
        out.print ("<TD>");
        try
        {
            // Content is written raw, so markup passed in (checkbox, link) renders as HTML; null
            // gives an empty cell.
            if (content != null) out.print (content.toString () + "&nbsp;");
        }
        catch (RuntimeException e)
        {
            out.println ("<FONT COLOR='red'>Error!</FONT>");
            // Marks the cell, then rethrows; the finally still closes the cell so the table row
            // stays well formed.
            throw e;
        }
	finally
	{
	    out.println ("</TD>");
	}
    }

    /**
    * Formats the parameters of a task as an HTML cell.
    *
    * @param out PrintWriter to create formatted output.
    * @param data data that needs to be formatted
    */
    private void
    formatParameters (PrintWriter out, ParameterData data)
    {
        if (data != null)
        {
            StringBuffer buffer = new StringBuffer ();
            try
            {
		// The TreeSet sorts parameter names, so the lines appear in alphabetical order.
		Iterator parameterIterator = new TreeSet <String> (data.keySet ()).iterator ();
                while (parameterIterator.hasNext ())
                {
                    String parameter = (String) parameterIterator.next ();
                    buffer.append (parameter);
                    buffer.append ("='");
                    buffer.append (data.get (parameter));
                    buffer.append ("'&nbsp[");
                    // A parameter that is both input and output gets "inout"; e.g. amount=5 as
                    // input gives "amount='5'&nbsp[in]<BR>".
                    if (data.isInput (parameter)) buffer.append ("in");
                    if (data.isOutput (parameter)) buffer.append ("out");
                    buffer.append ("]<BR>");
                }
            }
            catch (RuntimeException e)
            {
                // On failure the partial text plus the error marker is still written by the
                // finally, and the exception then continues upward.
                buffer.append ("<FONT COLOR='red'>Error!</FONT>");
                throw e;
            }
	    finally
	    {
		formatCell (out, buffer.toString ());
	    }
        }
        else
        {
            formatCell (out, null);
        }
    }

    /**
    * Creates a row corresponding to a task.
    *
    * @param out PrintWriter to create formatted output.
    */
    private void
    formatTask (PrintWriter out, Task task)
        throws WorkflowException
    {
        String        taskID = null;
        String        taskName = null;
        String        taskURI = null;
        Date          creationTime = null;
        Token         taskState = null;
        ParameterData parameters = null;
        String        packageName = null;
        Token         packageState = null;
        try
        {
            taskID = task.getID ();
            taskName = task.getName ();
            taskURI = task.getURI ();
            // Fields read with getFieldOrNull may be null; formatCell renders a null as an empty
            // cell.
            creationTime = (Date)task.getFieldOrNull (Activity.CREATION_TIME);
            taskState = (Token) task.getFieldOrNull (Activity.STATE);
            parameters = (ParameterData)task.getFieldOrNull (Task.PARAMETERS);

            com.elnetec.optimal.flow.Package topPackage = task.getPackage ();
            String packageVersion = (String) topPackage.getFieldOrNull (com.elnetec.optimal.flow.Package.VERSION);
            packageName = topPackage.getName ();
            // A non-empty version is appended with a dash, e.g. package "Order" version "2" gives
            // "Order-2"; a null or empty version leaves the name unchanged.
            if (packageVersion != null && !packageVersion.equals (""))
		packageName = packageName + "-" + packageVersion;
            packageState = topPackage.getState ();
        }
	catch (WorkflowException e)
	{
	    // Rethrown unchanged so the RuntimeException branch below does not wrap it again.
	    throw e;
	}
        catch (RuntimeException e)
        {
            // Wrapping runtime errors means callers only have to handle WorkflowException.
            throw new WorkflowException (e);
        }
        // A checkbox appears only when the task has a state; its value is the task ID, which
        // handleRequest reads back from the "selection" parameter.
        if (taskState == null)
        {
            formatCell (out, null);
        }
        else
        {
            formatCell (out, "<INPUT TYPE=CHECKBOX NAME='selection' VALUE='" + taskID + "'>");
        }
        // The link's target window is named after the task URI, so each task opens in a window of
        // its own.
        formatCell (out, "<A HREF='" + taskURI + "' TARGET='" + taskURI + "'>" + taskName + "</A>");
        // Cells are written in the same order as the header columns in formatTaskList.
        formatCell (out, creationTime);
        formatCell (out, taskState);
        formatParameters (out, parameters);
        formatCell (out, packageName);
        formatCell (out, packageState);
    }

    /**
    * Writes the task list table with its caption row.
    *
    * @param out PrintWriter to create formatted output.
    */
    private void
    formatTaskList (WorkflowConnector connector,
                    PrintWriter out,
                    ActorTaskList taskList)
        throws WorkflowException
    {
        out.println ("<TABLE BORDER='1'>");
        try
        {
            out.println ("  <TR VALIGN='top'>");
            out.println ("    <TD VALIGN='bottom'><FONT SIZE='-1'>Select</FONT></TD>");
            out.println ("    <TD><I>name</I><BR><FONT SIZE='-1'>Click to execute</FONT></TD>");
            out.println ("    <TD><I>created</I></TD>");
            out.println ("    <TD><I>state</I></TD>");
            out.println ("    <TD><I>parameters</I></TD>");
            out.println ("    <TD><I>package</I></TD>");
            out.println ("    <TD><I>package&nbsp;state</I></TD>");
            out.println ("  </TR>");
	    // The list is bound to the logged-in actor's ID before getAll, so only that actor's tasks
	    // are listed.
	    taskList.setIdentifier (connector.getActor ().getID ());
	    for (Iterator tasks = taskList.getAll ().iterator (); tasks.hasNext (); )
	    {
		out.println ("  <TR VALIGN='top'>");
		formatTask (out, (Task) tasks.next ());
		out.println ("  </TR>");
	    }
	}
        finally
        {
            // Closing the table in finally keeps the page structure intact while an error from a
            // row travels up to doGetOrPost.
            out.println ("</TABLE><BR>");
        }
    }

    /**
    * Creates page.
    *
    * @param request an HttpServletRequest object that contains the request the client has made of the servlet
    * @param response an HttpServletResponse object that contains the response the servlet returns to the client
    */
    private void
    handleRequest (WorkflowConnector connector,
                   HttpServletRequest request,
                   HttpServletResponse response)
        throws Exception
    {
        PrintWriter out = response.getWriter ();

	// The identity was set by connect earlier in the same synchronized doGetOrPost call.
	out.println ("<H2>Actor: " + identity.getLogin () + "</H2>");

        // Process the request
        String[] selection = request.getParameterValues ("selection");
        // Null when no checkbox was ticked, so no action runs.
        if (selection != null)
        {
            out.println ("<H3>Actions</H3>");

	    StringBuffer actionReport = new StringBuffer ("");

            for (int i = 0; i < selection.length; i++)
            {
		// Each selected ID from the form is resolved back into a Task through the open connector.
		Task task = Task.getTaskFromID (connector, selection[i]);
		String prefix = "<LI>Task '" + task.getName () + "'";
                // Each action is tested on its own; a failed action on one task is added to the
                // report and the loop moves on to the next task.
                if (request.getParameter ("abort-selection") != null)
                {
                    try
                    {
			task.abort ();
			actionReport.append (prefix + " aborted</LI>\n");
                    }
                    catch (WorkflowException e)
                    {
			actionReport.append (prefix + ": abort failed</LI>\n");
                    }
                }
                if (request.getParameter ("cancel-selection") != null)
                {
                    try
                    {
            		task.cancel ();
			actionReport.append (prefix + " canceled</LI>\n");
                    }
                    catch (WorkflowException e)
                    {
			actionReport.append (prefix + ": cancel failed</LI>\n");
                    }
                }
                if (request.getParameter ("cancel-selected-reservations") != null)
                {
                    try
                    {
			task.cancelReservation ();
			actionReport.append (prefix + ": reservation canceled</LI>\n");
                    }
                    catch (WorkflowException e)
                    {
			actionReport.append (prefix + ": cancel reservation failed</LI>\n");
                    }
                }
                if (request.getParameter ("reserve-selection") != null)
                {
                    try
                    {
            		task .reserve ();
			actionReport.append (prefix + " reserved</LI>\n");
                    }
                    catch (WorkflowException e)
                    {
			actionReport.append (prefix + ": reserve failed</LI>\n");
                    }
                }
            }
	    // The report is empty when, for example, Refresh was pressed with tasks selected, and then
	    // no action list is printed.
	    if (actionReport.length () > 0)
	    {
		actionReport.insert (0,  "<UL>\n");
		actionReport.append ("</UL>\n");
		out.println (actionReport.toString ());
	    }
        }

        out.println ("<H3>Tasks</H3>");
	ActorTaskList actorTaskList = new ActorTaskList (connector);
	Filter filter = null;
	String[] useFilter = request.getParameterValues ("filter");
	String whichFilter = null;
        // Only the first filter value is used; with none, "default" is chosen.
        if (useFilter != null && useFilter.length >= 1) whichFilter = useFilter[0];
        if (whichFilter == null) whichFilter = "default";
	// Lower-casing makes the SELECTED checks below match regardless of case.
	whichFilter = whichFilter.toLowerCase ();
	if (whichFilter.equals ("all") || whichFilter.equalsIgnoreCase ("last_month"))
	{
	    // no filter is applied to the task list
	}
	out.println ("<FORM METHOD='POST'>");
	try
	{
	    String filterName = "No HFK filter";
	    if (filterName != null)
		out.println ("Current filter: <B>'" + filterName + "'</B>");
	    else
		out.println ("<B>No current filter</B>");
	    out.println ("<P>");
	    out.println ("New filter: <SELECT NAME='filter'>");
	    // The option matching the current filter is marked SELECTED, so the choice is kept across
	    // posts.
	    out.println ("  <OPTION VALUE='all'" +
		(whichFilter.equals ("all") ? " SELECTED" : "") +
		">All tasks</OPTION>");
	    out.println ("  <OPTION VALUE='last_month'" +
		(whichFilter.equals ("last_month") ? " SELECTED" : "") +
		">Tasks completed less than a month ago</OPTION>");
	    out.println ("  <OPTION VALUE='default'" +
		(whichFilter.equals ("default") ? " SELECTED" : "") +
		">Tasks in progress");
	    out.println ("</SELECT>");
	    // Buttons are placed both above and below the table so they can be reached from either end
	    // of a long list.
	    formatButtons (out);
	    formatTaskList (connector, out, actorTaskList);
	    formatButtons (out);
	}
	finally
	{
            // The form is closed even if building the table fails.
            out.println ("</FORM>");
        }
	cat.debug ("handleRequest: done");
    }

    /**
    * Extracts the authorization header from the request.<BR>
    * Decodes the identity using Base64.
    *
    * @param request an HttpServletRequest object that contains the request the client has made of the servlet
    * @return the identity (login and password) if present in the request
    */
    private Identity
    extractIdentity (HttpServletRequest request)
	throws IOException
    {
	cat.debug ("extractIdentity()");
	String auth = request.getHeader ("authorization");
	if (auth != null && auth.startsWith ("Basic"))
	{
	    // The header has the form "Basic <encoded>"; everything after the first space is decoded.
	    String base64 = auth.substring (auth.indexOf (' ') + 1);
	    String pair = Base64.decode (base64);
	    int position = pair.indexOf (':');
	    // Without a colon the whole decoded text is taken as the login, with an empty password.
	    if (position < 0)
	    {
		cat.info ("extractIdentity: no password");
		cat.info ("extractIdentity: user: '" + pair + "'");
		return (new Identity (pair, ""));
	    }
	    // The split is at the first colon, so a password may contain colons: "user:x:y" gives
	    // login "user" and password "x:y".
	    String login = pair.substring (0, position);
	    String password = pair.substring (position + 1);
	    // strip trailing \0 characters from the password
	    while (password.endsWith ("\0"))
	    {
		// Trailing NUL characters are removed one at a time, e.g. "pw\0\0" becomes "pw".
		password = password.substring (0, password.length () - 1);
	    }
	    // Only the password's length is logged, not its value.
	    cat.info ("extractIdentity: password length: " + password.length ());
	    cat.info ("extractIdentity: user: '" + login + "'");
	    return (new Identity (login, password));
	}
	// A missing header or a scheme other than Basic gives null.
	cat.info ("extractIdentity: not found");
	return (null);
    } // end extractIdentity

    static Class
    classForName (String className)
    {
	try
	{
	    return (Class.forName (className));
	}
	catch (ClassNotFoundException e)
	{
	    // The checked exception becomes an unchecked Error, which lets this method be called from
	    // the static initializer of cat.
	    throw new NoClassDefFoundError (e.getMessage ());
	}
    }
}
