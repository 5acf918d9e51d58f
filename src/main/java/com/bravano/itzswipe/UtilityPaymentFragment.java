/*
 * Runs the pay-a-utility screen: it shows the input rows of the chosen utility, fills a wallet
 * spinner from a balance refresh, checks the inputs and PIN, sends one payment request and reports
 * the result. onActivityCreated calls initView, which binds the rows from UtilityTypeFragment's
 * shared list and starts refreshBalanceData; that task's onPostExecute fills arrWallet and the
 * spinner. Picking a wallet copies its serial id and family into the static serialID and wFamily.
 * A submit click runs isValidated and then saveDetails, which fills utilityMap row by row and
 * starts utilityPaymentAsync. That task reads utilityMap, serialID, wFamily and strTransactionPin,
 * and on success resets navigation through alert.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.UtilityAdapterDup;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjInfo;
import com.bravano.itzswipe.object.ObjUtilityInformation;
import com.bravano.itzswipe.object.ObjUtilityPaymentInfo;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

public class UtilityPaymentFragment extends MasterFragment implements View.OnClickListener{

    /**
     * Inflated in onCreateView; every findViewById in initView and the back-key listener hang off
     * it.
     */
    View rootView;
    Context myContext;
    Button btnSubmit;
    /**
     * Assigned only in initAndSetFont; onItemSelected applies OpenSansLight to the spinner's
     * selected text.
     */
    Typeface OpenSans, OpenSansLight, OpenSansBold;
    ListView listViewUtility;
    TextView txtlableUtilityWallet;
    TextView edtWalletBalance;
    MaterialSpinner spinnerWalletName;
    ArrayAdapter<String> adapterWallet;
    /**
     * Copied from the wallet whose spinner label equals the selected item; walletBalance is shown
     * in edtWalletBalance.
     */
    String walletBalance, walletFamily, walletSerialId;
    EditText edtPinNo;
    /**
     * Set in the payment task's onPreExecute, empty when the PIN field is hidden.
     */
    String strTransactionPin;
    APIRequests apiRequests;
    boolean isPremAmount = false;
    /**
     * Holds the same list object as UtilityTypeFragment's static field, so values written into its
     * ObjInfo rows are seen there too.
     */
    ArrayList<ObjUtilityInformation> arrayListUtilityInfoForPayment;
    /**
     * Keyed by each row's label text, so rows with equal labels keep only the last ObjInfo; it is
     * never cleared, and resubmitting overwrites entries by the same keys.
     */
    HashMap<String, ObjInfo> utilityMap = new HashMap<>();

    ArrayList<ObjUtilityPaymentInfo> arrayUtilityPaymentInfos;
    /**
     * Filtered wallets in spinner order, so a spinner position indexes this list directly.
     */
    ArrayList<ObjWallet> arrWallet = null;
    /**
     * Spinner labels built as familyDesc + "\t : \t" + balance, one per arrWallet entry in the
     * same order.
     */
    ArrayList<String> arrWalletNames = new ArrayList<>();
    UtilityAdapterDup utilityAdapter;
    EditText editText;
    TextView txtPinUtility;
    TextInputLayout txtPinHint;
    /**
     * Static, so the wallet last selected outlives this instance; the payment request reads these,
     * not walletSerialId and walletFamily.
     */
    static String serialID, wFamily;
    String toFamily;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens instead of letting the
        // keyboard overlay it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.utility_payment_frag, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        myContext = getActivity();
        apiRequests = new APIRequests(myContext);
        initView();

        // The root view must be focusable and focused to receive key events through the listener
        // below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back pops everything above the "utilitytype" entry; flag 0 keeps that entry
                // itself. Returning false lets the event keep propagating.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment currentFragment = getActivity()
                            .getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (currentFragment instanceof UtilityPaymentFragment) {

                        getActivity().getSupportFragmentManager().
                                popBackStackImmediate("utilitytype", 0);
                    }
                }
                return false;
            }
        });
        // utilityName is not declared here, so it comes from the base class, as do utilityId,
        // serviceId and the dialog helpers.
        setToolBarTitle(utilityName, true);

        btnSubmit.setOnClickListener(this);
        // Runs after initView so spinnerWalletName is already bound.
        setClickListeners();
    }

    void initView() {
        Constants.isUtilityPaymentOpen = true;
        arrayListUtilityInfoForPayment = new ArrayList<>();
        // The nested get(0) chain below reads only the first element at each level, so only that
        // utility's fields are shown.
        arrayListUtilityInfoForPayment = UtilityTypeFragment.arrayListUtilityInfoForPayment;
        listViewUtility = (ListView) rootView.findViewById(R.id.listview_payment_info);
        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit_utilitypayment);
        spinnerWalletName = (MaterialSpinner) rootView.findViewById(R.id.sp_WalletName_utilitypayment);
        edtPinNo = (EditText) rootView.findViewById(R.id.edtTransactionPIN_utility_payment);
        edtWalletBalance = (TextView) rootView.findViewById(R.id.getWalletBalance_utility_frag);
        txtPinHint = (TextInputLayout) rootView.findViewById(R.id.edtTransactionPIN_utility_payment_hint);

        // Any empty list in the chain throws IndexOutOfBoundsException; it is logged and the list
        // view keeps no adapter.
        try {
            if (arrayListUtilityInfoForPayment!= null)
            if (arrayListUtilityInfoForPayment.get(0).arrayListObjUtilityInfoResponses.get(0).arrayListUtilityInfo.get(0).arrayListObjInfos != null) {
                utilityAdapter = new UtilityAdapterDup(myContext, arrayListUtilityInfoForPayment.get(0).arrayListObjUtilityInfoResponses.get(0).arrayListUtilityInfo.get(0).arrayListObjInfos);
                listViewUtility.setAdapter(utilityAdapter);
                // Sizing the list to all rows lays every row out, which saveDetails depends on
                // when it reads row i through getChildAt(i).
                setListViewHeightBasedOnChildren(listViewUtility);
            } else {
                listViewUtility.setAdapter(null);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        // The spinner stays empty until this task's onPostExecute sets its adapter.
        new refreshBalanceData().execute(this);
    }

    void setClickListeners() {

        spinnerWalletName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // A spinner's child 0 is the view showing the current selection.
                    TextView selectedText = (TextView) parent.getChildAt(0);
                    selectedText.setTypeface(OpenSansLight);
                    edtPinNo.setEnabled(true);
                    edtPinNo.setText("");

                    // The label is split on tabs, so "Savings\t : \t250" gives arr[0] = "Savings",
                    // which the selected view then shows alone.
                    String[] arr = spinnerWalletName.getSelectedItem().toString().split("\t");
                    if (selectedText != null) {
                        selectedText.setText("" + arr[0]);
                        selectedText.setTextColor(getResources().getColor(R.color.transc_txt_color));

                    }

                    // position indexes arrWallet because the labels were built in arrWallet order;
                    // ASC wallets need no PIN, so the field is hidden.
                    if (arrWallet.get(position).family.equalsIgnoreCase("ASC")) {
                        edtPinNo.setVisibility(View.GONE);
                    } else {
                        edtPinNo.setVisibility(View.VISIBLE);
                    }


                    // Matched by familyDesc against the shortened text: ICCORE wallets take a
                    // masked text PIN of up to 30 characters, all others a masked numeric PIN of 4
                    // digits.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).familyDesc.equalsIgnoreCase(selectedText.getText().toString())) {
                            if (arrWallet.get(i).family.equalsIgnoreCase("ICCORE")) {
                                edtPinNo.setInputType(InputType.TYPE_CLASS_TEXT);
                                edtPinNo.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] filterArray = new InputFilter[]{ new InputFilter.LengthFilter(30) };
                                edtPinNo.setFilters(filterArray);
                            } else {
                                edtPinNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edtPinNo.setTransformationMethod(new PasswordTransformationMethod());
                                InputFilter[] filterArray = new InputFilter[]{ new InputFilter.LengthFilter(4) };
                                edtPinNo.setFilters(filterArray);
                            }
                        }
                    }

                    for (int i = 0; i < arrWallet.size(); i++) {

                        // Matching is by the full label. If several wallets match, the last one
                        // wins.
                        if (spinnerWalletName.getSelectedItem().toString().equals(arrWallet.get(i).familyDesc + "\t : \t" + arrWallet.get(i).balance)) {

                            walletSerialId = arrWallet.get(i).serialId;
                            walletBalance = arrWallet.get(i).balance;
                            walletFamily = arrWallet.get(i).family;
                            wFamily = arrWallet.get(i).family;
                            serialID = arrWallet.get(i).serialId;
                        }
                    }
                    // If no label matched, walletBalance keeps its previous value, which may be
                    // null on a first selection.
                    edtWalletBalance.setText(walletBalance);

                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit_utilitypayment:
                // A hidden PIN field passes isValidated, so the rows are checked in saveDetails
                // only after the PIN check.
                if (isValidated()) {
                    saveDetails();
                }
                break;
        }
    }

    /**
     * Sums each row measured with spec 0 (UNSPECIFIED) plus dividers between rows, e.g. 3 rows of
     * 100 px with 2 px dividers gives 300 + 2 × 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null, listView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public void saveDetails() {

        try {
            // No adapter means initView found no fields, so nothing is validated or sent.
            if (utilityAdapter == null) {
                return;
            }
            // Each row is read, stored and validated in order; the first failure shows an alert
            // and returns, and the request starts only if the loop reaches the last row.
            for (int i = 0; i < listViewUtility.getAdapter().getCount(); i++) {

                TextView selectedTextLayout;
                try {
                    // getChildAt indexes laid-out children, which cover all rows only because the
                    // list was sized to its full height.
                    View singleitem = listViewUtility.getChildAt(i);
                    selectedTextLayout = (TextView) singleitem.findViewById(R.id.txtlableUtility_singleview);
                    editText = (EditText) singleitem.findViewById(R.id.edtutility_singleview);
                    ObjInfo objInfo = arrayListUtilityInfoForPayment.get(0).arrayListObjUtilityInfoResponses.get(0).arrayListUtilityInfo.get(0).arrayListObjInfos.get(i);
                    // Writes the typed value into the shared ObjInfo, which is what the request
                    // later reads through utilityMap.
                    objInfo.setStrInputValue(editText.getText().toString());
                    String regex = objInfo.regex;
                    String mandatory = objInfo.mandatory;
                    // Stored before validation, so a row that fails is still in the map on the
                    // next attempt.
                    utilityMap.put(selectedTextLayout.getText().toString(), objInfo);
                    if (mandatory.equalsIgnoreCase("Yes")) {
                        if (editText.getText().toString().equals("")) {
                            alertMessage(myContext, "Sample Pay", "Please Enter " + selectedTextLayout.getText().toString());
                            return;
                        }
                    }
                    if (!regex.equalsIgnoreCase("") && objInfo.name.equalsIgnoreCase("premiumAmount")) {
                        // decodeRegex comes from the base class; Pattern.matches requires the
                        // whole input to match, not just a part.
                        if (Pattern.matches(decodeRegex(regex), editText.getText().toString())) {
                            // A valid premium amount does not trigger the submission
                            continue;
                        } else {
                            alertMessage(myContext, "Sample Pay", "Outstanding amount NIL");
                            return;
                        }
                    } else if (!regex.equalsIgnoreCase("") && !objInfo.name.equalsIgnoreCase("premiumAmount")) {
                        if (!Pattern.matches(decodeRegex(objInfo.regex), editText.getText().toString())) {
                            alertMessage(myContext, "Sample Pay", "Invalid " + selectedTextLayout.getText().toString());
                            return;
                        }
                    }
                    // Making the button unclickable blocks a second submit while the request runs;
                    // onPostExecute turns it back on.
                    if (i == listViewUtility.getAdapter().getCount() - 1) {
                        btnSubmit.setClickable(false);
                       new utilityPaymentAsync().execute(this);
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }


            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Shown after a successful payment; it cannot be cancelled, so only Ok closes it, and Ok
     * clears Constants.utilityHashMap and rebuilds the screen stack.
     */
    public void alert(Context context, String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle("");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>Ok</font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Constants.utilityHashMap.clear();
                FragmentManager fmanager = getActivity().getSupportFragmentManager();
                // Pops one entry at a time until the back stack is empty, so no earlier payment
                // screen stays reachable.
                while (fmanager.getBackStackEntryCount() != 0) {
                    fmanager.popBackStackImmediate();
                }
                try {

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // Not added to the back stack, so UtilityFragment becomes the base screen
                    // after the reset.
                    Fragment fragment = new UtilityFragment();
                    ft.replace(R.id.contentFrame, fragment);
                    ft.commit();

                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }

            }
        });
        final AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null) {
            dialog.show();
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        }

    }


    /**
     * Only the PIN is checked, and only while its field is not GONE; an empty PIN shows the PIN
     * error alert and returns false.
     */
    boolean isValidated() {
        String errorMsg = "";
        boolean valild = true;
        try {
            if (edtPinNo.getVisibility() != View.GONE) {
                if (TextUtils.isEmpty(edtPinNo.getText().toString())) {
                    valild = false;
                    errorMsg = getResources().getString(R.string.edt_mobile_rech_pin_validation);
                }
            }
            if (!valild) {
                alertMessage(myContext, getResources().getString(R.string.alert_error), errorMsg);

            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return valild;
    }

    /**
     * Loads three typefaces from the app's assets and applies them to the PIN hint, the PIN field
     * and the submit button.
     */
    private void initAndSetFont() {

        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

        txtPinHint.setTypeface(OpenSansLight);
        edtPinNo.setTypeface(OpenSansLight);
        btnSubmit.setTypeface(OpenSansBold);
    }

    /**
     * Sends the payment built from utilityMap and the selected wallet, then shows success or the
     * server's message.
     */
    public class utilityPaymentAsync extends SimpleAsyncReplacement<Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
            // ASC wallets hide the field, so their request carries an empty PIN.
            if (edtPinNo.getVisibility() == View.VISIBLE) {
                strTransactionPin = edtPinNo.getText().toString();
            } else {
                strTransactionPin = "";
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            arrayUtilityPaymentInfos = new ArrayList<>();
            try {
                // With an empty map no request is sent and the result list stays empty;
                // onPostExecute's get(0) then throws IndexOutOfBoundsException, which is caught,
                // so nothing is shown.
                if (utilityMap.size() > 0) {
                    apiRequests = new APIRequests(myContext);
                    // serialID and wFamily are the static values from the latest spinner
                    // selection.
                    String responseStr = apiRequests.createUtilityPaymentRequest(utilityId, serviceId, utilityMap, serialID, wFamily, strTransactionPin);
                    arrayUtilityPaymentInfos = APIParser.parseUtilityPaymentRequest(responseStr, myContext);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            btnSubmit.setClickable(true);
            showProgressDialog(myContext, false);
            try {
                try {
                    // Code "Y" refreshes the wallet list so the spinner shows the new balance,
                    // then opens alert, whose Ok resets navigation; an empty description falls
                    // back to a fixed success text.
                    if (arrayUtilityPaymentInfos != null && arrayUtilityPaymentInfos.get(0).responseCode.equalsIgnoreCase("Y")) {
                        new refreshBalanceData().execute(UtilityPaymentFragment.this);
                        if (arrayUtilityPaymentInfos.get(0).responseDesc == null ||
                        arrayUtilityPaymentInfos.get(0).responseDesc.equalsIgnoreCase("")) {
                            alert(myContext, getResources().getString(R.string.alert_error), "Payment Done successfully!");
                        } else {
                            alert(myContext, getResources().getString(R.string.alert_error), arrayUtilityPaymentInfos.get(0).responseDesc);
                        }
                    } else if (arrayUtilityPaymentInfos.get(0).responseCode.equalsIgnoreCase("N")) {
                        alertMessage(myContext, getResources().getString(R.string.alert_error), arrayUtilityPaymentInfos.get(0).responseDesc);
                    }
                } catch (IndexOutOfBoundsException e) {
                    ExceptionUtils.logException(e);
                }
            } catch (Resources.NotFoundException e) {
                ExceptionUtils.logException(e);
            }

        }
    }

    /**
     * Reloads the wallet list and rebuilds the wallet spinner; used on start and after each
     * successful payment.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {

        String responseCode = "";
        String responseString = "";
        int fragmentCall = 0;
        ArrayList<ObjWallet> arrWalletData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
        }

        @Override
        protected String doInBackground(String... arg0) {
            arrWalletData = new ArrayList<ObjWallet>();
            apiRequests = new APIRequests(myContext);
            // The context is cast to Activity for the parser, so myContext must be the hosting
            // activity.
            arrWalletData = APIParser.parseRefreshWallet(apiRequests.createRefreshWalletRequest(),(Activity)myContext);

            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            showProgressDialog(myContext, false);
            try {
                // A null or empty result leaves arrWallet and the spinner as they were.
                if (arrWalletData != null && arrWalletData.size() > 0) {
                    SettingPreferences.setWalletListInPref(myContext, "walletList", arrWalletData);
                    arrWallet = new ArrayList<>();
                    // arrWallet is rebuilt from what was just stored under "walletList", not taken
                    // from arrWalletData.
                    arrWallet = SettingPreferences.getWalletListValueFromPref(myContext, "walletList", null);

                    // Remove MSC
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("MSC")) {
                            arrWallet.remove(i);
                        }
                    }
                    // The first ASC wallet is swapped into position 0 so it becomes the spinner's
                    // first item, e.g. [A, ASC, B] becomes [ASC, A, B]; this swaps rather than
                    // shifts.
                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                           Collections.swap(arrWallet,i,0);
                            break;
                        }
                    }

                    // Labels follow arrWallet order, which onItemSelected relies on both for
                    // position lookups and for matching full labels.
                    arrWalletNames = new ArrayList<String>();
                    if (arrWallet != null)
                        for (ObjWallet objWallet : arrWallet) {
                            arrWalletNames.add(objWallet.familyDesc + "\t : \t" + objWallet.balance);

                        }
                    adapterWallet = new ArrayAdapter<String>(myContext,
                            R.layout.material_spinner_lay, arrWalletNames);
                    adapterWallet.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerWalletName.setAdapter(adapterWallet);

                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

}
