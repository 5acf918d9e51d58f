/*
 * Lets the user send money from one of their own wallets to a mobile number, with an OTP check
 * before the transfer is posted. When the activity is created, refreshBalanceData loads the wallet
 * list in the background and then starts getChargesDetails. Together they fill arrWallet,
 * arrWalletIsfund, the wallet spinner and objWalletChargesArrayList. The transfer button runs
 * isValidated and the SIM binding check, then works out the charges and shows either a charge
 * prompt or the payment confirmation dialog. Confirming checks the stored balance, requests an OTP
 * and verifies it. Only after that does SendMoneyAsync post the transfer, using the
 * payWalletSerialId, walletFamily and walletBalance chosen on the spinner.
 */
package com.bravano.itzswipe.payorsendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import app.zenvivel.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.common.eventtracker.TrackEbixUserAction;
import app.common.response.GKeyValueDatabase;
import app.util.ExceptionUtils;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.AddCash;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.HomeActivity;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.SimBinding.SimVerificationActivity;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SessionID;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.SendMoneyToWalletBinding;
import com.bravano.itzswipe.kyc.KYCActivity;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjImps;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjWallet;
import com.bravano.itzswipe.object.ObjWalletCharges;
import com.bravano.itzswipe.object.ResponseTransactionCharge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Credentials;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are shared between the UI handlers and the AsyncTasks. Each task writes them in
 * onPostExecute on the main thread, and later handlers read those values.
 */
public class SendMoneyToMobileFragment extends Fragment {

    /**
     * Handles the transfer button. It is created and attached in onActivityCreated, after the
     * spinner listeners are set.
     */
    MyOnClickListener myOnClickListener;
    /**
     * The logged-in user's own number, read from the stored profile. It is set only when the
     * profile has a non-empty first name, and a 12-character value loses its first two characters.
     * It is sent as the "mobile" parameter for both the OTP request and the OTP check.
     */
    private String mobileNumber;
    /**
     * walletBalance, walletFamily and payWalletSerialId come from the spinner selection, or from
     * the first wallet in SendMoneyAsync if they were never set. walletSerialId is set from the
     * first wallet when the client serial field is filled.
     */
    String walletBalance, walletFamily, walletSerialId, payWalletSerialId;
    Context myContext;
    APIRequests apiRequests;
    /**
     * arrWallet is the full list from the refresh, with the ASC wallet swapped to index 0.
     * arrWalletIsfund holds only wallets whose isFundTransferAllowed is "true", in the same order
     * as the spinner entries, so a spinner position indexes it directly.
     */
    ArrayList<ObjWallet> arrWallet, arrWalletIsfund;
    /**
     * Spinner labels have the form familyDesc + "\t : \t" + balance. onItemSelected rebuilds this
     * exact form to find the chosen wallet, so both places must stay in step.
     */
    ArrayList<String> arrWalletFamDesc;
    /**
     * username is the stored "userName" trimmed to its last 10 characters when it is 12 long, and
     * is compared with the entered number to pick self charges. toFamily is set to "ASC" for every
     * transfer.
     */
    String username, toFamily;
    ObjProfileDetails objProfileDetails;
    /**
     * Replaced by the parsed charges response in getChargesDetails.
     */
    ResponseTransactionCharge responseTransactionCharge = new ResponseTransactionCharge();

    private SendMoneyToWalletBinding binding;
    /**
     * Shown just before the OTP request, and dismissed in that request's callbacks and in the
     * verify callbacks.
     */
    private ProgressDialog progressBar;
    /**
     * Rebuilt for each transfer result and then filled with the response text and flow for
     * tracking.
     */
    private JSONObject trackData;

    /**
     * Takes no arguments. A caller may still set an arguments bundle with "mobileNo" to prefill
     * the recipient.
     */
    static SendMoneyToMobileFragment newInstance() {
        return new SendMoneyToMobileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on the host activity's window, so the whole activity resizes when the keyboard opens
        // and the lower fields stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // All later view access goes through this binding. The layout is not attached here because
        // the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.send_money_to_wallet, container, false);
        View rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // myContext must be set before refreshBalance, because it and every task build requests
        // and dialogs from it.
        myContext = getActivity();
        // Starts the chain of loading wallets and then charges.
        refreshBalance();
        setOnCLickListeners();

        myOnClickListener = new MyOnClickListener();
        binding.btnTransferWallet.setOnClickListener(myOnClickListener);
        attachFocusListenerForDescription();
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // The "mobileNo" argument prefills the recipient; a missing key gives an empty field.
            binding.edtMobileNoWallet.setText(bundle.getString("mobileNo", ""));
        }

        ObjProfileDetails objUserData = SettingPreferences.getProfileLoginValueFromPref(getActivity(), "profile", "");

