/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The one core behind both fronts (UNet and CORBA): the repository and the
 * components that gethandle hands out, by handle name.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Core {

    /** Makes a fresh instance of a component for a session. */
    public interface Factory {
        Instance create(Core core, Session session, String name) throws Exception;
    }

    public Repository repository;
    private Map factories = new HashMap();
    private int lastInstance;

    public Core(Repository repository) {
        this.repository = repository;
        Lists.register(this);
        Actions.register(this);
    }

    public void register(String name, Factory factory) {
        factories.put(name.toLowerCase(), factory);
    }

    public Factory factory(String name) {
        return (Factory) factories.get(name.toLowerCase());
    }

    public synchronized String newInstanceId() {
        return Integer.toString(++lastInstance);
    }

    /** Whether a Uniface list holds the item. */
    public static boolean contains(String list, String item) {
        for (Iterator i = new UnifaceList(list).getIterator(); i.hasNext();) {
            if (i.next().equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** The in-param at a 1-based position, "" where not given. */
    public static String param(String[] params, int position) {
        return params.length >= position && params[position - 1] != null ? params[position - 1] : "";
    }
}
