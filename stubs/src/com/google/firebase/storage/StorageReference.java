// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage): files go to
// Firebase's servers, which are out of reach, so every upload fails as "not available".
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? p : path + "/" + p);
    }

    public UploadTask putFile(Uri file, StorageMetadata metadata) {
        return new UploadTask(new IllegalStateException("Firebase Storage is not available: " + path + " not uploaded"));
    }
}