        // mobileNumber stays null unless the profile exists and its first name is non-empty.
        if (objUserData != null && (objUserData.firstName != null && !objUserData.firstName.equalsIgnoreCase(""))) {
            mobileNumber = objUserData.mobileNo;
            // For example, "919876543210" (12 characters) becomes "9876543210"; other lengths are
            // kept as they are.
            if (mobileNumber.length() == 12) {
                mobileNumber = mobileNumber.substring(2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the profile and user name, hides the PIN field and starts refreshBalanceData. The
     * PIN field stays hidden until a spinner selection shows it. If any step throws, the exception
     * is logged and the refresh task is not started.
     */
    void refreshBalance() {
        try {
            objProfileDetails = new ObjProfileDetails();
            objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(myContext, "profile", "");
            apiRequests = new APIRequests(myContext);
            // The PIN field starts hidden, so isValidated skips the PIN check until a wallet other
            // than ASC or MSC is selected.
            binding.edtTransationPINWallet.setVisibility(View.GONE);
            username = SettingPreferences.getValueFromPref(myContext, "userName", null);
            // Trims a 12-character user name to its last 10, so it can match a 10-digit number
            // typed into the recipient field.
            if (username.length() == 12) {
                username = username.substring(2);
            }
            new refreshBalanceData().execute();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Sets up the wallet spinner's selection handler and the address-book button, and hides the
     * spinner until wallets are loaded.
     */
    void setOnCLickListeners() {
        binding.getWalletIdWallet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Child 0 is the view the closed spinner shows for the current choice, and it
                    // may be null before layout.
                    TextView textView = (TextView) parent.getChildAt(0);
                    binding.edtTransationPINWallet.setEnabled(true);
                    // Clearing the PIN on each selection stops a PIN typed for one wallet from
                    // being sent with another.
                    binding.edtTransationPINWallet.setText("");

                    // For "Cash\t : \t100", splitting on tabs gives ["Cash", " : ", "100"]. Only
                    // "Cash" is then shown in the closed spinner.
                    String arrayValue[] = binding.getWalletIdWallet.getSelectedItem().toString().split("\t");
                    if (textView != null) {
                        textView.setText(arrayValue[0] + "");
                        textView.setTextColor(getResources().getColor(R.color.transc_txt_color));
                    }

                    // The position indexes arrWalletIsfund because the adapter was built with the
                    // same filter and order. ASC and MSC wallets need no PIN; every other family
                    // shows the field, and isValidated then requires it.
                    if (arrWalletIsfund.get(position).family.equalsIgnoreCase("ASC") || arrWalletIsfund.get(position).family.equalsIgnoreCase("MSC")) {
                        binding.edtTransationPINWallet.setVisibility(View.GONE);
                    } else {
                        binding.edtTransationPINWallet.setVisibility(View.VISIBLE);
                    }


                    // Finds the wallet by the shortened description. ICCORE wallets take masked
                    // text up to 30 characters, and other families take a masked number of up to 4
                    // digits. The loop does not break, so if several wallets share a description
                    // the last one's settings apply.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).familyDesc.equalsIgnoreCase(textView.getText().toString())) {

                            if (arrWallet.get(i).family.equalsIgnoreCase("ICCORE")) {
                                binding.edtTransationPINWallet.setInputType(InputType.TYPE_CLASS_TEXT);
                                binding.edtTransationPINWallet.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] fArray = new InputFilter[1];
                                fArray[0] = new InputFilter.LengthFilter(30);
                                binding.edtTransationPINWallet.setFilters(fArray);
                            } else {
                                binding.edtTransationPINWallet.setInputType(InputType.TYPE_CLASS_NUMBER);
                                binding.edtTransationPINWallet.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] fArray = new InputFilter[1];
                                fArray[0] = new InputFilter.LengthFilter(4);
                                binding.edtTransationPINWallet.setFilters(fArray);
                            }
                        }
                    }
                    // Rebuilds each label and compares it with the selected item to find the
                    // paying wallet. If no label matches, the previous wallet values remain.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (binding.getWalletIdWallet.getSelectedItem().toString().equals(arrWallet.get(i).familyDesc + "\t : \t" + arrWallet.get(i).balance)) {
                            payWalletSerialId = arrWallet.get(i).serialId;
                            walletBalance = arrWallet.get(i).balance;
                            walletFamily = arrWallet.get(i).family;
                        }
                    }

                    // Shows the selected wallet's balance, or the previous one if no label
                    // matched.
                    binding.getWalletBalanceWallet.setText(walletBalance);
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Opens the contacts picker from this fragment; the picked number is read back in
        // onActivityResult.
        binding.imgAddressBookSendMoneyWallet.setOnClickListener(view -> ActivityUtils.startIntentForContacts(SendMoneyToMobileFragment.this));

