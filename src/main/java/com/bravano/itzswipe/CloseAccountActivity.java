/*
 * Closes the wallet account. On creation it derives the mobile number from the stored user name
 * and sums the stored wallet balances. It shows that sum and asks the server for any saved bank
 * details. Saving bank details validates the form and posts it as JSON. Closing is refused while a
 * positive balance has no saved bank account. The bankDetailsSaved flag links the steps: a
 * successful fetch or save sets it, and closeAccount() reads it. The fetch and close calls share
 * one request builder, so both send the same mobile and balance.
 */
package com.bravano.itzswipe;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.CloseAccount.CloseAccountResponse;
import com.bravano.itzswipe.CloseAccount.CloseAccountSavedData;
import com.bravano.itzswipe.CloseAccount.FetchAccountDetailsResponse;
import com.bravano.itzswipe.CloseAccount.UserAccountDetailsRequest;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Close the wallet account. The balance left in the wallets is paid out to a bank account, so a
 * user with a balance first saves the bank details (holder name, account number, bank name,
 * IFSC); the saved ones are shown when the screen opens. Closing sends the request with the
 * balance and shows the server's answer.
 */
public class CloseAccountActivity extends AppCompatActivity {

    private EditText edtAccountHolderName, edtAccountNumber, edtBankName, edtIfsc;
    private TextView txtCloseAccountStatus;
    /**
     * Only a fetch or save whose status code is "S" sets this; nothing clears it during the
     * activity's life.
     */
    private boolean bankDetailsSaved;
    private String mobile;
    private String walletBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_close_account);
        findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.txttitle_header)).setText(R.string.close_account);
        edtAccountHolderName = findViewById(R.id.edtAccountHolderName);
        edtAccountNumber = findViewById(R.id.edtAccountNumber);
        edtBankName = findViewById(R.id.edtBankName);
        edtIfsc = findViewById(R.id.edtIfsc);
        txtCloseAccountStatus = findViewById(R.id.txtCloseAccountStatus);
        String userName = SettingPreferences.getValueFromPref(this, "userName", "");
        // Keeps the last 10 characters of the stored user name, as the card screens do; shorter
        // names are used whole.
        mobile = userName.length() > 10 ? userName.substring(userName.length() - 10) : userName;
        // Computed once on creation, so the shown note, the requests and the close check all use
        // the same value.
        walletBalance = walletBalance();
        ((TextView) findViewById(R.id.txtCloseNote)).setText(getString(R.string.close_Account, walletBalance));
        ((Button) findViewById(R.id.btnSaveBankDetails)).setOnClickListener(v -> saveBankDetails());
        ((Button) findViewById(R.id.txtCloseAccount)).setOnClickListener(v -> closeAccount());
        fetchBankDetails();
    }

    private String walletBalance() {
        BigDecimal total = BigDecimal.ZERO;
        ArrayList<ObjWallet> wallets = SettingPreferences.getWalletListValueFromPref(this, "walletList", null);
        if (wallets != null) {
            for (ObjWallet wallet : wallets) {
                try {
                    // Balances are summed as BigDecimal to keep the decimal digits exact. Balances
                    // "100.5" and "20.255" total 120.755.
                    total = total.add(new BigDecimal(wallet.balance));
                } catch (NumberFormatException e) {
                    // a wallet without a readable balance adds nothing
                }
            }
        }
        // Rounds half up to two places: 120.755 becomes "120.76". With no stored wallet list the
        // result is "0.00".
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        // Every call here uses the same basic-auth Authorization header.
        headers.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
        return headers;
    }

    /**
     * The operation string picks the action: "fetch" for saved details, "close" for the closure
     * itself.
     */
    private UserAccountDetailsRequest request(String operation) {
        UserAccountDetailsRequest request = new UserAccountDetailsRequest();
        request.setMobile(mobile);
        request.setOperation(operation);
        request.setWallet_balance(walletBalance);
        return request;
    }

    private void fetchBankDetails() {
        RetrofitClient.getInstance().getMyApi().getUserAccountDetails(request("fetch"), headers()).enqueue(new Callback<FetchAccountDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<FetchAccountDetailsResponse> call, @NonNull Response<FetchAccountDetailsResponse> response) {
                FetchAccountDetailsResponse body = response.body();
                // Only a status code of "S" (any case) fills the form and marks the details as
                // saved. Other answers and failures leave the form empty and the flag false.
                if (body != null && "S".equalsIgnoreCase(body.getStatus_code())) {
                    bankDetailsSaved = true;
                    edtAccountHolderName.setText(body.getAccount_holder_name());
                    edtAccountNumber.setText(body.getAccount_number());
                    edtBankName.setText(body.getBank_name());
                    edtIfsc.setText(body.getIfsc());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FetchAccountDetailsResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Holder name, account number of 8 to 18 digits, bank name and an IFSC of the form AAAA0XXXXXX.
     */
    private boolean isBankDetailsValid() {
        // Checks run in form order, and only the first failing field's message is shown.
        String error = null;
        if (TextUtils.isEmpty(edtAccountHolderName.getText().toString().trim())) {
            error = getString(R.string.add_bankAccountHolderName);
        } else if (!edtAccountNumber.getText().toString().matches("[0-9]{8,18}")) {
            error = getString(R.string.edt_sm_bank_valid_baccountno_validation);
        } else if (TextUtils.isEmpty(edtBankName.getText().toString().trim())) {
            error = getString(R.string.enter_bank_name);
        } else if (!edtIfsc.getText().toString().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            error = getString(R.string.add_valid_ifsc_code);
        }
        if (error != null) {
            MasterFragment.alertMessage(this, getString(R.string.alert_error), error);
            return false;
        }
        return true;
    }

    private void saveBankDetails() {
        if (!isBankDetailsValid()) {
            return;
        }
        // Name and bank name are sent trimmed. Account number and IFSC are sent as typed, which
        // validation has already restricted.
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("account_holder_name", edtAccountHolderName.getText().toString().trim());
        body.addProperty("account_number", edtAccountNumber.getText().toString());
        body.addProperty("bank_name", edtBankName.getText().toString().trim());
        body.addProperty("ifsc", edtIfsc.getText().toString());
        MasterFragment.showProgressDialog(this, true);
        RetrofitClient.getInstance().getMyApi().closeAccountSavedData(headers(),
                RequestBody.create(MediaType.parse("application/json"), body.toString())).enqueue(new Callback<CloseAccountSavedData>() {
            @Override
            public void onResponse(@NonNull Call<CloseAccountSavedData> call, @NonNull Response<CloseAccountSavedData> response) {
                MasterFragment.showProgressDialog(CloseAccountActivity.this, false);
                CloseAccountSavedData saved = response.body();
                // A non-"S" answer still shows its description but leaves the flag unchanged, so
                // closing stays blocked.
                if (saved != null && "S".equalsIgnoreCase(saved.getStatus_code())) {
                    bankDetailsSaved = true;
                }
                txtCloseAccountStatus.setText(saved != null ? saved.getStatus_desc() : getString(R.string.some_thing_went_wrong));
            }

            @Override
            public void onFailure(@NonNull Call<CloseAccountSavedData> call, @NonNull Throwable t) {
                MasterFragment.showProgressDialog(CloseAccountActivity.this, false);
                txtCloseAccountStatus.setText(R.string.some_thing_went_wrong);
            }
        });
    }

    private void closeAccount() {
        // A zero balance ("0.00" has signum 0) can be closed without bank details, because nothing
        // needs paying out.
        if (new BigDecimal(walletBalance).signum() > 0 && !bankDetailsSaved) {
            MasterFragment.alertMessage(this, getString(R.string.alert_error), getString(R.string.close_Account_less_balance));
            return;
        }
        MasterFragment.showProgressDialog(this, true);
        RetrofitClient.getInstance().getMyApi().getUserAccountClose(request("close"), headers()).enqueue(new Callback<CloseAccountResponse>() {
            @Override
            public void onResponse(@NonNull Call<CloseAccountResponse> call, @NonNull Response<CloseAccountResponse> response) {
                MasterFragment.showProgressDialog(CloseAccountActivity.this, false);
                CloseAccountResponse body = response.body();
                // The server's description is shown whatever the status code; no further action
                // follows a successful closure on this screen.
                txtCloseAccountStatus.setText(body != null ? body.getStatus_desc() : getString(R.string.some_thing_went_wrong));
            }

            @Override
            public void onFailure(@NonNull Call<CloseAccountResponse> call, @NonNull Throwable t) {
                MasterFragment.showProgressDialog(CloseAccountActivity.this, false);
                txtCloseAccountStatus.setText(R.string.some_thing_went_wrong);
            }
        });
    }
}
