/*
 * Holds the same crn, reason and status keys as BlockUnblockRequest plus a mobile key, all four as
 * strings that Gson emits under their annotated names.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class CardBlockUnblockRequest {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * These fields sit below the accessors. Gson binds by field and annotation, not by position in
     * the source, so moving them changes no key names.
     */
    @SerializedName("reason")
    private String reason;

    @SerializedName("crn")
    private String crn;

    @SerializedName("mobile")
    private String mobile;


}
