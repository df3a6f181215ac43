/*
 * STAND-IN for the Uniface workflow server (not the real server, no workflow engine).
 * The entity-instance components Task, Process, FlowControl and Recurrence: an instance keeps
 * the identifier given by setIdentifier and acts on that record of the repository.
 * Nothing is routed onward: completing a task schedules no other.
 * Candidate actors of a task: its server-only field _actors (a list of actor IDs); a task with
 * Assignment records is "available" (offered to actors, not assigned);
 * every setComments appends time, actor and text to the server-only field _commenthistory.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class Actions implements Instance {

    private static final String[] ACTIVITIES = {"Task", "Process", "FlowControl"};
    private static final String ENDED = " Aborted Completed Failed Processed Executed ";

    private Core core;
    private Session session;
    /** task, process, flowcontrol or recurrence */
    private String kind;
    private String id = "";
    /** Numbers the setComments calls, to keep their order within one clock tick. */
    private static int comments;

    private Actions(Core core, Session session, String kind) {
        this.core = core;
        this.session = session;
        this.kind = kind;
    }

    public static void register(Core core) {
        Core.Factory factory = new Core.Factory() {
            public Instance create(Core core, Session session, String name) {
                return new Actions(core, session, name.toLowerCase());
            }
        };
        core.register("Task", factory);
        core.register("Process", factory);
        core.register("FlowControl", factory);
        core.register("Recurrence", factory);
    }

    public Reply call(String op, String[] params) throws Exception {
        String p1 = Core.param(params, 1);
        if (op.equals("setidentifier")) {
            id = p1;
            return Reply.status(0);
        }
        if (op.equals("getidentifier")) {
            return Reply.value(id);
        }
        if (kind.equals("process") && op.equals("getsvgdiagram")) {
            return Diagrams.svg(core, Core.param(params, 2));
        }
        if (kind.equals("task") && op.equals("completeb2bdef")) {
            return completeB2BDef(p1, Core.param(params, 3));
        }
        Record r = record(id);
        if (r == null) {
            return Reply.status(Session.NOT_FOUND);
        }
        if (kind.equals("recurrence")) {
            return recurrence(r, op, p1, Core.param(params, 2));
        }
        if (kind.equals("process") && op.endsWith("comments") && op.startsWith("get")) {
            return comments(r, op, Core.param(params, 2));
        }
        if (kind.equals("task") && op.equals("begin")) {
            return begin(r);
        }
        return Reply.status(act(r, op, p1));
    }

    /** The actions of Task, Process and FlowControl without a result value; their status. */
    private int act(Record r, String op, String p1) {
        boolean ended = ended(r);
        boolean task = kind.equals("task");
        if (op.equals("abort")) {
            if (ended) {
                return kind.equals("flowcontrol") ? -11157 : -11109;
            }
            abort(r);
        } else if (op.equals("aborttopprocess")) {
            Record top = r;
            while (record(top.get("parentprocessidentifier")) != null) {
                top = record(top.get("parentprocessidentifier"));
            }
            if (ended(top)) {
                return -11123;
            }
            abort(top);
        } else if (op.equals("activateoutflows")) {
            if (!ended) {
                finish(r, "Completed", "Completed");
            }
        } else if (op.equals("reschedule")) {
            if (!ended || r.get("exceptionaction").equals("Reschedule")) {
                return -11158;
            }
            reschedule(r);
        } else if (op.equals("setcomments") && !kind.equals("flowcontrol")) {
            r.set("comments", p1);
            UnifaceList entry = new UnifaceList();
            entry.putItemID("time", now());
            entry.putItemID("seq", Integer.toString(1000000 + ++comments));
            entry.putItemID("actor", session.actor == null ? "" : session.actor.get("name"));
            entry.putItemID("text", p1);
            r.set("_commenthistory", append(r.get("_commenthistory"), entry.toString()));
        } else if (op.equals("setactualvariables") && kind.equals("process")) {
            r.set("actualvariables", setValues(r.get("actualvariables"), p1, ",,"));
        } else if (task) {
            return taskAct(r, op, p1, ended);
        } else {
            return Session.NOT_FOUND;
        }
        return 0;
    }

    private int taskAct(Record r, String op, String p1, boolean ended) {
        // offered to several actors (QueryUserDrivenTask), not yet assigned
        boolean available = core.repository.find("Assignment", "taskidentifier", r.id()) != null;
        String candidates = r.get("_actors");
        if (op.equals("complete")) {
            if (ended) {
                return -11115;
            }
            r.set("parameters", setValues(r.get("parameters"), p1, ",out,inout,"));
            finish(r, "Completed", "Completed");
        } else if (op.equals("fail")) {
            if (ended) {
                return -11116;
            }
            finish(r, "Failed", "Aborted");
            r.set("exceptiondetails", p1);
        } else if (op.equals("cancel")) {
            if (ended) {
                return -11109;   // no code known for cancel: that of abort on an ended task
            }
            finish(r, "Completed", "Cancelled");
        } else if (op.equals("reserve")) {
            if (ended) {
                return -11113;
            }
            state(r, "Reserved", "Running");
            r.set("executeridentifier", me());
        } else if (op.equals("release")) {
            if (ended) {
                return -11117;
            }
            state(r, "Scheduled", "Running");
            r.set("executeridentifier", "");
        } else if (op.equals("assign")) {
            if (ended || available || record(p1) == null) {
                return -11110;
            }
            if (!Core.contains(candidates, p1)) {
                r.set("_actors", append(candidates, p1));
            }
        } else if (op.equals("unassign")) {
            if (ended) {
                return -11118;
            }
            if (!Core.contains(candidates, p1)) {
                return -11120;
            }
            UnifaceList rest = new UnifaceList();
            for (Iterator i = new UnifaceList(candidates).getIterator(); i.hasNext();) {
                String actor = (String) i.next();
                if (!actor.equals(p1)) {
                    rest.appendItem(actor);
                }
            }
            r.set("_actors", rest.toString());
        } else if (op.equals("rematch")) {
            if (available || !((Boolean) UnifaceList.convert(r.get("rematchable"), Boolean.class)).booleanValue()) {
                return -11122;
            }
            state(r, "Processed", "Completed");
            r.set("rematchable", "F");
        } else if (op.equals("setalert") || op.equals("setdue")) {
            if (ended) {
                return -12824;
            }
            if (r.get("extendedtype").equals("TaskBatch")) {
                return -12893;
            }
            r.set(op.equals("setalert") ? "alerttime" : "duetime", p1);
        } else if (op.equals("setb2bmsgid")) {
            r.set("b2bmsgid", p1);
        } else if (op.equals("setpriority")) {
            r.set("priority", p1);
        } else if (op.equals("setinparameters")) {
            r.set("parameters", setValues(r.get("parameters"), p1, ",in,inout,"));
        } else {
            return Session.NOT_FOUND;
        }
        return 0;
    }

    /** begin: the task executes for the session's actor; param 1 = its input values as name=value. */
    private Reply begin(Record r) {
        if (ended(r)) {
            return Reply.status(-11103);
        }
        String executor = r.get("executeridentifier");
        String candidates = r.get("_actors");
        boolean system = session.actor == null || !session.actor.classification.equals("Actor");
        if (!system && (executor.length() > 0 && !executor.equals(me())
                        || candidates.length() > 0 && !Core.contains(candidates, me()))) {
            return Reply.status(-11101);
        }
        state(r, "Executing", "Running");
        r.set("executeridentifier", executor.length() > 0 ? executor : me());
        if (r.get("starttime").length() == 0) {
            r.set("starttime", now());
        }
        UnifaceList inputs = new UnifaceList();
        for (Iterator i = new UnifaceList(r.get("parameters")).getIterator(); i.hasNext();) {
            UnifaceList p = new UnifaceList((String) i.next());
            if (",in,inout,".indexOf("," + p.getItemID("direction").toLowerCase() + ",") >= 0) {
                inputs.putItemID(p.getItemID("name"), p.getItemID("value"));
            }
        }
        return Reply.value(inputs.toString());
    }

    /** completeB2BDef: a new completed task of the definition, with the output values; param 1 = its ID. */
    private Reply completeB2BDef(String taskDefId, String outData) {
        Record def = record(taskDefId);
        if (def == null || !def.classification.equals("TaskDef")) {
            return Reply.status(Session.NOT_FOUND);
        }
        String[] fields = {"name", "activitystate", "creationtime", "definitionidentifier", "endtime",
            "exceptionaction", "exceptiondetails", "exceptionerror", "extendedstate", "extendedtype", "parameters",
            "priority", "parentprocessidentifier", "releaseidentifier", "starttime", "state", "alerttime", "comments",
            "duetime", "b2bmsgid", "executeridentifier", "rematchable", "taskdefinitionidentifier",
            "var1", "var2", "var3", "var1label", "var2label", "var3label"};
        Record t = new Record("Task");
        t.set("identifier", newId(taskDefId));
        for (int f = 0; f < fields.length; f++) {
            t.set(fields[f], "");
        }
        t.set("name", def.get("name"));
        t.set("definitionidentifier", taskDefId);
        t.set("taskdefinitionidentifier", taskDefId);
        t.set("releaseidentifier", def.get("toppackageidentifier"));
        t.set("extendedtype", "Task" + def.get("tasktype"));
        t.set("rematchable", "F");
        t.set("creationtime", now());
        t.set("starttime", now());
        t.set("executeridentifier", me());
        t.set("parameters", setValues(def.get("parameters"), outData, ",out,inout,"));
        finish(t, "Completed", "Completed");
        core.repository.add(t);
        return Reply.value(t.id());
    }

    /** rescheduleEvent (1 new datetime, 2 keep the modeled time T/F) and skipEvent (to the next event). */
    private Reply recurrence(Record r, String op, String p1, String p2) throws Exception {
        if (op.equals("rescheduleevent")) {
            r.set("scheduledtime", p1);
            if (!p2.equals("T")) {
                r.set("modeledtime", p1);
            }
        } else if (op.equals("skipevent")) {
            String next = nextEvent(r);
            r.set("modeledtime", next);
            r.set("scheduledtime", next);
        } else {
            return Reply.status(Session.NOT_FOUND);
        }
        return Reply.status(0);
    }

    /**
     * The event after the modeled time: the next of the initiation times (time of day) of the
     * task definition's recurrence component, the same day or else the first one on the next day
     * (the next of its week days, when it starts on week days; Uniface day 0 = Sunday).
     */
    private String nextEvent(Record r) throws Exception {
        String at = r.get("modeledtime");
        Record def = record(r.get("taskdefinitionidentifier"));
        UnifaceList component = new UnifaceList(def == null ? "" : def.get("recurrencecomponent"));
        TreeSet times = new TreeSet();
        for (Iterator i = new UnifaceList(component.getItemID("InitiationTimes")).getIterator(); i.hasNext();) {
            times.add(((String) i.next()).substring(8));
        }
        if (times.isEmpty()) {
            times.add(at.substring(8));
        }
        SortedSet later = times.tailSet(at.substring(8) + "~");
        if (!later.isEmpty()) {
            return at.substring(0, 8) + later.first();
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        c.setTime(day.parse(at.substring(0, 8)));
        Set weekDays = component.getItemID("StartsOnWeekDays").equals("T")
            ? new UnifaceList(component.getItemID("WeekDays")).extractAsSet() : new TreeSet();
        do {
            c.add(Calendar.DATE, 1);
        } while (!weekDays.isEmpty() && !weekDays.contains(Integer.toString(c.get(Calendar.DAY_OF_WEEK) - 1)));
        return day.format(c.getTime()) + times.first();
    }

    /**
     * getFrozenComments (the finished activities of the process), getAllFrozenComments (also those of
     * its sub-processes), getAccumulatedComments (every setComments on the process and its activities, in time order).
     * Mode Never: the comment texts only; NotEmpty: each non-empty comment under a line naming its activity;
     * Always: as NotEmpty, also listing the activities without a comment; XML: all of them as an XML document.
     */
    private Reply comments(Record process, String op, String mode) {
        List entries = new ArrayList();
        collect(process, op, entries);
        Collections.sort(entries, new Comparator() {
            public int compare(Object a, Object b) {
                return ((String[]) a)[5].compareTo(((String[]) b)[5]);
            }
        });
        StringBuffer out = new StringBuffer();
        boolean xml = mode.equals("XML");
        if (xml) {
            out.append("<?xml version=\"1.0\"?>\n<comments process=\"" + Diagrams.xml(process.id()) + "\">\n");
        } else if (" Never NotEmpty Always ".indexOf(" " + mode + " ") < 0) {
            return Reply.status(Session.NOT_FOUND);
        }
        for (Iterator i = entries.iterator(); i.hasNext();) {
            String[] e = (String[]) i.next();
            if (xml) {
                out.append("  <comment activity=\"" + Diagrams.xml(e[0]) + "\" identifier=\"" + Diagrams.xml(e[1])
                           + "\" time=\"" + e[2] + "\" actor=\"" + Diagrams.xml(e[3]) + "\">"
                           + Diagrams.xml(e[4]) + "</comment>\n");
                continue;
            }
            if (e[4].length() == 0 && !mode.equals("Always")) {
                continue;
            }
            if (!mode.equals("Never")) {
                out.append((e[0] + " (" + e[1] + ") " + e[2] + " " + e[3]).trim() + "\n");
            }
            if (e[4].length() > 0) {
                out.append(e[4] + "\n");
            }
        }
        if (xml) {
            out.append("</comments>\n");
        }
        return Reply.value(out.toString());
    }

    /** Adds the comment entries {activity name, identifier, time, actor, text, sort key} below a process. */
    private void collect(Record process, String op, List entries) {
        boolean accumulated = op.equals("getaccumulatedcomments");
        if (accumulated) {
            history(process, entries);
        }
        List activities = core.repository.find(ACTIVITIES);
        for (Iterator i = activities.iterator(); i.hasNext();) {
            Record a = (Record) i.next();
            if (!a.get("parentprocessidentifier").equals(process.id())) {
                continue;
            }
            if (accumulated) {
                history(a, entries);
            } else if (ended(a)) {
                Record executor = record(a.get("executeridentifier"));
                entries.add(new String[] {a.get("name"), a.id(), a.get("endtime"),
                                          executor == null ? "" : executor.get("name"), a.get("comments"), a.get("endtime")});
            }
            if (a.classification.equals("Process") && !op.equals("getfrozencomments")) {
                collect(a, op, entries);
            }
        }
    }

    private static void history(Record a, List entries) {
        for (Iterator i = new UnifaceList(a.get("_commenthistory")).getIterator(); i.hasNext();) {
            UnifaceList e = new UnifaceList((String) i.next());
            entries.add(new String[] {a.get("name"), a.id(), e.getItemID("time"), e.getItemID("actor"), e.getItemID("text"),
                                      e.getItemID("time") + e.getItemID("seq")});
        }
    }

    /** Reschedule: the finished activity is Restarted and a fresh copy of it starts. */
    private void reschedule(Record r) {
        r.set("exceptionaction", "Reschedule");
        r.set("extendedstate", "Restarted");
        r.set("activitystate", "Restarted");
        Record copy = new Record(r.classification);
        copy.fields.putAll(r.fields);
        copy.set("identifier", newId(r.id()));
        String[] cleared = {"starttime", "endtime", "exceptionaction", "exceptiondetails", "exceptionerror",
                            "executeridentifier", "_commenthistory"};
        for (int f = 0; f < cleared.length; f++) {
            if (copy.fields.containsKey(cleared[f])) {
                copy.set(cleared[f], "");
            }
        }
        copy.set("creationtime", now());
        String fresh = kind.equals("task") ? "Scheduled" : kind.equals("process") ? "Executing" : "Waiting";
        state(copy, fresh, "Running");
        core.repository.add(copy);
    }

    /** Aborts an activity and, for a process, every unfinished activity below it. */
    private void abort(Record r) {
        if (!ended(r)) {
            finish(r, "Aborted", "Aborted");
        }
        List activities = core.repository.find(ACTIVITIES);
        for (Iterator i = activities.iterator(); i.hasNext();) {
            Record a = (Record) i.next();
            if (a.get("parentprocessidentifier").equals(r.id()) && a != r) {
                abort(a);
            }
        }
    }

    /**
     * The parameter list with new values for the named parameters whose direction is one of directions
     * (",in,inout," etc.; ",," = actual variables); values is a name=value list.
     */
    private static String setValues(String parameters, String values, String directions) {
        Map given = new UnifaceList(values).extractAsLowerCaseMap();
        UnifaceList result = new UnifaceList();
        for (Iterator i = new UnifaceList(parameters).getIterator(); i.hasNext();) {
            UnifaceList p = new UnifaceList((String) i.next());
            String name = p.getItemID("name").toLowerCase();
            if (given.containsKey(name) && directions.indexOf("," + p.getItemID("direction").toLowerCase() + ",") >= 0) {
                p.putItemID("value", (String) given.get(name));
            }
            result.appendItem(p.toString());
        }
        return result.toString();
    }

    private static boolean ended(Record r) {
        return ENDED.indexOf(" " + r.get("state") + " ") >= 0;
    }

    private static void state(Record r, String state, String extended) {
        r.set("state", state);
        r.set("extendedstate", extended);
        r.set("activitystate", extended);
    }

    private static void finish(Record r, String state, String extended) {
        state(r, state, extended);
        r.set("endtime", now());
    }

    private static String append(String list, String item) {
        UnifaceList l = new UnifaceList(list);
        l.appendItem(item);
        return l.toString();
    }

    /** The ID of the logged-on actor ("" for a system login). */
    private String me() {
        return session.actor == null ? "" : session.actor.id();
    }

    /** The record with this identifier; null for none or "". */
    private Record record(String identifier) {
        return identifier.length() == 0 ? null : core.repository.byId(identifier);
    }

    private String newId(String base) {
        int n = 1;
        while (core.repository.byId(base + "-" + n) != null) {
            n++;
        }
        return base + "-" + n;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "00";
    }
}
