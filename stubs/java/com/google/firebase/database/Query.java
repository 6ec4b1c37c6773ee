// Stand-in for Firebase Realtime Database (not served by any registry here): a location, optionally ordered by a child and filtered.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase db;
    final String path;
    final String orderBy;   // child path, or null
    final String bound;     // startAt/equalTo value, or null
    final boolean equal;

    Query(FirebaseDatabase db, String path, String orderBy, String bound, boolean equal) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.bound = bound;
        this.equal = equal;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, FirebaseDatabase.normalize(child), bound, equal);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value, true);
    }

    public Query startAt(String value) {
        return new Query(db, path, orderBy, value, false);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, true);
    }

    /** Stops the listener added with the same query (location and parameters); a second removal does nothing. */
    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(this, listener);
    }

    public void keepSynced(boolean keepSynced) {
    }

    String spec() {
        return path + "|" + orderBy + "|" + bound + "|" + equal;
    }

    /** The part of the tree this query sees: without a bound the whole node, else the children that pass it. */
    Object result(Object root) {
        Object node = FirebaseDatabase.get(root, path);
        if (bound == null) return node;
        if (!(node instanceof Map)) return null;
        TreeMap<String, Object> kept = new TreeMap<>(FirebaseDatabase.KEYS);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            Object v = orderBy == null ? null : FirebaseDatabase.get(e.getValue(), orderBy);
            int c = FirebaseDatabase.compareValues(v, bound);
            if (equal ? c == 0 : c >= 0) kept.put((String) e.getKey(), e.getValue());
        }
        return kept.isEmpty() ? null : kept;
    }

    DataSnapshot snapshot(Object result) {
        return new DataSnapshot(FirebaseDatabase.lastSegment(path), result, orderBy);
    }
}
