/*
 * Browses the entity lists of the sample Sales package through one connector, opened before the
 * class and closed after it. The helpers build task lists limited to RELEASE_ID CPK1 and add
 * (field, operator, value) triples to the filter. They turn results into the bracketed name list
 * that the assertions compare. The tests cover entity lookups and related lists, and filter
 * operators with wildcards and the empty and non-empty markers. They also cover ordering, and
 * paging with step sizes, saved positions and windows at both ends of the list.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.Activity;
import com.elnetec.optimal.flow.ActorTaskFilter;
import com.elnetec.optimal.flow.ActorTaskList;
import com.elnetec.optimal.flow.EntityDefinition;
import com.elnetec.optimal.flow.Filter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.PackageContents;
import com.elnetec.optimal.flow.Position;
import com.elnetec.optimal.flow.ProcessDefContents;
import com.elnetec.optimal.flow.Task;
import com.elnetec.optimal.flow.TaskActorList;
import com.elnetec.optimal.flow.TaskDef;
import com.elnetec.optimal.flow.TaskFilter;
import com.elnetec.optimal.flow.TaskList;
import com.elnetec.optimal.flow.TaskOrder;
import com.elnetec.optimal.flow.Token;
import com.elnetec.optimal.flow.UnitList;
import com.elnetec.optimal.flow.WorkflowConnector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Browsing the entity lists: filters, orders, paging and positions (sample data of the core section). */
public class ListBrowseTest extends StandIn {

    /**
     * Static and set once in logOn, so every test shares it and none may close it.
     */
    private static WorkflowConnector w;

    @BeforeClass
    public static void logOn() throws Exception {
        w = new WorkflowConnector(cfg, "George", "bpa");
    }

    @AfterClass
    public static void logOff() throws Exception {
        w.close();
    }

    @Test
    public void browsesTheLists() throws Exception {
        // CT1 is looked up by ID, and the assertions below follow its links to the package, the
        // task definition and its parameters.
        Task task = (Task) new TaskList(w).getItemFromID("CT1");
        assertEquals("EnterOrder 1001", task.getName());
        assertEquals("Sales", task.getPackage().getName());
        TaskDef def = task.getTaskDef();
        assertEquals("ORDENTRY", def.getCSComponent().get("component"));
        assertEquals("EnterOrder", def.getWebComponent().get("url"));
        assertEquals("WEB", def.getICType(w));
        // The URI is the web component url with the task identifier CT1 and the logged-on actor ID
        // CA02 appended as query parameters.
        assertEquals("EnterOrder?identifier=CT1&ActorID=CA02", task.getURI());
        assertEquals(2, task.getParameters().getInputs().size());
        ActorTaskList georges = new ActorTaskList(w);
        // CA02 is the same actor ID that getURI put into the query string.
        georges.setIdentifier("CA02");
        // Filter.WILDCARD appended to a prefix matches any name that begins with EnterOrder.
        georges.setFilter(new ActorTaskFilter(EntityDefinition.NAME, Operator.STRING_EQUALS, "EnterOrder" + Filter.WILDCARD));
        assertEquals("[EnterOrder 1001, EnterOrder 1002]", names(georges.getTop(), false));
        TaskActorList candidates = new TaskActorList(w);
        candidates.setIdentifier("CT1");
        // getAll returns every candidate actor of the task, not just one window.
        assertEquals("[George, Peter]", names(candidates.getAll(), false));
        assertEquals("[New_Organization, Organization_Q, Organization_X, Organization_Y, Organization_Z, Sales Office, Unit_1, Unit_2, Unit_3, Workshop]",
                     names(new UnitList(w).getTop(), false));
        PackageContents contents = new PackageContents(w);
        contents.setIdentifier("CPK1");
        // The names are sorted before comparing, so only the set of contents is checked, not the
        // order the server returns them in.
        assertEquals("[Alice, Clerk, George, Manager, OrderProcess, Peter, Sales Office, SalesForms, demo_user]",
                     names(contents.getAll(), true));
        ProcessDefContents steps = new ProcessDefContents(w);
        steps.setIdentifier("CPD2");
        assertEquals("[WeeklyCheck]", names(steps.getTop(), false));
    }

