/*
 * Logs on through the CUA connector and reads the registered product name and a non-empty version.
 * It then writes the CUA user name and password and reads them back. Finally it expects
 * getPublicKey to throw PreferenceNotFound, because that preference is not set on the freshly
 * started server.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.PreferenceNotFound;
import com.elnetec.optimal.flow.WorkflowConnectorCUA;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** CUA preferences through WorkflowConnectorCUA against the stand-in. */
public class PreferenceTest extends StandIn {

    @Test
    public void readsAndSetsPreferences() throws Exception {
        WorkflowConnectorCUA w = new WorkflowConnectorCUA(cfg, "kdtester", "kd");
        assertEquals("Uniface Flow 8404", w.getRegisteredProductName());
        assertTrue(w.getRegisteredProductVersion().length() > 0);
        w.setCUAUsername("Sample User");
        w.setCUAPassword("Sample users password");
        assertEquals("Sample User", w.getCUAUsername());
        assertEquals("Sample users password", w.getCUAPassword());
        try {
            w.getPublicKey();
            // This line is reached only when getPublicKey returns instead of throwing.
            fail("CUA_UFLOW_KEYS/PUBLIC_KEY is not set");
        } catch (PreferenceNotFound e) {
            // expected
        }
        w.close();
    }
}
