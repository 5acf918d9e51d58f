/*
 * Wraps KeyguardManager to ask the user to confirm the device's screen lock and to report whether
 * a secure lock is set.
 */
package com.bravano.itzswipe.Utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

public class SecurityKeyGuardUtil {

    public static final String AUTH_TITLE = "Unlock Walletly";
    public static final String AUTH_DESC = "Confirm your screen lock pattern, PIN or password.";
    /**
     * Request code for the confirmation screen, returned to the activity's onActivityResult. It is
     * not final, so any code can change it.
     */
    public static int CODE_AUTHENTICATION_VERIFICATION = 241;


    /**
     * Returns false without showing anything when no secure lock is set. True means only that the
     * prompt was launched, not that the user passed it.
     */
    public static boolean startDeviceAuthentication(Activity mActivity) {
        KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()) {
            Intent i = keyguardManager.createConfirmDeviceCredentialIntent(AUTH_TITLE, AUTH_DESC);
            mActivity.startActivityForResult(i, CODE_AUTHENTICATION_VERIFICATION);
            return true;
        } else {
            return false;
        }
    }

    public static boolean isKeyGuardEnable(Activity mActivity) {
        KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardSecure()){
            return true;
        } else {
            return  false;
        }
    }

}
