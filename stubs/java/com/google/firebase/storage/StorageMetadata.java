// Stand-in for Firebase Storage (com.google.firebase.storage.StorageMetadata): empty metadata.
package com.google.firebase.storage;

public class StorageMetadata {
    public static class Builder {
        public StorageMetadata build() {
            return new StorageMetadata();
        }
    }
}
