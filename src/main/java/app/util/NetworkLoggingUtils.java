/*
 * Gathers device and app identity values for logging. Device ids come from
 * Settings.Secure.ANDROID_ID. getDeviceId falls back to an account email, chosen by
 * getEmailWithOutLogin from getEmails' list and domains in the key-value store, while
 * getDeviceIdForTracking falls back to an empty string.
 */
package app.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.common.response.GKeyValueDatabase;
import app.zenvivel.activity.base.KeyValueDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkLoggingUtils {

    public static String getVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package manager cannot find this app's own package.
            return null;
        }
    }

    public static String getAndroidOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        String deviceIdSystemDefault = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null or empty, an account email is used instead, and that may itself
        // be "".
        if (StringUtil.isNullOrEmpty(deviceIdSystemDefault)) {
            deviceIdSystemDefault = getEmailWithOutLogin(context);
        }
        return deviceIdSystemDefault;
    }

    /**
     * Returns a raw List of the account names that Util.isEmailValid accepts. Any exception stops
     * collection and returns the names gathered so far.
     */
    public static List getEmails(Context context) {
        List list = new ArrayList();
        try {
            Account[] acct = AccountManager.get(context).getAccounts();
            for (Account account : Arrays.asList(acct)) {
                String name = account.name;
                if (Util.isEmailValid(name)) {
                    list.add(name);
                }
            }
        } catch (Exception e) {

        }
        return list;
    }

    public static String getEmailWithOutLogin(Context context) {
        try {
            String[] emailCheckDomains = KeyValueDatabase.getValues(context, GKeyValueDatabase.KEY.EMAIL_DOMAINS);
            List<String> emails = getEmails(context);
            // Domains are tried in stored order, and the first email containing the current domain
            // wins. With domains d1, d2, a d1 match beats a d2 match earlier in the list.
            for (int i = 0; i < emailCheckDomains.length; i++) {
                for (String email : emails) {
                    if (email.contains(emailCheckDomains[i])) {
                        return email;
                    }
                }
            }
            // With no domain match, the first account email is used. An empty list, or a missing
            // domain array, throws inside the try and ends with "".
            return emails.get(0);
        } catch (Exception e) {
        }
        return "";
    }

    public static String getDeviceIdForTracking(Context context) {
        String deviceIdSystemDefault = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Unlike getDeviceId, this has no email fallback and never returns null.
        if (StringUtil.isNullOrEmpty(deviceIdSystemDefault)) {
            deviceIdSystemDefault = "";
        }
        return deviceIdSystemDefault;
    }

}
