/*
 * Returns the Firebase Realtime Database child node named by a form ID, with a one-shot
 * DefaultValueEventListener already attached to read it once.
 */
package app.dynamicform;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class DefaultDatabaseReference {
    private DefaultDatabaseReference() {
    }

    public static DatabaseReference getDatabaseReferenceByFormID(String formID) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child(formID);
        databaseReference.addListenerForSingleValueEvent(new DefaultValueEventListener());
        return databaseReference;
    }
}
