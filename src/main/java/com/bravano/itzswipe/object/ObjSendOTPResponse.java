/*
 * Maps an XML reply through Simple XML annotations. Six private fields are bound to elements of
 * the same names, and status_code and status_desc sit beside them. All eight have plain getters
 * and setters.
 */
package com.bravano.itzswipe.object;

import org.simpleframework.xml.Element;

public class ObjSendOTPResponse {
    /**
     * required = false lets Simple XML read a reply that lacks this element. The field then stays
     * null, as it has no default value.
     */
    @Element(name = "requestType", required = false)
    private String requestType;
    @Element(name = "username", required = false)
    private String username;
    @Element(name = "responseCode", required = false)
    private String responseCode;
    @Element(name = "responseDesc", required = false)
    private String responseDesc;
    /**
     * deviceId and sessionId follow the same optional rule, so callers must handle null.
     */
    @Element(name = "deviceId", required = false)
    private String deviceId;
    @Element(name = "sessionId", required = false)
    private String sessionId;

    private String status_code;
    private String status_desc;

    public String getDeviceId() {
        return deviceId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getUsername() {
        return username;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
