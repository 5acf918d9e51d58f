/*
 * Top of a three-level chain: getPayload() returns a PayloadVKYC, whose getData() returns the
 * DataVkyc with the status fields. Either step can yield null; message and statusCode are plain
 * strings beside it.
 */
package com.bravano.itzswipe.VKYCResponse;

public class VKYCApplicationStatus {
    private String message;

    private PayloadVKYC payload;

    private String statusCode;

    public String getMessage() {
        return message;
    }

    public PayloadVKYC getPayload() {
        return payload;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(PayloadVKYC payload) {
        this.payload = payload;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
