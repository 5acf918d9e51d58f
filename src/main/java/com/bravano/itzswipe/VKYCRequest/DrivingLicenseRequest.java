/*
 * Carries the consent, dlNo and dob strings of a request. Gson's @SerializedName fixes each JSON
 * key to the field's current name, so renaming a field keeps the key stable. Setters store any
 * value, including null, without checks.
 */
package com.bravano.itzswipe.VKYCRequest;

import com.google.gson.annotations.SerializedName;

public class DrivingLicenseRequest {
    @SerializedName("consent")
    private String consent;

    @SerializedName("dlNo")
    private String dlNo;

    @SerializedName("dob")
    private String dob;

    public String getConsent() {
        return consent;
    }

    public String getDlNo() {
        return dlNo;
    }

    public String getDob() {
        return dob;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
