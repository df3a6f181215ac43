/*
 * Checks that a connector logs an actor on, with a password or without one, reads back that
 * actor's name and role set, and closes. It also checks that a wrong password, an unknown login
 * and a connection string not in cfg's UNET form each fail with a WorkflowException whose message
 * begins with a given text.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Logging on and off through WorkflowConnector against the stand-in. */
public class LogonTest extends StandIn {

    @Test
    public void logsOnReadsTheActorAndLogsOff() throws Exception {
        WorkflowConnector w = new WorkflowConnector(cfg, "George", "bpa");
        Actor george = w.getActor();
        assertEquals("George", george.getName());
        assertEquals(new TreeSet(Arrays.asList(new String[] {"CR1", "CR2"})), george.getRoles());
        w.close();
        // A second logon with another login and password is closed at once; only the absence of an
        // exception is checked here.
        new WorkflowConnector(cfg, "TaskServer", "_").close();
        // The two-argument constructor logs on without a password; refuses uses the same form when
        // its password is null.
        WorkflowConnector peter = new WorkflowConnector(cfg, "Peter");
        assertEquals("Peter", peter.getActor().getName());
        peter.close();
    }

    @Test
    public void refusesWrongLogons() {
        refuses("Login failed for actor: George", cfg, "George", "wrong");
        refuses("SetIdentity failed for actor: Nobody", cfg, "Nobody", null);
        refuses("Connection configuration is wrong", "TCP:localhost+" + server.getUnetPort(), "George", "bpa");
    }

    private static void refuses(String message, String connection, String login, String password) {
        try {
            // A null password selects the constructor without one, so one helper covers both logon
            // forms.
            if (password == null) {
                new WorkflowConnector(connection, login);
            } else {
                new WorkflowConnector(connection, login, password);
            }
            // This line is reached only if the constructor returned. The AssertionError from fail
            // is not a WorkflowException, so the catch below lets it through.
            fail("logged on: " + login);
        } catch (WorkflowException e) {
            // Only the message prefix must match, and the full message becomes the assertion text
            // when it doesn't.
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }
}
