/*
 * Sends a throwable to Crashlytics, then to the app's Log.printStackTrace.
 */
package app.util;

import app.zenvivel.util.Log;

import com.crashlytics.android.Crashlytics;

public  class ExceptionUtils {

    public static void logException(Throwable throwable) {

        Crashlytics.logException(throwable);

        Log.printStackTrace(throwable);
    }
}
