/*
 * Base for response objects whose status, message, error, data and web data arrive under
 * single-letter JSON keys through Gson's @SerializedName. Subclasses across the bus package
 * inherit these fields, so every nested detail object can carry its own status as well as its
 * payload. Boolean and error getters turn missing values into false or an empty string, so callers
 * need no null checks for those.
 */
package com.pelvevan.uapi.base;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.error.Error;

import java.util.HashMap;

public class BaseResponse{

    /**
     * Gson reads and writes this field under the JSON key "U". The getter reports false when the
     * key was absent and the field stayed null.
     */
    @SerializedName("U")
    Boolean successNewApi;

    @SerializedName("V")
    String messageNewApi;

    @SerializedName("W")
    Error errorNewApi;

    @SerializedName("X")
    String dataNewApi;

    @SerializedName("Y")
    WebData webData;

    String responseString;

    /**
     * A boxed Boolean that may be null until set; getOtpVerificationRequired maps null to false.
     */
    private Boolean isOtpVerificationRequired;

    public BaseResponse() {

    }

    public Boolean getOtpVerificationRequired() {
        // Example: a response parsed without this value leaves the field null, and this returns
        // false rather than null.
        return (isOtpVerificationRequired == null) ? false : isOtpVerificationRequired;
    }

    public Boolean getSuccessNewApi() {
        return (successNewApi == null) ? false : successNewApi;
    }

    public String getErrorDetail() {
        // With no error object this returns an empty string; otherwise it returns whatever the
        // error's getDetail gives.
        return (errorNewApi == null) ? "" : errorNewApi.getDetail();
    }

    public String getDataNewApi() {
        return dataNewApi;
    }

    public Error getErrorNewApi() {
        return errorNewApi;
    }

    public <T, V> HashMap<T, V> getMap() {
        return null;
    }

    public String getMessageNewApi() {
        return messageNewApi;
    }

    public String getResponseString() {
        return responseString;
    }

    public void setDataNewApi(String dataNewApi) {
        this.dataNewApi = dataNewApi;
    }

    public void setErrorNewApi(Error errorNewApi) {
        this.errorNewApi = errorNewApi;
    }

    public <T, V>void setMap(HashMap<T, V> map) {
    }

    public void setMessageNewApi(String messageNewApi) {
        this.messageNewApi = messageNewApi;
    }

    public void setOtpVerificationRequired(Boolean otpVerificationRequired) {
        isOtpVerificationRequired = otpVerificationRequired;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public void setSuccessNewApi(Boolean successNewApi) {
        this.successNewApi = successNewApi;
    }
}
