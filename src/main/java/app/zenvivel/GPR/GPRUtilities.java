/*
 * Runs the prepaid-card settings screen. On start it reads the card reference, card type and
 * physical-card docket from preferences and decides which usage sections to show. It then starts
 * three requests: usage limits, the card-view URL and physical-card status. Their callbacks fill
 * in the switches, seek bars and buttons. The block switch's checked state stands for an active
 * card, and every action handler checks it first. Blocking the card and changing limits both go
 * through sendOTP, an OTP dialog and verifyOTP before the final request, and these steps share the
 * progressBar field and the four Boolean limit flags.
 */
package app.zenvivel.GPR;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import app.zenvivel.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.GPRRequest.AuthenticateRequest;
import com.bravano.itzswipe.GPRRequest.CardBlockUnblockRequest;
import com.bravano.itzswipe.GPRRequest.CardDetailsRequest;
import com.bravano.itzswipe.GPRRequest.CardReplacementVirtual;
import com.bravano.itzswipe.GPRRequest.ChangePinRequest;
import com.bravano.itzswipe.GPRRequest.DomesticGprRequest;
import com.bravano.itzswipe.GPRRequest.PhysicalCardIssuanceRequest;
import com.bravano.itzswipe.GPRRequest.PhysicalCardStatusRequest;
import com.bravano.itzswipe.GPRResponse.CardBlockUnblockResponse;
import com.bravano.itzswipe.GPRResponse.CardDetailsResponse;
import com.bravano.itzswipe.GPRResponse.CardIssuanceResponse;
import com.bravano.itzswipe.GPRResponse.PhysicalCardResponse;
import com.bravano.itzswipe.GPRRetrofit.RetrofitGPRClient;
import com.bravano.itzswipe.Utils.ConnectionDetector;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns every view, bottom sheet and popup on the screen. Retrofit on Android
 * delivers enqueue callbacks on the main thread, so the callbacks here update views and fields
 * directly, with no thread hand-off.
 */
public class GPRUtilities extends AppCompatActivity {
    private ImageView btnBack;
    /**
     * gprBlockUnblock checked means the card is treated as active: updateDetail sets it from the
     * server status, and the replacement, PIN, usage and physical-card handlers show a blocked
     * popup while it is off. switchEcom to switchContactless sit in the usage sheet and only show
     * or hide their sections there.
     */
    private Switch gprBlockUnblock, switchEcom, switchPos, switchAtm, switchContactless;
    /**
     * txtSeekEcom, textSeekPos, textSeekAtm and textSeekContactless mirror their seek bars'
     * progress. setUsage reads the limits it sends from these labels, not from the bars
     * themselves.
     */
    private TextView textChangePin, textReplacement, textUsageControl, txtGprBalance, textEcomTransaction,
            textPosTransaction, textAtmTransaction, textContactlessTransaction, textSeekPos, txtSeekEcom, textSeekAtm,
            textSeekContactless, txtSerialId;
    /**
     * The ll and layout containers are looked up in the usage bottom sheet, except llManagePin,
     * which lives in the activity layout and wraps the change-PIN entry.
     */
    private LinearLayout llEcom, llPos, llAtm, llContactless, llBtn, layoutPos, layoutEcom, layoutAtm, layoutContactless, llManagePin;
    /**
     * Per-channel allowed flags in the usage sheet. When Update is pressed, their checked states
     * are copied into the ecom, pos, atm and contactless fields.
     */
    private Switch switchEcomTransaction, switchPosTransaction, switchAtmTransaction, switchContactlessTransaction;
    private WebView webViewPinChange;
    /**
     * Each of the three sheets is built once in onCreate and reused on every open. getId looks up
     * their child views, so they must be created and given content first.
     */
    BottomSheetDialog bottomSheetDialogUsage, bottomSheetDialogReplacement, bottomSheetDialogSetPin;
    private Button btnCancelUsage, btnUpdateUsage, btnCancelReplacement, btnConfirm, btnPhysicalCard,
            btnPhysicalCardStatus;
    /**
     * Maxima are set in onCreate: 200000 for e-commerce and POS, 2000 for ATM, 5000 for
     * contactless. Progress set above a maximum is clamped to it.
     */
    private SeekBar seekBarEcom, seekBarPos, seekBarAtm, seekBarContactless;
    /**
     * crnLogin is the value sent as crn in each card request. crnPreferences is re-read from
     * preferences before most requests and replaces crnLogin whenever it is non-empty.
     */
    private String crnLogin, crnPreferences, url;
    /**
     * Both values are read once in onCreate. A non-empty docket hides the physical-card apply
     * button; addressPhysical is shown in the info popup.
     */
    String docket, addressPhysical;
    /**
     * Set to this activity in onCreate, so anonymous listeners can build dialogs and toasts
     * without naming the outer class.
     */
    Context context;
    /**
     * Shared by sendPhysicalCardRequest, sendVirtualCardRequest, getPhysicalCardStatus and
     * sendOTP. Each of them replaces the dialog held here, and each matching callback dismisses
     * whatever the field holds at that moment.
     */
    private ProgressDialog progressBar;
    APIRequests apiRequests;
    private WebView webViewVirtualCardView;
    /**
     * physicalStatus starts as an empty string and takes the server's status description once
     * getPhysicalCardStatus returns; the status button's popup shows whatever it holds when
     * tapped.
     */
    private String cardType, cardStatus, usernameMobile, physicalStatus = "";
    private ImageView imgInfo;
    /**
     * Written by the Update button from the transaction switches, then carried through sendOTP and
     * verifyOTP into setUsage. For a block request they are passed as false.
     */
    Boolean ecom, pos, atm, contactless;
    View viewContactLess, viewPos, viewEcom;
    /**
     * The mobile number with a 12-digit value's first two digits removed. Both sendOTP and
     * cardBlockUnblock set it, and verifyOTP sends it.
     */
    String mobNumber;
    String otp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before getId calls findViewById, or every lookup on the activity
        // would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpr_utilities);
        context = this;
        crnLogin = PreferenceManagerHelper.getString(this, PreferenceKey.CRN_LOGIN, "");
        crnPreferences = PreferenceManagerHelper.getString(context, PreferenceKey.CRN_GPR, "");
        cardType = SettingPreferences.getCardType(GPRUtilities.this);
        // When the stored card reference is non-empty, it wins over the login value. For example,
        // login A1 with stored B2 gives B2, while an empty stored value keeps A1. The same check
        // is repeated before later requests because a virtual replacement stores a new reference.
        if (!crnPreferences.equalsIgnoreCase("")) {
            if (crnLogin.equalsIgnoreCase("") || !crnLogin.equalsIgnoreCase(crnPreferences)) {
                crnLogin = crnPreferences;
            }
        }
        // Empty string is the default, and an empty docket is what the layout choices below treat
        // as no physical card requested.
        docket = PreferenceManagerHelper.getString(context, PreferenceKey.PHYSICAL_CARD_DOCKET_NO, "");
        addressPhysical = PreferenceManagerHelper.getString(context, PreferenceKey.PHYSICAL_CARD_ADDRESS, "");
        // All three sheets are created and given content before getId runs, because getId resolves
        // their child views through each sheet's findViewById.
        bottomSheetDialogUsage = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogUsage.setContentView(R.layout.bottom_sheet_usage_gpr);
        bottomSheetDialogReplacement = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogReplacement.setContentView(R.layout.bottom_sheet_dialog_replacement_layout);

