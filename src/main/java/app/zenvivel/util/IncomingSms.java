/*
 * Broadcast receiver that watches incoming SMS for one-time passwords while WebViewPaymentActivity
 * shows a payment. onReceive decodes each PDU and matches its lowercased text against keywords
 * from KeyValueDatabase. On a match it reveals the activity's OTP menu item, records analytics and
 * keeps the text in message. Afterwards showOtpAlertDialog picks a dialog from isOneNumber.
 * message and isOneNumber are shared with the dialogs and the copy button, so each holds the last
 * PDU processed.
 */
package app.zenvivel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncomingSms extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();

    private final WebViewPaymentActivity activity;
    /**
     * True when the last matching message held exactly one run of digits; it selects the dialog
     * with the copy button.
     */
    boolean isOneNumber = false;
    private String message = "";

    public IncomingSms(WebViewPaymentActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        try {
            // A missing "pdus" extra leaves pdusObj null, so the loop throws and the catch below
            // logs it.
            final Object[] pdusObj = (Object[]) bundle.get("pdus");
            // Declared outside the loop, so once one PDU matches, later PDUs in the same broadcast
            // are also treated as OTP messages.
            boolean isOtpFound = false;
            for (int i = 0; i < pdusObj.length; i++) {
                SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                message = currentMessage.getDisplayMessageBody();
                String f = message.toLowerCase();
                // Keywords are checked with contains against the lowercased body, so only
                // lowercase keywords can match.
                String otpDetection[] = KeyValueDatabase.getValues(context, GKeyValueDatabase.KEY.OTP_DETECTION);
                for (int j = 0; j < otpDetection.length; j++) {
                    if (f.contains(otpDetection[j])) {
                        isOtpFound = true;
                        break;
                    }
                }
                if (isOtpFound) {
                    if (activity != null) {
                        activity.alertMenu.findItem(R.id.otpAlert).setVisible(true);
                        // Counts runs of digits and stops at the second. "Use 482913 to pay" has
                        // one run, so isOneNumber is true. "OTP 4829 valid 10 min" has two, so it
                        // is false and the text is shown as received.
                        Matcher m = Pattern.compile("\\d+").matcher(message);
                        int count = 0;
                        while (m.find())
                            if (++count > 1) break;
                        isOneNumber = count == 1;
                        if (isOneNumber) {
                            //send otp detection source
                            Tracker.send(context, Tracker.PRIMARY.OTP_SMS, Tracker.SECONDORY.SINGLE_OTP_DETECT, EnumFactory.UTM_TRACK.FALSE);
                            // Keeps only the body's digits after a localized prefix, so "Use
                            // 482913 to pay" becomes the prefix followed by "482913".
                            message = activity.getString(R.string.your_otp_for_ayment_is) + " " + message.replaceAll("\\D+", "");
                        }
                        Tracker.send(context, Tracker.PRIMARY.OTP_SMS, Tracker.SECONDORY.OTP_SMS, EnumFactory.UTM_TRACK.FALSE);
                    }
                }
            }
            // The dialog is shown once per broadcast, after all PDUs, using the last stored
            // message.
            if (isOtpFound) showOtpAlertDialog();
        } catch (Exception e) {
            Log.e("SmsReceiver", "Exception smsReceiver" + e);
        }
    }

    /**
     * Any exception while building a dialog is swallowed, so a failure shows nothing.
     */
    public void showOtpAlertDialog() {
        try {
            if (isOneNumber) showCopyOtpAlertDialog();
            else showSimpleOtpAlertDialog();
        } catch (Exception e) {
        }
    }

    public void showSimpleOtpAlertDialog() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(activity);
        tv.setPadding(40, 40, 20, 20);
        // The text is selectable so the user can long-press to copy the code, as the appended hint
        // says.
        tv.setText(message + "\n" + activity.getString(R.string.copy_otp_by_long_press));
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        tv.setTextIsSelectable(true);
        layout.addView(tv);
        UIUtilities.showDialogWithDarkLayoutView(activity, activity.getString(R.string.message), layout, activity.getString(R.string.close), null)
                .setCancelable(true);
    }


    public void showCopyOtpAlertDialog() {

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(activity);
        tv.setPadding(40, 40, 20, 20);
        tv.setText(message);
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        tv.setTextIsSelectable(true);
        layout.addView(tv);

        DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Copies message with every non-digit removed, so only the digits reach the
                // clipboard. An empty message copies nothing.
                if (!StringUtil.isNullOrEmpty(message)) {
                    String otp = message.replaceAll("\\D+", "");
                    UIUtilities.copyToClipboard(activity, otp);
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.otp_copied));
                }
            }
        };
        UIUtilities.showDialogWithDarkLayoutView(activity, activity.getString(R.string.message), layout,
                activity.getString(R.string.copy_otp_to_clipboard), mOnClickListener, activity.getString(R.string.close), null)
                .setCancelable(true);
    }
}
