// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage): an upload's outcome.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /**
     * Always a failed task here; Firebase's task runs the upload.
     */
    UploadTask(Exception failure) {
        setException(failure);
    }

    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }
}
