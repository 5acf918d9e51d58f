/*
 * Shows a fetched bill as a read-only list and, when the user taps pay, checks the bill amount
 * against the first stored wallet's balance before starting an OTP-confirmed payment. onCreate
 * parses the bill JSON from the intent extras, fills the list through ShowBillAdapter and reads
 * the mobile number from the stored login profile. On pay, the Amount row is converted to rupees.
 * A shortfall raises an add-cash alert. Otherwise sendOTP requests an OTP, opens an OTP dialog,
 * and on a success status hands the bill to InstantPayHandler. Both network callbacks share the
 * progressBar field.
 */
package app.zenvivel.activity.paymentoption;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import app.zenvivel.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.billpayment.BillPaymentAppResponse;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowBillActivity extends BaseDefaultActivity {

    private String headerTitle;
    private Button btnPay;
    private ListView listView;
    /**
     * A second parse of the same extra as billPaymentAppResponse. This copy is what
     * InstantPayHandler receives, while billPaymentAppResponse feeds the list and the amount
     * lookup.
     */
    private BillPaymentAppResponse item;

    /**
     * Assigned in onCreate and used by every toast, dialog and alert built later in the click and
     * network callbacks.
     */
    Context context;

    private ProgressDialog progressBar;

    /**
     * Stays null when no profile is stored or its first name is empty, and is sent as the "mobile"
     * field in both the send and verify OTP calls.
     */
    private String mobileNumber;

    private BillPaymentAppResponse billPaymentAppResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bill);
        UIUtilities.setToolBar(this);
        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        // Must run before setActionBarTitle, which needs headerTitle, and before
        // setShowBillAdapter, which needs billPaymentAppResponse. getId must also run before the
        // adapter is set, because it assigns listView.
        getDataFromIntent();
        UIUtilities.setActionBarTitle(this, headerTitle);
        getId();
        this.context = this;
        setShowBillAdapter();

        ObjProfileDetails profileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "");
        if (profileDetails != null) {
            // The mobile number is only taken when the profile has a non-empty first name,
            // compared case-insensitively against "".
            if (profileDetails.firstName != null && !profileDetails.firstName.equalsIgnoreCase("")) {
                mobileNumber = profileDetails.mobileNo;
                // strip the country code from a 12-digit number
                if (mobileNumber.length() == 12) {
                    // substring(2) drops the first two characters, so 911234567890 becomes
                    // 1234567890. Any other length is kept unchanged.
                    mobileNumber = mobileNumber.substring(2);
                }

            }
        }

    }

    private void getId() {
        btnPay = findViewById(R.id.billPaySecurely);
        listView = findViewById(R.id.list_view);
        // Tapping the pay button leads to the amount and balance check in
        // openBookingPaymentOptionActivity.
        btnPay.setOnClickListener(bookingcontinueOnClick);
    }

    View.OnClickListener bookingcontinueOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            openBookingPaymentOptionActivity();
        }
    };


    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        billPaymentAppResponse = Util.parseGson(BillPaymentAppResponse.class,
                extras.getString("bp_detail_object"));

        // Used as the toolbar title in onCreate.
        headerTitle  = extras.getString("HEADER_TITLE");

        String result = getIntent().getStringExtra("bp_detail_object");
        Gson gson = new Gson();
        item = gson.fromJson(result, BillPaymentAppResponse.class);

    }

    private void setShowBillAdapter() {
        ShowBillAdapter showBillAdapter = new ShowBillAdapter(this, billPaymentAppResponse);
        listView.setAdapter(showBillAdapter);
    }

    private void openBookingPaymentOptionActivity() {
        // Stays "0" when no row is named Amount. The balance comparison then only diverts to the
        // add-cash alert if the stored balance is below zero.
        String amount = "0";

        // bill amount is sent in paise
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {

            // The loop bound is the adapter's count, which is the size of this same biller
            // response list because ShowBillAdapter keeps a reference to it.
            if (billPaymentAppResponse.getBillerResponse().getBillerResponseList().get(i).getParamName().equalsIgnoreCase("Amount")) {
                // A row value of "12345" becomes 12345 / 100 = 123.45 as a float, stored as the
                // string "123.45". The loop stops at the first Amount row.
                amount = String.valueOf(Float.parseFloat(billPaymentAppResponse.getBillerResponse().getBillerResponseList().get(i).getParamValue()) / 100);
                break;
            }


        }


        // Only the first wallet in the stored list is compared. An absent or empty list stops the
        // flow with a toast.
        ArrayList<ObjWallet> arrayList = SettingPreferences.getWalletListValueFromPref(this, "walletList", null);
        if (arrayList == null || arrayList.isEmpty()) {
            Toast.makeText(context, "Wallet details not available", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Float.parseFloat(arrayList.get(0).getBalance()) < Float.parseFloat(amount)) {

            // The shortfall is amount minus balance. For example, an amount of 123.45 and a
            // balance of 100 give about 23.45. It is kept in CommonUtil.balanceAmount and appended
            // to the low-balance message.
            CommonUtil.balanceAmount = String.valueOf(Float.parseFloat(amount) - Float.parseFloat(arrayList.get(0).getBalance()));
            MasterFragment.alertMessage(this,
                    getString(com.bravano.itzswipe.R.string.alert_error),
                    getString(com.bravano.itzswipe.R.string.add_cash_alert),
                    getString(com.bravano.itzswipe.R.string.low_balance) + CommonUtil.balanceAmount,
                    addCashListner);


        } else {
            sendOTP();

        }


    }

    /**
     * The positive action of the low-balance alert opens the wallet flow in add_cash mode, through
     * the helper that takes login status into account.
     */
    private DialogInterface.OnClickListener addCashListner = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Bundle bundle = new Bundle();
            bundle.putString("type_of_wallet_mode", "add_cash");
            UIUtilities.openItzActivityBasedOnLoginStatus(ShowBillActivity.this,
                    bundle);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuItem itz_logo = menu.findItem(R.id.bbps_logo);
        itz_logo.setVisible(true);
        // Returning true makes the menu, with the logo item switched visible, appear.
        return true;
    }

    private void sendOTP() {
        // Shown before the request is queued, and dismissed in whichever callback runs.
        progressBar = ProgressDialog.show(context, "", "Loading...");
        HashMap<String, String> headerMap = new HashMap<String, String>();
        // OkHttp's Credentials.basic builds a Basic authorization value from the user and
        // password. The verify call below builds the same header again.
        String credentials = Credentials.basic("apiuser", "YOUR_API_PASSWORD");


        headerMap.put("Authorization", credentials);

        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobileNumber);

        Log.d("Params", map.toString());
        // enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
        // main thread, which is why they can touch views and dialogs directly.
        Call<AdditionalAuthResponse> authResponseCall = RetrofitClient.getInstance().getMyApi().sendOtpMobileNew(map, headerMap);
        authResponseCall.enqueue(new Callback<AdditionalAuthResponse>() {
            @Override
            public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                // Runs for any HTTP response, including error statuses. The OTP dialog therefore
                // opens without checking the send result.
                progressBar.dismiss();

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.gpr_otp_dialog);
                // Taps outside do not close the dialog, so only btnLater or a successful
                // verification dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                // setting background of dialog
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                Button btnOk = dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                Button btnLater = dialog.findViewById(com.bravano.itzswipe.R.id.btnLater);
                EditText edtOTP = dialog.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr);
                // disable copy/paste on the OTP field
                edtOTP.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
                    @Override
                    public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(android.view.ActionMode mode) {

                    }
                });
                // Turning off long-click and text selection keeps the selection menu from
                // appearing, together with the empty action-mode callback above.
                edtOTP.setLongClickable(false);
                edtOTP.setTextIsSelectable(false);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty field is rejected; whitespace or a wrong-length code is
                        // sent as typed.
                        if (edtOTP.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(context, "Please enter OTP first", Toast.LENGTH_SHORT).show();

                        } else {
                            HashMap<String, String> headerMap1 = new HashMap<String, String>();
                            String credentials = Credentials.basic("apiuser", "YOUR_API_PASSWORD");


                            headerMap1.put("Authorization", credentials);

                            Map<String, String> map1 = new HashMap<String, String>();
                            map1.put("mobile", mobileNumber);
                            map1.put("otp", edtOTP.getText().toString());
                            // The purpose field is sent as an empty string.
                            map1.put("purpose", "");

                            Call<AdditionalAuthResponse> authResponseCall = RetrofitClient.getInstance().getMyApi().verifyOTP(map1, headerMap1);
                            authResponseCall.enqueue(new Callback<AdditionalAuthResponse>() {
                                @Override
                                public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
                                    progressBar.dismiss();
                                    // A null body, such as on a non-2xx response, shows a generic
                                    // failure alert. The OTP dialog stays open so the user can try
                                    // again.
                                    if (response.body() == null) {
                                        MasterFragment.alertMessage(context, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "OTP verification failed");
                                        return;
                                    }
                                    Log.d("OtpVerify:", response.body().getStatus_desc());

                                    // A status code of "S", compared case-insensitively, counts as
                                    // verified. Payment_type is stored as "2" before
                                    // InstantPayHandler starts the bill payment order with the
                                    // item parsed from the intent.
                                    if (response.body().getStatus_code().equalsIgnoreCase("S")) {

                                        SettingPreferences.setValueInPref(ShowBillActivity.this, "Payment_type", "2");
                                        InstantPayHandler instantPayHandler = new InstantPayHandler(ShowBillActivity.this, item, EnumFactory.PRODUCT_FLOW.BILL_PAYMENT_ORDER);
                                        instantPayHandler.execute();
                                        dialog.dismiss();

                                    } else {
                                        // Any other status shows the server's description, and the
                                        // dialog stays open for another attempt.
                                        MasterFragment.alertMessage(context, getResources().getString(com.bravano.itzswipe.R.string.alert_error), response.body().getStatus_desc());
                                    }
                                }

                                @Override
                                public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                                    progressBar.dismiss();
                                    // Reached on network or conversion failures rather than on
                                    // HTTP error codes.
                                    Log.d("OtpVerify:", t.getMessage());
                                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }


                    }
                });
                btnLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing here abandons the payment. Pay must be tapped again to request a
                        // new OTP.
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }

            @Override
            public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                progressBar.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
