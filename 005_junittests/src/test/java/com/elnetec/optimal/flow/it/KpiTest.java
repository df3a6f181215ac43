/*
 * Exports KPI rows per top package in three ways: to a CSV file with headers, inline as CSV for
 * two packages, and inline as XML limited to a range of start dates. One PackageList serves all
 * three calls. The KPIFilter passed in decides which packages and dates are counted.
 */
package com.elnetec.optimal.flow.it;

import com.elnetec.optimal.flow.KPI;
import com.elnetec.optimal.flow.KPIFilter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.WorkflowConnector;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** KPI export for one and two top packages and a date range, to a file and inline. */
public class KpiTest extends StandIn {

    @Test
    public void exportsKpiRows() throws Exception {
        WorkflowConnector w = new WorkflowConnector(cfg, "kdtester", "kd");
        PackageList packages = new PackageList(w);
        KPIFilter filter = new KPIFilter();
        filter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, "KDPKG1");
        File dir = Files.createTempDirectory("kpi").toFile();
        // The path has no extension. The export appends .csv and returns the name of the file it
        // wrote.
        String name = packages.exportKPIData(new File(dir, "sales").getPath(), filter, "csv+headers", false);
        assertEquals(new File(dir, "sales.csv").getPath(), name);
        List rows = Files.readAllLines(new File(name).toPath());
        assertEquals("TopPackageIdentifier,Classification,DefinitionIdentifier,Name,Instances,Finished,AverageDuration", rows.get(0));
        // After the header come one process row and one row per task definition, 3 rows in all for
        // KDPKG1.
        assertEquals("[KDPKG1,Process,KDPD1,KD_Order,2,1,7200, KDPKG1,Task,KDTD1,KD_Enter,2,2,2700, "
            + "KDPKG1,Task,KDTD2,KD_Approve,2,1,1800]", rows.subList(1, rows.size()).toString());

        // A second TOPPACKAGEIDENTIFIER condition adds KDPKG2 to the same filter, and the inline
        // CSV export for both packages has 5 lines.
        filter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, "KDPKG2");
        assertEquals(5, packages.exportKPIData(filter, "csv").split("\n").length);

        filter = new KPIFilter();
        filter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, "KDPKG1");
        // GregorianCalendar months are zero-based, so 4 is the fifth month. The GE and LE
        // conditions bound the start date from both sides.
        filter.add(KPI.STARTDATE, Operator.DATE_GE, new GregorianCalendar(2003, 4, 14).getTime());
        filter.add(KPI.STARTDATE, Operator.DATE_LE, new GregorianCalendar(2003, 4, 21).getTime());
        String xml = packages.exportKPIData(filter, "xml");
        // Splitting on "<KPI " gives one more piece than there are elements, so 4 pieces mean 3
        // KPI elements.
        assertEquals(4, xml.split("<KPI ").length);
        // Inside the date range only one KD_Enter instance counts. So Instances drops from 2 in
        // the CSV to 1, and the average duration is 3600.
        assertEquals(true, xml.indexOf("Name=\"KD_Enter\" Instances=\"1\" Finished=\"1\" AverageDuration=\"3600\"") > 0);
        w.close();
    }
}
