// Stand-in for Firebase Realtime Database (not served by any registry here): one in-memory tree per process, seeded from JSON.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The tree holds String, Long, Double, Boolean and TreeMap (ordered by {@link #KEYS}) nodes; there are no empty maps
 * and no nulls. A published node is never changed: a write copies the maps along its path, so snapshots share nodes.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Firebase key order: keys that are 32-bit integers first, numerically, then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.equals(y) ? Integer.compare(a.length(), b.length()) : Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private final Object lock = new Object();
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /**
     * Unlike the real SDK, this needs no initialized FirebaseApp, and every caller in the process
     * shares the one in-memory tree.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    private FirebaseDatabase() {
        root = Mapper.toTree(Mapper.fromJson(readSeed()));
    }

    /**
     * This stub ignores the flag and keeps nothing on disk; the real SDK stores data locally
     * between runs when persistence is enabled.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /** The file named by -Dfirebase.seed, else /firebase-seed.json on the class path, else nothing. */
    static JsonElement readSeed() {
        String name = System.getProperty("firebase.seed");
        try {
            InputStream in = name != null && new File(name).isFile() ? new FileInputStream(name)
                    : FirebaseDatabase.class.getResourceAsStream("/firebase-seed.json");
            if (in == null) return null;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            }
        } catch (IOException e) {
            throw new DatabaseException("Cannot read the database seed: " + e);
        }
    }

    // ---- paths and the tree ----

    /** "a//b/" -> "a/b"; the SDK's forbidden characters are refused as it does. */
    static String normalize(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
        StringBuilder sb = new StringBuilder();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) sb.append(sb.length() == 0 ? "" : "/").append(s);
        }
        return sb.toString();
    }

    static String join(String a, String b) {
        return a.isEmpty() ? b : b.isEmpty() ? a : a + "/" + b;
    }

    static String lastSegment(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    static Object get(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String s : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(s);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) return value;
        TreeMap<String, Object> map = node instanceof Map
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEYS);
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) map.remove(segments[i]);
        else map.put(segments[i], child);
        return map.isEmpty() ? null : map;
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?\\d{1,10}")) return null;
        long v = Long.parseLong(key);
        return v < Integer.MIN_VALUE || v > Integer.MAX_VALUE ? null : (int) v;
    }

    /** Index order of child values: null < false < true < numbers < strings < objects. */
    static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }

    // ---- writes and listeners ----

    /** Applies every path -> tree value pair (null deletes), then tells the listeners whose result changed. */
    void write(Map<String, Object> updates) {
        synchronized (lock) {
            for (Map.Entry<String, Object> e : updates.entrySet()) {
                String path = e.getKey();
                root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, e.getValue());
            }
            for (Registration r : registrations) {
                Object result = r.query.result(root);
                if (!Objects.equals(result, r.last)) deliver(r, result);
            }
        }
    }

    void listen(Query query, ValueEventListener listener, boolean once) {
        synchronized (lock) {
            Registration r = new Registration(query, listener, once);
            if (!once) registrations.add(r);
            deliver(r, query.result(root));
        }
    }

    void unlisten(Query query, ValueEventListener listener) {
        synchronized (lock) {
            for (Registration r : new ArrayList<>(registrations)) {
                if (r.listener.equals(listener) && r.query.spec().equals(query.spec())) {
                    r.active = false;
                    registrations.remove(r);
                }
            }
        }
    }

    /**
     * Only onDataChange is ever called here; the real SDK also calls onCancelled, for example when
     * security rules deny a read.
     */
    private static void deliver(Registration r, Object result) {
        r.last = result;
        DataSnapshot snapshot = r.query.snapshot(result);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.active) return;
            if (r.once) r.active = false;
            r.listener.onDataChange(snapshot);
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
