/*
 * Gson model for a referral conversion reply: a "success" flag, "message" text and a
 * "failure_type" string, each exposed through a getter and a setter.
 */
package app.user.referral;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class ReferralConversionResponseObject extends ApiBaseResponseObject {

    /**
     * Stays null when the reply omits "failure_type". Nothing here links it to the success flag.
     */
    @SerializedName("failure_type")
    private String failureType;

    @SerializedName("message")
    private String message;

    /**
     * Primitive, so a reply missing "success" reads as false.
     */
    @SerializedName("success")
    private boolean success;

    public String getFailureType() {
        return failureType;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFailureType(String failureType) {
        this.failureType = failureType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