    @Test
    public void filtersByOperatorsAndSpecialValues() throws Exception {
        assertEquals("[EnterOrder 1001, EnterOrder 1002]", tasks(Activity.NAME, Operator.STRING_EQUALS, "Enter" + Filter.WILDCARD));
        // IS_EMPTY with STRING_EQUALS selects the task without a processor. STRING_DIFFERS with
        // IS_EMPTY selects the other three, the same set as STRING_EQUALS with IS_NOT_EMPTY.
        assertEquals("[EnterOrder 1001]", tasks(Task.PROCESSOR, Operator.STRING_EQUALS, Filter.IS_EMPTY));
        assertEquals("[CheckCredit 1001, EnterOrder 1002, SendInvoice 1002]", tasks(Task.PROCESSOR, Operator.STRING_DIFFERS, Filter.IS_EMPTY));
        assertEquals("[CheckCredit 1001, EnterOrder 1002, SendInvoice 1002]", tasks(Task.PROCESSOR, Operator.STRING_EQUALS, Filter.IS_NOT_EMPTY));
        // TOKEN_IN takes a set of tokens and matches a task in any of those states.
        assertEquals("[CheckCredit 1001, EnterOrder 1001]", tasks(Activity.STATE, Operator.TOKEN_IN,
            new HashSet(Arrays.asList(new Token[] {new Token("Running"), new Token("Scheduled")}))));
        // Two DIFFERS conditions on STATE must both hold, leaving only the Scheduled task. Two
        // EQUALS conditions on ID match either value, returning both CT1 and CT3.
        assertEquals("[EnterOrder 1001]", tasks(Activity.STATE, Operator.TOKEN_DIFFERS_FROM_STRING, "Completed",
            Activity.STATE, Operator.TOKEN_DIFFERS_FROM_STRING, "Running"));
        assertEquals("[EnterOrder 1001, EnterOrder 1002]", tasks(EntityDefinition.ID, Operator.STRING_EQUALS, "CT1",
            EntityDefinition.ID, Operator.STRING_EQUALS, "CT3"));
        // The two pairs bound creation time on the same instants. EnterOrder 1001 is kept by GE
        // but dropped by GT, so it was created exactly at the lower bound. SendInvoice 1002
        // appears only with LE, so it sits exactly at the upper bound.
        assertEquals("[CheckCredit 1001, EnterOrder 1001]", tasks(Activity.CREATION_TIME, Operator.DATE_GE, date(9, 0, 1),
            Activity.CREATION_TIME, Operator.DATE_LT, date(11, 0, 1)));
        assertEquals("[CheckCredit 1001, SendInvoice 1002]", tasks(Activity.CREATION_TIME, Operator.DATE_GT, date(9, 0, 1),
            Activity.CREATION_TIME, Operator.DATE_LE, date(11, 0, 1)));
    }

    @Test
    public void ordersByDirectionThenByName() throws Exception {
        TaskList list = sales();
        // Descending priority puts SendInvoice 1002 first and EnterOrder 1001 last.
        list.setOrder(new TaskOrder(Activity.PRIORITY, false));
        assertEquals("[SendInvoice 1002, EnterOrder 1002, CheckCredit 1001, EnterOrder 1001]", names(list.getTop(), false));
        list.setOrder(new TaskOrder(Activity.CREATION_TIME, true));
        // Ascending creation time agrees with the bounds above: EnterOrder 1001 sits at the lower
        // bound and SendInvoice 1002 at the upper one.
        assertEquals("[EnterOrder 1002, EnterOrder 1001, CheckCredit 1001, SendInvoice 1002]", names(list.getTop(), false));
        // State descending gives Scheduled (EnterOrder 1001), then Running (CheckCredit 1001),
        // then the two Completed tasks. The added NAME key, also descending, puts SendInvoice 1002
        // before EnterOrder 1002.
        TaskOrder order = new TaskOrder(Activity.STATE, false);
        order.add(EntityDefinition.NAME, false);
        list.setOrder(order);
        assertEquals("[EnterOrder 1001, CheckCredit 1001, SendInvoice 1002, EnterOrder 1002]", names(list.getTop(), false));
    }

