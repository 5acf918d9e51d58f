/*
 * Collects a merchant's name, business name, bank account number and IFSC code, and submits them
 * as a registration request on a background task. Tapping submit runs isValidateCheck, which
 * alerts on the first empty or too-short field. Only when that passes does MerchantRegAsyncTask
 * copy the fields into an ObjMerchant, build and send the request, and act on the returned
 * response code. On a "Y" code the bank details and a merchant user type are written to shared
 * preferences and the form is cleared. A shared merchant flag is then set, a wallet refresh task
 * is started, and a dialog whose OK leaves the screen is shown. The refresh task stores the
 * fetched wallet list in preferences and reads it back into arrWallet.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjMerchant;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FragmentMerchantRegistration extends MasterFragment implements View.OnClickListener {

    private Button btnRegister;
    private EditText edtName, edtbusinessname, edtBankAccNo, edtIfsc;
    private TextInputLayout inpuTextLayoutName, inpuTextLayoutBusinessname, inpuTextLayoutBankAccNo, inpuTextLayoutIfsc;
    private View rootView;
    /**
     * Host activity captured in onCreateView; both background tasks use it for dialogs, request
     * building and preference access.
     */
    private FragmentActivity mContext;
    /**
     * strBankAccNo and strIfsc are re-read from the fields in setMerchantValueInPref just before
     * they are saved, so their earlier contents do not matter.
     */
    private String strName, strBusinessname, strBankAccNo, strIfsc;

    private String sessionId, deviceId;
    /**
     * Replaced by refreshBalanceData only when the refresh returns at least one wallet; otherwise
     * it stays the empty list created here.
     */
    ArrayList<ObjWallet> arrWallet=new ArrayList<ObjWallet>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resizing the window when the keyboard opens keeps the lower fields and the submit button
        // reachable while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.fragment_merchant_reg, null);

        // The activity must be stored before init runs, because the click path later hands
        // mContext to dialogs and requests.
        mContext = getActivity();
        init();
        // Must follow init, since it sets typefaces on the views that init looks up; swapping the
        // two calls would dereference null fields.
        initAndSetFont();
        return rootView;
    }

    /**
     * Sets the toolbar title, resets the shared web view flag, binds the four fields with their
     * input layouts, and makes this fragment the submit button's click listener.
     */
    private void init() {
        setToolBarTitle("Merchant Registration",true);

        // A static flag in Constants that is shared across screens; it is reset here each time
        // this form builds its views.
        Constants.isWebViewVisible = false;
        edtName = (EditText) rootView.findViewById(R.id.edtName);
        edtbusinessname = (EditText) rootView.findViewById(R.id.edtbusinessname);
        edtBankAccNo = (EditText) rootView.findViewById(R.id.edtBankAccNo);
        edtIfsc = (EditText) rootView.findViewById(R.id.edtIfsc);

        inpuTextLayoutName = (TextInputLayout) rootView
                .findViewById(R.id.input_name);
        inpuTextLayoutBusinessname = (TextInputLayout) rootView
                .findViewById(R.id.input_layout_Businame);
        inpuTextLayoutBankAccNo = (TextInputLayout) rootView
                .findViewById(R.id.input_layout_BankAcc);
        inpuTextLayoutIfsc = (TextInputLayout) rootView.findViewById(R.id.input_ifsc);

        btnRegister = (Button) rootView.findViewById(R.id.btnSubmit_MerchantReg);
        btnRegister.setOnClickListener(this);
    }

    /**
     * Loads the Roboto faces from assets on every view creation; fields and their floating labels
     * get the light face, and the button gets the bold face.
     */
    private void initAndSetFont() {
        Typeface roboRegular = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface roboLight = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Light.ttf");
        Typeface roboBold = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Roboto-Bold.ttf");

        edtName.setTypeface(roboLight);
        edtbusinessname.setTypeface(roboLight);
        edtBankAccNo.setTypeface(roboLight);
        edtIfsc.setTypeface(roboLight);

        inpuTextLayoutName.setTypeface(roboLight);
        inpuTextLayoutBusinessname.setTypeface(roboLight);
        inpuTextLayoutBankAccNo.setTypeface(roboLight);
        inpuTextLayoutIfsc.setTypeface(roboLight);

        btnRegister.setTypeface(roboBold);
    }

    private void callApi() {
        strName = edtName.getText().toString();
        strBusinessname = edtbusinessname.getText().toString();
        strBankAccNo = edtBankAccNo.getText().toString();
        strIfsc = edtIfsc.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button id is handled; clicks from any other view fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.btnSubmit_MerchantReg:
                // A new task object is created for each tap that passes validation, so each
                // submission builds its own request and response objects.
                if(isValidateCheck())
                    new MerchantRegAsyncTask().execute(this);
                break;
        }
    }


    private boolean validate() {
        if (edtName.getText().length() > 0 &&
                edtbusinessname.getText().length() > 0
                && edtBankAccNo.getText().length() > 0) {
            edtIfsc.getText().length();
        }
        return false;
    }

