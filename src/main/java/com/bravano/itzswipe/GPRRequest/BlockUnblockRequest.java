/*
 * Carries the three strings of a block or unblock call. Gson writes each field under the key named
 * in its @SerializedName, and by default it drops any field left null from the JSON it produces.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class BlockUnblockRequest {
    @SerializedName("crn")
    private String crn;
    @SerializedName("reason")
    private String reason;
    @SerializedName("status")
    private String status;

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
