/*
 * String holder describing a device for an SMS processor call. It carries binding id, mobile
 * number, IMEI, SIM and slot ids, FCM id, make, model, OS version, platform and screen size. Every
 * field is a String, including screen size and slot id, so numbers must be turned into text before
 * they are set. @SerializedName pins each JSON key to the field name, and values are stored and
 * returned unchanged with no validation.
 */
package com.bravano.itzswipe.UpiRequest;

import com.google.gson.annotations.SerializedName;

public class SmsProcessorRequest {

    /**
     * Unset fields stay null, and Gson's default settings leave them out of the JSON.
     */
    @SerializedName("bindingId")
    private String bindingId;
    @SerializedName("deviceMake")
    private String deviceMake;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("fcmId")
    private String fcmId;
    @SerializedName("imei")
    private String imei;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("platform")
    private String platform;
    /**
     * Both screen dimensions are strings, so a pixel count such as 1920 goes out as the JSON
     * string "1920", not as a number.
     */
    @SerializedName("screenHeight")
    private String screenHeight;
    @SerializedName("screenWidth")
    private String screenWidth;
    @SerializedName("simId")
    private String simId;
    /**
     * Also text, so a slot index such as 0 must be set as "0".
     */
    @SerializedName("slotId")
    private String slotId;



    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
