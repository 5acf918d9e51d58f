/*
 * Collects sign-up details, checks a chosen identity document against remote verification
 * services, and then submits the registration so that an OTP can be verified. onCreateView and
 * initView bind the form and prefill the mobile number from preferences. onActivityCreated wires
 * the proof and user-type controls and requests a verification token, which it stores in
 * preferences. A register tap runs isValidateForRegister: while a document is chosen and the
 * button label is not "Proceed", it starts matchPan, matchVoter or matchDriving instead. A name
 * match sets the label to "Proceed" and records idProofType, so the next tap runs RegisterAsync,
 * which opens NewVerifyOtpFragment when the answer code is "Y". The fields identity, idProofType
 * and isDocumentState, the button label and the stored token carry state between these steps.
 */
package com.bravano.itzswipe;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackEbixUserAction;
import app.common.eventtracker.TrackProductFlow;
import app.util.ExceptionUtils;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.VKYCRequest.AuthenticateRequestVKYC;
import com.bravano.itzswipe.VKYCRequest.DrivingLicenseRequest;
import com.bravano.itzswipe.VKYCRequest.PANRequest;
import com.bravano.itzswipe.VKYCRequest.VoterRequest;
import com.bravano.itzswipe.VKYCResponse.AuthenticateResponseVKYC;
import com.bravano.itzswipe.VKYCResponse.DrivingLicenseResponse;
import com.bravano.itzswipe.VKYCResponse.PANResponse;
import com.bravano.itzswipe.VKYCResponse.VoterIdResponse;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVKYCClient;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVoterClient;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.FragmentRegisterBinding;
import com.bravano.itzswipe.object.ObjRegistration;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the register button, the header back image and the sign-in link,
 * so one onClick dispatches on the view id.
 */
public class RegisterFragment extends MasterFragment implements View.OnClickListener{

