/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * getSVGDiagram: an SVG with one image per activity of a process definition
 * (its TaskDef/FlowControlDef/ProcessDef records, icon class "Definition") or of a
 * process (its Task/Process/FlowControl records, one image per activity definition
 * showing the latest instance and its state, with the number of instances).
 * No layout engine: the images stand in a row, in repository order.
 */
package com.elnetec.optimal.stub;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Diagrams {

    private static final String[] DEFINITIONS = {"TaskDef", "ProcessDef", "FlowControlDef"};
    private static final String[] ACTIVITIES = {"Task", "Process", "FlowControl"};

    /** The SVG of a process definition or process; status -1 when the id has no diagram. */
    public static Reply svg(Core core, String id) {
        Record owner = core.repository.byId(id);
        boolean definition = owner != null && owner.classification.equals("ProcessDef");
        if (owner == null || !definition && !owner.classification.equals("Process")) {
            return Reply.status(-1);
        }
        // definition id -> {latest record, number of instances}
        Map shown = new LinkedHashMap();
        List records = core.repository.find(definition ? DEFINITIONS : ACTIVITIES);
        for (Iterator i = records.iterator(); i.hasNext();) {
            Record r = (Record) i.next();
            if (!r.get(definition ? "owneridentifier" : "parentprocessidentifier").equals(id)) {
                continue;
            }
            String defId = definition ? r.id() : definitionId(r);
            Object[] entry = (Object[]) shown.get(defId);
            if (entry == null) {
                shown.put(defId, new Object[] {r, new Integer(1)});
            } else {
                Record latest = (Record) entry[0];
                int later = Lists.compare(r.get("creationtime"), latest.get("creationtime"));
                if (later > 0 || later == 0 && Lists.compare(r.id(), latest.id()) > 0) {
                    entry[0] = r;
                }
                entry[1] = new Integer(((Integer) entry[1]).intValue() + 1);
            }
        }
        if (shown.isEmpty()) {
            return Reply.status(-1);
        }
        StringBuffer svg = new StringBuffer();
        svg.append("<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\"\r\n")
           .append("  \"http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd\">\r\n")
           .append("<svg width=\"").append(40 + 120 * shown.size()).append("\" height=\"120\"")
           .append(" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\">\r\n")
           .append("<title>").append(xml(owner.get("name"))).append("</title>\r\n");
        int x = 40;
        for (Iterator i = shown.entrySet().iterator(); i.hasNext(); x += 120) {
            Map.Entry e = (Map.Entry) i.next();
            Object[] entry = (Object[]) e.getValue();
            Record r = (Record) entry[0];
            String kind = r.classification.endsWith("Def")
                ? r.classification.substring(0, r.classification.length() - 3) : r.classification;
            String state = definition ? "" : kind.equals("FlowControl") && r.get("extendedstate").length() > 0
                ? r.get("extendedstate") : r.get("state");
            String params = "Classification=" + kind + ";" + kind + "ID=" + e.getKey()
                + (definition ? "" : ";ActivityID=" + r.id() + ";NrOfInstances=" + entry[1])
                + ";Name=" + r.get("name");
            svg.append("<image activityDefID=\"").append(xml((String) e.getKey()))
               .append("\" x=\"").append(x).append("\" y=\"30\" width=\"32\" height=\"32\" xlink:href=\"./images/")
               .append(definition ? "" : state + "/").append(icon(core, r, kind)).append("\"\r\n")
               .append("  class='ActivityIcon ").append(definition ? "Definition" : state)
               .append("' onclick='onClick(evt, \"").append(xml(params)).append("\")'/>\r\n")
               .append("<text x=\"").append(x + 16).append("\" y=\"80\" text-anchor=\"middle\">")
               .append(xml(r.get("name"))).append("</text>\r\n");
        }
        return Reply.value(svg.append("</svg>\r\n").toString());
    }

    /** The definition an activity was made from. */
    static String definitionId(Record activity) {
        String[] fields = {"taskdefinitionidentifier", "processdefinitionidentifier",
                           "flowcontroldefinitionidentifier", "definitionidentifier"};
        for (int f = 0; f < fields.length; f++) {
            if (activity.get(fields[f]).length() > 0) {
                return activity.get(fields[f]);
            }
        }
        return activity.id();
    }

    /** task.gif, process.gif, or the flow-control type (andjoin.gif, ...) of the definition. */
    private static String icon(Core core, Record r, String kind) {
        if (kind.equals("FlowControl")) {
            Record def = r.classification.equals("FlowControlDef") ? r : core.repository.byId(definitionId(r));
            if (def != null && def.get("flowcontroltype").length() > 0) {
                return def.get("flowcontroltype").toLowerCase() + ".gif";
            }
        }
        return kind.toLowerCase() + ".gif";
    }

    static String xml(String s) {
        return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;").replaceAll("'", "&apos;");
    }
}
