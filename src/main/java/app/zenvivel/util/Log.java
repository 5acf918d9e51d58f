package app.zenvivel.util;

/**
 * The app's logging wrapper over android.util.Log. A null message is logged as "null", because
 * android.util.Log does not accept null.
 */
public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void printStackTrace(Throwable throwable) {
        if (throwable != null) {
            android.util.Log.e("Via", android.util.Log.getStackTraceString(throwable));
        }
    }
}
