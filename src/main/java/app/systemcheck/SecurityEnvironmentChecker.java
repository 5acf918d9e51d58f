/*
 * Static checks on the running Android environment, each logging its finding under one tag and
 * returning a boolean. isEnvironmentInsecure combines only the developer-options and root checks;
 * isDebuggable and isInstalledFromPlayStore are called separately and do not feed that verdict.
 * The settings and installer lookups catch any exception and return false, so a failed lookup
 * reads the same as "not enabled" or "not from the store".
 */
package app.systemcheck;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.util.Log;

import java.io.File;

/**
 * Utility class to check for development settings and debuggable status
 */
public class SecurityEnvironmentChecker {
    
    private static final String TAG = "SecurityEnvChecker";
    
    /**
     * Check if app is debuggable
     */
    public static boolean isDebuggable(Context context) {
        // Masks the application flags with FLAG_DEBUGGABLE; any nonzero result means the build is
        // marked debuggable.
        boolean debuggable = (context.getApplicationInfo().flags & 
                ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Log.d(TAG, "isDebuggable: " + debuggable);
        return debuggable;
    }
    
    /**
     * Check if Developer Options is enabled in system settings
     */
    public static boolean isDeveloperModeEnabled(Context context) {
        try {
            // The default of 0 makes an absent setting count as disabled, and only a value of
            // exactly 1 counts as enabled.
            int devMode = Settings.Secure.getInt(
                    context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    0);
            boolean enabled = (devMode == 1);
            Log.d(TAG, "isDeveloperModeEnabled: " + enabled);
            return enabled;
        } catch (Exception e) {
            Log.e(TAG, "Failed to check developer mode", e);
            return false;
        }
    }
    
    /**
     * Check if device is rooted
     */
    public static boolean isDeviceRooted() {
        // Check common root indicators
        String[] paths = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        };
        
        // Returns on the first path that exists, so later paths are never probed; existence of the
        // file is the only test and nothing is executed.
        for (String path : paths) {
            if (new File(path).exists()) {
                Log.d(TAG, "Root indicator found: " + path);
                return true;
            }
        }
        
        Log.d(TAG, "No root indicators found");
        return false;
    }
    
    /**
     * Check if app was installed from Play Store
     */
    public static boolean isInstalledFromPlayStore(Context context) {
        try {
            // The installer name may be null, and calling equals on the literal keeps that from
            // throwing and yields false instead.
            String installer = context.getPackageManager().getInstallerPackageName(
                context.getPackageName()
            );
            boolean fromPlayStore = "com.android.vending".equals(installer);
            Log.d(TAG, "isInstalledFromPlayStore: " + fromPlayStore + " (Installer: " + installer + ")");
            return fromPlayStore;
        } catch (Exception e) {
            Log.e(TAG, "Failed to get installer package name", e);
            return false;
        }
    }
    
    /**
     * Get overall security assessment
     */
    public static boolean isEnvironmentInsecure(Context context) {
        boolean devMode = isDeveloperModeEnabled(context);
        boolean rooted = isDeviceRooted();
        
        // Either developer options or a root indicator alone is enough to make the result true.
        boolean insecure = devMode || rooted;
        Log.w(TAG, "Environment insecure: " + insecure + " [debug=" + "" 
                + ", devMode=" + devMode + ", rooted=" + rooted + ", notFromPlayStore=" + "" + "]");
        
        return insecure;
    }
}
