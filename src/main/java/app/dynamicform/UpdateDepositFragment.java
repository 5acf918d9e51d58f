/*
 * Lets the user record a deposit by picking a deposit type and filling in the form stored for that
 * type in Firebase Realtime Database. Each radio choice maps to a form key. loadFromFireBase
 * creates a fresh DynamicFormHandler and reads that child once, and fieldsListener hands the
 * parsed form to the handler and to updateUI, which rebuilds the layout. On submit, the collected
 * data is flattened to strings and sent as JSON to the deposit link, and the server's message
 * comes back through onEndParsingResponse.
 */
package app.dynamicform;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.common.HttpLinks;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class UpdateDepositFragment extends DefaultFragment implements ResponseParserListener<BaseResponse> {
    RadioGroup rgDepositType;
    DynamicFormHandler dynamicFormHandler;
    private ProgressDialog mProgressDialog;
    String whichForm;
    private View mView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_update_deposit, container, false);

        UIUtilities.showActionBar(getBaseDefaultActivity());
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string.deposit);
        UIUtilities.setActionBarMaterial((CategoryActivity) getActivity());
        UIUtilities.setBackGround(getActivity(), getActivity().findViewById(R.id.toolbar), R.drawable.action_bar_custom);

        rgDepositType = mView.findViewById(R.id.rgDepositType);
        // The listener is attached before rbCash is checked, so that this check triggers
        // onFormSelect and the cash form loads without any user action.
        rgDepositType.setOnCheckedChangeListener(onFormSelect);
        RadioButton rbCash = mView.findViewById(R.id.rbCash);
        rbCash.setChecked(true);

        return mView;
    }

    RadioGroup.OnCheckedChangeListener onFormSelect = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // An unrecognized id leaves whichForm unchanged, so the previous form is loaded again.
            if (i == R.id.rbCash) {
                whichForm = "formCash";
            } else if (i == R.id.rbCheque) {
                whichForm = "formCheque";
            } else if (i == R.id.rbBankTransfer) {
                whichForm = "formBankTransfer";
            } else if (i == R.id.rbCDM) {
                whichForm = "formCDM";
            }

            // Hides the old handler's dialog before loadFromFireBase replaces the handler, since
            // the replaced instance is no longer reachable afterwards.
            if (dynamicFormHandler != null)
                dynamicFormHandler.hideProgressDialog();
            loadFromFireBase();
        }
    };

    public void loadFromFireBase() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference().child(whichForm);

        // Each load gets a new handler, discarding field views and collected data from the
        // previous deposit type.
        dynamicFormHandler = new DynamicFormHandler(this);
        dynamicFormHandler.showProgressDialog("Loading Form...");

        databaseReference.addListenerForSingleValueEvent(fieldsListener);
        databaseReference.keepSynced(true);
    }

    ValueEventListener fieldsListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Returns when the fragment has no activity, because the UI calls below need one.
            if (getBaseDefaultActivity() == null) return;

            DynamicForm form = dataSnapshot.getValue(DynamicForm.class);
            // Stored on the handler before the views are built from it.
            dynamicFormHandler.form = form;
            updateUI(form);
            dynamicFormHandler.hideProgressDialog();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            dynamicFormHandler.hideProgressDialog();
            if (getActivity() != null)
                Toast.makeText(getActivity(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    private void updateUI(DynamicForm form) {
        if (form == null) return;

        LinearLayout linearLayout = mView.findViewById(R.id.linearLayout);
        // Cleared first because switching deposit type rebuilds into the same layout.
        linearLayout.removeAllViews();

        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), form.getFormTitle());
        dynamicFormHandler.setFormHeader(linearLayout, form.getHeader());

        for (DynamicFormField field : form.getFields()) {
            View view = dynamicFormHandler.getViewFromFormField(field);
            linearLayout.addView(view);
        }

        Button submitButton = dynamicFormHandler.getSubmitButton(linearLayout);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // createSubmitData returns true when it finds an error; the request is sent only
                // when it returns false, using the handler's formData.
                boolean isErrorFound = dynamicFormHandler.createSubmitData();
                if (!isErrorFound) {
                    executeFormRequest(form.getType(), dynamicFormHandler.formData);
                }
            }
        });

        linearLayout.addView(submitButton);
    }

    public void executeFormRequest(String type, HashMap<String, Object> submitData) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        HashMap<String, String> updatedSubmitData = new HashMap<>();

        // "type" is added only when non-empty, and before the loop, so a "type" key in submitData
        // overwrites it.
        if (!StringUtil.isNullOrEmpty(type))
            updatedSubmitData.put("type", type);

        for (Map.Entry<String, Object> entry : submitData.entrySet()) {
            // Doubles are truncated to whole numbers, e.g. 1500.0 becomes "1500" and 12.7 becomes
            // "12"; any other value uses its toString.
            if (entry.getValue() instanceof Double) {
                Long value = ((Double) entry.getValue()).longValue();
                updatedSubmitData.put(entry.getKey(), String.valueOf(value));
            } else {
                updatedSubmitData.put(entry.getKey(), entry.getValue().toString());
            }
        }

        String jsonRepresentaion = gson.toJson(updatedSubmitData);

        // This fragment is passed as the response listener, so the parsed reply arrives in
        // onEndParsingResponse.
        new ViaOkHttpClient<>(getBaseDefaultActivity(), HttpLinks.LINK.UPDATE_DEPOSIT, null,
                this, "", jsonRepresentaion, "").execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 passes the whole result intent to setImage; code 100 passes the
        // returned Uri to setFile only when data is present; other codes go to the superclass.
        switch (requestCode) {
            case 200:
                dynamicFormHandler.setImage(resultCode, data);
                break;
            case 100:
                if (data != null) {
                    Uri selectedFileUri = data.getData();
                    dynamicFormHandler.setFile(resultCode, selectedFileUri);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEndParsingResponse(BaseResponse baseResponse) {
        // Shows the server's message in a confirmation alert whose button handler does nothing
        // further.
        UIUtilities.showConfirmationAlert(getBaseDefaultActivity(), R.string.hs__question_header,
                baseResponse.getMessageNewApi(), R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
    }

    @Override
    public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return null;
    }
}
