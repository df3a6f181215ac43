/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The session component UWWORKFLOWCON02 of one client: logon, identity,
 * the component instances it handed out, and the preferences.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.HashMap;
import java.util.Map;

public class Session implements Instance {

    public static final int NOT_FOUND = -1;

    public Core core;
    /** The Actor (or SystemLogin) record of the logged-on user, null before logon. */
    public Record actor;
    public Map instances = new HashMap();

    public Session(Core core) {
        this.core = core;
    }

    public Reply call(String op, String[] params) throws Exception {
        if (op.equals("logon") || op.equals("setidentity")) {
            Record login = findLogin(Core.param(params, 1));
            if (login == null || op.equals("logon") && !login.get("_password").equals(Core.param(params, 2))) {
                return Reply.status(NOT_FOUND);
            }
            actor = login;
            return Reply.status(0);
        }
        if (op.equals("gethandle")) {
            return Reply.value(getHandle(Core.param(params, 1)));
        }
        if (op.equals("logoff") || op.equals("deleteinstances")) {
            instances.clear();
            if (op.equals("logoff")) {
                actor = null;
            }
            return Reply.status(0);
        }
        if (op.equals("getpreference") || op.equals("setpreference")) {
            Record pref = findPreference(Core.param(params, 2), Core.param(params, 3));
            if (pref == null) {
                return Reply.status(NOT_FOUND);
            }
            if (op.equals("setpreference")) {
                pref.set("value", Core.param(params, 4));
            }
            return Reply.value(pref.get("value"));
        }
        return Reply.status(NOT_FOUND);
    }

    /** Makes a fresh instance of the named component; "" when there is no such component. */
    public String getHandle(String name) throws Exception {
        Core.Factory factory = core.factory(name);
        if (factory == null) {
            return "";
        }
        String id = core.newInstanceId();
        instances.put(id, factory.create(core, this, name));
        UnifaceList handle = new UnifaceList();
        handle.putItemID("CMP", name.toUpperCase());
        handle.putItemID("POR", id);
        return handle.toString();
    }

    public Instance instance(String id) {
        return (Instance) instances.get(id);
    }

    private Record findLogin(String name) {
        Record login = core.repository.find("Actor", "name", name);
        return login != null ? login : core.repository.find("SystemLogin", "name", name);
    }

    private Record findPreference(String section, String key) {
        synchronized (core.repository) {
            for (int i = 0; i < core.repository.records.size(); i++) {
                Record r = (Record) core.repository.records.get(i);
                if (r.classification.equals("Preference") && r.get("section").equals(section) && r.get("key").equals(key)) {
                    return r;
                }
            }
        }
        return null;
    }
}
