package com.bravano.itzswipe.object;

/**
 * Answer of the Aadhaar eKYC OTP check: error code (0 = verified) and its description.
 */
public class EKycVerificationResponse {

    private int errorCode;
    private String errorDesc = "";

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
