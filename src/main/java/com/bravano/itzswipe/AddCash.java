/*
 * Lets the user top up a wallet by paying through the Easebuzz payment kit, and shows the wallet's
 * balance and fee table. Setup starts a background wallet refresh; that task keeps the ASC and
 * ICCORE wallets as spinner rows and fills in the balance. The TOP_UP preference, copied into
 * topUp, sets the screen mode ("0", "1" or "3"). The mode decides the title, which row is
 * preselected or locked, and which service name a payment uses. Pressing transfer runs
 * isValidated, then the mode and KYC range checks, then getAccessKeyData. That call launches the
 * kit activity, and its result goes to updatePayment, which shows a receipt and refreshes the
 * balance again. walletBalance, arrReloadWallet, positionSpinner and topUp are shared by the
 * refresh task, the spinner listener, validation and the click handler.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.ExceptionUtils;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.BBPSRetrofit.AccessKeyRetrofitClient;
import com.bravano.itzswipe.QRScanner.GenerateQRFragment;
import com.bravano.itzswipe.SimBinding.SimVerificationActivity;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.encryption.EncryDecry;
import com.bravano.itzswipe.kyc.CompleteKYCFragment;
import com.bravano.itzswipe.kyc.KYCActivity;
import com.bravano.itzswipe.model.AccessKeyRequest;
import com.bravano.itzswipe.model.AccessKeyResponse;
import com.bravano.itzswipe.model.CreditRequest;
import com.bravano.itzswipe.model.EasebuzzResponse;
import com.bravano.itzswipe.model.EasebuzzTransactionResponseModel;
import com.bravano.itzswipe.model.UpdatePaymentResponse;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjStates;
import com.bravano.itzswipe.object.ObjWallet;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Credentials;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCash extends MasterFragment implements View.OnClickListener {

    /**
     * Inflated layout root; each view lookup, including the progress bar that refreshBalanceData
     * toggles, goes through it.
     */
    View rootView;
    EditText edtAmount;
    MaterialSpinner spinnerACCtype;
    /**
     * walletBalance holds the selected wallet's balance as text and isValidated parses it as a
     * double, so a refresh or spinner selection must set it before transfer is pressed; while it
     * is still null, validation fails through its catch branch.
     */
    String walletBalance, walletSerialId, walletFamily, toFamily;
    Button btnTransfer;
    Context mContext;
    /**
     * arrWallet is the full refreshed list with the ASC wallet moved to index 0; arrReloadWallet
     * keeps only the ASC and ICCORE entries in arrWallet order and backs the spinner rows.
     */
    ArrayList<ObjWallet> arrWallet = null, arrReloadWallet = null;
    /**
     * Spinner labels, one per reload wallet, each laid out as the description, a tab-wrapped colon
     * and the balance.
     */
    ArrayList<String> arrWalletFamDesc;
    TextView txtbalance;
    private TextView txtkeybalance;
    /**
     * Last position chosen in the wallet spinner, written by the selection listener.
     */
    int flag = 0;
    TextView txtHdfc, txtHdfcMore, txtOthers, txtOthersMore, txtHdfcPrice, txtOtherPrice;
    TextView txtUpi;

    TextView btnFifty;
    TextView btnHundred;
    TextView btnTwoHundred;

    TextView txtGenerateQr;
    LinearLayout llMerchantQr;
    private TableRow tbMerchantLess, tbMerchantMore;

    RelativeLayout parentAddCash;

    private ScrollView scrollTable;

    ImageView imgAddMoney, imgMerchantQr;
    private ArrayList<ObjWallet> arrWalletData;
    private String topUp;

    Typeface OpenSans, OpenSansLight, OpenSansBold;
    /**
     * Copied from CommonUtil.balanceAmount in onActivityCreated and prefilled into the amount box
     * by initView.
     */
    private String balanceAmount = "";
    TextInputLayout inputLayAmount;
    private EasebuzzResponse easebuzz_response;

    /**
     * Set to true each time initView runs; nothing in this class sets it back.
     */
    public static boolean isFromAddCash = false;
    private ActivityResultLauncher<Intent> pweActivityResultLauncher;
    /**
     * Transaction model parsed from the kit's payment_response extra, then wrapped into
     * easebuzz_response for updatePayment.
     */
    private EasebuzzTransactionResponseModel responseModel;
    /**
     * SIM identifier read from preferences in onActivityCreated and sent as the device id of each
     * access-key request; it is an empty string when nothing is stored.
     */
    String deviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.add_money, null);
        // The launcher must be registered before the fragment is started, which this view-creation
        // step satisfies; its callback receives each result of the kit activity launched from
        // getAccessKeyData.
        pweActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        // Without a data intent nothing is posted and the balance is not
                        // refreshed; otherwise the payment_response extra is JSON that Gson maps
                        // onto the transaction model, which is wrapped and sent to the server.
                        if (data != null) {
                            String resultToDisplay = data.getStringExtra("result");
                            String payment_response = data.getStringExtra("payment_response");
                            Gson gson = new Gson();
                            responseModel =
                                    gson.fromJson(payment_response, EasebuzzTransactionResponseModel.class);
                            easebuzz_response = new EasebuzzResponse(responseModel);
                            updatePayment(easebuzz_response);
                        }
                    }
                });
        return rootView;
    }

    /**
     * Dialog button listener that opens the KYC activity whichever button index it receives.
     */
    DialogInterface.OnClickListener kycClickListner = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {

            Intent myIntent = new Intent(getActivity(), KYCActivity.class);
            startActivity(myIntent);
        }
    };

    /**
     * Order matters here: mContext and balanceAmount must be set before initView prefills the
     * amount and starts the refresh, and initView must bind the views before fonts and click
     * listeners are attached to them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        balanceAmount = CommonUtil.balanceAmount;
        getUserKycLevel();
        initView();
        initAndSetFont();

        btnTransfer.setOnClickListener(this);
        btnFifty.setOnClickListener(this);
        btnHundred.setOnClickListener(this);
        btnTwoHundred.setOnClickListener(this);
        txtGenerateQr.setOnClickListener(this);
        setClickListeners();
        setStatusBarColor(R.color.ebix_orange);
        // Read after initView, so the value is in place before the transfer button can reach
        // getAccessKeyData.
        deviceId = PreferenceManagerHelper.getString(mContext, PreferenceKey.SIM_IMEI_PREFERENCE, "");

        // Inside the home activity the bottom navigation is shown and its add-money item selected,
        // so the tab matches this screen.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).bottomNavigationView.setVisibility(View.VISIBLE);
            ((HomeActivity) mContext).bottomNavigationView.setSelectedItemId(R.id.action_add_money);
        }
        // The dark theme swaps in white versions of the add-money and QR icons and whitens the QR
        // link text.
        if (ActivityUtils.isDarkTheme(mContext)) {
            imgAddMoney.setBackgroundDrawable(getActivity().getDrawable(R.drawable.add_money_white));
            txtGenerateQr.setTextColor(getActivity().getResources().getColor(R.color.white));
            imgMerchantQr.setImageDrawable(getActivity().getDrawable(R.drawable.ic_qr_code_white));
        }
    }

    /**
     * Loads the wallet list cached under walletList, which refreshBalanceData writes after each
     * non-empty fetch; it fills the outer arrWalletData field, not the task's field of the same
     * name.
     */
    private void getUserKycLevel() {
        arrWalletData = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);

    }

    /**
     * Loads the three Roboto faces from assets once and applies light or bold to the amount,
     * balance and button views bound by initView.
     */
    private void initAndSetFont() {
        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        edtAmount.setTypeface(OpenSansLight);
        txtkeybalance.setTypeface(OpenSansLight);
        txtbalance.setTypeface(OpenSansLight);
        btnTransfer.setTypeface(OpenSansBold);
        inputLayAmount.setTypeface(OpenSansLight);
    }

    void setClickListeners() {
        // This local font is captured by the listener below and applied to the collapsed spinner
        // text on each selection.
        Typeface OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        spinnerACCtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // Position 0 shows one fee schedule and hides the merchant QR link and
                    // merchant fee rows; position 1 shows a second schedule and reveals them.
                    flag = position;
                    if (position == 0) {

                        txtHdfc.setText("INR 1 to 70000");
                        txtHdfcMore.setText("INR 70001 to 99999");
                        txtOthers.setText("INR 1 to 70000");
                        txtOthersMore.setText("INR 70001 to 99999");
                        txtUpi.setText("0.00%");
                        txtHdfcPrice.setText("Rs.35");
                        txtOtherPrice.setText("Rs.35");

                        txtkeybalance.setText("EbixCash Wallet Balance: ");
                        txtkeybalance.setTypeface(null, Typeface.BOLD);
                        llMerchantQr.setVisibility(View.INVISIBLE);
                        tbMerchantLess.setVisibility(View.GONE);
                        tbMerchantMore.setVisibility(View.GONE);
                    } else if (position == 1) {
                        txtHdfc.setText("INR 1 to 59999");
                        txtHdfcMore.setText("INR 60000 to 1000000");
                        txtOthers.setText("INR 1 to 59999");
                        txtOthersMore.setText("INR 60000 to 1000000");
                        txtUpi.setText("0.10%");
                        txtHdfcPrice.setText("Rs.30");
                        txtOtherPrice.setText("Rs.30");

                        txtkeybalance.setText("ICW Wallet Balance: ");
                        txtkeybalance.setTypeface(null, Typeface.BOLD);
                        llMerchantQr.setVisibility(View.VISIBLE);
                        tbMerchantLess.setVisibility(View.VISIBLE);
                        tbMerchantMore.setVisibility(View.VISIBLE);

                    }
                    // Row 1 is looked up in arrWallet at index 2, while row 0 reads index 0, where
                    // refreshBalanceData places the ASC wallet.
                    if (position == 1) {
                        position = 2;
                    }

                    TextView txtAccType = (TextView) parent.getChildAt(0);
                    txtAccType.setTypeface(OpenSansLight);
                    // Labels look like "name\t : \t₹ 120.50", so splitting on the tab and keeping
                    // part 0 leaves just "name" in the collapsed spinner view.
                    String[] sString = spinnerACCtype.getSelectedItem().toString().split("\t");
                    if (txtAccType != null) {
                        txtAccType.setText("" + sString[0]);
                        txtAccType.setTextColor(ItzUtilities.getThemeColor(txtAccType));
                    }

                    // These values come from arrWallet and replace whatever balance
                    // refreshBalanceData last stored in walletBalance; isValidated then works from
                    // this figure.
                    walletSerialId = arrWallet.get(position).serialId;
                    walletBalance = arrWallet.get(position).balance;
                    walletFamily = arrWallet.get(position).family;


                    txtbalance.setText(": ₹ " + walletBalance);
                    txtbalance.setTypeface(null, Typeface.BOLD);

                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds each view, prefills the amount, installs the back-key handler, sets the title from the
     * top-up mode and starts the first balance refresh; the other methods rely on the fields it
     * fills.
     */
    void initView() {
        Constants.isWebViewVisible = false;
        isFromAddCash = true;
        spinnerACCtype = rootView.findViewById(R.id.spinnerAccType_addmoney);
        edtAmount = rootView.findViewById(R.id.edtAmount_wallet_addmoney);
        btnTransfer = rootView.findViewById(R.id.btnTransfer_addmoney);
        txtbalance = rootView.findViewById(R.id.txtWalletBalance_addmoney);
        txtkeybalance = rootView.findViewById(R.id.current_balance_key_txtview_id);
        btnFifty = rootView.findViewById(R.id.btn_fifty_id);
        btnHundred = rootView.findViewById(R.id.btn_hundred_id);
        btnTwoHundred = rootView.findViewById(R.id.btn_two_hundred_id);
        inputLayAmount = rootView.findViewById(R.id.edtAmount_wallet_addmoney_hint);
        scrollTable = rootView.findViewById(R.id.scroll_table);
        txtHdfc = rootView.findViewById(R.id.txt_hdfc);
        txtHdfcMore = rootView.findViewById(R.id.txt_hdfc_more);
        txtOthers = rootView.findViewById(R.id.txt_others);
        txtOthersMore = rootView.findViewById(R.id.txt_others_more);
        txtUpi = rootView.findViewById(R.id.txt_upi);
        txtHdfcPrice = rootView.findViewById(R.id.txt_hdfc_price);
        txtOtherPrice = rootView.findViewById(R.id.txt_other_price);
        txtGenerateQr = rootView.findViewById(R.id.txt_generate_qr);
        llMerchantQr = rootView.findViewById(R.id.ll_merchant_qr);
        tbMerchantLess = rootView.findViewById(R.id.tabrow_merchant_less);
        tbMerchantMore = rootView.findViewById(R.id.tabrow_merchant_more);
        imgAddMoney = rootView.findViewById(R.id.add_money);
        imgMerchantQr = rootView.findViewById(R.id.img_merchant_qr);

        edtAmount.setText(balanceAmount);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        // Back returns to the back-stack entry named next, popping everything above it but keeping
        // that entry; returning false lets the key event carry on to other handlers.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment frag = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (frag instanceof AddCash) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("next", 0);
                    }
                }
                return false;
            }
        });


        // Only modes "0" and "1" set a title here; a missing preference yields an empty string,
        // which matches neither, so the toolbar title is left as it was.
        topUp = PreferenceManagerHelper.getString(mContext, PreferenceKey.TOP_UP, "");
        if (topUp.equalsIgnoreCase(String.valueOf(0))) {
            setToolBarTitle("Add Money to Wallet", true);
        } else if (topUp.equalsIgnoreCase(String.valueOf(1))) {
            setToolBarTitle("Easy Wallet TopUp", true);
        }
        // Clears the ADD_MONEY preference each time this screen is set up.
        PreferenceManagerHelper.putString(mContext, PreferenceKey.ADD_MONEY, "");

        // Starts the wallet refresh; its onPostExecute fills the spinner, balance text and
        // walletBalance.
        new refreshBalanceData(mContext, 0).execute(AddCash.this);
    }


    /**
     * The transfer button is checked in this order: non-empty text, isValidated, then a range that
     * depends on mode and KYC status; the QR link and the three quick-amount chips are handled
     * separately.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTransfer_addmoney) {
            if (!edtAmount.getText().toString().equals("") && !edtAmount.getText().toString().equals(null)) {
                if (isValidated()) {
                    // Parsing is safe at this point because isValidated already ran
                    // Integer.parseInt on the same text and returns false if that throws.
                    int value = Integer.parseInt(edtAmount.getText().toString());
                    // Saved so that refreshBalanceData can reselect the same row after a payment
                    // in mode 3.
                    positionSpinner = spinnerACCtype.getSelectedItemPosition();
                    // In mode 0 status F allows 5 to 50000 and any other status 5 to 5000; for
                    // example, an amount of 3 passes isValidated, which only requires more than
                    // zero, but falls below 5 here and gets the toast.
                    if (topUp.equalsIgnoreCase("0")) {
                        if (SettingPreferences.getKYCStatus(getActivity()).equalsIgnoreCase("F")) {
                            if (value >= 5 && value <= 50000) {
                                easebuzzCall("B2C");
                            } else {
                                Toast.makeText(mContext, "Please enter amount between Rs.5 to Rs.50000", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (value >= 5 && value <= 5000) {
                                easebuzzCall("B2C");
                            } else {
                                Toast.makeText(mContext, "Please enter amount between Rs.5 to Rs.5000", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (topUp.equalsIgnoreCase("1")) {
                        easebuzzCall("Easebuzz");
                    } else if (topUp.equalsIgnoreCase("3")) {
                        if (positionSpinner == 0) {
                            if (value >= 5 && value <= 50000) {
                                easebuzzCall("B2C");
                            } else {
                                Toast.makeText(mContext, "Please enter amount between Rs.5 to Rs.50000", Toast.LENGTH_SHORT).show();
                            }
                        } else if (positionSpinner == 1) {
                            easebuzzCall("Easebuzz");
                        }
                    }
                }

            } else {
                Toast.makeText(mContext, "Please enter amount", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.txt_generate_qr) {
            FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.addToBackStack("drawer");
            Fragment addFragment = new GenerateQRFragment();
            ft.replace(R.id.contentFrame, addFragment);
            ft.commit();

        }
        // The chips add to the current amount rather than replacing it; see setAmount.
        if (v == btnFifty) {
            setAmount("50");
        } else if (v == btnHundred) {
            setAmount("100");
        } else if (v == btnTwoHundred) {
            setAmount("200");
        }
    }

    /**
     * Posts the kit's payment result to the server and reports the outcome: a receipt dialog on
     * success, otherwise an alert.
     */
    private void updatePayment(EasebuzzResponse easebuzz_response) {

        MasterFragment.showProgressDialog(getActivity(), true);

        HashMap<String, String> map = new HashMap<>();
        // Like the other Retrofit calls in this class, it authenticates with HTTP basic
        // credentials built by OkHttp's Credentials.basic.
        map.put("Authorization", Credentials.basic("<API_USER>", "<API_PASSWORD>"));

        Call<UpdatePaymentResponse> call = AccessKeyRetrofitClient
                .getInstance().getMyApi().getPaymentData(map, easebuzz_response);
        call.enqueue(new Callback<UpdatePaymentResponse>() {
            @Override
            public void onResponse(Call<UpdatePaymentResponse> call, Response<UpdatePaymentResponse> response) {
                MasterFragment.showProgressDialog(getActivity(), false);
                if (response.isSuccessful()) {
                    // Status code S, compared ignoring case, marks a credited payment; any other
                    // code shows the server's own status description.
                    if (response.body() != null && response.body().getStatus_code().equalsIgnoreCase("S")) {
                        Toast.makeText(getActivity(), "Credited", Toast.LENGTH_SHORT).show();
                        showReceiptDialog(response.body());
                    } else {
                        MasterFragment.alertMessage(getActivity(), "Alert", response.body().getStatus_desc().toString());
                    }

                } else {
                    MasterFragment.alertMessage(getActivity(), getResources().getString(R.string.alert_error),
                            getResources().getString(R.string.some_thing_went_wrong));
                }
                // Refreshes the balance after any HTTP response, successful or not; onFailure
                // below only hides the progress dialog, with no message and no refresh.
                new refreshBalanceData(mContext, 0).execute(AddCash.this);
            }

            @Override
            public void onFailure(Call<UpdatePaymentResponse> call, Throwable t) {
                MasterFragment.showProgressDialog(getActivity(), false);
            }
        });
    }

    /**
     * Builds and shows a receipt from the server's reply: status, bank reference, order number,
     * amount and time.
     */
    private void showReceiptDialog(UpdatePaymentResponse updatePaymentResponse) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.easebuzz_receipt);
        // The transparent window background lets the receipt layout draw its own shape, and
        // outside taps are ignored, so the dialog closes only through OK.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        TextView txtTransStatus = dialog.findViewById(R.id.tranStatus);
        TextView txtBankRefNo = dialog.findViewById(R.id.bankReferenceNo);
        TextView txtOrderNo = dialog.findViewById(R.id.tvOrderNumber);
        TextView txtAmount = dialog.findViewById(R.id.tvAmount);
        TextView txtDate = dialog.findViewById(R.id.tvDate);
        txtTransStatus.setText(updatePaymentResponse.getStatus_desc());
        txtBankRefNo.setText("Bank Ref Number : " + updatePaymentResponse.getBank_ref_no());
        txtOrderNo.setText("Order Number : " + updatePaymentResponse.getOrder_no());
        txtAmount.setText("Amount : " + updatePaymentResponse.getAmount());
        txtDate.setText("Date Time : " + updatePaymentResponse.getTime());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK starts another balance refresh, on top of the one updatePayment already
                // began.
                new refreshBalanceData(mContext, 0).execute(AddCash.this);
                dialog.dismiss();
            }
        });
        // The window is made full width before show, with its height wrapping the receipt content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void updateCreditAmount(String mobile, String amount) {
        MasterFragment.showProgressDialog(getActivity(), true);

        CreditRequest creditRequest = new CreditRequest();
        creditRequest.setAmount(amount);
        creditRequest.setMobile(mobile);
        creditRequest.setDeviceId(SimVerificationActivity.getDeviceId(getContext(), 1));

        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", Credentials.basic("<API_USER>", "<API_PASSWORD>"));
        Call<AccessKeyResponse> call = AccessKeyRetrofitClient
                .getInstance().getMyApi().updateCreditAmount(map, creditRequest);
        call.enqueue(new Callback<AccessKeyResponse>() {
            @Override
            public void onResponse(Call<AccessKeyResponse> call, Response<AccessKeyResponse> response) {
                MasterFragment.showProgressDialog(getActivity(), false);
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(getActivity(), "Credited", Toast.LENGTH_SHORT).show();
                    } else {
                        MasterFragment.alertMessage(getActivity(), getResources().getString(R.string.alert_error),
                                getResources().getString(R.string.some_thing_went_wrong));
                    }
                } else {
                    MasterFragment.alertMessage(getActivity(), getResources().getString(R.string.alert_error),
                            getResources().getString(R.string.some_thing_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AccessKeyResponse> call, Throwable t) {
                MasterFragment.showProgressDialog(getActivity(), false);
            }
        });
    }

    /**
     * Starts a payment for the given service name, using the mobile number from the stored
     * profile.
     */
    private void easebuzzCall(String serviceName) {
        ObjProfileDetails userProfileObj = SettingPreferences.getProfileLoginValueFromPref(getActivity(), "profile", "");
        // Without a stored profile that has a non-empty first name nothing happens: no request is
        // made and no message is shown.
        if (userProfileObj != null && (userProfileObj.firstName != null && !userProfileObj.firstName.equalsIgnoreCase(""))) {
            String mobilNo = userProfileObj.mobileNo;
            // drop the two-digit country code from 12-digit numbers
            mobilNo = (mobilNo.length() == 12) ? mobilNo.substring(2) : mobilNo;
            // A 12-digit number such as 91 followed by ten digits keeps only the last ten; a
            // 10-digit number passes unchanged.
            getAccessKeyData(mobilNo, serviceName);
        }
    }


    /**
     * Asks the server for a payment access key and, on success, opens the kit activity with it;
     * the launcher callback then carries the flow to updatePayment.
     */
    private void getAccessKeyData(String mobile, String serviceName) {
        String wallet = "";
        // B2C asks for the ASC wallet; Easebuzz, or any other name, leaves the wallet field unset
        // on the request.
        if (serviceName.equalsIgnoreCase("B2C")) {
            wallet = "ASC";
        } else if (serviceName.equalsIgnoreCase("Easebuzz")) {
            wallet = "";
        }

        MasterFragment.showProgressDialog(getActivity(), true);
        AccessKeyRequest accessKeyRequest = new AccessKeyRequest();
        // The amount goes out as the trimmed text the user typed, not the parsed integer.
        accessKeyRequest.setAmount(edtAmount.getText().toString().trim());
        if (!wallet.equals("")) {
            accessKeyRequest.setWallet("ASC");
        }
        // The success and failure return URLs are the same address.
        accessKeyRequest.setFurl("https://wallet.example/easy-wallet/");
        accessKeyRequest.setSurl("https://wallet.example/easy-wallet/");
        accessKeyRequest.setMobile(mobile);
        accessKeyRequest.setDevice_id(deviceId);

        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", Credentials.basic("<API_USER>", "<API_PASSWORD>"));

        System.out.println("REQUEST RECHARGE: " + new Gson().toJson(accessKeyRequest));

        Call<AccessKeyResponse> call = AccessKeyRetrofitClient
                .getInstance().getMyApi().getAccessKeyData(map, accessKeyRequest);
        call.enqueue(new Callback<AccessKeyResponse>() {
            @Override
            public void onResponse(Call<AccessKeyResponse> call, Response<AccessKeyResponse> response) {
                MasterFragment.showProgressDialog(getActivity(), false);
                if (response.isSuccessful()) {
                    // Status 1 carries the access key in data, and the kit is started in
                    // production mode through the launcher; any other status shows a generic
                    // failure alert.
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(getActivity(), PWECouponsActivity.class);
                        // REORDER_TO_FRONT brings an existing instance of the kit activity forward
                        // instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("access_key", response.body().getData());
                        intent.putExtra("pay_mode", "production");
                        pweActivityResultLauncher.launch(intent);
                    } else {
                        MasterFragment.alertMessage(getActivity(), "Alert", "Transaction Failed!");
                    }

                } else {
                    MasterFragment.alertMessage(getActivity(), getResources().getString(R.string.alert_error),
                            getResources().getString(R.string.some_thing_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AccessKeyResponse> call, Throwable t) {
                MasterFragment.showProgressDialog(getActivity(), false);
            }
        });
    }

    /**
     * Adds the chip's value to the current amount, or sets it when the box is empty; for example,
     * 150 followed by the 50 chip gives 200. The cursor is then moved to the end of the text.
     */
    private void setAmount(String setval) {
        int tot;
        if (edtAmount.getText().length() > 0) {
            tot = Integer.parseInt(edtAmount.getText().toString()) + Integer.parseInt(setval);
            int set = Integer.parseInt(String.valueOf(tot));
            edtAmount.setText(String.valueOf(set));
        } else {
            edtAmount.setText(setval);
        }
        edtAmount.requestFocus();
        int pos = edtAmount.getText().length();
        edtAmount.setSelection(pos);
    }

    /**
     * Returns whether the typed amount may be paid and shows an alert with the reason when it may
     * not. The checks run in a fixed order and the first failure decides the message.
     */
    boolean isValidated() {
        boolean valid = true;
        String errorMsg = "";
        String kycStatus = SettingPreferences.getKYCStatus(getActivity());
        try {
            // Balance and amount are parsed as doubles and truncated, so a balance of 1500.75
            // counts as 1500; a null balance or non-numeric amount throws into the catch below.
            int walletbalance = (int) Double.parseDouble(walletBalance);
            String amountText = edtAmount.getText().toString().trim();
            int amount = (int) Double.parseDouble(amountText);
            int balanceAfterAdd = walletbalance + amount;
            if ((edtAmount.getText().toString().equals(null)) || (edtAmount.getText().toString().equals(""))) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_amount_validation);
            } else if (TextUtils.isEmpty(edtAmount.getText().toString())) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_amount_validation);
            } else if (!TextUtils.isEmpty(edtAmount.getText().toString()) && (Integer.parseInt(edtAmount.getText().toString()) <= 0)) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_valid_amount_validation);
            } else if (!kycStatus.equalsIgnoreCase("F") && (Integer.parseInt(edtAmount.getText().toString()) > 5000)) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_valid_amount_less);
            } else if (kycStatus.equalsIgnoreCase("F") && (balanceAfterAdd > 200000)) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_max);
            } else if (!kycStatus.equalsIgnoreCase("F") && (balanceAfterAdd > 10000)) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_mim);
            } else if (kycStatus.equalsIgnoreCase("F") && (Integer.parseInt(edtAmount.getText().toString()) > 50000)) {
                valid = false;
                errorMsg = getResources().getString(R.string.add_money_mim_new);
            } else if (arrReloadWallet.size() == 0) {
                valid = false;
                errorMsg = KeyValueDatabase.getValueFor(getActivity(), GKeyValueDatabase.KEY.EBIX_ADD_MONEY_ERROR);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            valid = false;
            errorMsg = getResources().getString(R.string.add_money_valid_amount_validation);
        }

        // The alert is raised here, so callers only need the returned boolean.
        if (!valid) {

            try {
                validationAlertMessage(mContext, getResources().getString(R.string.alert_error), errorMsg);
            } catch (Exception e) {
                ExceptionUtils.logException(e);

            }
        }
        return valid;
    }

    /**
     * Shows a non-cancelable alert with a single OK button and the Roboto light font on the
     * message.
     */
    public void validationAlertMessage(Context cntx, String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cntx, R.style.AppCompatAlertDialogStyle);

        builder.setTitle("");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>OK </font>"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A message containing "complete your KYC" opens the KYC completion screen
                        // under a back-stack entry named webview; any other message just closes
                        // the dialog, and both paths clear isAlert.
                        if (message.contains("complete your KYC")) {

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.addToBackStack("webview");

                            Fragment addFragment = new CompleteKYCFragment();
                            ft.replace(R.id.contentFrame, addFragment);
                            ft.commit();
                            dialog.dismiss();
                            isAlert = false;
                        } else {
                            dialog.dismiss();
                            isAlert = false;
                        }
                    }
                });

        final AlertDialog alertDialog = builder.create();

        if (null != alertDialog) {
            try {
                // An empty message, which the key-value lookup can return, shows no dialog at all.
                if (!message.equalsIgnoreCase("")) {
                    alertDialog.show();
                    // The message view can be found only after show, so the font is applied
                    // afterwards.
                    TextView txtMsg = (TextView) alertDialog.findViewById(android.R.id.message);
                    Typeface OpenSans = Typeface.createFromAsset(cntx.getAssets(), "fonts/Roboto-Light.ttf");
                    txtMsg.setTypeface(OpenSans);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);

            }
        }
    }


    /**
     * Resets TOP_UP to 0 on each resume; onActivityCreated runs before onResume, so initView has
     * already copied the earlier value into topUp and this screen keeps its mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        PreferenceManagerHelper.putString(mContext, PreferenceKey.TOP_UP, "0");

    }

    /**
     * Background wallet refresh: fetches and parses the wallet list off the main thread, then
     * rebuilds the spinner, balance text and walletBalance from it.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {
        String responseCode = "";
        String responseString = "";
        ArrayList<ObjWallet> arrWalletData;
        private Context mContext;
        int fragmentCall;

        public refreshBalanceData(Context mCntx, int FragmentCall) {
            this.mContext = mCntx;
            this.fragmentCall = FragmentCall;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the balance text behind the progress bar until a non-empty list arrives.
            rootView.findViewById(R.id.indeterminateBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txtWalletBalance_addmoney).setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {

            // On any exception arrWalletData stays the empty list created above, and onPostExecute
            // then changes nothing.
            try {
                arrWalletData = new ArrayList<>();
                APIRequests userRequests = new APIRequests(mContext);
                String request = userRequests.createRefreshWalletRequest();
                arrWalletData = APIParser.parseRefreshWallet(request, (Activity) mContext);
            } catch (Exception e) {
                ExceptionUtils.logException(e);

            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The state list fetch starts on each completed refresh, whether or not any
                // wallets arrived.
                StatesAsync obj_states = new StatesAsync();
                obj_states.execute(AddCash.this);
                // A null or empty list leaves the screen as it was: the progress bar stays visible
                // and the balance text stays hidden.
                if (arrWalletData != null && arrWalletData.size() > 0) {
                    SettingPreferences.setWalletListInPref(mContext, "walletList", arrWalletData);
                    arrWallet = arrWalletData;
                    arrReloadWallet = new ArrayList<>();
                    // move the ASC wallet to the front
                    for (int k = 0; k < arrWallet.size(); k++) {
                        if (arrWallet.get(k).family.equalsIgnoreCase("ASC")) {
                            Collections.swap(arrWallet, k, 0);
                            break;
                        }
                    }
                    // The filter keeps arrWallet order: for example, [ICCORE, X, ASC] becomes
                    // [ASC, X, ICCORE] after the swap, and the spinner rows are ASC then ICCORE.
                    for (int j = 0; j < arrWallet.size(); j++) {
                        if (arrWallet.get(j).family.equalsIgnoreCase("ASC") || arrWallet.get(j).family.equalsIgnoreCase("ICCORE")) {
                            arrReloadWallet.add(arrWallet.get(j));
                        }
                    }
                    arrWalletFamDesc = new ArrayList<>();
                    if (arrReloadWallet != null) {
                        for (ObjWallet i : arrReloadWallet) {
                            String item = i.familyDesc;
                            // One brand word in the description is replaced before display, and
                            // the tab layout is kept so that setClickListeners can split on it.
                            String replace = item.replace("ItzCash", "EbixCash");
                            arrWalletFamDesc.add(replace + "\t : \t" + "₹ " + i.balance);
                        }
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.material_spinner_lay, arrWalletFamDesc);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerACCtype.setAdapter(adapter);
                    // Modes 0 and 1 pin row 0 or row 1 and disable the spinner; mode 1 reads index
                    // 1, so it relies on at least two reload wallets being present.
                    if (arrReloadWallet.size() > 0 && topUp.equalsIgnoreCase("0")) {
                        txtbalance.setText(": ₹ " + arrReloadWallet.get(0).balance);
                        walletBalance = arrReloadWallet.get(0).balance;
                        spinnerACCtype.setEnabled(false);
                        spinnerACCtype.setSelection(0);
                    } else if (arrReloadWallet.size() > 0 && topUp.equalsIgnoreCase("1")) {
                        txtbalance.setText(": ₹ " + arrReloadWallet.get(1).balance);
                        walletBalance = arrReloadWallet.get(1).balance;
                        spinnerACCtype.setEnabled(false);
                        spinnerACCtype.setSelection(1);
                    } else if (arrReloadWallet.size() > 0 && topUp.equalsIgnoreCase("3")) {
                        spinnerACCtype.setSelection(positionSpinner);
                        if (positionSpinner == 0) {
                            txtbalance.setText(": ₹ " + arrReloadWallet.get(positionSpinner).balance);
                            walletBalance = arrReloadWallet.get(0).balance;
                        } else if (positionSpinner == 1) {
                            txtbalance.setText(": ₹ " + arrReloadWallet.get(positionSpinner).balance);
                            walletBalance = arrReloadWallet.get(1).balance;
                        }
                    }
                    // Swaps the progress bar back for the balance text, only on this non-empty
                    // path.
                    rootView.findViewById(R.id.indeterminateBar).setVisibility(View.GONE);
                    rootView.findViewById(R.id.txtWalletBalance_addmoney).setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Spinner row chosen at the last transfer press, kept across refreshes for mode 3.
     */
    int positionSpinner;

    /**
     * Fetches the list of states in the background and caches it in preferences under stateList.
     */
    class StatesAsync extends SimpleAsyncReplacement<Void, Void> {
        APIRequests apiRequests;
        ArrayList<BasicNameValuePair> arrPostParams = null;
        ArrayList<ObjStates> arrStates = null;

        @Override
        protected Void doInBackground(Void... params) {
            apiRequests = new APIRequests(mContext);
            arrPostParams = new ArrayList<>();
            // The request carries a single parameter, about=state.
            arrPostParams.add(new BasicNameValuePair("about", "state"));
            arrStates = new ArrayList<>();
            String request = apiRequests.createStatesReq(arrPostParams);
            arrStates = APIParser.parseStates(request, mContext);
            try {
                // A failure while caching is logged and does not affect the wallet screen.
                SettingPreferences.setStateListValueInPref(mContext, "stateList", arrStates);

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }
    }

    /**
     * Builds an encrypted add-money request for the chosen reload wallet and opens the web view
     * screen with it, reporting an error instead if the result holds one.
     */
    class addMoneyAsync extends SimpleAsyncReplacement<String, String> {

        /**
         * Field initializers run when the task object is created, so the amount and wallet row are
         * fixed then, not when the task executes.
         */
        String amt = edtAmount.getText().toString();
        int pos = spinnerACCtype.getSelectedItemPosition();
        String addMoneyUrlParameter = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(mContext, true);
            if (pos >= 0) {
                ObjWallet objWallet = arrReloadWallet.get(pos);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String addMoneyUrlWs = null;
            // Builds the request for the chosen reload wallet, encrypts it and URL-encodes the
            // result as UTF-8 for use as a URL parameter; if any step throws, addMoneyUrlParameter
            // stays null.
            try {

                APIRequests app_requests = new APIRequests(getActivity());
                addMoneyUrlWs = app_requests.createAddMoneyWebViewReq(amt, arrReloadWallet.get(pos), getActivity());
                EncryDecry encryDecry = new EncryDecry();
                String encoded = encryDecry.encrypt_data(addMoneyUrlWs);
                addMoneyUrlParameter = URLEncoder.encode(encoded, "UTF-8");
            } catch (Exception e) {

            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Sends a tracking event with the wallet's serial id, family, balance and KYC
                // flag; a tracking failure is logged and does not stop the flow.
                HomeActivity.trackEbixCashTransaction(getActivity(), "add_cash", "", arrReloadWallet.get(pos).serialId, amt, arrReloadWallet.get(pos).family, arrReloadWallet.get(pos).balance, Boolean.toString(arrReloadWallet.get(pos).isKycVerified()), s);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            MasterFragment.showProgressDialog(mContext, false);
            // A result containing error is parsed as JSON and its error field is shown; otherwise
            // the encoded parameter goes to the web view screen in a new back-stack entry named
            // webview.
            if (s.contains("error")) {
                try {
                    String data = s;
                    JSONObject jObj = new JSONObject(data);
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), jObj.getString("error"));
                } catch (JSONException e) {
                    ExceptionUtils.logException(e);
                }
            } else {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.addToBackStack("webview");
                Bundle arguments = new Bundle();
                arguments.putString(WebViewAddCash.URL_PARAMETER, addMoneyUrlParameter);
                Fragment addFragment = new WebViewAddCash();
                addFragment.setArguments(arguments);
                ft.replace(R.id.contentFrame, addFragment);
                ft.commit();
            }
        }
    }
}
