/*
 * Tests KPI data export over a live workflow connection. Each test opens a connector in setUp and
 * builds a PackageList over it. It then builds a KPIFilter with zero or more conditions, exports
 * in csv, csv+headers or xml, and compares the output line by line with an expected file under the
 * testenv.dir property. Exported files go under the build.dir property, and tearDown closes the
 * connector after every test. Tests 1 to 5 export to a file and compare two files; test 6 gets the
 * report as a String and compares it with test 5's expected file, skipping the first line of each.
 */
package com.elnetec.optimal.flow.junittests;

import com.elnetec.optimal.flow.KPI;
import com.elnetec.optimal.flow.KPIFilter;
import com.elnetec.optimal.flow.Operator;
import com.elnetec.optimal.flow.PackageList;
import com.elnetec.optimal.flow.WorkflowConnector;
import com.elnetec.optimal.flow.WorkflowException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Date;

import junit.framework.TestCase;

public class KPITest extends TestCase {

    private static final byte[] UNIFACE_GOLD_STAR = new byte[] { (byte) 0x10 };

    private String goldstarstr = new String(UNIFACE_GOLD_STAR);

    private String connectionCfg = null;

    /**
     * Both identifiers are matched with STRING_EQUALS: topPackageID1 in tests 2 to 6, and test 3
     * puts both into one filter.
     */
    private String topPackageID1 = "42417232542417234630029";

    private String topPackageID2 = "42549347242549348951080";

    /**
     * The date bounds are built through makeDate when each test instance is created. Test 4 uses
     * the start dates and tests 5 and 6 use the end dates. For example, makeDate(14, 5, 2003)
     * gives 14 May 2003 at 00:00:00 local time.
     */
    private Date firstStartDate = makeDate(14, 5, 2003);

    private Date lastStartDate = makeDate(21, 5, 2003);

    private Date firstEndDate = makeDate(18, 5, 2003);

    private Date lastEndDate = makeDate(27, 5, 2003);

    /**
     * If build.dir is not set, File(null, name) acts like File(name), so the result files resolve
     * against the working directory.
     */
    private String resultDir = System.getProperty("build.dir");

    private String resultFile1 = new File(resultDir, "JavaKPITest1").toString();

    private String resultFile2 = new File(resultDir, "JavaKPITest2.csv").toString();

    private String resultFile3 = new File(resultDir, "JavaKPITest3").toString();

    private String resultFile4 = new File(resultDir, "JavaKPITest4").toString();

    private String resultFile5 = new File(resultDir, "JavaKPITest5").toString();

    /**
     * As with resultDir, a missing testenv.dir makes the expected files resolve against the
     * working directory.
     */
    private String sourceDir = System.getProperty("testenv.dir");

    private String sourceFile1 = new File(sourceDir, "SourceJavaKPITest1.csv").toString();

    private String sourceFile2 = new File(sourceDir, "SourceJavaKPITest2.csv").toString();

    private String sourceFile3 = new File(sourceDir, "SourceJavaKPITest3.csv").toString();

    private String sourceFile4 = new File(sourceDir, "SourceJavaKPITest4.csv").toString();

    private String sourceFile5 = new File(sourceDir, "SourceJavaKPITest5.xml").toString();

    private String user_one = "kpiuser";

    private String password_one = "<password>";

    private WorkflowConnector w;

    private KPIFilter kpifilter;

    private PackageList packagelist;

    private String kpiReport;

    /**
     * JUnit 3 creates one instance per test method, passing the method name. The assertion makes
     * construction fail when connection.cfg is absent, before any connector is opened.
     */
    public KPITest(String name)

    {

        super(name);
        assertNotNull("The System property connection.cfg could not be read", System.getProperty("connection.cfg"));
        connectionCfg = System.getProperty("connection.cfg");

    }

    public static void main(String[] args)

    {

        junit.textui.TestRunner.run(KPITest.class);

    }

    /**
     * Opens a new connector for each test with the kpiuser account; tearDown closes it again after
     * the test.
     */
    protected void setUp()

    {

        try {

            w = new WorkflowConnector(connectionCfg, user_one, password_one);

        } catch (WorkflowException e) {

            System.out.println(e);

        }

    }

