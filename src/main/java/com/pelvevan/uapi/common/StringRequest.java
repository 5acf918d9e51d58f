package com.pelvevan.uapi.common;

/**
 * JSON body of the OTP verification call (OtpVerifyHandler): one string, the OTP the user typed
 * (UIUtilities.showOTPDialog builds it with that text).
 */
public class StringRequest {

    private String value;

    public StringRequest(String value) {
        this.value = value;
    }
}
