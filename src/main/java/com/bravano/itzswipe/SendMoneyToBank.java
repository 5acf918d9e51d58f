/*
 * Runs a send-money screen that pays from a chosen wallet, either to a bank account with IFSC or
 * to a mobile number with MMID. On its first visible hint it starts refreshBalanceData, which
 * stores the wallet list, builds the two spinner label lists and starts getChargesDetails.
 * getChargesDetails caches the IMPS charges that calculateAmount reads to fill the net payable
 * field after each amount edit. The transfer button validates through isValidateCheck and asks for
 * confirmation; the bank path then runs CheckCoolDownTimeAsync, sendOtp, OTP verification and
 * SendMoneyToBankAsync, while the MMID path calls SendMoneyToBankAsync at once. The SEND_MONEY
 * preference ("first" or "second") picks the starting layout, and the static serialID and
 * walletFamily set by the spinner listener carry the paying wallet into the transfer request.
 */
package com.bravano.itzswipe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackEbixUserAction;
import app.util.ExceptionUtils;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SessionID;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.beneficiary.PayeeListFragment;
import com.bravano.itzswipe.beneficiary.response.AddNewPayeeResponse;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjImps;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjSendMoneyToBank;
import com.bravano.itzswipe.object.ObjWallet;
import com.bravano.itzswipe.object.ObjWalletCharges;
import com.bravano.itzswipe.object.ResponseTransactionCharge;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Credentials;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment holding the send-money form; the anonymous listeners and the inner tasks read form
 * values and wallet lists straight from its fields, so they rely on an attached instance whose
 * views have been bound by initView.
 */
public class SendMoneyToBank extends MasterFragment {

    Typeface OpenSans, OpenSansLight, OpenSansBold;
    View rootView;
    LinearLayout linearSendByBank, linearSendByMMID, linearSendMoneyBank;
    private LinearLayout linearBottomSendbank;
    RelativeLayout rlayoutParent;
    RadioGroup rgSendMoney;
    RadioButton rbSendVBank, rbSendVMMID;
    Context myContext;
    EditText edtAccountNo, edtAmount, edtIFCSCode, edtMMID, edtPin, edtRemark, edtNetPayableAmt;
    private EditText edtBankHolder;
    /**
     * Static, so onActivityResult and both transfer paths, in any instance, work with the view of
     * the most recently created instance.
     */
    public static EditText edtMobNo;
    IconTextView imgAddressbook, img_address_book_send_money;
    MaterialSpinner spinnerAccType;
    TextView txtbal;
    private TextInputLayout edtBankHolderName_hint;
    private EditText edtAmountnetpaybale;

    private CheckBox cbPayee;
    private TextInputLayout edtTransactionPINBankHint;

    private TextInputLayout edtRemarksHint;
    Button btnTransferBank;
    TextInputLayout txtInputBankACNo, txtInputIFSC, txtInputMobno, txtInputMMID;
    private TextInputLayout edtAmountHint;
    private TextInputLayout edtAmountnetpaybaleHint;
    TextView txttransferAmtSendbank, txttransferAmtSendbank_text;

    APIRequests apiRequests;
    ObjProfileDetails objProfileDetails;
    ArrayList<String> arrWalletFamDesc;
    private ArrayList<String> arrWalletFamDescMSc;

    /**
     * True only after a Merchant Card item is picked; getChargesDetails uses it to choose which
     * preference key, "mscimpscharges" or "impscharges", receives the IMPS charges.
     */
    boolean isMSCWallet = false;
    /**
     * Sent as userType in the charges request; starts as "C", the spinner listener sets it to "M"
     * for a Merchant Card item, and nothing in this class sets it back.
     */
    String strIsMSCSelect = "C";
    ArrayList<ObjImps> objImpsArrayList;
    ArrayList<ObjImps> objImpsArrayListMSC;
    boolean is_show = false;

    static String type = "BANK";

    String errorMessage = "";
    /**
     * Null until refreshBalanceData runs; after that arrWallet holds the stored wallet list with
     * the first ASC wallet moved to index 0, and the spinner listener, walletForItem and the
     * transfer tasks index into it.
     */
    ArrayList<ObjWallet> arrWallet = null, arrWallet1 = null, arrWalletIsfund = null;
    /**
     * Start empty, so calculateAmount's loop does nothing until getChargesDetails has loaded
     * charges.
     */
    ArrayList<ObjImps> objImpsArrayListNew = new ArrayList<ObjImps>();
    ArrayList<ObjImps> objImpsArrayListNewMSC = new ArrayList<ObjImps>();

    private ProgressDialog progressBar;

    MyOnClickListener myOnClickListener = new MyOnClickListener();
    ArrayList<ObjWalletCharges> objWalletChargesArrayList;
    ArrayList<ObjWalletCharges> objWalletChargesArrayListNew;
    ResponseTransactionCharge responseTransactionCharge = new ResponseTransactionCharge();
    /**
     * Family description of the selected spinner item, the text before the first tab;
     * calculateAmount picks the merchant charges only when this equals "Merchant Card", ignoring
     * case.
     */
    String spinnerSelectedItemText = "";

    /**
     * Both are static, so a wallet chosen in one instance is what a later instance sends if its
     * own spinner hasn't set them; SendMoneyToBankAsync falls back to arrWallet's first entry only
     * when either is null or empty.
     */
    public static String walletFamily;
    public static String serialID;
    /**
     * Makes setUserVisibleHint run the wallet refresh on the first visible hint only.
     */
    private boolean isVisibleForFirstTime = true;
    /**
     * Copy of the SEND_MONEY preference read in onActivityCreated; only "first" and "second"
     * install radio listeners.
     */
    public String mode = "";
    /**
     * Argument keys written by newInstance and read back in onActivityCreated.
     */
    public static final String BANE_ACCOUNT = "BANE_ACCOUNT";
    public static final String BANE_NAME = "BANE_NAME";
    public static final String BANE_IFSC = "BANE_IFSC";
    /**
     * Preset payee values; an empty account keeps the save-payee box available, and the radio and
     * spinner listeners write these values back after the form has been cleared.
     */
    private String beneAccount = "";
    private String beneName = "";
    private String beneIFSC = "";
    /**
     * Built fresh for each transfer result and filled with the response text before the tracking
     * event is sent.
     */
    private JSONObject trackData;

    /**
     * Packs a preset payee into the arguments; onActivityCreated copies them into the account,
     * holder and IFSC fields.
     */
    public static SendMoneyToBank newInstance(String bene_account, String bene_name, String bene_ifsc) {

        Bundle args = new Bundle();
        args.putString(BANE_ACCOUNT, bene_account);
        args.putString(BANE_NAME, bene_name);
        args.putString(BANE_IFSC, bene_ifsc);
        SendMoneyToBank fragment = new SendMoneyToBank();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Resizes the window for the soft keyboard so the lower form fields can move above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.send_money_to_bank, null);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The hosting activity serves as the context for the dialogs, preferences and requests
        // made by every task below.
        myContext = getActivity();
        initView();
        initAndSetFont();

         img_address_book_send_money.setOnClickListener(myOnClickListener);

