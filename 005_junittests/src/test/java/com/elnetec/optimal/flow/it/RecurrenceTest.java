/*
 * Reschedules and skips recurrence events of CRC1 and CRC2 through one connector kept for the
 * class. After each call it checks the record's modeled and scheduled times, formatted as Uniface
 * date-time strings. Each record is looked up again by ID in a new RecurrenceList, so every check
 * sees the server's current state.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.Recurrence;
import com.elnetec.optimal.flow.RecurrenceList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.uniface.UnifaceDateTime;

import java.util.Iterator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rescheduling and skipping recurrence events against the stand-in (core records CRC1, CRC2 of WeeklyCheck, Mondays 9:00). */
public class RecurrenceTest extends StandIn {

    private static WorkflowConnector george;

    @BeforeClass
    public static void logOn() throws Exception {
        george = new WorkflowConnector(cfg, "George", "bpa");
    }

    @AfterClass
    public static void logOff() throws Exception {
        george.close();
    }

    @Test
    public void reschedulesAndSkipsEvents() throws Exception {
        // true keeps the modeled time, so only the scheduled time moves.
        recurrence("CRC1").reschedule("2003060310000000", true);
        assertEquals("2003060209000000 2003060310000000", times("CRC1"));
        // false moves the modeled time as well, so both times are equal.
        recurrence("CRC1").reschedule("2003060411000000", false);
        assertEquals("2003060411000000 2003060411000000", times("CRC1"));
        // A skip moves both times to the same next event.
        recurrence("CRC2").skip();
        assertEquals("2003061609000000 2003061609000000", times("CRC2"));
    }

    private static Recurrence recurrence(String id) throws Exception {
        for (Iterator i = new RecurrenceList(george).getAll().iterator(); i.hasNext();) {
            Recurrence r = (Recurrence) i.next();
            if (r.getID().equals(id)) {
                return r;
            }
        }
        // An unknown ID fails the test instead of returning null.
        throw new AssertionError("no recurrence " + id);
    }

    /** Modeled and scheduled time. */
    private static String times(String id) throws Exception {
        Recurrence r = recurrence(id);
        return new UnifaceDateTime(r.getModeledTime()).dateTimeString() + " "
            + new UnifaceDateTime(r.getScheduledTime()).dateTimeString();
    }
}
