/*
 * Models the envelope of a UPI payment-validation response: date-time, message, request UUID and
 * status code strings, plus a Payload body. Fields are stored and returned exactly as set. None is
 * defaulted, so any field that is never set reads back as null.
 */
package com.bravano.itzswipe.UpiResponse;

public class UpiPaymentValidateResponse {
    private String dateTime;

    private String message;

    private Payload payload;

    private String requestUuid;

    /**
     * Kept as a String, so any comparison with a numeric code has to be made on the text.
     */
    private String statusCode;

    public String getDateTime() {
        return dateTime;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getRequestUuid() {
        return requestUuid;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
