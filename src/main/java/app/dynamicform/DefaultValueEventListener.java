/*
 * Receives the single read requested by DefaultDatabaseReference and maps the snapshot onto
 * DynamicForm through Firebase's bean mapping. Cancellation takes no action.
 */
package app.dynamicform;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class DefaultValueEventListener implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        DynamicForm dynamicForm = dataSnapshot.getValue(DynamicForm.class);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
