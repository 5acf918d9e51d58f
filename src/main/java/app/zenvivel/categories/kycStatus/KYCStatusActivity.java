/*
 * Runs the OTP step of a KYC status upgrade. Creating the activity requests an OTP at once through
 * GenrateOTPAsync; a success reply starts a 60-second countdown shown in txTimer, and the resend
 * link only sends again once that text reads 00:00:00. The verify button checks that the entered
 * code is not empty and then submits it through VerifyOTPAsync, whose success stores merchant
 * values and asks the user to log out. Both tasks share the progressBar field and derive the
 * mobile number from the stored user name in the same way.
 */
package app.zenvivel.categories.kycStatus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.kycStatusResponse.UpgradeKYCResponse;
import app.util.ExceptionUtils;
import app.via.library.R;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;

public class KYCStatusActivity extends BaseDefaultActivity implements View.OnClickListener {

    private BaseDefaultActivity mActivity;
    private ImageView imgback;
    private EditText edtOTP;

    private Button btnVerifyOtp;
    private TextView txtResendOtp;
    private ProgressDialog progressBar;
    /**
     * Set by isValidateForRegister from the input; verifyOTP reads the input again itself.
     */
    private String otp = "";
    /**
     * Rewritten by each task from the stored user name before its request.
     */
    private String mobNumber = "";
    private TextView txTimer;
    private String timer = "";
    public TextView txtTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kycstatus);
        mActivity = this;
        initView();

    }

    private void initView() {
        edtOTP = findViewById(R.id.edtOTP);
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp);
        txtResendOtp = findViewById(R.id.txtResendOtp);

        imgback = (ImageView) findViewById(com.bravano.itzswipe.R.id.imgback);
        txtTitle = (TextView) findViewById(com.bravano.itzswipe.R.id.txttitle_header);
        txTimer = findViewById(R.id.txTimer);

        btnVerifyOtp.setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);
        imgback.setOnClickListener(this);

        txtTitle.setText("Verify Otp");

        // An OTP is requested as soon as the views are wired, without any user action.
        sendOTP();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnVerifyOtp) {
            if (isValidateForRegister()) {
                verifyOTP();
            }
        }
        if (id == R.id.txtResendOtp) {
            // Resend is allowed only after onFinish has written 00:00:00; a tap during the
            // countdown makes the link non-clickable until onFinish re-enables it.
            timer = txTimer.getText().toString().trim();
            if (timer.equalsIgnoreCase("00:00:00"))
                sendOTP();
            else
                txtResendOtp.setClickable(false);
        }
        if (id == com.bravano.itzswipe.R.id.imgback) {
            onBackPressed();
        }
    }

    /**
     * Returns false and shows an error alert when the trimmed OTP is empty; an exception while
     * building the alert is logged and the flag computed so far is returned.
     */
    boolean isValidateForRegister() {
        otp = edtOTP.getText().toString().trim();
        boolean isValidate = true;
        String errorMessage = "";
        try {
            if (otp.equalsIgnoreCase("") || otp.isEmpty()) {
                isValidate = false;
                errorMessage = getResources().getString(R.string.enter_otp);
            }

            if (!isValidate)
                MasterFragment.alertMessage(mActivity, getResources().getString(com.bravano.itzswipe.R.string.alert_error), errorMessage);

        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return isValidate;
    }

    private void sendOTP() {
        new GenrateOTPAsync().execute(this);
    }

    /**
     * Requests a new OTP. onPreExecute shows the shared progress dialog, doInBackground builds the
     * KYC status request and parses the reply into upgradeKYCRequest, and onPostExecute dismisses
     * the dialog and toasts the reply text.
     */
    public class GenrateOTPAsync extends SimpleAsyncReplacement<String, Void> {

        UpgradeKYCResponse upgradeKYCRequest = null;

        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(mActivity, "", "Loading...");
        }

        protected String doInBackground(Void... params) {


            String ipAddress = MyLocationHandler.getIPAddress();
            String deviceId = SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", null);
             mobNumber = SettingPreferences.getValueFromPref(getApplicationContext(), "userName", "");
            // A 12-character user name loses its first two characters, so "123456789012" is sent
            // as "3456789012"; any other length is sent unchanged.
            if(mobNumber.length()==12){
                 mobNumber = mobNumber.substring(2);
            }else{
                mobNumber = mobNumber;
            }
            String json = new APIRequests(mActivity).createKYCStatusReq(ipAddress, deviceId, mobNumber);

            upgradeKYCRequest = APIParser.kycStatusResponse(json, mActivity);

            return json;
        }

        protected void onPostExecute(final String success) {
            super.onPostExecute(success);
            progressBar.dismiss();
            // Response code "Y", compared ignoring case, counts as success, and only then does the
            // resend countdown start.
            if (upgradeKYCRequest.responseCode.equalsIgnoreCase("Y")) {

                Toast.makeText(mActivity, upgradeKYCRequest.responseDesc, Toast.LENGTH_SHORT).show();
                countDownTimer();

            } else {
                Toast.makeText(mActivity, upgradeKYCRequest.responseDesc, Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void verifyOTP() {

        String otp = edtOTP.getText().toString().trim();

        new VerifyOTPAsync(otp).execute(this);
    }

    /**
     * Submits the OTP captured in verifyOTP with the same number rule as GenrateOTPAsync, but
     * through the verify request.
     */
    public class VerifyOTPAsync extends SimpleAsyncReplacement<String, Void> {

        String otp;
        UpgradeKYCResponse upgradeKYCRequest = null;

        public VerifyOTPAsync(String otp) {
            this.otp = otp;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(mActivity, "", "Loading...");
        }

        protected String doInBackground(Void... params) {


            String ipAddress = MyLocationHandler.getIPAddress();
            String deviceId = SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", null);
            mobNumber = SettingPreferences.getValueFromPref(getApplicationContext(), "userName", "");
            if(mobNumber.length()==12){
                mobNumber = mobNumber.substring(2);
            }else{
                mobNumber = mobNumber;
            }
            String json = new APIRequests(mActivity).verifyKYCStatusReq(ipAddress, deviceId, mobNumber, otp);

            upgradeKYCRequest = APIParser.kycStatusResponse(json, mActivity);

            return json;
        }

        protected void onPostExecute(final String success) {

            super.onPostExecute(success);
            progressBar.dismiss();
            // On "Y" the merchant values are written to preferences before the logout confirmation
            // dialog is shown.
            if (upgradeKYCRequest.responseCode.equalsIgnoreCase("Y")) {
                Toast.makeText(mActivity, upgradeKYCRequest.responseDesc, Toast.LENGTH_SHORT).show();
                MyLocationHandler.setMerchantValueInPref(mActivity);

                MyLocationHandler.showLogoutDialogConfirm(mActivity);
            } else {
                Toast.makeText(mActivity, upgradeKYCRequest.responseDesc, Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void countDownTimer() {
        // Counts down 60 seconds, ticking about once a second.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows the whole seconds left, e.g. 45000 ms gives 00:00:45; below ten seconds
                // the number is not padded, so 5000 ms gives 00:00:5.
                txTimer.setText("00:00:" + (l / 1000));
            }

            public void onFinish() {
                // The exact text written here is what onClick compares against before allowing a
                // resend.
                txTimer.setText("00:00:00");
                txtResendOtp.setClickable(true);
            }

        }.start();
    }
}
