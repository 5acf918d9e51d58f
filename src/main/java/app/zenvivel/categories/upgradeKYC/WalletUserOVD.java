/*
 * Collects a wallet user's name and one identity document (PAN, voter ID or driving license),
 * checks the document against a remote verification service, then sends the KYC upgrade request.
 * The screen works in two phases, tracked by the submit button's text and idProofType. While the
 * text is "Validate", a click goes through isValidateForRegister to one of the match methods,
 * which call the service asynchronously and compare the returned name with the entered one. On a
 * match the callback locks the fields, sets idProofType to a one-letter code and changes the text
 * to "Submit", so the next click passes validation and starts UpgradeKYC. Picking another document
 * in the spinner puts both back in the first phase, and every request shares the progressBar
 * field, which its completion handler dismisses.
 */
package app.zenvivel.categories.upgradeKYC;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.common.PreferenceKey;
import app.upgradeKYC.UpGradeKYCResponse;
import app.util.ExceptionUtils;
import app.via.library.R;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.VKYCRequest.DrivingLicenseRequest;
import com.bravano.itzswipe.VKYCRequest.PANRequest;
import com.bravano.itzswipe.VKYCRequest.VoterRequest;
import com.bravano.itzswipe.VKYCResponse.DrivingLicenseResponse;
import com.bravano.itzswipe.VKYCResponse.PANResponse;
import com.bravano.itzswipe.VKYCResponse.VoterIdResponse;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVKYCClient;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVoterClient;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that is its own click listener for the submit and logout buttons; the date field uses
 * openDatePicker instead.
 */
