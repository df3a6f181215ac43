/*
 * Checks that a servant published under a slash-separated path can be acquired again, first
 * through a helper using its own name server and then through a second helper that reaches that
 * name server only through the standard NameService initial reference property.
 */
package com.elnetec.optimal.util;

import com.elnetec.optimal.util.CosNaming.NamingContextImpl;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * Publishing a servant under a path and acquiring it again, with the internal name server and
 * with an external one (the first helper's, reached through the NameService init-ref).
 */
public class CorbaHelperTest {

    private static final String INIT_REF = "org.omg.CORBA.ORBInitRef.NameService";

    @Test
    public void publishesAndAcquires() throws Exception {
        ORB orb = ORB.init((String[]) null, null);
        NamingContextImpl servant = new NamingContextImpl(orb);
        CORBAHelper internal = new CORBAHelper(true);
        internal.publish("optimal.test/servant", servant);
        assertSame(servant, internal.acquire("optimal.test/servant"));

        // Points the ORB's NameService initial reference at the first helper's name server, so the
        // helper built with false resolves names there.
        System.setProperty(INIT_REF, internal.getNameServiceIOR());
        try {
            NamingContextImpl other = new NamingContextImpl(orb);
            CORBAHelper external = new CORBAHelper(false);
            external.publish("optimal.test/external/servant", other);
            NameComponent[] name = {new NameComponent("made", "remotely")};
            // The call goes through the acquired reference, and the assertion below then checks
            // the servant directly, proving the remote call reached it.
            NamingContextHelper.narrow(external.acquire("optimal.test/external/servant")).bind_new_context(name);
            assertNotNull(other.resolve(name));
        } finally {
            // Cleared in finally so that later tests in the same JVM do not inherit the init
            // reference.
            System.clearProperty(INIT_REF);
        }
    }
}
