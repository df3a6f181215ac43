/*
 * Runs the web application from src/main/webapp in an embedded Jetty server against a
 * WorkflowServer started in-process on port 14000. Requests go over real HTTP with Basic
 * authorization. The first test covers rejected logins, the task table and a reservation. The
 * second test opens a manual task, which starts it, and then posts the form that completes it.
 */
package com.elnetec.optimal.flow.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnetec.optimal.stub.WorkflowServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The two servlets of web.xml in Jetty, against the in-process stand-in on the port they hard-code (14000). */
public class ServletsTest {

    /**
     * User and password joined by a colon, the form that Basic authorization encodes.
     */
    private static final String LOGIN = "demo_user:<password>";
    private static WorkflowServer flow;
    private static Server jetty;

    @BeforeClass
    public static void start() throws Exception {
        // One workflow server is shared by both tests, so the second test sees any state changes
        // made by the first.
        flow = WorkflowServer.start(14000, 0, null);
        // Port 0 lets Jetty pick a free port, which is why fetch looks up the local port of the
        // connector.
        jetty = new Server(0);
        // The path is resolved against the working directory, so the test must be run from the
        // module's folder.
        jetty.setHandler(new WebAppContext("src/main/webapp", "/"));
        jetty.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        jetty.stop();
        // Jetty stops first so that no servlet is still calling the workflow server when it shuts
        // down.
        flow.stop();
    }

    @Test
    public void taskListShowsTheActorsTasksAndReserves() throws Exception {
        assertEquals("401 basic realm=\"OptimalFlow Task List\"", fetch("tasklist", null, null));
        assertEquals("401 basic realm=\"OptimalFlow Task List\"", fetch("tasklist", "demo_user:wrong", null));
        String page = fetch("tasklist", LOGIN, null);
        // Counts occurrences of the selection checkbox: split on three occurrences yields four
        // pieces, and subtracting one gives 3.
        assertEquals(3, page.split("NAME='selection'").length - 1);
        assertTrue(page.contains("<A HREF='manualtask?identifier=WEBT2&ActorID=CA01' TARGET='manualtask?identifier=WEBT2&ActorID=CA01'>ApproveOrder 2</A>"));
        assertTrue(page.contains("customer='Initech'&nbsp[in]<BR>remark=''&nbsp[out]<BR>&nbsp;</TD>\n<TD>WebForms-1&nbsp;</TD>\n<TD>Active&nbsp;"));
        assertEquals("Scheduled", state(page, "ApproveOrder 2"));
        // Posting the selected id together with the reserve button changes that row to Reserved.
        page = fetch("tasklist", LOGIN, "selection=WEBT2&reserve-selection=Reserve");
        assertTrue(page.contains("<LI>Task 'ApproveOrder 2' reserved</LI>"));
        assertEquals("Reserved", state(page, "ApproveOrder 2"));
    }

    @Test
    public void manualTaskBeginsAndCompletes() throws Exception {
        // Opening the task page alone moves the task to Executing, as the task list check below
        // shows.
        String page = fetch("manualtask?identifier=WEBT1&ActorID=CA01", null, null);
        assertTrue(page.contains("customer</TD>\n    <TD BGCOLOR='#FFFFFF'><B>ACME</B>"));
        assertTrue(page.contains("<INPUT NAME='p_approved' VALUE='false'>"));
        assertEquals("Executing", state(fetch("tasklist", LOGIN, null), "ApproveOrder 1"));
        // The form sends T for p_approved, and the resulting page shows the parameter as true.
        page = fetch("manualtask", null, "identifier=WEBT1&p_approved=T&P_Remark=fine&submit=OK");
        assertTrue(page.contains("approved</TD>\n    <TD BGCOLOR='#FFFFFF'><B>true</B>"));
        assertTrue(page.contains("<B>Completed</B>"));
        page = fetch("tasklist", LOGIN, null);
        assertEquals("Completed", state(page, "ApproveOrder 1"));
        assertTrue(page.contains("approved='true'&nbsp[out]<BR>customer='ACME'&nbsp[in]<BR>remark='fine'"));
    }

    /** The page at path, POSTed with the form when given; for an answer other than 200 its code and realm. */
    private static String fetch(String path, String login, String form) throws Exception {
        // This is the port Jetty actually bound, since the server was created with port 0.
        int port = ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/" + path).openConnection();
        if (login != null) {
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes("UTF-8")));
        }
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // A 401 response comes back here as a code rather than an exception, so tests can compare
        // the code and the realm text.
        if (c.getResponseCode() != 200) {
            return c.getResponseCode() + " " + c.getHeaderField("WWW-Authenticate");
        }
        // ISO-8859-1 maps each byte to one character, so no byte sequence can fail to decode.
        return new String(c.getInputStream().readAllBytes(), "ISO-8859-1");
    }

    /** The state cell of the task list row of the named task. */
    private static String state(String page, String task) {
        // The lazy match takes the first cell after the task link whose text is made only of word
        // characters followed by a non-breaking space. For example, the cell WebForms-1 is skipped
        // because a hyphen is not a word character, so the match lands on Active.
        Matcher m = Pattern.compile(">" + task + "</A>.*?<TD>(\\w+)&nbsp;", Pattern.DOTALL).matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }
}
