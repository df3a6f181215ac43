package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.Actor;
import com.elnetec.optimal.flow.ActorFilter;
import com.elnetec.optimal.flow.ActorList;
import com.elnetec.optimal.flow.ActorOrder;
import com.elnetec.optimal.flow.Category;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.Position;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import junit.framework.TestCase;

/**
 *    Class      ActorListTest
 *
 *    This class contains several functions to test the implementation of the
 *    ActorList class implementation of Workflow.
 *
 */
public class ActorListTest extends TestCase {

    private static Category cat =
                     Category.getInstance(ActorListTest.class.getName());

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

    /**
     * JUnit 3 builds a new instance for every test method, so this check runs once per test and
     * every field below starts out unset in each test.
     */
    public ActorListTest(String name) {
        super(name);
        // The connection configuration must be supplied as -Dconnection.cfg=...; without it the
        // test instance cannot be constructed and no test runs.
        assertNotNull("The System property connection.cfg could not be read"
                    , System.getProperty("connection.cfg"));

        connectionCfg = System.getProperty("connection.cfg");
    }

    /**
     * Runs the suite with the JUnit text runner; the connection.cfg system property still has to
     * be passed to this JVM.
     */
    public static void main(String[] arg) {
        junit.textui.TestRunner.run(ActorListTest.class);
    }

    // here, we can write common code to set up the test context
    protected void setUp() throws WorkflowException {
        // Each test gets its own connector here and tearDown closes it, so no list state or cursor
        // carries over between tests. If construction throws, the exception is only printed and w
        // stays null.
        try {
            /* construct a workflow connector using the given connect data */
            w = new WorkflowConnector(connectionCfg, user_one, password_one);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            System.out.println(e);
        }
    }

    public void testConstructActorList() throws WorkflowException {
        try {
            actorlist = new ActorList(w);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }
        assertNotNull(actorlist);
    }

    public void testsetStepSize() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            //set the stepsize to be 3
            actorlist.setStepSize(3);

