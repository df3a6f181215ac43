/*
 * Starts a WorkflowServer in-process on port 14000 and runs TaskServer on its own thread. A
 * separate connector then polls tasks TST1 to TST3 until each one has completed or failed, or
 * until 20 seconds have passed. Finally the test checks the end states and output parameters, and
 * tears everything down in a fixed order.
 */
package com.elnetec.optimal.flow.example;

import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.stub.WorkflowServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** TaskServer against the in-process stand-in on its fixed port 14000: one loop runs the scheduled batch tasks. */
public class TaskServerTest {

    @Test
    public void runsScheduledBatchTasks() throws Exception {
        WorkflowServer server = WorkflowServer.start(14000, 0, null);
        TaskServer taskServer = new TaskServer();
        // As a daemon thread it cannot keep the JVM alive if it fails to stop after the interrupt.
        taskServer.setDaemon(true);
        WorkflowConnector connector = null;
        try {
            taskServer.start();
            connector = new WorkflowConnector(TaskServer.connectionCfg, "TaskServer", "_");
            TaskList tasks = new TaskList(connector);
            // The test polls every 200 ms for up to 20 s. On timeout the asserts below still run
            // and report the state that was actually reached.
            long deadline = System.currentTimeMillis() + 20000;
            while (!(done(tasks, "TST1") && done(tasks, "TST2") && done(tasks, "TST3"))
                   && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
            }
            assertEquals("Completed", task(tasks, "TST1").getState().toString());
            assertEquals(new Double(5), task(tasks, "TST1").getParameters().getValue("distance"));
            assertEquals("Completed", task(tasks, "TST2").getState().toString());
            assertEquals("1250.0", task(tasks, "TST2").getParameters().getValue("text"));
            // TST3 counts as done when it is Failed, so the wait loop above accepts either final
            // state.
            assertEquals("Failed", task(tasks, "TST3").getState().toString());
        } finally {
            // The server thread is interrupted and waited for, up to 10 s, before the connector
            // and the workflow server are closed.
            taskServer.interrupt();
            taskServer.join(10000);
            if (connector != null) {
                connector.close();
            }
            server.stop();
        }
    }

    private static Task task(TaskList tasks, String id) throws Exception {
        return (Task) tasks.getItemFromID(id);
    }

    private static boolean done(TaskList tasks, String id) throws Exception {
        String state = task(tasks, id).getState().toString();
        return state.equals("Completed") || state.equals("Failed");
    }
}
