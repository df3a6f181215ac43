/*
 * Serves a page for one workflow task, reached by GET or POST through a single handler that
 * reconfigures log4j, opens a connector with fixed credentials and looks up the task named by the
 * "identifier" parameter. With no action button in the request, the task is begun and its
 * parameters are shown in a form in which only output parameters can be edited. The form posts
 * back the task ID and one of the submit, cancel or abort buttons. On submit, fields prefixed "p_"
 * that name outputs are converted and stored, and the task is completed. Cancel and abort call the
 * matching task method, and workflow failures are rethrown as ServletException.
 */
package com.elnetec.optimal.flow.example;

import com.elnetec.optimal.flow.ParameterData;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;
import org.apache.log4j.Hierarchy;
import org.apache.log4j.PropertyConfigurator;

/**
* Servlet that shows a manual Optimal Flow task and lets the user
* complete, cancel or abort it.
* <p>
* The task is selected by the request parameter "identifier".
*/
public class ManualTaskServlet extends HttpServlet
{
   /**
    * One logger shared by every request; where its output goes is set each time configureLogging
    * runs.
    */
   private static Category cat = Category.getInstance (ManualTaskServlet.class.getName ());

   /**
    * Processes a GET request. Calls doRequest ().
    */
   public void doGet (HttpServletRequest request,
                      HttpServletResponse response)
      throws IOException, ServletException
   {
      // GET and POST are handled the same way, so the first visit through a link and the later
      // form post both reach doRequest.
      doRequest (request, response);
   }

   /**
    * Process a POST request. Calls doRequest ().
    */
   public void doPost (HttpServletRequest request,
                       HttpServletResponse response)
      throws IOException, ServletException
   {
      doRequest (request, response);
   }

   /**
    * Printed only after a completed, cancelled or aborted outcome, not under the editable form.
    */
   protected static void printTaskExit (PrintWriter out)
   {
      out.println ("Close this window to exit");
   }

   private void configureLogging ()
   {
      // ---- configure logging, first setting parameters and then calling the configurator
      Date                now         = new Date ();
      // The date stamp goes into the log file name, giving one log file per calendar day.
      SimpleDateFormat    formatter   = new SimpleDateFormat ("yyyy-MM-dd");
      String              stringDate  = formatter.format (now);

      Properties          configLog4j = new Properties();

      // use this category as root-level category:
      configLog4j.setProperty ("log4j.rootCategory", "DEBUG, A1");

         configLog4j.setProperty ("log4j.appender.A1", "org.apache.log4j.FileAppender");
         // The relative path is resolved against the working directory of the server process.
         configLog4j.setProperty ("log4j.appender.A1.File", "../logs/optimalflow_log." + stringDate + ".txt" );
         configLog4j.setProperty ("log4j.appender.A1.layout", "org.apache.log4j.PatternLayout");
         // Each line holds the milliseconds since startup, the thread, the priority padded to five
         // characters, the category, the nested context and the message.
         configLog4j.setProperty ("log4j.appender.A1.layout.ConversionPattern", "%-4r [%t] %-5p %c %x - %m%n");

      // This runs on every request because doRequest calls configureLogging first, so the
      // properties are applied again each time.
      PropertyConfigurator.configure (configLog4j);

      cat.info ("Task ship servlet initializing. ");
      cat.info (stringDate);
        /**
         * control log levels by getting the default hierarchy, and
         * disabling debug output unless the priority is "debug".
         */

      Hierarchy  defaultHierarchy = (Hierarchy) Category.getDefaultHierarchy ();

      // With this value only the debug branch runs and no threshold is set, so all priorities stay
      // enabled.
      String     stringLogPriority = "debug";

      if (stringLogPriority != null)
      {
         if (stringLogPriority.equalsIgnoreCase ("debug"))
         {
            cat.debug ("Log priority: debug.");
         }
         else if (stringLogPriority.equalsIgnoreCase ("info"))
         {
            cat.debug ("Log priority: info." );
            // An "info" threshold drops debug messages from every category in the hierarchy.
            defaultHierarchy.setThreshold("info");
         }
         else
         {
            cat.error ("log parameter has an illegal value: " + stringLogPriority + ".") ;
         }
      }
      else
      {
         defaultHierarchy.setThreshold ("info");
      }
   }   // configureLogging ()

