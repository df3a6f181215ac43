/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * Serves the protocol of the UNet replacement (stubs/unet) on localhost:
 * one session per TCP connection.
 */
package com.elnetec.optimal.stub;

import com.elnetec.uniface.net.version8.Connection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class UNetFront extends Thread {

    private Core core;
    private ServerSocket serverSocket;

    public UNetFront(Core core, int port) throws IOException {
        super("UNetFront");
        this.core = core;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        setDaemon(true);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread t = new Thread("UNetSession") {
                    public void run() {
                        serve(socket);
                    }
                };
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        Session session = new Session(core);
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                String[] request = Connection.readStrings(in);
                Reply reply = handle(session, request);
                out.writeInt(reply.status);
                Connection.writeStrings(out, reply.values);
                out.flush();
            }
        } catch (EOFException e) {
            // client closed
        } catch (IOException e) {
            // connection lost
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    private Reply handle(Session session, String[] request) {
        String component = request[0];
        String op = request[2].toLowerCase();
        String[] params = new String[request.length - 3];
        System.arraycopy(request, 3, params, 0, params.length);
        try {
            if (op.startsWith("$")) {
                return op.equals("$newinstance") ? Reply.value("1") : Reply.status(0);
            }
            if (component.equalsIgnoreCase("UWWORKFLOWCON02")) {
                return session.call(op, params);
            }
            Instance instance = session.instance(request[1]);
            if (instance == null) {
                return Reply.status(Session.NOT_FOUND);
            }
            synchronized (core.repository) {
                return instance.call(op, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new Reply(Session.NOT_FOUND, new String[] {e.toString()});
        }
    }
}
