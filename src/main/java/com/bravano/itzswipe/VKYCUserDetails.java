/*
 * Collects and checks a user's personal, PAN and income details for video KYC, then submits them
 * to get a VKYC link. onCreate fills the form from the stored profile, the stored PAN name and the
 * intent extras, and fetches income details in the background to preselect the two spinners. The
 * submit button runs updateWallet, which checks the PAN format, looks the PAN up with the bearer
 * VKYC token and compares the returned name with the typed names. Only when they match does
 * sendDetails check the email and post the full request. A successful post stores the returned
 * link and its expiry, calls sendStatus and offers to open the link in KYCWebview.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.BBPSRetrofit.AccessKeyRetrofitClient;
import com.bravano.itzswipe.GPRRequest.GPRAvailabilityRequest;
import com.bravano.itzswipe.GPRRetrofit.GPRAvailabilityRetrofit;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.VKYCRequest.PANRequest;
import com.bravano.itzswipe.VKYCRequest.SendDetailsRequest;
import com.bravano.itzswipe.VKYCResponse.PANResponse;
import com.bravano.itzswipe.VKYCResponse.ProfileDetailsResponse;
import com.bravano.itzswipe.VKYCResponse.SendDetailsResponse;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVKYCClient;
import com.bravano.itzswipe.model.DueDeleganceProfileUpdateStatusResponse;
import com.bravano.itzswipe.model.IncomeDetails;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VKYCUserDetails extends Activity {
    /**
     * sysUsername is read from preferences with a null default; panName holds the stored PAN name,
     * which onCreate splits into the first, middle and last name fields.
     */
    private String sysUsername, panName;
    /**
     * Sent as "Bearer " plus this value in updateWallet's PAN lookup; it is an empty string when
     * the preference is not set.
     */
    private String vkycToken;
    private EditText edtFirstName, edtLastName, edtGender, edtMobileNo, edtDOB, edtAddress, edtEmail, edtPan, edtMiddleName;
    private EditText edtOccupation, edtCurrentAddressOne, edtCurrentAddressTwo;
    private Spinner edtIncomeType, edtAnnualIncome;
    private Button btnSendKycDetails;
    private ImageView imgback;
    Context context;
    private RadioButton rbYes, rbNo;
    private RadioGroup rgAddress;
    private TextView txttitle_header;

    /**
     * Hold the occupation and annual income returned by a profile lookup; onCreate uses them to
     * find the spinner positions to preselect.
     */
    private String incomeTypeUpdated;
    private String annualIncomeUpdated;

    /**
     * Set only by the spinner listeners, and only for a non-placeholder entry. They stay null if
     * the user never picks a real entry, and sendDetails then passes null into IncomeDetails.
     */
    private String inputIncomeType;
    private String inputAnnualIncome;

    /**
     * Starts false and changes only through the radio group listener; sendDetails reads it to
     * choose where the current address comes from.
     */
    private Boolean addressSame = false;
     /**
      * Taken from the profile's weblink; onCreate replaces an empty value with the link stored
      * under the "vKYVlINK" preference, which sendDetails writes after a successful submit.
      */
     private String vkyvLink="";
    private String vkycLinkPreference="";
    /**
     * Position 0 is the placeholder. ArrayAdapter.getPosition matches by equals, so a server
     * occupation is matched case-sensitively, which is why onCreate lowercases it first.
     */
    String[] incomeType = {
            "Please select Income Type",
            "salaried",
            "self_employed"
    };

    /**
     * Server values are matched against these strings exactly as returned, with no case change, so
     * only an identical string preselects an entry.
     */
    String[] annualIncome = {
            "Please select Annual Income",
            "0-2.5 Lacs",
            "2.5-5.0 Lacs",
            "5-10 Lacs",
            "Greater than 10 Lacs"
    };

    /**
     * Reassigned each time updateWallet or sendDetails starts a request, and dismissed in that
     * request's callbacks.
     */
    private ProgressDialog progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so the screen can't be recorded from the moment it
        // appears.
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_ykycuser_details);
        context = this;
        // Binds every view field; all later code in onCreate reads those fields, so it must run
        // first.
        initialize();
        txttitle_header.setText("Fill/Verify Your Details For KYC");
        String profile = "profile";
        // Read below with no null check (weblink, mobileNo, gender, emailId), so a stored profile
        // is a precondition for opening this screen.
        ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(),
                profile, "");
        vkycToken= PreferenceManagerHelper.getString(this.context, PreferenceKey.VKYC_TOKEN, "");
       sysUsername = SettingPreferences.getValueFromPref(this.context,"sysUsername", null);
        vkycLinkPreference=SettingPreferences.getValueFromPref(this.context,"vKYVlINK","");
        vkyvLink=objProfileDetails.getWeblink();
        // Both spinners get plain string adapters; the adapters are also used in the callback
        // below to turn server values into positions.
        ArrayAdapter spinnerCountArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, incomeType);
        edtIncomeType.setAdapter(spinnerCountArrayAdapter);

        ArrayAdapter spinnerCountArrayAdapterOne = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, annualIncome);
        edtAnnualIncome.setAdapter(spinnerCountArrayAdapterOne);

        GPRAvailabilityRequest profileDetailsRequest = new GPRAvailabilityRequest();
        // substring(2) drops the first two characters of the stored mobile number; a 12-character
        // value gives its last 10. The same cut is used when the number is shown below.
        profileDetailsRequest.setMobile(objProfileDetails.mobileNo.substring(2));
        Map headers = new HashMap<String, String>();
        // The Basic credential string goes to getProfileDetails as its header argument.
        String authStringEnc = Credentials.basic("apiuser", "YOUR_API_PASSWORD");
        headers.put("Authorization", authStringEnc);
        Call<ProfileDetailsResponse> call = GPRAvailabilityRetrofit
                .getInstance()
                .getMyApi()
                .getProfileDetails(profileDetailsRequest,authStringEnc);
        // The request is asynchronous, so its callback can run after the listeners below are
        // attached. A setSelection there then fires onItemSelected and fills inputIncomeType and
        // inputAnnualIncome as if the user had chosen.
        call.enqueue(new Callback<ProfileDetailsResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailsResponse> call, Response<ProfileDetailsResponse> response) {

                if (response.isSuccessful()) {
                    // This exact status text, ignoring case, means the server has no profile, so
                    // both spinners stay on their placeholders.
                    if (response.body().getStatus_desc().equalsIgnoreCase("Profile details not available.")) {
                        edtIncomeType.setSelection(0);
                        edtAnnualIncome.setSelection(0);
                    } else {


                        if (response.body().getOccupation() != null) {
                            incomeTypeUpdated = response.body().getOccupation();
                            // Lowercasing lets an occupation such as "SALARIED" match "salaried".
                            // getPosition returns -1 for a value not in the list, and the
                            // placeholder at 0 is then selected.
                            incomeTypeUpdated = incomeTypeUpdated.toLowerCase();
                            int spinnerPosition = spinnerCountArrayAdapter.getPosition(incomeTypeUpdated);
                            edtIncomeType.setSelection(spinnerPosition);
                            if (spinnerPosition == -1) {
                                edtIncomeType.setSelection(0);
                            }
                        }
                        // Null and empty values are skipped. A value such as "5-10 Lacs" gives
                        // position 3; any other spelling gives -1 and falls back to the
                        // placeholder.
                        if (response.body().getAnnual_income() != null && !response.body().getAnnual_income().equalsIgnoreCase("")) {
                            annualIncomeUpdated = response.body().getAnnual_income();
                            int spinnerPosition = spinnerCountArrayAdapterOne.getPosition(annualIncomeUpdated);
                            edtAnnualIncome.setSelection(spinnerPosition);
                            if (spinnerPosition == -1) {
                                edtAnnualIncome.setSelection(0);
                            }
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailsResponse> call, Throwable t) {
                Toast.makeText(VKYCUserDetails.this.context, "failure", Toast.LENGTH_SHORT).show();
            }
        });

        // Only a real entry is recorded. Choosing the placeholder afterwards does not clear it, so
        // after picking "salaried" and then the placeholder, inputIncomeType is still "salaried".
        edtIncomeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!edtIncomeType.getSelectedItem().toString().equalsIgnoreCase("Please select Income Type")) {
                    inputIncomeType = edtIncomeType.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // Same rule as the income type listener: the placeholder never overwrites an earlier
        // choice.
        edtAnnualIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!edtAnnualIncome.getSelectedItem().toString().equalsIgnoreCase("Please select Annual Income")) {
                    inputAnnualIncome = edtAnnualIncome.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Falls back to the link saved by an earlier successful submit when the profile has no
        // weblink.
        if(vkyvLink.equalsIgnoreCase("")){
            vkyvLink=vkycLinkPreference;
        }

        String panNumber = null;
        String updateType = null;
        // On first creation the PAN and update type come from the intent extras. After recreation
        // they come from the saved state through getSerializable, cast to String.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                panNumber = null;
            } else {
                panNumber = extras.getString("pan number");
                updateType = extras.getString("update type");
            }
        } else {
            panNumber = (String) savedInstanceState.getSerializable("pan number");
            updateType = (String) savedInstanceState.getSerializable("update type");
        }

        // Copied into an effectively final local so the anonymous click listener can capture it.
        String finalUpdateType = updateType;
        btnSendKycDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The KYC status is read at click time, not at creation, so a status saved after
                // the screen opened still counts. REJECTED or RECAPTURE gives "resubmit", and any
                // other value gives "new". sendDetails turns this into is_rejected.
                String kyc_status = PreferenceManagerHelper.getString(VKYCUserDetails.this.context, PreferenceKey.KYC_STATUS, "");

                String updateType = "new";
                if (kyc_status.equalsIgnoreCase("REJECTED") || kyc_status.equalsIgnoreCase("RECAPTURE")) {
                    updateType = "resubmit";
                }
                updateWallet(updateType, finalUpdateType);
            }
        });

        // Keeps the date of birth in DD/MM/YYYY form while the user types; see tw below.
        edtDOB.addTextChangedListener(tw);
        panName = PreferenceManagerHelper.getString(this.context, PreferenceKey.PAN_RESPONSE, "");
        // Splits the stored PAN name on whitespace. "A B C" fills first, middle and last name; "A
        // B" fills first and last. Any other count puts only the first word in the first name, and
        // an empty stored name splits to one empty word, so the first name is left empty.
        String[] nameWords = panName.split("\\s+");
        String localeword = String.valueOf(nameWords.length);
        if(localeword.equals("3")){
            edtFirstName.setText(nameWords[0]);
            edtMiddleName.setText(nameWords[1]);
            edtLastName.setText(nameWords[2]);

        }
        // With three words this check fails and the else branch runs, but it only sets the first
        // name to the word it already had.
        if(localeword.equals("2")){
            edtFirstName.setText(nameWords[0]);
            edtLastName.setText(nameWords[1]);
        }
        else {
            edtFirstName.setText(nameWords[0]);
        }
        edtPan.setText(panNumber);
            // "M" and "F" become "male" and "female"; any other code leaves the field as the
            // layout set it.
            if(objProfileDetails.gender.equals("M")){
            edtGender.setText("male");
        }if(objProfileDetails.gender.equals("F"))
        {
            edtGender.setText("female");
        }
            edtMobileNo.setText(objProfileDetails.mobileNo.substring(2));
            edtEmail.setText(objProfileDetails.emailId);
        // The mobile field is read-only, so the number sent by sendDetails, getProfileDetails and
        // sendStatus is always the profile number minus its first two characters.
        edtMobileNo.setEnabled(false);
        // The branch is chosen by the child's index in the group, not by its id, so the order of
        // the radio buttons in the layout matters. Index 0 shows the two current address fields
        // and clears addressSame; index 1 hides them and sets it; any other index changes nothing.
        rgAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                View radioButton = rgAddress.findViewById(checkedId);
                int index = rgAddress.indexOfChild(radioButton);

                switch (index) {
                    case 0: // first button
                        edtCurrentAddressOne.setVisibility(View.VISIBLE);
                        edtCurrentAddressTwo.setVisibility(View.VISIBLE);
                        addressSame = false;
                        break;
                    case 1: // second button
                        edtCurrentAddressOne.setVisibility(View.GONE);
                        edtCurrentAddressTwo.setVisibility(View.GONE);
                        addressSame = true;
                        break;
                }
            }
        });

    }

    /**
     * Looks up the profile by the number in the mobile field and stores the returned occupation
     * and annual income in the *Updated fields, without changing either spinner. A failed call
     * only shows a toast.
     */
    private void getProfileDetails() {
        GPRAvailabilityRequest profileDetailsRequest = new GPRAvailabilityRequest();
        profileDetailsRequest.setMobile(edtMobileNo.getText().toString());
        Map headers = new HashMap<String, String>();
        String authStringEnc = Credentials.basic("apiuser", "YOUR_API_PASSWORD");
        headers.put("Authorization", authStringEnc);
        Call<ProfileDetailsResponse> call = GPRAvailabilityRetrofit
                .getInstance()
                .getMyApi()
                .getProfileDetails(profileDetailsRequest, authStringEnc);
        call.enqueue(new Callback<ProfileDetailsResponse>() {
            @Override
            public void onResponse(Call<ProfileDetailsResponse> call, Response<ProfileDetailsResponse> response) {
                if (response.isSuccessful()) {
                    incomeTypeUpdated = response.body().getOccupation();
                    annualIncomeUpdated = response.body().getAnnual_income();
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailsResponse> call, Throwable t) {
                Toast.makeText(VKYCUserDetails.this.context, "failure", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Binds the layout's views to the fields and tints the back image; every other method relies
     * on these fields being set.
     */
    private void initialize() {
        imgback = findViewById(R.id.imgback);
        ItzUtilities.setImageColor(context, imgback);
        txttitle_header = findViewById(R.id.txttitle_header);
        edtFirstName = (EditText) findViewById(R.id.edtfirstNamekyc);
        edtMiddleName = (EditText) findViewById(R.id.edtmiddlenamekyc);
        edtLastName = (EditText) findViewById(R.id.edtlastNamekyc);
        edtGender = (EditText) findViewById(R.id.edtgenderkyc);
        edtMobileNo = (EditText) findViewById(R.id.edtphonekyc);
        edtDOB = (EditText) findViewById(R.id.edtdobkyc);
        edtAddress = (EditText) findViewById(R.id.edtaddresskyc);
        edtEmail = (EditText) findViewById(R.id.edtemailkyc);
        edtPan = (EditText) findViewById(R.id.edtpankyc);
        btnSendKycDetails = (Button) findViewById(R.id.btnSubmit_change_kyc);


        edtIncomeType = (Spinner) findViewById(R.id.edtIncomeType);
        edtOccupation = (EditText) findViewById(R.id.edtOccupation);
        edtAnnualIncome = (Spinner) findViewById(R.id.edtAnnualIncome);
        edtCurrentAddressOne = (EditText) findViewById(R.id.edtCurrentAddressOne);
        edtCurrentAddressTwo = (EditText) findViewById(R.id.edtCurrentAddressTwo);
        rgAddress = (RadioGroup) findViewById(R.id.toggleAddress);
        rbYes = (RadioButton) findViewById(R.id.addressYes);
        rbNo = (RadioButton) findViewById(R.id.addressNo);

    }


    /**
     * Sends the form only if the email is non-empty and matches Patterns.EMAIL_ADDRESS; otherwise
     * it shows a dialog. The progress dialog opens before the request and is dismissed in both
     * callbacks.
     */
    private void sendDetails(String updateType) {
        if (!TextUtils.isEmpty(edtEmail.getText()) &&
                Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()).matches()) {
            progressBar = ProgressDialog.show(VKYCUserDetails.this.context, "", "Loading...");
            SendDetailsRequest sendDetailsRequest = new SendDetailsRequest();
            sendDetailsRequest.setFirstName(edtFirstName.getText().toString());
            sendDetailsRequest.setMiddleName(edtMiddleName.getText().toString());
            sendDetailsRequest.setLastName(edtLastName.getText().toString());
            sendDetailsRequest.setEmail(edtEmail.getText().toString());
            sendDetailsRequest.setGender(edtGender.getText().toString());
            sendDetailsRequest.setPhone(edtMobileNo.getText().toString());
            sendDetailsRequest.setDob(edtDOB.getText().toString());
            sendDetailsRequest.setIs_address_same(addressSame);
            sendDetailsRequest.setPermanentAddress(edtAddress.getText().toString());
            sendDetailsRequest.setPan(edtPan.getText().toString());

            // updateWallet only passes "new" or "resubmit"; any other value would leave
            // is_rejected as SendDetailsRequest sets it by default.
            if (updateType.equalsIgnoreCase("new")) {
                sendDetailsRequest.setIs_rejected(false);
            } else if (updateType.equalsIgnoreCase("resubmit")) {
                sendDetailsRequest.setIs_rejected(true);
            }

            // With separate current address fields, the two lines are joined with no separator, so
            // "12 Main" and "Road" become "12 MainRoad".
            if (addressSame) {
                sendDetailsRequest.setCurrentAddress(edtAddress.getText().toString());
            } else {
                sendDetailsRequest.setCurrentAddress(edtCurrentAddressOne.getText().toString() + edtCurrentAddressTwo.getText().toString());
            }
            IncomeDetails incomeDetails = new IncomeDetails();
            // Income type and annual income come from the spinner listeners and may be null;
            // occupation is the free-text field.
            incomeDetails.setType(inputIncomeType);
            incomeDetails.setOccupation(edtOccupation.getText().toString());
            incomeDetails.setAnnualIncome(inputAnnualIncome);
            sendDetailsRequest.setIncomeDetails(incomeDetails);
            // This call takes a header map carrying the Basic credential, unlike the
            // GPRAvailabilityRetrofit calls, which take the string itself.
            HashMap headerMap = new HashMap<String, String>();
            headerMap.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
            Call<SendDetailsResponse> call = (Call<SendDetailsResponse>) AccessKeyRetrofitClient
                    .getInstance()
                    .getMyApi()
                    .submitDetailsRequest(sendDetailsRequest, headerMap);
            call.enqueue(new Callback<SendDetailsResponse>() {
                @Override
                public void onResponse(Call<SendDetailsResponse> call, Response<SendDetailsResponse> response) {
                    // Dismissed before the body is checked, so it closes on every outcome of the
                    // response.
                    progressBar.dismiss();

                    // A null body, such as from an HTTP error status, shows the response's status
                    // message as a toast instead of a dialog.
                    if (response.body() != null) {
                        // Status code "F", ignoring case, shows the server's status_desc. Every
                        // other code is treated as success.
                        if (response.body().getStatus_code().equalsIgnoreCase("F")) {
                            Dialog dialog1 = new Dialog(VKYCUserDetails.this.context);
                            dialog1.setContentView(R.layout.popup_blue);
                            dialog1.setCanceledOnTouchOutside(false);
                            dialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                            Button btnOk = (Button) dialog1.findViewById(R.id.btnOk);
                            TextView txtMessage = (TextView) dialog1.findViewById(R.id.txtMessage);
                            Button btnLater = (Button) dialog1.findViewById(R.id.btnLater);

                            String status = response.body().getStatus_desc();
                            txtMessage.setText(status);

                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btnSendKycDetails.setEnabled(true);
                                    dialog1.dismiss();
                                }
                            });
                            dialog1.show();
                        }else{
                            Dialog dialog1 = new Dialog(VKYCUserDetails.this.context);
                            dialog1.setContentView(R.layout.popup_blue);
                            dialog1.setCanceledOnTouchOutside(false);
                            dialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                            Button btnOk = (Button) dialog1.findViewById(R.id.btnOk);
                            TextView txtMessage = (TextView) dialog1.findViewById(R.id.txtMessage);
                            Button btnLater = (Button) dialog1.findViewById(R.id.btnLater);
                            btnLater.setText("Cancel");
                            btnOk.setText("Proceed");
                            btnLater.setVisibility(View.VISIBLE);
                            txtMessage.setText("Link generated for VKYC");
                            // The status is reported and the link and its expiry are saved before
                            // the user chooses Proceed or Cancel. onCreate reads the "vKYVlINK"
                            // key back as its fallback link.
                            sendStatus();
                            SettingPreferences.setValueInPref(context,"vKYVlINKEXPIRY",response.body().getLink_expiry());
                            SettingPreferences.setValueInPref(context,"vKYVlINK",response.body().getLink());


                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btnSendKycDetails.setEnabled(true);
                                    dialog1.dismiss();
                                    // The link is read from the captured response when Proceed is
                                    // tapped and passed to KYCWebview together with a "fromWhere"
                                    // marker.
                                    String url = response.body().getLink();
                                    Intent intent1 = new Intent(VKYCUserDetails.this, KYCWebview.class);
                                    intent1.putExtra("web link",url);
                                    intent1.putExtra("fromWhere", "VKYC Weblink");
                                    startActivity(intent1);
                                }

                            });
                            btnLater.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog1.dismiss();
                                    btnSendKycDetails.setEnabled(true);
                                }

                            });
                            dialog1.show();
                        }
                    }
                    else {
                        Toast.makeText(VKYCUserDetails.this.context, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SendDetailsResponse> call, Throwable t) {
                    progressBar.dismiss();
                    Toast.makeText(VKYCUserDetails.this.context, "Request timeout.Please try after sometime!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The email check failed: no request is made, and OK re-enables the submit button.
            Dialog dialog = new Dialog(VKYCUserDetails.this.context);
            dialog.setContentView(R.layout.popup_blue);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
            TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
            String message = "Enter valid Email";
            txtMessage.setText(message);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSendKycDetails.setEnabled(true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The submit button is re-enabled whenever the screen comes back, for example after
        // returning from KYCWebview.
        btnSendKycDetails.setEnabled(true);
    }
    /**
     * Checks the PAN's format, looks it up with the VKYC token, and calls sendDetails with
     * updateType only when the looked-up name matches the typed name. The dialogs here only
     * dismiss themselves and do not change the submit button.
     */
    public void updateWallet(String updateType, String updateTypeKyc) {
        String enteredPan = edtPan.getText().toString();
           // matches() tests the whole string: five uppercase letters, four digits, then one
           // uppercase letter. "ABCDE1234F" passes; "abcde1234f" and "ABCDE1234F " fail.
           String panPattern = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
            Pattern patternPan = Pattern.compile(panPattern);
            Matcher matcherPan = patternPan.matcher(enteredPan);
            if (matcherPan.matches()) {
                String bearerToken = "Bearer " + vkycToken;
                progressBar = ProgressDialog.show(this.context, "", "Loading...");
                PANRequest panRequest = new PANRequest();
                panRequest.setPan(edtPan.getText().toString());
                Call<PANResponse> call = RetrofitVKYCClient
                        .getInstance()
                        .getMyApi()
                        .sendPANRequest(panRequest, bearerToken);
                call.enqueue(new Callback<PANResponse>() {
                    @Override
                    public void onResponse(Call<PANResponse> call, Response<PANResponse> response) {
                        progressBar.dismiss();
                        // For an unsuccessful response or a null body, the progress dialog closes
                        // and nothing else is shown.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                            // A lookup with no data shows the generic retry message instead of
                            // comparing names.
                            if (response.body().getPayload().getData()==null) {
                                Dialog dialog1 = new Dialog(VKYCUserDetails.this.context);
                                dialog1.setContentView(R.layout.popup_blue);
                                dialog1.setCanceledOnTouchOutside(false);
                                dialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                Button btnOk = (Button) dialog1.findViewById(R.id.btnOk);
                                TextView txtMessage = (TextView) dialog1.findViewById(R.id.txtMessage);
                                String message = "Something went wrong, Please try again or after some time";
                                txtMessage.setText(message);
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                    }
                                });
                                dialog1.show();
                            } else {
                                // The typed names are joined, uppercased and stripped of all
                                // whitespace. First "ab", empty middle and last "c d" give "ABCD".
                                String username = "";
                                StringBuilder user = new StringBuilder();
                                user.append(edtFirstName.getText().toString());
                                user.append(edtMiddleName.getText().toString());
                                user.append(edtLastName.getText().toString());
                                username = user.toString();
                                username = username.toUpperCase(Locale.ROOT);

                                username = username.replaceAll("\\s+", "");

                                // The name from the PAN lookup is joined without spaces and
                                // uppercased, whatever its number of words.
                                String[] nameWords = response.body().getPayload().getData().getName().split("\\s+");
                                String localeword = String.valueOf(nameWords.length);
                                String profileUsername = "";
                                // Every case gives the same result as joining all words, so the
                                // comparison ignores spaces and word breaks: a PAN name "AB CD"
                                // and a typed name "ABC D" both become "ABCD" and match.
                                switch (localeword) {
                                    case "1":
                                        profileUsername = nameWords[0];
                                        break;
                                    case "2":
                                        profileUsername = nameWords[0] + nameWords[1];
                                        break;
                                    case "3":
                                        profileUsername = nameWords[0] + nameWords[1] + nameWords[2];
                                        break;
                                    default:
                                        profileUsername = TextUtils.join("", nameWords);
                                        break;
                                }
                                // Locale.ROOT keeps case mapping the same on every device locale,
                                // so both sides are uppercased alike.
                                profileUsername = profileUsername.toUpperCase(Locale.ROOT);
                                if (username.equals(profileUsername)) {
                                    sendDetails(updateType);
                                } else {
                                    Dialog dialog1 = new Dialog(VKYCUserDetails.this.context);
                                    dialog1.setContentView(R.layout.popup_blue);
                                    dialog1.setCanceledOnTouchOutside(false);
                                    dialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                    Button btnOk = (Button) dialog1.findViewById(R.id.btnOk);
                                    TextView txtMessage = (TextView) dialog1.findViewById(R.id.txtMessage);
                                    String message = "Your name does not match with entered PAN card";
                                    txtMessage.setText(message);
                                    btnOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog1.dismiss();
                                        }
                                    });
                                    dialog1.show();
                                }
                            }
                        }
                        }

                    }

                    @Override
                    public void onFailure(Call<PANResponse> call, Throwable t) {
                        // A network failure or unreadable response also closes the progress dialog
                        // and shows the generic retry message.
                        progressBar.dismiss();
                        Dialog dialog1 = new Dialog(VKYCUserDetails.this.context);
                        dialog1.setContentView(R.layout.popup_blue);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        Button btnOk = (Button) dialog1.findViewById(R.id.btnOk);
                        TextView txtMessage = (TextView) dialog1.findViewById(R.id.txtMessage);
                        String message = "Something went wrong, Please try again or after some time";
                        txtMessage.setText(message);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                });
            }
            else {
                //not a valid PAN number
                Dialog dialog = new Dialog(this.context);
                dialog.setContentView(R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
                TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
                String message = "Enter valid PAN card number";
                txtMessage.setText(message);

                // Unlike the email dialog, this OK button only dismisses the dialog and does not
                // touch the submit button.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
    }
    /**
     * Rewrites the date of birth field as DD/MM/YYYY after each change. current holds the last
     * text it wrote, and the check at the top of onTextChanged makes the setText call inside end
     * the loop it starts instead of reformatting forever.
     */
    TextWatcher tw = new TextWatcher() {
        private String current = "";
        private String ddmmyyyy = "DDMMYYYY";
        private Calendar cal = Calendar.getInstance();

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().equals(current)) {
                // Removes every non-digit, dots included, so "12/0" gives "120".
                String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                String cleanC = current.replaceAll("[^\\d.]|\\.", "");

                int cl = clean.length();
                int sel = cl;
                // The cursor position counts the digits plus one for each slash already passed. 3
                // digits give 4, just after "12/3"; 5 digits give 7, just after "12/34/5".
                for (int i = 2; i <= cl && i < 6; i += 2) {
                    sel++;
                }
                //Fix for pressing delete next to a forward slash
                if (clean.equals(cleanC)) sel--;

                // Fewer than 8 digits are padded from the template, so "123" becomes "123MYYYY"
                // and shows as "12/3M/YYYY". Extra digits beyond 8 are cut by the substring calls
                // below.
                if (clean.length() < 8) {
                    clean = clean + ddmmyyyy.substring(clean.length());
                } else {
                    //This part makes sure that when we finish entering numbers
                    //the date is correct, fixing it otherwise
                    int day = Integer.parseInt(clean.substring(0, 2));
                    int mon = Integer.parseInt(clean.substring(2, 4));
                    int year = Integer.parseInt(clean.substring(4, 8));

                    // Month is clamped to 1–12 and year to 1900–2100, and the day is capped at the
                    // month's length. "31022023" gives February 2023, which has 28 days, so the
                    // result is "28022023".
                    mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
                    cal.set(Calendar.MONTH, mon - 1);

                    year = (year < 1900) ? 1900 : (year > 2100) ? 2100 : year;
                    cal.set(Calendar.YEAR, year);
                    // ^ first set year for the line below to work correctly
                    //with leap years - otherwise, date e.g. 29/02/2012
                    //would be automatically corrected to 28/02/2012

                    day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                    // Because the year is at least 1900, %02d prints all four of its digits, so
                    // clean always has 8 characters here.
                    clean = String.format("%02d%02d%02d", day, mon, year);
                }

                clean = String.format("%s/%s/%s", clean.substring(0, 2),
                        clean.substring(2, 4),
                        clean.substring(4, 8));

                // The cursor is kept within 0 and the formatted length, which is always 10.
                sel = sel < 0 ? 0 : sel;
                current = clean;
                edtDOB.setText(current);
                edtDOB.setSelection(sel < current.length() ? sel : current.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Reports VKYC status for the number in the mobile field, using the Basic credential.
     * sendDetails calls it once a link is generated. The response is ignored, and only a failure
     * shows a toast.
     */
    private void sendStatus() {


        GPRAvailabilityRequest dueDelgeanceProfileStatusRequest = new GPRAvailabilityRequest();
        dueDelgeanceProfileStatusRequest.setMobile(edtMobileNo.getText().toString());

        Map headers = new HashMap<String, String>();
        String authStringEnc = Credentials.basic("apiuser", "YOUR_API_PASSWORD");
        headers.put("Authorization", authStringEnc);

        Call<DueDeleganceProfileUpdateStatusResponse> call = GPRAvailabilityRetrofit
                .getInstance()
                .getMyApi()
                .sendVKYCStatus(dueDelgeanceProfileStatusRequest,authStringEnc);
        call.enqueue(new Callback<DueDeleganceProfileUpdateStatusResponse>() {
            @Override
            public void onResponse(Call<DueDeleganceProfileUpdateStatusResponse> call, Response<DueDeleganceProfileUpdateStatusResponse> response) {

            }

            @Override
            public void onFailure(Call<DueDeleganceProfileUpdateStatusResponse> call, Throwable t) {
                Toast.makeText(VKYCUserDetails.this.context, "failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
