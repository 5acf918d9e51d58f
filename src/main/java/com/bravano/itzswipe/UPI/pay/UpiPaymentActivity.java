/*
 * Screen that checks a UPI address typed by the user before a payment. On creation it asks the UPI
 * service for a bearer token. Each tap on the validate button sends the address to the validate
 * endpoint, along with the stored binding id, the mobile number, the device IP and the last
 * location held by LocationTrack. The token lives in a field that the authenticate callback writes
 * and the click handler reads, so a tap that comes before authentication finishes sends the
 * field's initial value. A reply whose message is "OK" is passed on as JSON to
 * UpiPaymentPayeeDetailActivity.
 */
package com.bravano.itzswipe.UPI.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.UPI.Service.LocationTrack;
import com.bravano.itzswipe.UpiRequest.AuthenticateRequest;
import com.bravano.itzswipe.UpiRequest.UpiPaymentValidateRequest;
import com.bravano.itzswipe.UpiResponse.AuthenticateResponse;
import com.bravano.itzswipe.UpiResponse.UpiPaymentValidateResponse;
import com.bravano.itzswipe.UpiRetrofit.RetrofitUpiClient;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpiPaymentActivity extends AppCompatActivity {

    private ImageView back_btn;
    private EditText mobile_number;
    private Button validate_btn;
    /**
     * Authorization value, written only by the authenticate callback as "Bearer " plus the
     * returned token. It keeps its initial value if that call fails or returns no body.
     */
    private String token = "";
    /**
     * Kept as a field so both validate callbacks can dismiss the dialog that upiPay showed. A
     * second tap replaces this reference with a new dialog.
     */
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(UpiPaymentActivity.this);
        setContentView(R.layout.activity_upipayment);
        back_btn = findViewById(R.id.imgback);
        mobile_number = findViewById(R.id.edtMobileNumber);
        validate_btn = findViewById(R.id.btnValidate);
        callAuthenticateApi();

        validate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("ON CLICK");
                upiPay(token);
            }
        });
    }

    /**
     * Posts fixed credentials to the authenticate endpoint through the shared Retrofit client.
     * Failures and empty bodies are ignored and leave token unchanged.
     */
    private void callAuthenticateApi() {

        AuthenticateRequest authenticateRequest = new AuthenticateRequest();
        authenticateRequest.setUsername("YOUR_UPI_USERNAME");
        authenticateRequest.setPassword("YOUR_UPI_PASSWORD");

        RetrofitUpiClient.getInstance().getMyApi().authenticate(authenticateRequest).enqueue(new Callback<AuthenticateResponse>() {
            @Override
            public void onResponse(Call<AuthenticateResponse> call, Response<AuthenticateResponse> response) {

                if (response.body() == null) {
                    return;
                }
                String token_ = response.body().getToken();
                token = "Bearer " + token_;
            }

            @Override
            public void onFailure(Call<AuthenticateResponse> call, Throwable t) {

            }
        });

    }

    private void upiPay(String token) {
        progressBar = ProgressDialog.show(UpiPaymentActivity.this, "", "Loading...");
        UpiPaymentValidateRequest upiPaymentValidateRequest = new UpiPaymentValidateRequest();
        upiPaymentValidateRequest.setBindingId(SettingPreferences.getBindingId(getApplicationContext()));
        String mobile = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "").mobileNo;
        // A 12-character number loses its first two characters, e.g. "123456789012" becomes
        // "3456789012". Any other length passes through unchanged.
        mobile = mobile.length() == 12 ? mobile.substring(2) : mobile;
        upiPaymentValidateRequest.setMobileNo(mobile);
        upiPaymentValidateRequest.setDeviceIp(SettingPreferences.getValueFromPref(UpiPaymentActivity.this, "IP_ADDRESS", null));
        // Latitude and longitude joined by a comma with no space, read from LocationTrack's static
        // fields at the moment of the tap.
        upiPaymentValidateRequest.setGeoCode(LocationTrack.latitude + ","+ LocationTrack.longitude);
        upiPaymentValidateRequest.setLocation(LocationTrack.strAdd);
        // The input named mobile_number supplies the vpa. The mobile number itself comes from the
        // stored profile.
        upiPaymentValidateRequest.setVpa(mobile_number.getText().toString());

        String params__ = new Gson().toJson(upiPaymentValidateRequest);
        Log.d("Sms Params", params__);

        RetrofitUpiClient.getInstance().getMyApi().upiPayValidate(upiPaymentValidateRequest, token).enqueue(new Callback<UpiPaymentValidateResponse>() {
            @Override
            public void onResponse(Call<UpiPaymentValidateResponse> call, Response<UpiPaymentValidateResponse> response) {
                // Dismissed first so the dialog closes on every HTTP response, including error
                // codes that have no body.
                progressBar.dismiss();
                String resss = new Gson().toJson(response.body());
                Log.d("SMS Respomnse", resss);
                // The constant is compared first so a null message counts as not OK. Any other
                // reply leaves the user on this screen.
                if (response.body() != null && "OK".equals(response.body().getMessage())) {
                    Intent intent = new Intent(UpiPaymentActivity.this, UpiPaymentPayeeDetailActivity.class);
                    // The whole reply travels as JSON. The next screen parses it back and reads
                    // the payee name and cid from it.
                    intent.putExtra("VALIDATE_RESPONSE", resss);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<UpiPaymentValidateResponse> call, Throwable t) {
                progressBar.dismiss();
            }
        });

    }

}
