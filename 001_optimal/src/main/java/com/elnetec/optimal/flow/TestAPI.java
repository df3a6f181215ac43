/*
 * Command-line connection check: opens a WorkflowConnector to "TaskServer", closes it at once and
 * prints either success or the WorkflowException raised while opening or closing.
 */
package com.elnetec.optimal.flow;

public class TestAPI {

    protected final static String connectionCfg = "UNET:localhost+14000|<user>|<password>|unet";

    public static void main(String[] args) {
        TestAPI ta = new TestAPI();
        ta.test();
    }

    public void test() {
        try {
            WorkflowConnector w = new WorkflowConnector(connectionCfg, "TaskServer", "_");
            w.close();
            System.out.println("Connection successful.");
        }
        catch (WorkflowException e) {
            System.out.println("Connection failed: " + e);
        }
    } // test()

} // class TestAPI
