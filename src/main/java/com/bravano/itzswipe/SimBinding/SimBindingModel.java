/*
 * Mutable holder for four strings: device ID or IMEI, SIM card slot, identifier and mobile number.
 * The constructor sets all four at once, and the setters can change them later.
 */
package com.bravano.itzswipe.SimBinding;

public class SimBindingModel {

    /**
     * These fields are package-private, so other SimBinding classes can read them without the
     * getters.
     */
    String deviceIdOrImei;
    String simCardSlot;
    String identifier;
    String mobileNumber;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles; keep
     * this order.
     */
    public SimBindingModel(String deviceIdOrImei, String simCardSlot, String identifier, String mobileNumber) {

        this.deviceIdOrImei = deviceIdOrImei;
        this.simCardSlot = simCardSlot;
        this.identifier = identifier;
        this.mobileNumber = mobileNumber;
    }

    public String getDeviceIdOrImei() {
        return deviceIdOrImei;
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

    public void setDeviceIdOrImei(String deviceIdOrImei) {
        this.deviceIdOrImei = deviceIdOrImei;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMobileNumber(String simNumber) {
        this.mobileNumber = simNumber;
    }

    public void setSimCardSlot(String simCardSlot) {
        this.simCardSlot = simCardSlot;
    }
}
