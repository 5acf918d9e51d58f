// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a path
// into the database that FirebaseDatabase holds; reads are answered on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String p = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? p : path + "/" + p);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onDataChange(new DataSnapshot(database.valueAt(path)));
                } catch (RuntimeException e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                }
            }
        });
    }

    /** All data is local here, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }
}