   /**
    * Process the user request.
    *  This is called from the servlet methods "doGet" and "doPost".
    * @param request    The request object.
    * @param response   The response object.
    * @throws IOException        if an i/o error occurs
    * @throws ServletException   if a workflow operation fails
    */
   private void doRequest (HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      // Logging must be configured before the first log call of the request.
      configureLogging ();

      // ---- page title
      String   title = null;

      cat.debug ("QS: " + request.getQueryString ());

      // Parameter names are only logged here; the real handling of parameters happens after the
      // task is found.
      Enumeration   paramNames = request.getParameterNames ();

      while (paramNames.hasMoreElements ())
      {
         String   paramName = (String) paramNames.nextElement ();

         cat.debug (" req. param.name: " + paramName);
      }
      WorkflowConnector  cnn         = null;
      String             taskID      = null;    // the task ID
      Task               task        = null;

      try
      {
         cat.debug ("obtaining new WorkflowConnector");

         // Every request opens its own connector with these fixed connection values.
         String   opticonName = "UNET:localhost+14000|userver|userver|unet";
         String   user        = "demo_user";
         String   password    = "<password>";

         cnn = new WorkflowConnector (opticonName, user, password);

         // The ID comes from the calling link on the first visit, or from the hidden field that
         // formatTask writes into the form.
         taskID = request.getParameter ("identifier");

         cat.debug ("Found task ID: " + taskID);

         TaskList   tl = new TaskList (cnn);

         // The item returned by the list lookup is cast to Task, and its name becomes the page
         // title.
         task = (Task) tl.getItemFromID (taskID);

         title = task.getName ();
      }
      catch (WorkflowException exc)
      {
         // Wrapping lets workflow failures leave through the servlet's declared exception.
         throw new ServletException (exc);
      }

      response.setContentType ("text/html");

      // The content type is set before the writer is obtained, so that the writer follows it.
      PrintWriter   out = response.getWriter ();

      out.println ("<HTML>");
      out.println ("<HEAD>");
      out.println ("<TITLE>Manual task: " + title + "</TITLE>");
      out.println ("</HEAD>");
      out.println ("<BODY>");
      out.println ("<H1>Manual task: " + title + "</H1>");
      out.println ("<HR NOSHADE>");

      Map                     output     = null;
      long                    exitStatus = -1;
      // Stays true for the completed, cancelled and aborted outcomes, and becomes false only when
      // the editable form is shown.
      boolean                 displayForm = true;

      try
      {
         taskID = task.getID ();
         // These names match the submit buttons in formatTask, and a browser sends only the
         // clicked button, so exactly one branch runs; submit is tested first.
         if (request.getParameter ("submit") != null)
         {
            ParameterData   parameters = task.getParameters ();

            cat.debug ("parameters.size () = " + parameters.size ());

            Set   outputs = parameters.getOutputs ();

            cat.debug ("outputs.size () = " + outputs.size ());

            Enumeration   e = request.getParameterNames ();

            while (e.hasMoreElements ())
            {
               String   s = (String) e.nextElement ();

               String   lower = s.toLowerCase ();

               cat.debug ("s: '" + s + "'");

               // Example: field "p_Amount" gives lower "p_amount" and p "amount", which is used
               // only if the outputs contain "amount". The field "identifier" gives "entifier" but
               // fails the prefix test.
               String   p = lower.substring (2);

               cat.debug ("p: '" + p + "'");

               // Because matching uses the lower-cased name, only output names written in lower
               // case can be set from the form.
               if (lower.substring (0, 2).equals ("p_") &&
                     outputs.contains (p))
               {
                  // The posted string is converted to the type that the parameter data reports for
                  // that output before it is stored.
                  Object   value = UnifaceList.convert (request.getParameter (s),
                                                        parameters.getType (p));

                  parameters.setValue (p, value);
               }
            }
            // The task is completed with the updated parameters, and the table is then shown
            // read-only so the submitted values can be seen.
            task.complete (parameters);
            formatTask (out, task, false);
            out.println ("<B>Completed</B>");
         }
         else if (request.getParameter ("cancel") != null)
         {
            task.cancel ();
            out.println ("Execution of task '" + title + "' canceled.");
         }
         else if (request.getParameter ("abort") != null)
         {
            task.abort ();
            out.println ("Task '" + title + "' aborted.");
         }
         else
         {
            // No button means a first visit, so the task is begun and the editable form is
            // written.
            task.begin();

            formatTask (out, task, true);

            displayForm = false;
         }
      }
      catch (WorkflowException exc)
      {
         throw new ServletException (exc);
      }

      if (displayForm)
      {
         out.println ("<BR>");
         printTaskExit (out);
      }

      out.println ("<HR NOSHADE>");
      out.println ("<P align=right>");
      out.println ("<I><SMALL>");

      // The footer time uses the default locale's date and time format.
      DateFormat   formatter = DateFormat.getDateTimeInstance ();
      String       date      = formatter.format (new Date ());

      out.println ("This page is generated on: " + date);
      out.println ("</SMALL></I>");

      out.println ("</BODY>");
      out.println ("</HTML>");
      // Closing the writer ends the response body.
      out.close ();
   }   // doRequest ()

