/*
 * Shows a pay-to-merchant form for a scanned code. The merchant text and payee mobile number come
 * from the fragment arguments. A background fetch loads the user's wallets and fills a spinner,
 * whose listener picks the paying wallet and the PIN field's format. On transfer, the form is
 * validated and a payment request is sent on a background thread, and the reply is shown in a
 * dialog. The wallet fields walletSerialId, walletFamily and walletBalance are written by the
 * fetch and by the spinner listener, and read when the payment request is built. The back key and
 * exitActions set the same two Constants flags.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class ScanCodeFragment extends MasterFragment implements View.OnClickListener {

    LinearLayout layoutMobile;
    ImageView imgPhBook;
    View rootView;
    RelativeLayout linear_mobileNo_Paymerchant, relativetop_paymerchant, relativeSpinner;
    Context myContext;
    TextView imgScanQR, edtWalletBalance, txtMerchantName;
    /**
     * data is the merchant text shown in the header and mobileno is the payee sent as toMobileNo.
     * The three wallet fields describe the wallet that will pay.
     */
    String data, mobileno, walletSerialId, walletBalance, walletFamily;
    int i;
    EditText edtMobno, edtAmount, edtPinNo;
    Button btnTransfer;
    MaterialSpinner spinnerWalletName;
    /**
     * arrWallet is the fetched list after reordering and MSC removal. arrWalletIsfund keeps only
     * wallets whose isFundTransferAllowed is "true", so its positions line up with the spinner
     * entries. arrWallet1 points to the same list as arrWallet once any allowed wallet exists.
     */
    ArrayList<ObjWallet> arrWallet = null, arrWallet1 = null, arrWalletIsfund = null;

    Typeface OpenSans, OpenSansBold, OpenSansLight;
    APIRequests apiRequests;
    ArrayList<String> arrWalletFamDesc;
    private TextInputLayout mobileNoPaymerchantHint;
    private TextInputLayout amountPaymerchantHint;
    private TextInputLayout edtTransationPINPaytoMerchantHint;
    LinearLayout linearButtompattomerchant;
    private TextInputLayout edtoptionalPaytomerchantHint;
    private EditText edtoptionalPaytomerchant;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The view is inflated with a null parent, so the root's XML layout parameters are not
        // resolved against container.
        rootView = inflater.inflate(R.layout.scanor_frag, null);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        myContext = getActivity();

        // Arguments must be supplied, because getArguments() returns null without them and these
        // calls then throw.
        data = getArguments().getString("scancodestr");
        mobileno = getArguments().getString("scancodeMobile");

        // initView binds every view and starts the wallet fetch. showData and setOnCLickListeners
        // use those views, so they must run after it.
        initView();
        showData(data);
        setOnCLickListeners();

        // onClick handles only the transfer button, and initView hides imgScanQR anyway.
        imgScanQR.setOnClickListener(this);
        btnTransfer.setOnClickListener(this);
    }

    void initView() {
        setToolBarTitle("Pay to Merchant");
        relativetop_paymerchant = rootView.findViewById(R.id.relativetop_paymerchant);
        txtMerchantName = rootView.findViewById(R.id.textMerchantName);
        imgScanQR = rootView.findViewById(R.id.imgscanQR);
        layoutMobile = rootView.findViewById(R.id.linearMobile_paytomerchant);
        linear_mobileNo_Paymerchant = rootView.findViewById(R.id.linear_mobileNo_Paymerchant);
        apiRequests = new APIRequests(myContext);
        edtAmount = rootView.findViewById(R.id.amount_Paymerchant);
        edtMobno = rootView.findViewById(R.id.mobileNo_Paymerchant);
        edtPinNo = rootView.findViewById(R.id.edtTransationPIN_PaytoMerchant);
        btnTransfer = rootView.findViewById(R.id.transfer_Paymerchant);
        imgPhBook = rootView.findViewById(R.id.img_address_PayMerchant);
        spinnerWalletName = rootView.findViewById(R.id.spinner_PayToMerchant);
        edtWalletBalance = rootView.findViewById(R.id.getWalletBalance_PayTOMerchant);
        relativeSpinner = rootView.findViewById(R.id.RelativeSpinner_PayToMerchant);
        // In this merchant layout the mobile-entry row is hidden because the payee number comes
        // from the arguments. This also makes isValidated skip both mobile checks.
        layoutMobile.setVisibility(View.VISIBLE);
        imgScanQR.setVisibility(View.GONE);
        linearButtompattomerchant = rootView.findViewById(R.id.linearButtompattomerchant);
        mobileNoPaymerchantHint = rootView.findViewById(R.id.mobileNo_Paymerchant_hint);
        amountPaymerchantHint = rootView.findViewById(R.id.amount_Paymerchant_hint);
        edtoptionalPaytomerchantHint = rootView.findViewById(R.id.edtoptional_paytomerchant_hint);
        edtoptionalPaytomerchant = rootView.findViewById(R.id.edtoptional_paytomerchant);
        edtTransationPINPaytoMerchantHint = rootView.findViewById(R.id.edtTransationPIN_PaytoMerchant_hint);
        linear_mobileNo_Paymerchant.setVisibility(View.GONE);
        relativetop_paymerchant.setVisibility(View.VISIBLE);
        linearButtompattomerchant.setVisibility(View.VISIBLE);
        txtMerchantName.setVisibility(View.VISIBLE);

        // The spinner adapter is set only when this fetch finishes. That is when the spinner
        // listener first runs for the first entry.
        new refreshBalanceData().execute(this);

        // Handle the back key to return to the scanner screen
        rootView.setFocusableInTouchMode(true);
        // The view must hold focus for its key listener to receive the back key.
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // The instanceof test limits the pop to when this fragment is in contentFrame.
                // Flag 0 pops the entries above the one named "Scancode" but keeps that entry.
                // Returning false leaves the key event unconsumed, so it is still passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK && getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ScanCodeFragment) {
                    Constants.isFromScanQRSuccess = true;
                    Constants.isFromScanQRSuccessTab = true;
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Scancode", 0);
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transfer_Paymerchant:
                if (isValidated()) {
                    // The button stays unclickable until the reply arrives; it is re-enabled once
                    // the reply has been handled.
                    btnTransfer.setClickable(false);
                    new PayToMerchantAsync().execute(this);
                }
                break;
        }
    }

    @Override
    public boolean exitActions() {
        Constants.isFromScanQRSuccess = true;
        Constants.isFromScanQRSuccessTab = true;
        return true;
    }

    void setOnCLickListeners() {
        spinnerWalletName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long l) {

                try {
                    // Child 0 is the spinner's displayed view. Splitting on tabs keeps only the
                    // name, so "Name\t : \t250.00" is shown as "Name".
                    TextView tv = (TextView) adapterView.getChildAt(0);
                    tv.setTypeface(OpenSansLight);
                    edtPinNo.setEnabled(true);
                    edtPinNo.setText("");
                    String WalletBalAC[] = spinnerWalletName.getSelectedItem().toString().split("\t");
                    if (tv != null) {
                        tv.setText("" + WalletBalAC[0]);
                        tv.setTextColor(getResources().getColor(R.color.transc_txt_color));
                    }
                    // With one fund-transfer wallet the PIN is hidden. With several entries, the
                    // PIN is hidden when the wallet at the same position in arrWalletIsfund is ASC
                    // or MSC. Both lists are filtered by the same flag from arrWallet, so their
                    // positions match.
                    if (arrWalletIsfund.size() == 1) {
                        edtPinNo.setVisibility(View.GONE);
                    } else if (arrWalletFamDesc.size() > 1) {
                        if (arrWalletIsfund.get(position).family.equalsIgnoreCase("ASC") || arrWalletIsfund.get(position).family.equalsIgnoreCase("MSC")) {
                            edtPinNo.setVisibility(View.GONE);
                        } else {
                            edtPinNo.setVisibility(View.VISIBLE);
                        }
                    }

                    // The PIN format follows the family of the wallet whose familyDesc equals the
                    // displayed name. ICCORE gets masked text up to 30 characters, and any other
                    // family gets masked digits up to 4. setFilters replaces any earlier length
                    // filter.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).familyDesc.equalsIgnoreCase(tv.getText().toString())) {
                            if (arrWallet.get(i).family.equalsIgnoreCase("ICCORE")) {
                                edtPinNo.setInputType(InputType.TYPE_CLASS_TEXT);
                                edtPinNo.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] fArray;
                                fArray = new InputFilter[1];
                                fArray[0] = new InputFilter.LengthFilter(30);
                                edtPinNo.setFilters(fArray);
                            } else {
                                edtPinNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edtPinNo.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] fArray;
                                fArray = new InputFilter[1];
                                fArray[0] = new InputFilter.LengthFilter(4);
                                edtPinNo.setFilters(fArray);

                            }
                        }
                    }

                    // This matches the whole spinner text. If several wallets match, the last one
                    // in arrWallet wins.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (spinnerWalletName.getSelectedItem().toString().equals(arrWallet.get(i).familyDesc + "\t : \t" + arrWallet.get(i).balance)) {
                            walletSerialId = arrWallet.get(i).serialId;
                            walletBalance = arrWallet.get(i).balance;
                            walletFamily = arrWallet.get(i).family;
                        }
                    }
                    // If no entry matched, walletBalance keeps its earlier value.
                    edtWalletBalance.setText(walletBalance);
                } catch (Exception e) {
                    // Any exception is logged and swallowed, so the PIN and wallet fields stay as
                    // far as they were set before it.
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fetches the wallet list off the main thread. onPostExecute then rebuilds arrWallet,
     * arrWalletIsfund and the spinner entries on the main thread.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {

        String responseCode = "", responseString = "";
        ArrayList<ObjWallet> arrWalletData;
        int fragmentCall = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
        }

        @Override
        protected String doInBackground(String... strings) {
            arrWalletData = new ArrayList<>();
            apiRequests = new APIRequests(myContext);
            // arrWalletData may come back null or empty, and onPostExecute checks for both.
            arrWalletData = APIParser.parseRefreshWallet(apiRequests.createRefreshWalletRequest(), (Activity) myContext);

            return null;
        }

        @Override
        protected void onPostExecute(String responseCode) {
            super.onPostExecute(responseCode);
            showProgressDialog(myContext, false);

            try {
                if (arrWalletData != null && arrWalletData.size() > 0) {
                    // The list is saved under "walletList" and then loaded back into arrWallet.
                    // The rest of this method works on that loaded list.
                    SettingPreferences.setWalletListInPref(myContext, "walletList", arrWalletData);
                    arrWallet = new ArrayList<>();
                    arrWallet1 = new ArrayList<>();
                    arrWallet = SettingPreferences.getWalletListValueFromPref(myContext, "walletList", null);
                    // Move the ASC wallet to the front of the list
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                            // Swaps the first ASC wallet with index 0, so [MSC, X, ASC] becomes
                            // [ASC, X, MSC].
                            Collections.swap(arrWallet, i, 0);
                            break;
                        }
                    }
                    // Drops MSC-family wallets before the spinner entries are built.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("MSC")) {
                            arrWallet.remove(i);
                        }
                    }

                    arrWalletIsfund = new ArrayList<>();
                    // With a single wallet, the spinner and PIN are hidden and that wallet is
                    // chosen if it is ASC. With several wallets, the loop leaves the fields set to
                    // the last wallet until the spinner listener overwrites them.
                    if (arrWallet != null && arrWallet.size() == 1) {
                        relativeSpinner.setVisibility(View.GONE);
                        edtPinNo.setVisibility(View.GONE);
                        for (ObjWallet objWallet : arrWallet) {
                            if (objWallet.family.equalsIgnoreCase("ASC")) {
                                walletSerialId = objWallet.serialId;
                                walletFamily = objWallet.family;
                            }
                        }
                    } else if (arrWallet != null && arrWallet.size() > 1) {
                        relativeSpinner.setVisibility(View.VISIBLE);
                        for (ObjWallet objWallet : arrWallet) {
                            if (objWallet.isFundTransferAllowed.equalsIgnoreCase("true")) {
                                arrWalletIsfund.add(objWallet);
                            }
                            walletSerialId = objWallet.serialId;
                            walletFamily = objWallet.family;
                        }
                    }


                }

                // Each entry is "familyDesc\t : \tbalance", the exact form the spinner listener
                // compares against. This step also runs when the fetch returned nothing, using the
                // previous arrWallet if there is one.
                arrWalletFamDesc = new ArrayList<>();
                if (arrWallet != null) {
                    for (ObjWallet objWallet : arrWallet) {
                        if (objWallet.isFundTransferAllowed.equalsIgnoreCase("true")) {
                            arrWalletFamDesc.add(objWallet.familyDesc + "\t : \t" + objWallet.balance);
                            arrWallet1 = arrWallet;
                        }
                    }
                }

                // With exactly one allowed wallet, the spinner is hidden and an ASC wallet is
                // chosen. For example, two wallets of which only one is allowed give one entry and
                // no spinner. With zero entries, the spinner is shown empty.
                if (arrWalletFamDesc != null && arrWalletFamDesc.size() == 1) {
                    relativeSpinner.setVisibility(View.GONE);
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                            walletSerialId = arrWallet.get(i).serialId;
                            walletFamily = arrWallet.get(i).family;
                        }
                    }
                } else {
                    relativeSpinner.setVisibility(View.VISIBLE);
                }

                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletFamDesc);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting a non-empty adapter makes the spinner select entry 0, which runs the
                // listener that fills in the wallet fields.
                spinnerWalletName.setAdapter(dataAdapter);


            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * A null scan string leaves the merchant name unchanged and only logs.
     */
    void showData(String tempScanCode) {

        if (tempScanCode != null) {
            txtMerchantName.setText(tempScanCode);
        } else {
            Log.v("err", "intent is null");
        }

    }

    /**
     * onPreExecute copies the form and wallet fields into objWallet on the main thread, and
     * doInBackground only sends that object.
     */
    public class PayToMerchantAsync extends SimpleAsyncReplacement<Void, Void> {
        ObjSendMoneyToWallet objWallet = null, objWalletRes = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);

            objWallet = new ObjSendMoneyToWallet();
            objWallet.toMobileNo = mobileno;

            objWallet.amount = edtAmount.getText().toString();
            objWallet.walletSerialId = walletSerialId;
            objWallet.family = walletFamily;
            // The PIN is sent only when its field is shown; otherwise transactionPin is left
            // unset.
            if (edtPinNo.getVisibility() == View.VISIBLE) {
                objWallet.transactionPin = edtPinNo.getText().toString();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                objWalletRes = new ObjSendMoneyToWallet();
                // If the request or parsing throws, objWalletRes stays the fresh object created on
                // the line above.
                objWalletRes = APIParser.parseSendMoneyToWallet(new APIRequests(myContext).createPayToMerchantReq(objWallet), getActivity());
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showProgressDialog(myContext, false);

            try {
                // "Y" clears the mobile and amount fields and shows alertMsg, whose OK button
                // refreshes and leaves. "N" shows the server's description. Any other reply shows
                // a fixed message. Every branch re-enables the button.
                if (null != objWalletRes && "Y".equalsIgnoreCase(objWalletRes.responseCode)) {
                    btnTransfer.setClickable(true);
                    clearData();
                    if (objWalletRes.responseDesc == null || objWalletRes.responseDesc.equalsIgnoreCase("")) {
                        alertMsg(getResources().getString(R.string.alert_error), getResources().getString(R.string.sm_wallet_api_success));
                    } else {
                        alertMsg(getResources().getString(R.string.alert_error), objWalletRes.responseDesc);
                    }
                } else if (null != objWalletRes && "N".equalsIgnoreCase(objWalletRes.responseCode)) {
                    btnTransfer.setClickable(true);
                    alertMessage(myContext, getResources().getString(R.string.alert_error), objWalletRes.responseDesc);
                } else {
                    btnTransfer.setClickable(true);
                    alertMessage(myContext, getResources().getString(R.string.alert_error), "Unable to complete the payment. Please try again.");
                }

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Returns false and shows the first failed check's message. The mobile checks apply only while
     * the mobile row is visible; for example, "9876543210", "+919876543210" and "09876543210" pass
     * the pattern. The amount must parse as a number above zero, so "0" is rejected.
     */
    boolean isValidated() {
        boolean isValid = true;
        String stringValidation = "";

        // The checks are chained with else-if, so only the first failing check is reported.
        if (TextUtils.isEmpty(edtMobno.getText().toString()) && linear_mobileNo_Paymerchant.getVisibility() == View.VISIBLE) {
            isValid = false;
            stringValidation = "Please Enter Mobile Number";
        } else if (!Pattern.matches("^(?:0091|\\+91|0|91)[7-9][0-9]{9}$|[7-9][0-9]{9}$", edtMobno.getText().toString()) && linear_mobileNo_Paymerchant.getVisibility() == View.VISIBLE) {
            isValid = false;
            stringValidation = "Please Enter Valid Mobile Number";
        } else if (TextUtils.isEmpty(edtAmount.getText().toString())) {
            isValid = false;
            stringValidation = getResources().getString(R.string.edt_sm_bank_amount_validation);
        } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && Double.parseDouble(edtAmount.getText().toString()) <= 0) {
            isValid = false;
            stringValidation = getResources().getString(R.string.edt_sm_bank_valid_amount_validation);
        } else if (edtPinNo.getVisibility() != View.GONE && TextUtils.isEmpty(edtPinNo.getText().toString())) {
            isValid = false;
            stringValidation = getResources().getString(R.string.edt_sm_bank_pin_validation);
        }

        if (isValid == false) {
            alertMessage(myContext, "EbixCash mWallet", stringValidation);
        }

        return isValid;
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out of it. OK refreshes the wallets,
     * sets the return flags and triggers the activity's back press.
     */
    public void alertMsg(String Title, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\'" + "#1d83e9" + "\'>" + "OK " + "</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new refreshBalanceData().execute(ScanCodeFragment.this);
                Constants.isFromScanQRSuccess = true;
                Constants.isFromScanQRSuccessTab = true;
                getActivity().onBackPressed();

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        if (alertDialog != null) {
            alertDialog.show();
            TextView textView = alertDialog.findViewById(android.R.id.message);
        }
    }

    /**
     * Only the mobile and amount fields are cleared; the PIN and optional fields keep their text.
     */
    void clearData() {
        edtMobno.setText("");
        edtAmount.setText("");
    }
}
