/*
 * Carries the consent and epic_no strings. The @SerializedName values match the field names, so
 * the Gson keys stay fixed even if a field is renamed.
 */
package com.bravano.itzswipe.VKYCRequest;

import com.google.gson.annotations.SerializedName;

public class VoterRequest {

    @SerializedName("consent")
    private String consent;

    @SerializedName("epic_no")
    private String epic_no;

    public String getConsent() {
        return consent;
    }

    public String getEpic_no() {
        return epic_no;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public void setEpic_no(String epic_no) {
        this.epic_no = epic_no;
    }
}
