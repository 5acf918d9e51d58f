/*
 * Holds the user, device and app identity values shared by network requests. getCommonParamMap
 * turns them into a parameter map and adds fixed constant entries alongside them. The constructors
 * differ only in whether authToken is set.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;

public class NetworkCommonParameter {

    private String application;
    private String authToken;
    private String deviceId;
    private boolean isDebuggable;
    private String loginEmailId;
    private int appVersion;
    private String platform;
    private String type;
    private String userId;
    private String viaUserId;

    /**
     * Leaves authToken null, so the map built from this object carries "authToken" with a null
     * value; HashMap accepts null values.
     */
    public NetworkCommonParameter(String userId, String deviceId, String loginEmail, String application, boolean isDebuggable, String platform, int appVersion, String viaUserId, String type) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.loginEmailId = loginEmail;
        this.application = application;
        this.isDebuggable = isDebuggable;
        this.platform = platform;
        this.appVersion = appVersion;
        this.viaUserId = viaUserId;
        this.type = type;
    }

    public NetworkCommonParameter(String userId, String deviceId, String loginEmail, String application, boolean isDebuggable, String platform, int appVersion, String viaUserId, String type, String authToken) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.loginEmailId = loginEmail;
        this.application = application;
        this.isDebuggable = isDebuggable;
        this.platform = platform;
        this.appVersion = appVersion;
        this.viaUserId = viaUserId;
        this.type = type;
        this.authToken = authToken;
    }

    public Map<String, Object> getCommonParamMap() {
        // A new map is built on every call, so a caller may add entries without touching other
        // requests.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", this.userId);
        hashMap.put("device_id", this.deviceId);
        // The device id is sent under both the underscore and the hyphen spelling.
        hashMap.put("device-id", this.deviceId);
        hashMap.put("login_email", this.loginEmailId);
        hashMap.put("application", this.application);
        hashMap.put("is_debuggable", this.isDebuggable);
        hashMap.put("platform", this.platform);
        hashMap.put("app_version", this.appVersion);
        hashMap.put("via_user_id", this.viaUserId);
        hashMap.put("type", this.type);
        // is_mobile_application goes as the string "true", whereas is_debuggable and __xreq__ go
        // as booleans and app_version as an int.
        hashMap.put("is_mobile_application", "true");
        hashMap.put("version", "2.0");
        hashMap.put("authToken", this.authToken);
        hashMap.put("requestSource", "ANDROID_B2C_OS");
        hashMap.put("__xreq__", true);
        return hashMap;
    }
}
