/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The answer to one operation: its status and the message followed by the params.
 */
package com.elnetec.optimal.stub;

public class Reply {

    public int status;
    public String[] values;

    public Reply(int status, String[] values) {
        this.status = status;
        this.values = values;
    }

    /** Status only, message and param 1 empty. */
    public static Reply status(int status) {
        return new Reply(status, new String[] {"", ""});
    }

    /** Status 0 and one value at param position 1. */
    public static Reply value(String value) {
        return new Reply(0, new String[] {"", value});
    }

    /** The value of param position 1 (null when none). */
    public String param1() {
        return values.length > 1 ? values[1] : null;
    }
}
