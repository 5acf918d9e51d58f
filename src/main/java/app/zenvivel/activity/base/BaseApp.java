package app.zenvivel.activity.base;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.zenvivel.ViaOkHttpClient;

import com.logentries.logger.AndroidLogger;

import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 * Base of the app's Application class: holds the shared HTTP client, the Logentries logger and
 * the running application instance.
 */
public class BaseApp extends Application {

    private static BaseApp baseApplication;

    /**
     * Set by the subclass once its token is known; stays null until then.
     */
    public AndroidLogger logger;

    /**
     * One client for the whole process, so every request shares its connection pool.
     */
    public static OkHttpClient okHttpClient;

    public BaseApp() {
        // Kept from construction on, so it is there while a subclass's onCreate runs its setup
        // before calling super.onCreate().
        baseApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static BaseApp getBaseApplicationContext() {
        return baseApplication;
    }

    /**
     * The shared client; built on first use when the application has not set one yet.
     */
    public static OkHttpClient getOkHttpClientInstance() {
        if (okHttpClient == null) {
            okHttpClient = ViaOkHttpClient.setOkHttpClient(baseApplication);
        }
        return okHttpClient;
    }

    /**
     * Applies the theme picked in the settings: a dark (night) theme switches the app to night
     * mode, any other one to day mode. Open AppCompat screens are recreated by AppCompat.
     */
    public void onThemeChanged(String themeName) {
        String name = themeName == null ? "" : themeName.toLowerCase(Locale.ENGLISH);
        if (name.contains("dark") || name.contains("night")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
