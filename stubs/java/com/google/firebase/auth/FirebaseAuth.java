// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): custom-token sign-in kept in memory for the process.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A custom token has three dot-separated parts: base64url (no padding) of {"alg":"none"}, base64url (no padding) of a
 * JSON object with at least "uid" (and "email" when known), and an empty third part.
 */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The token is only decoded locally: no signature is checked and no server is contacted, while
     * the library sends it to Firebase for verification.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        final FirebaseUser user;
        try {
            user = new FirebaseUser(readUid(token));
        } catch (Exception e) {
            source.setException(new IllegalArgumentException("Cannot read the custom token: " + e.getMessage(), e));
            return source.getTask();
        }
        currentUser = user;
        for (AuthStateListener listener : listeners) notify(listener);
        // The task is already complete when returned, whereas the library's completes later.
        source.setResult(() -> user);
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
        for (AuthStateListener listener : listeners) notify(listener);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notify(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notify(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    private static String readUid(String token) throws Exception {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) throw new IllegalArgumentException("expected three dot-separated parts");
        new JSONObject(decode(parts[0]));
        String uid = new JSONObject(decode(parts[1])).optString("uid");
        if (uid.isEmpty()) throw new IllegalArgumentException("no uid in the payload");
        return uid;
    }

    private static String decode(String part) {
        return new String(Base64.decode(part, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}
