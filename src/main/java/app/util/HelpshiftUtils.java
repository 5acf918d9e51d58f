/*
 * Holds two flows for a CategoryActivity: choosing the VKYC step to show, and checking that an
 * active SIM matches the number and slot saved earlier. updateWallet takes the link and expiry
 * from preferences or the stored profile. It then opens the details screen, a prompt for a
 * still-valid link, or a regenerate prompt whose API call writes a fresh link back to those
 * preferences. checkMobileBinding fills static lists and cached preferences that setAction reads,
 * so setAction must only run after it.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.common.PreferenceKey;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.BBPSRetrofit.AccessKeyRetrofitClient;
import com.bravano.itzswipe.KYCWebview;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.VKYCRequest.RegenerateVKYCRequest;
import com.bravano.itzswipe.VKYCResponse.SendDetailsResponse;
import com.bravano.itzswipe.VKYCUserDetails;
import com.bravano.itzswipe.WelcomeActivity;
import com.bravano.itzswipe.object.ObjProfileDetails;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpshiftUtils {
    /**
     * Adds the user's full name from UIUtilities as the lead name and delegates everything else to
     * HelpshiftUtil.chatWithUs.
     */
    public static void chatWithUs(Activity activity, String prefillText, String fromWhere, FPair<EnumFactory.HELPSHIFT_KEYS, String>... meta) {
        String ebixcashName = UIUtilities.getUserFullName(activity);
        HelpshiftUtil.chatWithUs(activity, prefillText, fromWhere, ebixcashName, meta);
    }

    public static void updateWallet(String vKYCWeblink, CategoryActivity activity) {
        // An empty string means no link or expiry has been saved. Successful regeneration writes
        // both keys.
        String vKYCWeblinkSP = SettingPreferences.getValueFromPref(activity, "vKYVlINK", "");
        String vKYCWeblinkExpirySP = SettingPreferences.getValueFromPref(activity, "vKYVlINKEXPIRY", "");
        String vKYCWeblinkProfile = "";
        String vKYCWeblinkExpiryProfile = "";

        ObjProfileDetails objProfileDetails = new ObjProfileDetails();
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(activity, "profile", "");

        vKYCWeblinkProfile = objProfileDetails.getWeblink();
        vKYCWeblinkExpiryProfile = objProfileDetails.getWeblinkexpirytimestamp();

        // Profile values are used only when the saved preference is empty, so a regenerated link
        // takes priority over the profile's.
        if (vKYCWeblinkSP.equalsIgnoreCase(""))
            vKYCWeblinkSP = vKYCWeblinkProfile;

        if (vKYCWeblinkExpirySP.equalsIgnoreCase(""))
            vKYCWeblinkExpirySP = vKYCWeblinkExpiryProfile;

        String status = SettingPreferences.getKYCStatus(activity);
        String vkycStatus = PreferenceManagerHelper.getString(activity, PreferenceKey.KYC_STATUS, "");
        String username = SettingPreferences.getValueFromPref(activity, "sysUsername", "");

        // Status "F" ends the flow unless the VKYC status is PENDING. For example, "F" with
        // "APPROVED" returns at once, while "F" with "PENDING" continues.
        if (status.equalsIgnoreCase("F") && !vkycStatus.equalsIgnoreCase("PENDING")) {
            return;
        }

        if (objProfileDetails == null)
            return;

        // REJECTED or RECAPTURE always opens the details screen, whatever link is stored.
        if (vkycStatus.equalsIgnoreCase("REJECTED") ||
                vkycStatus.equalsIgnoreCase("RECAPTURE")) {
            activity.startActivity(new Intent(activity
                    , VKYCUserDetails.class));
        } else {
            if (!vKYCWeblinkSP.equals("")) {

                String expiryText = vKYCWeblinkProfile;

                // The expiry must hold at least a date and a time separated by spaces. Only the
                // first two parts are kept, so any third part is dropped before parsing. Fewer
                // than two parts throws ArrayIndexOutOfBoundsException.
                String expiryParts[] = vKYCWeblinkExpirySP.split(" ", 3);
                expiryText = expiryParts[0] + " " + expiryParts[1];

                // The text must match dd-MM-yyyy HH:mm:ss, or DateTimeParseException is thrown. It
                // is read as local time in the device's default zone.
                Instant instant = LocalDateTime.parse(expiryText, DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")).atZone(ZoneId.systemDefault()).toInstant();
                Date expiryDate = Date.from(instant);

                long expiryMillis = 0;
                long nowMillis = System.currentTimeMillis();

                expiryMillis = expiryDate.getTime();
                // A future expiry shows the activate prompt. An expiry equal to or before now goes
                // to regeneration.
                if (expiryMillis > nowMillis) {
                    //Link Expiry Time > Current Time
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.kyc_layout_popup);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);


                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                    Button btn_later = (Button) dialog.findViewById(R.id.btnKYCLater);
                    Button btn_activate = (Button) dialog.findViewById(R.id.btnActivateNow);
                    btn_activate.setText("Activate");
                    TextView txt = (TextView) dialog.findViewById(R.id.txt_message);
                    txt.setText("Please complete your VKYC now");
                    btn_later.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });
                    // Copied into a local so the click listener can capture the link chosen above.
                    String vkycweblink = vKYCWeblinkSP;
                    btn_activate.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            Intent i = new Intent(activity, KYCWebview.class);
                            // KYCWebview receives the link under the extra key "web link" and the
                            // source under "fromWhere".
                            i.putExtra("web link", vkycweblink);
                            i.putExtra("fromWhere", "VKYC Weblink");
                            activity.startActivity(i);
                        }
                    });
                    dialog.show();
                } else {

                    regenerateVKYCWebLink(activity);

                }


            } else {

                // With no link from preferences or profile, the user goes to the details screen to
                // start VKYC.
                Intent intent = new Intent(activity
                        , VKYCUserDetails.class);

                activity.startActivity(intent);


            }
        }

    }

    /**
     * Index into the parallel SIM lists, 0 or 1, chosen in checkMobileBinding and read by
     * setAction.
     */
    public static int simSlotNumber;


    /**
     * Shows a non-cancelable prompt. Only Activate starts the network call; Later just closes it.
     */
    private static void regenerateVKYCWebLink(CategoryActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.kyc_layout_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button btn_later = (Button) dialog.findViewById(R.id.btnKYCLater);
        Button btn_activate = (Button) dialog.findViewById(R.id.btnActivateNow);
        btn_activate.setText("Activate");
        TextView txt = (TextView) dialog.findViewById(R.id.txt_message);
        txt.setText("Regenerate your VKYC link now");
        btn_later.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_activate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                HashMap<String, String> mHeaders = new HashMap<>();
                // The request carries a Basic Authorization header built with okhttp3 Credentials.
                mHeaders.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
                new ObjProfileDetails();
                String mobile = SettingPreferences.getProfileLoginValueFromPref(activity, "profile", "").mobileNo;
                // A 12-character stored mobile number loses its first two characters, keeping the
                // last ten. Other lengths are sent unchanged.
                if (mobile.length() == 12) {
                    mobile = mobile.substring(2);
                }
                RegenerateVKYCRequest loginRequest = new RegenerateVKYCRequest();
                loginRequest.setMobileno(mobile);
                // enqueue runs the call asynchronously, and the callbacks arrive after the dialog
                // has already closed.
                AccessKeyRetrofitClient.getInstance().getMyApi().regenerateWeblink(loginRequest, mHeaders).enqueue(new Callback<SendDetailsResponse>() {
                    @Override
                    public void onResponse(Call<SendDetailsResponse> call, Response<SendDetailsResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String status_code = response.body().getStatus_code();
                            // Only status code "S" counts as success. The new expiry and link are
                            // saved under the keys updateWallet reads, then the web view opens
                            // with the new link.
                            if (status_code.equals("S")) {
                                SettingPreferences.setValueInPref(activity, "vKYVlINKEXPIRY", response.body().getLink_expiry());
                                SettingPreferences.setValueInPref(activity, "vKYVlINK", response.body().getLink());
                                String vkycweblink = response.body().getLink();
                                Intent i = new Intent(activity, KYCWebview.class);
                                i.putExtra("web link", vkycweblink);
                                i.putExtra("fromWhere", "VKYC Weblink");
                                activity.startActivity(i);

                            } else {
                                // Any other status shows the server's description as a toast. An
                                // unsuccessful HTTP response, a null body or a network failure
                                // shows nothing.
                                Toast.makeText(activity, response.body().getStatus_desc(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<SendDetailsResponse> call, Throwable t) {
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * simSlots, simNumbers, simCarrierName and iccid are rebuilt together on each check, so the
     * same index refers to the same subscription in all of them. iccid holds subscription ids.
     */
    public static ArrayList<Integer> simSlots;
    public static ArrayList<String> simNumbers;

    public static ArrayList<CharSequence> simCarrierName;
    private static ProgressDialog progressBar;

    public static ArrayList<Integer> iccid;
    /**
     * The sim*Preference fields cache the saved values read in checkMobileBinding, which setAction
     * compares against.
     */
    public static String simSlotPreference;
    /**
     * simNumber and simSlot are working values passed from checkMobileBinding to setAction and
     * normalised there.
     */
    private static String simNumber = "";
    private static String simSlot = "";
    public static String simImeiPreference;
    public static String simNumberPreference;
    public static String simEncryptedPreference;

    /**
     * Returns true only when the stored number and slot match the chosen active SIM. The static
     * lists are rebuilt on every call and stay parallel by index. No SIM shows a dialog that
     * finishes the activity; any missing preference opens verification (the wallet's welcome
     * screen, which shows it); both return false.
     */
    public static boolean checkMobileBinding(final Context ctx, final CategoryActivity activity) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        List<SubscriptionInfo> subsInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        simNumbers = new ArrayList<>();
        simSlots = new ArrayList<Integer>();
        simCarrierName = new ArrayList<CharSequence>();
        iccid = new ArrayList<Integer>();
        // The list is null when no SIM is active
        if (subsInfoList != null) {
            for (SubscriptionInfo subscriptionInfo : subsInfoList) {
                simNumbers.add(subscriptionInfo.getNumber());
                simSlots.add(subscriptionInfo.getSimSlotIndex());
                simCarrierName.add(subscriptionInfo.getCarrierName());
                iccid.add(subscriptionInfo.getSubscriptionId());
            }
        }
        // All four lists grow together, so either size being zero means no active subscription.
        if (simNumbers.size() == 0 || simSlots.size() == 0) {
            noSimFoundDialog(ctx, activity);
        } else {
            simSlotPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_SLOT_PREFERENCE, "");
            simImeiPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_IMEI_PREFERENCE, "");
            simNumberPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_NUMBER_PREFERENCE, "");
            simEncryptedPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_ENCRYPTED_PREFERENCE, "");
            // Any one of the four saved values being empty sends the user to WelcomeActivity
            // without finishing the current activity.
            if (simSlotPreference.equalsIgnoreCase("") || simImeiPreference.equalsIgnoreCase("")
                    || simEncryptedPreference.equalsIgnoreCase("") || simNumberPreference.equalsIgnoreCase("")) {
                Intent intent = new Intent(activity
                        , WelcomeActivity.class);
                ctx.startActivity(intent);
                return false;
            } else {
                // The saved slot is 1-based. "1" maps to index 0, and any other number maps to
                // index 1. A non-numeric value throws NumberFormatException.
                int simSlotNumberPrefernce = Integer.parseInt(simSlotPreference);
                if (simSlotNumberPrefernce == 1) {
                    simSlotNumber = 0;
                } else {
                    simSlotNumber = 1;
                }
                // With one active SIM, index 0 is used whatever slot was saved. With two SIMs and
                // a saved "2", index 1 is used, and simSlot becomes that subscription's slot
                // index, for example "1".
                if (simNumbers.size() == 1) {
                    simSlotNumber = 0;
                    simSlot = String.valueOf(simSlots.get(0));
                } else {
                    simSlot = String.valueOf(simSlots.get(simSlotNumber));
                }
            }
            return setAction(ctx, activity);
        }
        return false;
    }


    private static boolean setAction(Context ctx, CategoryActivity activity) {
        // Reads the number at the chosen index. A null or empty number takes the fallback branch.
        simNumber = simNumbers.get(simSlotNumber);
        if (simNumber == null || simNumber.equalsIgnoreCase("")) {
            int mSystemSDKVersion = Build.VERSION.SDK_INT;
            SubscriptionManager subscriptionManager = (SubscriptionManager) ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> subsInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            // Converts the 0-based slot index to the 1-based form that is saved: "0" becomes "1"
            // and "1" becomes "2".
            if (simSlot.equalsIgnoreCase("0")) {
                simSlot = "1";
            } else if (simSlot.equalsIgnoreCase("1")) {
                simSlot = "2";
            }
            // getPhoneNumber exists only from API 33 (TIRAMISU). On older versions simNumber stays
            // empty and the flow reaches the welcome-screen exit below.
            if (mSystemSDKVersion >= Build.VERSION_CODES.TIRAMISU) {
                simNumber = subscriptionManager.getPhoneNumber(subsInfoList.get(simSlotNumber).getSubscriptionId());
            }
            if (simNumber != null && !simNumber.equalsIgnoreCase("")) {
                // Normalisation keeps the last ten characters of 11-, 12- and 13-character
                // numbers. For example, a 13-character value loses its first three. Any other
                // length is compared unchanged.
                if (simNumber.length() == 12) {
                    simNumber = simNumber.substring(2);
                } else if (simNumber.length() == 13) {
                    simNumber = simNumber.substring(3);
                } else if (simNumber.length() == 11) {
                    simNumber = simNumber.substring(1);
                }
            } else {
                // When no number can be found, the user goes to WelcomeActivity, the calling
                // activity finishes, and the result is false.
                Intent intent = new Intent(activity
                        , WelcomeActivity.class);
                ctx.startActivity(intent);
                activity.finish();
                return false;
            }
            // Binding holds only when both the normalised number and the 1-based slot equal the
            // saved strings exactly.
            if (simNumberPreference.equals(simNumber) && simSlotPreference.equals(simSlot)) {
                return true;
            }
        } else {
            // Same normalisation and slot conversion as the fallback branch, applied to the number
            // the subscription reported directly.
            if (simNumber.length() == 12) {
                simNumber = simNumber.substring(2);
            } else if (simNumber.length() == 13) {
                simNumber = simNumber.substring(3);
            } else if (simNumber.length() == 11) {
                simNumber = simNumber.substring(1);
            }
            if (simSlot.equalsIgnoreCase("0")) {
                simSlot = "1";
            } else if (simSlot.equalsIgnoreCase("1")) {
                simSlot = "2";
            }
            if (simNumberPreference.equals(simNumber) && simSlotPreference.equals(simSlot)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Shows a non-cancelable dialog from the library module's phone_dialog layout. Its OK button
     * closes the dialog and finishes the activity.
     */
    private static void noSimFoundDialog(Context ctx, CategoryActivity activity) {
        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(app.via.library.R.layout.phone_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button btnOk = dialog.findViewById(app.via.library.R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }
}
