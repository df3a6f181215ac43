/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * One entity of the repository: its classification and its fields as Uniface values.
 * Fields whose name starts with "_" stay on the server and are never sent.
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Record {

    public String classification;
    public Map fields = new LinkedHashMap();

    public Record(String classification) {
        this.classification = classification;
    }

    public String get(String field) {
        String value = (String) fields.get(field.toLowerCase());
        return value == null ? "" : value;
    }

    public void set(String field, String value) {
        fields.put(field.toLowerCase(), value);
    }

    public String id() {
        return get("identifier");
    }

    /** The record as the client reads it: the classification its list class reads, identifier, then the other fields. */
    public String toUniface(String sentAs) {
        UnifaceList l = new UnifaceList();
        l.appendItem("classification=" + sentAs);
        l.appendItem("identifier=" + id());
        for (Iterator i = fields.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            String key = (String) e.getKey();
            if (!key.startsWith("_") && !key.equals("identifier")) {
                l.appendItem(key + "=" + e.getValue());
            }
        }
        return l.toString();
    }
}
