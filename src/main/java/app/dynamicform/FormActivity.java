/*
 * Shows a dynamic form read once from Firebase Realtime Database and lets the user reload it or
 * switch to another form. onCreate finishes at once when no logged-in user is found. Otherwise it
 * takes the form key from the intent, shows a progress dialog and registers fieldsListener on that
 * database child. When data arrives, the listener deserializes a DynamicForm and has updateUI
 * append the header, one view per field and a submit button, all built by DynamicFormHandler. Menu
 * items restart the activity with the same or another form key.
 */
package app.dynamicform;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FormActivity extends BaseDefaultActivity {
    DynamicFormHandler dynamicFormHandler;

    private ProgressDialog mProgressDialog;
    /**
     * Creates the dialog on the first call and reuses it afterwards; setCancelable(false) means
     * the user cannot dismiss it, so only hideProgressDialog closes it.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }
    /**
     * Does nothing when the dialog was never created or is already hidden, so both listener
     * callbacks can call it without checks.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    String whichForm;
    ValueEventListener fieldsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // getValue maps the snapshot onto DynamicForm's properties; an absent child gives
            // null, which updateUI ignores while the dialog is still hidden.
            DynamicForm form = dataSnapshot.getValue(DynamicForm.class);
            updateUI(form);
            hideProgressDialog();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            hideProgressDialog();
            Toast.makeText(FormActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without user information the activity returns before setContentView, so no layout,
        // handler or listener is set up.
        if (UIUtilities.getUserInformationByLoginStatus(this) == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_test);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must run before the reference is built, because whichForm names the database child to
        // read.
        initializeDataFromIntent();

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference().child(whichForm);
        showProgressDialog("Loading Form...");

        // The handler is created before the listener is added, since updateUI uses it when data
        // arrives.
        dynamicFormHandler = new DynamicFormHandler(this);
        // A single-value listener fires once and is then removed; keepSynced keeps this child
        // cached locally for later loads.
        databaseReference.addListenerForSingleValueEvent(fieldsListener);
        databaseReference.keepSynced(true);
    }

    @Override
    public void initializeDataFromIntent() {
        // Falls back to "formOne" when the launching intent carries no "form" extra.
        whichForm = getIntent().getStringExtra("form");
        if (whichForm == null)
            whichForm = "formOne";
    }

    private void updateUI(DynamicForm form) {
        if (form == null) return;

        LinearLayout linearLayout = findViewById(R.id.linearLayout);

        UIUtilities.setActionBarTitle(this, form.getFormTitle());
        dynamicFormHandler.setFormHeader(linearLayout, form.getHeader());

        // Views are only appended, never cleared; loading another form is done by recreating the
        // activity.
        for (DynamicFormField field : form.getFields()) {
            View view = dynamicFormHandler.getViewFromFormField(field);
            linearLayout.addView(view);
        }

        Button submitButton = dynamicFormHandler.getSubmitButton(linearLayout);
        linearLayout.addView(submitButton);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, 1, 0, "Refresh BaseActivity");
        // Each switch item is left out when its form is already shown, e.g. with whichForm
        // "formTwo" the menu holds item 1 and item 2 ("formOne").
        if (!whichForm.equals("formOne")) menu.add(0, 2, 0, "formOne");
        if (!whichForm.equals("formTwo")) menu.add(0, 3, 0, "formTwo");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            recreateActivity();
        } else if (item.getItemId() == 2) {
            recreateActivity("formOne");
        } else if (item.getItemId() == 3) {
            recreateActivity("formTwo");
        }

        return super.onOptionsItemSelected(item);
    }

    public void recreateActivity() {
        recreateActivity(whichForm);
    }
    /**
     * Reuses the launching intent so its other extras survive, overwrites the "form" extra, and
     * finishes before starting the copy; the zero transitions and the NO_ANIMATION flag make the
     * restart look like an in-place reload.
     */
    private void recreateActivity(String string) {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        intent.putExtra("form", string);
        finish();
        overridePendingTransition(0, 0);

        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
