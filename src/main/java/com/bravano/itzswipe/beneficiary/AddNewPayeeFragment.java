/*
 * Collects a new payee's name, account number and IFSC code. It either adds the payee or, when the
 * account matches a listed payee of status D, sends a delete request for that payee. The payee
 * list is fetched into newP2abenesList when the view is created and each later time the page
 * becomes visible, and the submit button searches it. An IFSC code must pass a format check and
 * then an asynchronous bank lookup, which sets isIFSCValidate, before validateInput lets a submit
 * through. The two request tasks share progressBar and the form fields, and on success both clear
 * the form and the lookup flag.
 */
package com.bravano.itzswipe.beneficiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SessionID;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.beneficiary.response.AddNewPayeeResponse;
import com.bravano.itzswipe.beneficiary.response.CheckIFSCResponse;
import com.bravano.itzswipe.beneficiary.response.DeletePayeeResponse;
import com.bravano.itzswipe.beneficiary.response.P2abene;
import com.bravano.itzswipe.beneficiary.response.PayeeListResponse;
import com.bravano.itzswipe.network.RetrifitClientNetwork;
import com.bravano.itzswipe.network.RetrofitClientNetworkCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewPayeeFragment extends MasterFragment {

    private EditText edtBankAccNo;
    private EditText edtCnfBankAccNo;
    private EditText edHolderName;
    private EditText edtIFSCCode;
    private EditText edtRemarks;
    private Button btnNewPayee;
    private TextView txtIFSCDate;
    /**
     * Shared by both request tasks: each shows a new dialog here before its request and dismisses
     * it afterwards.
     */
    private ProgressDialog progressBar;
    /**
     * Replaced by the server's list on each successful fetch, and may become null when the
     * response holds no list.
     */
    private List<P2abene> p2abenesList = new ArrayList<>();
    /**
     * Holds only the fetched payees whose status is D, case ignored. It is cleared and refilled on
     * each fetch that returns a non-null list, and the submit button searches it.
     */
    private List<P2abene> newP2abenesList = new ArrayList<>();

    /**
     * Set after the first onCreateView, so visibility hints fetch the list only after the view has
     * fetched it once.
     */
    boolean isFirstTime = false;
    /**
     * True only after the bank lookup returns a body for the current code; any edit to the code
     * and each successful add or delete set it back to false.
     */
    boolean isIFSCValidate=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the payee list each time the page is shown again, so the duplicate check on
        // submit uses a fresh list.
        if (isVisibleToUser && isFirstTime) {
            getPayeeList();
        }
    }

    private Context mContext;

    public AddNewPayeeFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_beneficiary, container, false);

        // The host activity is kept as context and later cast to LifecycleOwner to run the tasks,
        // so it must implement that interface or the cast throws ClassCastException.
        mContext = getActivity();
        initView(view);
        getPayeeList();
        isFirstTime = true;
        return view;
    }

    /**
     * Looks up the form views and wires the submit button and the IFSC field listeners; runs once
     * per created view.
     */
    private void initView(View view) {
        edtBankAccNo = view.findViewById(R.id.edtBankAccNo);
        edtCnfBankAccNo = view.findViewById(R.id.edtCnfBankAccNo);
        edHolderName = view.findViewById(R.id.edHolderName);
        edtIFSCCode = view.findViewById(R.id.edtIFSCCode);
        edtRemarks = view.findViewById(R.id.edtRemarks);
        btnNewPayee = view.findViewById(R.id.btnNewPayee);
        txtIFSCDate = view.findViewById(R.id.txtIFSCDate);

        btnNewPayee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    String strAccNo=edtBankAccNo.getText().toString().trim();
                    String strId="";
                    boolean isAlreadyPayee=false;
                    // Matching ignores case, and the loop does not stop at a match, so when two
                    // listed payees share the account number the id of the later one is used.
                    for (int i=0; i<newP2abenesList.size(); i++) {
                        if (newP2abenesList.get(i).getAccountno().equalsIgnoreCase(strAccNo)) {
                            isAlreadyPayee = true;
                            strId = newP2abenesList.get(i).getId();
                        }
                    }
                    // A match sends a delete request for that payee's id in place of an add
                    // request.
                    if(isAlreadyPayee) {
                        new DeleteBeneficiaryAsync(strId).execute((LifecycleOwner) mContext);
                    } else {
                        new AddBeneficiaryAsync().execute((LifecycleOwner) mContext);
                    }
                }
            }
        });

        // Any edit to the IFSC code clears the flag, and the focus listener runs a lookup when
        // the field loses focus holding a code (the form cleared after an add asks for none).
        edtIFSCCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isIFSCValidate=false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtIFSCCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocus) {
                if (!isFocus && !edtIFSCCode.getText().toString().equalsIgnoreCase("")) {
                    isIFSCValidate=false;
                    validateIFSCCode();
                }
            }

        });

    }

    /**
     * Sends the IFSC code to the lookup service; a response body marks the code valid and shows
     * the bank, branch, city, state and address.
     */
    private void validateIFSCCode() {
        // The format check runs first, so the network lookup happens only for a well-formed code,
        // and a malformed one gets the alert from validateIFSC instead.
        if(validateIFSC()) {
            Map<String, String> map = new HashMap<>();
            map.put("about", "byifsccode");
            map.put("ifscCode", edtIFSCCode.getText().toString().trim());
            RetrofitClientNetworkCall.getInstance().getMyApi().getIFSCDate(map).enqueue(new Callback<CheckIFSCResponse>() {
                @Override
                public void onResponse(Call<CheckIFSCResponse> call, Response<CheckIFSCResponse> response) {
                    // An unsuccessful HTTP status, like onFailure, changes nothing: the flag stays
                    // false and the next submit asks again.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Any non-null body counts as a valid code; Retrofit delivers this
                            // callback on the main thread, so the views can be set directly.
                            isIFSCValidate=true;
                            txtIFSCDate.setVisibility(View.VISIBLE);
                            txtIFSCDate.setText("BANK NAME: " + response.body().getBankName() + ", BRANCH NAME: " + response.body().getBranchName() +
                                    ", CITY :" + response.body().getCityName() +
                                    ", STATE :" + response.body().getStateName() + ", ADDRESS :" + response.body().getAddress());
                        } else {
                            txtIFSCDate.setVisibility(View.GONE);
                            alertMessage(mContext, getResources().getString(R.string.alert_error), edtIFSCCode.getText().toString().trim() + " IFSC Code Not valid");
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckIFSCResponse> call, Throwable t) {

                }
            });
        }
    }

    // Validate IFSC Code
    private boolean validateIFSC() {
        String strBeneIfCCode = edtIFSCCode.getText().toString().trim();
        // Eleven characters: four uppercase letters, a zero, then six uppercase letters or digits.
        // "ABCD0123456" passes, while "abcd0123456" fails, because the text is trimmed but not
        // upper-cased and matches() needs the whole string to fit.
        Pattern p = Pattern.compile("[A-Z]{4}0[A-Z0-9]{6}");
        Matcher m = p.matcher(strBeneIfCCode);
        boolean isIFSCValid = true;
        String strErrorMessage = "";
        try {
            if (TextUtils.isEmpty(strBeneIfCCode)) {
                isIFSCValid = false;
                strErrorMessage = getResources().getString(R.string.add_ifsc_code);
            } else {
                if (!m.matches()) {
                    isIFSCValid = false;
                    strErrorMessage = getResources().getString(R.string.add_valid_ifsc_code);
                }
            }
            if (!isIFSCValid) {
                alertMessage(mContext, getResources().getString(R.string.alert_error), strErrorMessage);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return isIFSCValid;
    }

    // Validating Input Data
    private boolean validateInput() {
        String strBeneAcctNo = edtBankAccNo.getText().toString().trim();
        String strBeneCAcctNo = edtCnfBankAccNo.getText().toString().trim();
        String strBeneHldrName = edHolderName.getText().toString().trim();
        String strBeneIfCCode = edtIFSCCode.getText().toString().trim();
        String strPmtRemarks = edtRemarks.getText().toString().trim();
        Pattern p = Pattern.compile("[A-Z]{4}0[A-Z0-9]{6}");
        Matcher m = p.matcher(strBeneIfCCode);
        boolean isAddEdit = true;
        String strErrorMessage = "";
        try {
            // The checks run in a fixed order and stop at the first failure, so only one message
            // is shown: name, account number, confirmation, equality, IFSC presence, IFSC format,
            // lookup flag, then length.
            if (TextUtils.isEmpty(strBeneHldrName)) {
                isAddEdit = false;
                strErrorMessage = getResources().getString(R.string.add_account_holder_name);
            } else if (TextUtils.isEmpty(strBeneAcctNo)) {
                isAddEdit = false;
                strErrorMessage = getResources().getString(R.string.add_account_number);
            } else if (TextUtils.isEmpty(strBeneCAcctNo)) {
                isAddEdit = false;
                strErrorMessage = getResources().getString(R.string.add_cnf_account_number);
            } else if (!strBeneAcctNo.equals(strBeneCAcctNo)) {
                isAddEdit = false;
                strErrorMessage = getResources().getString(R.string.account_and_cnf_account_not_match);
            } else if (TextUtils.isEmpty(strBeneIfCCode)) {
                isAddEdit = false;
                strErrorMessage = getResources().getString(R.string.add_ifsc_code);
            } else {
                if (!m.matches()) {
                    isAddEdit = false;
                    strErrorMessage = getResources().getString(R.string.add_valid_ifsc_code);
                } else if(!isIFSCValidate) {
                    // The lookup is asynchronous, so this tap is always rejected; a later tap
                    // passes once the lookup has set isIFSCValidate. The lookup answers with its
                    // own message, so no alert is shown on this path.
                    validateIFSCCode();
                    isAddEdit = false;
                } else {
                    // Both numbers are equal by now, so this rejects any account shorter than 8
                    // characters, such as "1234567".
                    if ((strBeneAcctNo.length() < 8)
                            || (strBeneCAcctNo.length() < 8)) {
                        isAddEdit = false;
                        strErrorMessage = getResources().getString(R.string.account_number_length);
                    }
                }
            }
            // The lookup path leaves the message empty, so it returns false without an alert here.
            if (!isAddEdit && !strErrorMessage.isEmpty()) {
                alertMessage(mContext, getResources().getString(R.string.alert_error), strErrorMessage);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return isAddEdit;
    }

    // Get Beneficiary List
    private void getPayeeList() {
        // Requests the BENELIST list for the stored user name; an empty name is sent when none is
        // stored.
        String strService = "BENELIST";
        String strUserName = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", "");

        Map<String, String> map = new HashMap<>();
        map.put("about", strService);
        map.put("username", strUserName);
        RetrifitClientNetwork.getInstance().getMyApi().getPayeeList(map).enqueue(new Callback<PayeeListResponse>() {
            @Override
            public void onResponse(Call<PayeeListResponse> call, Response<PayeeListResponse> response) {
                // Only a successful response with a body touches the lists; on failure or an empty
                // body the previous newP2abenesList stays in use.
                if (response.isSuccessful() && response.body() != null) {
                    p2abenesList = response.body().getP2abene();
                    if (p2abenesList != null) {
                        newP2abenesList.clear();
                        if (p2abenesList.size() > 0) {
                            for (int i=0; i<p2abenesList.size(); i++) {
                                // For example, statuses "D", "A" and "d" keep the first and third
                                // entries.
                                if (p2abenesList.get(i).getStatus().equalsIgnoreCase("D")) {
                                    newP2abenesList.add(p2abenesList.get(i));
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayeeListResponse> call, Throwable t) {

            }
        });

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Delete Beneficiary
    public class DeleteBeneficiaryAsync extends SimpleAsyncReplacement<String, Void> {
        /**
         * Id of the matched payee, taken from the last matching list entry in the click handler.
         */
        String baneID;
        public DeleteBeneficiaryAsync(String baneID) {
            this.baneID=baneID;
        }
        /**
         * Written in doInBackground and read in onPostExecute, which reads responseCode without a
         * null check.
         */
        DeletePayeeResponse deletePayeeResponse = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
        }

        @Override
        protected String doInBackground(Void... params) {
            String strIPAddress = SessionID.getIPAddress(mContext);
            // The device id defaults to null and the user name to an empty string when no
            // preference is stored.
            String strDeviceId = SettingPreferences.getValueFromPref(mContext, "AndroidDeviceId", null);
            String strUserName = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", "");
            String strResp = new APIRequests(mContext).deleteNewPayeeReq(strIPAddress, strDeviceId, strUserName, baneID, "E");
            deletePayeeResponse = APIParser.deletePayeeResponse(strResp, getActivity());
            return strResp;
        }

        @Override
        protected void onPostExecute(String strResp) {
            super.onPostExecute(strResp);
            progressBar.dismiss();
            // A response code of Y, case ignored, counts as success; on either branch the server's
            // description is shown.
            if (deletePayeeResponse.responseCode.equalsIgnoreCase("Y")) {
                edtBankAccNo.setText("");
                edHolderName.setText("");
                edtCnfBankAccNo.setText("");
                // Clearing the IFSC text also fires onTextChanged, which resets the flag as well.
                edtIFSCCode.setText("");
                edtRemarks.setText("");
                edHolderName.setFocusable(true);
                txtIFSCDate.setVisibility(View.GONE);
                isIFSCValidate=false;
                new PayeeListFragment();
                alertMessage(mContext, getResources().getString(R.string.alert_error), deletePayeeResponse.responseDesc);
            }
            else {
                alertMessage(mContext, getResources().getString(R.string.alert_error), deletePayeeResponse.responseDesc);
            }
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public class AddBeneficiaryAsync extends SimpleAsyncReplacement<String, Void> {

        AddNewPayeeResponse addNewPayeeResponse = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the same shared dialog field as the delete task, so progressBar holds whichever
            // dialog was shown last.
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
        }

        @Override
        protected String doInBackground(Void... params) {
            String strIPAddress = SessionID.getIPAddress(mContext);
            String strDeviceId = SettingPreferences.getValueFromPref(mContext, "AndroidDeviceId", null);
            String strUserName = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", "");
            String strBeneAcctNo = edtBankAccNo.getText().toString().trim();
            String strBeneHldrName = edHolderName.getText().toString().trim();
            String strBeneIfCCode = edtIFSCCode.getText().toString().trim();
            // The request carries the trimmed account number, holder name and IFSC code read from
            // the fields at this point, along with the IP address, device id and user name.
            String strResp = new APIRequests(mContext).addNewPayeeReq(strIPAddress, strDeviceId, strUserName, strBeneAcctNo, strBeneHldrName, strBeneIfCCode);
            addNewPayeeResponse = APIParser.addNewPayeeResponse(strResp, getActivity());
            return strResp;
        }

        @Override
        protected void onPostExecute(String strResp) {
            super.onPostExecute(strResp);
            progressBar.dismiss();
            // Success clears the form and hides the bank details, so the next payee starts with a
            // fresh lookup.
            if (addNewPayeeResponse.responseCode.equalsIgnoreCase("Y")) {
                edtBankAccNo.setText("");
                edHolderName.setText("");
                edtCnfBankAccNo.setText("");
                edtIFSCCode.setText("");
                edtRemarks.setText("");
                txtIFSCDate.setVisibility(View.GONE);
                isIFSCValidate=false;
                edtIFSCCode.clearFocus();
                alertMessage(mContext, getResources().getString(R.string.alert_error), addNewPayeeResponse.responseDesc);
                // Moves the pager to page 1, the payee list tab, only when the host is
                // AddBeneficiaryActivity.
                if (getActivity() instanceof AddBeneficiaryActivity) {
                    ((AddBeneficiaryActivity) getActivity()).switchToPage(1);
                }
            }
            else {
                alertMessage(mContext, getResources().getString(R.string.alert_error), addNewPayeeResponse.responseDesc);
            }
        }
    }
}