            // get the 3 first occurrences of actors
            actors = actorlist.getTop();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("Number of objects returned", 3, actors.size());
    }


    public void testsetFiltersetOrdersetStepSizeAndgetNext() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create filter
            actorfilter = new ActorFilter();
            // Appending the wildcard to "Piet" makes this a prefix match, the same filter that
            // testgetNumberWithFilter expects to count 12 actors.
            actorfilter.add(com.elnetec.optimal.flow.EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "Piet" + goldstarstr);

            // create order ascending
            actororder = new ActorOrder (com.elnetec.optimal.flow.EntityDefinition.NAME, true);

            //set the filter, order and stepsize correctly
            actorlist.setFilter(actorfilter);
            // Filter, order and step size are all set before the first fetch, so getTop and
            // getNext page through the same filtered, sorted result.
            actorlist.setOrder(actororder);
            actorlist.setStepSize(3);

            // get the 3 first occurrences of actors
            actors = actorlist.getTop();
            //get the next 3 occurrences
            actors = actorlist.getNext();
            actoriterator = actors.iterator();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // Names compare as strings, so an ascending order puts Piet10, Piet11 and Piet12 ahead of
        // Piet2. With a step of 3, the first element of the second page is the fourth match.
        assertEquals("Number of objects returned", 3, actors.size());

        //make sure you got the correct part of the list
        assertEquals("The NAME of the fourth occurrence", "Piet12",
                     ((Actor)actoriterator.next()).getName());
    }

    /**
     * The copy is built from the Filter returned by getFilter, so equal toString output shows that
     * setFilter kept every condition.
     */
    public void testsetFiltergetFilter() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create filter
            actorfilter = new ActorFilter();
            // No wildcard here, so the filter is a plain equality. This test only compares the
            // filter text, not query results.
            actorfilter.add(com.elnetec.optimal.flow.EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "Piet5");

            //set the filter correctly
            actorlist.setFilter(actorfilter);

            // get the filter
            filter = actorlist.getFilter();

            //copy that filter into a new one
            actorfilter1 = new ActorFilter(filter);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("Filter set should be equal to filter get",
            ((Filter)actorfilter).toString(), ((Filter)actorfilter1).toString());
    }

    public void testgetBottom() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create order ascending
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.NAME,
                                        true);

            //set the order, make sure it's ascending and set the stepsize
            actorlist.setOrder(actororder);
            // With step size 5, getBottom yields the last five actors in ascending order, and the
            // iterator starts at the first of them, the fifth from the end.
            actorlist.setStepSize(5);

            // get the 5 last occurrences of actors
            actors = actorlist.getBottom();
            actoriterator = actors.iterator();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("The NAME of the fifth occurrence from the bottom", "Piet9",
                      ((Actor)actoriterator.next()).getName());
    }

    /**
     * getCurrent rereads the block of the last fetch, so it must return the same five actors as
     * testgetBottom and the same first name.
     */
    public void testgetCurrent() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create order ascending
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.NAME,
                                        true);

            //set the order, make sure it's ascending and set the stepsize
            actorlist.setOrder(actororder);
            actorlist.setStepSize(5);

            //this first call to getBottom is needed so getCurrent has something to work on
            actors = actorlist.getBottom();

            // get the 5 occurrences from the bottom again
            actors = actorlist.getCurrent();
            actoriterator = actors.iterator();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("The NAME of the fifth occurrence from the bottom", "Piet9",
                      ((Actor)actoriterator.next()).getName());
    }


    /**
     * The expected counts in this class are tied to the actor data behind connection.cfg: 33
     * actors in all, 12 whose names start with Piet. Changing that data changes these numbers.
     */
    public void testgetNumber() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            //get the total number of actors
            number = actorlist.getNumber();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("The total number of Actors", 33, number);
    }

    public void testgetNumberWithFilter() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create filter
            actorfilter = new ActorFilter();
            actorfilter.add(com.elnetec.optimal.flow.EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "Piet" + goldstarstr);
            actorlist.setFilter(actorfilter);
            //get the total number of actors in the list with the set filter
            number = actorlist.getNumber();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("The total number of Actors where the NAME starts with Piet",
                     12, number);
    }

    /**
     * With step size 4, getTop and getNext leave the cursor on the second block. The expected 4
     * before and 5 after fit a data set of 4 + 4 + 5 = 13 actors whose names start with P, one
     * more than the 12 starting with Piet.
     */
    public void testgetNextPreviousNumberWithFilter() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create filter
            actorfilter = new ActorFilter();
            actorfilter.add(com.elnetec.optimal.flow.EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "P"+goldstarstr);
            actorlist.setFilter(actorfilter);

            //set the stepsize to 4
            actorlist.setStepSize(4);

            //get the first 4 records from the list
            actors = actorlist.getTop();

            //set the cursor and get the next 4
            actors = actorlist.getNext();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("getNextNumber of Actors where the NAME starts with P",
                     5, actorlist.getNextNumber());

        assertEquals("getPreviousNumber of Actors where the NAME starts with P",
                     4, actorlist.getPreviousNumber());
    }

    /**
     * getNext is called without a prior getTop, so this first call reads the first block of 3.
     */
    public void testPosition() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create filter
            actorfilter = new ActorFilter();
            actorfilter.add(com.elnetec.optimal.flow.EntityDefinition.NAME,
                            Operator.STRING_EQUALS,
                            "P"+goldstarstr);
            actorlist.setFilter(actorfilter);

            //set the step size to 3
            actorlist.setStepSize(3);

            //get the 1st 3 records
            actors = actorlist.getNext();

            //get the current position of the cursor in the list
            position = actorlist.getPosition();
            System.out.println(">>>>>Position after getPosition = "+position.toString());

            //set a new stepsize, set the cursor to the current position and get
            //the 5 next occurrences after the current position
            actorlist.setStepSize(5);
            // The position is restored after the step size changes, so the next fetch starts where
            // the 3-record read stopped but returns up to 5 records.
            actorlist.setPosition(position);
            actors = actorlist.getNext();

            //iterate through the results and stop at the last (most recently retrieved)
            actoriterator = actors.iterator();
            // Only the last element survives this loop. An empty result leaves actor null, so the
            // final assertion would throw NullPointerException.
            while (actoriterator.hasNext()) {
                actor = (Actor)actoriterator.next();
            }
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        assertTrue("Position should not be empty",
                   !position.toString().equals(""));

        assertEquals("The NAME of the sixth occurrence", "Piet5", actor.getName());
    }

    public void testgetPrevious() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            // create order descending
            actororder = new ActorOrder(com.elnetec.optimal.flow.EntityDefinition.NAME,
                                        false);

            //set the order, make sure it's descending and set the stepsize
            actorlist.setOrder(actororder);
            // Descending order with step 2: getTop reads block 1, getNext reads block 2, and
            // getPrevious steps back to block 1.
            actorlist.setStepSize(2);

            //get the first two records
            actors = actorlist.getTop();

            //set the cursor and get the next two records
            actors = actorlist.getNext();

            //set the cursor in the list and get the previous two records
            actors = actorlist.getPrevious();

            //iterate through the results and stop at the last (most recently retrieved)
            actoriterator = actors.iterator();
            // The loop keeps the last record of block 1, the second in descending order. With
            // Susan4 last in getAll, that record is Susan3.
            while (actoriterator.hasNext()) {
                actor = (Actor)actoriterator.next();
            }
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("The NAME of the 2nd occurrence from the bottom", "Susan3",
                     actor.getName());
    }

    /**
     * getAll returns a SortedSet, so first and last follow the set's own ordering of Actor
     * objects, not any ActorOrder or step size.
     */
    public void testgetAll() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);

            //get all results returned by the list.
            actorset = actorlist.getAll();
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("The NAME of the first actor", "ActorOne",
                     ((Actor)actorset.first()).getName());
        assertEquals("The NAME of the last actor", "Susan4",
                     ((Actor)actorset.last()).getName());
    }

    /**
     * getEntityName is static. Building the list first only makes the test fail if the connection
     * cannot serve an ActorList.
     */
    public void testgetEntityName() throws WorkflowException {
        try {
            // create an ActorList object
            actorlist = new ActorList(w);
        } catch (WorkflowException e) {    // lets do some simple exception checking
            e.printStackTrace(System.out);
            fail ("No exception expected");
            return;
        }

        // evaluate the results
        assertEquals("ActorList", ActorList.getEntityName());
    }


    // here, we can write common code to clean up the test run
    protected void tearDown() {
        // Closes the connector opened in setUp for this test, so no session stays open. Close
        // errors are printed rather than failing the test.
        try {
            // close the connector object
            w.close();
        } catch (WorkflowException e) {    // do some simple exception checking
            e.printStackTrace(System.out);
        }
    }
}
