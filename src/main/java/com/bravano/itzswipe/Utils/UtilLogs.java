/*
 * Writes log messages under one fixed tag, dropping any message that is empty or equals the text
 * null, compared ignoring case.
 */
package com.bravano.itzswipe.Utils;

import android.text.TextUtils;
import android.util.Log;

@SuppressWarnings("unused")
public class UtilLogs {
    public static final Boolean DEBUG = true;
    /**
     * tag is not final, and each method checks it the same way as msg before logging.
     */
    static String tag = "EbixCash MWallet";



    public static void v(String msg) {
        // For example, msg "NULL" or "" is skipped, while "null value" is logged.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && !tag.equalsIgnoreCase("null") &&
                !msg.equalsIgnoreCase("null")) {
            Log.e(tag, msg);
        }
    }

    public static void i(String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && !tag.equalsIgnoreCase("null") &&
                !msg.equalsIgnoreCase("null")) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && !tag.equalsIgnoreCase("null") &&
                !msg.equalsIgnoreCase("null")) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && !tag.equalsIgnoreCase("null") &&
                !msg.equalsIgnoreCase("null")) {
            Log.e(tag, msg);
        }
    }

}
