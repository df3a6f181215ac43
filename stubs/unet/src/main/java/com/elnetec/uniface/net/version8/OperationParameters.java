/*
 * STAND-IN: replacement of the maker's UNet client library (not the original).
 * In-params by position (1-based); a reply is read in sequence: the message
 * first, then the params, and its status.
 */
package com.elnetec.uniface.net.version8;

import java.util.ArrayList;

public class OperationParameters {

    private ArrayList params = new ArrayList();
    private String[] reply;
    private int next;
    private int status;

    public OperationParameters() {
    }

    OperationParameters(String[] reply, int status) {
        this.reply = reply;
        this.status = status;
    }

    public void addParam(int position, String value) {
        while (params.size() < position) {
            params.add("");
        }
        params.set(position - 1, value);
    }

    String[] getParams() {
        return (String[]) params.toArray(new String[params.size()]);
    }

    public String getStringParam() {
        if (reply == null || next >= reply.length) {
            throw new StringIndexOutOfBoundsException("reply has no string param");
        }
        return reply[next++];
    }

    public String getHandleParam() {
        return getStringParam();
    }

    public int getStatus() {
        return status;
    }
}
