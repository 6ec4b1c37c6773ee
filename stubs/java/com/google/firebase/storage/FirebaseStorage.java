// Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage): files are stored on this machine.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(location);
    }
}
