/*
 * Mutable bean describing one sim-binding request, with 26 properties covering device hardware,
 * operating system, SIM, network and username details. Each property has a plain getter and setter
 * and no validation. The class has only the implicit no-argument constructor, so every field
 * starts null and callers fill in what they have one setter at a time. Four of its names,
 * deviceIdOrImei, simCardSlot, identifier and mobileNumber, match SimBindingModel's, and the rest
 * appear only here.
 */
package com.bravano.itzswipe.SimBinding;

public class SimBindingRequest {

    /**
     * Every value is a String except simCardNumber, so dates, sizes and counts are passed as text
     * in whatever format the caller chooses.
     */
    private String activationDate;
    private String activationStatus;
    private String batteryInformation;
    private String connectivity;
    private String cpu;
    private String dataUsage;
    private String deviceIdOrImei;
    private String formFactor;
    private String identifier;
    private String imsi;
    private String manufacturer;
    private String mobileNumber;
    private String model;
    private String networkOperator;
    private String operatingSystem;
    private String osVersion;
    private String ram;
    private String roamingStatus;
    private String screenResolution;
    private String sensors;
    /**
     * This is the only boxed number: it may stay null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer simCardNumber;
    /**
     * The slot is text even though simCardNumber beside it is numeric; the two are set separately
     * and nothing ties them together.
     */
    private String simCardSlot;
    private String simCardType;
    private String storageCapacity;
    private String subscriptionType;
    private String username;

    public String getActivationDate() {
        return activationDate;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public String getBatteryInformation() {
        return batteryInformation;
    }

    public String getConnectivity() {
        return connectivity;
    }

    public String getCpu() {
        return cpu;
    }

    public String getDataUsage() {
        return dataUsage;
    }

    public String getDeviceIdOrImei() {
        return deviceIdOrImei;
    }

    public String getFormFactor() {
        return formFactor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImsi() {
        return imsi;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModel() {
        return model;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getRam() {
        return ram;
    }

    public String getRoamingStatus() {
        return roamingStatus;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public String getSensors() {
        return sensors;
    }

    /**
     * Returns the Integer as stored, including null when it was never set.
     */
    public Integer getSimCardNumber() {
        return simCardNumber;
    }

    public String getSimCardSlot() {
        return simCardSlot;
    }

    public String getSimCardType() {
        return simCardType;
    }

    public String getStorageCapacity() {
        return storageCapacity;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Stores the string unchecked; no date format is parsed or enforced.
     */
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setBatteryInformation(String batteryInformation) {
        this.batteryInformation = batteryInformation;
    }

    public void setConnectivity(String connectivity) {
        this.connectivity = connectivity;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setDataUsage(String dataUsage) {
        this.dataUsage = dataUsage;
    }

    /**
     * Accepts any string; nothing here distinguishes a device ID from an IMEI.
     */
    public void setDeviceIdOrImei(String deviceIdOrImei) {
        this.deviceIdOrImei = deviceIdOrImei;
    }

    public void setFormFactor(String formFactor) {
        this.formFactor = formFactor;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Stored exactly as given; no country code or digit check is applied.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * RAM and storage capacity are free text, so their units are whatever the caller writes.
     */
    public void setRam(String ram) {
        this.ram = ram;
    }

    /**
     * Roaming status is a String, not a boolean, so its values are not limited to two.
     */
    public void setRoamingStatus(String roamingStatus) {
        this.roamingStatus = roamingStatus;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setSensors(String sensors) {
        this.sensors = sensors;
    }

    /**
     * Accepts null, which clears a previously set number.
     */
    public void setSimCardNumber(Integer simCardNumber) {
        this.simCardNumber = simCardNumber;
    }

    public void setSimCardSlot(String simCardSlot) {
        this.simCardSlot = simCardSlot;
    }

    public void setSimCardType(String simCardType) {
        this.simCardType = simCardType;
    }

    public void setStorageCapacity(String storageCapacity) {
        this.storageCapacity = storageCapacity;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * The username is stored as given, with no check against mobileNumber or identifier.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
