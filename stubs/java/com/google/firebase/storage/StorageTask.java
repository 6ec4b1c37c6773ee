// Stand-in for Firebase Storage (com.google.firebase.storage.StorageTask): progress, success and failure listeners,
// all called on the main looper; success/failure go through a real gms Task.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StorageTask<T> {
    private final List<OnProgressListener<? super T>> progressListeners = new CopyOnWriteArrayList<>();
    final TaskCompletionSource<T> result = new TaskCompletionSource<>();

    public StorageTask<T> addOnProgressListener(OnProgressListener<? super T> listener) {
        progressListeners.add(listener);
        return this;
    }

    public StorageTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        result.getTask().addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<T> addOnFailureListener(OnFailureListener listener) {
        result.getTask().addOnFailureListener(listener);
        return this;
    }

    /** Posted before completion from the same thread, so every progress call runs before success/failure. */
    void progress(T snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnProgressListener<? super T> listener : progressListeners) listener.onProgress(snapshot);
        });
    }
}
