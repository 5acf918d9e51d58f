/*
 * Runs a screen for paying a DTH subscription: the user picks an operator on another screen,
 * enters a subscriber id and an amount, chooses a wallet and sometimes a PIN, then submits. Two
 * background tasks start at setup, one loading a fixed amount list and one refreshing wallet
 * balances; each saves its parsed result in SettingPreferences and reads it back to fill a
 * spinner. The chosen operator arrives through static fields on DTHOperatorFragment that
 * setOperator reads and consumes. Submitting builds an ObjDTHRecharge, validates it and sends it
 * with DTHRechargeAsync; a "Y" reply refreshes balances, confirms and saves the operator and
 * subscriber id locally.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjDTHJSONVals;
import com.bravano.itzswipe.object.ObjDTHRecharge;
import com.bravano.itzswipe.object.ObjUtility;
import com.bravano.itzswipe.object.ObjWallet;
import com.bravano.itzswipe.room.DataBaseAccess;
import com.bravano.itzswipe.room.OperatorEntity;
import com.bravano.itzswipe.room.UtilityType;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as the click listener for two views, the read-only operator field and the submit button.
 */
public class DTHRechargeFragment extends MasterFragment implements View.OnClickListener {

    Context myContext;
    RelativeLayout rlayoutParent;
    public EditText edtVCNo, edtAmount;
    public TextView txtBalance;
    public MaterialSpinner spinnerAmount;
    public EditText edtPassword;
    public Button btnSubmit;
    public MaterialSpinner spinnerAccNo;
    View rootView;
    APIRequests apiRequests;
    ArrayAdapter<String> adapterAmount;
    /**
     * Amount strings for the fixed-amount operator, set in SunDirectAmtsAsync.onPostExecute; the
     * same list backs the amount spinner, so the submit path can index it with the spinner
     * position.
     */
    ArrayList<String> arrSunAmts = null;
    ArrayList<String> arrDTHNames = null;
    /**
     * Wallets shown in the account spinner, in spinner order. refreshBalanceData sets it to the
     * filtered list it builds the labels from, so position pos maps to arrWallet.get(pos) for the
     * balance, the PIN rules and the wallet family sent on submit.
     */
    ArrayList<ObjWallet> arrWallet = null;
    /**
     * Operator record chosen in setOperator; null until an operator is applied, and submit reads
     * its operator name to choose the amount source and the validation.
     */
    ObjDTHJSONVals objDTHVal = null;
    ObjDTHRecharge objDTHRechargeOut = null;
    public RelativeLayout linearAmount;
    TextInputLayout edtDTHoperator_hint, edtVCNo_hint;
    private TextInputLayout edtAmountHint, edtPasswordDthHint;
    Typeface OpenSans, OpenSansLight, OpenSansBold;
    /**
     * Operator list loaded from preferences in initView; being static it is shared by every
     * instance of this class, and DTHOperatorFragment.positionDTHOperator indexes into it.
     */
    public static ArrayList<ObjDTHJSONVals> dthOperatorList;
    ArrayList<String> arrWalletNames = null;
    EditText txtDTHOperator;
    /**
     * Saved entry passed under the "utility" argument; its position and subscriber id prefill the
     * form.
     */
    private ObjUtility utility;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Resize mode lets the layout shrink above the soft keyboard so the lower fields and the
        // submit button stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.dthrecharge_fragment, null);
        return rootView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myContext = getActivity();

        // initView must run first: it assigns every view and loads dthOperatorList, which
        // initAndSetFont and setOperator below both use.
        initView();
        initAndSetFont();
        try {
            // When not opened for a new operator, the fragment expects an ObjUtility argument and
            // sets the operator screen's flags and position as if a choice had just been made, so
            // setOperator applies that operator. If no usable argument is present the
            // NullPointerException is swallowed and the form stays without an operator.
            if (!DTHOperatorFragment.isFromNewOp) {
                utility = (ObjUtility) getArguments().getSerializable("utility");
                DTHOperatorFragment.isFromDTHOperator = true;
                DTHOperatorFragment.isFromSelected = true;
                DTHOperatorFragment.positionDTHOperator = utility.getPosition();

                setOperator();
                // Set after setOperator because setOperator clears edtVCNo.
                edtVCNo.setText(utility.getMobile());
            }
        } catch (Exception ex) {
        }