        // A preset payee fills the three payee fields; hiding the checkbox also turns off the
        // holder-name rule in isValidateCheck, which applies only to a visible box, and skips the
        // payee save after a transfer.
        if (getArguments() != null) {
            beneAccount = getArguments().getString(BANE_ACCOUNT);
            beneName = getArguments().getString(BANE_NAME);
            beneIFSC = getArguments().getString(BANE_IFSC);
            edtAccountNo.setText(beneAccount);
            edtBankHolder.setText(beneName);
            edtIFCSCode.setText(beneIFSC);
           if (!beneAccount.equalsIgnoreCase(""))
           {
               cbPayee.setVisibility(View.GONE);
           }
        }
        btnTransferBank.setOnClickListener(myOnClickListener);
        imgAddressbook.setOnClickListener(myOnClickListener);
        // All three payee fields start disabled; the spinner listener and the "second" radio
        // listener enable account and IFSC again for non-merchant selections, while the holder
        // field is not re-enabled anywhere in this class.
        edtIFCSCode.setEnabled(false);
        edtAccountNo.setEnabled(false);
        edtBankHolder.setEnabled(false);
        // Recomputes the charges and net payable on each edit; clearData's setText("") also goes
        // through here, and the failed parse of the empty amount is logged inside calculateAmount.
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                try {
                    calculateAmount();
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setStatusBarColor(R.color.ebix_mild_blue);

        // Everything is hidden first; the mode branch below shows what the saved SEND_MONEY value
        // calls for, and any other value, such as the empty default, leaves the form hidden with
        // no radio listener.
        btnTransferBank.setVisibility(View.GONE);
        mode = PreferenceManagerHelper.getString(myContext, PreferenceKey.SEND_MONEY, "");
        linearSendMoneyBank.setVisibility(View.GONE);
        linearSendByBank.setVisibility(View.GONE);
        linearSendByMMID.setVisibility(View.GONE);

        // Created once so the "first" check listener shows and hides the view of this same
        // instance placed in the container.
        Fragment payeeListFragment = new PayeeListFragment();
        if (mode.equalsIgnoreCase("first")) {

            // Puts the payee list in the container and on the back stack before any form is shown.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container_send_money, payeeListFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            // Clicking the group swaps in a fresh payee list and hides the form sections; that new
            // list is a different instance from the one the check listener below shows or hides.
            rgSendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment = new PayeeListFragment();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container_send_money, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    linearSendByBank.setVisibility(View.GONE);
                    linearSendByMMID.setVisibility(View.GONE);
                    linearSendMoneyBank.setVisibility(View.GONE);
                }
            });

            // In "first" mode the bank option returns to the payee list while the MMID option
            // hides it and opens the mobile/MMID form; both store "second", so the next instance
            // of this fragment opens straight on the form.
            rgSendMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {

                        if (checkedId == R.id.rbSendViaBankAcc) {
                            linearSendByBank.setVisibility(View.GONE);
                            linearSendByMMID.setVisibility(View.GONE);
                            linearSendMoneyBank.setVisibility(View.GONE);
                            payeeListFragment.getView().setVisibility(View.VISIBLE);
                            btnTransferBank.setVisibility(View.GONE);
                            PreferenceManagerHelper.putString(myContext, PreferenceKey.SEND_MONEY, "second");

                        } else if (checkedId == R.id.rbSendViaMMID) {
                            payeeListFragment.getView().setVisibility(View.GONE);
                            linearSendMoneyBank.setVisibility(View.VISIBLE);
                            edtMobNo.requestFocus();
                            linearSendByBank.setVisibility(View.GONE);
                            linearSendByMMID.setVisibility(View.VISIBLE);
                            cbPayee.setVisibility(View.GONE);
                            edtBankHolderName_hint.setVisibility(View.GONE);
                            btnTransferBank.setVisibility(View.VISIBLE);
                            clearData();
                            resetView();
                            // The MMID form uses arrWalletFamDescMSc, which refreshBalanceData
                            // builds without MSC wallets but with the ASC wallet.
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletFamDescMSc);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerAccType.setAdapter(arrayAdapter);
                            // Selecting position 0 lets the spinner listener reload the balance,
                            // the PIN rules and the static serialID and walletFamily for the new
                            // list.
                            spinnerAccType.setSelection(0);

                            // With zero or one label there is nothing to choose, so the spinner is
                            // hidden; a single label still stays selected and drives the listener.
                            if (arrWalletFamDescMSc.size() <= 1) {
                                spinnerAccType.setVisibility(View.GONE);
                            } else {
                                spinnerAccType.setVisibility(View.VISIBLE);
                            }

                            PreferenceManagerHelper.putString(myContext, PreferenceKey.SEND_MONEY, "second");


                        }

                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }


                }
            });

        } else if (mode.equalsIgnoreCase("second")) {

            // "second" opens directly on the bank-account form with the transfer button showing.
            linearSendMoneyBank.setVisibility(View.VISIBLE);
            linearSendByBank.setVisibility(View.VISIBLE);
            linearSendByMMID.setVisibility(View.GONE);
            btnTransferBank.setVisibility(View.VISIBLE);

            // Same switching as in "first" mode, except that the bank option shows the bank form
            // itself and, after clearData, restores either the merchant's own account or the
            // preset payee.
            rgSendMoney.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        if (checkedId == R.id.rbSendViaBankAcc) {

                            edtBankHolderName_hint.setVisibility(View.VISIBLE);
                            // The save-payee box comes back only when no payee was preset.
                            if (beneAccount.equalsIgnoreCase("")) {
                                cbPayee.setVisibility(View.VISIBLE);
                            }
                            edtAccountNo.requestFocus();
                            linearSendByBank.setVisibility(View.VISIBLE);
                            linearSendByMMID.setVisibility(View.GONE);
                            btnTransferBank.setVisibility(View.VISIBLE);
                            clearData();

                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletFamDesc);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerAccType.setAdapter(arrayAdapter);
                            spinnerAccType.setSelection(0);

                            if (arrWalletFamDesc.size() <= 1) {
                                spinnerAccType.setVisibility(View.GONE);
                            } else {
                                spinnerAccType.setVisibility(View.VISIBLE);
                            }

                            // A merchant user paying from a Merchant Card item sends to the
                            // account and IFSC in the profile, so both are filled and locked and
                            // the PIN is hidden; otherwise the fields open up and get the preset
                            // payee back.
                            if (objProfileDetails.userType.equalsIgnoreCase("M")
                                    && spinnerAccType.getSelectedItem().toString().contains("Merchant Card")) {
                                edtAccountNo.setText(objProfileDetails.bankAccountNo);
                                edtIFCSCode.setText(objProfileDetails.ifscCode);
                                edtAccountNo.setEnabled(false);
                                edtIFCSCode.setEnabled(false);
                                edtPin.setVisibility(View.GONE);
                            } else {
                                edtAccountNo.setEnabled(true);
                                edtIFCSCode.setEnabled(true);
                                edtAccountNo.setText(beneAccount);
                                edtBankHolder.setText(beneName);
                                edtIFCSCode.setText(beneIFSC);
                            }
                            // Applies the merchant values stored in preferences on top, when that
                            // user has a stored account number.
                            checkMerchantValueInPref(getActivity());

                            PreferenceManagerHelper.putString(myContext, PreferenceKey.SEND_MONEY, "second");

                        } else if (checkedId == R.id.rbSendViaMMID) {

                            linearSendMoneyBank.setVisibility(View.VISIBLE);
                            edtMobNo.requestFocus();
                            linearSendByBank.setVisibility(View.GONE);
                            linearSendByMMID.setVisibility(View.VISIBLE);
                            cbPayee.setVisibility(View.GONE);
                            edtBankHolderName_hint.setVisibility(View.GONE);
                            btnTransferBank.setVisibility(View.VISIBLE);
                            clearData();
                            resetView();

                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletFamDescMSc);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerAccType.setAdapter(arrayAdapter);
                            spinnerAccType.setSelection(0);

                            if (arrWalletFamDescMSc.size() <= 1) {
                                spinnerAccType.setVisibility(View.GONE);
                            } else {
                                spinnerAccType.setVisibility(View.VISIBLE);
                            }

                            PreferenceManagerHelper.putString(myContext, PreferenceKey.SEND_MONEY, "second");

                        }
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }

                }
            });
        }

        // Central handler for wallet changes: it resets PIN and remark, shows the wallet's
        // balance, decides PIN visibility and length, locks or opens the payee fields, records the
        // static serialID and walletFamily and recomputes the net payable. Any exception is logged
        // and ends the update at that step.
        spinnerAccType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    edtPin.setText("");
                    edtRemark.setText("");


                    // The spinner's first child is the view showing the selected item; its text is
                    // shortened to the family description below.
                    TextView selectedTextView = (TextView) adapterView.getChildAt(0);

                    selectedTextView.setTypeface(OpenSansLight);

                    //Setting Balance
                    ObjWallet selectedWallet = walletForItem(adapterView.getItemAtPosition(i).toString(), i);
                    // walletForItem matches the full label and otherwise returns the arrWallet
                    // entry at the spinner position.
                    txtbal.setText(selectedWallet.balance);

                    // Labels are built as familyDesc, tab, " : ", tab, balance, so "Merchant
                    // Card\t : \t120.00" splits to "Merchant Card" as arr[0].
                    String arr[] = spinnerAccType.getSelectedItem().toString().split("\t");
                    if (selectedTextView != null) {
                        selectedTextView.setText("" + arr[0]);
                        selectedTextView.setTextColor(getResources().getColor(R.color.transc_txt_color));
                    }
                    spinnerSelectedItemText = arr[0];

                    // PIN visibility matters later: isValidateCheck requires a PIN only when the
                    // field is visible, and SendMoneyToBankAsync sends an empty PIN when it is
                    // hidden.
                    if (selectedWallet.family.equalsIgnoreCase("ASC")
                            || selectedWallet.family.equalsIgnoreCase("MSC")
                            || spinnerAccType.getSelectedItem().toString().contains("Merchant Card")) {
                        edtPin.setVisibility(View.GONE);
                    } else {
                        edtPin.setVisibility(View.VISIBLE);
                    }

                    // A Merchant Card item switches to the merchant charges: strIsMSCSelect "M"
                    // goes into the charges request, and isMSCWallet routes the answer to the
                    // "mscimpscharges" key that calculateAmount reads.
                    if (spinnerAccType.getSelectedItem().toString().contains("Merchant Card")) {
                        if (objProfileDetails.userType.equalsIgnoreCase("M")) {
                            edtAccountNo.setText(objProfileDetails.bankAccountNo);
                            edtIFCSCode.setText(objProfileDetails.ifscCode);
                            edtAccountNo.setEnabled(false);
                            edtIFCSCode.setEnabled(false);
                            edtPin.setVisibility(View.GONE);
                        } else {
                            edtAccountNo.setEnabled(true);
                            edtIFCSCode.setEnabled(true);
                            rbSendVMMID.setVisibility(View.VISIBLE);
                        }

                        edtAmount.requestFocus();
                        checkMerchantValueInPref(getActivity());
                        strIsMSCSelect = "M";
                        isMSCWallet = true;

                        try {
                            new getChargesDetails().execute(SendMoneyToBank.this);
                        } catch (Exception e) {
                            ExceptionUtils.logException(e);
                        }

                    } else {
                        isMSCWallet = false;
                        edtAccountNo.requestFocus();
                        edtAccountNo.setText(beneAccount);
                        edtIFCSCode.setText(beneIFSC);
                        edtAccountNo.setEnabled(true);
                        edtIFCSCode.setEnabled(true);
                        rbSendVMMID.setVisibility(View.VISIBLE);
                    }

                    // Sets the PIN rules for wallets whose description equals the shortened item
                    // text: ICCORE takes any text up to 30 characters, every other family a number
                    // of up to 4 digits, both masked.
                    for (int i1 = 0; i1 < arrWallet.size(); i1++) {
                        if (arrWallet.get(i1).familyDesc.equalsIgnoreCase(selectedTextView.getText().toString())) {
                            if (arrWallet.get(i1).family.equalsIgnoreCase("ICCORE")) {
                                edtPin.setInputType(InputType.TYPE_CLASS_TEXT);
                                edtPin.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] FilterArray = new InputFilter[1];
                                FilterArray[0] = new InputFilter.LengthFilter(30);
                                edtPin.setFilters(FilterArray);
                            } else {
                                edtPin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edtPin.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] FilterArray = new InputFilter[1];
                                FilterArray[0] = new InputFilter.LengthFilter(4);
                                edtPin.setFilters(FilterArray);
                            }
                        }
                    }
                    // The match uses the full item text; if several wallets match, the last one wins.
                    // serialID and walletFamily are static and shared by every instance of this fragment.
                    for (int i1 = 0; i1 < arrWallet.size(); i1++) {
                        if (spinnerAccType.getSelectedItem().toString().equals(arrWallet.get(i1).familyDesc + "\t : \t" + arrWallet.get(i1).balance)) {
                            serialID = arrWallet.get(i1).serialId;
                            walletFamily = arrWallet.get(i1).family;
                            edtPin.setEnabled(true);
                            edtPin.setText("");
                        }
                    }
                    try {
                        // Charges may differ for the new wallet, so the net payable is computed
                        // again.
                        calculateAmount();
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection there is no wallet, so the balance text is blanked.
                txtbal.setText("");
            }
        });
    }

    /**
     * Binds all views, creates the request helper and loads the saved profile; a merchant profile
     * ("M") starts with account and IFSC locked and no PIN field.
     */
    void initView() {

        setToolBarTitle("Send Money");
        apiRequests = new APIRequests(myContext);
        rlayoutParent = (RelativeLayout) rootView.findViewById(R.id.parentFuntransfer);
        linearSendByBank = (LinearLayout) rootView.findViewById(R.id.linearSenViaBankAcc);
        linearSendByMMID = (LinearLayout) rootView.findViewById(R.id.linearSenViaMMID);
        linearSendMoneyBank = (LinearLayout) rootView.findViewById(R.id.ll_send_money_amount);
        rgSendMoney = (RadioGroup) rootView.findViewById(R.id.rg_SendMoneyByBank);
        rbSendVBank = (RadioButton) rootView.findViewById(R.id.rbSendViaBankAcc);
        rbSendVMMID = (RadioButton) rootView.findViewById(R.id.rbSendViaMMID);
        btnTransferBank = (Button) rootView.findViewById(R.id.btnTransfer_ToBank);
        edtAccountNo = (EditText) rootView.findViewById(R.id.edtBankAccNo);
        edtAmount = (EditText) rootView.findViewById(R.id.edt_Amount);
        edtIFCSCode = (EditText) rootView.findViewById(R.id.edtIFSCCode);
        edtMMID = (EditText) rootView.findViewById(R.id.edtMMID);
        edtPin = (EditText) rootView.findViewById(R.id.edtTransactionPIN_bank);
        edtRemark = (EditText) rootView.findViewById(R.id.edtRemarks);
        edtMobNo = (EditText)rootView.findViewById(R.id.edtMobileNumber);
        imgAddressbook = (IconTextView) rootView.findViewById(R.id.img_address_book_send_money_bank);
        spinnerAccType = (MaterialSpinner) rootView.findViewById(R.id.sp_WalletName);
        txtbal = (TextView) rootView.findViewById(R.id.txtBal);
        cbPayee = rootView.findViewById(R.id.cbPayee);
        edtBankHolderName_hint = rootView.findViewById(R.id.edtBankHolderName_hint);
        edtBankHolder = rootView.findViewById(R.id.edtBankHolder);
        txttransferAmtSendbank = rootView.findViewById(R.id.txttransferAmtSendbank);
        txttransferAmtSendbank_text = rootView.findViewById(R.id.txttransferAmtSendbank_text);
        edtNetPayableAmt = rootView.findViewById(R.id.edt_Amountnetpaybale);
        txtInputBankACNo = (TextInputLayout) rootView.findViewById(R.id.edtBankAccNo_hint);
        txtInputMMID = (TextInputLayout) rootView.findViewById(R.id.edtMMID_hint);
        txtInputIFSC = rootView.findViewById(R.id.edtIFSCCode_hint);
        txtInputMobno = (TextInputLayout) rootView.findViewById(R.id.edtMobileNumber_hint);
        edtAmountHint = (TextInputLayout)rootView.findViewById(R.id.edt_Amount_hint);
        edtAmountnetpaybaleHint = (TextInputLayout)rootView.findViewById(R.id.edt_Amountnetpaybale_hint);
        edtAmountnetpaybale = (EditText) rootView.findViewById(R.id.edt_Amountnetpaybale);

        edtTransactionPINBankHint = (TextInputLayout) rootView.findViewById(R.id.edtTransactionPIN_bank_hint);
        img_address_book_send_money = (IconTextView) rootView.findViewById(R.id.img_address_book_send_money);
        edtRemarksHint = (TextInputLayout)rootView.findViewById(R.id.edtRemarks_hint);
        objProfileDetails = new ObjProfileDetails();
        // The profile saved under "profile" replaces the empty object; userType is read right
        // below and again in clearData and the listeners.
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(myContext, "profile", "");

        if (objProfileDetails.userType.equalsIgnoreCase("M")) {
            edtAccountNo.setEnabled(false);
            edtIFCSCode.setEnabled(false);
            edtPin.setVisibility(View.GONE);
        } else {
            edtAccountNo.setEnabled(true);
            edtIFCSCode.setEnabled(true);
            rbSendVMMID.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads three Roboto typefaces from assets into the fields named OpenSans, OpenSansLight and
     * OpenSansBold, then applies the light one to inputs and hints and the bold one to the
     * transfer button.
     */
    private void initAndSetFont() {

        /**set font*/
        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");


        edtAccountNo.setTypeface(OpenSansLight);
        edtIFCSCode.setTypeface(OpenSansLight);
        edtAmount.setTypeface(OpenSansLight);
        edtPin.setTypeface(OpenSansLight);
        edtBankHolder.setTypeface(OpenSansLight);
        edtRemark.setTypeface(OpenSansLight);
        edtMMID.setTypeface(OpenSansLight);
        edtNetPayableAmt.setTypeface(OpenSansLight);

        btnTransferBank.setTypeface(OpenSansBold);
        rbSendVBank.setTypeface(OpenSansLight);
        rbSendVMMID.setTypeface(OpenSansLight);
        txttransferAmtSendbank.setTypeface(OpenSansLight);
        txttransferAmtSendbank_text.setTypeface(OpenSansLight);
        txtInputBankACNo.setTypeface(OpenSansLight);
        txtInputMMID.setTypeface(OpenSansLight);
        txtInputIFSC.setTypeface(OpenSansLight);
        txtInputMobno.setTypeface(OpenSansLight);
        edtAmountHint.setTypeface(OpenSansLight);
        edtAmountnetpaybaleHint.setTypeface(OpenSansLight);
        edtAmountnetpaybale.setTypeface(OpenSansLight);
        edtTransactionPINBankHint.setTypeface(OpenSansLight);
        edtRemarksHint.setTypeface(OpenSansLight);
        edtMobNo.setTypeface(OpenSansLight);

    }

    /**
     * Asks the server to send an OTP to the given mobile number, with a Basic Authorization header
     * built by okhttp's Credentials; when a response arrives it opens the OTP dialog, and a
     * verified OTP starts SendMoneyToBankAsync. The progress dialog lives in the fragment field so
     * both callbacks can close it.
     */
    private void sendOtp(String mobileNumber) {

        progressBar = ProgressDialog.show(myContext, "", "Loading...");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobileNumber);

        Log.d("Params", params.toString());

        RetrofitClient.getInstance()
                .getMyApi()
                .sendOtpMobileNew(params, headers)
                .enqueue(new retrofit2.Callback<AdditionalAuthResponse>() {
                    @Override
                    public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {

                        // The OTP dialog opens for any HTTP response; only a network failure ends
                        // in the toast below instead.
                        progressBar.dismiss();

                        Dialog dialog = new Dialog(myContext);
                        dialog.setContentView(R.layout.gpr_otp_dialog);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                        Button btnOk, btnLater;
                        EditText edtOTP;

                        btnOk = dialog.findViewById(R.id.btnOk);
                        btnLater = dialog.findViewById(R.id.btnLater);
                        edtOTP = dialog.findViewById(R.id.edtOtpGpr);

                        // Returning false from onCreateActionMode stops the copy/paste bar, and
                        // with long-click and selection also off, the OTP has to be typed.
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

                            edtOTP.setLongClickable(false);
                            edtOTP.setTextIsSelectable(false);


                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty OTP only shows a toast and keeps the dialog open.
                                if (edtOTP.getText().toString().equalsIgnoreCase(""))
                                    Toast.makeText(myContext, "Please enter OTP first", Toast.LENGTH_SHORT).show();
                                else {
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
                                    Map<String, String> params = new HashMap<>();
                                    params.put("mobile", mobileNumber);
                                    params.put("otp", edtOTP.getText().toString());
                                    // The verify request carries the same mobile number and the
                                    // typed OTP, with an empty purpose.
                                    params.put("purpose", "");

                                    RetrofitClient.getInstance()
                                            .getMyApi()
                                            .verifyOTP(params, headers)
                                            .enqueue(new retrofit2.Callback<AdditionalAuthResponse>() {
                                                @Override
                                                public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                                                    progressBar.dismiss();
                                                    // Status code "S" starts the transfer and closes the
                                                    // dialog; any other status keeps the dialog open and
                                                    // shows the server's description, or the HTTP
                                                    // message when the body is missing.
                                                    if (response.body() != null && response.body().getStatus_code().equalsIgnoreCase("S")) {
                                                        new SendMoneyToBankAsync().execute(SendMoneyToBank.this);
                                                        dialog.dismiss();
                                                    } else {
                                                        alertMessage(myContext, "EbixCash mWallet", response.body() != null ? response.body().getStatus_desc() : response.message());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                                                    progressBar.dismiss();
                                                    Toast.makeText(myContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }
                            }
                        });

                        // Closing with the later button drops the transfer, since nothing has been
                        // sent yet.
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
                        Toast.makeText(myContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Opens PayeeListFragment as a dialog on the activity's fragment manager rather than inside
     * the container.
     */
    private void showBottomSheetDialog() {

        PayeeListFragment bottomSheetDialog = new PayeeListFragment();
        bottomSheetDialog.show(getActivity().getSupportFragmentManager(), bottomSheetDialog.getTag());
    }

    /**
     * One listener serves the back icon, the transfer button and both address-book icons, telling
     * them apart by view id.
     */
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            try {
                int id = view.getId();
                if (id == R.id.imgback) {
                    getActivity().onBackPressed();
                } else if (id == R.id.btnTransfer_ToBank) {

                    // Only one radio button of the group can be checked, so at most one of the two
                    // branches below runs.
                    int selectedId = rgSendMoney.getCheckedRadioButtonId();

                    if (selectedId == rbSendVBank.getId()) {
                        // Bank path: the account and IFSC layouts are checked, and after
                        // confirmation the transfer goes through the cool-down check and the OTP
                        // before any money moves.
                        if (isValidateCheck(R.id.edtBankAccNo_hint, R.id.edtIFSCCode_hint, R.id.edt_Amount,
                                R.id.edtTransactionPIN_bank, R.id.edtRemarks, R.id.edtBankHolder, R.id.cbPayee)) {
                            final Dialog dialog = new Dialog(myContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.send_money_confirm_popup_layout);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                            TextView  txtName, txtAmount;
                            Button btnKYCLater, btnActivateNow;

                            txtName = dialog.findViewById(R.id.txtName);
                            txtAmount = dialog.findViewById(R.id.txtAmount);
                            // The confirmation shows the holder name when a payee was preset or a
                            // name was typed; otherwise the name line is hidden.
                            if (!beneAccount.equalsIgnoreCase(""))
                                txtName.setText("Name: " + edtBankHolder.getText().toString().trim());
                            else if (!edtBankHolder.getText().toString().trim().equalsIgnoreCase(""))
                                txtName.setText("Name: " + edtBankHolder.getText().toString().trim());
                            else
                                txtName.setVisibility(View.GONE);
                            // The amount shown is the net payable filled in by calculateAmount,
                            // that is, the amount plus charges.
                            txtAmount.setText("Net Payable Amount: " + edtNetPayableAmt.getText().toString().trim());


                            btnKYCLater = dialog.findViewById(R.id.btnKYCLater);
                            btnActivateNow = dialog.findViewById(R.id.btnActivateNow);

                            btnKYCLater.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            // Confirming closes the popup and starts the cool-down check, which
                            // leads on to sendOtp.
                            btnActivateNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    new CheckCoolDownTimeAsync().execute(getActivity());
                                }
                            });

                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        }
                    }
                    // MMID path: passing the mobile and MMID layouts also turns on the
                    // mobile-number pattern rule, and confirming starts SendMoneyToBankAsync at
                    // once, with no cool-down check or OTP.
                    if (selectedId == rbSendVMMID.getId()) {

                        if (isValidateCheck(R.id.edtMobileNumber_hint, R.id.edtMMID_hint, R.id.edt_Amount,
                                R.id.edtTransactionPIN_bank, R.id.edtRemarks, R.id.edtBankHolder, R.id.cbPayee)) {
                            final Dialog dialog = new Dialog(myContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.send_money_confirm_popup_layout);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                            TextView  txtName, txtAmount;
                            Button btnKYCLater, btnActivateNow;
                            txtName = dialog.findViewById(R.id.txtName);
                            txtAmount = dialog.findViewById(R.id.txtAmount);
                            if (!beneAccount.equalsIgnoreCase(""))
                                txtName.setText("Name: " + edtBankHolder.getText().toString().trim());
                            else if (!edtBankHolder.getText().toString().trim().equalsIgnoreCase(""))
                                txtName.setText("Name: " +edtBankHolder.getText().toString().trim());
                            else
                                txtName.setVisibility(View.GONE);
                            txtAmount.setText("Net Payable Amount: " + edtNetPayableAmt.getText().toString().trim());

                            btnKYCLater = dialog.findViewById(R.id.btnKYCLater);
                            btnActivateNow = dialog.findViewById(R.id.btnActivateNow);

                            btnKYCLater.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            btnActivateNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new SendMoneyToBankAsync().execute(SendMoneyToBank.this);
                                    dialog.dismiss();
                                }
                            });

                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        }
                    }

                } else if (id == R.id.img_address_book_send_money_bank) {
                    try {
                        // The picker opens only when READ_CONTACTS is granted; otherwise the
                        // permission is requested with code 1000 and the user has to tap again
                        // after granting it.
                        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                            // The pick result comes back through onActivityResult under
                            // PICK_CONTACT_REQUEST.
                            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);// Show user only contacts w/ phone numbers
                            startActivityForResult(contactPickerIntent, PICK_CONTACT_REQUEST);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 1000);
                            return;
                        }
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }

                } else if (id == R.id.img_address_book_send_money) {
                    // This address-book icon opens the payee list sheet instead of the device
                    // contacts.
                    showBottomSheetDialog();
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Validates the form named by the given view ids and shows an alert for the first failed rule;
     * the rules run in a fixed order, so one message appears per tap. Passing the mobile and MMID
     * layouts instead of the bank ones reuses the same rules for the MMID form. Returns true only
     * when every check passes.
     */
    public boolean isValidateCheck(int edtbankaccno, int edtifsccode, int edtamount, int edttransactionpin, int edtremarks, int edtBankHolderName, int cbPayee) {
        boolean isValidate = false;
        String errorMessage = "";
        TextInputLayout accountOrMobileLayout = (TextInputLayout) rootView.findViewById(edtbankaccno);
        TextInputLayout ifscOrMmidLayout = (TextInputLayout) rootView.findViewById(edtifsccode);
        EditText edtAmount = (EditText) rootView.findViewById(edtamount);
        EditText edtPin = (EditText) rootView.findViewById((edttransactionpin));
        EditText edtRemark = (EditText) rootView.findViewById((edtremarks));
        EditText edtName = (EditText) rootView.findViewById((edtBankHolderName));
        CheckBox payeeCheckBox = rootView.findViewById(cbPayee);

        // Integer parse: "250" gives 250, while "" or "12.5" gives -1 and later fails the
        // positive-amount rule.
        float enteredAmount = parseAmount(edtAmount.getText().toString());

        // This is the wallet picked in the spinner, or the first wallet in the stored list when
        // none is picked yet. The ASC swap in refreshBalanceData changes only the in-memory list.
        ArrayList<ObjWallet> walletListValueFromPref = SettingPreferences.getWalletListValueFromPref(myContext, "walletList", null);
        // The stored list must hold at least one wallet; get(0) is the fallback when serialID
        // matches none of them.
        ObjWallet payWallet = walletListValueFromPref.get(0);
        for (ObjWallet wallet : walletListValueFromPref) {
            if (serialID != null && serialID.equals(wallet.serialId)) {
                payWallet = wallet;
            }
        }
        String balValue = payWallet.getBalance();

        // Parsed before the try block, so a balance that isn't a number throws out to the click
        // listener, which logs it and shows nothing.
        float walletBal = Float.parseFloat(balValue);
        try {

            // An empty first field fails with the layout's hint appended, so the message names the
            // account or the mobile number.
            if (TextUtils.isEmpty(accountOrMobileLayout.getEditText().getText().toString())) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_plzenter_bank_mobno_validation) + " " + accountOrMobileLayout.getHint();
                isValidate = false;
            } else if (!TextUtils.isEmpty(accountOrMobileLayout.getEditText().getText().toString()) && accountOrMobileLayout.getId() == R.id.edtMobileNumber_hint && !Pattern.matches("^(?:0091|\\+91|0|91)[7-9][0-9]{9}$|[7-9][0-9]{9}$", accountOrMobileLayout.getEditText().getText().toString())) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_valid_mobno_validation);
                isValidate = false;

            } else if (!TextUtils.isEmpty(accountOrMobileLayout.getEditText().getText().toString()) && accountOrMobileLayout.getId() == R.id.edtBankAccNo_hint && accountOrMobileLayout.getEditText().getText().toString().length() < 3) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_valid_baccountno_validation);
                isValidate = false;

            } else if (TextUtils.isEmpty(ifscOrMmidLayout.getEditText().getText().toString())) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_plzenter_bank_mobno_validation) + " " + ifscOrMmidLayout.getHint();
                isValidate = false;

            } else if (TextUtils.isEmpty(edtAmount.getText().toString())) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_amount_validation);
                isValidate = false;
            } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && parseAmount(edtAmount.getText().toString()) <= 0) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_valid_amount_validation);
                isValidate = false;
            } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && Integer.parseInt(edtAmount.getText().toString()) > 5000) {
                errorMessage = getResources().getString(R.string.amount_limit_validation);
                isValidate = false;
            } else if (edtPin.getVisibility() != View.GONE && TextUtils.isEmpty(edtPin.getText().toString())) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_pin_validation);
                isValidate = false;
            } else if (payeeCheckBox.getVisibility() != View.GONE && payeeCheckBox.isChecked()
                    && TextUtils.isEmpty(edtName.getText().toString().trim())) {
                errorMessage = getResources().getString(R.string.edt_sm_bank_holder_validation);
                isValidate = false;
            } else if (walletBal < enteredAmount) {
                errorMessage = getResources().getString(R.string.low_balance);
                isValidate = false;
            } else {
                isValidate = true;
            }
            if (!isValidate) {
                alertMessage(myContext, getResources().getString(R.string.alert_error), errorMessage);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return isValidate;
    }

    /**
     * Empties the form after a mode switch or a transfer; a merchant keeps account and IFSC, which
     * come from the profile and stay locked.
     */
    void clearData() {
        if (objProfileDetails.userType.equalsIgnoreCase("M")) {
            edtAmount.setText("");
            edtPin.setText("");
            edtRemark.setText("");
            edtMMID.setText("");
            edtMobNo.setText("");
            txtbal.setText("");
            edtAmountnetpaybale.setText("");
        } else {
            edtAmount.setText("");
            edtPin.setText("");
            edtRemark.setText("");
            edtAccountNo.setText("");
            edtIFCSCode.setText("");
            edtMMID.setText("");
            edtMobNo.setText("");
            txtbal.setText("");
            edtAmountnetpaybale.setText("");
        }
    }

    /**
     * Shows a centred message whose OK button reloads the balances through refreshBalanceData.
     */
    public void alertMsg(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(myContext, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>OK </font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                new refreshBalanceData().execute(SendMoneyToBank.this);
            }
        });
        AlertDialog myAlert = builder.create();
        if (myAlert != null) {
            myAlert.show();
            TextView messageText = (TextView) myAlert.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            messageText.setTypeface(Typeface.createFromAsset(myContext.getAssets(), "fonts/Roboto-Light.ttf"));
        }
    }

    /**
     * First step of the bank path: asks the server about the cool-down and, on "Y", sends an OTP
     * to the user's own mobile number.
     */
    public class CheckCoolDownTimeAsync extends SimpleAsyncReplacement<ObjSendMoneyToBank, Void> {
        ProgressDialog progressBar;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar = ProgressDialog.show(myContext, "", "Please wait...");
        }

        /**
         * Checks the cool-down with apiType "CoolDownTime" before any OTP is sent. It sends the
         * net payable amount (amount plus charges) and the first wallet in the stored list. Payee
         * account and IFSC come from the edit fields (a preset payee is filled into them).
         */
        @Override
        protected ObjSendMoneyToBank doInBackground(Void... voids) {
            ObjSendMoneyToBank objSendMoneyToBank = new ObjSendMoneyToBank();
            objSendMoneyToBank.amount = edtNetPayableAmt.getText().toString().trim();
            objSendMoneyToBank.remarks = edtRemark.getText().toString().trim();
            ArrayList<ObjWallet> objWallets = SettingPreferences.getWalletListValueFromPref(myContext, "walletList", null);

            objSendMoneyToBank.walletSerialId = objWallets.get(0).serialId;
            objSendMoneyToBank.family = objWallets.get(0).family;

            objSendMoneyToBank.type = "Bank";
            objSendMoneyToBank.recipientInfo1 = edtAccountNo.getText().toString();
            objSendMoneyToBank.recipientInfo2 = edtIFCSCode.getText().toString();
            objSendMoneyToBank.setApiType("CoolDownTime");

            String responseString = new APIRequests(myContext).createSendMoneyToBankReq(objSendMoneyToBank);
            objSendMoneyToBank = APIParser.parseSendMoneyToBankData(responseString, getActivity());

            return objSendMoneyToBank;
        }

        @Override
        protected void onPostExecute(ObjSendMoneyToBank objSendMoneyToBank) {
            super.onPostExecute(objSendMoneyToBank);
            progressBar.dismiss();
            // "Y" lets the transfer go on to the OTP step; any other code shows the server's
            // description and stops there.
            if (objSendMoneyToBank.responseCode.equalsIgnoreCase("Y")) {
                ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(myContext, "profile", "");
                String mobNo = "";
                if (objProfileDetails != null) {
                    if (objProfileDetails.mobileNo != null) {
                        mobNo = objProfileDetails.mobileNo;
                        // A 12-digit stored number loses its first two characters, so
                        // "919812345678" becomes "9812345678"; other lengths are sent as stored.
                        if (mobNo.length() == 12)
                            mobNo = mobNo.substring(2);
                    }
                    // With no saved profile, no OTP is requested and nothing further happens.
                    sendOtp(mobNo);
                }

            } else {
                alertMessage(myContext, getResources().getString(R.string.alert_error), objSendMoneyToBank.responseDesc);
            }
        }
    }

    /**
     * Sends the transfer itself: the request is built from the form in onPreExecute, posted in
     * doInBackground, and the result drives tracking, the alert, the mode reset and the optional
     * payee save.
     */
    class SendMoneyToBankAsync extends SimpleAsyncReplacement<ObjSendMoneyToBank, Void> {

        ObjSendMoneyToBank objToBank = null, objToBankRes = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            showProgressDialog(myContext, true);

            objToBank = new ObjSendMoneyToBank();
            try {
                objToBank.setApiType("");
                objToBank.amount = edtAmount.getText().toString();
                objToBank.remarks = edtRemark.getText().toString();
                // The PIN goes out only when its field is visible; it is hidden for ASC, MSC and
                // Merchant Card, so those send an empty PIN.
                if (edtPin.getVisibility() == View.VISIBLE)
                    objToBank.transactionPin = edtPin.getText().toString();
                else
                    objToBank.transactionPin = "";

                // If the spinner never set the static wallet, the first wallet in arrWallet is
                // used, which after refreshBalanceData is the ASC wallet when one exists.
                if (StringUtil.isNullOrEmpty(walletFamily) || StringUtil.isNullOrEmpty(serialID)) {
                    serialID = arrWallet.get(0).serialId;
                    walletFamily = arrWallet.get(0).family;
                }
                objToBank.walletSerialId = serialID;
                objToBank.family = walletFamily;

                // The request type follows the checked radio button.
                if (rbSendVBank.isChecked()) objToBank.type = "BANK";
                if (rbSendVMMID.isChecked()) objToBank.type = "MOBILE";


                if (rgSendMoney.getCheckedRadioButtonId() == R.id.rbSendViaBankAcc) {
                    objToBank.recipientInfo1 = edtAccountNo.getText().toString();
                    objToBank.recipientInfo2 = edtIFCSCode.getText().toString();
                } else if (rgSendMoney.getCheckedRadioButtonId() == R.id.rbSendViaMMID) {
                    // Reduces the typed number to ten digits: "+919812345678" loses "+91", a
                    // 12-digit "919812345678" loses two leading characters and an 11-digit
                    // "09812345678" loses one.
                    String mobNo = edtMobNo.getText().toString();
                    if (mobNo.contains("+91"))
                        mobNo = mobNo.replace("+91", "");

                    if (mobNo.length() == 12)
                        mobNo = mobNo.substring(2);
                    else if (mobNo.length() == 11)
                        mobNo = mobNo.substring(1);

                    objToBank.recipientInfo1 = mobNo;
                    objToBank.recipientInfo2 = edtMMID.getText().toString();
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        @Override
        protected ObjSendMoneyToBank doInBackground(Void... voids) {
            objToBankRes = new ObjSendMoneyToBank();

            // Posted on the background thread; the parsed result is what onPostExecute receives.
            String responseString = new APIRequests(myContext).createSendMoneyToBankReq(objToBank);
            objToBankRes = APIParser.parseSendMoneyToBankData(responseString, getActivity());

            return objToBankRes;
        }

        @Override
        protected void onPostExecute(ObjSendMoneyToBank result) {
            super.onPostExecute(result);

            // Hides the progress dialog shown in onPreExecute.
            showProgressDialog(getActivity(), false);
            try {
                trackData = new JSONObject();
                // Every outcome is recorded first, whether it succeeded or not.
                logTransaction(result);
                if (result != null && result.responseCode.equalsIgnoreCase("Y")) {

                    try {
                        trackData.put("response", result.responseDesc);
                        trackData.put("flow", "bank");
                    } catch (Exception e) {

                    }
                    // A send_cash success event carrying the response text and flow "bank" is sent
                    // to the event tracker.
                    TrackEbixUserAction action = new TrackEbixUserAction("send_cash", getResources().getString(R.string.success), trackData);
                    TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), action.getEvent_primary_tracker(), action.getEventMapString());

                    if (result.responseDesc.equalsIgnoreCase("") && result.responseDesc.contains(null)) {
                        alertMsg(getResources().getString(R.string.alert_error), result.responseDesc);
                    } else {

                        // After success the saved mode goes back to "first", the form is hidden
                        // and a fresh instance of this fragment without arguments replaces the
                        // container, so the next screen starts at the payee list.
                        PreferenceManagerHelper.putString(myContext, PreferenceKey.SEND_MONEY, "first");
                        linearSendByBank.setVisibility(View.GONE);
                        linearSendByMMID.setVisibility(View.GONE);
                        linearSendMoneyBank.setVisibility(View.GONE);
                        btnTransferBank.setVisibility(View.GONE);
                        alertMessage(myContext, getResources().getString(R.string.alert_error), result.responseDesc);
                        getParentFragmentManager().beginTransaction().replace(R.id.fragment_container_send_money, new SendMoneyToBank()).addToBackStack(null).commit();

                    }

                    // The payee is saved only after a successful transfer, and only when the box
                    // was ticked; its fields are read before clearData empties them.
                    if (cbPayee.isChecked()) {
                        new AddBeneficiaryAsync().execute((LifecycleOwner) myContext);
                    }
                    // Empties the form and returns the spinner to its first wallet.
                    clearData();
                    spinnerAccType.setSelection(0);
                } else if (result.responseCode.equalsIgnoreCase("N")) {
                    alertMessage(myContext, getResources().getString(R.string.alert_error), result.responseDesc);
                    try {
                        trackData.put("error_desc", result.responseDesc);
                        trackData.put("flow", "bank");
                    } catch (Exception e) {

                    }
                    TrackEbixUserAction action = new TrackEbixUserAction("send_cash", getResources().getString(R.string.error), trackData);
                    TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), action.getEvent_primary_tracker(), action.getEventMapString());
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        /**
         * Sends a transaction record with the wallet and amount from the request; the balance and
         * KYC flag come from arrWallet's first entry. Any failure here is ignored, so it cannot
         * stop the result handling.
         */
        private void logTransaction(ObjSendMoneyToBank result) {
            try {
                HomeActivity.trackEbixCashTransaction(getActivity(),
                        "send_cash",
                        "bank",
                        objToBank.walletSerialId,
                        objToBank.amount,
                        objToBank.family,
                        arrWallet.get(0).balance,
                        Boolean.toString(arrWallet.get(0).isKycVerified()),
                        result.responseDesc);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Matched in onActivityResult to recognise the contact pick.
     */
    static final int PICK_CONTACT_REQUEST = 1; // The request code

    /**
     * Reads the phone number of the picked contact and writes a ten-digit form of it into
     * edtMobNo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                try {
                    // Get the URI that points to the selected contact
                    Uri contactUri = data.getData();
                    // Only the NUMBER column is needed
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};

                    Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);
                    // Only the first row is read, since a phone-picker URI points to a single
                    // number.
                    cursor.moveToFirst();

                    // Retrieve the phone number from the NUMBER column
                    int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(column);
                    // Spaces, dashes and parentheses are stripped, so "+91 (98123) 45678" becomes
                    // "+919812345678".
                    number = number.replaceAll("\\s+", "").replaceAll("\\-", "").replaceAll("\\(", "").replaceAll("\\)", "");
                    // Only 10 to 13 characters are accepted; "+919812345678" (13) loses "+91",
                    // leaving "9812345678", and 12- or 11-character numbers lose two or one
                    // leading characters, as in SendMoneyToBankAsync.
                    if (number.length() <= 13 && number.length() >= 10) {
                        if (number.contains("+91"))
                            number = number.replace("+91", "");

                        if (number.length() == 12)
                            number = number.substring(2);
                        else if (number.length() == 11)
                            number = number.substring(1);

                        edtMobNo.setText(number);
                    } else {
                        alertMessage(myContext, "", "Please Select Valid Mobile Number");
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }

            }

        }

    }


    /**
     * Reloads wallets from the server and rebuilds the spinner lists; it also starts
     * getChargesDetails, so the IMPS charges are refreshed whenever the balances are.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {
        ArrayList<ObjWallet> arrWalletData;
        String responseCode = "", responseString = "";
        int fragmentCall = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            arrWalletData = new ArrayList<>();
            // Replaces the fragment's apiRequests, which getChargesDetails also uses.
            apiRequests = new APIRequests(myContext);
            String responseStr = apiRequests.createRefreshWalletRequest();
            // myContext is the hosting activity, so the cast holds while the fragment is attached.
            arrWalletData = APIParser.parseRefreshWallet(responseStr, (Activity) myContext);
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            showProgressDialog(myContext, false);
            // The charges request starts before the wallet lists are built and sends whatever
            // strIsMSCSelect holds at this moment.
            new getChargesDetails().execute(SendMoneyToBank.this);
            // Both label lists are replaced even when the response is empty, so an empty answer
            // leaves the spinners with no items.
            arrWalletFamDesc = new ArrayList<>();
            arrWalletFamDescMSc = new ArrayList<>();
            try {
                if (arrWalletData != null && arrWalletData.size() > 0) {

                    // Stored first and then read back, so arrWallet and the list isValidateCheck
                    // reads start from the same data.
                    SettingPreferences.setWalletListInPref(myContext, "walletList", arrWalletData);
                    arrWallet = new ArrayList<ObjWallet>();
                    arrWallet1 = new ArrayList<ObjWallet>();
                    arrWallet = SettingPreferences.getWalletListValueFromPref(myContext, "walletList", null);
                    // Moves the first ASC wallet to the front: [B, ASC, MSC] becomes [ASC, B,
                    // MSC].
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                            Collections.swap(arrWallet, i, 0);
                            break;
                        }
                    }

                    arrWalletIsfund = new ArrayList<>();
                    if (arrWallet != null) {
                        for (ObjWallet wallet : arrWallet) {
                            if (wallet.isFundTransferAllowed.equalsIgnoreCase("true")) {
                                arrWalletIsfund.add(wallet);
                            }
                        }
                    }
                    // The bank list takes every wallet that allows fund transfer, plus MSC even
                    // when it does not; with ASC (not allowed), B (allowed) and MSC (allowed) it
                    // gets B and MSC.
                    if (arrWallet != null) {
                        for (ObjWallet wallet : arrWallet) {
                            if (wallet.isFundTransferAllowed.equalsIgnoreCase("true")) {
                                arrWalletFamDesc.add(wallet.familyDesc + "\t" + " : " + "\t" + wallet.balance);
                                arrWallet1 = arrWallet;
                            } else if (wallet.family.equalsIgnoreCase("MSC")) {
                                arrWalletFamDesc.add(wallet.familyDesc + "\t" + " : " + "\t" + wallet.balance);
                            }
                        }
                    }

                    // The MMID list takes allowed wallets other than MSC, plus ASC even when not
                    // allowed; the same three wallets give ASC and B.
                    if (arrWallet != null) {
                        for (ObjWallet wallet : arrWallet) {
                            if (wallet.isFundTransferAllowed.equalsIgnoreCase("true") && !wallet.family.equalsIgnoreCase("MSC")) {
                                arrWalletFamDescMSc.add(wallet.familyDesc + "\t" + " : " + "\t" + wallet.balance);
                                arrWallet1 = arrWallet;
                            } else if (wallet.family.equalsIgnoreCase("ASC")) {
                                arrWalletFamDescMSc.add(wallet.familyDesc + "\t" + " : " + "\t" + wallet.balance);
                            }

                        }
                    }

                    // The spinner starts on the bank list; the radio listeners switch it to the
                    // MMID list when that option is checked.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletFamDesc);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerAccType.setAdapter(arrayAdapter);


                    if (arrWalletFamDesc.size() <= 1) {
                        spinnerAccType.setVisibility(View.GONE);
                    } else {
                        spinnerAccType.setVisibility(View.VISIBLE);
                    }
                    // Re-applies the stored merchant account when the selected item is a Merchant
                    // Card.
                    checkMerchantValueInPref(getActivity());
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    void resetView() {

    }

    /**
     * Accepts whole numbers only and returns -1 for anything else, which the validation reads as
     * an invalid amount.
     */
    private int parseAmount(String amount) {
        try {
            return Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Finds the wallet whose built label equals the spinner item; when no label matches, it
     * returns the arrWallet entry at the given position.
     */
    private ObjWallet walletForItem(String item, int position) {
        for (ObjWallet wallet : arrWallet) {
            if (item.equals(wallet.familyDesc + "\t" + " : " + "\t" + wallet.balance)) {
                return wallet;
            }
        }
        return arrWallet.get(position);
    }

    /**
     * Saves the transferred payee as a beneficiary, using the account, holder name and IFSC taken
     * from the form in onPreExecute.
     */
    public class AddBeneficiaryAsync extends SimpleAsyncReplacement<String, Void> {
        AddNewPayeeResponse addNewPayeeResponse = null;
        String bankAcc, bankHolder, ifsc;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bankAcc = edtAccountNo.getText().toString().trim();
            bankHolder = edtBankHolder.getText().toString().trim();
            ifsc = edtIFCSCode.getText().toString().trim();
            // Uses the fragment's progressBar field, the same one sendOtp uses.
            progressBar = ProgressDialog.show(myContext, "", "Loading...");
        }

        @Override
        protected String doInBackground(Void... param) {
            // The request carries the device IP, the stored device id and the stored sysUsername
            // alongside the payee.
            String strIp = SessionID.getIPAddress(myContext);
            String strDevice = SettingPreferences.getValueFromPref(myContext, "AndroidDeviceId", null);
            String strCustType = SettingPreferences.getValueFromPref(getActivity(), "sysUsername", "");
            String request = new APIRequests(myContext).addNewPayeeReq(strIp, strDevice, strCustType, bankAcc, bankHolder, ifsc);
            addNewPayeeResponse = APIParser.addNewPayeeResponse(request, getActivity());
            return request;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.dismiss();
            // Both outcomes show the server's description under the same title.
            if (addNewPayeeResponse.responseCode.equalsIgnoreCase("Y")) {
                alertMessage(myContext, getResources().getString(R.string.alert_error), addNewPayeeResponse.responseDesc);
            } else {
                alertMessage(myContext, getResources().getString(R.string.alert_error), addNewPayeeResponse.responseDesc);
            }
        }
    }

    /**
     * Loads transaction charges for the current user type and caches the IMPS part in preferences,
     * where calculateAmount reads it.
     */
    public class getChargesDetails extends SimpleAsyncReplacement<String, Void> {
        ArrayList<BasicNameValuePair> arrPostParams = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            showProgressDialog(myContext, true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            arrPostParams = new ArrayList<>();

            arrPostParams.add(new BasicNameValuePair("about", "CHARGES"));
            // "C" by default, "M" once a Merchant Card item has been picked.
            arrPostParams.add(new BasicNameValuePair("userType", strIsMSCSelect));

            return apiRequests.createChargesReq(arrPostParams);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            showProgressDialog(myContext, false);
            if (s != null) {
                try {
                    // The body is parsed by Util.parseGson into ResponseTransactionCharge; a parse
                    // error is logged and the cached charges stay as they were.
                    responseTransactionCharge = Util.parseGson(ResponseTransactionCharge.class, s);

                    if (responseTransactionCharge.getTransactionCharge() != null) {

                        // Merchant charges are stored under "mscimpscharges" and read back from
                        // there; all others go to "impscharges" and into objImpsArrayListNew.
                        if (isMSCWallet) {
                            objImpsArrayListMSC = responseTransactionCharge.getTransactionCharge().getImps();
                            SettingPreferences.setImpsChargesValueInPref(myContext, "mscimpscharges", objImpsArrayListMSC);
                            objImpsArrayListNewMSC = SettingPreferences.getImpsChargesListValueFromPref(myContext, "mscimpscharges", null);
                        } else {
                            objImpsArrayList = responseTransactionCharge.getTransactionCharge().getImps();
                            SettingPreferences.setImpsChargesValueInPref(myContext, "impscharges", objImpsArrayList);
                            objImpsArrayListNew = SettingPreferences.getImpsChargesListValueFromPref(myContext, "impscharges", null);
                        }
                    }

                    // Wallet charges are cached under "walletcharges".
                    if (responseTransactionCharge.getTransactionCharge() != null) {
                        objWalletChargesArrayList = responseTransactionCharge.getTransactionCharge().getWallet();
                        SettingPreferences.setWalletChargesValueInPref(myContext, "walletcharges", objWalletChargesArrayList);
                        SettingPreferences.getWalletChargesListValueFromPref(myContext, "walletcharges", null);
                    }

                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }
        }
    }

    /**
     * Fills the charges line and the net payable from cached IMPS entries of type "mmid" with
     * charge type "P". Worked case: amount 1000, value 1.5 and st 18 give charge 15.00 and tax
     * 2.70, shown as "+(₹) 17.70" with net payable 1017.70. With several matching entries the last
     * one wins, and other charge types change nothing.
     */
    public void calculateAmount() {
        try {
            // The merchant list is reloaded from preferences on each call; other wallets use the
            // list getChargesDetails loaded last.
            if (spinnerSelectedItemText.equalsIgnoreCase("Merchant Card")) {
                objImpsArrayListNewMSC = SettingPreferences.getImpsChargesListValueFromPref(myContext, "mscimpscharges", null);
                for (int i = 0; i < objImpsArrayListNewMSC.size(); i++) {
                    if ((objImpsArrayListNewMSC.get(i).getType().equalsIgnoreCase("mmid"))) {
                        // An empty amount clears the net payable and shows "+(₹) 00"; the parse
                        // that follows then throws and is logged.
                        if (edtAmount.getText().toString().length() == 0) {
                            edtAmountnetpaybale.setText("");
                            txttransferAmtSendbank.setText("+(₹) " + "00");
                        }
                        if (objImpsArrayListNewMSC.get(i).getChargeType().equalsIgnoreCase("P")) {
                            // Both figures are percentages: charge = amount / 100 × value, tax =
                            // charge / 100 × st.
                            double operatorCharge = (Double.parseDouble(edtAmount.getText().toString()) / 100) * Double.parseDouble(objImpsArrayListNewMSC.get(i).getValue());
                            double tax = (operatorCharge / 100) * Double.parseDouble(objImpsArrayListNewMSC.get(i).getSt());
                            txttransferAmtSendbank.setText("+(₹) " + String.format("%.2f", operatorCharge + tax));
                            String edtNetpayAmount = (String.format("%.2f", (Double.parseDouble(edtAmount.getText().toString()) + tax + operatorCharge)));
                            edtNetPayableAmt.setText("" + edtNetpayAmount);
                        }

                    }
                }
            } else {
                for (int i = 0; i < objImpsArrayListNew.size(); i++) {
                    if ((objImpsArrayListNew.get(i).getType().equalsIgnoreCase("mmid"))) {
                        if (edtAmount.getText().toString().length() == 0) {
                            edtAmountnetpaybale.setText("");
                            txttransferAmtSendbank.setText("+(₹) " + "00");
                        }
                        if (objImpsArrayListNew.get(i).getChargeType().equalsIgnoreCase("P")) {
                            double operatorCharge = (Double.parseDouble(edtAmount.getText().toString()) / 100) * Double.parseDouble(objImpsArrayListNew.get(i).getValue());
                            double tax = (operatorCharge / 100) * Double.parseDouble(objImpsArrayListNew.get(i).getSt());
                            txttransferAmtSendbank.setText("+(₹) " + String.format("%.2f", operatorCharge + tax));
                            String edtNetpayAmount = (String.format("%.2f", (Double.parseDouble(edtAmount.getText().toString()) + tax + operatorCharge)));
                            edtNetPayableAmt.setText("" + edtNetpayAmount);
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            // Only number and resource errors are caught here; others reach the caller, and both
            // callers catch and log them.
            ExceptionUtils.logException(e);
        } catch (Resources.NotFoundException e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * For a merchant ("M") with a stored bank account, fills and locks account and IFSC and hides
     * the PIN, but only while the selected item is a Merchant Card; otherwise the form is left as
     * it is.
     */
    public void checkMerchantValueInPref(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("itz_swipe_settings", Context.MODE_PRIVATE);
            String ifscCode = prefs.getString("ifscCode", "");
            String accNo = prefs.getString("bankAccNo", "");

            String userType = prefs.getString("userType", "");

            if (userType.equalsIgnoreCase("M") && !accNo.equalsIgnoreCase("")) {
                if (spinnerAccType.getSelectedItem() != null && spinnerAccType.getSelectedItem().toString().contains("Merchant Card")) {
                    edtAccountNo.setText(accNo);
                    edtIFCSCode.setText(ifscCode);
                    edtAccountNo.setEnabled(false);
                    edtIFCSCode.setEnabled(false);
                    edtPin.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * The first time the fragment is reported visible, applies the stored merchant values and
     * loads the wallets; later calls do nothing, so the wallet lists are first built here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisibleForFirstTime) {
            isVisibleForFirstTime = false;
            checkMerchantValueInPref(getActivity());
            new refreshBalanceData().execute(this);
        }
    }

}