//alert message for the registration result; OK goes back to the previous screen

    public void alertMessageMerchant(Context context, String title, String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("");
        builder.setMessage(Message);
        // The dialog cannot be dismissed by tapping outside or pressing back, so OK is the only
        // way out, and it also leaves the screen.
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>OK </font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Pops the registration screen through the host activity's back handling once the
                // user has read the success message.
                FragmentMerchantRegistration.this.getActivity().onBackPressed();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

//Api call for merchantreg
    class MerchantRegAsyncTask extends SimpleAsyncReplacement<Void, Void> {
        /**
         * Filled in onPreExecute and read in doInBackground; if building it throws, the request is
         * still attempted with whatever was set.
         */
        ObjMerchant objMerchantReq = null;
        /**
         * Set in doInBackground and read in onPostExecute; it starts as an empty ObjMerchant, so
         * it is not null if the parse call throws.
         */
        ObjMerchant objMerchantRes = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The progress dialog is shown before the request object is built, and both
                // doInBackground and onPostExecute hide it.
                showProgressDialog(mContext, true);
                objMerchantReq = new ObjMerchant();
                objMerchantReq.name = edtName.getText().toString();
                objMerchantReq.businessName = edtbusinessname.getText().toString();
                objMerchantReq.bankAccNo = edtBankAccNo.getText().toString();
                objMerchantReq.ifscCode = edtIfsc.getText().toString();

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                objMerchantRes = new ObjMerchant();
                APIRequests request = new APIRequests(mContext);
                String url = request.createMerchantRegRequests(objMerchantReq);
                objMerchantRes = APIParser.parseMerchantRegsitration(url, getActivity());
                // Hidden here and again in onPostExecute, so the dialog is dismissed even when the
                // request throws before reaching this line.
                showProgressDialog(mContext, false);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                super.onPostExecute(result);
                showProgressDialog(mContext, false);
                // Only "Y" and "N" are acted on, in any letter case; any other code closes the
                // progress dialog and shows nothing.
                if (objMerchantRes.responseCode.equalsIgnoreCase("Y")) {
                    /** Store the values and clear the form **/
                    setMerchantValueInPref(getActivity());
                    resetUI();
                    Constants.isBeMerchant = true;
                    try {
                        // The wallet refresh runs on its own task; a failure to start it is logged
                        // and does not stop the success dialog below.
                        new refreshBalanceData().execute(FragmentMerchantRegistration.this);
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                    alertMessageMerchant(mContext, "EbixCash mWallet", objMerchantRes.responseDesc);

                } else if (objMerchantRes.responseCode.equalsIgnoreCase("N")) {
                    // On rejection, a plain alert shows the server's description and the form
                    // keeps its values, so the user can correct them and resubmit.
                    alertMessage(mContext, "EbixCash mWallet", objMerchantRes.responseDesc);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    //validations of edittext; an exception while reading the fields lets the check pass
    public boolean isValidateCheck() {
        // isError is true when the form is valid. The fields are checked in screen order and only
        // the first failure is reported. For example, with a name but no business name, the alert
        // says "Please Enter Business Name", the result is false, and the later fields are not
        // checked.
        String err_msg = "";
        boolean isError = true;
        try {
            if (TextUtils.isEmpty(edtName.getText().toString())) {
                err_msg = "Please Enter Name";
                isError = false;
            } else if (TextUtils.isEmpty(edtbusinessname.getText().toString())) {
                err_msg = "Please Enter Business Name";
                isError = false;
            } else if (TextUtils.isEmpty(edtBankAccNo.getText().toString())) {
                err_msg = "Please Enter Bank Account No.";
                isError = false;
            }
            else if (!TextUtils.isEmpty(edtBankAccNo.getText().toString()) && edtBankAccNo.getText().toString().length() < 3) {
                isError = false;
                err_msg = getResources().getString(R.string.edt_sm_bank_valid_baccountno_validation);
            }else if (TextUtils.isEmpty(edtIfsc.getText().toString())) {
                err_msg = "Please Enter IFSC Code";
                isError = false;
            }
            else {
                isError = true;
            }
            if (!isError) {
                alertMessage(mContext, getResources().getString(R.string.alert_error), err_msg);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return isError;
    }

    /**
     * Writes to the "itz_swipe_settings" file in mode 0 (private) and marks the user type as "M"
     * alongside the bank details.
     */
    public void setMerchantValueInPref(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("itz_swipe_settings", 0);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();

        strBankAccNo = edtBankAccNo.getText().toString();
        strIfsc = edtIfsc.getText().toString();
        mEditor.putString("bankAccNo", strBankAccNo);
        mEditor.putString("ifscCode", strIfsc);
        mEditor.putString("userType", "M");
        // commit writes synchronously before returning, so later reads of these keys in the app
        // see the merchant values.
        mEditor.commit();

    }

    /**
     * Empties all four fields after a successful registration, so the form does not keep the
     * submitted account details.
     */
    private void resetUI() {
        edtName.setText("");
        edtbusinessname.setText("");
        edtBankAccNo.setText("");
        edtIfsc.setText("");
    }

    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {
        ArrayList<ObjWallet> arrWalletData;
        String responseCode = "";
        String responseString = "";
        int fragmentCall = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // Starting from an empty list means a failed request leaves nothing for
                // onPostExecute to store, because of its size check.
                arrWalletData = new ArrayList<ObjWallet>();
                APIRequests request = new APIRequests(mContext);
                String urlRequest = request.createRefreshWalletRequest();
                UtilLogs.v("Refresh Wallet Response " + urlRequest);
                arrWalletData = APIParser.parseRefreshWallet(urlRequest, mContext);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            try {
                // Only a non-null, non-empty result overwrites the stored wallet list; otherwise
                // the preferences and arrWallet keep their previous contents.
                if (arrWalletData != null && (arrWalletData.size() > 0)) {
                    SettingPreferences.setWalletListInPref(mContext,
                            "walletList", arrWalletData);

                    // arrWallet is filled from the preference that was just written rather than
                    // from arrWalletData, so it holds what the preference reader returns for
                    // "walletList".
                    arrWallet = new ArrayList<ObjWallet>();
                    arrWallet = SettingPreferences.getWalletListValueFromPref(
                            mContext, "walletList", null);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

        }
    }
}
