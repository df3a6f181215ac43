/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The list components: one generic instance per gethandle that keeps
 * its own filter, order, step size and window over the records of the classifications it serves.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Lists implements Instance, Comparator {

    /** Handle name, then the classifications its items have. */
    private static final String[][] LISTS = {
        {"QueryActivity", "Task", "Process", "FlowControl"},
        {"QueryActor", "Actor"},
        {"QueryUserDrivenTask", "Assignment"},
        {"QueryTaskOfActor", "Task"},
        {"QueryActorOfTask", "Actor"},
        {"QueryTask", "Task"},
        {"QueryProcess", "Process"},
        {"QueryProcessDef", "ProcessDef"},
        {"ProcessDefQueryContents", "ProcessDef", "TaskDef"},
        {"QueryTaskDef", "TaskDef"},
        {"QueryFlowControlDef", "FlowControlDef"},
        {"QueryFlowControl", "FlowControl"},
        {"QueryPackage", "Package"},
        {"PackageQueryContents", "Actor", "Package", "ProcessDef", "OrganizationUnit", "Role"},
        {"QueryRole", "Role"},
        {"QueryUnit", "OrganizationUnit", "Unit"},
        {"QueryEmployment", "Employment"},
        {"QueryRecurrence", "Recurrence"},
    };
    private static final String EMPTY = "\u0012";
    private static final String NOT_EMPTY = "\u0015\u0012";
    private static final String WILDCARD = "\u0010";
    private static final int NO_POSITION = -12805;

    public static void register(Core core) {
        for (int i = 0; i < LISTS.length; i++) {
            final String[] classifications = new String[LISTS[i].length - 1];
            System.arraycopy(LISTS[i], 1, classifications, 0, classifications.length);
            core.register(LISTS[i][0], new Core.Factory() {
                public Instance create(Core core, Session session, String name) {
                    return new Lists(core, session, name, classifications);
                }
            });
        }
    }

    private Core core;
    private Session session;
    private String name;
    private String[] classifications;
    /** field (lower case) -> List of String[] {operator, value, value, ...} */
    private Map constraints = new LinkedHashMap();
    /** String[] {field, "ascending"|"descending"} in priority order */
    private List order = new ArrayList();
    private String identifier;
    private int step;
    /** The window [start, end) over the rows; start -1 = no window yet. */
    private int start = -1;
    private int end;

    public Lists(Core core, Session session, String name, String[] classifications) {
        this.core = core;
        this.session = session;
        this.name = name.toLowerCase();
        this.classifications = classifications;
    }

    public Reply call(String op, String[] params) throws Exception {
        String p1 = Core.param(params, 1);
        if (op.equals("setfilter")) {
            setFilter(p1);
        } else if (op.equals("setorder")) {
            order.clear();
            for (Iterator i = new UnifaceList(p1).getIterator(); i.hasNext();) {
                order.add(UnifaceList.decodePair((String) i.next()));
            }
        } else if (op.equals("setstepsize")) {
            step = Integer.parseInt(p1.trim());
        } else if (op.equals("setidentifier")) {
            identifier = p1;
            start = -1;
        } else if (op.equals("getnumber")) {
            return Reply.value(Integer.toString(rows().size()));
        } else if (op.equals("getnextnumber")) {
            int n = rows().size();
            return Reply.value(Integer.toString(start < 0 ? n : n - Math.min(end, n)));
        } else if (op.equals("getpreviousnumber")) {
            return Reply.value(Integer.toString(start < 0 ? 0 : Math.min(start, rows().size())));
        } else if (op.equals("gettop") || op.equals("getnext") || op.equals("getprevious")
                   || op.equals("getbottom") || op.equals("getcurrent")) {
            return window(op.substring(3), rows());
        } else if (op.equals("getposition")) {
            return start < 0 ? Reply.status(NO_POSITION) : Reply.value(start + "," + end);
        } else if (op.equals("setposition")) {
            int comma = p1.indexOf(',');
            start = Integer.parseInt(p1.substring(0, comma));
            end = Integer.parseInt(p1.substring(comma + 1));
        } else if (op.equals("getictype") && name.equals("querytaskdef")) {
            Record def = core.repository.byId(Core.param(params, 2));
            return def == null || !def.classification.equals("TaskDef")
                ? Reply.status(Session.NOT_FOUND) : Reply.value(def.get("ictype"));
        } else if (op.equals("exportkpidata") && name.equals("querypackage")) {
            return Kpi.export(core, params);
        } else {
            return Reply.status(Session.NOT_FOUND);
        }
        return Reply.status(0);
    }

    private void setFilter(String text) {
        constraints = parseFilter(text);
        start = -1;
    }

    /** A filter list as field (lower case) -> List of String[] {operator, value, value, ...}. */
    static Map parseFilter(String text) {
        Map parsed = new LinkedHashMap();
        for (Iterator i = new UnifaceList(text).getIterator(); i.hasNext();) {
            String[] pair = UnifaceList.decodePair((String) i.next());
            UnifaceList constraint = new UnifaceList(new UnifaceList(pair[1]).getItem(0));
            List values = new ArrayList();
            values.add(constraint.getItemID("operator"));
            for (Iterator v = new UnifaceList(constraint.getItemID("value")).getIterator(); v.hasNext();) {
                values.add(v.next());
            }
            if (values.size() == 1) {
                values.add("");
            }
            String key = pair[0].toLowerCase();
            if (!parsed.containsKey(key)) {
                parsed.put(key, new ArrayList());
            }
            ((List) parsed.get(key)).add(values.toArray(new String[values.size()]));
        }
        return parsed;
    }

    /** The records of this list that pass the identifier and the filter, in order. */
    private List rows() {
        List rows = new ArrayList();
        for (Iterator i = core.repository.find(classifications).iterator(); i.hasNext();) {
            Record r = (Record) i.next();
            if (inScope(r) && passes(constraints, r)) {
                rows.add(r);
            }
        }
        Collections.sort(rows, this);
        return rows;
    }

    private boolean inScope(Record r) {
        if (name.equals("querytaskofactor")) {
            String actor = identifier != null ? identifier : session.actor == null ? "" : session.actor.id();
            return Core.contains(r.get("_actors"), actor) || r.get("executeridentifier").equals(actor);
        }
        if (name.equals("queryactoroftask")) {
            Record task = core.repository.byId(identifier == null ? "" : identifier);
            return task != null && Core.contains(task.get("_actors"), r.id());
        }
        if (name.equals("packagequerycontents")) {
            return !r.id().equals(identifier)
                && (r.get("toppackageidentifier").equals(identifier) || r.get("owneridentifier").equals(identifier));
        }
        if (name.equals("processdefquerycontents")) {
            return r.get("owneridentifier").equals(identifier);
        }
        return true;
    }

    /** Constraints on different fields AND; on one field the == ones OR among themselves, the others AND. */
    static boolean passes(Map constraints, Record r) {
        for (Iterator i = constraints.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            String value = r.get((String) e.getKey());
            boolean equalsAsked = false;
            boolean equalsMet = false;
            for (Iterator c = ((List) e.getValue()).iterator(); c.hasNext();) {
                String[] constraint = (String[]) c.next();
                boolean met = meets(value, constraint);
                if (constraint[0].equals("==")) {
                    equalsAsked = true;
                    equalsMet |= met;
                } else if (!met) {
                    return false;
                }
            }
            if (equalsAsked && !equalsMet) {
                return false;
            }
        }
        return true;
    }

    private static boolean meets(String value, String[] constraint) {
        String op = constraint[0];
        if (op.equals("==") || op.equals("!=")) {
            boolean any = false;
            for (int i = 1; i < constraint.length; i++) {
                any |= matches(value, constraint[i]);
            }
            return any == op.equals("==");
        }
        if (value.length() == 0) {
            return false;
        }
        int cmp = compare(value, constraint[1]);
        return op.equals(">") ? cmp > 0 : op.equals(">=") ? cmp >= 0 : op.equals("<") ? cmp < 0 : op.equals("<=") && cmp <= 0;
    }

    private static boolean matches(String value, String wanted) {
        if (wanted.equals(EMPTY)) {
            return value.length() == 0;
        }
        if (wanted.equals(NOT_EMPTY)) {
            return value.length() > 0;
        }
        if (wanted.indexOf(WILDCARD) >= 0) {
            String[] parts = wanted.split(WILDCARD, -1);
            StringBuffer regex = new StringBuffer();
            for (int i = 0; i < parts.length; i++) {
                regex.append(i > 0 ? ".*" : "").append(Pattern.quote(parts[i]));
            }
            return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(value).matches();
        }
        if (value.length() == 1 && (wanted.equalsIgnoreCase("true") || wanted.equalsIgnoreCase("false"))) {
            wanted = wanted.substring(0, 1).toUpperCase();   // a T/F field against BOOLEAN_EQUALS_STRING "true"
        }
        return compare(value, wanted) == 0;
    }

    /** Numbers (and so 16-digit dates) by value, anything else as text. */
    static int compare(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** The order asked for, then the default order: name, then identifier. */
    public int compare(Object o1, Object o2) {
        Record a = (Record) o1;
        Record b = (Record) o2;
        for (int i = 0; i <= order.size() + 1; i++) {
            String[] item = i < order.size() ? (String[]) order.get(i)
                : new String[] {i == order.size() ? "name" : "identifier", "ascending"};
            int cmp = compare(a.get(item[0]), b.get(item[0]));
            if (cmp != 0) {
                return item[1].equalsIgnoreCase("descending") ? -cmp : cmp;
            }
        }
        return 0;
    }

    /** Moves the window as the op asks and returns its records; -1 and "" when it holds none. */
    private Reply window(String op, List rows) {
        int n = rows.size();
        int size = step > 0 ? step : n;
        if (op.equals("top") || op.equals("next") && start < 0) {
            start = 0;
            end = Math.min(size, n);
        } else if (op.equals("next")) {
            start = Math.min(end, n);
            end = Math.min(start + size, n);
        } else if (op.equals("previous") && start >= 0) {
            end = Math.min(start, n);
            start = Math.max(0, end - size);
        } else if (op.equals("bottom")) {
            end = n;
            start = Math.max(0, n - size);
        }
        if (start < 0 || Math.min(end, n) <= start) {
            return Reply.status(Session.NOT_FOUND);
        }
        UnifaceList items = new UnifaceList();
        for (int i = start; i < Math.min(end, n); i++) {
            Record r = (Record) rows.get(i);   // UnitList reads its rows as "Unit", package contents as "OrganizationUnit"
            items.appendItem(r.toUniface(name.equals("queryunit") ? "Unit" : r.classification));
        }
        return Reply.value(items.toString());
    }
}