    /**
     * Exports with a KPIFilter that has no conditions, as csv with headers, and expects the whole
     * file to match SourceJavaKPITest1.csv.
     */
    public void test1KPIReportGeneration()

    {

        String modFileName = new String(resultFile1);

        try {

            packagelist = new PackageList(w);

            kpifilter = new KPIFilter();

            // The file name returned by exportKPIData replaces the requested one, and that
            // returned name is the one compared.
            modFileName = packagelist.exportKPIData(resultFile1, kpifilter, "csv+headers", false);

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        // differingLineNumber returns 0 only when both files have the same lines and end together;
        // otherwise it returns the 1-based line where they part.
        assertTrue(differingLineNumber(modFileName, sourceFile1) == 0);

    }

    public void test2KPIReportGeneration()

    {

        String modFileName = new String(resultFile2);

        try {

            packagelist = new PackageList(w);

            kpifilter = new KPIFilter();

            // A single condition, top package identifier equal to topPackageID1, exported in the
            // plain csv format.
            kpifilter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, topPackageID1);

            modFileName = packagelist.exportKPIData(resultFile2, kpifilter, "csv", false);

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertTrue(differingLineNumber(modFileName, sourceFile2) == 0);

    }

    public void test3KPIReportGeneration()

    {

        String modFileName = new String(resultFile3);

        try {

            packagelist = new PackageList(w);

            kpifilter = new KPIFilter();

            // Two equality conditions on the same KPI field in one filter. SourceJavaKPITest3.csv
            // defines the rows this combination must yield.
            kpifilter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, topPackageID1);

            kpifilter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, topPackageID2);

            modFileName = packagelist.exportKPIData(resultFile3, kpifilter, "csv+headers", false);

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertTrue(differingLineNumber(modFileName, sourceFile3) == 0);

    }

    public void test4KPIReportGeneration()

    {

        String modFileName = new String(resultFile4);

        try {

            packagelist = new PackageList(w);

            kpifilter = new KPIFilter();

            kpifilter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, topPackageID1);

            // Bounds the start date with DATE_GE firstStartDate (14 May 2003) and DATE_LE
            // lastStartDate (21 May 2003), on top of the identifier condition.
            kpifilter.add(KPI.STARTDATE, Operator.DATE_GE, firstStartDate);

            kpifilter.add(KPI.STARTDATE, Operator.DATE_LE, lastStartDate);

            modFileName = packagelist.exportKPIData(resultFile4, kpifilter, "csv+headers", false);

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertTrue(differingLineNumber(modFileName, sourceFile4) == 0);

    }

    public void test5KPIReportGeneration()

    {

        String modFileName = new String(resultFile5);

        try {

            packagelist = new PackageList(w);

            kpifilter = new KPIFilter();

            kpifilter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, topPackageID1);

            // The end-date bounds use the strict DATE_LT and DATE_GT operators, with lastEndDate
            // (27 May 2003) and firstEndDate (18 May 2003), and the result is written as xml.
            kpifilter.add(KPI.ENDDATE, Operator.DATE_LT, lastEndDate);

            kpifilter.add(KPI.ENDDATE, Operator.DATE_GT, firstEndDate);

            modFileName = packagelist.exportKPIData(resultFile5, kpifilter, "xml", false);

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertTrue(differingLineNumber(modFileName, sourceFile5) == 0);

    }

    public void test6KPIReportGeneration()

    {

        try {

            packagelist = new PackageList(w);

            kpifilter = new KPIFilter();

            kpifilter.add(KPI.TOPPACKAGEIDENTIFIER, Operator.STRING_EQUALS, topPackageID1);

            kpifilter.add(KPI.ENDDATE, Operator.DATE_LT, lastEndDate);

            kpifilter.add(KPI.ENDDATE, Operator.DATE_GT, firstEndDate);

            // The two-argument overload returns the report as a String instead of writing a file.
            // Its filter is the same as in test 5, so SourceJavaKPITest5.xml is the expected
            // output here as well.
            kpiReport = packagelist.exportKPIData(kpifilter, "xml");

        } catch (WorkflowException e) {

            e.printStackTrace(System.out);

            fail("No exception expected");

            return;

        }

        assertTrue(differingLineNumberKPIData(kpiReport, sourceFile5) == 0);

    }

