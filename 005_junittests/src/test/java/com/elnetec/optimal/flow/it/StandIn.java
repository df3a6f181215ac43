package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.stub.WorkflowServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Starts the workflow server stand-in in-process for a test class (fresh repository), and stops it after. */
public abstract class StandIn {

    /**
     * Shared by all subclasses; each test class overwrites it with its own server, so test classes
     * must not run in parallel.
     */
    protected static WorkflowServer server;
    /** The UNET connection string of the running stand-in. */
    protected static String cfg;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = WorkflowServer.start(0, 0, null);
        // The port is read back from the started server, not fixed.
        cfg = "UNET:localhost+" + server.getUnetPort() + "|userver|userver|unet";
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        server.stop();
    }
}