   // escapes text for use in HTML content and quoted attribute values
   private static String escapeHtml (String text)
   {
      // Null is passed through unchanged, and string concatenation then prints it as "null".
      if (text == null)
      {
         return null;
      }
      // The buffer starts at the input length and grows, since each escape adds characters.
      StringBuffer   escaped = new StringBuffer (text.length ());
      for (int index = 0; index < text.length (); index++)
      {
         char   c = text.charAt (index);
         switch (c)
         {
            // Each character is handled once, so an ampersand produced by one escape is never
            // escaped again; for example, "a<b" becomes "a&lt;b".
            case '&':  escaped.append ("&amp;");  break;
            case '<':  escaped.append ("&lt;");   break;
            case '>':  escaped.append ("&gt;");   break;
            case '"':  escaped.append ("&quot;"); break;
            // Single quotes must be escaped because formatParameter writes attribute values inside
            // single quotes.
            case '\'': escaped.append ("&#39;");  break;
            default:   escaped.append (c);
         }
      }
      return escaped.toString ();
   }   // escapeHtml ()

   private void formatParameter (
      PrintWriter out,
      String parameter,
      String value,
      boolean editable)
   {
      out.println ("  <TR VALIGN='TOP'>");
      out.println ("    <TD BGCOLOR='#FFFFFF'>" + escapeHtml (parameter) + "</TD>");
      if (editable)
      {
         out.print   ("    <TD BGCOLOR='#FFFFFF'>");
         // The "p_" prefix is what doRequest looks for when it collects submitted output values.
         out.print   ("<INPUT NAME='p_" + escapeHtml (parameter) + "' VALUE='" + escapeHtml (value) + "'>");
         out.println ("</TD>");
      }
      else
      {
         out.println ("    <TD BGCOLOR='#FFFFFF'><B>" + escapeHtml (value) + "</B></TD>");
      }
      out.println ("  </TR>");
   }   // formatParameter ()

   private void formatTask (PrintWriter out,
                            Task task,
                            boolean allowEdit)
      throws WorkflowException
   {
      cat.debug ( "FormatTask" );
      if (allowEdit)
      {
         // With no action attribute, the form posts back to the same servlet URL.
         out.println ("<FORM method='POST'>");
      }
      String   taskName = task.getName ();
      out.println ("Task: <B>" + taskName + "</B><P>");
      ParameterData   parameters = task.getParameters ();
      cat.debug ("FormatTask: parameters.size () = " + parameters.size ());
      Set   outputs = parameters.getOutputs ();
      cat.debug ("FormatTask: outputs.size () = " + outputs.size ());
      // Every parameter is listed, inputs included; parameters that are not outputs are shown
      // read-only.
      Iterator   iterator = parameters.keySet ().iterator ();
      out.println ("<TABLE BGCOLOR='#000000' CELLSPACING='2' CELLPADDING='4'>");
      try
      {
         while (iterator.hasNext ())
         {
            boolean   editable = false;
            String    parameter = (String) iterator.next ();
            cat.debug ("FormatTask: parameter: '" + parameter + "'");
            Object   value = parameters.getValue (parameter);
            cat.debug ("FormatTask: value: '" + value + "'");
            String   stringValue = value.toString ();
            cat.debug ("FormatTask: stringValue: '" + stringValue + "'");
            if (allowEdit)
            {
               // A field is editable only when editing is allowed and the parameter is an output.
               editable = outputs.contains (parameter);
            }
            cat.debug ("FormatTask: editable: " + (editable?"T":"F"));
            formatParameter (out, parameter, stringValue, editable);
         }
      }
      catch (RuntimeException exc)
      {
         cat.debug ("FormatTask: " + exc);
         // The exception is logged and rethrown, and the finally block still closes the table
         // before it propagates.
         throw exc;
      }
      finally
      {
         out.println ("</TABLE>");
      }
      if (allowEdit)
      {
         String   taskID = task.getID();
         // The hidden identifier carries the task ID, so the next POST finds the same task.
         out.println ("<INPUT TYPE=HIDDEN NAME='identifier' VALUE='" + taskID + "'>");
         out.println ("<BR>");
         out.println ("<INPUT TYPE=SUBMIT NAME='submit' VALUE='OK'>");
         out.println ("<INPUT TYPE=SUBMIT NAME='cancel' VALUE='Cancel'>");
         out.println ("<INPUT TYPE=SUBMIT NAME='abort' VALUE='Abort'>");
         out.println ("</FORM>");
      }
   }   // formatTask ()
}   // ManualTaskServlet
