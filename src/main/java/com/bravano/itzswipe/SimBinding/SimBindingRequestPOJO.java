/*
 * Mutable bean of eight fields for a sim-binding call. It adds apiType, apiWaiting, encryptData
 * and simNumber to the four fields SimBindingModel also holds, and each field has a plain getter
 * and setter.
 */
package com.bravano.itzswipe.SimBinding;

public class SimBindingRequestPOJO {

    private String apiType;
    /**
     * This field is primitive, so it reads false until set and can never be null, and any Gson
     * serialization always writes it.
     */
    private boolean apiWaiting;
    private String deviceIdOrImei;
    private String encryptData;
    private String identifier;
    /**
     * mobileNumber and simNumber are separate fields; setting one leaves the other unchanged.
     */
    private String mobileNumber;
    private String simCardSlot;
    private String simNumber;

    public String getApiType() {
        return apiType;
    }

    public String getDeviceIdOrImei() {
        return deviceIdOrImei;
    }

    public String getEncryptData() {
        return encryptData;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSimCardSlot() {
        return simCardSlot;
    }

    public String getSimNumber() {
        return simNumber;
    }

    /**
     * The boolean getter uses the is prefix, while the field and any Gson key stay apiWaiting.
     */
    public boolean isApiWaiting() {
        return apiWaiting;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setApiWaiting(boolean apiWaiting) {
        this.apiWaiting = apiWaiting;
    }

    public void setDeviceIdOrImei(String deviceIdOrImei) {
        this.deviceIdOrImei = deviceIdOrImei;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSimCardSlot(String simCardSlot) {
        this.simCardSlot = simCardSlot;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }
}
