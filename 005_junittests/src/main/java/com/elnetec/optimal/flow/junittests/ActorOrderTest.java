package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Position;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import junit.framework.TestCase;

/**
 *    Class      ActorOrderTest
 *
 *    This class contains several functions to test the implementation of the
 *    ActorOrder class of Workflow.
 *
 */
public class ActorOrderTest extends TestCase {

    private static Category cat =
                     Category.getInstance(ActorOrderTest.class.getName());

    // Uniface wildcard character ("gold star")
    private static final byte[] UNIFACE_GOLD_STAR = { 16 };
    private String goldstarstr = new String(UNIFACE_GOLD_STAR);

    /* For the connect session, fill in your user account under Uniface */
    private String connectionCfg = null;
    private String user_one = "George";
    private String password_one = "<password>";

    /* Add other fields of use to run the tests as you see fit. */
    private WorkflowConnector w;
    private ActorFilter actorfilter;
    private ActorFilter actorfilter1;
    private ActorOrder actororder;
    private UnifaceList unifacelist;
    private ActorList actorlist;
    private List actors;
    private SortedSet actorset;
    private Iterator actoriterator;
    private Actor actor;
    private Filter filter;
    private int number;
    private Position position;

    private long starttime;
    private long endtime;
    /**
     * The connection.cfg property is checked once per test instance. Every test here opens a
     * connector in setUp, even those that only check toString.
     */
    public ActorOrderTest(String name) {
        super(name);
        assertNotNull("The System property connection.cfg could not be read"
                    , System.getProperty("connection.cfg"));

        connectionCfg = System.getProperty("connection.cfg");
    }

    public static void main(String[] arg) {
        junit.textui.TestRunner.run(ActorOrderTest.class);
    }

    // here, we can write common code to set up the test context
    protected void setUp() throws WorkflowException {
        try {
            /* construct a workflow connector using the given connect data */
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
        }
    }

    /**
     * The one-argument constructor must default to ascending. This test expects the same text as
     * the explicit true in testConstructActorOrder2.
     */
    public void testConstructActorOrder1() throws WorkflowException {
        try {
            // create an ActorOrder object
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.NAME);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }
        // toString output is compared character for character: a leading newline, two spaces
        // before each entry, and the field rendered by its qualified lower-case name followed by
        // ascending or descending.
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}",
                     actororder.toString());
    }

    public void testConstructActorOrder2() throws WorkflowException {
        try {
            // create an ActorOrder object
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.NAME, true);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }
        assertEquals("\nOrder {\n  com.elnetec.optimal.flow.EntityDefinition.name:ascending\n}",
                     actororder.toString());
    }

    /**
     * Entries keep the order in which they were added: the constructor's field first, then each
     * add.
     */
    public void testadd() throws WorkflowException {
        try {
            // create an ActorOrder object
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.NAME,
                                        true);

            // add another order line, descending
            actororder.add(com.elnetec.optimal.flow.Actor.DESCRIPTION, false);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }

        // Entries are separated by a comma and a newline, with no comma after the last one.
        assertEquals("\nOrder {\n  " +
                     "com.elnetec.optimal.flow.EntityDefinition.name:ascending,\n  " +
                     "com.elnetec.optimal.flow.Actor.description:descending\n}",
                     actororder.toString());
    }

    /**
     * Sorting on ID descending means the first record of the first block is the one that sorts
     * first in descending ID order. The expected ID is tied to the data behind connection.cfg.
     */
    public void testID_retrieve_sorted() throws WorkflowException {
        try {
            // create an ActorOrder object, sorted id, not acending but descending
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.ID,
                                        false);

            //create the ActorList object
            actorlist = new ActorList(w);

            //set the order on the ActorList object
            actorlist.setOrder(actororder);

            //get the list with the correct order
            actors = actorlist.getTop();
            actoriterator = actors.iterator();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("Check on sorted id (descending)", "42375459842375471712234",
                     ((Actor)actoriterator.next()).getID());
    }

    public void testTIME_AVAILABLE() throws WorkflowException {
        try {
            // create an ActorOrder object
            actororder = new ActorOrder(com.elnetec.optimal.flow.Actor.TIME_AVAILABLE,
                                        false);

        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }

        // The rendered name does not follow the constant name: TIME_AVAILABLE prints as
        // timeavailable.
        assertEquals("\nOrder {\n  " +
                     "com.elnetec.optimal.flow.Actor.timeavailable:descending\n}",
                     actororder.toString());
    }

    public void testID() throws WorkflowException {
        try {
            // create an ActorOrder object
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.ID,
                                        true);

        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }

        // Likewise, ID prints as identifier, not id.
        assertEquals("\nOrder {\n  " +
                     "com.elnetec.optimal.flow.EntityDefinition.identifier:ascending\n}",
                     actororder.toString());
    }

    public void testLOCATION() throws WorkflowException {
        try {
            // create an ActorOrder object
            actororder = new ActorOrder(com.elnetec.optimal.flow.Actor.LOCATION,
                                        true);

        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
            fail ("No exception expected");
            return;
        }

        assertEquals("\nOrder {\n  " +
                     "com.elnetec.optimal.flow.Actor.location:ascending\n}",
                     actororder.toString());
    }

    // here, we can write common code to clean up the test run
    protected void tearDown() {
        // Closes the connector from setUp. Errors are only printed, so tearDown never masks the
        // test's own result.
        try {
            // close the connector object
            w.close();
        } catch (WorkflowException e) {    // do some simple exception checking
            e.printStackTrace(System.out);
        }
    }
}
