/*
 * STAND-IN for the Uniface workflow server (not the real server).
 * The sample repository, read from a plain data file:
 *   # comment
 *   [Classification]      starts a record (Task, Actor, SystemLogin, Preference, ...)
 *   field=value           sets a field; ";" in a value stands for the Uniface item separator,
 *                         "\n" for a line break (CR LF)
 *   field[]=value         appends value as one item of the list in that field
 */
package com.elnetec.optimal.stub;

import com.elnetec.optimal.flow.uniface.UnifaceList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Repository {

    public List records = new ArrayList();

    public static Repository load(Reader in) throws IOException {
        Repository repository = new Repository();
        BufferedReader reader = new BufferedReader(in);
        Record record = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                record = new Record(line.substring(1, line.length() - 1));
                repository.records.add(record);
                continue;
            }
            int eq = line.indexOf('=');
            String key = line.substring(0, eq).trim();
            String value = line.substring(eq + 1).replace(';', (char) 0x1b).replace("\\n", "\r\n");
            if (key.endsWith("[]")) {
                key = key.substring(0, key.length() - 2);
                UnifaceList list = new UnifaceList(record.get(key));
                list.appendItem(value);
                value = list.toString();
            }
            record.set(key, value);
        }
        return repository;
    }

    /** The records of these classifications, in file order. */
    public synchronized List find(String[] classifications) {
        List result = new ArrayList();
        for (Iterator i = records.iterator(); i.hasNext();) {
            Record r = (Record) i.next();
            for (int c = 0; c < classifications.length; c++) {
                if (r.classification.equals(classifications[c])) {
                    result.add(r);
                }
            }
        }
        return result;
    }

    /** The first record of a classification whose field has this value, or null. */
    public synchronized Record find(String classification, String field, String value) {
        for (Iterator i = records.iterator(); i.hasNext();) {
            Record r = (Record) i.next();
            if (r.classification.equals(classification) && r.get(field).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** The record with this identifier, or null. */
    public synchronized Record byId(String identifier) {
        for (Iterator i = records.iterator(); i.hasNext();) {
            Record r = (Record) i.next();
            if (r.id().equals(identifier)) {
                return r;
            }
        }
        return null;
    }

    public synchronized void add(Record record) {
        records.add(record);
    }
}
