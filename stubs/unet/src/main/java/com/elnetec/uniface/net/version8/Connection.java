/*
 * STAND-IN: replacement of the maker's UNet client library (not the original).
 * One TCP connection to the server. Wire format, both ways: an int count, then
 * each string as an int byte length (-1 = null) and its UTF-8 bytes. A request
 * is {component, instance, operation, param 1 .. param n}; a reply is an int
 * status followed by {message, param 1 .. param n}.
 */
package com.elnetec.uniface.net.version8;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class Connection {

    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;

    Connection(Socket socket) throws IOException {
        this.socket = socket;
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    synchronized OperationParameters call(String[] request) throws IOException {
        if (socket == null) {
            throw new IOException("Connection is closed");
        }
        writeStrings(out, request);
        out.flush();
        int status = in.readInt();
        return new OperationParameters(readStrings(in), status);
    }

    synchronized void close() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public static void writeStrings(DataOutputStream out, String[] s) throws IOException {
        out.writeInt(s.length);
        for (int i = 0; i < s.length; i++) {
            if (s[i] == null) {
                out.writeInt(-1);
            } else {
                byte[] b = s[i].getBytes("UTF-8");
                out.writeInt(b.length);
                out.write(b);
            }
        }
    }

    public static String[] readStrings(DataInputStream in) throws IOException {
        String[] s = new String[in.readInt()];
        for (int i = 0; i < s.length; i++) {
            int len = in.readInt();
            if (len >= 0) {
                byte[] b = new byte[len];
                in.readFully(b);
                s[i] = new String(b, "UTF-8");
            }
        }
        return s;
    }
}
