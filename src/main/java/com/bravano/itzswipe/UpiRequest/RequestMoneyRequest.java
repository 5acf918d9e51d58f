/*
 * Plain string holder for a money request. It carries the requester's binding id, mobile number,
 * device IP, geocode and location, plus the amount, note, cid, collect expiry and the target name
 * and VPA. Each field carries @SerializedName equal to its own name, so the Java name can change
 * without changing the JSON key. Nothing is validated or converted.
 */
package com.bravano.itzswipe.UpiRequest;

import com.google.gson.annotations.SerializedName;

public class RequestMoneyRequest {

    /**
     * Kept as text, so number formatting such as decimal places is decided by the caller.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("bindingId")
    private String bindingId;
    @SerializedName("cid")
    private String cid;
    /**
     * Neither format nor unit is fixed here; whatever string is set is sent as it is.
     */
    @SerializedName("collectExpiry")
    private String collectExpiry;
    @SerializedName("deviceIp")
    private String deviceIp;
    @SerializedName("geoCode")
    private String geoCode;
    @SerializedName("location")
    private String location;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("note")
    private String note;
    @SerializedName("toName")
    private String toName;
    /**
     * Unset fields stay null, and Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("toVpa")
    private String toVpa;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCollectExpiry() {
        return collectExpiry;
    }

    public void setCollectExpiry(String collectExpiry) {
        this.collectExpiry = collectExpiry;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToVpa() {
        return toVpa;
    }

    public void setToVpa(String toVpa) {
        this.toVpa = toVpa;
    }

}
