/*
 * Maps an XML registrationResponse element onto fields through Simple XML annotations. With strict
 * set to false, unknown child elements are skipped instead of failing the parse. Every field is
 * optional, so a missing element leaves that field null.
 */
package com.bravano.itzswipe.object;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "registrationResponse",strict = false)
public class RegistrationResponse {
    /**
     * Fields here have no initializer, so unlike the plain objects in this package an absent
     * element leaves null, not an empty string.
     */
    @Element(name = "sessionId",required = false)
    private String sessionId;
    @Element(name = "deviceId",required = false)
    private String deviceId;
    @Element(name = "username",required = false)
    private String username;
    /**
     * No name is given, so the element name defaults to the field name, profile, and its children
     * are parsed into an ObjProfile.
     */
    @Element(required = false)
    private ObjProfile profile;
    @Element(name = "requestType",required = false)
    private String requestType;
    @Element(name = "responseCode",required = false)
    private String responseCode;
    @Element(name = "responseDesc",required = false)
    private String responseDesc;
    @Element(name="keygen",required = false)
    private String keygen;

    public String getKeygen() {
        return keygen;
    }

    public void setKeygen(String keygen) {
        this.keygen = keygen;
    }

    public ObjProfile getProfile() {
        return profile;
    }

    public void setProfile(ObjProfile profile) {
        this.profile = profile;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