public class WalletUserOVD extends BaseDefaultActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used as the context for dialogs, toasts, preferences and
     * requests, including from the inner UpgradeKYC task.
     */
    private BaseDefaultActivity mContext;
    /**
     * Read again from preferences at the start of each match method and sent with the "Bearer "
     * prefix.
     */
    String vKYCToken = "";
    private EditText edtFirstNameReg, edtMiddleName, edtLastNameReg, edtCardDob, edtPanCard;
    private Button btnOVDSubmit, btnOVDLogout;
    private TextView txtMobileNumber;
    /**
     * Last date picked; null until the first pick, so the picker opens on today until then and on
     * this date afterwards.
     */
    private Calendar journeyCalendar;
    /**
     * Shared by the match callbacks and UpgradeKYC: each request assigns a new dialog here before
     * it starts, and its completion handler dismisses whatever this field holds.
     */
    private ProgressDialog progressBar;
    private String userFullName = "";
    /**
     * Empty until a document validates, then "I" for PAN, "V" for voter ID or "D" for driving
     * license; cleared on every spinner selection, sent with the upgrade request, and an empty
     * value blocks submission.
     */
    String idProofType = "";
    private TextInputLayout textInputLayoutDob, inputLayoutCardDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_user_ovd);
        // mContext must be set before initView, because setDataInView and the spinner adapter both
        // use it.
        mContext = this;
        initView();
    }

    private void initView() {
        edtFirstNameReg = findViewById(R.id.edtFirstNameReg);
        edtMiddleName = findViewById(R.id.edtMiddleName);
        edtLastNameReg = findViewById(R.id.edtLastNameReg);
        spinnerDocumentType = findViewById(R.id.spinner_document);

        inputLayoutCardDetail = findViewById(R.id.inputLayoutCardDetail);
        // Holds the number of whichever document is selected, not only a PAN.
        edtPanCard = findViewById(R.id.edtCardDetail);

        textInputLayoutDob = findViewById(R.id.inputLayoutDob);
        edtCardDob = findViewById(R.id.edtCardDob);
        btnOVDSubmit = findViewById(R.id.btnOVDSubmit);
        txtMobileNumber = findViewById(R.id.txtMobileNumber);
        btnOVDLogout = findViewById(R.id.btnOVDLogout);

        // Keeps touches from focusing the field and opening the keyboard, so the date can only
        // come from the picker set up below.
        edtCardDob.setFocusableInTouchMode(false);

        edtCardDob.setOnClickListener(openDatePicker);
        btnOVDSubmit.setOnClickListener(this);
        btnOVDLogout.setOnClickListener(this);

        setDataInView();

        // Set Spinner Data
        ArrayAdapter<String> adapterCurrency = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, arraySpinner);
        adapterCurrency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDocumentType.setAdapter(adapterCurrency);
        // Android also calls this once for the initial item, so the screen starts in the Validate
        // state with the number field shown and the date of birth hidden.
        spinnerDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                identity = spinnerDocumentType.getSelectedItem().toString();
                // Clearing the code and restoring "Validate" forces a new check after a document
                // change, and the name fields are re-enabled because a previous match locked them.
                idProofType = "";
                btnOVDSubmit.setText("Validate");
                edtFirstNameReg.setEnabled(true);
                edtMiddleName.setEnabled(true);
                edtLastNameReg.setEnabled(true);
                // Only the driving license needs a date of birth; the else branch also covers the
                // placeholder item, so the number field shows before a document is chosen.
                if (identity.equals("Driving License")) {

                    inputLayoutCardDetail.setVisibility(View.VISIBLE);
                    textInputLayoutDob.setVisibility(View.VISIBLE);
                    edtPanCard.setEnabled(true);
                    edtCardDob.setEnabled(true);

                } else {

                    inputLayoutCardDetail.setVisibility(View.VISIBLE);
                    // Hiding the layout does not clear edtCardDob, so a date picked earlier is
                    // still sent by UpgradeKYC.
                    textInputLayoutDob.setVisibility(View.GONE);
                    edtPanCard.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setDataInView() {

        // The "userName" preference holds the mobile number shown on screen.
        String mobileNumber = SettingPreferences.getValueFromPref(mContext, "userName", "");
        ObjProfileDetails profileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "");

        // A 12-character value, a two-character prefix plus ten digits, keeps only its last ten
        // characters; other lengths are shown as stored.
        if (mobileNumber.length() == 12)
            mobileNumber = mobileNumber.substring(2);

        txtMobileNumber.setText(mobileNumber);
        // Prefilled from the stored profile; the user can edit these until a successful match
        // disables them.
        edtFirstNameReg.setText(profileDetails.firstName);
        edtMiddleName.setText(profileDetails.middleName);
        edtLastNameReg.setText(profileDetails.lastName);

    }

    /**
     * Opens a date picker limited to dates up to today and writes the chosen day into edtCardDob.
     */
    View.OnClickListener openDatePicker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DatePickerDialog.OnDateSetListener datePickerListener =
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                            Calendar cal = Calendar.getInstance();
                            // DatePicker and Calendar both count months from 0, so no adjustment
                            // is needed; for example, month index 0 and day 5 format as 05-01
                            // followed by the year.
                            cal.set(selectedYear, selectedMonth, selectedDay);

                            // This dd-MM-yyyy text is what matchDriving and UpgradeKYC send as the
                            // date of birth, so changing the pattern changes what the services
                            // receive.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            String strDate = sdf.format(cal.getTime());

                            edtCardDob.setText(strDate);
                            // Remembered so that reopening the picker starts on the chosen day.
                            journeyCalendar = cal;

                        }
                    };
            Calendar calendar = Calendar.getInstance();

            // Max date is today
            Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.YEAR, 0);

            DatePickerDialog dpDialog;

            // Opens on the previously picked day if there is one, otherwise on today.
            if (journeyCalendar != null)
                dpDialog = new DatePickerDialog(new ContextThemeWrapper(mContext, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), datePickerListener, journeyCalendar.get(Calendar.YEAR), journeyCalendar.get(Calendar.MONTH), journeyCalendar.get(Calendar.DAY_OF_MONTH));
            else
                dpDialog = new DatePickerDialog(new ContextThemeWrapper(mContext, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Set Min Date
            dpDialog.getDatePicker().setMinDate(0);
            // Set Max date
            dpDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
            // Shows only the spinner-style picker, without the calendar grid.
            dpDialog.getDatePicker().setCalendarViewShown(false);

            showDialogWithGreenDivider(mContext, dpDialog);
        }
    };

    /**
     * Shows the dialog, then colours its title divider if the platform has one; any exception in
     * this is swallowed.
     */
    public static void showDialogWithGreenDivider(Context context, Dialog dialog) {
        try {
            // Showing first lets the dialog build its views, so the divider lookup below can find
            // it.
            dialog.show();
            final String dividerId = "android:id/titleDivider";

            // Looks up the platform id by its full resource name with null type and package; when
            // no such id exists this gives 0 and findViewById returns null, which the check below
            // skips.
            View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier(dividerId, null, null));
            if (divider != null) {
                divider.setBackgroundColor(context.getResources().getColor(R.color.new_bottle_green));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Submit only starts the upgrade task when validation returns true; logout runs the same
        // pair of calls that follows a successful upgrade.
        if (v.getId() == R.id.btnOVDSubmit) {
            if (isValidateForRegister()) {
                // Validation returns true only in the second phase, when the button reads "Submit"
                // and idProofType is set.
                new UpgradeKYC().execute(this);
            }
        } else if (v.getId() == R.id.btnOVDLogout) {
            MyLocationHandler.setMerchantValueInPref(mContext);
            MyLocationHandler.showLogoutDialogConfirm(mContext);
        }
    }

    /**
     * Returns true only when a name is entered, a real document is chosen and that document has
     * already been matched. In the first phase it starts the matching call and returns false
     * without an alert; for example, "PAN Card" with text "Validate" calls matchPan and returns
     * false, and after the match sets "Submit" and "I" the same click falls through every branch
     * and returns true.
     */
    boolean isValidateForRegister() {
        boolean isValid = true;
        String message = "";
        // The button text marks the phase: anything but "Submit" means the document still has to
        // be matched.
        String submitButtonText = btnOVDSubmit.getText().toString().trim();

        // isValid is cleared before each step that may fail, so a failing step reports invalid
        try {
            if (TextUtils.isEmpty(edtFirstNameReg.getText().toString().trim())) {
                isValid = false;
                message = getResources().getString(com.bravano.itzswipe.R.string.signup_firstname_validation);
            } else if (!TextUtils.isEmpty(edtFirstNameReg.getText().toString().trim()) && edtFirstNameReg.getText().toString().trim().length() < 1) {
                isValid = false;
                message = getResources().getString(com.bravano.itzswipe.R.string.signup_valid_firstname_validation);
            } else if (identity.equalsIgnoreCase("Select Valid ID Proof")) {
                isValid = false;
                message = getResources().getString(R.string.select_your_identity);
            } else if (identity.equalsIgnoreCase("PAN Card") && !submitButtonText.equalsIgnoreCase("Submit")) {
                isValid = false;
                matchPan();
            } else if (identity.equalsIgnoreCase("Voter Card") && !submitButtonText.equalsIgnoreCase("Submit")) {
                isValid = false;
                matchVoter();
            } else if (identity.equalsIgnoreCase("Driving License") && !submitButtonText.equalsIgnoreCase("Submit")) {
                isValid = false;
                matchDriving();
            } else if (idProofType.equalsIgnoreCase("")) {
                isValid = false;
                message = getResources().getString(R.string.select_your_identity);
            }
        } catch (Exception e) {
            // Any exception is logged and treated as invalid, with no alert.
            ExceptionUtils.logException(e);
            return false;
        }
        // the document checks answer later with their own message
        if (!isValid && !message.isEmpty()) {
            try {
                MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error), message);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        return isValid;
    }

    /**
     * Checks the PAN format, asks the verification service for the holder's name, and moves the
     * screen to the Submit phase when that name matches the entered one.
     */
    private void matchPan() {
        vKYCToken = PreferenceManagerHelper.getString(mContext, PreferenceKey.VKYC_TOKEN, "");
        if (edtPanCard.getText().toString().trim().length() == 0) {

            String message = "Please Enter PAN Card Number";
            MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error),
                    message);
        } else if (edtPanCard.getText().toString().trim().length() != 0) {
            String panCardNo = edtPanCard.getText().toString();
            // Five uppercase letters, four digits, one uppercase letter, as in ABCDE1234F;
            // lowercase fails, and because the untrimmed text is matched, surrounding spaces fail
            // too.
            String panPattern = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
            Pattern pattern = Pattern.compile(panPattern);
            Matcher matcher = pattern.matcher(panCardNo);
            if (matcher.matches()) {

                String tokenType = "Bearer ";
                String finalToken = tokenType + vKYCToken;

                // Assigned before the call so that both callbacks can dismiss it.
                progressBar = ProgressDialog.show(mContext, "", "Loading...");
                PANRequest panRequest = new PANRequest();
                panRequest.setPan(edtPanCard.getText().toString());
                // PAN goes through RetrofitVKYCClient, while voter ID and driving license use
                // RetrofitVoterClient.
                Call<PANResponse> call = RetrofitVKYCClient
                        .getInstance().getMyApi().sendPANRequest(panRequest, finalToken);
                // The call is asynchronous, so this method returns at once and validation has
                // already returned false; Retrofit on Android delivers the callbacks on the main
                // thread, which lets them update views.
                call.enqueue(new Callback<PANResponse>() {
                    @Override
                    public void onResponse(Call<PANResponse> call, Response<PANResponse> response) {
                        progressBar.dismiss();
                        Gson gson = new Gson();
                        Log.d("Request Money Response", gson.toJson(response.body()));
                        // A null body, as Retrofit gives for a non-success HTTP status, or missing
                        // payload data gets the generic error.
                        if (response.body() == null || response.body().getPayload().getData() == null) {
                            MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Something went wrong, Please try again or after some time");
                        } else {
                            // For PAN the parts are joined with no separator; since empty parts
                            // add nothing, every branch below equals firstName + middleName +
                            // lastName.
                            userFullName = "";
                            String firstName = edtFirstNameReg.getText().toString().trim();
                            String middleName = edtMiddleName.getText().toString().trim();
                            String lastName = edtLastNameReg.getText().toString().trim();

                            if (!middleName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                                userFullName = firstName + middleName + lastName;
                            else if (!middleName.equalsIgnoreCase("") && lastName.equalsIgnoreCase(""))
                                userFullName = firstName + middleName;
                            else if (middleName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                                userFullName = firstName + lastName;
                            else if (middleName.equalsIgnoreCase("") && lastName.equalsIgnoreCase(""))
                                userFullName = firstName;
                            else
                                userFullName = firstName;

                            // Locale.ROOT keeps uppercasing independent of the device language,
                            // avoiding mappings such as the Turkish dotted and dotless i.
                            userFullName = userFullName.toUpperCase(Locale.ROOT);

                            String kycName = "";
                            String name = response.body().getPayload().getData().getName();
                            // All whitespace is removed from the returned name; the three numbered
                            // cases give the same result as the default join. For example, "AB  CD
                            // EF" splits into three parts and becomes "ABCDEF".
                            String[] match1 = name.split("\\s+");
                            int count = match1.length;
                            switch (String.valueOf(count)) {
                                case "1":
                                    kycName = match1[0];
                                    break;
                                case "2":
                                    kycName = match1[0] + match1[1];
                                    break;
                                case "3":
                                    kycName = match1[0] + match1[1] + match1[2];
                                    break;
                                default:
                                    kycName = TextUtils.join("", match1);
                                    break;
                            }
                            kycName = kycName.toUpperCase(Locale.ROOT);


                            // Because spaces are removed on both sides, only letters count: first
                            // name "Ab" with last name "Cd" and a returned "AB CD" both give
                            // "ABCD" and match.
                            if (userFullName.equals(kycName)) {
                                btnOVDSubmit.setText("Submit");
                                edtPanCard.setEnabled(false);
                                edtFirstNameReg.setEnabled(false);
                                edtMiddleName.setEnabled(false);
                                edtLastNameReg.setEnabled(false);
                                Toast.makeText(mContext, "Your Pan card is successfully validated", Toast.LENGTH_SHORT).show();
                                // "I" is the code sent for a PAN in the upgrade request.
                                idProofType = "I";
                            } else {
                                MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Your name does not match with entered PAN card");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PANResponse> call, Throwable t) {
                        progressBar.dismiss();
                        MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Something went wrong, Please try again or after some time");
                    }
                });

            } else {
                String message = "Enter valid PAN card number";
                MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error),
                        message);
            }

        }
    }

    /**
     * Does the same as matchPan for a voter ID, except that names are compared with single spaces
     * between parts.
     */
    private void matchVoter() {
        vKYCToken = PreferenceManagerHelper.getString(mContext, PreferenceKey.VKYC_TOKEN, "");
        if (edtPanCard.getText().toString().trim().length() == 0) {

            String message = "Please Enter Voter ID Number";
            MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error),
                    message);
        } else if (edtPanCard.getText().toString().trim().length() != 0) {

            String voterCardNo = edtPanCard.getText().toString();
            // Three letters in either case followed by seven digits, as in ABC1234567.
            String voterPattern = "([a-zA-Z]){3}([0-9]){7}";
            Pattern pattern = Pattern.compile(voterPattern);
            Matcher matcher = pattern.matcher(voterCardNo);


            if (matcher.matches()) {
                String tokenType = "Bearer ";
                String finalToken = tokenType + vKYCToken;

                progressBar = ProgressDialog.show(mContext, "", "Loading...");
                VoterRequest voterRequest = new VoterRequest();
                // The voter request carries a fixed consent of "Y" with the number as epic_no.
                voterRequest.setConsent("Y");
                voterRequest.setEpic_no(edtPanCard.getText().toString());

                Gson gson = new Gson();
                // Logs the request body as JSON.
                Log.d("GPR Authenticate Params", gson.toJson(voterRequest));

                Call<VoterIdResponse> call = RetrofitVoterClient
                        .getInstance().getMyApi().sendVoterRequest(voterRequest, finalToken);


                call.enqueue(new Callback<VoterIdResponse>() {
                    @Override
                    public void onResponse(Call<VoterIdResponse> call, Response<VoterIdResponse> response) {
                        progressBar.dismiss();
                        Gson gson = new Gson();
                        Log.d("Request Money Response", gson.toJson(response.body()));

                        // A null body or a null name in the result gets the generic error.
                        if (response.body() == null || response.body().getResult().getName() == null) {
                            MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Something went wrong, Please try again or after some time.");
                        } else {
                            userFullName = "";
                            String firstName = edtFirstNameReg.getText().toString().trim();
                            String middleName = edtMiddleName.getText().toString().trim();
                            String lastName = edtLastNameReg.getText().toString().trim();

                            // Parts are joined with single spaces and empty ones are left out, so
                            // "Ab", "" and "Cd" give "AB CD" without a double space.
                            if (!middleName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                                userFullName = firstName + " " + middleName + " " + lastName;
                            else if (!middleName.equalsIgnoreCase("") && lastName.equalsIgnoreCase(""))
                                userFullName = firstName + " " + middleName;
                            else if (middleName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                                userFullName = firstName + " " + lastName;
                            else if (middleName.equalsIgnoreCase("") && lastName.equalsIgnoreCase(""))
                                userFullName = firstName;
                            else
                                userFullName = firstName;

                            userFullName = userFullName.toUpperCase(Locale.ROOT);

                            String kycName = "";
                            String name = response.body().getResult().getName();
                            // Runs of whitespace collapse to one space, so "AB   CD" becomes "AB
                            // CD"; unlike the PAN check, spacing matters here, and "ABCD" typed
                            // into one field does not match "AB CD".
                            String[] match1 = name.split("\\s+");
                            int count = match1.length;
                            switch (String.valueOf(count)) {
                                case "1":
                                    kycName = match1[0];
                                    break;
                                case "2":
                                    kycName = match1[0] + " " + match1[1];
                                    break;
                                case "3":
                                    kycName = match1[0] + " " + match1[1] + " " + match1[2];
                                    break;
                                default:
                                    kycName = TextUtils.join(" ", match1);
                                    break;
                            }


                            kycName = kycName.toUpperCase(Locale.ROOT);
                            if (userFullName.equals(kycName)) {
                                btnOVDSubmit.setText("Submit");
                                edtPanCard.setEnabled(false);
                                edtFirstNameReg.setEnabled(false);
                                edtMiddleName.setEnabled(false);
                                edtLastNameReg.setEnabled(false);
                                Toast.makeText(mContext, "Your Voter ID is successfully validated", Toast.LENGTH_SHORT).show();
                                // "V" is the code sent for a voter ID in the upgrade request.
                                idProofType = "V";
                            } else {
                                MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Your name does not match with entered Voter ID Card.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VoterIdResponse> call, Throwable t) {
                        progressBar.dismiss();
                        MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Something went wrong, Please try again or after some time");
                    }
                });

            } else {
                String message = "Enter valid Voter ID Number";
                MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error),
                        message);
            }

        }
    }

    /**
     * Needs both a license number and a date of birth, then asks the service for the holder's name
     * and compares it the same way as matchVoter; the number's format is not checked here.
     */
    private void matchDriving() {
        vKYCToken = PreferenceManagerHelper.getString(mContext, PreferenceKey.VKYC_TOKEN, "");
        if (edtPanCard.getText().toString().trim().length() == 0) {
            String message = "Please Enter Driving License";
            MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error),
                    message);
        } else if (edtCardDob.getText().toString().trim().length() == 0) {
            String message = "Please Enter Your D.O.B";
            MasterFragment.alertMessage(mContext, getResources().getString(com.bravano.itzswipe.R.string.alert_error),
                    message);
        } else if (edtPanCard.getText().toString().trim().length() != 0 && edtCardDob.getText().toString().trim().length() != 0) {
            String drivingLicence = edtPanCard.getText().toString();

            String tokenType = "Bearer ";
            String finalToken = tokenType + vKYCToken;

            progressBar = ProgressDialog.show(mContext, "", "Loading...");
            DrivingLicenseRequest drivingLicenseRequest = new DrivingLicenseRequest();
            drivingLicenseRequest.setDlNo(edtPanCard.getText().toString());
            // The date is sent exactly as the picker wrote it, in dd-MM-yyyy form.
            drivingLicenseRequest.setDob(edtCardDob.getText().toString());
            System.out.println("dob" + edtCardDob.getText().toString());
            drivingLicenseRequest.setConsent("Y");
            Call<DrivingLicenseResponse> call = RetrofitVoterClient
                    .getInstance().getMyApi().sendDLRequest(drivingLicenseRequest, finalToken);
            call.enqueue(new Callback<DrivingLicenseResponse>() {
                @Override
                public void onResponse(Call<DrivingLicenseResponse> call, Response<DrivingLicenseResponse> response) {
                    progressBar.dismiss();
                    Gson gson = new Gson();
                    Log.d("Request Money Response", gson.toJson(response.body()));
                    // Only a null body gets the generic text; when the body exists but has no
                    // name, the service's own status_desc is shown.
                    if (response.body() == null) {
                        MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Something went wrong, Please try again or after some time");
                    } else if (response.body().getResult().getName() == null) {
                        MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), response.body().getStatus_desc());
                    } else {
                        userFullName = "";
                        String firstName = edtFirstNameReg.getText().toString().trim();
                        String middleName = edtMiddleName.getText().toString().trim();
                        String lastName = edtLastNameReg.getText().toString().trim();

                        if (!middleName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                            userFullName = firstName + " " + middleName + " " + lastName;
                        else if (!middleName.equalsIgnoreCase("") && lastName.equalsIgnoreCase(""))
                            userFullName = firstName + " " + middleName;
                        else if (middleName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                            userFullName = firstName + " " + lastName;
                        else if (middleName.equalsIgnoreCase("") && lastName.equalsIgnoreCase(""))
                            userFullName = firstName;
                        else
                            userFullName = firstName;

                        userFullName = userFullName.toUpperCase(Locale.ROOT);

                        String kycName = "";

                        String name = response.body().getResult().getName();
                        String[] match1 = name.split("\\s+");
                        int count = match1.length;
                        switch (String.valueOf(count)) {
                            case "1":
                                kycName = match1[0];
                                break;
                            case "2":
                                kycName = match1[0] + " " + match1[1];
                                break;
                            case "3":
                                kycName = match1[0] + " " + match1[1] + " " + match1[2];
                                break;
                            default:
                                kycName = TextUtils.join(" ", match1);
                                break;
                        }


                        kycName = kycName.toUpperCase(Locale.ROOT);
                        // A match also locks the date of birth, since it was part of the check.
                        if (userFullName.equals(kycName)) {
                            btnOVDSubmit.setText("Submit");
                            edtPanCard.setEnabled(false);
                            edtCardDob.setEnabled(false);
                            edtFirstNameReg.setEnabled(false);
                            edtMiddleName.setEnabled(false);
                            edtLastNameReg.setEnabled(false);
                            Toast.makeText(mContext, "Your Driving License is successfully validated", Toast.LENGTH_SHORT).show();
                            // "D" is the code sent for a driving license in the upgrade request.
                            idProofType = "D";
                        } else {
                            MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Your name does not match with Driving License name");
                        }
                    }
                }

                @Override
                public void onFailure(Call<DrivingLicenseResponse> call, Throwable t) {
                    progressBar.dismiss();
                    MasterFragment.alertMessage(WalletUserOVD.this, getResources().getString(com.bravano.itzswipe.R.string.alert_error), "Something went wrong, Please try again or after some time");
                }
            });
        }
    }

    /**
     * Sends the final upgrade request with the matched document and entered details, then reports
     * the result.
     */
    public class UpgradeKYC extends SimpleAsyncReplacement<String, Void> {
        /**
         * Filled in doInBackground and read in onPostExecute.
         */
        UpGradeKYCResponse upGradeKYCResponse = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
        }

        @Override
        protected String doInBackground(Void... params) {
            String endIP = MyLocationHandler.getIPAddress();
            // The device id defaults to null when it is not stored.
            String deviceId = SettingPreferences.getValueFromPref(mContext, "AndroidDeviceId", null);
            String mobileNumber = SettingPreferences.getValueFromPref(getApplicationContext(), "userName", "");
            if (mobileNumber.length() == 12)
                mobileNumber = mobileNumber.substring(2);

            // The date field is sent whatever the document type; for PAN or voter ID it is empty
            // unless a date was picked earlier.
            String responseString = new APIRequests(mContext)
                    .upGradeKYCStatusRequest(endIP, deviceId, mobileNumber, edtFirstNameReg.getText().toString().trim(), edtMiddleName.getText().toString().trim(), edtLastNameReg.getText().toString().trim(), edtCardDob.getText().toString().trim(), idProofType, edtPanCard.getText().toString().trim());

            upGradeKYCResponse = APIParser.upgradeKYCStatusResponse(responseString, mContext);
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.dismiss();
            // Only a response code of "Y", in any case, counts as success and runs the same pair
            // of calls as the logout button; any other code just shows the description.
            if (upGradeKYCResponse.responseCode.equalsIgnoreCase("Y")) {

                Toast.makeText(mContext, upGradeKYCResponse.responseDesc, Toast.LENGTH_SHORT).show();
                MyLocationHandler.setMerchantValueInPref(mContext);
                MyLocationHandler.showLogoutDialogConfirm(mContext);

            } else {
                Toast.makeText(mContext, upGradeKYCResponse.responseDesc, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // for selecting user Identity
    private Spinner spinnerDocumentType;
    /**
     * Current spinner label; isValidateForRegister and the spinner listener compare it against
     * literal labels, so those literals and the entries below must stay in step.
     */
    String identity = "Select Valid ID Proof";
    /**
     * Index 0 is the placeholder that validation rejects.
     */
    String[] arraySpinner = new String[]{"Select Valid ID Proof", "PAN Card", "Voter Card", "Driving License"};

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
