package app.kycStatusResponse;

/**
 * The wallet's upgradeKYCResponse: responseCode "Y" or "N" with its description, and on "Y" the
 * session, device, request type, user name, version and os the server echoes.
 */
public class UpgradeKYCResponse {
    public String responseCode;
    public String responseDesc;
    public String sessionId;
    public String deviceId;
    public String requestType;
    public String username;
    public String version;
    public String os;
}
