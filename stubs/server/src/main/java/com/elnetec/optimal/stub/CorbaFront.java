/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The CORBA front: an ORB on localhost whose NameService (the project's
 * util.CosNaming.NamingContextImpl) holds OptimalFlow/UWWorkflowCon02, a home
 * whose create() gives a session; GETHANDLE gives a servant of the IDL type that
 * the client narrows to, and every IDL op calls the same core as the UNet front.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.UWWorkflowCon02;
import com.elnetec.optimal.flow._UWWorkflowCon02HomeImplBase;
import com.elnetec.optimal.flow._UWWorkflowCon02ImplBase;
import com.elnetec.optimal.flow.uniface.UnifaceList;
import com.elnetec.optimal.util.CosNaming.NamingContextImpl;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.Streamable;
import org.omg.CosNaming.NameComponent;

public class CorbaFront {

    /** Handle name -> IDL type UW<type>. */
    private static final String[][] TYPES = {
        {"QueryActivity", "ActivityList02"}, {"QueryActor", "ActorList02"}, {"QueryUserDrivenTask", "ActorUsrList02"},
        {"QueryTaskOfActor", "ActorAsnList02"}, {"QueryActorOfTask", "TaskAsnList02"}, {"QueryTask", "TaskList02"},
        {"QueryProcess", "ProcessList02"}, {"QueryPackage", "PackageList02"}, {"PackageQueryContents", "Package02"},
        {"ProcessDefQueryContents", "ProcessD02"}, {"QueryProcessDef", "ProcessDList02"}, {"QueryTaskDef", "TaskDList02"},
        {"QueryRecurrence", "RecurList02"}, {"Task", "TaskI02"}, {"Process", "ProcessI02"}, {"FlowControl", "StepI02"},
        {"Recurrence", "Recur02"}};

    private Core core;
    private ORB orb;
    private int port;

    /** Starts the ORB on the port (0: a free one) and binds OptimalFlow/UWWorkflowCon02 in its NameService. */
    public CorbaFront(Core core, int port) throws Exception {
        this.core = core;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        if (port == 0) {
            ServerSocket free = new ServerSocket(0, 1, loopback);
            port = free.getLocalPort();
            free.close();
        }
        this.port = port;
        Properties props = new Properties();
        props.put("com.sun.CORBA.POA.ORBPersistentServerPort", String.valueOf(port));
        props.put("com.sun.CORBA.POA.ORBServerId", "1");
        props.put("com.sun.CORBA.ORBServerHost", loopback.getHostAddress());
        orb = ORB.init((String[]) null, props);
        NamingContextImpl root = new NamingContextImpl(orb);
        orb.connect(root);
        ((com.sun.corba.se.spi.orb.ORB) orb).register_initial_reference("NameService", root);
        Home home = new Home();
        orb.connect(home);
        root.bind_new_context(new NameComponent[] {new NameComponent("OptimalFlow", "")})
            .bind(new NameComponent[] {new NameComponent("UWWorkflowCon02", "")}, home);
    }

    public int getPort() {
        return port;
    }

    public void close() {
        orb.destroy();
    }

    /** UWWorkflowCon02Home: create() gives a session. */
    class Home extends _UWWorkflowCon02HomeImplBase {
        public UWWorkflowCon02 create() {
            Con con = new Con();
            orb.connect(con);
            return con;
        }
    }

    /** UWWorkflowCon02: a Session of the core. */
    class Con extends _UWWorkflowCon02ImplBase {
        private Session session = new Session(core);
        private Link l = new Link(session, session, null);

        public int LOGON(String a, String b) { return l.call("LOGON", a, b); }
        public int SETIDENTITY(String a) { return l.call("SETIDENTITY", a); }
        public int LOGOFF() { return l.call("LOGOFF"); }
        public int GETINSTANCE(String a, StringHolder h) { return l.call("GETINSTANCE", a, h); }
        public void remove() { l.remove(this); }

