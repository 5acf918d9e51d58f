/*
 * Application object that, at process start, sets up app-type server links, the CleverTap,
 * Helpshift, Firebase and Crashlytics SDKs, the shared OkHttp client, logging, the saved language
 * and night mode, then starts the asynchronous Tag Manager container load. The public host fields
 * start null and the link lists start empty; CommonNetworkApis overwrites them from the container
 * once it arrives, so readers see container values only after that callback has run. changeLang
 * and onConfigurationChanged share the locale field: the first sets it and the second re-applies
 * it after every system configuration change.
 */
package app.zenvivel;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

import app.common.HttpLinks;
import app.common.LanguageItem;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.util.ExceptionUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.helpshift.All;
import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.logentries.logger.AndroidLogger;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import util.ReleaseUtils;

public class B2CIndiaApp extends BaseApp {

    /**
     * Currency symbol for the current country, filled in onCreate from
     * CountryWiseFeatureController.
     */
    public String currentCurrencySymbol;
    /**
     * Read by CommonNetworkApis to pick the B2B, Corp and Ebix Tag Manager container ids; it stays
     * 0 until something assigns it.
     */
    public int countryBit;
    /**
     * Service hosts set by CommonNetworkApis.update, and only when the container supplies a
     * non-empty value, so an earlier value survives an empty one.
     */
    public String flightHost;
    public String busHost;
    public String hotelHost;
    public String holidayHost;
    public String commonHost;
    private Locale locale = null;
    /**
     * Set on every container load from the GTM_STRING_RESOURCES_ENABLED value; it is false for a
     * missing value or anything other than "true".
     */
    public boolean gtmStringResourcesEnabled = false;

    /**
     * These list objects are never replaced: CommonNetworkApis clears and refills them in place,
     * so any code holding a reference sees the new links.
     */
    public List<String> flightLinks = new ArrayList<>();
    public List<String> busLinks = new ArrayList<>();
    public List<String> hotelLinks = new ArrayList<>();
    public List<String> holidayLinks = new ArrayList<>();
    public List<String> commonLinks = new ArrayList<>();

