/*
 * Second step of a UPI payment. It rebuilds the validate reply passed in by UpiPaymentActivity and
 * fetches its own bearer token on creation. On each tap of the pay button it sends the entered
 * amount and note to the pay endpoint, together with the payee name and cid from that reply.
 * Amount and note are copied from the inputs into fields just before upiPay runs, and upiPay reads
 * them from there. The token field works as on the first screen: it keeps its initial value until
 * the authenticate callback stores one.
 */
package com.bravano.itzswipe.UPI.pay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.UPI.Service.LocationTrack;
import com.bravano.itzswipe.UpiRequest.AuthenticateRequest;
import com.bravano.itzswipe.UpiRequest.UpiPayRequest;
import com.bravano.itzswipe.UpiResponse.AuthenticateResponse;
import com.bravano.itzswipe.UpiResponse.UpiPayResponse;
import com.bravano.itzswipe.UpiResponse.UpiPaymentValidateResponse;
import com.bravano.itzswipe.UpiRetrofit.RetrofitUpiClient;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpiPaymentPayeeDetailActivity extends AppCompatActivity {

    private Button btnPay, btnRequest;
    private EditText edtAmount, edtNote;
    private String token = "";
    /**
     * Parsed from the VALIDATE_RESPONSE extra and stays null when that extra is absent. upiPay
     * reads the payee name and cid through it.
     */
    UpiPaymentValidateResponse upiPaymentValidateResponse;
    /**
     * Snapshot of the amount input taken on each pay tap. It is sent as text with no parsing or
     * range check.
     */
    private String amount = "";
    private String note = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(UpiPaymentPayeeDetailActivity.this);
        setContentView(R.layout.activity_upi_payment_payee_detail);

        btnPay = findViewById(R.id.btnPay);
        btnRequest = findViewById(R.id.btnRequest);
        edtAmount = findViewById(R.id.edtAmount);
        edtNote = findViewById(R.id.edtNote);

        // getExtraData finishes before this line. callAuthenticateApi returns at once and fills
        // token later from its callback.
        getExtraData();
        callAuthenticateApi();

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inputs are read here rather than in upiPay, so each request carries the text
                // present at the moment of the tap.
                amount = edtAmount.getText().toString();
                note = edtNote.getText().toString();

                System.out.println("ON CLICK");
                upiPay(token);
            }
        });
    }

    private void getExtraData(){
        if (getIntent().hasExtra("VALIDATE_RESPONSE")){
            // Expects the JSON that UpiPaymentActivity wrote from a UpiPaymentValidateResponse, so
            // both screens depend on that class keeping the same shape.
            String response = getIntent().getExtras().getString("VALIDATE_RESPONSE");
            upiPaymentValidateResponse = new Gson().fromJson(response, UpiPaymentValidateResponse.class);

        }

    }

    /**
     * Same fixed-credential authentication as the first screen. Each screen keeps its own token
     * instead of sharing one.
     */
    private void callAuthenticateApi() {

        AuthenticateRequest authenticateRequest = new AuthenticateRequest();
        authenticateRequest.setUsername("YOUR_UPI_USERNAME");
        authenticateRequest.setPassword("YOUR_UPI_PASSWORD");

        RetrofitUpiClient.getInstance().getMyApi().authenticate(authenticateRequest).enqueue(new Callback<AuthenticateResponse>() {
            @Override
            public void onResponse(Call<AuthenticateResponse> call, Response<AuthenticateResponse> response) {

                if (response.body() == null) return;
                String token_ = response.body().getToken();
                token = "Bearer " + token_;
            }

            @Override
            public void onFailure(Call<AuthenticateResponse> call, Throwable t) {

            }
        });

    }

    private void upiPay(String token) {

        SettingPreferences.getValueFromPref(UpiPaymentPayeeDetailActivity.this, "AndroidDeviceId", null);
        String deviceIP = SettingPreferences.getValueFromPref(UpiPaymentPayeeDetailActivity.this, "IP_ADDRESS", null);
        String mobile = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "").mobileNo;
        // Same rule as the validate screen: a 12-character number drops its first two characters,
        // and other lengths are kept.
        mobile = (mobile.length() == 12) ? mobile.substring(2) : mobile;

        String geoLocation = LocationTrack.latitude + ","+ LocationTrack.longitude;


        // Local and final so the callbacks below dismiss exactly the dialog shown for this
        // request.
        final ProgressDialog progressBar = ProgressDialog.show(UpiPaymentPayeeDetailActivity.this, "", "Loading...");
        UpiPayRequest upiPayRequest = new UpiPayRequest();

        upiPayRequest.setBindingId(SettingPreferences.getBindingId(getApplicationContext()));
        upiPayRequest.setMobileNo(mobile);
        upiPayRequest.setDeviceIp(deviceIP);
        upiPayRequest.setGeoCode(geoLocation);
        upiPayRequest.setLocation(LocationTrack.strAdd);
        upiPayRequest.setAmount(amount);
        upiPayRequest.setNote(note);
        // Approval number, payee type, payee code, merchant info and both payee values are
        // literals, identical on every request. Only amount, note, name, cid and the device data
        // vary.
        upiPayRequest.setApprovalNo("198348");
        upiPayRequest.setPayeeType("VPA");
        upiPayRequest.setPayeeCode("6013");
        // Reads through the payload and data of the parsed validate reply, so the name and cid are
        // the server's answer for the address checked on the previous screen.
        upiPayRequest.setPayeeName(upiPaymentValidateResponse.getPayload().getData().getName());
        upiPayRequest.setMerchantInfo("");
        upiPayRequest.setPayeeValue1("127.0.0.1");
        upiPayRequest.setPayeeValue2("18.975,72.8258");
        upiPayRequest.setCid(upiPaymentValidateResponse.getPayload().getData().getCid());

        String params__ = new Gson().toJson(upiPayRequest);
        Log.d("Sms Params", params__);

        RetrofitUpiClient.getInstance().getMyApi().upiPay(upiPayRequest, token).enqueue(new Callback<UpiPayResponse>() {
            @Override
            public void onResponse(Call<UpiPayResponse> call, Response<UpiPayResponse> response) {
                // Dismissed on every HTTP response before the body is looked at.
                progressBar.dismiss();
                String resss = new Gson().toJson(response.body());
                Log.d("SMS Respomnse", resss);
                // A reply counts as accepted only when the body exists and its message is exactly
                // "OK", matched case-sensitively.
                if (response.body() != null && response.body().getMessage().equals("OK")) {
                }
            }

            @Override
            public void onFailure(Call<UpiPayResponse> call, Throwable t) {
                progressBar.dismiss();
            }
        });

    }

}
