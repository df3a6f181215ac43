/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * exportKPIData of QueryPackage: a KPI report computed from the Task and Process records.
 * An activity belongs to the top package named in the toppackageidentifier of its definition
 * (TaskDef/ProcessDef); StartDate filters its starttime, EndDate its endtime.
 * The filter is applied as the lists apply theirs (Lists.passes): == on one key are alternatives
 * (several packages), all others must hold.
 * One row per activity definition, columns:
 *   TopPackageIdentifier, Classification, DefinitionIdentifier, Name,
 *   Instances (activities that pass the filter), Finished (of those, with a start and an end time),
 *   AverageDuration (seconds from start to end, averaged over the finished ones; 0 when none).
 * Formats csv, csv+headers (a first line of column names) and xml (<KPIReport> of <KPI> rows).
 * Params: 1 file ("" = return the report inline; ".csv"/".xml" added when the name has no
 * extension; an existing file is kept unless 4 is T, the report then goes to name_<n>.ext),
 * 2 the KPIFilter list, 3 the format, 4 overwrite T/F. Param 1 returns the file name or the report.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceDateTime;
import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Kpi {

    private static final String[] COLUMNS = {"TopPackageIdentifier", "Classification", "DefinitionIdentifier",
                                             "Name", "Instances", "Finished", "AverageDuration"};

    public static Reply export(Core core, String[] params) throws Exception {
        String path = Core.param(params, 1);
        String format = Core.param(params, 3).toLowerCase();
        boolean xml = format.equals("xml");
        if (!xml && !format.equals("csv") && !format.equals("csv+headers")) {
            return Reply.status(-1);
        }
        Map constraints = Lists.parseFilter(Core.param(params, 2));
        // definition id -> {definition, instances, finished, total milliseconds}
        Map rows = new LinkedHashMap();
        for (Iterator i = core.repository.find(new String[] {"Task", "Process"}).iterator(); i.hasNext();) {
            Record activity = (Record) i.next();
            Record def = core.repository.byId(Diagrams.definitionId(activity));
            if (def == null || !def.classification.endsWith("Def")
                || !Lists.passes(constraints, filtered(activity, def))) {
                continue;
            }
            Object[] row = (Object[]) rows.get(def.id());
            if (row == null) {
                row = new Object[] {def, new long[3]};
                rows.put(def.id(), row);
            }
            long[] counts = (long[]) row[1];
            counts[0]++;
            if (activity.get("starttime").length() > 0 && activity.get("endtime").length() > 0) {
                counts[1]++;
                counts[2] += millis(activity.get("endtime")) - millis(activity.get("starttime"));
            }
        }
        StringBuffer report = new StringBuffer(xml ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<KPIReport>\n" : "");
        if (format.equals("csv+headers")) {
            line(report, COLUMNS);
        }
        for (Iterator i = rows.values().iterator(); i.hasNext();) {
            Object[] row = (Object[]) i.next();
            Record def = (Record) row[0];
            long[] counts = (long[]) row[1];
            String[] values = {def.get("toppackageidentifier"), def.classification.substring(0, def.classification.length() - 3),
                               def.id(), def.get("name"), "" + counts[0], "" + counts[1],
                               "" + (counts[1] == 0 ? 0 : Math.round(counts[2] / 1000.0 / counts[1]))};
            if (xml) {
                report.append("  <KPI");
                for (int c = 0; c < COLUMNS.length; c++) {
                    report.append(' ').append(COLUMNS[c]).append("=\"").append(Diagrams.xml(values[c])).append('"');
                }
                report.append("/>\n");
            } else {
                line(report, values);
            }
        }
        if (xml) {
            report.append("</KPIReport>\n");
        }
        if (path.length() == 0) {
            return Reply.value(report.toString());
        }
        String ext = xml ? ".xml" : ".csv";
        if (new File(path).getName().indexOf('.') < 0) {
            path += ext;
        } else {
            ext = path.substring(path.lastIndexOf('.'));
        }
        String base = path.substring(0, path.length() - ext.length());
        for (int n = 1; new File(path).exists() && !Core.param(params, 4).equals("T"); n++) {
            path = base + "_" + n + ext;
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
        out.write(report.toString());
        out.close();
        return Reply.value(path);
    }

    /** The fields the KPI filter names: the definition's top package, the activity's start and end time. */
    private static Record filtered(Record activity, Record def) {
        Record r = new Record("KPI");
        r.set("toppackageidentifier", def.get("toppackageidentifier"));
        r.set("startdate", activity.get("starttime"));
        r.set("enddate", activity.get("endtime"));
        return r;
    }

    private static long millis(String date) throws Exception {
        return new UnifaceDateTime(date).toDate().getTime();
    }

    private static void line(StringBuffer report, String[] values) {
        for (int c = 0; c < values.length; c++) {
            String v = values[c];
            if (v.indexOf(',') >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0) {
                v = '"' + v.replaceAll("\"", "\"\"") + '"';
            }
            report.append(c > 0 ? "," : "").append(v);
        }
        report.append('\n');
    }
}