        public int GETHANDLE(String name, ObjectHolder h) {
            String type = null;
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i][0].equalsIgnoreCase(name)) {
                    type = TYPES[i][1];
                }
            }
            try {
                String id = null;
                Instance instance = null;
                synchronized (core.repository) {
                    if (type != null) {
                        id = new UnifaceList(session.getHandle(name)).getItemID("POR");
                        instance = session.instance(id);
                    }
                }
                if (instance != null) {
                    h.value = servant(type, new Link(session, instance, id));
                    orb.connect(h.value);
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Session.NOT_FOUND;
        }
    }

    /** The servant of UW<type>: its CorbaServants class, else (no skeleton) a Generic one. */
    private static org.omg.CORBA.Object servant(String type, Link link) throws Exception {
        try {
            Class c = Class.forName(CorbaServants.class.getName() + "$" + type);
            return (org.omg.CORBA.Object) c.getConstructor(new Class[] {Link.class}).newInstance(new Object[] {link});
        } catch (ClassNotFoundException e) {
            return new Generic(link, Class.forName("com.elnetec.optimal.flow.UW" + type + "Operations"),
                               "IDL:com/elnetec/optimal/flow/UW" + type + ":1.0");
        }
    }

    /** The one translation of an IDL op to Instance.call on the core. */
    public class Link {
        private Session session;
        private Instance instance;
        private String id;

        Link(Session session, Instance instance, String id) {
            this.session = session;
            this.instance = instance;
            this.id = id;
        }

        public int call(String op) { return call(op, new Object[0]); }
        public int call(String op, Object a) { return call(op, new Object[] {a}); }
        public int call(String op, Object a, Object b) { return call(op, new Object[] {a, b}); }

        /**
         * Calls the op (lower case) with the String args as in-params; a holder arg
         * receives reply param1.
         * @return the reply status
         */
        public int call(String op, Object[] args) {
            List in = new ArrayList();
            Streamable out = null;
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof Streamable) {
                    out = (Streamable) args[i];
                } else {
                    in.add(args[i]);
                }
            }
            Reply reply;
            try {
                synchronized (core.repository) {
                    reply = instance.call(op.toLowerCase(), (String[]) in.toArray(new String[in.size()]));
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.status(Session.NOT_FOUND);
            }
            String value = reply.param1() != null ? reply.param1() : "";
            if (out instanceof StringHolder) {
                ((StringHolder) out).value = value;
            } else if (out instanceof IntHolder) {
                ((IntHolder) out).value = value.length() > 0 ? Integer.parseInt(value) : 0;
            }
            return reply.status;
        }

        /** remove(): drops the instance and the servant. */
        public void remove(org.omg.CORBA.Object servant) {
            synchronized (core.repository) {
                session.instances.remove(id);
            }
            orb.disconnect(servant);
        }
    }

    /** Servant of an IDL type without a skeleton: in-params read by the signature in UW<type>Operations. */
    static class Generic extends ObjectImpl implements InvokeHandler {
        private Link l;
        private Class ops;
        private String[] ids;

        Generic(Link l, Class ops, String id) {
            this.l = l;
            this.ops = ops;
            this.ids = new String[] {id};
        }

        public String[] _ids() {
            return ids;
        }

        public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {
            if (method.equals("remove")) {
                l.remove(this);
                return rh.createReply();
            }
            Method[] methods = ops.getMethods();
            for (int m = 0; m < methods.length; m++) {
                if (methods[m].getName().equals(method)) {
                    Class[] types = methods[m].getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        args[i] = types[i] == String.class ? in.read_string()
                            : types[i] == int.class ? String.valueOf(in.read_long())
                            : types[i] == boolean.class ? (in.read_boolean() ? "T" : "F")
                            : types[i] == IntHolder.class ? (Object) new IntHolder() : new StringHolder();
                    }
                    int status = l.call(method, args);
                    OutputStream out = rh.createReply();
                    out.write_long(status);
                    for (int i = 0; i < args.length; i++) {
                        if (args[i] instanceof Streamable) {
                            ((Streamable) args[i])._write(out);
                        }
                    }
                    return out;
                }
            }
            throw new BAD_OPERATION(method);
        }
    }
}