    /**
     * Generated view binding, created in onCreateView; nearly every handler below reads or changes
     * the form through it.
     */
    private FragmentRegisterBinding binding;
    View rootView;
    public TextView txtTitle;
    Context mContext;
    public ImageView imgBack;
    private TextView signUpTermAndCondition;
    private Dialog dialog;
    private ProgressDialog progressBar;
    private Spinner spinnerDocumentType;
    private TextInputLayout textInputLayoutDob, inputLayoutCardDetail;
    private EditText edtPanCard, edtCardDob;
    private EditText edtPassword, edtConfirmPassword;
    /**
     * Counts automatic repeats of the PAN lookup when the service answers without data; a lookup
     * that returns data resets it to 0.
     */
    private  int panCounter =0;
    /**
     * Mobile number taken from the "MOBILE_NUMBER" preference, or from the SIM preference when
     * that is empty; RegisterAsync sends it as both mobileNo and username.
     */
    private String userName = "";
    private String simNumberPreference;
    /**
     * 0 while the password is masked and 1 while it is shown as plain text; the touch listener on
     * the password field flips it.
     */
    private int passwordHideshowCount = 0;
    /**
     * Reloaded from preferences at the start of each document check and sent as a Bearer header.
     */
    String vkycToken = "";
    /**
     * Text of the selected document spinner item. It starts as the placeholder, so no document
     * check runs until the user picks one. It is also compared against the spinner's literal
     * labels, chooses the sign-up URL and is passed to the OTP screen.
     */
    String identity = "Select Valid ID Proof";
    /**
     * 0 until a document matches, then 1 for PAN, 2 for voter card and 3 for driving license.
     * These equal the spinner positions of those items, so initView can reselect the validated
     * document when the view is rebuilt.
     */
    int isDocumentState = 0;
    /**
     * Upper-cased first, middle and last names joined with no separators, for comparison with the
     * name the verification service returns.
     */
    private String userFullName = "";
    /**
     * Event payload built only when registration fails; it carries the server's error description
     * to tracking.
     */
    private JSONObject trackData;
    /**
     * Document code sent with the registration: "I", "V" or "D", set only after a successful name
     * match, and empty before that.
     */
    String idProofType = "";
    private int checkedUserTypeId;
    /**
     * Date last chosen in the picker; the picker reopens on it instead of today.
     */
    private Calendar journeyCalendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext must be set before initView, because initView uses it for preferences and the
        // spinner adapter.
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        mContext = getActivity();
        initView(rootView);
        trackProductFlow();
        return rootView;
    }

    private void trackProductFlow(){
        // Builds a product-flow event named by the sign_up_flow string resource and sends it
        // through the shared tracking handler.
        TrackProductFlow trackProductFlow = new TrackProductFlow(mContext.getResources().getString(R.string.sign_up_flow));
        TrackingEventHandler.trackEvent(mContext,trackProductFlow.getEvent_primary_tracker(),trackProductFlow.getEventMap());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding exists here. It sets up the government-proof
        // spinner, the user-type radio group and the token request.
        super.onActivityCreated(savedInstanceState);
        // The adapter shows each GovernmentProof through its toString, which returns the display
        // name rather than the constant name.
        ArrayAdapter<GovernmentProof> adapter = new ArrayAdapter<GovernmentProof>(mContext,
                android.R.layout.simple_spinner_dropdown_item, GovernmentProof.values());

        binding.spinnerIdentityProof.setAdapter(adapter);
        binding.spinnerIdentityProof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GovernmentProof proof = (GovernmentProof) binding.spinnerIdentityProof.getItemAtPosition(position);
                // Passes the chosen proof's pattern to the identity-proof input; choosing
                // PASSPORT, for example, hands it "^[A-Z]\\d{6,8}$".
                binding.tilIdentityProof.validatePattern(proof.getRegex());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // checkedId is the new choice. Customer hides the bank account and IFSC rows and clears
        // them; merchant shows them. isValidateForRegister checks those fields only while their
        // rows are visible, so this switch decides whether they are required.
        binding.rguserType.setOnCheckedChangeListener((group, checkedId) -> {
            checkedUserTypeId = binding.rguserType.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCustomer){
                binding.relativeBankAcNoRegister.setVisibility(View.GONE);
                binding.relativeIFSCRegister.setVisibility(View.GONE);
                binding.edtbantACNoRegister.setText("");
                binding.edtIFSCRegister.setText("");
            }  else if (checkedId == R.id.rbMerchant){
                binding.relativeBankAcNoRegister.setVisibility(View.VISIBLE);
                binding.relativeIFSCRegister.setVisibility(View.VISIBLE);
            }

        });

        // The request is asynchronous, and its token is only read later from preferences by the
        // match methods. A document check started before it answers uses whatever token is already
        // stored, or "".
        authenticateDocument();

    }

    /**
     * Loads three Roboto weights from assets: light for inputs and hints, regular for the
     * show-password and sign-in texts, and bold for the register button.
     */
    private void initAndSetFont() {

        Typeface typeFaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface typeFaceLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

        binding.edtMobileNo.setTypeface(typeFaceLight);
        binding.edtMobileNo.setTypeface(typeFaceLight);
        binding.edtPasswordReg.setTypeface(typeFaceLight);
        binding.edtConfirmPasswordReg.setTypeface(typeFaceLight);
        binding.txtpassowrdHint.setTypeface(typeFaceLight);
        binding.edtFirstNameReg.setTypeface(typeFaceLight);
        binding.txtConfirmpassowrdHint.setTypeface(typeFaceLight);
        binding.inputLayoutEmail.setTypeface(typeFaceLight);
        binding.inputLayoutEdtMiddleName.setTypeface(typeFaceLight);
        binding.inputLayoutMobileNo.setTypeface(typeFaceLight);
        binding.inputLayoutEmailId.setTypeface(typeFaceLight);
        binding.inputLayoutPassword.setTypeface(typeFaceLight);
        binding.edtEmailId.setTypeface(typeFaceLight);
        binding.inputLayoutConfirmPassword.setTypeface(typeFaceLight);

        binding.txtshowpassword.setTypeface(typeFaceRegular);
        binding.signInTxtId.setTypeface(typeFaceRegular);
        binding.btnRegister.setTypeface(typeFaceBold);
        binding.txtVerifiedMobileNumber.setTypeface(typeFaceLight);
        binding.txtVerifyMobileNumber.setTypeface(typeFaceLight);
    }

    /**
     * Prefills the mobile number, binds the non-binding views, builds the document spinner and
     * restores its validated state, then installs the password filter, icon watcher and show/hide
     * touch handling.
     */
    void initView(View view) {

        userName = SettingPreferences.getValueFromPref(mContext, "MOBILE_NUMBER", "");

        simNumberPreference = PreferenceManagerHelper.getString(getActivity(),PreferenceKey.SIM_NUMBER_PREFERENCE,"") ;
        // Falls back to the SIM preference only when no stored mobile number exists; both reads
        // default to "".
        if(userName.equals(""))
        {
            userName = simNumberPreference;
        }
        binding.edtMobileNo.setText(userName);


        binding.txtVerifiedMobileNumber.setText(Html.fromHtml("Your mobile number is " +userName));


        // The header back image and title are looked up by id rather than through the binding.
        imgBack = (ImageView) view.findViewById(R.id.imgback);
        ItzUtilities.setImageColor(mContext, imgBack);
        txtTitle = (TextView) view.findViewById(R.id.txttitle_header);
        binding.edtPasswordReg.setLongClickable(false);

        binding.btnRegister.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        binding.signInTxtId.setOnClickListener(this);

        binding.txttermsherperlink.setText(TextUtils.concat("By Logging in,", SignInFragment.getTermAndConditionsURL(getActivity())));
        // LinkMovementMethod makes the link spans in the concatenated terms text clickable.
        binding.txttermsherperlink.setMovementMethod(LinkMovementMethod.getInstance());
        txtTitle.setText("Sign Up");
        binding.signUpTermAndCondition.setText(TextUtils.concat("By creating this account, ", SignInFragment.getTermAndConditionsURL(getActivity())));
        binding.signUpTermAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        binding.inputLayoutEmailId.setVisibility(View.VISIBLE);

        spinnerDocumentType = (Spinner) view.findViewById(R.id.spinner_document);
        textInputLayoutDob = (TextInputLayout) view.findViewById(R.id.inputLayoutDob);
        inputLayoutCardDetail = (TextInputLayout) view.findViewById(R.id.inputLayoutCardDetail);
        edtPanCard = (EditText) view.findViewById(R.id.edtCardDetail);
        edtCardDob = (EditText) view.findViewById(R.id.edtCardDob);
        // With touch focus disabled, a tap does not bring up the keyboard; the click listener
        // opens the date picker instead.
        edtCardDob.setFocusableInTouchMode(false);
        edtCardDob.setOnClickListener(openDatepicker);
        edtPassword = (EditText) view.findViewById(R.id.edtPasswordReg);
        edtConfirmPassword = (EditText) view.findViewById(R.id.edtConfirmPasswordReg);

        // Spinner Drop down elements
        String[] categoriesDocument = {"Select Valid ID Proof", "PAN Card", "Voter Card", "Driving License"};

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapterDocument = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, categoriesDocument);

        // Drop down layout style - list view with radio button
        dataAdapterDocument
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerDocumentType.setAdapter(dataAdapterDocument);
        // A non-zero isDocumentState means a document already matched, for example when this view
        // is rebuilt. Its spinner item is reselected without animation, the label stays "Proceed",
        // and the number and name fields stay locked; the driving-license case also locks the DOB.
        if (isDocumentState > 0) {
            spinnerDocumentType.setSelection(isDocumentState, false);

            if (identity.equals("Driving License")) {
                binding.btnRegister.setText("Proceed");
                inputLayoutCardDetail.setVisibility(View.VISIBLE);
                textInputLayoutDob.setVisibility(View.VISIBLE);
                edtPanCard.setEnabled(false);
                edtCardDob.setEnabled(false);
                binding.edtFirstNameReg.setEnabled(false);
                binding.edtMiddleName1.setEnabled(false);
                binding.edtLastNameReg.setEnabled(false);
            } else {
                binding.btnRegister.setText("Proceed");
                inputLayoutCardDetail.setVisibility(View.VISIBLE);
                textInputLayoutDob.setVisibility(View.VISIBLE);
                edtPanCard.setEnabled(false);
                binding.edtFirstNameReg.setEnabled(false);
                binding.edtMiddleName1.setEnabled(false);
                binding.edtLastNameReg.setEnabled(false);
            }
        } else {
            binding.btnRegister.setText("Proceed");
            spinnerDocumentType.setSelection(0, false);
        }

        // Every change re-enables the three name fields. Picking a document sets the label to
        // "Validate", which makes the next register tap start the remote check instead of
        // submitting. The placeholder hides the number field but leaves the DOB row visible.
        spinnerDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // On selecting a spinner item
                identity = spinnerDocumentType.getSelectedItem().toString();
                binding.edtFirstNameReg.setEnabled(true);
                binding.edtMiddleName1.setEnabled(true);
                binding.edtLastNameReg.setEnabled(true);

                if (identity.equals("Select Valid ID Proof")) {
                    binding.btnRegister.setText("Proceed");
                    inputLayoutCardDetail.setVisibility(View.GONE);
                    textInputLayoutDob.setVisibility(View.VISIBLE);
                } else if (identity.equals("Driving License")) {
                    binding.btnRegister.setText("Validate");
                    inputLayoutCardDetail.setVisibility(View.VISIBLE);
                    textInputLayoutDob.setVisibility(View.VISIBLE);
                    edtPanCard.setEnabled(true);
                    edtCardDob.setEnabled(true);
                } else {
                    binding.btnRegister.setText("Validate");
                    inputLayoutCardDetail.setVisibility(View.VISIBLE);
                    textInputLayoutDob.setVisibility(View.VISIBLE);
                    edtPanCard.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // An insertion that contains any space is dropped as a whole by returning ""; returning
        // null keeps it. For example, pasting "ab c" inserts nothing, while "abc" is kept.
        InputFilter noSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Same all-or-nothing rule for non-letters: typing "a" passes, but pasting "Ann2" inserts
        // nothing.
        InputFilter aiaFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetter(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // setFilters replaces any filters already on the field, so the no-space filter is the only
        // one left on the password.
        binding.edtPasswordReg.setFilters(new InputFilter[]{noSpaceFilter});

        // The right-hand eye icon shows as active whenever the password has text and as disabled
        // when it is empty; the lock icon on the left never changes.
        binding.edtPasswordReg.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (s.toString().length() > 0) {
                    binding.edtPasswordReg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_lock,0,R.drawable.ic_show_password_active,0);
                } else {
                    binding.edtPasswordReg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password_lock, 0,R.drawable.ic_show_password_disabled,0);
                }

            }
        });


        // Handles a finger lift in the right-hand icon area: the raw X must lie within the icon's
        // width from the field's right edge. Index 2 of getCompoundDrawables is the right
        // drawable, which the watcher sets whenever text exists. Returning true consumes that tap;
        // any other touch returns false and behaves normally.
        binding.edtPasswordReg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        && binding.edtPasswordReg.getText().toString().trim().length() > 0) {
                    // Checking drawable right bounds
                    if (event.getRawX() >= (binding.edtPasswordReg.getRight() - binding.edtPasswordReg
                            .getCompoundDrawables()[2].getBounds().width())) {
                        // The length is captured before the transformation changes, so the cursor
                        // is put back at the end of the text in both branches.
                        int selection = binding.edtPasswordReg.getText().toString().length();

                        if (passwordHideshowCount == 0) {
                            passwordHideshowCount = 1;
                            binding.edtPasswordReg.setTransformationMethod(null);
                            // set the cursor at end of the string.
                            binding.edtPasswordReg.setSelection(selection);
                        } else {
                            passwordHideshowCount = 0;
                            binding.edtPasswordReg.setTransformationMethod(new PasswordTransformationMethod());
                            binding.edtPasswordReg.setSelection(selection);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The dialog is shown first, because the title divider is looked up by its framework name only
     * after show. When the divider is found it is tinted with the theme's green. Any exception,
     * including one from show, is swallowed.
     */
    public static void showDialogWithGreenDivider(final Context context, final Dialog dialog) {
        try {
            dialog.show();

            View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));

            if (dividerView != null) {
                dividerView.setBackgroundColor(context.getResources().getColor(com.renrovel.theme.R.color.greenButton));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {

        // Registration starts only when validation returns true. Validation returns false both on
        // a field error and when it has just started a document check. The spinner placeholder is
        // rejected with a toast even after validation passes.
        if (v.getId() == R.id.btnRegister && isValidateForRegister()) {
            if (spinnerDocumentType.getSelectedItem().toString().equalsIgnoreCase("Select Valid ID Proof"))
            {
                Toast.makeText(mContext, "Please select a valid ID proof", Toast.LENGTH_SHORT).show();
            } else {
            new RegisterAsync().execute(this);
            }
        }

        if (v.getId() == R.id.imgback) {
            getActivity().onBackPressed();
        }

        if (v.getId() == R.id.signInTxtId) {
            // Pops this screen's back-stack entry, then puts SignInFragment into contentFrame
            // through ActivityUtils.
            getFragmentManager().popBackStack();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), new SignInFragment(),
                    R.id.contentFrame, false);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: names, email, mobile, bank
     * fields, document, password, confirm password and their match. It returns true only if every
     * check passes. A document that is not yet confirmed starts its remote check and returns false
     * with no alert, because that check reports its own result.
     */
    boolean isValidateForRegister() {
        boolean isvalidate = true;
        String userName = binding.edtMobileNo.getText().toString();

        // The button label works as state: "Validate" means the chosen document has not matched
        // yet, and "Proceed" means it has or none is needed.
        String viewName = binding.btnRegister.getText().toString().trim();

        String password = binding.edtPasswordReg.getText().toString();
        String passwordConfirm = binding.edtConfirmPasswordReg.getText().toString();


        int lenUserName = userName.length();
        String ErrMessage = "";

        try {
            if (TextUtils.isEmpty(binding.edtFirstNameReg.getText().toString())) {
                isvalidate = false;
                ErrMessage = getResources().getString(
                        R.string.signup_firstname_validation);
            } else if (!TextUtils.isEmpty(binding.edtFirstNameReg.getText().toString()) && binding.edtFirstNameReg.getText().length() < 1) {
                isvalidate = false;
                ErrMessage = getResources().getString(
                        R.string.signup_valid_firstname_validation);
            }
            else if (TextUtils.isEmpty(binding.edtEmailId.getText().toString())) {
                isvalidate = false;
                ErrMessage = getResources().getString(
                        R.string.signup_valid_emailid_validation);
            } else if (!TextUtils.isEmpty(binding.edtEmailId.getText().toString())
                    && !emailValidation(binding.edtEmailId.getText().toString())) {
                isvalidate = false;
                ErrMessage = getResources().getString(
                        R.string.signup_valid_emailid_validation);
            }
            else if (binding.edtMobileNo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.edtMobileNo.getText().toString())) {
                isvalidate = false;
                ErrMessage = getResources().getString(
                        R.string.signup_mobileno_validation);
            } else if (binding.relativeBankAcNoRegister.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.edtbantACNoRegister.getText().toString())) {
                isvalidate = false;
                ErrMessage = "Please Enter Bank Account Number";
            } else if (binding.relativeBankAcNoRegister.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.edtbantACNoRegister.getText().toString()) && binding.edtbantACNoRegister.getText().toString().length() < 3) {
                isvalidate = false;
                ErrMessage = getResources().getString(
                        R.string.edt_sm_bank_valid_baccountno_validation);
            } else if (binding.relativeIFSCRegister.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.edtIFSCRegister.getText().toString())) {
                isvalidate = false;
                ErrMessage = "Please Enter IFSC Code";
            }
            // Document validation runs asynchronously, so registration does not continue on this tap
            else if (identity.equalsIgnoreCase("PAN Card") && !viewName.equalsIgnoreCase("Proceed")) {
                isvalidate = false;
                matchPan();
            } else if (identity.equalsIgnoreCase("Voter Card") && !viewName.equalsIgnoreCase("Proceed")) {
                isvalidate = false;
                matchVoter();
            } else if (identity.equalsIgnoreCase("Driving License") && !viewName.equalsIgnoreCase("Proceed")) {
                isvalidate = false;
                matchDriving();
            } else if (TextUtils.isEmpty(binding.edtPasswordReg.getText().toString())) {
                isvalidate = false;
                ErrMessage = "Please Enter Password";
            } else if (!TextUtils.isEmpty(binding.edtPasswordReg.getText().toString())
                    && !passwordValidation(binding.edtPasswordReg.getText().toString())) {

                isvalidate = false;
                ErrMessage = "Password must contain atleast 1 small letter, 1 capital letter, 1 number, 1 special character and must be of minimum 8 character length.";
            } else if (TextUtils.isEmpty(binding.edtConfirmPasswordReg.getText().toString())) {
                isvalidate = false;
                ErrMessage = "Please Enter Confirm Password";
            } else if (!TextUtils.isEmpty(binding.edtConfirmPasswordReg.getText().toString())
                    && !passwordValidation(binding.edtConfirmPasswordReg.getText().toString())) {
                isvalidate = false;
                ErrMessage = "Password must contain atleast 1 small letter, 1 capital letter, 1 number, 1 special character and must be of minimum 8 character length.";
            } else if (!binding.edtPasswordReg.getText().toString().equals(
                    binding.edtConfirmPasswordReg.getText().toString())) {
                isvalidate = false;
                ErrMessage = "Password and confirm password does not match";
            } else if (binding.tilIdentityProof.getVisibility() == View.VISIBLE && binding.tilIdentityProof.isErrorEnabled())
                binding.etIdentityProof.requestFocus();


        } catch (Exception e) {
            ExceptionUtils.logException(e);
            // An exception during the checks returns the value reached so far, without showing an
            // alert.
            return isvalidate;
        }
        try {
            // the document checks answer later with their own message
            if (!isvalidate && !ErrMessage.isEmpty())
                alertMessage(mContext, getResources().getString(R.string.alert_error), ErrMessage);

        } catch (Exception e) {
            ExceptionUtils.logException(e); // Logs the error
        }
        return isvalidate;
    }

    /**
     * matches() needs the whole string to be one or more ASCII digits: "9876543210" passes, while
     * "98x" and "" fail.
     */
    public boolean mobilelValidation(String mobNo) {
        boolean bReturn = false;
        String mobileNNo;
        String PATTERN_MOBILE = "[0-9]+";
        Pattern mPattern = Pattern.compile(PATTERN_MOBILE);
        mobileNNo = mobNo;
        java.util.regex.Matcher matcher = mPattern.matcher(mobileNNo);
        if (matcher.matches()) {
            bReturn = true;
        }
        return bReturn;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The lookaheads require a lowercase letter, a digit, an uppercase letter and one of @ # $ %
     * !, and the whole input must be 8 to 40 characters. For example, "Abcdef1@" passes;
     * "abcdef1@" fails for lack of an uppercase letter, and a 41-character string fails on length.
     */
    public boolean passwordValidation(String password) {
        boolean bReturn = false;
        String PATTERN_PWD = "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[@#$%!#]).{8,40})";
        Pattern mPattern = Pattern.compile(PATTERN_PWD);
        java.util.regex.Matcher matcher = mPattern.matcher(password);

        if (matcher.matches()) {
            bReturn = true;
        }

        return bReturn;
    }

    /**
     * Static alert with an empty title and a blue OK. The isAlert flag is set when the dialog
     * shows and cleared only by OK, which stops a second dialog from stacking. The dialog cannot
     * be cancelled, so OK is the only way out.
     */
    public static void alertMessageRegError(Context mContext, String strTile,
                                            String strMessage) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle("");
        alertDialog.setMessage(strMessage);
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton(
                Html.fromHtml("<font color='#1d83e9'>"
                        + "OK " + "</font>"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        isAlert = false;
                    }
                });

        AlertDialog dialog = alertDialog.create();
        if (dialog != null && !isAlert) {
            try {
                isAlert = true;
                dialog.show();
            } catch (Exception e) {
                ExceptionUtils.logException(e); // Logs the error
            }
        }
    }

    public String getVerifiedHeading(FragmentActivity mContext) {
        // Builds coloured HTML with a +91 prefix from the userName field; "9876543210" becomes
        // "<font color='#02b6a3'>+91 9876543210</font>". The activity argument plays no part.
        String heading = "<font color='#02b6a3'>" + "+91 "
                + userName + "</font>";
        return heading;
    }

    //*******This function used for creating alert dialog*******//
    public void createAlertBox(final ObjRegistration objRegistration) {
        // Kept in a field so both button handlers can dismiss it. Activate replaces the content
        // with ActivateWalletFragment and adds it to the back stack. Skip starts a login with the
        // registered username and password.
        dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_activate_wallet);

        Typeface typeFaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

        TextView mName = (TextView) dialog.findViewById(R.id.txtName);
        TextView mWalletStatus = (TextView) dialog.findViewById(R.id.txtWalletStatus);
        TextView mSkip = (TextView) dialog.findViewById(R.id.txtSkip);
        Button mOk = (Button) dialog.findViewById(R.id.btnActivate);

        mName.setTypeface(typeFaceBold);
        mWalletStatus.setTypeface(typeFaceRegular);
        mSkip.setTypeface(typeFaceRegular);
        mOk.setTypeface(typeFaceRegular);

        // The greeting reads "Hi " followed by the first and last names and a comma.
        mName.setText("Hi " + objRegistration.getFirstName() + " " + objRegistration.getLastName() + ",");
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityUtils.replaceFragment(getFragmentManager(), new ActivateWalletFragment(), R.id.contentFrame, true);
            }
        });
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new SignInFragment.LoginAsync(getActivity(), objRegistration.getUsername(), objRegistration.getPassword1(), true).execute(RegisterFragment.this);
            }
        });

        dialog.show();
    }

    /**
     * Replaces the content frame with the OTP screen and passes the chosen document label under
     * "IDENTITY". The transaction goes on the back stack as "verifyOtp", so Back returns to this
     * form. Any failure, such as a missing activity, is only logged.
     */
    public void openNewVerifyOtpFragment() {
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack("verifyOtp");
            NewVerifyOtpFragment newVerifyOtpFragment = new NewVerifyOtpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("IDENTITY", identity);
            newVerifyOtpFragment.setArguments(bundle);
            ft.replace(R.id.contentFrame, newVerifyOtpFragment);
            ft.commit();
        } catch (Exception e) {
            ExceptionUtils.logException(e); // Logs the error
        }
    }

    /**
     * onPreExecute copies the form into objRegistration, so doInBackground works only from that
     * copy and the API client. onPostExecute reports the parsed reply back on the form.
     */
    class RegisterAsync extends SimpleAsyncReplacement<ObjRegistration, Void> {

        APIRequests apiRequests;
        ObjRegistration objRegistration = null;
        ObjRegistration objRegResponse = null;
        String strPassword;
        String strConfirmPassword;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is hidden again at the start of onPostExecute, whatever the
            // outcome.
            showProgressDialog(mContext, true);
            apiRequests = new APIRequests(mContext);
            objRegistration = new ObjRegistration();
            objRegistration.firstName = binding.edtFirstNameReg.getText().toString();
            objRegistration.middleName = binding.edtMiddleName1.getText().toString();
            objRegistration.lastName = binding.edtLastNameReg.getText().toString();
            objRegistration.emailId = binding.edtEmailId.getText().toString();
            // Mobile number and username come from the stored userName field, not from the text in
            // edtMobileNo.
            objRegistration.mobileNo = userName;
            objRegistration.username = userName;
            strPassword = binding.edtPasswordReg.getText().toString();
            strConfirmPassword = binding.edtConfirmPasswordReg.getText().toString();
            objRegistration.password1 = strPassword;
            objRegistration.password2 = strConfirmPassword;
            // Empty unless a document matched, in which case it is "I", "V" or "D"; the number is
            // whatever the card field holds.
            objRegistration.idProof = idProofType;
            objRegistration.idProofNo = binding.edtCardDetail.getText().toString();
            SettingPreferences.setValueInPref(mContext, "pwd", objRegistration.password2);
            // These flags are always sent as 1, and the IFSC, bank account and user type below are
            // always sent empty.
            objRegistration.autoAssignCard = 1;
            objRegistration.smsNotify = 1;
            objRegistration.registrationFlag = 1;
            objRegistration.ifscCode = "";
            objRegistration.bankAccountNo = "";
            // Any state other than male, including no gender chosen, is sent as "F".
            if (binding.rgGender.getCheckedRadioButtonId() == R.id.rbMale) {
                objRegistration.gender = "M";
            } else {
                objRegistration.gender = "F";
            }

            objRegistration.agree = 1;
            objRegistration.userType = "";

        }

        @Override
        protected ObjRegistration doInBackground(Void... params) {

            String urlNew = "";
            // The placeholder label selects the b2c sign-up path; any document selects the api
            // path.
            if(identity.equals("Select Valid ID Proof"))
            {
                urlNew = "https://api.example/b2c/signup/sendotp/";
            } else
            {
                urlNew = "https://api.example/api/signup/sendotp/";
            }

            objRegResponse = new ObjRegistration();
            app.zenvivel.util.Log.d("Signup Request", ""+objRegistration.toString());
            // The raw reply is parsed into a fresh ObjRegistration, which becomes the result
            // passed to onPostExecute.
            String response = apiRequests.createRegisterRequestNew(objRegistration, urlNew);
            objRegResponse = APIParser.parseRegistrationData(response, mContext);

            // The submitted request object is stored under "reg_obj" whatever the server answered.
            SettingPreferences.setObjectInItzPref(mContext,
                    objRegistration,
                    "reg_obj");
            return objRegResponse;
        }


        @Override
        protected void onPostExecute(final ObjRegistration objRegistration) {
            super.onPostExecute(objRegistration);
            showProgressDialog(mContext, false);
            try {
                if (objRegistration.responseCode.equalsIgnoreCase("Y")) {
                    Toast.makeText(mContext, objRegistration.getResponseDesc(), Toast.LENGTH_LONG).show();
                    openNewVerifyOtpFragment();
                } else if (objRegistration.responseCode.equalsIgnoreCase("N")) {
                    trackData = new JSONObject();
                    trackData.put("error_desc", objRegistration.responseDesc);
                    trackSignUp(false, trackData);
                   alertMessage(mContext, getResources().getString(R.string.alert_error), objRegistration.responseDesc);

                }

            } catch (Exception e) {
                ExceptionUtils.logException(e); // Logs the error
            }

        }

        /**
         * Sends a sign-up event marked success or error with the given data; any failure while
         * tracking is swallowed.
         */
        private void trackSignUp(boolean isSuccess, JSONObject data) {
            try {
                TrackEbixUserAction trackDetails = new TrackEbixUserAction(mContext.getResources().getString(R.string.sign_up_flow), isSuccess ? mContext.getResources().getString(R.string.success) : mContext.getResources().getString(R.string.error), data);
                TrackingEventHandler.trackEventMapObjectWithLimit(mContext, trackDetails.getEvent_primary_tracker(), trackDetails.getEventMapString());
            } catch (Exception e) {
            }

        }

    }

    // Authenticate Request
    private void authenticateDocument() {
        // Logs in to the verification service. A successful reply with a body stores its token in
        // preferences under VKYC_TOKEN, where all three match methods read it. An error reply or
        // an empty body shows the HTTP message in a toast, and a network failure shows a generic
        // toast.
        AuthenticateRequestVKYC authenticateRequestVKYC = new AuthenticateRequestVKYC();
        authenticateRequestVKYC.setUsername("<VKYC_USERNAME>");
        authenticateRequestVKYC.setPassword("<VKYC_PASSWORD>");

        Call<AuthenticateResponseVKYC> call = RetrofitVKYCClient.getInstance().getMyApi().authenticateVKYC(authenticateRequestVKYC);
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why they can
        // show toasts and write preferences directly.
        call.enqueue(new Callback<AuthenticateResponseVKYC>() {
            @Override
            public void onResponse(Call<AuthenticateResponseVKYC> call, Response<AuthenticateResponseVKYC> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        PreferenceManagerHelper.putString(getActivity(),
                                PreferenceKey.VKYC_TOKEN, response.body().getToken());
                    } else {
                        Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthenticateResponseVKYC> call, Throwable t) {
                Toast.makeText(mContext, "Something went wrong. Please try after sometime!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the PAN format, asks the verification service for the holder's name, and compares it
     * with the typed name. A match locks the form and records "I". An empty or malformed number
     * shows an alert and sends nothing.
     */
    private void matchPan() {

        vkycToken = PreferenceManagerHelper.getString(mContext,
                PreferenceKey.VKYC_TOKEN, "");
        if (edtPanCard.getText().toString().trim().length() == 0) {
            alertMessage(mContext, getResources().getString(R.string.alert_error), "Please Enter PAN Card Number");
            return;
        } else if (!Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}").matcher(edtPanCard.getText().toString()).matches()) {
            alertMessage(mContext, getResources().getString(R.string.alert_error), "Enter valid PAN card number");
            return;
        } else {
            // The stored token is sent as a Bearer header; an empty token yields just "Bearer ".
            String token = "Bearer " + vkycToken;
            // Stored in a field so the callbacks can dismiss it; each call, including the repeated
            // one, shows its own dialog.
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
            PANRequest panRequest = new PANRequest();
            panRequest.setPan(edtPanCard.getText().toString());
            Log.d("GPR Authenticate Params", new Gson().toJson(panRequest));

            Call<PANResponse> call = RetrofitVKYCClient
                    .getInstance()
                    .getMyApi().sendPANRequest(panRequest, token);
            call.enqueue(new Callback<PANResponse>() {
                @Override
                public void onResponse(Call<PANResponse> call, Response<PANResponse> response) {
                    progressBar.dismiss();
                    Log.d("Request Money Response", new Gson().toJson(response.body()));

                    if (response.body() == null) {
                        alertMessage(mContext, getResources().getString(R.string.alert_error), "Something went wrong, Please try again or after some time.");
                    } else if (response.body().getPayload().getData () == null) {
                        if (panCounter < 1) {
                            matchPan();
                            panCounter++;
                        }
                    } else {
                        panCounter = 0;
                        userFullName = "";
                        String firtName = binding.edtFirstNameReg.getText().toString().trim();
                        String middlename = binding.edtMiddleName1.getText().toString().trim();
                        String lastname = binding.edtLastNameReg.getText().toString().trim();

                        // The branches amount to joining the non-empty parts with no separators:
                        // "Jane", "", "Doe" gives "JaneDoe", which becomes "JANEDOE" after
                        // upper-casing.
                        if (!middlename.equalsIgnoreCase("") && !lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + middlename + lastname;
                        } else if (!middlename.equalsIgnoreCase("") && lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + middlename;
                        } else if (middlename.equalsIgnoreCase("") && !lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + lastname;
                        } else if (middlename.equalsIgnoreCase("") && lastname.equalsIgnoreCase("")) {
                            userFullName = firtName;
                        } else {
                            userFullName = firtName;
                        }
                        userFullName = userFullName.toUpperCase(Locale.ROOT);

                        String name = response.body().getPayload().getData().getName();
                        // The service name is split on runs of whitespace, and every case joins
                        // the pieces with nothing between them, so "JANE  DOE" becomes "JANEDOE".
                        // The comparison is exact after upper-casing, so the words must come in
                        // the same order: "DOE JANE" fails.
                        String[] valueNumber = name.split("\\s+");
                        String checkName = "";

                        switch (String.valueOf(valueNumber.length)) {
                            case "1":
                                checkName = valueNumber[0];
                                break;
                            case "2":
                                checkName = valueNumber[0] + valueNumber[1];
                                break;
                            case "3":
                                checkName = valueNumber[0] + valueNumber[1] + valueNumber[2];
                                break;
                            default:
                                checkName = TextUtils.join("", valueNumber);
                                break;
                        }
                        checkName = checkName.toUpperCase(Locale.ROOT);

                        System.out.println("userFullName" + userFullName + " " + checkName);

                        if (userFullName.equals(checkName)) {
                            // 1 is the spinner position of "PAN Card". Locking the number and
                            // names keeps the matched values. The "Proceed" label makes the next
                            // register tap skip this check and submit.
                            isDocumentState = 1;
                            edtPanCard.setEnabled(false);
                            binding.edtFirstNameReg.setEnabled(false);
                            binding.edtMiddleName1.setEnabled(false);
                            binding.edtLastNameReg.setEnabled(false);
                            binding.btnRegister.setText("Proceed");
                            Toast.makeText(mContext, "Your Pan card is successfully validated", Toast.LENGTH_SHORT).show();

                            idProofType = "I";
                        } else {
                            alertMessage(mContext, getResources().getString(R.string.alert_error), "Your name does not match with entered PAN card");
                        }
                    }
                }

                @Override
                public void onFailure(Call<PANResponse> call, Throwable t) {
                    progressBar.dismiss();
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), "Something went wrong, Please try again or after some time");
                }
            });
        }

    }

    /**
     * Same flow as matchPan, but it uses the voter client and a consent flag. The number must be
     * exactly three letters of either case followed by seven digits, such as "ABC1234567";
     * "AB1234567" is rejected.
     */
    private void matchVoter() {

        vkycToken = PreferenceManagerHelper.getString(mContext,
                PreferenceKey.VKYC_TOKEN, "");
        if (edtPanCard.getText().toString().trim().length() == 0) {
            alertMessage(mContext, getResources().getString(R.string.alert_error), "Please Enter Voter ID Number");
            return;
        } else if (!Pattern.compile("([a-zA-Z]){3}([0-9]){7}").matcher(edtPanCard.getText().toString()).matches()) {
            alertMessage(mContext, getResources().getString(R.string.alert_error), "Enter valid Voter ID Number");
            return;
        } else {
            String token = "Bearer " + vkycToken;
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
            VoterRequest voterRequest = new VoterRequest();
            voterRequest.setConsent("Y");
            voterRequest.setEpic_no(edtPanCard.getText().toString());
            Log.d("GPR Authenticate Params", new Gson().toJson(voterRequest));

            Call<VoterIdResponse> call = RetrofitVoterClient
                    .getInstance()
                    .getMyApi().sendVoterRequest(voterRequest, token);
            call.enqueue(new Callback<VoterIdResponse>() {
                @Override
                public void onResponse(Call<VoterIdResponse> call, Response<VoterIdResponse> response) {
                    progressBar.dismiss();
                    Log.d("Request Money Response", new Gson().toJson(response.body()));

                    // A missing body, result or name counts as failure and shows a generic alert;
                    // there is no automatic repeat here.
                    if (response.body() == null || response.body().getResult() == null || response.body().getResult().getName() == null) {
                        alertMessage(mContext, getResources().getString(R.string.alert_error), "Something went wrong, Please try again or after some time.");

                    } else {
                        userFullName = "";
                        String firtName = binding.edtFirstNameReg.getText().toString().trim();
                        String middlename = binding.edtMiddleName1.getText().toString().trim();
                        String lastname = binding.edtLastNameReg.getText().toString().trim();

                        if (!middlename.equalsIgnoreCase("") && !lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + middlename + lastname;
                        } else if (!middlename.equalsIgnoreCase("") && lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + middlename;
                        } else if (middlename.equalsIgnoreCase("") && !lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + lastname;
                        } else if (middlename.equalsIgnoreCase("") && lastname.equalsIgnoreCase("")) {
                            userFullName = firtName;
                        } else {
                            userFullName = firtName;
                        }
                        userFullName = userFullName.toUpperCase(Locale.ROOT);

                        String name = response.body().getResult().getName();
                        String[] valueNumber = name.split("\\s+");
                        String checkName = "";

                        switch (String.valueOf(valueNumber.length)) {
                            case "1":
                                checkName = valueNumber[0];
                                break;
                            case "2":
                                checkName = valueNumber[0] + valueNumber[1];
                                break;
                            case "3":
                                checkName = valueNumber[0] + valueNumber[1] + valueNumber[2];
                                break;
                            default:
                                checkName = TextUtils.join("", valueNumber);
                                break;
                        }
                        checkName = checkName.toUpperCase(Locale.ROOT);

                        System.out.println("userFullName" + userFullName + " " + checkName);

                        if (userFullName.equals(checkName)) {
                            // 2 is the spinner position of "Voter Card", so initView can restore
                            // this state.
                            isDocumentState = 2;
                            edtPanCard.setEnabled(false);
                            binding.edtFirstNameReg.setEnabled(false);
                            binding.edtMiddleName1.setEnabled(false);
                            binding.edtLastNameReg.setEnabled(false);
                            binding.btnRegister.setText("Proceed");
                            Toast.makeText(mContext, "Your Voter ID is successfully validated", Toast.LENGTH_SHORT).show();

                            idProofType = "V";

                        } else {
                            alertMessage(mContext, getResources().getString(R.string.alert_error), "Your name does not match with entered Voter ID Card.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<VoterIdResponse> call, Throwable t) {
                    progressBar.dismiss();
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), "Something went wrong, Please try again or after some time");
                }
            });
        }

    }

    /**
     * Needs only a non-empty license number and DOB; no number format is checked. The DOB is sent
     * exactly as shown, which is "dd-MM-yyyy" when it comes from the picker.
     */
    private void matchDriving() {

        vkycToken = PreferenceManagerHelper.getString(mContext,
                PreferenceKey.VKYC_TOKEN, "");
        if (edtPanCard.getText().toString().trim().length() == 0) {
            alertMessage(mContext, getResources().getString(R.string.alert_error), "Please Enter Driving License");
            return;
        } else if (edtCardDob.getText().toString().trim().length() == 0) {
            alertMessage(mContext, getResources().getString(R.string.alert_error), "Please Enter Your D.O.B");
            return;
        } else {

            String DL_NO = edtPanCard.getText().toString();
            String token = "Bearer " + vkycToken;
            progressBar = ProgressDialog.show(mContext, "", "Loading...");
            DrivingLicenseRequest drivingLicenseRequest = new DrivingLicenseRequest();
            drivingLicenseRequest.setDlNo(edtPanCard.getText().toString());
            drivingLicenseRequest.setDob(edtCardDob.getText().toString());
            System.out.println("dob" + edtCardDob.getText().toString());
            drivingLicenseRequest.setConsent("Y");
            Log.d("GPR Authenticate Params", new Gson().toJson(drivingLicenseRequest));

            Call<DrivingLicenseResponse> call = RetrofitVoterClient
                    .getInstance()
                    .getMyApi().sendDLRequest(drivingLicenseRequest, token);
            call.enqueue(new Callback<DrivingLicenseResponse>() {
                @Override
                public void onResponse(Call<DrivingLicenseResponse> call, Response<DrivingLicenseResponse> response) {
                    progressBar.dismiss();
                    Log.d("Request Money Response", new Gson().toJson(response.body()));

                    if (response.body() == null) {
                        alertMessage(mContext, getResources().getString(R.string.alert_error), "Something went wrong, Please try again or after some time.");
                    } else if (response.body().getResult() == null || response.body().getResult().getName() == null) {
                        // When the reply has no result or no name, the service's own status
                        // description is shown instead of a generic message.
                        alertMessage(mContext, getResources().getString(R.string.alert_error), response.body().getStatus_desc());

                    } else {
                        userFullName = "";
                        String firtName = binding.edtFirstNameReg.getText().toString().trim();
                        String middlename = binding.edtMiddleName1.getText().toString().trim();
                        String lastname = binding.edtLastNameReg.getText().toString().trim();

                        if (!middlename.equalsIgnoreCase("") && !lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + middlename + lastname;
                        } else if (!middlename.equalsIgnoreCase("") && lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + middlename;
                        } else if (middlename.equalsIgnoreCase("") && !lastname.equalsIgnoreCase("")) {
                            userFullName = firtName + lastname;
                        } else if (middlename.equalsIgnoreCase("") && lastname.equalsIgnoreCase("")) {
                            userFullName = firtName;
                        } else {
                            userFullName = firtName;
                        }
                        userFullName = userFullName.toUpperCase(Locale.ROOT);

                        String name = response.body().getResult().getName();
                        String[] valueNumber = name.split("\\s+");
                        String checkName = "";

                        switch (String.valueOf(valueNumber.length)) {
                            case "1":
                                checkName = valueNumber[0];
                                break;
                            case "2":
                                checkName = valueNumber[0] + valueNumber[1];
                                break;
                            case "3":
                                checkName = valueNumber[0] + valueNumber[1] + valueNumber[2];
                                break;
                            default:
                                checkName = TextUtils.join("", valueNumber);
                                break;
                        }
                        checkName = checkName.toUpperCase(Locale.ROOT);

                        System.out.println("userFullName" + userFullName + " " + checkName);

                        if (userFullName.equals(checkName)) {
                            // 3 is the spinner position of "Driving License"; the DOB is locked as
                            // well, because it was part of the lookup.
                            isDocumentState = 3;
                            edtPanCard.setEnabled(false);
                            edtCardDob.setEnabled(false);
                            binding.edtFirstNameReg.setEnabled(false);
                            binding.edtMiddleName1.setEnabled(false);
                            binding.edtLastNameReg.setEnabled(false);
                            binding.btnRegister.setText("Proceed");
                            Toast.makeText(mContext, "Your Driving License is successfully validated", Toast.LENGTH_SHORT).show();

                            idProofType = "D";

                        } else {
                            alertMessage(mContext, getResources().getString(R.string.alert_error), "Your name does not match with Driving License name");
                        }
                    }
                }

                @Override
                public void onFailure(Call<DrivingLicenseResponse> call, Throwable t) {
                    progressBar.dismiss();
                    MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), "Something went wrong, Please try again or after some time");
                }
            });
        }

    }

    /**
     * Turns typed digits into a DD/MM/YYYY mask. "0102" becomes "01/02/YYYY", with the cursor
     * placed after the second slash. Once eight digits exist, the month is clamped to 1–12, the
     * year to 1900–2100, and the day to that month's length.
     */
    TextWatcher tw = new TextWatcher(){
        private String current = "";
        private String ddmmyyyy = "DDMMYYYY";
        private Calendar cal = Calendar.getInstance();

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (!s.toString().equals(current)) {
                // Strips everything except digits; dots are removed by the second alternative, so
                // "01.02" becomes "0102".
                String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                String cleanC = current.replaceAll("[^\\d.]|\\.", "");

                int cl = clean.length();
                // Adds one to the cursor position for each completed day or month pair, to account
                // for its slash: 1 digit gives position 1, 2 digits give 3, and 5 digits give 7.
                int sel = cl;
                for (int i = 2; i <= cl && i < 6; i += 2) {
                    sel++;
                }
                // Pressing delete next to a forward slash leaves the digits unchanged
                if (clean.equals(cleanC)) sel--;

                if (clean.length() < 8){
                    // Fills the missing positions from the mask text; with 3 digits "010", the
                    // rest comes from "MYYYY" and gives "010MYYYY".
                    clean = clean + ddmmyyyy.substring(clean.length());
                }else{
                    //This part makes sure that when we finish entering numbers
                    //the date is correct, fixing it otherwise
                    int day  = Integer.parseInt(clean.substring(0,2));
                    int mon  = Integer.parseInt(clean.substring(2,4));
                    int year = Integer.parseInt(clean.substring(4,8));

                    if (mon < 1) mon = 1;
                    else if (mon > 12) mon = 12;
                    cal.set(Calendar.MONTH, mon-1);
                    year = (year<1900)?1900:(year>2100)?2100:year;
                    cal.set(Calendar.YEAR, year);
                    // ^ first set year for the line below to work correctly
                    //with leap years - otherwise, date e.g. 29/02/2012
                    //would be automatically corrected to 28/02/2012

                    day = (day > cal.getActualMaximum(Calendar.DATE))? cal.getActualMaximum(Calendar.DATE):day;
                    // Pads to two-digit day and month; the year is already four digits after
                    // clamping. For example, digits "15132500" give month 12 and year 2100, so the
                    // result is "15122100".
                    clean = String.format("%02d%02d%02d",day, mon, year);
                }

                clean = String.format("%s/%s/%s", clean.substring(0, 2),
                        clean.substring(2, 4),
                        clean.substring(4, 8));

                sel = sel < 0 ? 0 : sel;
                // current is set before setText, so the onTextChanged call that setText triggers
                // sees equal text and returns at once instead of looping.
                current = clean;
                edtCardDob.setText(current);
                // Keeps the cursor within the 10-character result.
                edtCardDob.setSelection(sel < current.length() ? sel : current.length());
            }
        }
    };

    /**
     * Opens a spinner-style date picker that starts at the last chosen date or today. Only dates
     * from the epoch up to 18 years before now can be picked. The chosen date is written into the
     * DOB field as "dd-MM-yyyy" and remembered in journeyCalendar.
     */
    View.OnClickListener openDatepicker = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Calendar myCalendar = Calendar.getInstance();
                    // The picker's month is zero-based, as Calendar expects, so it is passed
                    // through unchanged; 5 March 2000 is formatted as "05-03-2000".
                    myCalendar.set(year, monthOfYear, dayOfMonth);
                    String myFormat = "dd-MM-yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                    String date = sdf.format(myCalendar.getTime());
                    edtCardDob.setText(date);
                    journeyCalendar = myCalendar;
                }
            };

            DatePickerDialog datePickerDialog;

            final Calendar c = Calendar.getInstance();

            final Calendar minCal = Calendar.getInstance();
            minCal.add(Calendar.YEAR, 0);

            if (journeyCalendar != null)
            {
                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(),
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar),date, journeyCalendar.get(Calendar.YEAR),
                        journeyCalendar.get(Calendar.MONTH), journeyCalendar.get(Calendar.DATE));
            } else
            {
                datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(),
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar),date, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DATE));
            }
            // 0 milliseconds is the Unix epoch, so the earliest selectable day is at the start of
            // 1970.
            datePickerDialog.getDatePicker().setMinDate(0);
            // Moves minCal 18 years back from now; that instant, less 18 milliseconds, becomes the
            // latest selectable date.
            minCal.add(Calendar.YEAR, -18);
            datePickerDialog.getDatePicker().setMaxDate(minCal.getTimeInMillis()-18);
            // Hides the calendar grid so only the spinner columns remain.
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            showDialogWithGreenDivider(getActivity(), datePickerDialog);

        }
    };

    /**
     * Proof kinds for the identity-proof spinner, each with a display name, a validation pattern
     * and a one-letter code. Declaration order is the spinner order. Kinds built without a pattern
     * get "[a-zA-Z0-9]{3,}".
     */
    private enum GovernmentProof {

        DRIVING_LICENSE("Driving License", "D"),
        JOB_CARD("Job Card issued by NREGA", "J"),
        /**
         * Two or three uppercase letters and then 7 to 11 digits, for example "AB1234567"; this is
         * wider than matchVoter's rule of three letters and seven digits.
         */
        VOTER_ID("Voter Identity Card", "^[A-Z]{2,3}\\d{7,11}$", "V"),
        /**
         * One uppercase letter and then 6 to 8 digits, for example "A1234567".
         */
        PASSPORT("Passport", "^[A-Z]\\d{6,8}$", "P");

        private String name;
        private String regex;
        private String serializedName;

        GovernmentProof(String name, String regex, String serializedName) {
            this.name = name;
            this.regex = regex;
            this.serializedName = serializedName;
        }

        GovernmentProof(String name, String serializedName) {
            this.name = name;
            this.regex = "[a-zA-Z0-9]{3,}";
            this.serializedName = serializedName;
        }

        /**
         * Uses find(), so an unanchored pattern needs only a matching run somewhere in the input:
         * with the default pattern, "ab-123" passes because of "123". The anchored voter and
         * passport patterns still have to cover the whole input.
         */
        public boolean isValid(String enterProof) {
            Pattern pattern = Pattern.compile(regex);
            java.util.regex.Matcher matcher = pattern.matcher(enterProof);
            return matcher.find();
        }

        public String getName() {
            return name;
        }

        public String getRegex() {
            return regex;
        }

        /**
         * One-letter code for the proof kind; the driving-license and voter codes match the
         * idProofType values the match methods store.
         */
        public String getSerializedName() {
            return serializedName;
        }

        @Override
        public String toString() {
            return name;
        }
    }

}
