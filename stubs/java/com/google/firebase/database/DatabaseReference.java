// Stand-in for Firebase Realtime Database (not served by any registry here): a location in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path, null, null, false);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(db, FirebaseDatabase.join(this.path, FirebaseDatabase.normalize(path)));
    }

    /** A child with a new unique key: 8 characters of creation time, then 12 random ones (raised by one within a millisecond). */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && lastRandom[i] == 63; i--) lastRandom[i] = 0;
            lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    public String getKey() {
        return FirebaseDatabase.lastSegment(path);
    }

    /** Replaces the subtree here with the value (null deletes); unsupported values throw before anything changes. */
    public Task<Void> setValue(Object value) {
        db.write(Collections.singletonMap(path, Mapper.toTree(value)));
        return Tasks.forResult(null);
    }

    /** Writes each entry at its own (possibly multi-segment) path below this one, all at once; the rest stays. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(FirebaseDatabase.join(path, FirebaseDatabase.normalize(e.getKey())), Mapper.toTree(e.getValue()));
        }
        db.write(writes);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
