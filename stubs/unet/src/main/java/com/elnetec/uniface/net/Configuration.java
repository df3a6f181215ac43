/*
 * STAND-IN: replacement of the maker's UNet client library (not the original).
 * Holds the connection string "host+port|user|password|type" that the client passes.
 */
package com.elnetec.uniface.net;

public class Configuration {

    private String host;
    private int port;
    private String user;
    private String password;

    public Configuration(String application, int version, String connect) {
        String[] parts = connect.split("\\|", -1);
        int plus = parts[0].indexOf('+');
        host = plus < 0 ? parts[0] : parts[0].substring(0, plus);
        port = plus < 0 ? 14000 : Integer.parseInt(parts[0].substring(plus + 1).trim());
        user = parts.length > 1 ? parts[1] : "";
        password = parts.length > 2 ? parts[2] : "";
    }

    public String getHost() { return host; }

    public int getPort() { return port; }

    public String getUser() { return user; }

    public String getPassword() { return password; }
}
