// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage): an upload's outcome.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    UploadTask(Exception failure) {
        setException(failure);
    }

    public static class TaskSnapshot {
        private final Uri uploadSessionUri;

        TaskSnapshot(Uri uploadSessionUri) {
            this.uploadSessionUri = uploadSessionUri;
        }

        public Uri getUploadSessionUri() {
            return uploadSessionUri;
        }
    }
}
