/*
 * STAND-IN: replacement of the maker's UNet client library (not the original).
 * A server component instance: its name and instance handle travel with each
 * activate over the connection.
 */
package com.elnetec.uniface.net.version8;

import com.elnetec.uniface.net.Configuration;

import java.io.IOException;

public class Component {

    private Configuration cnf;
    private Connection con;
    private String name;
    private String instance;

    public Component(Configuration cnf, Connection con, String name) {
        this(cnf, con, name, "", null);
    }

    public Component(Configuration cnf, Connection con, String name, String instance, String serverID) {
        this.cnf = cnf;
        this.con = con;
        this.name = name;
        this.instance = instance;
    }

    public int newInstance() throws IOException {
        OperationParameters reply = con.call(new String[] {name, instance, "$newinstance"});
        instance = reply.getStringParam();
        return reply.getStatus();
    }

    public void deleteInstance() throws IOException {
        con.call(new String[] {name, instance, "$deleteinstance"});
    }

    public String getServerID() {
        return cnf.getHost() + "+" + cnf.getPort();
    }

    public OperationParameters activate(String operation, OperationParameters in) throws IOException {
        String[] params = in.getParams();
        String[] request = new String[params.length + 3];
        request[0] = name;
        request[1] = instance;
        request[2] = operation;
        System.arraycopy(params, 0, request, 3, params.length);
        return con.call(request);
    }
}