        bottomSheetDialogSetPin = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialogSetPin.setContentView(R.layout.bottom_sheet_dialog_layout);


        // Must come after setContentView and the sheet setup above, and before any listener or
        // visibility call, since those use the fields it fills.
        getId();

        // A virtual card shows only the e-commerce row and hides the divider views. Any other type
        // shows all four rows, the PIN entry and the dividers.
        if (cardType.equalsIgnoreCase("VIRTUAL")) {
            layoutEcom.setVisibility(View.VISIBLE);
            layoutPos.setVisibility(View.GONE);
            layoutAtm.setVisibility(View.GONE);
            layoutContactless.setVisibility(View.GONE);
            viewEcom.setVisibility(View.GONE);
            viewPos.setVisibility(View.GONE);
            viewContactLess.setVisibility(View.GONE);
        } else {
            layoutEcom.setVisibility(View.VISIBLE);
            layoutPos.setVisibility(View.VISIBLE);
            layoutAtm.setVisibility(View.VISIBLE);
            layoutContactless.setVisibility(View.VISIBLE);
            llManagePin.setVisibility(View.VISIBLE);
            viewEcom.setVisibility(View.VISIBLE);
            viewPos.setVisibility(View.VISIBLE);
            viewContactLess.setVisibility(View.VISIBLE);
        }
        // Runs after the card-type block and overrides it. With no docket and a type other than
        // PHYSICAL, only e-commerce stays and the apply button appears. Otherwise the apply button
        // is hidden and the PIN entry and dividers shown; the row visibility chosen above is left
        // as it was.
        if (docket.equals("") && !cardType.equalsIgnoreCase("PHYSICAL")) {
            btnPhysicalCard.setVisibility(View.VISIBLE);
            layoutEcom.setVisibility(View.VISIBLE);
            layoutPos.setVisibility(View.GONE);
            layoutAtm.setVisibility(View.GONE);
            layoutContactless.setVisibility(View.GONE);
            viewEcom.setVisibility(View.GONE);
            llManagePin.setVisibility(View.GONE);
            viewPos.setVisibility(View.GONE);
            viewContactLess.setVisibility(View.GONE);
        } else {
            btnPhysicalCard.setVisibility(View.GONE);
            llManagePin.setVisibility(View.VISIBLE);
            viewEcom.setVisibility(View.VISIBLE);
            viewPos.setVisibility(View.VISIBLE);
            viewContactLess.setVisibility(View.VISIBLE);
        }
        // The serial ID comes from a plain preference key, and null is passed as the default
        // value.
        txtSerialId.setText("Serial ID: " + SettingPreferences.getValueFromPref(context,
                "USERNAME_SERIALID", null));
        // Loads the usage limits and block status in the background. Its callback sets the
        // switches and bars after onCreate has returned.
        updateDetail(crnLogin);
        // The balance shown is that of the wallet whose family matches "ASC", ignoring case. If
        // several match, the last one wins; if none match, the balance text keeps its layout
        // value.
        ArrayList<ObjWallet> walletList = SettingPreferences.getWalletListValueFromPref(
                GPRUtilities.this, "walletList", null);

        for (int i = 0; i < walletList.size(); i++) {
            if (walletList.get(i).getFamily().equalsIgnoreCase(
                    "ASC")) {
                txtGprBalance.setText(walletList.get(i).balance);
            }
        }