    /**
     * Picks a logger token by app type: B2C always creates a logger, while B2B and Corp create one
     * only when their token is non-empty. Any exception is swallowed, so logger keeps whatever
     * value it already had.
     */
    public void initLogger() {
        try {
            if (AppTypeController.isB2CApp(getApplicationContext())) {
                logger = AndroidLogger.createInstance(getApplicationContext(), false, false, false, "", 0, CountryWiseFeatureController.getLogentriesToken(this), true);
            } else if (AppTypeController.isB2BApp(getApplicationContext())) {
                String token = CountryWiseFeatureController.getB2BLogentriesToken(this);
                if (!StringUtil.isNullOrEmpty(token)) {
                    logger = AndroidLogger.createInstance(getApplicationContext(), false, false, false, "", 0,
                            token, true);
                }
            } else if (AppTypeController.isCorpApp(getApplicationContext())) {
                String token = CountryWiseFeatureController.getCorpLogentriesToken(this);
                if (!StringUtil.isNullOrEmpty(token)) {
                    logger = AndroidLogger.createInstance(getApplicationContext(), false, false, false, "", 0,
                            token, true);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to building a client when none is stored yet; the fallback result is returned
     * without being assigned here.
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null)
            return ViaOkHttpClient.setOkHttpClient(this);
        else return okHttpClient;
    }

    @Override
    public void onCreate() {
        SettingPreferences.initItzPref(this, true);
        // Runs only while countryBit still holds its default 0.
        if (((B2CIndiaApp) getApplicationContext()).countryBit == 0)
            CountryWiseFeatureController.setAppTypeServerLinks(this);

        int countryCodeBit = PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 0);
        // CleverTap credentials and lifecycle tracking are set only for B2C apps that already have
        // a stored non-zero country code bit, so a first launch with no saved country skips them.
        if (countryCodeBit != 0 && AppTypeController.isB2CApp(B2CIndiaApp.this)) {
            CleverTapAPI.changeCredentials(CountryWiseFeatureController.getCleverTapAccountId(getApplicationContext()), CountryWiseFeatureController.getCleverTapAccountToken(getApplicationContext()));
            ActivityLifecycleCallback.register(this);
            if (Util.isDebugable())
                CleverTapAPI.setDebugLevel(1);
        }

        // Helpshift is initialised, then installed with key, domain and id read from
        // KeyValueDatabase; an InstallException is only logged and start-up continues.
        Core.init(All.getInstance());
        HashMap<String, Object> config = new HashMap<>();
        config.put("notificationIcon", R.drawable.white_notification_icon);
        config.put("screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            Core.install(this, KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.HELPSHIFT_KEY),
                    KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.HELPSHIFT_DOMAIN),
                    KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.HELPSHIFT_ID), config);
        } catch (InstallException e) {
            ExceptionUtils.logException(e);
        }
        super.onCreate();
        // Persistence is switched on only when a FirebaseApp exists, and it must happen before any
        // other use of the FirebaseDatabase instance or the call throws.
        if (!FirebaseApp.getApps(this).isEmpty()) {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true); //Firebase persistence
        }
        // The client is built after super.onCreate() and stored in the shared static field that
        // getOkHttpClient and setOkHttpClient use.
        okHttpClient = ViaOkHttpClient.setOkHttpClient(this);
        currentCurrencySymbol = CountryWiseFeatureController.getCountryWiseCurrencySymbol(this);

        // Release builds choose the token by app type; debug builds always create a logger with a
        // fixed token string and ignore an IOException.
        if (!Util.isDebugable()) {
            initLogger();
        } else {
            try {
                logger = AndroidLogger.createInstance(getApplicationContext(), false, false, false, "", 0, "YOUR_LOGENTRIES_TOKEN", true);
            } catch (IOException e) {
            }
        }
        // HttpLinks is seeded from the stored SERVER_IP here; CommonNetworkApis.update may replace
        // HttpLinks.SERVER_IP later.
        HttpLinks.init(KeyValueDatabase.getValueFor(getApplicationContext(), GKeyValueDatabase.KEY.SERVER_IP));
        Fabric.with(this, new Crashlytics());
        ReleaseUtils.install(getApplicationContext());

        // Applies the saved language, defaulting to "en" when none was stored.
        String languageCode = PreferenceManagerHelper.getString(this, PreferenceKey.LANGUAGE_CODE, "en");
        CountryWiseFeatureController.localization(this, languageCode);

        Thread.setDefaultUncaughtExceptionHandler(new ViaCustomExceptionHandler(
                this));
        // Returns at once; hosts, links and offers are updated later from the container callback.
        CommonNetworkApis.getGTMContainer(this);

        // night mode
        String mode = PreferenceManagerHelper.getString(this, PreferenceKey.THEME_MODE, "");
        // Only a stored "1" selects night mode; an empty, missing or any other value gives day
        // mode.
        if (mode != null && !mode.equals("") && mode.equalsIgnoreCase("1"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Changes the app language, for example from current "en" to item code "hi": it sets the
     * default Locale, applies a copied Configuration to the resources and saves the item JSON and
     * code. A null item or empty code returns early, and a code equal to the current language does
     * nothing, not even saving.
     */
    public void changeLang(LanguageItem languageItem) {
        Resources resources = getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();
        if (languageItem == null || "".equals(languageItem.code)) {
            return;
        }
        // The locale field is set only here, so onConfigurationChanged re-applies a language only
        // after a change made in this process.
        if (!configuration.locale.getLanguage().equals(languageItem.code)) {
            locale = new Locale(languageItem.code);
            Locale.setDefault(locale);
            // A copy is changed instead of editing the Configuration returned by resources.
            configuration = new Configuration(configuration);
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

            KeyValueDatabase.saveValueFor(this, GKeyValueDatabase.KEY.LANGUAGE.name(), languageItem.getJSON());
            PreferenceManagerHelper.putString(this, PreferenceKey.LANGUAGE_CODE, languageItem.code);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (locale != null) {
            Locale.setDefault(locale);
            Configuration config = new Configuration(newConfig);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Replaces the client shared by the whole app, because okHttpClient is a static field.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        B2CIndiaApp.okHttpClient = okHttpClient;
    }
}