        // Hidden at first; refreshBalanceData shows it only when there are two or more
        // fund-transfer wallets.
        binding.getWalletIdWallet.setVisibility(View.GONE);
    }

    /**
     * Static, so it uses only the context passed in. The dialog cannot be cancelled by back or an
     * outside touch, so OK is the only way out, and it opens SimVerificationActivity with
     * "apiWaiting" set to true.
     */
    private static void noSimFoundDialog(final Context context) {
        final android.app.Dialog dialog = new android.app.Dialog(context);
        dialog.setContentView(R.layout.phone_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        final Button btnOkay = dialog.findViewById(R.id.btnOk);
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent searchvalue = new Intent(context, SimVerificationActivity.class);
                searchvalue.putExtra("apiWaiting", true);
                context.startActivity(searchvalue);
            }
        });

        dialog.show();
    }

    /**
     * Runs the checks in order, and the first one that fails sets the message and skips the rest.
     * The order is: mobile empty, mobile pattern, amount empty, amount 0 or less, amount over
     * 5000, then PIN empty while the PIN field is visible. One error alert is shown on failure.
     */
    boolean isValidated() {
        boolean returnValue = true;
        String message = "";

        try {
            String amount = binding.edtAmountWallet.getText().toString();
            if (TextUtils.isEmpty(binding.edtMobileNoWallet.getText().toString())) {
                message = "Please Enter Mobile Number";
                returnValue = false;
            } else if (!TextUtils.isEmpty(binding.edtMobileNoWallet.getText().toString())
                    && !Pattern.matches("^(?:0091|\\+91|0|91)[7-9][0-9]{9}$|[7-9][0-9]{9}$", binding.edtMobileNoWallet.getText().toString())) {
                message = "Please Enter Valid Mobile Number";
                returnValue = false;
            } else if (TextUtils.isEmpty(amount)) {
                returnValue = false;
                message = getResources().getString(R.string.sm_wallet_amount_validation);
            } else if (!TextUtils.isEmpty(amount) && Integer.parseInt(amount) <= 0) {
                message = "Please Enter Valid Amount";
                returnValue = false;
            } else if (!TextUtils.isEmpty(amount) && Integer.parseInt(amount) > 5000) {
                returnValue = false;
                message = getResources().getString(R.string.amount_limit_validation);
            } else if (binding.edtTransationPINWallet.getVisibility() != View.GONE && TextUtils.isEmpty(binding.edtTransationPINWallet.getText().toString())) {
                returnValue = false;
                message = getResources().getString(R.string.sm_wallet_pin_validation);
            }
            if (!returnValue) {
                MasterFragment.alertMessage(myContext, getResources().getString(R.string.alert_error), message);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return returnValue;
    }

    /**
     * Resets the form after a successful transfer and moves the spinner back to its first entry.
     */
    void clearData() {
        binding.edtClientSerialNo.setText("");
        binding.edtMobileNoWallet.setText("");
        binding.edtAmountWallet.setText("");
        binding.edtTransationPINWallet.setText("");
        binding.edtoptionalWallet.setText("");
        binding.getWalletBalanceWallet.setText("");
        binding.getWalletIdWallet.setSelection(0);
    }

    /**
     * The title argument is not used, and the dialog title is blank. OK reruns refreshBalanceData
     * so the balances reflect the transfer, and that refresh also fetches charges again.
     */
    public void alertMsg(String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext,R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>OK </font>"), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                new refreshBalanceData().execute();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The message view is looked up after show(), because an AlertDialog builds its content
        // views when first shown.
        if (alertDialog != null) {
            alertDialog.show();
            TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1224 with RESULT_OK. The number is taken from the returned contact
        // URI, and null means no usable number was found.
        if (requestCode == 1224 && resultCode == Activity.RESULT_OK) {
            String mobileNo = ItzUtilities.getMobileNoFromContactIntentResult(getContext(), data.getData());
            if (mobileNo != null) {
                binding.edtMobileNoWallet.setText(mobileNo);
            } else {
                MasterFragment.alertMessage(myContext, "", "Please Select a Valid Mobile Number");
            }
        }
    }

    /**
     * Its own arrWallet field hides the fragment's field of the same name. doInBackground fills
     * the task's list, and onPostExecute copies it to the fragment on the main thread.
     */
    public class refreshBalanceData extends AsyncTask<String, Void, String> {
        ArrayList<ObjWallet> arrWallet;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is turned off again at the start of onPostExecute.
            MasterFragment.showProgressDialog(myContext, true);
        }

        @Override
        protected String doInBackground(String... params) {
            arrWallet = new ArrayList<>();
            apiRequests = new APIRequests(myContext);
            // The refresh request is built and parsed on the background thread. The parser gets
            // the activity taken from myContext.
            arrWallet = APIParser.parseRefreshWallet(apiRequests.createRefreshWalletRequest(), (Activity) myContext);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            MasterFragment.showProgressDialog(myContext, false);

            try {
                // Charges are fetched even when no wallets came back, so the charge list loads
                // regardless of the wallet result.
                new getChargesDetails().execute();
                arrWalletFamDesc = new ArrayList<>();
                if (arrWallet != null && arrWallet.size() > 0) {
                    // Saved under "walletList"; setCustomDialog reads it back to check the paying
                    // wallet's balance.
                    SettingPreferences.setObjectInItzPrefAsync(myContext, arrWallet, "walletList");
                    arrWallet1 = new ArrayList<>();
                    SendMoneyToMobileFragment.this.arrWallet = arrWallet;

                    // Move the ASC wallet to the front of the list
                    for (int i = 0; i < SendMoneyToMobileFragment.this.arrWallet.size(); i++) {
                        if (SendMoneyToMobileFragment.this.arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                            Collections.swap(SendMoneyToMobileFragment.this.arrWallet, i, 0);
                            break;
                        }
                    }
                    // This filter and the label loop below use the same rule over the same order,
                    // so spinner positions line up with arrWalletIsfund.
                    arrWalletIsfund = new ArrayList<>();
                    if (SendMoneyToMobileFragment.this.arrWallet != null) {
                        for (ObjWallet objWallet : SendMoneyToMobileFragment.this.arrWallet) {
                            if (objWallet.isFundTransferAllowed.equalsIgnoreCase("true")) {
                                arrWalletIsfund.add(objWallet);
                            }
                        }
                    }
                    if (SendMoneyToMobileFragment.this.arrWallet != null) {
                        for (ObjWallet objWallet : SendMoneyToMobileFragment.this.arrWallet) {
                            if (objWallet.isFundTransferAllowed.equalsIgnoreCase("true")) {
                                arrWalletFamDesc.add(objWallet.familyDesc + "\t : \t" + objWallet.balance);
                            }
                        }
                    }
                    // With zero or one transferable wallet there is nothing to choose.
                    // SendMoneyAsync then uses the first wallet if no selection has set the wallet
                    // values.
                    if (arrWalletFamDesc.size() <= 1) {
                        binding.getWalletIdWallet.setVisibility(View.GONE);
                    } else {
                        binding.getWalletIdWallet.setVisibility(View.VISIBLE);
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletFamDesc);
                    // The closed spinner uses material_spinner_lay and the open list uses the
                    // platform dropdown item layout.
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.getWalletIdWallet.setAdapter(dataAdapter);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Guards against a second charge prompt while one is open. It is set when the prompt is shown
     * and cleared by Yes or No.
     */
    boolean is_show = false;

    /**
     * The title argument is not used. Yes clears the guard and opens the payment confirmation, and
     * No clears it and closes the prompt. Nothing is shown while is_show is already true.
     */
    public void alertTransactionAmountMessage(Context context, String title, String message) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>Yes </font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        is_show = false;
                        setCustomDialog();
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                }
            });
            alertDialogBuilder.setNegativeButton(Html.fromHtml("<font color='#1d83e9'>No </font>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    is_show = false;
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();

            if (alertDialog != null && !is_show) {
                alertDialog.show();
                is_show = true;
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Posts about=CHARGES and userType=C, and parses the raw response string into charge lists.
     */
    public class getChargesDetails extends AsyncTask<Void, Void, String> {
        ArrayList<BasicNameValuePair> arrPostParams = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(myContext, true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            apiRequests = new APIRequests(myContext);
            arrPostParams = new ArrayList<>();
            arrPostParams.add(new BasicNameValuePair("about", "CHARGES"));
            arrPostParams.add(new BasicNameValuePair("userType", "C"));
            // The request is sent on the background thread and its raw string is handed to
            // onPostExecute.
            return apiRequests.createChargesReq(arrPostParams);
        }

        @Override
        protected void onPostExecute(String strResult) {
            super.onPostExecute(strResult);
            MasterFragment.showProgressDialog(myContext, false);
            // A null response leaves the earlier charges in place, and so does a parse error,
            // which is caught here.
            if (strResult != null) {
                try {
                    responseTransactionCharge = Util.parseGson(ResponseTransactionCharge.class, strResult);
                    if (responseTransactionCharge.getTransactionCharge() != null) {
                        // IMPS charges are stored under "impscharges" and read back into
                        // objImpsArrayListNew1.
                        objImpsArrayList = responseTransactionCharge.getTransactionCharge().getImps();
                        SettingPreferences.setImpsChargesValueInPref(myContext, "impscharges", objImpsArrayList);
                        objImpsArrayListNew1 = SettingPreferences.getImpsChargesListValueFromPref(myContext, "impscharges", null);
                    }

                    if (responseTransactionCharge.getTransactionCharge() != null) {

                        // These wallet charges are the list the transfer button searches for self
                        // and other charge entries.
                        objWalletChargesArrayList = responseTransactionCharge.getTransactionCharge().getWallet();
                        SettingPreferences.setWalletChargesValueInPref(myContext, "walletcharges", objWalletChargesArrayList);
                        SettingPreferences.getWalletChargesListValueFromPref(myContext, "walletcharges", null);
                    }

                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * onPreExecute builds the request from the views on the main thread, doInBackground posts it,
     * and onPostExecute tracks the result and shows it.
     */
    class SendMoneyAsync extends AsyncTask<Void, Void, Void> {
        ObjSendMoneyToWallet objWallet = null;
        ObjSendMoneyToWallet objWalletRes = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(myContext, true);

            try {
                objWallet = new ObjSendMoneyToWallet();
                // Empty when the client serial field was not filled.
                objWallet.toWalletSerialId = binding.edtClientSerialNo.getText().toString();

                // If the spinner never set the paying wallet, the first wallet is used; after the
                // swap in refreshBalanceData that is the ASC wallet when one exists.
                if (StringUtil.isNullOrEmpty(walletFamily) || StringUtil.isNullOrEmpty(payWalletSerialId)) {
                    payWalletSerialId = arrWallet.get(0).serialId;
                    walletBalance = arrWallet.get(0).balance;
                    walletFamily = arrWallet.get(0).family;
                }

                // Sends the normalized 10-digit form from getMobileNo, not the raw field text.
                objWallet.toMobileNo = getMobileNo();
                toFamily = "ASC";
                objWallet.toFamily = toFamily;
                objWallet.walletSerialId = payWalletSerialId;
                objWallet.amount = binding.edtAmountWallet.getText().toString();
                objWallet.family = walletFamily;

                // A PIN is sent only when its field is visible, matching the rule in isValidated;
                // otherwise an empty string is sent.
                if (binding.edtTransationPINWallet.getVisibility() == View.VISIBLE) {
                    objWallet.transactionPin = binding.edtTransationPINWallet.getText().toString();
                } else {
                    objWallet.transactionPin = "";
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                objWalletRes = new ObjSendMoneyToWallet();
                // The transfer request is built and sent, and the reply parsed, on the background
                // thread.
                objWalletRes = APIParser.parseSendMoneyToWallet(new APIRequests(myContext).createSendMoneyToWalletReq(objWallet), getActivity());
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            MasterFragment.showProgressDialog(myContext, false);
            try {
                trackData = new JSONObject();
                // Reports every result to HomeActivity's tracker with the wallet, amount, family,
                // balance, the first wallet's KYC flag and the response text.
                HomeActivity.trackEbixCashTransaction(getActivity(), "send_cash", "mobile",
                        objWallet.walletSerialId, objWallet.amount,
                        objWallet.family, walletBalance, arrWallet.get(0).kycverified,
                        objWalletRes.responseDesc
                );
                // A response code of "Y" counts as success. It logs a success event, shows the
                // server text (or a default message when that text is empty) and clears the form.
                // The alert's OK then refreshes the balances.
                if (objWalletRes != null && objWalletRes.responseCode.equalsIgnoreCase("Y")) {

                    try {
                        trackData.put("response", objWalletRes.responseDesc);
                        trackData.put("flow", "mobile");
                    } catch (Exception e) {
                    }

                    TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction("send_cash",
                            getResources().getString(R.string.success), trackData);
                    TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMapString());


                    // An empty or missing description falls back to the string resource for
                    // success.
                    if(objWalletRes.responseDesc == null || objWalletRes.responseDesc.equalsIgnoreCase("")) {
                        alertMsg(getResources().getString(R.string.alert_error), getResources().getString(R.string.sm_wallet_api_success));
                    }
                    else {
                        alertMsg(getResources().getString(R.string.alert_error), objWalletRes.responseDesc);

                    }
                    clearData();
                } else {
                    // A response code of "N" logs an error event, and the message shown depends on
                    // substrings taken from KeyValueDatabase. Any other code shows nothing.
                    if (objWalletRes.responseCode.equalsIgnoreCase("N")) {
                        try {
                            trackData.put("error_desc", objWalletRes.responseDesc);
                            trackData.put("flow", "mobile");
                        } catch (Exception e) {
                        }
                        TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction("send_cash",
                                getResources().getString(R.string.error), trackData);
                        TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMapString());

                        // An insufficient-balance text gives an alert whose action opens AddCash.
                        if (objWalletRes.responseDesc.contains(KeyValueDatabase.getValueFor(myContext, GKeyValueDatabase.KEY.INSUFFICIENT_BALANCE_ERROR))) {
                            MasterFragment.alertMessage(myContext, getString(R.string.alert_error), getString(R.string.add_cash_alert),
                                    objWalletRes.responseDesc, addCash);
                        } else if (objWalletRes.responseDesc.contains(KeyValueDatabase.getValueFor(myContext, GKeyValueDatabase.KEY.KYC_NOTVERIFIED_ERROR))
                                && !Boolean.parseBoolean(arrWallet.get(0).kycverified)) {
                            MasterFragment.alertMessage(myContext, getResources().getString(R.string.e_kyc), getResources().getString(R.string.complete_kyc),
                                    KeyValueDatabase.getValueFor(myContext, GKeyValueDatabase.KEY.KYC_ERROR_MESSAGE), kycClickListner);
                        } else
                            MasterFragment.alertMessage(myContext, getResources().getString(R.string.alert_error), objWalletRes.responseDesc);
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }


        }
    }

    /**
     * For request 1023, a granted first permission opens the contacts picker; otherwise a toast
     * says so.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1023:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ActivityUtils.startIntentForContacts(this);
                } else {
                    Toast.makeText(getContext(), "Permission Not Granted", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns the raw amount text for the confirmation dialog.
     */
    public String getAmount() {
        return binding.edtAmountWallet.getText().toString();
    }

    // Strips the country code or leading zero to leave a 10 digit number
    public String getMobileNo() {
        // For example, "+919876543210" loses "+91" and becomes "9876543210". "919876543210" (12
        // characters) loses its first two characters, and "09876543210" (11) loses its first one.
        // Other lengths are returned unchanged, and replace removes every "+91" in the text.
        String toMobileNo = "";
        toMobileNo = binding.edtMobileNoWallet.getText().toString();

        if (toMobileNo.contains("+91")) {
            toMobileNo = toMobileNo.replace("+91", "");
        }

        if (toMobileNo.length() == 12) {
            toMobileNo = toMobileNo.substring(2);
        }
        if (toMobileNo.length() == 11) {
            toMobileNo = toMobileNo.substring(1);
        }
        return toMobileNo;
    }

    /**
     * Filled by getChargesDetails.
     */
    ArrayList<ObjImps> objImpsArrayList, objImpsArrayListNew1;
    ArrayList<ObjWallet> arrWallet1 = null;
    /**
     * Starts empty, so until charges load the button's charge loops find no entry and neither
     * dialog opens.
     */
    ArrayList<ObjWalletCharges> objWalletChargesArrayList = new ArrayList<>();

    /**
     * Used as the action of the KYC alert; it opens KYCActivity.
     */
    DialogInterface.OnClickListener kycClickListner = (dialogInterface, i) -> startActivity(new Intent(getActivity(), KYCActivity.class));
    /**
     * Used as the action of the insufficient-balance alert; it adds an AddCash fragment into
     * R.id.contentFrame of the host activity.
     */
    DialogInterface.OnClickListener addCash = (dialog, which) -> ActivityUtils.addFragmentToActivity(
            getActivity().getSupportFragmentManager(), new AddCash(), R.id.contentFrame, true);

    private DialogInterface.OnClickListener addCashListner = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Bundle bundle = new Bundle();
            bundle.putString("type_of_wallet_mode", "add_cash");
        }
    };

    /**
     * The "optional" label shows only when the description field has lost focus and is empty. It
     * is hidden while the field is focused or holds text.
     */
    private void attachFocusListenerForDescription() {
        binding.edtoptionalWallet.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (StringUtil.isNullOrEmpty(binding.edtoptionalWallet.getText().toString())) {
                    binding.optional.setVisibility(View.VISIBLE);
                } else {
                    binding.optional.setVisibility(View.GONE);
                }
            } else {
                binding.optional.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Confirmation dialog showing the normalized number and the amount. OK checks the balance,
     * requests an OTP and opens the OTP dialog, whose successful check starts SendMoneyAsync;
     * Cancel or an outside touch closes it.
     */
    public void setCustomDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.Dialog_No_Border);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_payment, null);
        LinearLayout layout = view.findViewById(R.id.dialog_abc);
        TextView cadbtnOk = view.findViewById(R.id.cadbtnOk);
        TextView cadbtnCancel = view.findViewById(R.id.cadbtnCancel);

        TextView mobileNo = view.findViewById(R.id.mobileNo);
        mobileNo.setText(getMobileNo());

        TextView amount = view.findViewById(R.id.amount);
        // The rupee sign is followed by the raw amount text.
        amount.setText("₹ " + getAmount());

        View.OnClickListener onClickListener = (clickedView) -> {
            switch (clickedView.getId()) {
                case R.id.cadbtnOk:
                    // Reads the wallets saved by refreshBalanceData and starts with the first one.
                    // That is replaced by a wallet whose serialId equals payWalletSerialId, the
                    // last one if several match.
                    ArrayList<ObjWallet> wallets = SettingPreferences.getWalletListValueFromPref(getActivity(), "walletList", null);
                    ObjWallet payWallet = wallets.get(0);
                    for (ObjWallet wallet : wallets) {
                        if (payWalletSerialId != null && payWalletSerialId.equals(wallet.serialId)) {
                            payWallet = wallet;
                        }
                    }
                    // For example, a balance of "100.50" against an amount of "150" gives 100.5 <
                    // 150. A low-balance alert is then shown and the confirmation stays open.
                    if (Float.parseFloat(payWallet.getBalance()) < Float.parseFloat(binding.edtAmountWallet.getText().toString())) {
                        MasterFragment.alertMessage(getActivity(), getActivity().getString(R.string.alert_error), getActivity().getString(R.string.add_cash_alert), getActivity().getString(R.string.low_balance) + " ", addCashListner);

                    } else {
                        dialog.dismiss();
                        // The progress dialog stays up until the OTP request answers or fails.
                        progressBar = ProgressDialog.show(getActivity(), "", "Loading...");

                        Map<String, String> header = new HashMap<String, String>();
                        // okhttp's Credentials.basic encodes the user and password pair as a Basic
                        // authorization value.
                        String basicAuth = Credentials.basic("apiuser", "YOUR_API_PASSWORD");
                        header.put("Authorization", basicAuth);

                        Map<String, String> params = new HashMap<String, String>();
                        // The OTP is requested for the sender's own profile number, not for the
                        // recipient.
                        params.put("mobile", mobileNumber);

                        Log.d("Params", params.toString());

                        // The call runs asynchronously, and Retrofit delivers its callbacks on the
                        // Android main thread.
                        RetrofitClient.getInstance().getMyApi().sendOtpMobileNew(params, header).enqueue(new Callback<AdditionalAuthResponse>() {
                            @Override
                            public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                                // Any HTTP response opens the OTP dialog; the body is not checked
                                // at this step.
                                progressBar.dismiss();
                                Dialog dialog = new Dialog(getActivity());
                                dialog.setContentView(R.layout.gpr_otp_dialog);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                                final Button btnOkay = dialog.findViewById(R.id.btnOk);
                                Button btnLater = dialog.findViewById(R.id.btnLater);
                                EditText edtOTP = dialog.findViewById(R.id.edtOtpGpr);
                                // Block copy/paste actions on the OTP field
                                edtOTP.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                                    @Override
                                    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                                        return false;
                                    }

                                    @Override
                                    public void onDestroyActionMode(ActionMode actionMode) {

                                    }
                                });

                                // Together with the callback above, this turns off long-press and
                                // text selection on the OTP field.
                                edtOTP.setLongClickable(false);
                                edtOTP.setTextIsSelectable(false);

                                btnOkay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only an empty field is rejected; any other text is sent
                                        // as the OTP.
                                        if (edtOTP.getText().toString().equalsIgnoreCase("")) {
                                            Toast.makeText(getActivity(), "Please enter OTP first", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Map<String, String> header = new HashMap<String, String>();
                                            String basicAuth = Credentials.basic("apiuser", "YOUR_API_PASSWORD");
                                            header.put("Authorization", basicAuth);

                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("mobile", mobileNumber);
                                            params.put("otp", edtOTP.getText().toString());
                                            params.put("purpose", "");

                                            // The same sender number goes with the OTP, and
                                            // "purpose" is left empty.
                                            RetrofitClient.getInstance().getMyApi().verifyOTP(params, header).enqueue(new Callback<AdditionalAuthResponse>() {
                                                @Override
                                                public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                                                    progressBar.dismiss();
                                                    // A status_code of "S" closes the OTP dialog and
                                                    // starts the transfer. Any other reply shows the
                                                    // server text, or the HTTP message when there is no
                                                    // body, and the dialog stays open for another try.
                                                    if (response.body() != null && response.body().getStatus_code().equalsIgnoreCase("S")) {
                                                        dialog.dismiss();
                                                        new SendMoneyAsync().execute();
                                                    } else {
                                                        MasterFragment.alertMessage(getActivity(), "Pocket Pay", response.body() != null ? response.body().getStatus_desc() : response.message());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                                                    progressBar.dismiss();
                                                    Log.d("otp:", t.getMessage());
                                                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                });

                                // Closing with Later ends the flow without any transfer.
                                btnLater.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            }

                            @Override
                            public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                                progressBar.dismiss();
                                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    break;
                case R.id.cadbtnCancel:
                    dialog.dismiss();
                    break;
            }
        };
        cadbtnOk.setOnClickListener(onClickListener);
        cadbtnCancel.setOnClickListener(onClickListener);
        dialog.setContentView(view);
        // A touch outside closes this confirmation, just as Cancel does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Handles the transfer button: validation, then the SIM binding check, then the charge prompt
     * or confirmation.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btnTransfer_wallet) {
                if (isValidated()) {
                    try {
                        // When the binding check fails, the SIM dialog appears instead and no
                        // charges are worked out.
                        if (SessionID.checkMobileBinding(myContext)) {
                            // A filled client serial field takes priority over the mobile number
                            // when choosing between self and other charges.
                            if (!TextUtils.isEmpty(binding.edtClientSerialNo.getText().toString())) {
                                {
                                    if (arrWallet.size() > 0) {
                                        walletSerialId = arrWallet.get(0).serialId;
                                        // A serial equal to the first wallet's uses the "self"
                                        // charge with type "R"; any other serial uses the "other"
                                        // charge with type "P".
                                        if (walletSerialId.equals(binding.edtClientSerialNo.getText().toString())) {
                                            for (int i = 0; i < objWalletChargesArrayList.size(); i++) {
                                                if (objWalletChargesArrayList.get(i).getType().equalsIgnoreCase("self") && objWalletChargesArrayList.get(i).getChargeType().equalsIgnoreCase("R")) {
                                                        // For example, value 10 and st 18 give serviceTax =
                                                        // 10 / 100 * 18 = 1.8. An amount of 500 then gives a
                                                        // total of 500 + 1.8 + 10 = 511.80. When value is 0,
                                                        // the confirmation opens directly with no prompt.
                                                        double serviceTax = (Double.parseDouble(objWalletChargesArrayList.get(i).getValue()) / 100) * Double.parseDouble(objWalletChargesArrayList.get(i).getSt());
                                                        String totalAmount = String.format("%.2f", Double.parseDouble(binding.edtAmountWallet.getText().toString()) + serviceTax + Double.parseDouble(objWalletChargesArrayList.get(i).getValue()));
                                                        if (Double.parseDouble(objWalletChargesArrayList.get(i).getValue()) == 0.0) {
                                                            setCustomDialog();
                                                        } else {
                                                            alertTransactionAmountMessage(myContext, getResources().getString(R.string.alert_error), " Total of " + getResources().getString(R.string.rs) + " " + totalAmount + " (Service Tax + Transfer Charges) amount will be deducted for this Transaction. Do you still want to proceed?");
                                                        }
                                                    // Only the first matching entry is used; if no entry
                                                    // matches, no dialog opens.
                                                    break;
                                                }
                                            }
                                        } else {
                                            for (int i = 0; i < objWalletChargesArrayList.size(); i++) {
                                                if (objWalletChargesArrayList.get(i).getType().equalsIgnoreCase("other") && objWalletChargesArrayList.get(i).getChargeType().equalsIgnoreCase("P")) {
                                                    // For example, an amount of 1000 with value 1 gives
                                                    // serviceValue = 1000 / 100 * 1 = 10. St 18 then
                                                    // gives serviceTax = 10 / 100 * 18 = 1.8, so the
                                                    // total is 1011.80.
                                                    double serviceValue = (Double.parseDouble(binding.edtAmountWallet.getText().toString()) / 100) * Double.parseDouble(objWalletChargesArrayList.get(i).getValue());
                                                    double serviceTax = (serviceValue / 100) * Double.parseDouble(objWalletChargesArrayList.get(i).getSt());
                                                    String totalAmount = String.format("%.2f", Double.parseDouble(binding.edtAmountWallet.getText().toString()) + serviceTax + serviceValue);
                                                    if (Double.parseDouble(objWalletChargesArrayList.get(i).getValue()) == 0.0) {
                                                        setCustomDialog();
                                                    } else {
                                                        alertTransactionAmountMessage(myContext, getResources().getString(R.string.alert_error), " Total of " + getResources().getString(R.string.rs) + " " + totalAmount + " (Service Tax + Transfer Charges) amount will be deducted for this Transaction. Do you still want to proceed?");
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                            } else if (!TextUtils.isEmpty(binding.edtMobileNoWallet.getText().toString())) {
                                // The raw field text is compared exactly with the trimmed user
                                // name. Only an exact match selects the self charge; anything else
                                // takes the other-charge branch.
                                if(binding.edtMobileNoWallet.getText().toString().equals(username)) {
                                    for (int i = 0; i < objWalletChargesArrayList.size(); i++) {
                                        // Self transfers use a flat "R" charge plus tax on that
                                        // charge, as in the serial branch above.
                                        if (objWalletChargesArrayList.get(i).getType().equalsIgnoreCase("self") && objWalletChargesArrayList.get(i).getChargeType().equalsIgnoreCase("R")) {
                                            double serviceTax = (Double.parseDouble(objWalletChargesArrayList.get(i).getValue()) / 100) * Double.parseDouble(objWalletChargesArrayList.get(i).getSt());
                                            String totalAmount = String.format("%.2f", Double.parseDouble(binding.edtAmountWallet.getText().toString()) + serviceTax + Double.parseDouble(objWalletChargesArrayList.get(i).getValue()));
                                            if (Double.parseDouble(objWalletChargesArrayList.get(i).getValue()) == 0.0) {
                                                setCustomDialog();
                                            } else {
                                                alertTransactionAmountMessage(myContext, getResources().getString(R.string.alert_error), " Total of " + getResources().getString(R.string.rs) + " " + totalAmount + " (Service Tax + Transfer Charges) amount will be deducted for this Transaction. Do you still want to proceed?");
                                            }
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    for (int i = 0; i < objWalletChargesArrayList.size(); i++) {
                                        // Transfers to others use the percentage "P" charge plus
                                        // tax on the charge, computed as in the serial branch.
                                        if (objWalletChargesArrayList.get(i).getType().equalsIgnoreCase("other") && objWalletChargesArrayList.get(i).getChargeType().equalsIgnoreCase("P") ) {
                                            double serviceValue = (Double.parseDouble(binding.edtAmountWallet.getText().toString()) / 100) * Double.parseDouble(objWalletChargesArrayList.get(i).getValue());
                                            double serviceTax = (serviceValue / 100) * Double.parseDouble(objWalletChargesArrayList.get(i).getSt());
                                            String totalAmount = String.format("%.2f", Double.parseDouble(binding.edtAmountWallet.getText().toString()) + serviceTax + serviceValue);

                                            try {
                                                if (Double.parseDouble(objWalletChargesArrayList.get(i).getValue()) == 0.0) {
                                                    setCustomDialog();
                                                } else {
                                                    alertTransactionAmountMessage(myContext, getResources().getString(R.string.alert_error), " Total of " + getResources().getString(R.string.rs) + " " + totalAmount + " (Service Tax + Transfer Charges) amount will be deducted for this Transaction. Do you still want to proceed?");
                                                }
                                            }
                                            catch (Exception e)
                                            {
                                                ExceptionUtils.logException(e);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Shown when the device's mobile binding check fails; its OK button
                            // leads to SIM verification.
                            noSimFoundDialog(myContext);
                        }
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }

                } else if (v.getId() == R.id.imgback) {
                    getActivity().onBackPressed();
                }
            }
        }
    }
}
