/*
 * Shows five fixed identity document types in a list, records the one the user verifies, and on
 * submit sends it with the saved registration record to the wallet upgrade send-OTP service. The
 * adapter's onVerifyClick callback stores the chosen document in objOVD and attaches the password
 * read from preferences. onClick starts RegisterAsync only after three checks pass: a document is
 * chosen, it has a number, and the declaration box is ticked. RegisterAsync fills the stored
 * "reg_obj" registration with the document details and posts it in the background. It parses the
 * XML reply into objUpgradeSendOtpResponse, saves the record back, and then either opens
 * ResetOTPFragment or tracks and shows the error.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.common.eventtracker.TrackEbixUserAction;
import app.util.ExceptionUtils;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.Adapter.DocumentAdapter;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjOVD;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjUpgradeSendOtpResponse;

import java.util.ArrayList;

import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

public class ActivateWalletFragment extends MasterFragment implements View.OnClickListener {
    private TextView txtActivateWallet, txtGuidelines;
    private Button btnSubmit;
    private ImageView imageViewBack;
    private Context context;
    private CheckBox checkBoxDeclaration;
    /**
     * Request type sent to the API; it also gates parseResponse and the OTP reset in onPreExecute.
     * Nothing in this class reassigns it, so here it stays "SEND_OTP".
     */
    String METHOD_NAME="SEND_OTP";
    /**
     * Loaded in createData from the "pwd" preference, defaulting to an empty string. It is copied
     * onto whichever document the user verifies.
     */
    String password="";
    private RecyclerView recyclerView;
    /**
     * The last document passed to onVerifyClick. It stays null until the user verifies one, and
     * onClick treats null as "no document chosen".
     */
    private ObjOVD objOVD;
    private JSONObject trackData;
    /**
     * Written by parseResponse on the background thread and read in onPostExecute on the main
     * thread. If the XML read throws, it keeps the blank instance created just before the read.
     */
    private ObjUpgradeSendOtpResponse objUpgradeSendOtpResponse;
    private boolean isDocumentVerified = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_wallet, container, false);
        // The hosting activity is used as the context for toasts, preferences, the progress dialog
        // and the request object.
        context = getActivity();
        // Views must be bound before createData, because setAdapter puts the adapter on
        // recyclerView.
        getID(view);
        createData();
        return view;
    }

    private void createData() {
        password=SettingPreferences.getValueFromPref(context,"pwd","");
        ArrayList<ObjOVD> obj_ovdArrayList = new ArrayList<>();
        // Each entry pairs a display name with the one-letter code that RegisterAsync sends as the
        // ID proof type: P, V, D, J and I. The name is lower-cased in the "Please enter … number"
        // prompt.
        ObjOVD passport = new ObjOVD();
        passport.setDocumentName("Passport");
        passport.setDocumentCode("P");
        obj_ovdArrayList.add(passport);
        ObjOVD voterId = new ObjOVD();
        voterId.setDocumentName("Voter Identity Card");
        voterId.setDocumentCode("V");
        obj_ovdArrayList.add(voterId);
        ObjOVD drivingLicence = new ObjOVD();
        drivingLicence.setDocumentName("Driving License");
        drivingLicence.setDocumentCode("D");
        obj_ovdArrayList.add(drivingLicence);
        ObjOVD nrega = new ObjOVD();
        nrega.setDocumentName("Job Card issued by NREGA");
        nrega.setDocumentCode("J");
        obj_ovdArrayList.add(nrega);
        ObjOVD pan = new ObjOVD();
        pan.setDocumentName("Pan Card");
        pan.setDocumentCode("I");
        obj_ovdArrayList.add(pan);
        setAdapter(obj_ovdArrayList);

    }

    private void getID(View view) {
        setToolBarTitle("Activate Wallet",false);
        txtActivateWallet = view.findViewById(R.id.txtActivateWallet);
        txtGuidelines = view.findViewById(R.id.txtGuidelines);
        checkBoxDeclaration = view.findViewById(R.id.checkBoxDeclaration);
        recyclerView = view.findViewById(R.id.recyclerView);
        imageViewBack = view.findViewById(R.id.imgback);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        imageViewBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgback) {
            getActivity().onBackPressed();
        }else if(v.getId() == R.id.btnSubmit){
            // The checks run in order: document chosen, number entered, declaration ticked. For
            // example, Passport verified with a blank number shows "Please enter passport number."
            if (objOVD == null) {
                Toast.makeText(context, "Please verify a document first.", Toast.LENGTH_LONG).show();
            } else if (objOVD.getDocumentValue() != null && !TextUtils.isEmpty(objOVD.getDocumentValue())) {
                if (checkBoxDeclaration.isChecked()) {
                    new RegisterAsync().execute();
                } else {
                    Toast.makeText(context, "Please select checkbox of details required for minimum KYC.", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, "Please enter "+objOVD.getDocumentName().toLowerCase()+" number.", Toast.LENGTH_LONG).show();
            }
        }
    }
    private void setAdapter(ArrayList<ObjOVD> documentList) {
        // The adapter calls onVerifyClick; this override only records the selection and does no
        // validation. Verifying a second document replaces the first, and only the latest one is
        // submitted.
        DocumentAdapter documentAdapter   = new DocumentAdapter(getActivity(), documentList) {
            @Override
            public void onVerifyClick(ObjOVD documentData, Button button) {
                documentData.setDocumentPassword(password);
                objOVD=documentData;
            }
        };
        documentAdapter.notifyDataSetChanged();
recyclerView.setAdapter(documentAdapter);

    }

    /**
     * Returns whether the whole document number matches the pattern for its code. V needs two or
     * three capital letters then 7–11 digits, so "ABC1234567" passes. P needs one capital letter
     * then 6–8 digits, so "A1234567" passes and "AB123456" fails.
     */
    private boolean patternMatch(ObjOVD documentData) {
        boolean valid = false;
        String regex = "";
        if (documentData.getDocumentCode().equalsIgnoreCase("V")) {
            regex = "^[A-Z]{2,3}\\d{7,11}$";
        } else if (documentData.getDocumentCode().equalsIgnoreCase("P")) {
            regex = "^[A-Z]\\d{6,8}$";
        }
        return valid = documentData.getDocumentValue().matches(regex);
    }

    /**
     * Uses the Simple XML Persister to map the reply onto ObjUpgradeSendOtpResponse. Any exception
     * from the read is caught with no handling, so the field keeps the blank object.
     */
    private void parseResponse(String result) {

        try {
            if (METHOD_NAME.equals("SEND_OTP")) {
                objUpgradeSendOtpResponse = new ObjUpgradeSendOtpResponse();
                Persister persister = new Persister();
                objUpgradeSendOtpResponse = persister.read(ObjUpgradeSendOtpResponse.class, result);

            }
        } catch (Exception e) {
        }
    }

    /**
     * onPreExecute builds the request on the main thread, doInBackground makes the call and
     * persists the record, and onPostExecute routes the result.
     */
    class RegisterAsync extends AsyncTask<Void, Void, Void> {
        APIRequests apiRequests;
        ObjRegistration objRegistration = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog shown here is hidden as the first step of onPostExecute.
            showProgressDialog(context, true);
            apiRequests = new APIRequests(context);
            // Reads the registration saved earlier under "reg_obj", then overwrites its ID proof
            // type, number and password with the selected document's values.
            objRegistration = SettingPreferences.getObjectFromItzPref("reg_obj", ObjRegistration.class);
            objRegistration.setIdProof(objOVD.getDocumentCode());
            objRegistration.setIdProofNo(objOVD.getDocumentValue());
            objRegistration.setPassword1(objOVD.getDocumentPassword());
            if (METHOD_NAME.equalsIgnoreCase("VERIFY_OTP")) {
                objRegistration.setOtp("");
            }
        }
        @Override
        protected Void doInBackground(Void... voids) {
            String resultStr = apiRequests.createActivateWalletRequest(objRegistration, "https://wallet.example/b2c/upgrade/user/sendotp/", METHOD_NAME);
            parseResponse(resultStr);
            // The updated registration is written back after the call whatever the server
            // answered, so the new ID proof details persist even on failure.
            SettingPreferences.setObjectInItzPref(context, objRegistration, "reg_obj");
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {

            showProgressDialog(context, false);
            try {

                // A response code of "S", in any case, is treated as success. The username and the
                // document's password are then passed to the OTP screen.
                if (objUpgradeSendOtpResponse.getResponseCode().equalsIgnoreCase("S")) {
                    Toast.makeText(context, objUpgradeSendOtpResponse.getResponseDesc(), Toast.LENGTH_LONG).show();
                    ResetOTPFragment resetOTPFragment = ResetOTPFragment.newInstance(3, objRegistration.getUsername(), objRegistration.getPassword1());
                    ActivityUtils.replaceFragment(getFragmentManager(), resetOTPFragment, R.id.contentFrame, true);

                } else {
                    // On failure the server's description goes into the tracking data under
                    // "error_desc", and the same text is shown in the alert.
                    trackData = new JSONObject();
                    trackData.put("error_desc", objUpgradeSendOtpResponse.getResponseDesc());
                    trackSignUp(false, trackData);
                    alertMessage(context, getResources().getString(R.string.alert_error), objUpgradeSendOtpResponse.getResponseDesc());
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        /**
         * Logs a sign-up flow event labelled success or error according to state. Any exception
         * while tracking is caught and ignored, so tracking never interrupts the screen.
         */
        private void trackSignUp(boolean state, JSONObject data) {
            try {
                TrackEbixUserAction mTrackUserAction = new TrackEbixUserAction(context.getResources().getString(R.string.sign_up_flow), context.getResources().getString(state ? R.string.success : R.string.error), data);
                TrackingEventHandler.trackEventMapObjectWithLimit(context, mTrackUserAction.getEvent_primary_tracker(), mTrackUserAction.getEventMapString());
            } catch (Exception e) {
            }
        }
    }
}
