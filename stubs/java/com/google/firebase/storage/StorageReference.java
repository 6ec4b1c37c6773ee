// Stand-in for Firebase Storage (com.google.firebase.storage.StorageReference): a path under the folder named by the
// system property firebase.storage.dir (default target/firebase-storage, relative to the working dir).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        UploadTask task = new UploadTask();
        task.start(uri, new File(System.getProperty("firebase.storage.dir", "target/firebase-storage"), path));
        return task;
    }
}
