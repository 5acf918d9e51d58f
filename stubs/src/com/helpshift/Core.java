// Stand-in for com.helpshift.Core (Helpshift 4.9.1, README "Stand-ins"). install checks the
// credentials in the form the SDK accepts (a key, a <name>.helpshift.com domain, an app id
// "<name>_platform_<17 digits>-<15 letters or digits>") and keeps them; the support screens
// (support.Support) open only after it. The support server can't be had: a device token or a push
// of that server has nothing to reach.
package com.helpshift;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.helpshift.exceptions.InstallException;

import java.util.Map;
import java.util.regex.Pattern;

public final class Core {

    public interface ApiProvider {
    }

    private static final Pattern DOMAIN = Pattern.compile("^[\\p{L}\\p{N}][\\p{L}\\p{N}-]*[\\p{L}\\p{N}]\\.helpshift\\.(com|mobi)$");
    private static final Pattern APP_ID = Pattern.compile("^[\\p{L}\\p{N}-]+_platform_\\d{17}-[0-9a-z]{15}$");

    static ApiProvider provider;
    static String installedDomain;
    static String name;
    static String email;

    private Core() {
    }

    public static void init(ApiProvider apiProvider) {
        provider = apiProvider;
    }

    public static void install(Application application, String apiKey, String domain, String appId,
                               Map<String, Object> config) throws InstallException {
        if (provider == null) {
            throw new IllegalStateException("Core.init(...) is not called before Core.install(...)");
        }
        if (apiKey == null || apiKey.trim().isEmpty()) {
            throw new InstallException("The api key used in the Core.install(application, apiKey, domain, appId) is not valid!");
        }
        if (domain == null || !DOMAIN.matcher(domain.trim()).matches()) {
            throw new InstallException("The domain name used in the Core.install(application, apiKey, domain, appId) is not valid!");
        }
        if (appId == null || !APP_ID.matcher(appId.trim()).matches()) {
            throw new InstallException("The app id used in the Core.install(application, apiKey, domain, appId) is not valid!");
        }
        installedDomain = domain.trim();
    }

    public static void setNameAndEmail(String userName, String userEmail) {
        name = userName;
        email = userEmail;
    }

    public static void registerDeviceToken(Context context, String deviceToken) {
    }

    public static void handlePush(Context context, Intent intent) {
    }

    /** For the stand-in's screens: the installed domain, else the SDK's failure on a too early call. */
    public static String installedDomain() {
        if (installedDomain == null) {
            throw new IllegalStateException("Helpshift is not installed: call Core.install(...) first");
        }
        return installedDomain;
    }

    /** For the stand-in's screens: the name and e-mail the app set. */
    public static String user() {
        return (name == null ? "" : name) + (email == null ? "" : " <" + email + ">");
    }
}
