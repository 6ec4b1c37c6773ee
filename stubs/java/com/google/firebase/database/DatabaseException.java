// Stand-in for Firebase Realtime Database (not served by any registry here): the SDK's unchecked error.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
