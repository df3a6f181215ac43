/*
 * STAND-IN for the Uniface workflow server (not the real server, no workflow engine).
 * Start: WorkflowServer [unetPort (14000)] [corbaPort (14001)] [dataFile (the shipped repository.txt)]
 */
package com.elnetec.optimal.stub;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class WorkflowServer {

    public Core core;
    private UNetFront unet;
    private CorbaFront corba;

    public static void main(String[] args) throws Exception {
        WorkflowServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 14000,
                                      args.length > 1 ? Integer.parseInt(args[1]) : 14001,
                                      args.length > 2 ? args[2] : null);
        System.out.println("Workflow server stand-in: UNET on localhost+" + server.getUnetPort()
            + ", CORBA NameService on corbaloc:iiop:localhost:" + server.getCorbaPort() + "/NameService");
        Thread.currentThread().join();
    }

    /** Starts both fronts; port 0 takes a free port; dataFile null loads the shipped repository. */
    public static WorkflowServer start(int unetPort, int corbaPort, String dataFile) throws Exception {
        Reader in = dataFile != null ? (Reader) new FileReader(dataFile)
            : new InputStreamReader(WorkflowServer.class.getResourceAsStream("/repository.txt"), "UTF-8");
        WorkflowServer server = new WorkflowServer();
        server.core = new Core(Repository.load(in));
        in.close();
        server.unet = new UNetFront(server.core, unetPort);
        server.unet.start();
        server.corba = new CorbaFront(server.core, corbaPort);
        return server;
    }

    public int getUnetPort() {
        return unet.getPort();
    }

    public int getCorbaPort() {
        return corba.getPort();
    }

    public void stop() throws IOException {
        unet.close();
        corba.close();
    }
}
