/*
 * Holds requestType, deviceId, username and sessionId as private strings reached only through
 * getters and setters.
 */
package com.bravano.itzswipe.object;

public class ObjUserType {
    /**
     * No field has an initializer, so each reads as null until its setter runs.
     */
    private String requestType, deviceId, username, sessionId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getSessionId() {
        return sessionId;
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


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
