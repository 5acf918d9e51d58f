/*
 * Listens for incoming SMS broadcasts while its owner is started and hands a one-time code to that
 * owner. The owner is an OtpCallBack that is also a LifecycleOwner and supplies both the Context
 * and the lifecycle. The constructor subscribes to that lifecycle: ON_START registers the receiver
 * for SMS_RECEIVED, ON_STOP unregisters it, and ON_DESTROY drops the subscription. Each message is
 * checked for configured keywords, and a message holding exactly one run of digits yields those
 * digits as the code.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.response.GKeyValueDatabase;
import app.zenvivel.activity.base.KeyValueDatabase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpReceiver extends BroadcastReceiver implements LifecycleObserver {

    boolean isOneNumber=false;

    private boolean mActive;
    private String otp;
    private OtpCallBack listener;

    public OtpReceiver(OtpCallBack listener) {

        this.listener = listener;
        listener.getLifecycle().addObserver(this);
    }

    /**
     * otp is cleared first so a code from an earlier broadcast is never sent again. isOtpFound is
     * not reset per PDU, so once one segment matches a keyword, later segments are also checked
     * for digits, and the last qualifying segment supplies the code.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle intentExtras = intent.getExtras();
        boolean isOtpFound=false;
        otp = null;


        if (intentExtras != null) {
            try{
                // Each PDU is one raw SMS segment. If the "pdus" extra is missing, pdus is null and
                // the loop throws into the catch below.
                Object[] pdus = (Object[]) intentExtras.get("pdus");

                for (int pduIndex = 0; pduIndex < pdus.length; ++pduIndex) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[pduIndex]);
                    smsMessage.getDisplayOriginatingAddress();
                    String message = smsMessage.getDisplayMessageBody();
                    String lowerMessage = message.toLowerCase();

                    // Keywords are compared against the lower-cased body, so only keywords stored
                    // in lower case can match.
                    String otpString[] = KeyValueDatabase.getValues(context, GKeyValueDatabase.KEY.OTP_DETECTION);

                    for (int otpLoop = 0; otpLoop < otpString.length; otpLoop++) {
                        if (lowerMessage.contains(otpString[otpLoop])) {
                            isOtpFound = true;
                            break;
                        }
                    }
                    if (isOtpFound) {

                        // Counts separate digit runs and stops at two. For example, "Your code is
                        // 482913" has one run and yields "482913", while "Use 4829 within 10
                        // minutes" has two and yields nothing.
                        int numberSmsFound=0;
                        Pattern p = Pattern.compile("\\d+");
                        Matcher m1 = p.matcher(message);
                        while(m1.find()) {
                            numberSmsFound++;
                            if(numberSmsFound>1){
                                break;
                            }
                        }

                        if(numberSmsFound==1){
                            isOneNumber=true;
                            otp = message;
                            otp = otp.replaceAll("\\D+", "");
                        }
                    }
                }


                // Fires only when a keyword matched and this broadcast yielded a code.
                if(isOtpFound && otp != null){
                    listener.successfulOtpActions(otp);
                }

            }catch (Exception e){
                ExceptionUtils.logException(e);
            }

        }
    }

    /**
     * Unregistering pairs with the registration made in start(). The lifecycle delivers ON_STOP
     * only after ON_START, so the receiver is registered at this point.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void stop(){
        mActive = false;
        listener.getContext().unregisterReceiver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroyed(){
        listener.getLifecycle().removeObserver(this);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void start(){
        mActive = true;
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        listener.getContext().registerReceiver(this,intentFilter);
    }

    public interface OtpCallBack extends LifecycleOwner {

        void successfulOtpActions(String otp);
        Context getContext();
    }

}
