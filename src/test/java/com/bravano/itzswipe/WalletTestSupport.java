package com.bravano.itzswipe;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import backend.Backend;
import backend.WalletAccountEndpoints;

import com.bravano.itzswipe.SimBinding.SimBindingModel;
import com.bravano.itzswipe.SimBinding.SimBindingRequestPOJO;
import com.bravano.itzswipe.Utils.Encryption;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Host side of the wallet tests: the phone's SIM and permissions, the home screen's wallet entry,
 * waiting for the app's background work, and the shared state the app keeps in the process.
 */
public final class WalletTestSupport {

    public static final String DEVICE_ID = "5e7a0c1d2b3f4a69";
    public static final String SIM_NUMBER = "+919876543210";

    static {
        // Retrofit hands its callbacks to the main thread on Android, which it tells by the VM name;
        // under Robolectric the JVM reports its own name, so the wallet's Retrofit callbacks would
        // run on OkHttp's threads instead of the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private WalletTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static WalletAccountEndpoints backend() {
        return Backend.part(WalletAccountEndpoints.class);
    }

    /** A phone with its ANDROID_ID, one SIM in slot 1 with the given number, and the permissions the wallet asks for granted. */
    public static void phone(String simNumber) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSubscriptionManager subscriptions = shadowOf(app().getSystemService(SubscriptionManager.class));
        SubscriptionInfo sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setSimSlotIndex(0).setNumber(simNumber).setCarrierName("Airtel").buildSubscriptionInfo();
        subscriptions.setActiveSubscriptionInfos(sim);
    }

    /**
     * The SIM binding the app keeps after a successful bind of this phone's number (what
     * SimVerificationActivity stores, made with the app's own classes).
     */
    public static void simBound(String tenDigits) {
        String encrypted;
        try {
            encrypted = Encryption.encrypt(new Gson().toJson(new SimBindingModel(DEVICE_ID, "1", "Android", tenDigits)),
                    "ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        SimBindingRequestPOJO request = new SimBindingRequestPOJO();
        request.setDeviceIdOrImei(DEVICE_ID);
        request.setSimCardSlot("1");
        request.setMobileNumber(tenDigits);
        request.setIdentifier("Android");
        request.setApiType("verify");
        request.setApiWaiting(true);
        request.setEncryptData(encrypted);
        request.setSimNumber(tenDigits);
        PreferenceManagerHelper.putString(app(), PreferenceKey.SIM_BINDING_REQUEST, new Gson().toJson(request));
        PreferenceManagerHelper.putString(app(), PreferenceKey.SIM_SLOT_PREFERENCE, "1");
        PreferenceManagerHelper.putString(app(), PreferenceKey.SIM_IMEI_PREFERENCE, DEVICE_ID);
        PreferenceManagerHelper.putString(app(), PreferenceKey.SIM_NUMBER_PREFERENCE, tenDigits);
        PreferenceManagerHelper.putString(app(), PreferenceKey.SIM_ENCRYPTED_PREFERENCE, encrypted);
        PreferenceManagerHelper.putString(app(), PreferenceKey.SIM_VERIFICATION, "success");
        backend().simBindings.put(tenDigits, DEVICE_ID);
    }

    /**
     * The home screen's wallet entry (UIUtilities.openItzActivityBasedOnLoginStatus with the mode
     * the home sends), from an activity; returns the wallet screen it started.
     */
    public static <T extends Activity> T openWallet(Class<T> expected, String mode) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("type_of_wallet_mode", mode);
        UIUtilities.openItzActivityBasedOnLoginStatus(home, bundle);
        Intent started = shadowOf(home).getNextStartedActivity();
        if (started == null || !expected.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the wallet entry started " + (started == null ? "nothing" : started.getComponent()));
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, started).setup();
        SCREENS.add(controller);
        idle();
        return controller.get();
    }

    private static final java.util.List<ActivityController<?>> SCREENS = new java.util.ArrayList<>();

    /** Starts a wallet screen with the intent the app started it with. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        idle();
        return controller.get();
    }

    /** Closes the wallet screens the entry opened so far (as leaving them would). */
    public static void closeScreens() {
        for (ActivityController<?> c : SCREENS) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        SCREENS.clear();
        idle();
    }

    public static void idle() {
        // runs what is due in the next 50 ms, one task at a time and at most 500 of them: a view
        // that asks for a new layout from every layout (material's TextInputLayout under
        // Robolectric's zero-delay vsync) would keep the looper busy at one instant for ever
        org.robolectric.shadows.ShadowPausedLooper main = org.robolectric.shadow.api.Shadow.extract(Looper.getMainLooper());
        long end = android.os.SystemClock.uptimeMillis() + 50;
        int run = 0;
        for (; run < 500; run++) {
            Duration next = main.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > end) {
                break;
            }
            main.runOneTask();
        }
        long left = Math.max(0, end - android.os.SystemClock.uptimeMillis());
        if (run < 500) {
            // the rest of the step as before, idle handlers included
            main.idleFor(Duration.ofMillis(left));
        } else if (left > 0) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(left));
        }
    }

    /** Runs the main looper until condition holds (the app's network calls run on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A tap on a view (a label, an icon): the nearest clickable view holding it takes the click. */
    public static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static android.app.Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a dialog's message, "" when there is none. */
    public static String message(android.app.Dialog dialog) {
        android.widget.TextView t = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return t == null ? "" : t.getText().toString();
    }

    /** The text of the latest dialog's message, "" when there is none. */
    public static String message() {
        return message(ShadowDialog.getLatestDialog());
    }

    /** The latest alert's message, closed with its OK (the wallet shows no other alert while one is up). */
    public static String closeAlert() {
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String text = message(alert);
        click(alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        return text;
    }

    /** The wallet keeps its login and lists in preferences and a few statics; each test starts without them. */
    public static void reset() {
        SCREENS.clear();
        PreferenceManagerHelper.clearSharedPreferences();
        try {
            // the wallet's preferences stay open in static fields from the first app of the process
            for (String field : new String[]{"itzPreferences", "itzPrefEditor"}) {
                java.lang.reflect.Field f = SettingPreferences.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app().getSharedPreferences(SettingPreferences.PREFS_NAME, 0).edit().clear().commit();
        SettingPreferences.initItzPref(app(), true);
        SignInFragment.objCheckUserTypeResponse = null;
        if (backend() != null) {
            backend().simBindings.clear();
            backend().seed();
        }
        com.bravano.itzswipe.base.MasterFragment.isAlert = false;
    }
}
