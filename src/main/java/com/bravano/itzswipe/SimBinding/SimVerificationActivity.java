/*
 * A fragment that binds the account to one of the device's SIM cards. On creation it reads the
 * active subscriptions into four parallel static lists (number, slot index, carrier name,
 * subscription id), and a terms checkbox gates both continue buttons. With two SIMs a bottom sheet
 * lets the user pick one; with one SIM its entry is used directly. getSimData normalises the
 * chosen number, or asks for it by dialog, then verificationCall sends an encrypted SMS from that
 * SIM and posts the same data through Retrofit. A reply of "OK" saves the binding to preferences
 * and moves on to the next screen; any other reply asks for the number again.
 */
package com.bravano.itzswipe.SimBinding;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.PreferenceKey;
import app.util.ExceptionUtils;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.WelcomeActivity;
import com.bravano.itzswipe.Utils.Encryption;
import com.bravano.itzswipe.Utils.ITZConstants;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.MasterFragment;
import com.renrovel.theme.ViewUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimVerificationActivity extends MasterFragment {
    /**
     * Filled by getPhoneData and read by the click handlers and getSimData; being static, the
     * lists are shared by every instance and outlive the view.
     */
    public  static ArrayList<CharSequence> simCarrierName;
    public static ArrayList<Integer> simSlots;
    public static List<String> simNumbers;
    private static final int PERMISSION_REQUEST_CODE = 100;
    public static ArrayList<Integer> iccid;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Set in onCreateView and read by the static sendSMS, which casts it to Activity, so sendSMS
     * only works after a view has been created.
     */
    private static Context context;
    private static Activity activity;
    private String simSlot = "";
    /**
     * Index into the parallel SIM lists, not a raw slot index: 0 until the second radio button
     * sets it to 1.
     */
    int simSlotNumber;
    private String simImei = "";
    private String simNumber = "";
    private Integer simSerialNumber = null;
    private String encryptdata = "";
    /**
     * Sent both as the request's apiType and as a Retrofit call argument; nothing shown here
     * changes it.
     */
    String apiType = "verify";
    private View rootView;
    /**
     * Static so the Retrofit callback can dismiss the dialog that simVerificationApiCall opened.
     */
    private static ProgressDialog progressBar;
    private ImageView imgback;
    private Fragment fragment;
    private TextView txttitle_header;
    BottomSheetDialog bottomSheetDialogSimDetail;
    private Button btnContinue, btnContinueVerification;
    private RadioButton radioSimOne, radioSimTwo;
    private TextView textSimOneName,textSimTwoName;
    private FrameLayout simVerificationFrame;
    private TextView textTerms;
    private CheckBox checkboxTerms;
    private String drawerAction = "";
    private String sData = "";
    /**
     * Defaults to true and is replaced in onCreateView from saved state or the host activity's
     * extras, then forwarded with every request.
     */
    private Boolean apiWaiting = true;


    /**
     * Both continue buttons start disabled and are only enabled through the terms checkbox, so no
     * SIM data is sent until the terms are accepted.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ItzUtilities.disableScreenRecording(getActivity());
        rootView = inflater.inflate(R.layout.activity_sim_verification, container, false);
        // context and activity are static, so the most recently created view decides which
        // activity the static helpers use.
        context = getActivity();
        activity = getActivity();
        ViewUtils.setAllTextSize(context,rootView,ViewUtils.fontStyle);
        // The bottom sheet is built before initialize(), because initialize looks up the radio
        // buttons, carrier labels and second button inside it.
        bottomSheetDialogSimDetail = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogSimDetail.setContentView(R.layout.bottom_sheet_sim_details);
        initialize();
        simVerificationFrame.setVisibility(View.GONE);
        txttitle_header.setText("SIM Verification");
        btnContinue.setEnabled(false);
        btnContinueVerification.setEnabled(false);

        // A fresh start reads apiWaiting from the activity's intent (true when there are no
        // extras), while a recreated fragment reads it back as a serialized Boolean under the same
        // key.
        if (savedInstanceState == null) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                apiWaiting = true;
            } else {
                apiWaiting = extras.getBoolean("apiWaiting");
            }
        } else {
            apiWaiting = (Boolean) savedInstanceState.getSerializable("apiWaiting");
        }
        /* Check SMS permission here */
        checkSMSPermission();
      /* End */

        /* Set terms here */
        SpannableString spannableText = new SpannableString("I accept to the Terms & Conditions");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url","https://terms.example/terms/");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Set the color and underline for the clickable portion
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        spannableText.setSpan(clickableSpan, 16, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTerms.setText(spannableText);
        textTerms.setMovementMethod(LinkMovementMethod.getInstance());
        textTerms.setHighlightColor(Color.TRANSPARENT);
        // Both buttons follow the checkbox state; unticking it disables them again.
        checkboxTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnContinue.setEnabled(isChecked);
            btnContinueVerification.setEnabled(isChecked);
        });
        /* End */

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly two subscriptions open the picker; none (or no READ_PHONE_STATE, which
                // leaves the lists null) shows an error, and any other count uses the entry at
                // simSlotNumber, which is 0 unless a radio button was tapped earlier.
                if(simNumbers != null && simNumbers.size()==2) {
                    showBottomSheetDialogUsage();
                    textSimOneName.setText(simCarrierName.get(0));
                    textSimTwoName.setText(simCarrierName.get(1));
                }else if (simNumbers == null || simNumbers.size() == 0){
                    alertMessage(context,getResources().getString(R.string.alert_error),"Please enter a Sim to continue!");
                }else
                {
                    // Slot argument 1 does not change the result; getDeviceId returns the same
                    // ANDROID_ID for every slot.
                    simImei = getDeviceId(context,1);
                    getSimData();
                }
            }
        });
        btnContinueVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call the same method; the choice takes effect through
                // simSlotNumber, which the radio click handlers have already set.
                if(radioSimOne.isChecked() == true)
                {
                    getSimData();
                }
                else  if(radioSimTwo.isChecked() == true)
                {
                    getSimData();
                }else{
                    alertMessage(context,getResources().getString(R.string.alert_error),"Please select number !");
                }
            }
        });
        radioSimOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio buttons are not mutually exclusive on their own here, so each click
                // unchecks the other by hand, then picks list index 0 and refreshes the device id.
                simSlotNumber=0;
                radioSimTwo.setChecked(false);
                simImei = getDeviceId(context,simSlotNumber);
            }
        });
        radioSimTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simSlotNumber=1;
                radioSimOne.setChecked(false);
                simImei = getDeviceId(context,simSlotNumber);
            }
        });
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    /**
     * Pushes the fragment into contentFrame with the given back-stack name; any exception, such as
     * a detached activity, is logged and the transaction is dropped.
     */
    public void replaceFragment(Fragment fragment, String name) {
        try {
            FragmentTransaction fragmentTransaction;
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(name);
            fragmentTransaction.replace(R.id.contentFrame, fragment);
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }

    }

    /**
     * Asks for SEND_SMS when it is missing and reads phone data in every case; getPhoneData
     * rebuilds its lists on each call, so running it more than once leaves no duplicates.
     */
    private void checkSMSPermission() {
        String[] perms = {Manifest.permission.SEND_SMS};

        if (!hasPermissions(context, perms)) {
            ActivityCompat.requestPermissions(getActivity(), perms, PERMISSION_REQUEST_CODE);
        } else {
            /* Get iccid, carriername & sim slot here */
            getPhoneData();
        }

        /* Get iccid, carriername & sim slot here */
        getPhoneData();
    }

    /**
     * Returns without touching the lists when READ_PHONE_STATE is not granted, so on a first run
     * they stay null and btnContinue shows its "enter a Sim" alert.
     */
    private void getPhoneData() {
        SubscriptionManager subsManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<SubscriptionInfo> subscriptionInfoList = subsManager.getActiveSubscriptionInfoList();
        // The four lists are recreated before the null check, so a device with no active
        // subscription ends up with empty lists rather than stale entries.
        simNumbers = new ArrayList<>();
        simSlots = new ArrayList<>();
        simCarrierName = new ArrayList<>();
        iccid = new ArrayList<>();
        // No active subscription leaves the lists empty
        if (subscriptionInfoList == null) {
            return;
        }
        // Each subscription adds one entry to every list, keeping them aligned: index i in all
        // four lists describes the same subscription.
        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            String phoneNumber = subscriptionInfo.getNumber();
            simNumbers.add(phoneNumber);
            int simSlotIndex = subscriptionInfo.getSimSlotIndex();
            simSlots.add(simSlotIndex);
            CharSequence carrierName = subscriptionInfo.getCarrierName();
            simCarrierName.add(carrierName);
            // The iccid list holds the subscription id returned by getSubscriptionId, not a card
            // serial.
            int subId = subscriptionInfo.getSubscriptionId();
            iccid.add(subId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_REQUEST_CODE is handled; a denial calls checkSMSPermission again, which
        // asks once more and still attempts the phone data read.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Check if the permissions were granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permissions granted, proceed with your logic
                    getPhoneData();
                } else {
                    // Permissions denied or there are no permissions in the array, ask again
                    checkSMSPermission();
                }
                break;
        }
    }

    /**
     * Returns true when context or permissions is null, and false as soon as any one permission is
     * not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Views from the fragment layout come from rootView, while the radio buttons, SIM labels and
     * verification button come from the bottom sheet's own content view.
     */
    private void initialize() {
        /* Inflate base view */
        imgback = rootView.findViewById(R.id.imgback);
        txttitle_header = rootView.findViewById(R.id.txttitle_header);
        btnContinue = rootView.findViewById(R.id.btn_continue);

        /* Inflate Bottom Sheet Sim Detail */
        btnContinueVerification = bottomSheetDialogSimDetail.findViewById(R.id.btn_continue_verification);
        // These lookups return null if the sheet layout lacks the ids, which would fail later in
        // onCreateView when listeners are attached.
        textSimOneName = bottomSheetDialogSimDetail.findViewById(R.id.txt_sim_one_name);
        textSimTwoName = bottomSheetDialogSimDetail.findViewById(R.id.txt_sim_two_name);
        radioSimOne = bottomSheetDialogSimDetail.findViewById(R.id.radio_sim_one);
        radioSimTwo = bottomSheetDialogSimDetail.findViewById(R.id.radio_sim_two);
        simVerificationFrame = rootView.findViewById(R.id.frame_simverification);

        // Set terms
        textTerms=rootView.findViewById(R.id.text_terms);
        checkboxTerms=rootView.findViewById(R.id.checkbox_terms);
    }

    /**
     * Picks the entry at simSlotNumber from the parallel lists, falls back to
     * SubscriptionManager.getPhoneNumber when the subscription reported no number, trims a leading
     * prefix down to the last 10 characters, then either verifies or asks the user for a number.
     */
    private void getSimData() {
        // This string form is overwritten in verificationCall with the 1-based slot, so it only
        // lives until then.
        simSlot = String.valueOf(simSlots.get(simSlotNumber));
        simNumber = simNumbers.get(simSlotNumber);
        simSerialNumber = iccid.get(simSlotNumber);

        // When the list entry is empty, the fallback lookup picks the subscription by radio
        // choice, or, with neither radio checked, tries the first subscription and then the second
        // if the first gave nothing.
        if (simNumber == null || simNumber.equalsIgnoreCase("")) {

            SubscriptionManager subsManager;
            subsManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            List<SubscriptionInfo> subscriptionInfoList = subsManager.getActiveSubscriptionInfoList();
            // The fallback indexes the freshly fetched subscription list, not simSlotNumber, so
            // its order must match the one getPhoneData saw.
            if (radioSimOne.isChecked() == true) {
                simNumber = subsManager.getPhoneNumber(subscriptionInfoList.get(0).getSubscriptionId());

            } else if (radioSimTwo.isChecked() == true) {
                simNumber = subsManager.getPhoneNumber(subscriptionInfoList.get(1).getSubscriptionId());

            } else {
                simNumber = subsManager.getPhoneNumber(subscriptionInfoList.get(0).getSubscriptionId());
                // Only reaches for index 1 when there is more than one subscription, so single-SIM
                // devices do not go out of range here.
                if ((simNumber == null || simNumber.equalsIgnoreCase("")) && subscriptionInfoList.size() > 1) {
                    simNumber = subsManager.getPhoneNumber(subscriptionInfoList.get(1).getSubscriptionId());
                }
            }
            // Strip the country code prefix to keep the 10-digit number
            if (simNumber.length() == 12) {
                simNumber = simNumber.substring(2);
            } else if (simNumber.length() == 13) {
                simNumber = simNumber.substring(3);
            } else if (simNumber.length() == 11) {
                simNumber = simNumber.substring(1);
            }
        }else{
            if (simNumber.length() == 12) {
                simNumber = simNumber.substring(2);
            } else if (simNumber.length() == 13) {
                simNumber = simNumber.substring(3);
            } else if (simNumber.length() == 11) {
                simNumber = simNumber.substring(1);
            }
        }

        // An empty result opens the manual entry dialog, whose Proceed button calls
        // verificationCall directly with the typed text.
        if (simNumber == null || simNumber.equals("")) {
            enterNumberDialog("Please enter mobile number");
        } else {
            verificationCall();
        }
    }

    /**
     * Builds the SIM details as JSON, encrypts them, sends them by SMS from the chosen SIM and
     * then posts them to the server; an exception from encryption or sending is printed and the
     * API call is skipped.
     */
    private void verificationCall() {
        // Turns the 0-based slot index into the 1-based form used by the SMS, the request and the
        // stored preference, e.g. "0" becomes "1". Each call derives it from the slot stored for
        // simSlotNumber.
        simSlot = String.valueOf(simSlots.get(simSlotNumber) + 1);
        // The model takes the device id, the 1-based slot, the fixed identifier "Android" and the
        // normalised number, in that order.
        SimBindingModel simDevicesDetail = new SimBindingModel(simImei,simSlot,"Android", simNumber);
        String payload = new Gson().toJson(simDevicesDetail);
        System.out.println("SIM BINDING JSON: " +payload);
        try {
            encryptdata = Encryption.encrypt(payload, "ENCRYPTION_KEY_PLACEHOLDER");
            System.out.println("encryptdata" + encryptdata);
            // The SMS goes out before the request is queued; the slot string is 1-based here, and
            // sendSMS turns it back into a 0-based slot index.
            sendSMS("+910000000000", "EBXBND "+encryptdata,simSlot);
            // The request carries the same encrypted text as the SMS body, so both must be
            // produced from one encryption.
            simVerificationApiCall(simImei, simNumber, encryptdata, apiType, simSerialNumber, simSlot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the request as JSON in preferences before the network call, then enqueues the Retrofit
     * call; the reply decides whether the binding is stored as successful or the user is asked for
     * a number again.
     */
    public void simVerificationApiCall(String imeiNo, String simNumber, String encryptdata, String apiType, Integer simSerialNumber, String simSlot){
        // The progress dialog is opened before the request and dismissed in both onResponse and
        // onFailure.
        progressBar = ProgressDialog.show(context, "", "Please wait,this will take some time!");
        SimBindingRequest simDetail = new SimBindingRequest();
        simDetail.setDeviceIdOrImei(imeiNo);
        simDetail.setSimCardSlot(simSlot);
        simDetail.setMobileNumber(simNumber);
        simDetail.setIdentifier("Android");

        SimBindingRequestPOJO simBindingRequestPOJO = new SimBindingRequestPOJO();
        simBindingRequestPOJO.setDeviceIdOrImei(imeiNo);
        simBindingRequestPOJO.setSimCardSlot(simSlot);
        simBindingRequestPOJO.setMobileNumber(simNumber);
        simBindingRequestPOJO.setIdentifier("Android");
        simBindingRequestPOJO.setApiType(apiType);
        simBindingRequestPOJO.setApiWaiting(apiWaiting);
        simBindingRequestPOJO.setEncryptData(encryptdata);
        simBindingRequestPOJO.setSimNumber(simNumber);
        // The request and the number are saved whether or not the server later accepts them.
        PreferenceManagerHelper.putString(context, PreferenceKey.SIM_BINDING_REQUEST, new Gson().toJson(simBindingRequestPOJO));
        PreferenceManagerHelper.putString(context,PreferenceKey.SIM_NUMBER_PREFERENCE, simNumber);
        System.out.println("SIM BINDING REQUEST: "+ new Gson().toJson(simDetail));
        System.out.println("ENCRYPTED DATE: "+encryptdata);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the dialogs and toasts below can be shown directly.
        Call<SimBindingResponse> call = RetrofitSimBindingClient.getInstance().getMyApi().verifySimBinding(apiType, encryptdata, simNumber,simDetail, apiWaiting);
        call.enqueue(new Callback<SimBindingResponse>() {
            @Override
            public void onResponse(Call<SimBindingResponse> call, Response<SimBindingResponse> response) {
                // Dismissed first so it closes on every response, including error codes and empty
                // bodies.
                progressBar.dismiss();
                System.out.println("SIM BINDING RESPONSE: "+ new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getMessage() != null) {
                            // A message of "OK" in any letter case counts as success: slot, device
                            // id, number, encrypted text and the "success" flag are stored, then
                            // the confirmation dialog opens.
                            if (response.body().getMessage().equalsIgnoreCase("OK")) {
                                PreferenceManagerHelper.putString(context, PreferenceKey.SIM_SLOT_PREFERENCE, simSlot);
                                PreferenceManagerHelper.putString(context, PreferenceKey.SIM_IMEI_PREFERENCE, imeiNo);
                                PreferenceManagerHelper.putString(context,PreferenceKey.SIM_NUMBER_PREFERENCE, simNumber);
                                PreferenceManagerHelper.putString(context,PreferenceKey.SIM_ENCRYPTED_PREFERENCE, encryptdata);
                                PreferenceManagerHelper.putString(context,PreferenceKey.SIM_VERIFICATION, "success");
                                noSimFoundDialog();
                            } else if (response.body().getMessage().contains("Something went wrong, Please try again later.")) {
                                // A message containing that exact sentence is shown as a "not
                                // registered" prompt; every other message is shown as the server
                                // sent it, and both reopen the number dialog.
                                PreferenceManagerHelper.putString(context,PreferenceKey.SIM_NUMBER_PREFERENCE, simNumber);
                                enterNumberDialog("Your Number is not register, Please register to continue!");
                            } else {
                                PreferenceManagerHelper.putString(context,PreferenceKey.SIM_NUMBER_PREFERENCE, simNumber);
                                String message = response.body().getMessage().toString();
                                enterNumberDialog(message);
                            }
                        } else {
                            // Reached only when the message is null, so the toast shows the text
                            // that "" + null produces.
                            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // An empty body and a non-2xx status both end in the same generic toast,
                        // with nothing stored beyond the request saved earlier.
                        Toast.makeText(context, "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<SimBindingResponse> call, Throwable t) {
                // A network failure only closes the progress dialog; the user gets no message and
                // can press continue again.
                progressBar.dismiss();
            }
        });
    }
    private void showBottomSheetDialogUsage() {
        bottomSheetDialogSimDetail.show();
    }

    /**
     * The result comes from Settings.Secure.ANDROID_ID alone, so both slots get the same value.
     */
    public static String getDeviceId(Context context, int slotIndex)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Sends msg from the SIM in the given 1-based slot; for example "2" becomes slot index 1 and
     * the SMS manager of the subscription in that slot.
     */
    public static void sendSMS(String phoneNo, String msg, String slotIndex) {
        PendingIntent sentPI;
        String SENT = "SMS_SENT";
        String DELIVERED = "SMS_DELIVERED";

        // Both PendingIntents use request code 0 with different actions, so they stay distinct;
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
        sentPI = PendingIntent.getBroadcast(context, 0,
                new Intent(SENT), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
                new Intent(DELIVERED),  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Slot index is 1-based here, the subscription lookup is 0-based
        int subscriptionId = Integer.parseInt(slotIndex);
        // Example: verificationCall turns slot index 0 into "1", and this brings it back to 0.
        --subscriptionId;
        // Depends on the static context being an Activity; a plain Context would fail this cast.
        SubscriptionManager subscriptionManager = ((Activity) context).getSystemService(SubscriptionManager.class);

        // Without READ_PHONE_STATE the method returns before sending and shows no toast.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        SmsManager smsManager;
            // getActiveSubscriptionInfoForSimSlotIndex returns null for an empty slot, so the slot
            // must hold an active subscription at this point.
            smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(subscriptionId).getSubscriptionId());
            smsManager.sendTextMessage(phoneNo, null, msg, sentPI, deliveredPI);
        Toast.makeText(context, "SMS sent from the selected Sim.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the device's SMS app with a prefilled body rather than sending anything; the user
     * still has to press send.
     */
    public void sendSmsNew(){
        Uri uri = Uri.parse("smsto:" + "12345678");
        Intent smsSIntent = new Intent(Intent.ACTION_VIEW, uri);
        smsSIntent.setData(uri);
        smsSIntent.putExtra("sms_body", "[INTRO MESSAGE]" + "\n");
        startActivity(smsSIntent);
    }

    /**
     * Shows the success dialog after an "OK" reply; its button leaves this screen for the next
     * one.
     */
    private void noSimFoundDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.exit_app_layout);
        dialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the only way out is the OK button and the navigation it starts.
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button btnOk=(Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    bottomSheetDialogSimDetail.dismiss();
                    // The next activity is looked up by class name at runtime; if it cannot be
                    // found the exception is printed and no screen opens, though both dialogs are
                    // already closed.
                    Class clazz = Class.forName("app.zenvivel.categories.CategoryActivity");
                    Intent ii = new Intent(activity, clazz);
                    // When the host was opened with LOGIN_ON_PAYMENT_PAGE, the target becomes
                    // WelcomeActivity with the host's extras copied over, and the host is
                    // finished.
                    if (activity.getIntent().getBooleanExtra(ITZConstants.LOGIN_ON_PAYMENT_PAGE, false)) {
                        // opened on a payment page: the sign-in follows, and closes back to that page
                        ii = new Intent(activity, WelcomeActivity.class).putExtras(activity.getIntent());
                        activity.finish();
                    }
                    startActivity(ii);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }
    /**
     * Closes the SIM picker if it is open, then shows a non-cancelable dialog with the given
     * message and a number field; Proceed retries verification with whatever was typed.
     */
    private void enterNumberDialog(String message) {
        if(bottomSheetDialogSimDetail != null) {
            if (bottomSheetDialogSimDetail.isShowing()) {
                bottomSheetDialogSimDetail.dismiss();
            }
        }

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.enter_mobile_number);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        EditText edMobileNumber = dialog.findViewById(R.id.edMobileNumber);
        TextView edMessage = dialog.findViewById(R.id.edTextview);
        edMessage.setText(message);
        btnOk.setText("Proceed");
        edMobileNumber.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The typed text goes to verificationCall unchanged, so the length-based prefix
                // trimming in getSimData is not applied to it.
                simNumber = edMobileNumber.getText().toString();
                verificationCall();
            }
        });
        dialog.show();

    }

    /**
     * Rejects blank input and anything shorter than 10 characters, e.g. "98765" has length 5 and
     * is refused, and shows the matching alert.
     */
    private boolean isValidatedForNewFlow(EditText edMobileNumber) {
        boolean valid = false;
        String errorMsg = "";

        // The blank check trims the text, but the length check counts the untrimmed text, so
        // spaces count toward the 10.
        if (TextUtils.isEmpty(edMobileNumber.getText().toString().trim())) {
            errorMsg = "Please enter your mobile number.";
        } else if (edMobileNumber.getText().length() < 10) {
            errorMsg = "Please enter valid mobile number.";
        } else {
            valid = true;
        }
        if (!valid)
            alertMessage(context, "Sample Wallet", errorMsg);

        return valid;
    }


    /**
     * The verification frame is hidden again on every resume, not just on creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Keeps the frame hidden even if something showed it while the fragment was paused.
        simVerificationFrame.setVisibility(View.GONE);
    }

    /**
     * Builds an AlertDialog with an outlined text field; OK trims the input and verifies only when
     * it is not empty.
     */
    public void createMobileNumberBox(Context context){
        // Create an AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Enter Mobile Number");
        // Create a TextInputLayout to handle the input
        final TextInputLayout textInputLayout = new TextInputLayout(context);
        // The TextInputEditText is added as a child before the hint is set, so getEditText() in
        // the OK handler finds it.
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
        textInputLayout.addView(new TextInputEditText(textInputLayout.getContext()));
        // Set hint for the EditText
        textInputLayout.setHint("Mobile Number");
        // Add the TextInputLayout to the AlertDialog
        builder.setView(textInputLayout);

        // Add OK button
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Get the text from the EditText
                simNumber = textInputLayout.getEditText().getText().toString().trim();
                // simNumber has already been replaced by the trimmed text even when it is empty
                // and the toast is shown instead.
                if(!simNumber.isEmpty()){
                    verificationCall();
                }else{
                    Toast.makeText(context,"Please enter a number",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Add Cancel button
        builder.setNegativeButton("Cancel", (dialogInterface, which) -> {
            // Cancel only closes the dialog; simNumber keeps its previous value.
            dialogInterface.cancel();
        });

        // Show the AlertDialog
        builder.show();
    }
}
