/*
 * Works out the device's IP address and checks whether the SIM saved in preferences, by slot and
 * by number, is still present. checkMobileBinding reads the active subscriptions into the static
 * parallel lists and loads the saved SIM values. It then picks a list index from the saved slot
 * and calls setAction, which normalises that SIM's number and slot and compares them with the
 * saved ones. The static fields carry state between the two calls and stay readable afterwards.
 * updateWallet is separate: it opens a details screen or a popup for the VKYC link.
 */
package com.bravano.itzswipe.Utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.KYCWebview;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.VKYCUserDetails;
import com.bravano.itzswipe.object.ObjProfileDetails;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.List;

public class SessionID {

    private static ProgressDialog progressBar;
    /**
     * Holds the chosen SIM's slot as text. checkMobileBinding stores the 0-based slot index, and
     * setAction turns "0" or "1" into "1" or "2" to match the saved preference.
     */
    private static String simSlot="";
    /**
     * Loaded by checkMobileBinding. The imei and encrypted copies are only checked for being
     * non-empty.
     */
    public static String simSlotPreference;
    public static String simNumberPreference;
    public static String simImeiPreference;
    public static String simEncryptedPreference;
    /**
     * Parallel lists rebuilt on every checkMobileBinding call, one entry per active subscription
     * in list order, so one index means the same SIM in each. iccid receives the subscription ID.
     */
    public static ArrayList<String> simNumbers;
    public static ArrayList<Integer>simSlots;
    public static ArrayList<CharSequence> simCarrierName;
    public static ArrayList<Integer> iccid;
    /**
     * 0-based index into those lists, not the 1-based slot.
     */
    public static int simSlotNumber;
    private static String simNumber="";

