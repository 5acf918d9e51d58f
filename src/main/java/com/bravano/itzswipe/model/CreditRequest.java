package com.bravano.itzswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped request that holds amount, device id and mobile as strings.
 */
public class CreditRequest {
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public String getAmount() {
        return this.amount;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
