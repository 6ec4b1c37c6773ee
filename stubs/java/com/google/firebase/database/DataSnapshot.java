// Stand-in for Firebase Realtime Database (not served by any registry here): an immutable view of one node of the tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;
    private final String orderBy;

    DataSnapshot(String key, Object node, String orderBy) {
        this.key = key;
        this.node = node;
        this.orderBy = orderBy;
    }

    /** Never null: a missing child gives a snapshot that does not exist. */
    public DataSnapshot child(String path) {
        String p = FirebaseDatabase.normalize(path);
        return new DataSnapshot(p.isEmpty() ? key : FirebaseDatabase.lastSegment(p), FirebaseDatabase.get(node, p), null);
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return key;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** In key order, or for an orderByChild query by that child's value, then key. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue(), null));
            }
        }
        if (orderBy != null) {
            children.sort((a, b) -> {
                int c = FirebaseDatabase.compareValues(FirebaseDatabase.get(a.node, orderBy), FirebaseDatabase.get(b.node, orderBy));
                return c != 0 ? c : FirebaseDatabase.KEYS.compare(a.key, b.key);
            });
        }
        return children;
    }

    /** String, Long, Double, Boolean, Map or (for array-like keys) List; null when absent. */
    public Object getValue() {
        return Mapper.plain(node);
    }

    /** A String, a boxed number or Boolean (also for primitive classes), or a bean; null when absent. */
    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T value = (T) Mapper.fromTree(node, valueType);
        return value;
    }
}
