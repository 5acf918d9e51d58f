/*
 * Runs a screen for creating a UPI ID. At start it collects device details: manufacturer, model,
 * SDK level, Firebase instance ID, screen size and a device identifier. It also collects a binding
 * ID that persists between launches. It then authenticates with the UPI service and sends those
 * details to the SMS-processing endpoint with the bearer token it gets back. The token stays in a
 * field and is reused when the user taps proceed, which validates the entered VPA and posts a
 * customer registration. Each network chain shows the shared progress dialog and dismisses it on
 * every ending, and shows a popup only when a response body has a status other than "200".
 */
package com.bravano.itzswipe.UPI.addUPI;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.UpiRequest.AuthenticateRequest;
import com.bravano.itzswipe.UpiRequest.CustomerRegisterRequest;
import com.bravano.itzswipe.UpiRequest.SmsProcessorRequest;
import com.bravano.itzswipe.UpiResponse.AuthenticateResponse;
import com.bravano.itzswipe.UpiResponse.SmsProcessorResponse;
import com.bravano.itzswipe.UpiRetrofit.RetrofitUpiClient;
import com.bravano.itzswipe.Utils.ConnectionDetector;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUpiActivity extends AppCompatActivity {

    /**
     * isInternetPresent is sampled once in findView and reused by onCreate and
     * onRequestPermissionsResult; only callRegister samples it again.
     */
    private ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    private ImageView imgback;
    private TextView txtHeader,txtCreateOwnId;
    private Button btnProceed;
    private EditText edtUPIID;
    private TextInputLayout input_layout_upi_id;
    private ObjProfileDetails objProfileDetails;
    /**
     * All start as empty strings and are filled by findView, getDeviceName and the authentication
     * callback; token stays "" until authentication succeeds, so a proceed tap before that sends
     * an empty token.
     */
    private String token = "",mobNumber = "", manufacturer="", model = "", fcm_id ="",bindingId = "",imei= "",macAddress = "",vpa = "";
    private ProgressDialog progressBar;
    /**
     * Set by getDeviceName and getScreenResolution and sent to the server as decimal strings.
     */
    private int version, height, width;
    /**
     * Matches the request made in onCreate to its answer in onRequestPermissionsResult; other
     * request codes are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_add_upi2);

        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.pink_ebix, getTheme()));

        // Obtained before the permission branch because the branch for older SDKs reads the
        // identifier from it.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // Must run before the permission check: it fills mobNumber, bindingId, the device fields
        // and isInternetPresent, which the later API calls read.
        findView();
        // Permission is requested only when both phone permissions are denied. If either one is
        // granted, imei is read at once. While the permission is asked, authentication (and the SMS
        // step that sends imei) waits for the answer in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
            return;
        } else {
            // Above SDK P the identifier is not read from TelephonyManager but taken from
            // preferences under "AndroidDeviceId", with null passed as the default; SDK O to P
            // uses getImei and anything older uses getDeviceId.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                imei = SettingPreferences.getValueFromPref(getApplicationContext(), "AndroidDeviceId", null);
            else
                imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
        }

        // Authentication runs only if connectivity was present when findView sampled it; otherwise
        // a toast is shown and nothing retries.
        if(isInternetPresent) {
            callAuthenticateApi();
        }else {
            Toast.makeText(getApplicationContext(),getResources().getString(base.network.R.string.check_internet),Toast.LENGTH_SHORT).show();
        }

    }

    private void findView() {
        // Reusing the stored binding ID keeps one ID per install across launches; only when none
        // is stored is a random UUID made and saved.
        if (!SettingPreferences.getBindingId(getApplicationContext()).equalsIgnoreCase("") && SettingPreferences.getBindingId(getApplicationContext()) != null)
            this.bindingId = SettingPreferences.getBindingId(getApplicationContext());
        else {
            bindingId = UUID.randomUUID().toString();
            SettingPreferences.setBindingId(getApplicationContext(), bindingId);
        }

        connectionDetector = new ConnectionDetector(getApplicationContext());
        isInternetPresent = connectionDetector.isConnectingToInternet();
        txtHeader = (TextView) findViewById(R.id.txttitle_header);
        imgback = (ImageView) findViewById(R.id.imgback);
        btnProceed = (Button) findViewById(R.id.btnProceed);
        txtCreateOwnId = (TextView) findViewById(R.id.txtCreateOwnId);
        edtUPIID = (EditText) findViewById(R.id.edtUPIID);
        input_layout_upi_id = (TextInputLayout) findViewById(R.id.input_layout_upi_id);

        // The mobile number comes from the profile saved in preferences, and mobileNo must be
        // non-null for the length check below.
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "");

        // Drop the country code from 12-digit numbers
        if(objProfileDetails.mobileNo.length()==12){
            // For example "919876543210" (12 digits) becomes "9876543210", while a 10-digit number
            // is kept as it is.
            mobNumber = objProfileDetails.mobileNo.substring(2);
        }else {
            mobNumber = objProfileDetails.mobileNo;
        }

        txtHeader.setText("Create UPI");
        // Prefills a default VPA built from the trimmed number and a fixed suffix; the user can
        // edit it or clear it through createOwnId.
        edtUPIID.setText(mobNumber+ "@ebix");

        // Both calls are made for their side effects on the device fields; the strings they return
        // are not kept.
        getDeviceName();
        getScreenResolution(getApplicationContext());

        imgback.setOnClickListener(v -> onBackPressed());

        btnProceed.setOnClickListener(v -> callRegister());

        txtCreateOwnId.setOnClickListener(v -> createOwnId());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Either permission is enough to read the identifier; if both are denied, imei stays
            // "" and authentication still goes ahead.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                    imei = SettingPreferences.getValueFromPref(getApplicationContext(), "AndroidDeviceId", null);
                else
                    imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            }
            if(isInternetPresent) {
                callAuthenticateApi();
            }else {
                Toast.makeText(getApplicationContext(),getResources().getString(base.network.R.string.check_internet),Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void createOwnId(){
        edtUPIID.setText("");
        // The hint is set to "" first and then to the new text.
        input_layout_upi_id.setHint("");
        input_layout_upi_id.setHint("Enter your UPI");
    }

    private void callAuthenticateApi() {
        // Kept in a field so the asynchronous callbacks, including the follow-on SMS call, can
        // dismiss it.
        progressBar = ProgressDialog.show(this, "", "Loading...");
        AuthenticateRequest request = new AuthenticateRequest();
        request.setUsername("YOUR_USERNAME");
        request.setPassword("YOUR_PASSWORD");

        Call<AuthenticateResponse> call = RetrofitUpiClient.getInstance().getMyApi().authenticate(request);
        call.enqueue(new Callback<AuthenticateResponse>() {
            @Override
            public void onResponse(Call<AuthenticateResponse> authenticateCall, Response<AuthenticateResponse> authenticateResponse) {
                // Retrofit gives a null body for non-2xx HTTP responses, so a rejected login ends
                // the chain silently after closing the dialog.
                if (authenticateResponse.body() == null) {
                    progressBar.dismiss();
                    return;
                }
                String authToken = authenticateResponse.body().getToken();
                // Stored with the "Bearer " prefix so callRegister can send it as is; the dialog
                // stays open here and is closed by the SMS callback.
                token = "Bearer " + authToken;
                smsProcessor(token);
            }

            @Override
            public void onFailure(Call<AuthenticateResponse> authenticateCall, Throwable t) {
                progressBar.dismiss();
            }
        });
    }

    /**
     * The token parameter holds the same value as the field it shadows.
     */
    private void smsProcessor(String token) {
        SmsProcessorRequest smsProcessorRequest = new SmsProcessorRequest();
        smsProcessorRequest.setImei(imei);

        smsProcessorRequest.setMobileNo(mobNumber);
        smsProcessorRequest.setPlatform("android");
        smsProcessorRequest.setDeviceMake(manufacturer);
        smsProcessorRequest.setDeviceModel(model);
        // The ints are turned into strings by concatenation, e.g. a height of 2340 is sent as
        // "2340" and SDK 33 as "33".
        smsProcessorRequest.setScreenHeight(""+height);
        smsProcessorRequest.setScreenWidth(""+width);
        smsProcessorRequest.setOsVersion(""+version);
        // The SIM ID and slot are sent as fixed values rather than read from the device.
        smsProcessorRequest.setSimId("8991921598902353359");
        smsProcessorRequest.setSlotId("1");
        smsProcessorRequest.setBindingId(bindingId);
        smsProcessorRequest.setFcmId(fcm_id);

        Log.d("Sms Params", new Gson().toJson(smsProcessorRequest));

        Call<SmsProcessorResponse> call = RetrofitUpiClient.getInstance().getMyApi().SMSProcessor(smsProcessorRequest,token);
        call.enqueue(new Callback<SmsProcessorResponse>() {
            @Override
            public void onResponse(Call<SmsProcessorResponse> smsCall, Response<SmsProcessorResponse> res) {
                // The dialog is closed before the body is checked, so it never stays up whatever
                // the response.
                progressBar.dismiss();
                Log.d("SMS Response", new Gson().toJson(res.body()));

                // The status code is compared as a string. Any value other than "200", including
                // null, shows the server's message; an error status without a body shows nothing.
                if(res.body() != null && !"200".equals(res.body().getStatusCode())){
                    showDialog(AddUpiActivity.this,res.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<SmsProcessorResponse> smsCall, Throwable t) {
                progressBar.dismiss();
            }
        });

    }

    /**
     * Validation either returns "success" or an error message, and that message is shown as a
     * toast.
     */
    private void callRegister() {

            String issuccess = applyValidation();

            if(issuccess.equalsIgnoreCase("success")) {

                // Connectivity is checked again at tap time, unlike the startup path, which uses
                // the value sampled in findView.
                connectionDetector = new ConnectionDetector(getApplicationContext());
                isInternetPresent = connectionDetector.isConnectingToInternet();
                if (isInternetPresent) {
                    progressBar = ProgressDialog.show(this, "", "Loading...");
                    CustomerRegisterRequest customerRegisterRequest = new CustomerRegisterRequest();
                    customerRegisterRequest.setBindingId(bindingId);
                    customerRegisterRequest.setMobileNo(mobNumber);
                    customerRegisterRequest.setEmail(objProfileDetails.getEmailId());
                    // vpa was set from the trimmed field text by applyValidation just above.
                    customerRegisterRequest.setVpa(vpa);

                    Log.d("Customer Params", new Gson().toJson(customerRegisterRequest));
                    // The registration reuses the token from authentication and is parsed into the
                    // same response type as the SMS step.
                    Call<SmsProcessorResponse> call = RetrofitUpiClient.getInstance().getMyApi().customerRegister(customerRegisterRequest, token);
                    call.enqueue(new Callback<SmsProcessorResponse>() {
                        @Override
                        public void onResponse(Call<SmsProcessorResponse> Call, Response<SmsProcessorResponse> res) {
                            progressBar.dismiss();
                            Log.d("Customer Response", new Gson().toJson(res.body()));

                            // Uses the same rule as the SMS step: only a body whose status is not
                            // "200" shows its message.
                            if(res.body() != null && !"200".equals(res.body().getStatusCode())){
                                showDialog(AddUpiActivity.this,res.body().getMessage());
                            }

                        }

                        @Override
                        public void onFailure(Call<SmsProcessorResponse> Call, Throwable t) {
                            progressBar.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(base.network.R.string.check_internet), Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getApplicationContext(),issuccess,Toast.LENGTH_SHORT).show();
            }
        }


    /**
     * Fills manufacturer, model, version and fcm_id (and reads the Wi-Fi MAC), then builds a
     * display name. A manufacturer longer than 20 characters is cut to its first 19, and that
     * shortened value is also what is sent to the server. If the model already starts with the
     * manufacturer, ignoring case, only the capitalized model is returned. For example, "samsung"
     * with "SM-A515F" gives "Samsung SM-A515F", and "Google" with "google Pixel" gives "Google
     * Pixel".
     */
    public String getDeviceName() {
      //  Get the manufacturer name and product model name
         manufacturer = Build.MANUFACTURER;
         model = Build.MODEL;
         version =  Build.VERSION.SDK_INT;
         // The Firebase instance ID is sent as fcm_id in the SMS-processing request.
         fcm_id = FirebaseInstanceId.getInstance().getId();
        WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        macAddress = wifiInfo.getMacAddress();

        if(manufacturer.length()>20){
            manufacturer = manufacturer.substring(0,19);
        }

        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character is uppercased and the rest is left unchanged, e.g. "xiaomi" becomes
     * "Xiaomi"; null or empty input gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

     /**
      * Stores the default display's pixel width and height in the fields; a 1080 by 2340 screen
      * returns "{1080,2340}".
      */
     private String getScreenResolution(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        return "{" + width + "," + height + "}";
    }

    /**
     * As a side effect it stores the trimmed field text in vpa. It checks only for emptiness, so
     * whitespace-only input fails with focus moved to the field, while any other text passes as
     * "success".
     */
    private String applyValidation() {
        vpa = edtUPIID.getText().toString().trim();
        String message = "success";
        if (vpa.equalsIgnoreCase("") || vpa.isEmpty()) {
            edtUPIID.setFocusable(true);
            edtUPIID.requestFocus();
            return "Please enter upi id";
        }
        return message;
    }

    /**
     * Shows a one-button popup with the server message; a tap outside does not close it, only OK
     * does, and the decor view background is made transparent.
     */
    private void showDialog(Context mcontext, String message) {

        final Dialog dialog = new Dialog(mcontext);
        dialog.setContentView(R.layout.show_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        txtMessage.setText(message);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
