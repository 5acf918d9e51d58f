/*
 * Reads the signed-in user's email from stored preferences, choosing the source by app type.
 */
package com.bravano.itzswipe.Utils;

import android.content.Context;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.user.additional.UserInformation;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.zenvivel.util.PreferenceManagerHelper;

public class PrefUtils {

    /**
     * Returns an empty string when no email is stored.
     */
    public static String getUserEmailFromDefPref(Context context) {
        return PreferenceManagerHelper.getString(context, PreferenceKey.USER_EMAIL_ID, "");

    }

    /**
     * For other app types, a stored UserInformation supplies the email. When isEbixCashApp is
     * true, the VIA email is used, falling back to the stored mobile number, so the result may not
     * be an email. Without user info, NetworkLoggingUtils supplies it.
     */
    public static String getLoginEmail(Context context) {
        String userEmail = "";
        UserInformation userInformation = PreferenceManagerHelper.getObject(context, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);
        if (userInformation != null && !AppTypeController.isEbixCashApp(context)) {
            userEmail = userInformation.getEmailId();
        } else if (AppTypeController.isEbixCashApp(context)) {
            userEmail = PreferenceManagerHelper.getString(context, PreferenceKey.VIA_USER_EMAIL_ID, "");
            if (StringUtil.isNullOrEmpty(userEmail)) {
                userEmail = PreferenceManagerHelper.getString(context, PreferenceKey.MOBILE_NUMBER, "");
            }
        } else {
            userEmail = NetworkLoggingUtils.getEmailWithOutLogin(context);
        }

        return userEmail;
    }
}
