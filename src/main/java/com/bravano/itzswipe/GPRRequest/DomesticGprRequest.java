/*
 * Describes domestic card channel settings: four on/off flags for ATM, e-commerce, contactless and
 * point-of-sale use, four matching limits, and a mobile number with an otp. CardUsageRequest nests
 * it under domestic, and Gson writes each field under its annotated key.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class DomesticGprRequest {

    @SerializedName("crn")
    private String crn;

    /**
     * The flags are Boolean objects rather than boolean. An unset flag stays null and Gson leaves
     * its key out by default, while an explicit false is written as false. A caller can therefore
     * send one flag without touching the others.
     */
    @SerializedName("atm_allowed")
    private Boolean atm_allowed;

    @SerializedName("ecom_allowed")
    private Boolean ecom_allowed;

    @SerializedName("contactless_allowed")
    private Boolean contactless_allowed;

    @SerializedName("pos_allowed")
    private Boolean pos_allowed;

    /**
     * mobile and otp travel in the same object as the settings they go with. Both are strings, so
     * leading zeros are kept exactly as set.
     */
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("otp")
    private String otp;

    /**
     * Limits are strings, not numbers, so Gson writes them in quotes, for example "5000" rather
     * than 5000. No range or format check happens in this class.
     */
    @SerializedName("atm_limit")
    private String atm_limit;

    @SerializedName("pos_limit")
    private String pos_limit;

    @SerializedName("ecom_limit")
    private String ecom_limit;

    @SerializedName("contactless_limit")
    private String contactless_limit;

    public DomesticGprRequest() {
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public Boolean getAtm_allowed() {
        return atm_allowed;
    }

    public void setAtm_allowed(Boolean atm_allowed) {
        this.atm_allowed = atm_allowed;
    }

    public Boolean getEcom_allowed() {
        return ecom_allowed;
    }

    public void setEcom_allowed(Boolean ecom_allowed) {
        this.ecom_allowed = ecom_allowed;
    }

    public Boolean getContactless_allowed() {
        return contactless_allowed;
    }

    public void setContactless_allowed(Boolean contactless_allowed) {
        this.contactless_allowed = contactless_allowed;
    }

    public Boolean getPos_allowed() {
        return pos_allowed;
    }

    public void setPos_allowed(Boolean pos_allowed) {
        this.pos_allowed = pos_allowed;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getAtm_limit() {
        return atm_limit;
    }

    public void setAtm_limit(String atm_limit) {
        this.atm_limit = atm_limit;
    }

    public String getPos_limit() {
        return pos_limit;
    }

    public void setPos_limit(String pos_limit) {
        this.pos_limit = pos_limit;
    }

    public String getEcom_limit() {
        return ecom_limit;
    }

    public void setEcom_limit(String ecom_limit) {
        this.ecom_limit = ecom_limit;
    }

    public String getContactless_limit() {
        return contactless_limit;
    }

    public void setContactless_limit(String contactless_limit) {
        this.contactless_limit = contactless_limit;
    }
}
