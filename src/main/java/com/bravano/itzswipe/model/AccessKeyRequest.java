/*
 * Mutable holder for six string values (amount, device_id, furl, mobile, surl, wallet) with plain
 * getters and setters and no checks, so any field may be null until it is set.
 */
package com.bravano.itzswipe.model;

public class AccessKeyRequest {
    /**
     * The fields are package-private, so classes in this package can read or set them without the
     * accessors.
     */
    String amount;
    String device_id;
    String furl;
    String mobile;
    String surl;
    String wallet;

    public String getAmount() {
        return this.amount;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public String getFurl() {
        return this.furl;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getSurl() {
        return this.surl;
    }

    public String getWallet() {
        return this.wallet;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
