/*
 * Lets the user link an external account by entering credentials for a chosen transaction system.
 * A first background task fills the spinner with system names, and the chosen name decides which
 * credential fields the form asks for. A second background task posts the entered credentials. The
 * spinner shows the values of transactionSystems, and both getTransactionSystemName and
 * LinkAccountAsyncTask map the selected label back to its key by scanning that map, so it must be
 * loaded before either runs. A key containing "NRD" opens NRDFragment instead of the form, and
 * link results are reported in an alert dialog.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SessionIdGenerator;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjLinkAccount;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkAccountFragment extends MasterFragment {

    private Button btnSubmit;
    private EditText edtAccountNO, edtEasyUsername, edtTransactionKey;
    /**
     * callApi copies the field text into accNo and passwordPin, and LinkAccountAsyncTask reads
     * them in the background; selectedTrasactionType holds the label picked when the placeholder
     * entry is removed.
     */
    private String accNo, passwordPin, selectedTrasactionType;
    private ImageView btnBack;
    private TextInputLayout inpuTextLayoutAccNO, inpuTextLayoutEasyUserName, inpuTextLayoutEasyPassword;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private FragmentActivity mContext;
    private MaterialSpinner spinnerAccType;

    private Spinner transactionSpinner;
    private View rootView;

    private String sessionId, deviceId, username;
    private ObjLinkAccount objLinkAccResponse;
    private APIRequests apiRequests;
    private Typeface OpenSansLight;

    /**
     * Backing list of the spinner adapter: setTransactionSystemData stores the passed list here
     * and hands that same list to the adapter, so remove(0) on it changes what the spinner shows.
     */
    ArrayList<String> transactionType = new ArrayList<>();
    /**
     * Maps each key to its display label in the order the parser returned them; stays null until
     * TransactionSysAsync starts its background work.
     */
    Map<String, String> transactionSystems = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ADJUST_RESIZE makes the window resize when the keyboard opens, rather than the keyboard
        // covering the form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.fragment_link_account, null);

        mContext = getActivity();


        apiRequests = new APIRequests(mContext);

        // init must run before initAndSetFont, which applies fonts to the views init looks up.
        init();
        initAndSetFont();

        // Loads the entries for spinnerAccType. Until it finishes, transactionSystems is null.
        TransactionSysAsync transactionSysAsync = new TransactionSysAsync();
        transactionSysAsync.execute(this);
        return rootView;
    }

    private void init() {

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        edtAccountNO = rootView.findViewById(R.id.edtAccntNo);
        edtEasyUsername = rootView.findViewById(R.id.edtEasyUsername);
        edtTransactionKey = rootView.findViewById(R.id.edtTransactionKey);
        spinnerAccType = rootView.findViewById(R.id.sp_WalletName_linkac);
        inpuTextLayoutAccNO = rootView.findViewById(R.id.input_layout_acc_no);
        inpuTextLayoutEasyUserName = rootView.findViewById(R.id.input_layout_EasyUsername);
        inpuTextLayoutEasyPassword = rootView.findViewById(R.id.input_layout_edtTransactionKey);

        // The form starts in ItzCash mode; changeUserName swaps these hints, and validation quotes
        // whichever hint is current in its error text.
        edtAccountNO.setHint("ItzCash Account No.");
        edtTransactionKey.setHint("Transaction PIN");

        // The bottom navigation is hidden while this form is shown inside HomeActivity.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }

        setToolBarTitle("Link Account", true);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Nothing is sent unless validation passes; validation shows its own alert on
                    // failure.
                    if (validation()) {
                        callApi();
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }
        });

        spinnerAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The key is found from the selected label in transactionSystems. A key containing
                // "EAS" switches the form to EASy credentials, "NRD" leaves for NRDFragment, and
                // any other real choice uses ItzCash account credentials.
                if (getTransactionSystemName().contains("EAS")) {
                    // When the first entry is the "Transaction System" placeholder, it is removed
                    // and the adapter is rebuilt with selection position - 1, because every entry
                    // shifts up by one: picking index 2 of [placeholder, A, B] leaves [A, B] with
                    // B at index 1. Once the placeholder is gone, this check stops a second
                    // removal if the new selection fires the listener again.
                    if (transactionType.get(0).equalsIgnoreCase("Transaction System")) {
                        selectedTrasactionType = spinnerAccType.getSelectedItem().toString();
                        transactionType.remove(0);
                        spinnerAccType.setFloatingLabelText("Transaction System");
                        spinnerArrayAdapter.notifyDataSetChanged();
                        setTransactionSystemData(transactionType, position - 1);
                    }
                    // Switches to EASy credentials; both fields are cleared so text typed for
                    // another system is not sent.
                    changeUserName(false);


                } else if (getTransactionSystemName().contains("NRD")) {

                    try {
                        // The chosen label is kept in a static on Constants before the switch; a
                        // failed lookup is only logged and navigation still happens.
                        Constants.strNRDLabel = spinnerAccType.getSelectedItem().toString();
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Added to the back stack under "nrd" so Back returns to this form.
                    transaction.addToBackStack("nrd");
                    transaction.replace(R.id.contentFrame, new NRDFragment());
                    transaction.commit();

                } else if (!spinnerAccType.getSelectedItem().toString().equalsIgnoreCase("Transaction System"))
                {
                    if (transactionType.get(0).equalsIgnoreCase("Transaction System")) {
                        selectedTrasactionType = spinnerAccType.getSelectedItem().toString();
                        transactionType.remove(0);
                        spinnerAccType.setFloatingLabelText("Transaction System");
                        spinnerArrayAdapter.notifyDataSetChanged();
                        setTransactionSystemData(transactionType, position - 1);
                    }
                    changeUserName(true);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Scans transactionSystems linearly, comparing each value with the selected label while
     * ignoring case. When several values match, the last key wins, and null is returned when none
     * match.
     */
    private String getTransactionSystemName() {

        String nrdType = null;
        Iterator it = transactionSystems.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String objKey = (String) pair.getKey();
            String Status = (String) pair.getValue();

            if (Status.equalsIgnoreCase(spinnerAccType.getSelectedItem().toString())) {
                nrdType = objKey;
            }

        }
        return nrdType;
    }

    private void initAndSetFont() {

        Typeface setSouceSansProReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        // Only the light and bold faces are applied: light to the inputs and their layouts, bold
        // to the submit button. OpenSansLight is kept as a field because the spinner adapter also
        // uses it.
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        Typeface setSouceSansProSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");


        edtAccountNO.setTypeface(OpenSansLight);
        edtEasyUsername.setTypeface(OpenSansLight);
        edtTransactionKey.setTypeface(OpenSansLight);
        inpuTextLayoutAccNO.setTypeface(OpenSansLight);
        inpuTextLayoutEasyUserName.setTypeface(OpenSansLight);
        inpuTextLayoutEasyPassword.setTypeface(OpenSansLight);

        btnSubmit.setTypeface(setSouceSansProSemiBold);

    }

    /**
     * Checks in order that a system is chosen, that the first field is filled and that the second
     * field is filled, and reports only the first failure. Empty means exactly "", so a field
     * holding only spaces passes.
     */
    private boolean validation() {

        String strErrorMsg = "";
        boolean isValidate = true;

        try {
            if (spinnerAccType != null && spinnerAccType.getSelectedItem().toString().equalsIgnoreCase("Transaction System")) {
                strErrorMsg = "Please Select Transaction System.";
                isValidate = false;
            } else if (edtAccountNO.getText().toString().equalsIgnoreCase("")) {
                // The hint is appended to the shared prompt so the message names the field for the
                // current mode, for example the prompt followed by "EASy Username".
                String str_bank_accno = (String) edtAccountNO.getHint();
                isValidate = false;
                strErrorMsg = getResources().getString(R.string.edt_sm_bank_plzenter_bank_mobno_validation) + " " + str_bank_accno;
            } else if (edtTransactionKey.getText().toString().equalsIgnoreCase("")) {
                String str_bank_pass = (String) edtTransactionKey.getHint();
                isValidate = false;
                strErrorMsg = getResources().getString(R.string.edt_sm_bank_plzenter_bank_mobno_validation) + " " + str_bank_pass;
            }
        } catch (Resources.NotFoundException e) {
            ExceptionUtils.logException(e);
        }

        if (!isValidate) {
            alertMessage(mContext, "ItzCash mWallet", strErrorMsg);
        }

        return isValidate;

    }


    /**
     * Rebuilds the spinner adapter on arrOperator and selects position, which is the index after
     * any removal the caller has already done.
     */
    private void setTransactionSystemData(ArrayList<String> arrOperator, final int position) {

        try {
            transactionType = arrOperator;
            // getView styles the closed spinner text at 15sp in light grey; getDropDownView gives
            // the list rows the same font and colour but keeps the default size.
            spinnerArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.material_spinner_lay, transactionType) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setTypeface(OpenSansLight);
                    ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15);

                    ((TextView) v).setTextColor(Color.parseColor("#606060"));
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setTypeface(OpenSansLight);
                    ((TextView) v).setTextColor(Color.parseColor("#606060"));
                    return v;

                }
            };

            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAccType.setAdapter(spinnerArrayAdapter);
            spinnerAccType.setSelection(position);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * true selects ItzCash account number and PIN, false selects EASy username and password; both
     * branches clear the text first.
     */
    private void changeUserName(boolean isNFCAndITZ) {
        if (isNFCAndITZ) {
            edtAccountNO.setText("");
            edtTransactionKey.setText("");
            edtAccountNO.setHint("ItzCash Account No.");
            edtTransactionKey.setHint("Transaction PIN");

        } else {
            edtAccountNO.setText("");
            edtTransactionKey.setText("");
            edtAccountNO.setHint("EASy Username");
            edtTransactionKey.setHint("EASy Password");

        }
    }

    private void clearFields() {
        try {
            edtAccountNO.setText("");
            edtTransactionKey.setText("");
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Copies the field text into fields before the task starts, because doInBackground reads accNo
     * and passwordPin off the main thread.
     */
    private void callApi() {

        accNo = edtAccountNO.getText().toString();
        passwordPin = edtTransactionKey.getText().toString();

        try {
            // The mobile number comes from the saved login profile; the task's constructor
            // resolves the system key from the current spinner label.
            new LinkAccountAsyncTask(SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "").mobileNo, selectedTrasactionType, mContext).execute(this);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    private void parseTransactionSystem(String strResponse) {

        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();

            }
        } catch (JSONException e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Loads the transaction systems: shows the progress dialog, posts about=TRANSACTIONSYSTEM,
     * parses the reply into transactionSystems, then fills the spinner with its values.
     */
    class TransactionSysAsync extends SimpleAsyncReplacement<Void, Void> {

        String strResponse;
        ArrayList<BasicNameValuePair> arrPostParams = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(getActivity(), true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                arrPostParams = new ArrayList<>();


                // The map is set to an empty map before the request, so if the request throws,
                // onPostExecute builds an empty list rather than hitting a null map.
                transactionSystems = new LinkedHashMap<String, String>();

                arrPostParams.add(new BasicNameValuePair("about", "TRANSACTIONSYSTEM"));

                strResponse = apiRequests.createTransactionSysReq(arrPostParams);

                transactionSystems = APIParser.parseTransactionSystem(strResponse, mContext);

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            MasterFragment.showProgressDialog(getActivity(), false);
            try {

                // Values are copied in the LinkedHashMap's key order, so spinner positions follow
                // the parser's insertion order, and position 0 is selected first.
                ArrayList<String> listTransactionSys = new ArrayList<>();
                Set transactionSystemKeys = transactionSystems.keySet();
                for (Object obj : transactionSystemKeys) {
                    listTransactionSys.add(transactionSystems.get(obj));
                }

                setTransactionSystemData(listTransactionSys, 0);


            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }


    }


    /**
     * Sends the link request. The constructor, which runs on the main thread, turns the selected
     * label into the system key sent as mtransactionType, leaving it as "" when no value matches.
     */
    public class LinkAccountAsyncTask extends SimpleAsyncReplacement<ObjLinkAccount, Void> {

        /**
         * Shadows the fragment's mContext; the task uses the context passed at construction for
         * dialogs and preferences.
         */
        private final Context mContext;
        private String mMobileNo;
        private String mtransactionType = "";

        LinkAccountAsyncTask(String strMobileNo, String transactionType, Context context) {
            mContext = context;
            this.mMobileNo = strMobileNo;

            Iterator it = transactionSystems.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String objKey = (String) pair.getKey();
                String Status = (String) pair.getValue();

                if (Status.equalsIgnoreCase(spinnerAccType.getSelectedItem().toString())) {
                    mtransactionType = objKey;
                }

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(mContext, true);
        }

        @Override
        protected ObjLinkAccount doInBackground(Void... arg0) {
            // A new session id is generated for each request with generateId(30). The device id
            // and user name are read from preferences, null when missing, and stored in fragment
            // fields.
            objLinkAccResponse = new ObjLinkAccount();

            SessionIdGenerator sessionIdGenerator = new SessionIdGenerator();

            sessionId = sessionIdGenerator.generateId(30);
            deviceId = SettingPreferences.getValueFromPref(mContext, "AndroidDeviceId", null);
            username = SettingPreferences.getValueFromPref(mContext, "userName", null);

            String strLinkAccRespone = apiRequests.createLinkAccountRequests(sessionId, deviceId, username, mMobileNo, mtransactionType, accNo, passwordPin);
            objLinkAccResponse = APIParser.parseLinkAccountData(strLinkAccRespone, mContext);

            return objLinkAccResponse;


        }

        @Override
        protected void onPostExecute(ObjLinkAccount objectLinkAcc) {
            super.onPostExecute(objectLinkAcc);
            MasterFragment.showProgressDialog(mContext, false);
            try {
                // "Y" means the account was linked: the fields are cleared before the server's
                // description is shown. "N" shows the description and keeps the input for
                // correction. Other codes show nothing, and both alerts use the alert_error title.
                if (objectLinkAcc.responseCode.equalsIgnoreCase("Y")) {
                    clearFields();
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), objectLinkAcc.responseDesc);
                } else if (objectLinkAcc.responseCode.equalsIgnoreCase("N")) {
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), objectLinkAcc.responseDesc);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }


    }

}
