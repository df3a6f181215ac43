/*
 * Runs a log-on, a task lifecycle and a failed log-on through the CORBA connector, which
 * WorkflowConnector picks from the "CORBA:" configuration string. Before the tests, the
 * NameService initial reference is pointed at the CORBA port that the inherited server reports. It
 * is cleared afterwards so later test classes start without it.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The CORBA connector against the stand-in's CORBA front (the client ORB reads the NameService init-ref at ORB.init). */
public class CorbaConnectorTest extends StandIn {

    private static final String INIT_REF = "org.omg.CORBA.ORBInitRef.NameService";

    @BeforeClass
    public static void pointAtNameService() {
        // corbaloc:iiop form, made of host, port and the object key NameService.
        System.setProperty(INIT_REF, "corbaloc:iiop:localhost:" + server.getCorbaPort() + "/NameService");
    }

    @AfterClass
    public static void clearNameService() {
        System.clearProperty(INIT_REF);
    }

    @Test
    public void logsOnListsAndActs() throws Exception {
        WorkflowConnector w = new WorkflowConnector("CORBA:", "George", "bpa");
        assertEquals("George", w.getActor().getName());
        Task task = (Task) new TaskList(w).getItemFromID("ACTT1");
        assertEquals("Lifecycle", task.getName());
        // begin must come before complete.
        task.begin();
        task.complete();
        assertEquals("ACTT1", task.getID());
        // The task is then re-read by ID to see the Completed state on the server.
        assertEquals("Completed", ((Task) new TaskList(w).getItemFromID("ACTT1")).getState().toString());
        w.close();
        try {
            // A wrong password must make the constructor throw instead of returning a connector.
            new WorkflowConnector("CORBA:", "George", "wrong");
            fail("logged on with a wrong password");
        } catch (WorkflowException e) {
            // Only the message prefix is checked, so any detail after the actor name may vary.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Login failed for actor: George"));
        }
    }
}