        // These maxima bound both dragging and programmatic progress. For example, updateDetail
        // passing 3000 to the ATM bar leaves it at 2000.
        seekBarEcom.setMax(200000);
        seekBarPos.setMax(200000);
        seekBarAtm.setMax(2000);
        seekBarContactless.setMax(5000);
        // onProgressChanged also fires for programmatic setProgress calls. That is how the label
        // stays equal to the bar after updateDetail or a switch click, and setUsage relies on
        // those labels.
        seekBarEcom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                txtSeekEcom.setText("" + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar always marks the channel allowed, even when it was dragged to
                // 0, so a zero limit can be sent with the allowed flag on.
                switchEcomTransaction.setChecked(true);
                textEcomTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
            }
        });

        seekBarPos.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSeekPos.setText("" + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekbar) {
                switchPosTransaction.setChecked(true);
                textPosTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
            }
        });

        seekBarAtm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSeekAtm.setText("" + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                switchAtmTransaction.setChecked(true);
                textAtmTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
            }
        });

        seekBarContactless.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSeekContactless.setText("" + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                switchContactlessTransaction.setChecked(true);
                textContactlessTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
            }
        });

        // Only user clicks reach this listener, because setChecked does not perform a click. The
        // server values applied by updateDetail therefore do not reset the bar to 0 or full.
        switchEcomTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchEcomTransaction.isChecked()) {
                    textEcomTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
                    // 200000 equals this bar's maximum, so turning the channel on moves its limit
                    // label to the top value.
                    seekBarEcom.setProgress(200000);
                } else {
                    textEcomTransaction.setText(com.bravano.itzswipe.R.string.transaction_not_allowed);
                    seekBarEcom.setProgress(0);
                }
            }
        });

        switchPosTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPosTransaction.isChecked()) {
                    textPosTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
                    seekBarPos.setProgress(200000);
                } else {
                    textPosTransaction.setText(com.bravano.itzswipe.R.string.transaction_not_allowed);
                    seekBarPos.setProgress(0);
                }
            }
        });

        switchAtmTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchAtmTransaction.isChecked()) {
                    textAtmTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
                    // The ATM bar's maximum is 2000, so progress 10000 is clamped to 2000 and the
                    // label reads 2000.
                    seekBarAtm.setProgress(10000);
                } else {
                    textAtmTransaction.setText(com.bravano.itzswipe.R.string.transaction_not_allowed);
                    seekBarAtm.setProgress(0);
                }
            }
        });

        switchContactlessTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchContactlessTransaction.isChecked()) {
                    textContactlessTransaction.setText(com.bravano.itzswipe.R.string.transaction_allowed);
                    // The contactless maximum is 5000, so this clamps to 5000 and the label shows
                    // 5000.
                    seekBarContactless.setProgress(10000);
                } else {
                    textContactlessTransaction.setText(com.bravano.itzswipe.R.string.transaction_not_allowed);
                    seekBarContactless.setProgress(0);
                }
            }
        });



        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // While the card is not active only the blocked popup appears; otherwise the replacement
        // sheet opens and its Confirm button calls sendVirtualCardRequest.
        textReplacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gprBlockUnblock.isChecked()) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                    Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                    TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                    textView.setText(com.bravano.itzswipe.R.string.text_card_blocked);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    showBottomSheetDialogCardReplacement();
                }
            }
        });

        // A switch toggles itself before its click listener runs, so isChecked here is the state
        // the user just chose. Turning it off starts the OTP-protected block flow.
        gprBlockUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gprBlockUnblock.isChecked()) {
                    sendOTP(false, false, false, false, "block");
                } else {
                    // Turning the switch on does not unblock anything: the switch is put back to
                    // off and a popup shows the unblock message. The card is only shown as active
                    // again after updateDetail reads a non-Blocked status.
                    cardStatus = "unblock";
                    if (gprBlockUnblock.isChecked()) {
                        gprBlockUnblock.setChecked(false);
                    } else {
                        gprBlockUnblock.setChecked(true);
                    }
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                    Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                    button.setText("Okay");
                    TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                    textView.setText(com.bravano.itzswipe.R.string.text_unblock_gpr);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        textChangePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gprBlockUnblock.isChecked()) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                    Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                    button.setText("Okay");
                    TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                    textView.setText(com.bravano.itzswipe.R.string.text_card_blocked);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    // The stored reference is read again because a replacement may have stored a
                    // new one after onCreate.
                    crnPreferences = PreferenceManagerHelper.getString(context, PreferenceKey.CRN_GPR, "");
                    if (gprBlockUnblock.isChecked()) {
                        if (!crnPreferences.equalsIgnoreCase("")) {
                            if (crnLogin.equalsIgnoreCase("") || !crnLogin.equalsIgnoreCase(crnPreferences)) {
                                crnLogin = crnPreferences;
                            }
                        }
                        // The request is only sent when a connection is detected; otherwise the
                        // shared no-internet string is shown.
                        if (new ConnectionDetector(context).isConnectingToInternet()) {
                            ChangePinRequest changePinRequest = new ChangePinRequest();
                            changePinRequest.setCrn(crnLogin);

                            Log.d("GPR Authenticate Params", new Gson().toJson(changePinRequest));

                            Map<String, String> mapHeader = new HashMap<>();
                            mapHeader.put("Authorization", "Bearer " +
                                    PreferenceManagerHelper.getString(context, PreferenceKey.USER_BEARER_TOKEN, ""));



                            // The response's URL opens the PIN-change page in the PIN bottom
                            // sheet. A failure is only printed and leaves the screen unchanged.
                            RetrofitGPRClient.getInstance().getMyApi().changePin(mapHeader, changePinRequest).enqueue(new Callback<CardDetailsResponse>() {
                                @Override
                                public void onResponse(@NonNull Call<CardDetailsResponse> call, @NonNull Response<CardDetailsResponse> response) {
                                    Log.d("Request Money Response", new Gson().toJson(response.body()));
                                    String url = response.body().getPayload().getData().getUrl();
                                    System.out.println("robin url" + url);
                                    showBottomSheetDialogSetPin(url);
                                }

                                @Override
                                public void onFailure(@NonNull Call<CardDetailsResponse> call, @NonNull Throwable t) {
                                    System.out.println("task failed");
                                }
                            });
                        } else {
                            Toast.makeText(context, base.network.R.string.check_internet, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Your card is not active to perform this operation!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The usage sheet opens only for an active card; showBottomSheetDialogUsage also re-binds
        // the category switch listeners each time.
        textUsageControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gprBlockUnblock.isChecked()) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                    Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                    button.setText("Okay");
                    TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                    textView.setText(com.bravano.itzswipe.R.string.text_card_blocked);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    showBottomSheetDialogUsage();
                }
            }
        });

        // The four switch states are captured into fields before the OTP request because they must
        // survive until the OTP dialog's OK button calls verifyOTP.
        btnUpdateUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchEcomTransaction.isChecked()) {
                    ecom = true;
                } else {
                    ecom = false;
                }
                if (switchPosTransaction.isChecked()) {
                    pos = true;
                } else {
                    pos = false;
                }
                if (switchAtmTransaction.isChecked()) {
                    atm = true;
                } else {
                    atm = false;
                }
                if (switchContactlessTransaction.isChecked()) {
                    contactless = true;
                } else {
                    contactless = false;
                }
                // The sheet closes as soon as the OTP request starts. The limits themselves are
                // sent later by setUsage, which reads the seek labels at that time.
                sendOTP(ecom, pos, atm, contactless, "usage");
                bottomSheetDialogUsage.dismiss();
            }
        });

        // The active-card check is done inside sendVirtualCardRequest, so Confirm closes the sheet
        // whether or not a request is sent.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVirtualCardRequest();
                bottomSheetDialogReplacement.dismiss();
            }
        });

        btnCancelReplacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogReplacement.dismiss();
            }
        });

        btnCancelUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogUsage.dismiss();
            }
        });

        // Physical issuance is only requested for an active card. Success relaunches the activity
        // so the stored docket is read again in onCreate.
        btnPhysicalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gprBlockUnblock.isChecked()) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                    Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                    button.setText("Okay");
                    TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                    textView.setText(com.bravano.itzswipe.R.string.text_card_blocked);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    sendPhysicalCardRequest();
                }
            }
        });

        // The second argument is passed as the literal "1". The callback loads the returned URL
        // into the card web view and stores it in preferences.
        cardDetails(crnLogin, "1");

        // Block scrolling inside the virtual card view
        webViewVirtualCardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes move events so the WebView never receives them, while
                // taps and other actions still reach it.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        // Opens a progress dialog and asks for the physical-card request status. Its callback can
        // override the row and button visibility chosen above.
        getPhysicalCardStatus();
        // Shows physicalStatus as it stands at tap time: an empty string until the status call
        // returns, then the server's description.
        btnPhysicalCardStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                button.setText("Okay");
                textView.setText(physicalStatus);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // The message embeds addressPhysical as read in onCreate, so an address saved after the
        // screen opened is not shown until the activity is recreated.
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button button = dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView textView = dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                button.setText("Okay");

                textView.setText("Congratulations! Your request for a physical card has been successfully submitted." +
                        " Your card will be dispatched to the address " + addressPhysical + " Please expect delivery within 6-7 working days.");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }


    /**
     * Resolves every view field. Lookups on bottomSheetDialogUsage, bottomSheetDialogReplacement
     * and bottomSheetDialogSetPin search those sheets' content, not the activity layout, so each
     * id must exist in the layout given to that sheet.
     */
    private void getId() {
        btnBack = findViewById(R.id.btn_back);
        gprBlockUnblock = findViewById(R.id.switch_block);
        textChangePin = findViewById(R.id.txt_change_pin);
        textReplacement = findViewById(R.id.txt_replacement);
        textUsageControl = findViewById(R.id.txt_usage_control);
        switchEcom = bottomSheetDialogUsage.findViewById(R.id.switch_ecom);
        switchPos = bottomSheetDialogUsage.findViewById(R.id.switch_pos);
        switchAtm = bottomSheetDialogUsage.findViewById(R.id.switch_atm);
        switchContactless = bottomSheetDialogUsage.findViewById(R.id.switch_contactless);
        llEcom = bottomSheetDialogUsage.findViewById(R.id.ll_ecom);
        llPos = bottomSheetDialogUsage.findViewById(R.id.ll_pos);
        llAtm = bottomSheetDialogUsage.findViewById(R.id.ll_atm);
        llContactless = bottomSheetDialogUsage.findViewById(R.id.ll_contactless);
        llBtn = bottomSheetDialogUsage.findViewById(R.id.ll_btn);
        switchEcomTransaction = bottomSheetDialogUsage.findViewById(R.id.switch_ecom_transaction);
        switchPosTransaction = bottomSheetDialogUsage.findViewById(R.id.switch_pos_transaction);
        switchAtmTransaction = bottomSheetDialogUsage.findViewById(R.id.switch_atm_transaction);
        switchContactlessTransaction = bottomSheetDialogUsage.findViewById(R.id.switch_contactless_transaction);
        seekBarEcom = bottomSheetDialogUsage.findViewById(R.id.seekbar_ecom);
        seekBarPos = bottomSheetDialogUsage.findViewById(R.id.seekbar_pos);
        seekBarAtm = bottomSheetDialogUsage.findViewById(R.id.seekbar_atm);
        seekBarContactless = bottomSheetDialogUsage.findViewById(R.id.seekbar_contactless);
        textEcomTransaction = bottomSheetDialogUsage.findViewById(R.id.txt_ecom_transaction);
        textPosTransaction = bottomSheetDialogUsage.findViewById(R.id.txt_pos_transaction);
        textAtmTransaction = bottomSheetDialogUsage.findViewById(R.id.txt_atm_transaction);
        textContactlessTransaction = bottomSheetDialogUsage.findViewById(R.id.txt_contactless_transaction);
        btnCancelUsage = bottomSheetDialogUsage.findViewById(R.id.btn_cancel_usage);
        btnUpdateUsage = bottomSheetDialogUsage.findViewById(R.id.btn_update_usage);
        textSeekPos = bottomSheetDialogUsage.findViewById(R.id.text_seek_pos);
        txtSeekEcom = bottomSheetDialogUsage.findViewById(R.id.text_seek_ecom);
        textSeekAtm = bottomSheetDialogUsage.findViewById(R.id.text_seek_atm);
        textSeekContactless = bottomSheetDialogUsage.findViewById(R.id.text_seek_contactless);
        btnConfirm = bottomSheetDialogReplacement.findViewById(R.id.btn_confirm_replacement);
        btnCancelReplacement = bottomSheetDialogReplacement.findViewById(R.id.btn_cancel_replacement);
        // The PIN web view lives inside the PIN sheet, so showBottomSheetDialogSetPin can load a
        // URL into it before the sheet is shown.
        webViewPinChange = bottomSheetDialogSetPin.findViewById(R.id.view_change_pin);

        // These views come from the activity's own layout, set in onCreate.
        txtGprBalance = findViewById(R.id.text_gpr_balance);
        webViewVirtualCardView = findViewById(R.id.webView_virtual_card);
        btnPhysicalCard = findViewById(R.id.btn_physical_card_apply);
        layoutPos = bottomSheetDialogUsage.findViewById(R.id.layout_pos);
        layoutEcom = bottomSheetDialogUsage.findViewById(R.id.layout_ecom);
        layoutAtm = bottomSheetDialogUsage.findViewById(R.id.layout_atm);
        layoutContactless = bottomSheetDialogUsage.findViewById(R.id.layout_contactless);
        btnPhysicalCardStatus = findViewById(R.id.btn_physical_card_status);
        txtSerialId = findViewById(R.id.text_serial_id);
        imgInfo = findViewById(R.id.img_info);
        llManagePin = findViewById(R.id.ll_change_pin);
        viewEcom = bottomSheetDialogUsage.findViewById(R.id.view_ecom);
        viewPos = bottomSheetDialogUsage.findViewById(R.id.view_pos);
        viewContactLess = bottomSheetDialogUsage.findViewById(R.id.view_contactLess);

    }


    /**
     * Posts the reference and the display flag with the stored bearer token. On a successful body
     * it stores the returned URL and shows it in the card web view.
     */
    private void cardDetails(String crn, String displayCardNumber) {
        CardDetailsRequest changePinRequest = new CardDetailsRequest();
        changePinRequest.setCrn(crn);
        changePinRequest.setDisplayCardNumber(displayCardNumber);

        Log.d("Card Details Params", new Gson().toJson(changePinRequest));

        Map<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", "Bearer " +
                PreferenceManagerHelper.getString(context, PreferenceKey.USER_BEARER_TOKEN, ""));


        RetrofitGPRClient.getInstance().getMyApi().cardDetails(mapHeader,
                changePinRequest).enqueue(new Callback<CardDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<CardDetailsResponse> call,
                                   @NonNull Response<CardDetailsResponse> response) {
                Log.d("Request Money Response", new Gson().toJson(response.body()));
                // An unsuccessful status or an empty body ends the callback with no message and no
                // change to the web view.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String url = response.body().getPayload().getData().getUrl();
                System.out.println("robin url" + url);
                // Stores the URL under VIRTUAL_CARD_GPR, overwriting any earlier value, each time
                // this succeeds, including after a replacement.
                PreferenceManagerHelper.putString(GPRUtilities.this, PreferenceKey.VIRTUAL_CARD_GPR, url);
                webViewVirtualCardView.getSettings().setJavaScriptEnabled(true);
                webViewVirtualCardView.getSettings().setUseWideViewPort(true);
                webViewVirtualCardView.getSettings().setLoadWithOverviewMode(true);
                webViewVirtualCardView.setPadding(0, 0, 0, 0);
                // Wide viewport plus overview mode fit the page to the view's width. The initial
                // scale from getScale scales with screen width, with 480 px wide giving 100.
                webViewVirtualCardView.setInitialScale(getScale());
                webViewVirtualCardView.loadUrl(url);
            }

            @Override
            public void onFailure(@NonNull Call<CardDetailsResponse> call, @NonNull Throwable t) {
                System.out.println("task failed");
            }
        });
    }

    /**
     * Opens the shared progress dialog, then posts the reference with product type GPR to the
     * general client, not the card client used elsewhere.
     */
    private void sendPhysicalCardRequest() {
        progressBar = ProgressDialog.show(this, "", "Loading...");
        PhysicalCardIssuanceRequest physicalCardIssuanceRequest = new PhysicalCardIssuanceRequest();
        physicalCardIssuanceRequest.setCrn(crnLogin);
        physicalCardIssuanceRequest.setProduct_type("GPR");
        Log.d("GPR Authenticate Params", new Gson().toJson(physicalCardIssuanceRequest));

        Map<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", "Bearer " +
                PreferenceManagerHelper.getString(context, PreferenceKey.USER_BEARER_TOKEN, ""));
        RetrofitClient.getInstance().getMyApi().physicalCardDetails(mapHeader, physicalCardIssuanceRequest).enqueue(new Callback<PhysicalCardResponse>() {
            @Override
            public void onResponse(@NonNull Call<PhysicalCardResponse> call, @NonNull Response<PhysicalCardResponse> response) {
                progressBar.dismiss();
                Log.d("Request Money Response", new Gson().toJson(response.body()));
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                button.setText("Okay!");
                // Any response that arrives shows the server's message. The docket is saved only
                // when the user presses the popup's button.
                textView.setText(response.body().getMessage());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Saving the docket and then calling finish and starting the same intent
                        // rebuilds the screen. onCreate then reads the new docket, so the apply
                        // button is hidden.
                        PreferenceManagerHelper.putString(context, PreferenceKey.PHYSICAL_CARD_DOCKET_NO,
                                response.body().getPayload().getData().getDocketNumber());
                        finish();
                        startActivity(getIntent());
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(@NonNull Call<PhysicalCardResponse> call, @NonNull Throwable t) {
                // A network failure dismisses the progress dialog and shows a generic retry
                // message; nothing is stored.
                progressBar.dismiss();
                System.out.println("task failed");
                Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                textView.setText("Something went wrong.Please try again later!");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Requests a replacement virtual card only while the card is active. On success it stores the
     * new reference and reloads both the limits and the card view with it.
     */
    private void sendVirtualCardRequest() {
        crnPreferences = PreferenceManagerHelper.getString(context, PreferenceKey.CRN_GPR, "");
        if (gprBlockUnblock.isChecked()) {
            if (!crnPreferences.equalsIgnoreCase("")) {
                if (crnLogin.equalsIgnoreCase("") || !crnLogin.equalsIgnoreCase(crnPreferences)) {
                    crnLogin = crnPreferences;
                }
            }
            progressBar = ProgressDialog.show(this, "", "Loading...");
            CardReplacementVirtual cardReplacementRequest = new CardReplacementVirtual();
            cardReplacementRequest.setCrn(crnLogin);
            cardReplacementRequest.setProduct_type("GPR");

            Log.d("GPR Authenticate Params", new Gson().toJson(cardReplacementRequest));

            // No header map is passed here, unlike the other card-client calls in this class.
            RetrofitGPRClient.getInstance().getMyApi().cardReplacementVirtual(cardReplacementRequest).enqueue(new Callback<CardIssuanceResponse>() {
                @Override
                public void onResponse(@NonNull Call<CardIssuanceResponse> call, @NonNull Response<CardIssuanceResponse> response) {
                    progressBar.dismiss();
                    Log.d("Request Money Response", new Gson().toJson(response.body()));
                    // Only a message equal to Created, ignoring case, counts as success. Any other
                    // message is shown to the user as it was returned.
                    if (response.body().getMessage().equalsIgnoreCase("Created")) {
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                        TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                        textView.setText("Your new prepaid card created!");
                        // Storing the new reference before the two reloads means later
                        // reconciliation steps also pick it up. updateDetail and cardDetails are
                        // both started before the popup is even shown.
                        PreferenceManagerHelper.putString(context, PreferenceKey.CRN_GPR, response.body().getPayload().getData().getCrn());
                        updateDetail(response.body().getPayload().getData().getCrn());
                        cardDetails(response.body().getPayload().getData().getCrn(), "1");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } else {
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                        TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                        textView.setText(response.body().getMessage());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CardIssuanceResponse> call, @NonNull Throwable t) {
                    progressBar.dismiss();
                    System.out.println("task failed");
                }
            });
        } else {
            Toast.makeText(context, "Your card is not active to perform this operation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enables JavaScript and fits the page to width in the PIN sheet's web view, loads the URL,
     * then shows the sheet.
     */
    private void showBottomSheetDialogSetPin(String url) {
        webViewPinChange.getSettings().setJavaScriptEnabled(true);
        webViewPinChange.getSettings().setUseWideViewPort(true);
        webViewPinChange.getSettings().setLoadWithOverviewMode(true);
        webViewPinChange.setPadding(0, 0, 0, 0);
        webViewPinChange.loadUrl(url);
        // With a WebViewClient set, links followed inside the page load in this view rather than
        // in an external browser.
        webViewPinChange.setWebViewClient(new WebViewClient());
        bottomSheetDialogSetPin.show();
    }

    /**
     * Sends a block or unblock status for the current reference. verifyOTP calls it only after a
     * successful OTP check and passes "block".
     */
    private void cardBlockUnblock(String status) {
        crnPreferences = PreferenceManagerHelper.getString(context, PreferenceKey.CRN_GPR, "");
        if (!crnPreferences.equalsIgnoreCase("")) {
            if (crnLogin.equalsIgnoreCase("") || !crnLogin.equalsIgnoreCase(crnPreferences)) {
                crnLogin = crnPreferences;
            }
        }

        ObjProfileDetails profileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(),
                "profile", "");

        // Drop the two-digit country code from a 12-digit number
        if (profileDetails.mobileNo.length() == 12) {
            mobNumber = profileDetails.mobileNo.substring(2);
        } else {
            mobNumber = profileDetails.mobileNo;
        }

        // The reason is always "personal". mobNumber has already been trimmed the same way sendOTP
        // does it.
        CardBlockUnblockRequest params = new CardBlockUnblockRequest();
        params.setCrn(crnLogin);
        params.setStatus(status);
        params.setReason("personal");
        params.setMobile(mobNumber);

        Log.d("GPR Authenticate Params", new Gson().toJson(params));

        Map<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", "Bearer " +
                PreferenceManagerHelper.getString(context, PreferenceKey.USER_BEARER_TOKEN, ""));
        // Results are shown in an AlertDialog, with the server's message as its title.
        RetrofitGPRClient.getInstance().getMyApi().cardBlockUnblock(mapHeader, params).enqueue(new Callback<CardBlockUnblockResponse>() {
            @Override
            public void onResponse(@NonNull Call<CardBlockUnblockResponse> call, @NonNull Response<CardBlockUnblockResponse> response) {
                Log.d("Request Money Response", new Gson().toJson(response.body()));

                LayoutInflater factory = LayoutInflater.from(context);
                final View view = factory.inflate(R.layout.dialog_gpr_block_unblock, null);
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                adb.setView(view);
                // The neutral button's listener is empty; pressing it still closes the dialog,
                // because AlertDialog buttons dismiss by default.
                adb.setTitle(response.body().getPayload().getData().getMsg());
                adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {

                    }
                });
                adb.show();
            }

            @Override
            public void onFailure(@NonNull Call<CardBlockUnblockResponse> call, @NonNull Throwable t) {
                System.out.println("task failed");
                // A transport failure puts the switch back on, so the screen again shows the card
                // as active, and the error text is toasted.
                gprBlockUnblock.setChecked(true);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-binds the four category switches every time the sheet opens; setOnClickListener replaces
     * the previous listener, so they do not stack.
     */
    private void showBottomSheetDialogUsage() {

        // Each switch shows or hides its own section. llBtn follows whichever of the four switches
        // was clicked last, so turning one off hides the buttons even if others are on.
        switchEcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchEcom.isChecked()) {
                    llEcom.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llEcom.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                }
            }
        });

        switchPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchPos.isChecked()) {
                    llPos.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llPos.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                }
            }
        });

        switchAtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchAtm.isChecked()) {
                    llAtm.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llAtm.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                }
            }
        });

        switchContactless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchContactless.isChecked()) {
                    llContactless.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llContactless.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                }
            }
        });

        bottomSheetDialogUsage.show();
    }

    /**
     * Loads the domestic limits, allowed flags and card status for crn. The callback writes them
     * into the usage sheet and sets the block switch.
     */
    private void updateDetail(String crn) {
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            ChangePinRequest changePinRequest = new ChangePinRequest();
            changePinRequest.setCrn(crn);

            Log.d("GPR Authenticate Params", new Gson().toJson(changePinRequest));

            Map<String, String> mapHeader = new HashMap<>();
            mapHeader.put("Authorization", "Bearer " +
                    PreferenceManagerHelper.getString(context, PreferenceKey.USER_BEARER_TOKEN, ""));
            RetrofitGPRClient.getInstance().getMyApi().cardUsageDetail(mapHeader, changePinRequest).enqueue(new Callback<CardIssuanceResponse>() {
                @Override
                public void onResponse(@NonNull Call<CardIssuanceResponse> call, @NonNull Response<CardIssuanceResponse> response) {
                    Log.d("Request Money Response", new Gson().toJson(response.body()));
                    // Only a body whose status code equals the string 200 is applied; anything
                    // else shows a short toast and leaves the views as they were.
                    if (response.body() != null && response.body().getStatusCode().equals("200")) {
                        // Each limit string is parsed as a double and truncated by intValue before
                        // Math.round, so 1500.75 gives 1500, not 1501.
                        Integer domestic_ecomlimit = Math.round(Double.valueOf(response.body().getPayload().getData().
                                getCard_limit().getDomestic().getEcom_limit()).intValue());
                        Integer domestic_poslimit = Math.round(Double.valueOf(response.body().getPayload().getData().
                                getCard_limit().getDomestic().getPos_limit()).intValue());
                        Integer domestic_atmlimit = Math.round(Double.valueOf(response.body().getPayload().getData().
                                getCard_limit().getDomestic().getAtm_limit()).intValue());
                        Integer domestic_contactlesslimit = Math.round(Double.valueOf(response.body().getPayload().getData().
                                getCard_limit().getDomestic().getContactless_limit()).intValue());
                        String ecom_allowed = response.body().getPayload().getData().
                                getCard_limit().getDomestic().getEcom_allowed();
                        String pos_allowed = response.body().getPayload().getData().
                                getCard_limit().getDomestic().getPos_allowed();
                        String atm_allowed = response.body().getPayload().getData().
                                getCard_limit().getDomestic().getAtm_allowed();
                        String contactless_allowed = response.body().getPayload().getData().
                                getCard_limit().getDomestic().getContactless_allowed();
                        // Only the exact string 1 enables a channel; any other value unchecks it.
                        // setChecked does not fire the click listeners, so the bars are not reset
                        // here.
                        if (ecom_allowed.equals("1")) {
                            switchEcomTransaction.setChecked(true);
                        } else {
                            switchEcomTransaction.setChecked(false);
                        }
                        if (pos_allowed.equals("1")) {
                            switchPosTransaction.setChecked(true);
                        } else {
                            switchPosTransaction.setChecked(false);
                        }

                        if (atm_allowed.equals("1")) {
                            switchAtmTransaction.setChecked(true);
                        } else {
                            switchAtmTransaction.setChecked(false);
                        }
                        if (contactless_allowed.equals("1")) {
                            switchContactlessTransaction.setChecked(true);
                        } else {
                            switchContactlessTransaction.setChecked(false);
                        }
                        // Setting progress updates the seek labels through the change listeners,
                        // which is how the loaded limits reach setUsage. Values above a bar's
                        // maximum are clamped.
                        seekBarEcom.setProgress(domestic_ecomlimit);
                        seekBarPos.setProgress(domestic_poslimit);
                        seekBarAtm.setProgress(domestic_atmlimit);
                        seekBarContactless.setProgress(domestic_contactlesslimit);
                        // Blocked, matched ignoring case, turns the switch off; every other status
                        // turns it on, and that state gates the action handlers.
                        if (response.body().getPayload().getData().getStatus().equalsIgnoreCase("Blocked")) {
                            gprBlockUnblock.setChecked(false);
                        } else {
                            gprBlockUnblock.setChecked(true);
                        }


                    } else {

                        Toast.makeText(context, "unable to update values", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CardIssuanceResponse> call, @NonNull Throwable t) {
                    System.out.println("task failed");
                }
            });
        } else {
            Toast.makeText(context, base.network.R.string.check_internet, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the new channel flags and limits together with the OTP and mobile, so the OTP is not
     * checked locally for usage changes.
     */
    private void setUsage(String otp, final Boolean ecom, final Boolean pos, final Boolean atm, final Boolean contactless, String mobNo) {
        crnPreferences = PreferenceManagerHelper.getString(context, PreferenceKey.CRN_GPR, "");
        // Every limit starts as "0"; a channel whose flag is false keeps "0" whatever its label
        // shows.
        String posLimit = "0", ecomLimit = "0", atmLimit = "0", contactlessLimit = "0";
        if (gprBlockUnblock.isChecked()) {
            if (!crnPreferences.equalsIgnoreCase("")) {
                if (crnLogin.equalsIgnoreCase("") || !crnLogin.equalsIgnoreCase(crnPreferences)) {
                    crnLogin = crnPreferences;
                }
            }
            if (ecom.equals(false)) {
                ecomLimit = "0";
            } else {
                // The label text is sent as the limit, so it matches the bar's last progress,
                // whether that came from dragging, a switch click or updateDetail.
                ecomLimit = txtSeekEcom.getText().toString();
            }
            if (pos.equals(false)) {
                posLimit = "0";
            } else {
                posLimit = textSeekPos.getText().toString();
            }
            if (atm.equals(false)) {
                atmLimit = "0";
            } else {
                atmLimit = textSeekAtm.getText().toString();
            }
            if (contactless.equals(false)) {
                contactlessLimit = "0";
            } else {
                contactlessLimit = textSeekContactless.getText().toString();
            }

            if (new ConnectionDetector(context).isConnectingToInternet()) {
                // This local dialog shadows the shared field, so only this call's callbacks
                // dismiss it.
                ProgressDialog progressBar = ProgressDialog.show(context, "", "Loading...");
                DomesticGprRequest domesticGprRequest = new DomesticGprRequest();
                domesticGprRequest.setCrn(crnLogin);
                domesticGprRequest.setPos_allowed(pos);
                domesticGprRequest.setPos_limit(posLimit);
                domesticGprRequest.setEcom_allowed(ecom);
                domesticGprRequest.setEcom_limit(ecomLimit);
                domesticGprRequest.setAtm_allowed(atm);
                domesticGprRequest.setAtm_limit(atmLimit);
                domesticGprRequest.setContactless_allowed(contactless);
                domesticGprRequest.setContactless_limit(contactlessLimit);
                domesticGprRequest.setOtp(otp);
                domesticGprRequest.setMobile(mobNo);

                Map<String, String> mapHeader = new HashMap<>();
                mapHeader.put("Authorization", "Bearer " +
                        PreferenceManagerHelper.getString(context,
                                PreferenceKey.USER_BEARER_TOKEN, ""));

                // The reply's message is shown in a popup; the switches and bars keep their
                // current values and are not reloaded.
                RetrofitGPRClient.getInstance().getMyApi().cardUsage(mapHeader, domesticGprRequest).enqueue(new Callback<CardBlockUnblockResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CardBlockUnblockResponse> call, @NonNull Response<CardBlockUnblockResponse> response) {
                        progressBar.dismiss();
                        Log.d("Request Money Response", new Gson().toJson(response.body()));
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                        Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                        TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                        textView.setText(response.body().getPayload().getData().getMessage());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }

                    @Override
                    public void onFailure(@NonNull Call<CardBlockUnblockResponse> call, @NonNull Throwable t) {
                        // A failure only closes the progress dialog; the user gets no message.
                        progressBar.dismiss();
                        System.out.println("task failed");
                    }
                });
            } else {
                Toast.makeText(context, base.network.R.string.check_internet, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "Your card is not active to perform this operation", Toast.LENGTH_SHORT).show();
        }
    }

    private void showBottomSheetDialogCardReplacement() {
        bottomSheetDialogReplacement.show();
    }

    @Override
    public void onBackPressed() {
        // Starts the category screen explicitly before the default back handling finishes this
        // activity, so back always leads there rather than to the previous screen.
        Intent i = new Intent(this, CategoryActivity.class);
        startActivity(i);
        super.onBackPressed();

    }

    // Initial WebView zoom in percent, relative to a 480px-wide screen
    private int getScale() {
        // For a 1080 px wide display, 1080 / 480 = 2.25, times 100 = 225, returned as 225. A 720
        // px display gives 150.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width) / new Double(480);
        val = val * 100d;
        return val.intValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Queries the physical-card request status by the trimmed mobile number, shown behind the
     * shared progress dialog. The reply decides the apply button, rows and info icon.
     */
    private void getPhysicalCardStatus() {
        progressBar = ProgressDialog.show(this, "", "Loading...");
        ObjProfileDetails profileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(),
                "profile", "");

        if (profileDetails.mobileNo.length() == 12) {
            usernameMobile = profileDetails.mobileNo.substring(2);
        } else {
            usernameMobile = profileDetails.mobileNo;
        }
        PhysicalCardStatusRequest physicalCardStatusRequest = new PhysicalCardStatusRequest();
        physicalCardStatusRequest.setUsername(usernameMobile);

        Log.d("GPR Authenticate Params", new Gson().toJson(physicalCardStatusRequest));

        Map<String, String> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", "Bearer " + PreferenceManagerHelper.getString(context,
                PreferenceKey.USER_BEARER_TOKEN, ""));

        RetrofitClient.getInstance().getMyApi().physicalCardStatus(mapHeader, physicalCardStatusRequest).enqueue(new Callback<CardIssuanceResponse>() {
            @Override
            public void onResponse(@NonNull Call<CardIssuanceResponse> call, @NonNull Response<CardIssuanceResponse> response) {
                progressBar.dismiss();
                Log.d("Request Money Response", new Gson().toJson(response.body()));
                // The description is kept for the status button's popup and also tested below.
                physicalStatus = response.body().getStatus_desc();
                String substring, check = response.body().getStatus_desc();
                // Keeps at most the first 29 characters, the length of the phrase tested below. A
                // longer description starting with that phrase still matches; a shorter one is
                // compared whole.
                substring = check.substring(0, Math.min(check.length(), 29));
                // getShow_msg is used as a boolean and alone decides whether the info icon, with
                // its dispatch message, is visible.
                if (response.body().getShow_msg()) {
                    imgInfo.setVisibility(View.VISIBLE);
                } else {
                    imgInfo.setVisibility(View.GONE);
                }
                // No request on record shows the apply button and leaves only e-commerce, matching
                // the no-docket layout from onCreate.
                if (substring.equalsIgnoreCase("No request with this username")) {
                    btnPhysicalCard.setVisibility(View.VISIBLE);
                    btnPhysicalCardStatus.setVisibility(View.GONE);
                    layoutPos.setVisibility(View.GONE);
                    layoutAtm.setVisibility(View.GONE);
                    layoutContactless.setVisibility(View.GONE);
                } else {
                    // Any other status hides the apply button and shows the POS, ATM and
                    // contactless rows and the PIN entry, whatever the card type. This replaces
                    // the layout onCreate chose. In both branches the status button ends up
                    // hidden.
                    btnPhysicalCard.setVisibility(View.GONE);
                    btnPhysicalCardStatus.setVisibility(View.GONE);
                    llManagePin.setVisibility(View.VISIBLE);
                    layoutPos.setVisibility(View.VISIBLE);
                    layoutAtm.setVisibility(View.VISIBLE);
                    layoutContactless.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CardIssuanceResponse> call, @NonNull Throwable t) {
                progressBar.dismiss();
                System.out.println("task failed");
                // A failure shows the generic retry popup; the layout from onCreate stays in
                // place.
                Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.popup_blue);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                Button button = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                TextView textView = (TextView) dialog.findViewById(com.bravano.itzswipe.R.id.txtMessage);
                textView.setText("Something went wrong.Please try again later!");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * First step of both OTP-protected flows. The flags and type are captured by the dialog's
     * listeners and passed to verifyOTP when the user confirms.
     */
    private void sendOTP(Boolean ecom, Boolean pos, Boolean atm, Boolean contactless, String type) {
        progressBar = ProgressDialog.show(context, "", "Loading...");

        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " +
                PreferenceManagerHelper.getString(context,
                        PreferenceKey.USER_BEARER_TOKEN, ""));

        // the holder's mobile, as cardBlockUnblock reads it (the OTP goes out before that runs)
        String mobileNo = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "").mobileNo;
        this.mobNumber = mobileNo.length() == 12 ? mobileNo.substring(2) : mobileNo;
        AuthenticateRequest authenticateRequest = new AuthenticateRequest();
        authenticateRequest.setMobile(this.mobNumber);

        // Any HTTP response, including an error status, opens the OTP dialog; only a transport
        // failure shows the error as a toast instead.
        RetrofitClient.getInstance().getMyApi().sendOtpMobileGPR(authenticateRequest, params).enqueue(new Callback<AdditionalAuthResponse>() {
            @Override
            public void onResponse(@NonNull Call<AdditionalAuthResponse> call, @NonNull Response<AdditionalAuthResponse> response) {
                progressBar.dismiss();
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(com.bravano.itzswipe.R.layout.gpr_otp_dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                Button button = dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
                Button btnLater = dialog.findViewById(com.bravano.itzswipe.R.id.btnLater);
                EditText edtOtp = dialog.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr);
                // Disable copy/paste on the OTP field
                edtOtp.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                    public void onDestroyActionMode(ActionMode mode) {
                    }
                });
                // Disabling long-click and selection, along with the empty action-mode callback,
                // keeps the selection menu from appearing on this field.
                edtOtp.setLongClickable(false);
                edtOtp.setTextIsSelectable(false);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is passed as it is, including an empty string. verifyOTP
                        // runs before the dialog closes.
                        verifyOTP(edtOtp.getText().toString(), ecom, pos, atm, contactless, type);
                        dialog.dismiss();
                    }
                });

                btnLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing later puts the block switch back on, undoing the user's
                        // toggle-off for the block flow.
                        gprBlockUnblock.setChecked(true);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(@NonNull Call<AdditionalAuthResponse> call, @NonNull Throwable t) {
                progressBar.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * For "block", the OTP is verified with the server first and cardBlockUnblock runs only on
     * success. For "usage", it goes straight to setUsage, which sends the OTP with the limits. Any
     * other type does nothing.
     */
    private void verifyOTP(String otp, Boolean ecom, Boolean pos, Boolean atm, Boolean contactless, String type) {


        if (type.equalsIgnoreCase("block")) {
            Map<String, String> params = new HashMap<>();
            params.put("Authorization", "Bearer " +
                    PreferenceManagerHelper.getString(context,
                            PreferenceKey.USER_BEARER_TOKEN, ""));

            // The body carries the mobile stored by sendOTP, the typed OTP and an empty purpose.
            Map<String, String> paramMain = new HashMap<>();
            paramMain.put("mobile", this.mobNumber);
            paramMain.put("otp", otp);
            paramMain.put("purpose", "");

            RetrofitClient.getInstance().getMyApi().verifyOTP(paramMain, params).enqueue(new Callback<AdditionalAuthResponse>() {
                @Override
                public void onResponse(@NonNull Call<AdditionalAuthResponse> call, @NonNull Response<AdditionalAuthResponse> response) {
                    // This dismisses whatever the shared field holds; sendOTP's callback has
                    // already dismissed its own dialog.
                    progressBar.dismiss();
                    // An empty body shows the HTTP reason phrase in an error alert and stops.
                    if (response.body() == null) {
                        MasterFragment.alertMessage(context, getResources().getString(com.bravano.itzswipe.R.string.alert_error), response.message());
                        return;
                    }
                    Log.d("kiranTest:", response.body().getStatus_desc());
                    // Only a status code equal to S, ignoring case, leads to the block request;
                    // any other code shows the server's description and the switch stays off.
                    if (response.body().getStatus_code().equalsIgnoreCase("S")) {
                        cardStatus = "block";
                        cardBlockUnblock(cardStatus);
                    } else {
                        MasterFragment.alertMessage(context, getResources().getString(com.bravano.itzswipe.R.string.alert_error), response.body().getStatus_desc());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AdditionalAuthResponse> call, @NonNull Throwable t) {
                    progressBar.dismiss();
                    Log.d("kiranTestiiii:", t.getMessage());
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (type.equalsIgnoreCase("usage")) {
            // No OTP check happens here; setUsage receives the OTP and the same mobile, and the
            // server is expected to validate them with the limits.
            setUsage(otp, ecom, pos, atm, contactless, this.mobNumber);
        }
    }

}
