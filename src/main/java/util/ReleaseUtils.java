/*
 * Offers two static hooks whose empty bodies leave the given Context and OkHttp builder untouched.
 */
package util;

import android.content.Context;

import okhttp3.OkHttpClient;

public class ReleaseUtils {
    public static void install(Context ctx) {}
    public static void attach(OkHttpClient.Builder builder) {}

}