        // The operator field only opens the picker; making it unfocusable keeps the keyboard and
        // typed text out, while clicks still reach onClick.
        txtDTHOperator.setFocusable(false);
        txtDTHOperator.setClickable(true);
        txtDTHOperator.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);

        spinnerAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {

                try {
                    // getChildAt(0) is the view showing the current selection; it is restyled on
                    // each selection so the chosen amount uses the regular face and the
                    // transaction text color.
                    TextView spinnerText = (TextView) parent.getChildAt(0);
                    spinnerText.setTypeface(OpenSans);
                    String selectedItemText = spinnerAmount.getSelectedItem().toString();

                    if (spinnerText != null) {

                        spinnerText.setText(selectedItemText);
                        spinnerText.setTextColor(getResources().getColor(R.color.transc_txt_color));
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerAccNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {

                try {
                    TextView spinnerText = (TextView) parent.getChildAt(0);
                    spinnerText.setTypeface(OpenSans);
                    // Every wallet change enables and empties the PIN field, so a PIN typed for
                    // one wallet is not sent with another.
                    edtPassword.setEnabled(true);
                    edtPassword.setText("");
                    // Relies on arrWallet having the adapter's order, which refreshBalanceData
                    // keeps by building both from one filtered list.
                    txtBalance.setText(arrWallet.get(pos).balance);
                    String accountInfo = spinnerAccNo.getSelectedItem().toString();
                    // Labels are a name, a tab, a colon, a tab and the balance; keeping the part
                    // before the first tab shows only the name in the closed spinner, e.g. "X\t :
                    // \t250" displays "X".
                    String[] accountName = accountInfo.split("\t");
                    if (spinnerText != null) {
                        spinnerText.setText("" + accountName[0]);
                        spinnerText.setTextColor(getResources().getColor(R.color.transc_txt_color));
                    }

                    // ASC and MSC wallets take no PIN, so the field is hidden; both validators
                    // skip the PIN check for a GONE field and submit then sends an empty PIN.
                    if (arrWallet.get(pos).family.equalsIgnoreCase("ASC")
                            || arrWallet.get(pos).family.equalsIgnoreCase("MSC")) {
                        edtPassword.setVisibility(View.GONE);
                    } else {
                        edtPassword.setVisibility(View.VISIBLE);
                    }
                    // Finds the wallet whose familyDesc matches the shown name and sets its PIN
                    // format: ICCORE and NETWORK take masked text of up to 30 characters, any
                    // other family a masked number of up to 4 digits. Each call replaces the whole
                    // filter array, so the old length limit does not linger.
                    for (int i = 0; i < arrWallet.size(); i++) {

                        if (arrWallet.get(i).familyDesc.equalsIgnoreCase(spinnerText.getText().toString())) {

                            if (arrWallet.get(i).family.equalsIgnoreCase("ICCORE")||arrWallet.get(i).family.equalsIgnoreCase("NETWORK")) {
                                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                                edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] FilterArray4 = new InputFilter[1];
                                FilterArray4[0] = new InputFilter.LengthFilter(30);
                                edtPassword.setFilters(FilterArray4);

                            }else{
                                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] FilterArray4 = new InputFilter[1];
                                FilterArray4[0] = new InputFilter.LengthFilter(4);
                                edtPassword.setFilters(FilterArray4);
                            }
                        }

                    }

                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no wallet selected there is no balance to show.
                txtBalance.setText("");
            }
        });

        // The root view takes focus so it receives key events. The listener consumes only the back
        // key, passed to the activity once, on release; other keys (volume) go on as usual.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    getActivity().onBackPressed();
                }

                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

    }

    /**
     * Loads regular, light and bold faces from the app assets and applies them; must run after
     * initView, which assigns every view used here.
     */
    private void initAndSetFont() {
        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");


        edtDTHoperator_hint.setTypeface(OpenSansLight);
        edtVCNo_hint.setTypeface(OpenSansLight);

        edtAmount.setTypeface(OpenSansLight);
        edtPassword.setTypeface(OpenSansLight);
        edtVCNo.setTypeface(OpenSansLight);
        btnSubmit.setTypeface(OpenSansBold);

        txtDTHOperator.setTypeface(OpenSansLight);
        edtAmountHint.setTypeface(OpenSansLight);
        edtPasswordDthHint.setTypeface(OpenSansLight);
    }


    void initView() {

        // Fetches the fixed amount list in the background; its onPostExecute fills spinnerAmount.
        new SunDirectAmtsAsync().execute(this);

        setToolBarTitle("DTH Recharge", true);
        edtVCNo_hint = (TextInputLayout)rootView.findViewById(R.id.edtVCNo_hint);
        edtVCNo_hint.setHint("Subscriber Id");
        edtDTHoperator_hint = (TextInputLayout)rootView.findViewById(R.id.edtDTHoperator_hint);
        edtDTHoperator_hint.setHint("Operator");

        edtVCNo = (EditText) rootView.findViewById(R.id.edtVCNo);
        edtAmount = (EditText) rootView.findViewById(R.id.edtAmount);
        edtPassword = (EditText) rootView.findViewById(R.id.edtPassword_dth);

        rlayoutParent = (RelativeLayout) rootView.findViewById(R.id.parent_dth);
        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        txtBalance = (TextView) rootView.findViewById(R.id.txtBalance);
        spinnerAmount = (MaterialSpinner) rootView.findViewById(R.id.spinnerAmount);
        spinnerAccNo = (MaterialSpinner) rootView.findViewById(R.id.spinnerAccNo);
        linearAmount = (RelativeLayout) rootView.findViewById(R.id.linearAmount);
        txtDTHOperator = (EditText) rootView.findViewById(R.id.txtoperator_DTHrecharge);

        edtPasswordDthHint = (TextInputLayout) rootView.findViewById(R.id.edtPassword_dth_hint);
        edtAmountHint = (TextInputLayout) rootView.findViewById(R.id.edtAmount_hint);

        // Starts as an empty list so lookups never hit null, and is replaced by the saved list
        // whenever preferences hold one.
        dthOperatorList = new ArrayList<>();
        if (SettingPreferences.getDTHOpsListValueFromPref(myContext, "dthOperators", null) != null) {
            dthOperatorList = SettingPreferences.getDTHOpsListValueFromPref(myContext, "dthOperators", null);
        }
        setStatusBarColor(R.color.pink_ebix);
        // Loads wallet balances for the account spinner; the same task runs again after a
        // successful recharge.
        new refreshBalanceData().execute(this);
    }


    @Override
    public void onClick(View v) {

        // Replaces this fragment with the operator picker and records the change on the back
        // stack, so back returns here; onResume then calls setOperator unless isFromSelected is
        // set.
        if(v.getId()==R.id.txtoperator_DTHrecharge){
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack("dth");
            ft.replace(R.id.contentFrame, new DTHOperatorFragment());

            ft.commit();
        }
        // Each view has one id, so at most one of these two branches runs per click.
        if (v.getId() == R.id.btnSubmit) {

            // setOperator fills the operator field only together with objDTHVal, so a non-empty
            // field means objDTHVal can be read below.
            if (TextUtils.isEmpty(edtDTHoperator_hint.getEditText().getText().toString())) {
                alertMessage(getActivity(), getResources().getString(R.string.alert_error), "Please Select Operator");
            } else {
                objDTHRechargeOut = new ObjDTHRecharge();
                objDTHRechargeOut.voucherNo = edtVCNo.getText().toString();
                // The fixed-amount operator takes the amount from arrSunAmts at the spinner
                // position, e.g. position 2 sends the third loaded amount; other operators send
                // the typed amount.
                if (objDTHVal.operator.equalsIgnoreCase("sundirect")) {
                    objDTHRechargeOut.amount = arrSunAmts.get(spinnerAmount.getSelectedItemPosition());
                } else {
                    objDTHRechargeOut.amount = edtAmount.getText().toString();
                }
                objDTHRechargeOut.operator = objDTHVal.operator;
                // A hidden PIN field means an ASC or MSC wallet, for which an empty PIN is sent.
                if (edtPassword.getVisibility() == View.VISIBLE) {
                    objDTHRechargeOut.transactionPin = edtPassword.getText().toString();
                } else {
                    objDTHRechargeOut.transactionPin = "";
                }
                try {
                    // The fixed-amount path validates only the subscriber id and the PIN, since
                    // its amount always comes from the loaded list.
                    if (objDTHVal.operator.equalsIgnoreCase("sundirect")) {
                        if (isValidateCheckSpinner(edtVCNo, spinnerAmount, spinnerAccNo, edtPassword) == true) {
                        /*
                             * Api call to post
                		 	 */
                            btnSubmit.setClickable(false);
                            // The button stays unclickable until DTHRechargeAsync.onPostExecute
                            // turns it back on, which blocks repeat submits while the request
                            // runs.
                            try {
                                // walletSerialId carries the selected wallet's family string,
                                // picked by spinner position.
                                objDTHRechargeOut.walletSerialId = arrWallet.get(spinnerAccNo.getSelectedItemPosition()).family;
                                new DTHRechargeAsync().execute(this, objDTHRechargeOut);
                            } catch (Exception e) {
                                ExceptionUtils.logException(e);
                            }
                        }
                    } else {
                        // Other operators also need a typed amount that parses to a positive
                        // integer; see isValidateCheck.
                        if (isValidateCheck(edtVCNo, edtAmount, spinnerAccNo, edtPassword, objDTHVal) == true) {

                        /*
                             * Api call to post
                		 	 */
                            btnSubmit.setClickable(false);
                            try {

                                objDTHRechargeOut.walletSerialId = arrWallet.get(spinnerAccNo.getSelectedItemPosition()).family;
                                new DTHRechargeAsync().execute(this, objDTHRechargeOut);

                            } catch (Exception e) {
                                ExceptionUtils.logException(e);
                            }


                        }
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }


            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When isFromSelected is set, the operator was already applied, as onActivityCreated does
        // for a prefilled entry; skipping here keeps the prefilled subscriber id that another
        // setOperator call would clear.
        if (!DTHOperatorFragment.isFromSelected) {
            setOperator();
        }
    }


    /**
     * Applies a pending operator choice once: isFromDTHOperator is a one-shot flag cleared here,
     * and positionDTHOperator indexes dthOperatorList, with -1 meaning none. It chooses the amount
     * input and the subscriber id hint, then clears every input and resets both spinners whether
     * or not a choice was pending.
     */
    private void setOperator() {
        if (DTHOperatorFragment.isFromDTHOperator) {
            DTHOperatorFragment.isFromDTHOperator = false;
            if (DTHOperatorFragment.positionDTHOperator >= 0) {
                // positionDTHOperator must be a valid index into the list loaded in initView, or
                // this throws.
                txtDTHOperator.setText(dthOperatorList.get(DTHOperatorFragment.positionDTHOperator).operator);

                objDTHVal = dthOperatorList.get(DTHOperatorFragment.positionDTHOperator);

                // The fixed-amount operator shows the amount spinner row instead of the free
                // amount field.
                if (objDTHVal.operator.equalsIgnoreCase("sundirect")) {
                    linearAmount.setVisibility(View.VISIBLE);
                    edtAmount.setVisibility(View.GONE);
                } else {
                    linearAmount.setVisibility(View.GONE);
                    edtAmount.setVisibility(View.VISIBLE);
                }


                // Only the listed operator names change the hint; any other name keeps the
                // previous hint, and only the last branch also switches the id field to text
                // input.
                if (objDTHVal.operator.equalsIgnoreCase("sundirect")) {
                    edtVCNo_hint.setHint(getResources().getString(R.string.edt_dth_sundirect_smartcard_hint));
                } else if (objDTHVal.operator.equalsIgnoreCase("bigtv")) {
                    edtVCNo_hint.setHint(getResources().getString(R.string.edt_dth_bigtv_smartcard_hint));
                } else if (objDTHVal.operator.equalsIgnoreCase("dishtv")) {
                    edtVCNo_hint.setHint(getResources().getString(R.string.edt_dth_dishtv_vcno_hint));
                } else if (objDTHVal.operator.equalsIgnoreCase("videocond")) {
                    edtVCNo_hint.setHint(getResources().getString(R.string.edt_dth_videocon_customerid_hint));
                } else if (objDTHVal.operator.equalsIgnoreCase("airteltv")) {
                    edtVCNo_hint.setHint(getResources().getString(R.string.edt_dth_airteltv_customerid_hint));
                } else if (objDTHVal.operator.equalsIgnoreCase("tatasky")) {
                    edtVCNo_hint.setHint(getResources().getString(R.string.edt_dth_tatasky_subscriberid_hint));
                    edtVCNo.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        } else {
            // With no pending choice only the operator hint is reset; the operator text and
            // objDTHVal stay as they were.
            edtDTHoperator_hint.setHint("Operator");
        }
        // Runs on every call, so callers that prefill fields must do so afterwards, as
        // onActivityCreated does with the subscriber id.
        edtPassword.setText("");
        edtAmount.setText("");
        edtVCNo.setText("");
        spinnerAccNo.setSelection(0);
        spinnerAmount.setSelection(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so a later instance does not pick up this instance's operator index; setOperator
        // treats -1 as no selection.
        DTHOperatorFragment.positionDTHOperator = -1;
    }

    /***
     * Loads the Sun Direct recharge amounts
     */
    class SunDirectAmtsAsync extends SimpleAsyncReplacement<Void, Void> {

        ArrayList<BasicNameValuePair> arrPostParams = null;
        ArrayList<String> arrSunDirectAmts = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
        }

        protected Void doInBackground(Void... param) {

            // Requests the amount list with one post parameter naming it, and parses the reply
            // into a list of strings.
            apiRequests = new APIRequests(myContext);

            arrPostParams = new ArrayList<BasicNameValuePair>();
            arrPostParams.add(new BasicNameValuePair("about", "SunDirectAmounts"));
            arrSunDirectAmts = new ArrayList<String>();

            arrSunDirectAmts = APIParser.parseSunDirectAmts(apiRequests.createSunDirectAmtsReq(arrPostParams), myContext);


            try {
                    // The parsed list goes to preferences, and onPostExecute reads it back from
                    // there rather than from this field; a failed save is only logged.
                    SettingPreferences.setSunAmtsListValueInPref(myContext, "sunDirectAmounts", arrSunDirectAmts);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

            return null;
        }

        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            showProgressDialog(myContext, false);
            try {

                arrSunAmts = new ArrayList<String>();
                arrDTHNames = new ArrayList<String>();
                arrSunAmts = SettingPreferences.getSunAmtsListValueFromPref(myContext, "sunDirectAmounts", null);
                // arrSunAmts is the adapter's own list, so spinner positions index it directly on
                // submit.
                adapterAmount = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrSunAmts);

                adapterAmount.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerAmount.setAdapter(adapterAmount);

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }


    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {
        ArrayList<ObjWallet> arrWalletData;
        String responseCode = "";
        String responseString = "";
        int fragmentCall = 0;

        protected void onPreExecute() {
            super.onPreExecute();
            // Each task shows the shared progress dialog on start and hides it in onPostExecute.
            showProgressDialog(myContext, true);

        }

        protected String doInBackground(String... arg0) {

            arrWalletData = new ArrayList<ObjWallet>();
            apiRequests = new APIRequests(myContext);

            String response = apiRequests.createRefreshWalletRequest();
            UtilLogs.v("Refresh Wallet Response in DTH" + response);
            // parseRefreshWallet receives myContext cast to Activity, so the context must be the
            // host activity, as set in onActivityCreated.
            arrWalletData = APIParser.parseRefreshWallet(response, (Activity) myContext);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            showProgressDialog(myContext, false);
            try {


                // A null or empty result leaves arrWallet and the spinner unchanged, so a failed
                // refresh keeps the previous balances.
                if (arrWalletData != null && arrWalletData.size() > 0) {

                    // Saved and then read back, so arrWallet holds the stored copy rather than the
                    // freshly parsed list.
                    SettingPreferences.setWalletListInPref(myContext, "walletList", arrWalletData);

                    arrWallet = new ArrayList<ObjWallet>();

                    arrWallet = SettingPreferences.getWalletListValueFromPref(myContext, "walletList", null);

                    // Move the ASC wallet to the top of the list
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                            // Swaps rather than shifts: [A, B, ASC] becomes [ASC, B, A], and the
                            // loop stops at the first ASC found.
                            Collections.swap(arrWallet, i, 0);
                            break;
                        }
                    }
                    arrWalletNames = new ArrayList<String>();
                    ArrayList<ObjWallet> arrShownWallets = new ArrayList<ObjWallet>();
                    if (arrWallet != null)
                        for (ObjWallet wallet : arrWallet) {
                            // MSC wallets are dropped from both the labels and the shown list,
                            // keeping the two index-aligned; each label is a fixed name, a
                            // tab-colon-tab separator and the balance.
                            if (!wallet.family.equalsIgnoreCase("MSC")) {
                                wallet.familyDesc.replace("ItzCash", "EbixCash");
                                arrWalletNames.add("EbixCash" + "\t : \t" + wallet.balance);
                                arrShownWallets.add(wallet);
                            }
                        }
                    // arrWallet now holds only the shown wallets in label order, which the account
                    // listener and the submit path rely on.
                    arrWallet = arrShownWallets;

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrWalletNames);

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerAccNo.setAdapter(adapter);

                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }


    /*******
     * Sundirect  Validation check method
     *******/
    public boolean isValidateCheckSpinner(EditText edttext, Spinner spinnerAmount, Spinner spinnerAccNo, EditText password) {
        // Checks run in order and the first failure wins: empty subscriber id, then an empty PIN
        // while the PIN field is not GONE. If a check throws, it is logged and isValid is returned
        // as it stood, with no alert.
        boolean isValid = true;
        String valMessage = "";
        try {
            if (TextUtils.isEmpty(edttext.getText().toString())) {
                isValid = false;
                valMessage = getResources().getString(R.string.edt_sundirect_smartcardno_validation);
            } else if (password.getVisibility() != View.GONE && TextUtils.isEmpty(password.getText().toString())) {
                isValid = false;
                valMessage = getResources().getString(R.string.edt_sundirect_password_validation);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return isValid;
        }

        // A failed check shows one error alert with its message and returns false.
        if (isValid) {
            return true;
        } else {
            try {
                alertMessage(getActivity(), getResources().getString(R.string.alert_error),
                        valMessage);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        return false;
    }


    /*********
     * DTH Other Than Sundirect Validation Checks
     ****************/
    public boolean isValidateCheck(EditText edttext, EditText amount, Spinner spinnerAccNo, EditText password, ObjDTHJSONVals objVals) {

        // First failure wins, in this order: empty subscriber id (message chosen by operator name,
        // left empty for an unlisted name), empty operator field, empty amount, amount of zero or
        // less, then an empty PIN when the field is not GONE. For example, amount "0" passes the
        // empty check and fails on parseInt("0") <= 0.
        boolean isValid = true;
        String valMessage = "";
        try {
            if (TextUtils.isEmpty(edttext.getText().toString())) {
                isValid = false;
                if (objVals.operator.equalsIgnoreCase("sundirect")) {
                    valMessage = getResources().getString(R.string.edt_dth_sundirect_smartcard_no_validation);
                } else if (objVals.operator.equalsIgnoreCase("bigtv")) {
                    valMessage = getResources().getString(R.string.edt_dth_bigtv_smartcard_no_validation);
                } else if (objVals.operator.equalsIgnoreCase("dishtv")) {
                    valMessage = getResources().getString(R.string.edt_dth_dishtv_vcno_validation);
                } else if (objVals.operator.equalsIgnoreCase("videocond")) {
                    valMessage = getResources().getString(R.string.edt_dth_videocon_customer_id_validation);
                } else if (objVals.operator.equalsIgnoreCase("airteltv")) {
                    valMessage = getResources().getString(R.string.edt_dth_airteltv_customer_id_validation);
                } else if (objVals.operator.equalsIgnoreCase("tatasky")) {
                    valMessage = getResources().getString(R.string.edt_dth_tatasky_subscriber_id_validation);
                }

            } else if (TextUtils.isEmpty(edtDTHoperator_hint.getEditText().getText().toString())) {
                isValid = false;
                valMessage = getResources().getString(R.string.edt_dth_operator_validation);
            } else if (TextUtils.isEmpty(amount.getText().toString())) {
                isValid = false;
                valMessage = getResources().getString(R.string.edt_dth_amount_validation);
            } else if (!TextUtils.isEmpty(amount.getText().toString()) && Integer.parseInt(amount.getText().toString()) <= 0) {
                isValid = false;
                valMessage = getResources().getString(R.string.edt_dth_valid_amount_validation);
            } else if (password.getVisibility() != View.GONE && TextUtils.isEmpty(password.getText().toString())) {
                isValid = false;
                valMessage = getResources().getString(R.string.edt_dth_password_validation);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            // An exception from any check is logged and isValid is returned as it was when thrown,
            // with no alert.
            return isValid;
        }

        if (isValid) {
            return true;
        } else {
            try {
                alertMessage(getActivity(), getResources().getString(R.string.alert_error),
                        valMessage);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
        return false;
    }
    /* ***
     * Async Task for DTH Recharge
     **/

    class DTHRechargeAsync extends SimpleAsyncReplacement<Void, ObjDTHRecharge> {

        /**
         * The request as passed in and the parsed reply; onPostExecute reads only the reply.
         */
        ObjDTHRecharge objDTHRecharge = null;
        ObjDTHRecharge objDTHRechargeRes = null;

        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
        }

        /**
         * Reads the request from dthRecharge[0], sends it and parses the reply; a failure is
         * logged and leaves objDTHRechargeRes as the empty object created first.
         */
        protected Void doInBackground(ObjDTHRecharge... dthRecharge) {
            try {
                objDTHRechargeRes = new ObjDTHRecharge();
                objDTHRecharge = dthRecharge[0];
                APIRequests request = new APIRequests(myContext);
                objDTHRechargeRes = APIParser.parseDTHRechData(request.createDTHRechargeReq(objDTHRecharge), getActivity());
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Re-enables submit and hides the progress dialog before reading the reply, so the
                // form is usable again whatever the outcome.
                btnSubmit.setClickable(true);
                showProgressDialog(myContext, false);
                // "Y" is success and "N" a failure with a server message; any other code shows
                // nothing, and an exception here, such as a null code, is only logged.
                if (objDTHRechargeRes.responseCode.equalsIgnoreCase("Y")) {

                    // The balance refresh runs alongside the success dialog, whose OK button
                    // leaves this screen for home.
                    new refreshBalanceData().execute(DTHRechargeFragment.this);
                    alertMsg("", getResources().getString(R.string.dth_recharge_api_success));

                    // Saved only after success, using the current operator position and subscriber
                    // id field.
                    storeSuccessRechargeForPersonalization();
                } else if (objDTHRechargeRes.responseCode.equalsIgnoreCase("N")) {
                    alertMessage(myContext, getResources().getString(R.string.alert_error), objDTHRechargeRes.responseDesc);
                }


            } catch (Exception ex) {
                ExceptionUtils.logException(ex);
            }
        }
    }


    /**
     * Records the operator name, its image URL, the subscriber id, the list position and the DTH
     * type in the local database. It reads positionDTHOperator and edtVCNo at call time, so both
     * must still hold the submitted values; any failure, such as an invalid position, is
     * swallowed.
     */
    private void storeSuccessRechargeForPersonalization() {
        try {
            String imageUrl = "https://portal.example" + dthOperatorList.get(DTHOperatorFragment.positionDTHOperator).imageURL;
            // Spaces in the image path are percent-encoded, e.g. "/img/a b.png" becomes
            // "/img/a%20b.png".
            imageUrl = imageUrl.replaceAll(" ", "%20");
            OperatorEntity opr = new OperatorEntity();
            opr.setImgUrl(imageUrl);
            opr.setOperatorName(dthOperatorList.get(DTHOperatorFragment.positionDTHOperator).operator);
            opr.setMobile(edtVCNo.getText().toString());
            opr.setPosition(DTHOperatorFragment.positionDTHOperator);
            opr.setType(UtilityType.DTH.name());

            DataBaseAccess db = new DataBaseAccess();
            db.insertOperatorInDatabase(opr, getActivity().getBaseContext());
        } catch (Exception ex) {
        }
    }

    /**
     * Clears the whole form including the operator text; objDTHVal and positionDTHOperator are not
     * touched, and the submit check then rejects the empty operator field.
     */
    public void resetValues() {
        edtPassword.setText("");
        edtAmount.setText("");
        edtVCNo.setText("");
        spinnerAccNo.setSelection(0);
        spinnerAmount.setSelection(0);
        txtDTHOperator.setText("");
        edtDTHoperator_hint.setHint("Operator");
    }

    public void alertMsg(String title, String message) {

        // Builds a non-cancelable dialog with a blank title and a single OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(myContext, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>OK </font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK clears the entire back stack, the operator picker entry included, then asks
                // the host to show the home fragment; the host must be a HomeActivity or the cast
                // throws.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }

                ((HomeActivity) getActivity()).redirectFrag(new HomeFragmentNew());
            }
        });

        final AlertDialog dialog = builder.create();
        if (dialog != null) {
            dialog.show();
            // The message TextView is looked up only after show(), and the light face is applied
            // to it there.
            final TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            textView.setTypeface(OpenSansLight);
        }
    }

}