    public static String getIPAddress(Context mContext) {
        String ipAddress = Formatter.formatIpAddress(((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
        if(ipAddress.contains("0.0.0.0")){
            ipAddress= getCellularIPv4Address(mContext);
        }
        return ipAddress;
    }

    // Get IPv4 address for cellular interface (if available)
    @SuppressLint("MissingPermission")
    public static String getCellularIPv4Address(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        for (Network network : connectivityManager.getAllNetworks()) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);

            // Check if this is a cellular network (e.g., "rmnet0")
            if (linkProperties != null && linkProperties.getInterfaceName().startsWith("rmnet")) {
                for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                    if (linkAddress.getAddress() instanceof Inet4Address) {
                        // The first IPv4 address wins and IPv6 addresses are passed over. With no
                        // match on any network the method returns null.
                        return linkAddress.getAddress().getHostAddress();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Expects checkMobileBinding to have filled the lists, the saved values, simSlotNumber and
     * simSlot. Returns true only when the normalised number and slot both equal the saved ones.
     */
    private static boolean setAction(Context context) {

        simNumber=simNumbers.get(simSlotNumber);
        if(simNumber!=null&&!simNumber.equalsIgnoreCase("")){
            // A 12-character number loses its first 2 characters and a 13-character one its first
            // 3, leaving 10 either way. An 11-character number loses 1, and any other length is
            // kept whole.
            if(simNumber.length()==12){
                simNumber=simNumber.substring(2);
            }
            else if(simNumber.length()==13){
                simNumber=simNumber.substring(3);
            }
            else if(simNumber.length()==11){
                simNumber=simNumber.substring(1);
            }

            // Moves the 0-based slot index to the 1-based form kept in preferences; any other
            // value is left as it is.
            if(simSlot.equalsIgnoreCase("0")){
                simSlot="1";
            }
            else if(simSlot.equalsIgnoreCase("1")) {
                simSlot = "2";
            }

        }
        else{
            // Reached when the subscription list gave no number for this SIM.
            SubscriptionManager subscriptionManager;
            subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            @SuppressLint("MissingPermission")
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if(simSlot.equalsIgnoreCase("0")){
                simSlot="1";
            }
            else if(simSlot.equalsIgnoreCase("1")) {
                simSlot="2";
            }
            // Below Android 13 the number stays null or empty, so the final comparison fails and
            // the result is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // the subscription list is indexed like simNumbers, not by the 1-based slot
                int subscriptionId = subscriptionInfoList.get(simSlotNumber).getSubscriptionId();
                simNumber = subscriptionManager.getPhoneNumber(subscriptionId);
            }

            if (simNumber != null && !simNumber.equalsIgnoreCase("")) {
                if (simNumber.length() == 12) {
                    simNumber = simNumber.substring(2);
                } else if (simNumber.length() == 13) {
                    simNumber = simNumber.substring(3);
                } else if (simNumber.length() == 11) {
                    simNumber = simNumber.substring(1);
                }
            }
        }
        // A null simNumber never equals the saved number. For example, a saved slot "2" matches
        // only the SIM at slot index 1, and only if its normalised number is the same.
        if(simNumberPreference.equals(simNumber) && simSlotPreference.equals(simSlot)) {
            return true;
        }
        else {
            return false;
        }
    }
    public static void updateWallet(Context context)
    {
        // The link saved under "vKYVlINK" is used unless the stored profile has a non-empty
        // weblink, which takes priority.
        String vkycLink = SettingPreferences.getValueFromPref(context, "vKYVlINK", "");
        ObjProfileDetails objProfileDetails=new ObjProfileDetails();
        objProfileDetails=SettingPreferences.getProfileLoginValueFromPref(context, "profile", "");

        String vkycWeblink= objProfileDetails.getWeblink();
        if(!vkycWeblink.equalsIgnoreCase(""))
            vkycLink=vkycWeblink;
        // With no link from either source the details screen opens; otherwise a popup offers the
        // link.
        if(vkycLink.equals("")){
            Intent i = new Intent(context, VKYCUserDetails.class);
            context.startActivity(i);
        }
        else{
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.popup_vkyc);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);


            Button btnLater = (Button) dialog.findViewById(R.id.btnKYCLater);
            Button btnActivate = (Button) dialog.findViewById(R.id.btnActivateNow);
            btnActivate.setText("Activate");
            TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
            txt_message.setText("Please complete your VKYC now");
            // A copy is needed because vkycLink is reassigned above, and an anonymous listener can
            // capture only effectively final locals.
            String finalVkyvLink = vkycLink;
            btnLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            btnActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent i = new Intent(context, KYCWebview.class);
                    // The link travels under the extra key "web link", spelled with a space, so
                    // the reading side must use that exact key.
                    i.putExtra("web link", finalVkyvLink);
                    i.putExtra("fromWhere","VKYC Weblink");
                    context.startActivity(i);
                }
            });

            dialog.show();
        }
    }
    @SuppressLint("MissingPermission")
    public static boolean checkMobileBinding(Context context) {
        SubscriptionManager subscriptionManager;
        // Loop through the subscription information to get the phone number for each slot
        subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        simNumbers=new ArrayList<>();
        simSlots=new ArrayList<>();
        simCarrierName=new ArrayList<>();
        iccid=new ArrayList<>();
        // The lists are reset before this test, so a null subscription list returns false and
        // leaves nothing from an earlier call behind.
        if (subscriptionInfoList == null) {
            return false;
        }
        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            String number = subscriptionInfo.getNumber();
            simNumbers.add(number);
            simSlots.add(subscriptionInfo.getSimSlotIndex());
            simCarrierName.add(subscriptionInfo.getCarrierName());
            iccid.add(subscriptionInfo.getSubscriptionId());
        }
        boolean mobileVerifiedStatus = false;
        // An empty subscription list leaves the result false.
        if (simNumbers.size() != 0 && simSlots.size() != 0) {
            simSlotPreference= PreferenceManagerHelper.getString
                    (context, PreferenceKey.SIM_SLOT_PREFERENCE,"");
            simImeiPreference=PreferenceManagerHelper.getString
                    ( context,PreferenceKey.SIM_IMEI_PREFERENCE,"");
            simNumberPreference=PreferenceManagerHelper.getString
                    (context, PreferenceKey.SIM_NUMBER_PREFERENCE,"");
            simEncryptedPreference=PreferenceManagerHelper.getString
                    ( context,PreferenceKey.SIM_ENCRYPTED_PREFERENCE,"");

            // All four saved values must be present; if any is empty the result stays false.
            if(!simSlotPreference.equalsIgnoreCase("")&&!simImeiPreference.equalsIgnoreCase("")&&
                    !simEncryptedPreference.equalsIgnoreCase("")&&!simNumberPreference.equalsIgnoreCase("")) {
                // A saved slot of "1" selects index 0 and any other number selects index 1. A
                // non-numeric value makes parseInt throw NumberFormatException.
                simSlotNumber=Integer.parseInt(simSlotPreference);
                if(simSlotNumber==1){
                    simSlotNumber=0;
                }
                else{
                    simSlotNumber=1;
                }

                // With one SIM the saved slot is ignored and index 0 is used. setAction still
                // compares that SIM's own slot with the saved one, so a lone SIM in slot index 1
                // matches only a saved "2".
                if(simNumbers.size()==1){
                    simSlotNumber=0;
                    simSlot=String.valueOf(simSlots.get(0));
                }
                else{
                    simSlot=String.valueOf(simSlots.get(simSlotNumber));
                }
                mobileVerifiedStatus = setAction(context);
            }

        }
        return mobileVerifiedStatus;
    }
}
