// Stand-in for Firebase Realtime Database (not served by any registry here): value listener (Java, no nullability annotations).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
