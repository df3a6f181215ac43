package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.PreferenceNotFound;
import com.elnetec.optimal.flow.WorkflowConnectorCUA;
import com.elnetec.optimal.stub.WorkflowServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** CUA preferences through WorkflowConnectorCUA against the stand-in. */
public class PreferenceTest {

    private static WorkflowServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = WorkflowServer.start(0, 0, null);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void readsAndSetsPreferences() throws Exception {
        WorkflowConnectorCUA w = new WorkflowConnectorCUA("UNET:localhost+" + server.getUnetPort() + "|userver|userver|unet", "kdtester", "kd");
        assertEquals("Uniface Flow 8404", w.getRegisteredProductName());
        assertTrue(w.getRegisteredProductVersion().length() > 0);
        w.setCUAUsername("Sample User");
        w.setCUAPassword("Sample users password");
        assertEquals("Sample User", w.getCUAUsername());
        assertEquals("Sample users password", w.getCUAPassword());
        try {
            w.getPublicKey();
            fail("CUA_UFLOW_KEYS/PUBLIC_KEY is not set");
        } catch (PreferenceNotFound e) {
            // expected
        }
        w.close();
    }
}
