// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage): files go to
// Firebase's servers, which are out of reach, so every upload fails as "not available".
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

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

    public Task<Uri> getDownloadUrl() {
        return new Task<Uri>() {
            {
                setException(new IllegalStateException("Firebase Storage is not available: no download URL for " + path));
            }
        };
    }
}