    @Test
    public void pagesByWindowsAndPositions() throws Exception {
        TaskList list = sales();
        // Four tasks match, but no window has been read yet, so getCurrent is empty.
        assertEquals(4, list.getNumber());
        assertEquals("[]", names(list.getCurrent(), false));
        list.setStepSize(3);
        // From the start, getNext reads the first 3 of 4, which leaves 1 task after the window and
        // 0 before it.
        assertEquals("[CheckCredit 1001, EnterOrder 1001, EnterOrder 1002]", names(list.getNext(), false));
        assertEquals(1, list.getNextNumber());
        assertEquals(0, list.getPreviousNumber());
        // The saved position marks this first window so setPosition can bring it back later.
        Position position = list.getPosition();
        list.setStepSize(2);
        // With step size 2, the next window holds only the one remaining task, and a further
        // getNext past the end is empty.
        assertEquals("[SendInvoice 1002]", names(list.getNext(), false));
        assertEquals("[]", names(list.getNext(), false));
        // getPrevious from beyond the end returns the last 2 tasks, and 2 tasks lie before that
        // window.
        assertEquals("[EnterOrder 1002, SendInvoice 1002]", names(list.getPrevious(), false));
        assertEquals(2, list.getPreviousNumber());
        list.setPosition(position);
        // Restoring the position brings back the saved 3-task window, even though the step size is
        // now 2.
        assertEquals("[CheckCredit 1001, EnterOrder 1001, EnterOrder 1002]", names(list.getCurrent(), false));
        // getAll returns all 4 tasks without moving the window, because the next getNext still
        // continues from the restored one.
        assertEquals(4, list.getAll().size());
        assertEquals("[SendInvoice 1002]", names(list.getNext(), false));
        list.setStepSize(2);
        // getBottom returns the last window of the step size and getTop the first. getPrevious
        // from the top is empty.
        assertEquals("[EnterOrder 1002, SendInvoice 1002]", names(list.getBottom(), false));
        assertEquals("[CheckCredit 1001, EnterOrder 1001]", names(list.getTop(), false));
        assertEquals("[]", names(list.getPrevious(), false));
    }

    /** The task list of the core section's Sales package (other sections add their own tasks). */
    private static TaskList sales() throws Exception {
        TaskList list = new TaskList(w);
        // Equality on RELEASE_ID CPK1 limits the list to the 4 tasks of that package.
        list.setFilter(new TaskFilter(Activity.RELEASE_ID, Operator.STRING_EQUALS, "CPK1"));
        return list;
    }

    /** Names of the Sales tasks that pass the constraints given as (field, operator, value) triples. */
    private static String tasks(Object[] constraints) throws Exception {
        // Every query starts from the same CPK1 condition, so each result is a subset of the 4
        // Sales tasks.
        TaskFilter filter = new TaskFilter(Activity.RELEASE_ID, Operator.STRING_EQUALS, "CPK1");
        // constraints.length must be a multiple of 3, and each triple is added to the filter in
        // order.
        for (int i = 0; i < constraints.length; i += 3) {
            filter.add((com.elnetec.optimal.flow.FieldDefinition) constraints[i], (Operator) constraints[i + 1], constraints[i + 2]);
        }
        TaskList list = new TaskList(w);
        list.setFilter(filter);
        return names(list.getTop(), false);
    }

    private static String tasks(Object f, Object o, Object v) throws Exception {
        return tasks(new Object[] {f, o, v});
    }

    private static String tasks(Object f, Object o, Object v, Object f2, Object o2, Object v2) throws Exception {
        return tasks(new Object[] {f, o, v, f2, o2, v2});
    }

    /**
     * Each item must be an EntityDefinition. With sort false the server's order is kept.
     */
    private static String names(Collection items, boolean sort) throws Exception {
        List names = new ArrayList();
        for (Iterator i = items.iterator(); i.hasNext();) {
            names.add(((EntityDefinition) i.next()).getName());
        }
        if (sort) {
            java.util.Collections.sort(names);
        }
        // List.toString gives the bracketed, comma-separated form the assertions compare.
        return names.toString();
    }

    private static java.util.Date date(int hour, int minute, int second) {
        // All instants fall on one day of the sample data, and only the time of day varies. The
        // month argument is zero-based.
        return new GregorianCalendar(2003, 4, 27, hour, minute, second).getTime();
    }
}