    /**
     * Create date from three integers
     * @param day       day of month
     * @param month     month
     * @param year      year in all digits
     * @return               Date
     */

    private Date makeDate(int day, int month, int year)

    {

        Calendar d = Calendar.getInstance();

        // Calendar months are zero-based, so month 5 becomes index 4, which is May. Hour, minute
        // and second are set to 0, so the date starts at midnight in the default time zone.
        d.set(year, month - 1, day, 0, 0, 0);

        return d.getTime();

    }

    /**
     * Simple file comparer
     * @param fileName1     fully qualified filename
     * @param fileName2     fully qualified filename
     * @return              number of differing line or 0 if files are equal
     */

    private int differingLineNumber(String fileName1, String fileName2)

    {

        BufferedReader reader1, reader2;

        String line1, line2;

        int lineNumber = 1;

        try {

            try {

                reader1 = new BufferedReader(new FileReader(fileName1));

                reader2 = new BufferedReader(new FileReader(fileName2));

                line1 = new String(reader1.readLine());

                line2 = new String(reader2.readLine());

                // Stops at the first unequal pair or when either reader runs out. A file that is a
                // strict prefix of the other stops here with only one side null.
                while (line1 != null && line2 != null && line1.equals(line2)) {

                    lineNumber++;

                    line1 = reader1.readLine();

                    line2 = reader2.readLine();

                }

                // Only both readers at end means the files are equal. The returned 0 cannot be
                // mistaken for a line number, since counting starts at 1.
                if (line1 == null && line2 == null) {

                    System.out.println("Files " + fileName1 + " and " + fileName2 + " are equal");

                    lineNumber = 0;

                }

                else {

                    System.out.println("Difference found while comparing " + fileName1 + " and " + fileName2
                            + " on line " + lineNumber);

                }

            } catch (IOException e) {

                e.printStackTrace(System.out);

                fail("IOException while comparing " + fileName1 + " and " + fileName2 + " on line " + lineNumber);

            }

        } finally {

            return lineNumber;

        }

    }

    /**
     * Simple KPI String / file comparer
     * @param kpiData          KPI String
     * @param fileName         fully qualified filename
     * @return                 number of differing line or 0 if files equal
     */

    private int differingLineNumberKPIData(String kpiData, String fileName)

    {

        BufferedReader reader1, reader2;

        String line1, line2;

        int lineNumber = 1;

        try {

            try {

                // The report String is read through a StringReader, so it is split into lines by
                // the same readLine rules as the file.
                reader1 = new BufferedReader(new StringReader(kpiData));

                reader2 = new BufferedReader(new FileReader(fileName));

                line1 = new String(reader1.readLine());

                line2 = new String(reader2.readLine());

                // ignore first line

                line1 = reader1.readLine();

                line2 = reader2.readLine();

                while (line1 != null && line2 != null && line1.equals(line2)) {

                    lineNumber++;

                    line1 = reader1.readLine();

                    line2 = reader2.readLine();

                }

                // As in differingLineNumber, equality requires both inputs to end at the same
                // point, and 0 is then returned.
                if (line1 == null && line2 == null) {

                    System.out.println("KPI Data and " + fileName + " are equal");

                    lineNumber = 0;

                }

                else {

                    System.out.println("Difference found while comparing KPI Data and " + fileName + " on line "
                            + lineNumber);

                }

            } catch (IOException e) {

                e.printStackTrace(System.out);

                fail("IOException while comparing KPI Data and " + fileName + " on line " + lineNumber);

            }

        } finally {

            return lineNumber;

        }

    }

    /**
     * JUnit calls this after every test, whether it passed or failed, to close the connector
     * opened in setUp.
     */
    protected void tearDown()

    {

        try {

            w.close(); //Close WorkflowConnector

        } catch (WorkflowException e)

        {

            // A close failure is only printed, so it does not fail a test that has otherwise
            // passed.
            e.printStackTrace(System.out);

        }

    }

}
