/*
 * STAND-IN: replacement of the maker's UNet client library (not the original).
 * start() opens a TCP connection to the host and port of the configuration.
 */
package com.elnetec.uniface.net.version8;

import com.elnetec.uniface.net.Configuration;

import java.io.IOException;
import java.net.Socket;

public class Server {

    private Configuration cnf;
    private Connection con;

    public Server(Configuration cnf) {
        this.cnf = cnf;
    }

    public Connection start() throws IOException {
        con = new Connection(new Socket(cnf.getHost(), cnf.getPort()));
        con.call(new String[] {"", "", "$open", cnf.getUser(), cnf.getPassword()});
        return con;
    }

    public void stop() throws IOException {
        if (con != null) {
            con.close();
            con = null;
        }
    }
}
