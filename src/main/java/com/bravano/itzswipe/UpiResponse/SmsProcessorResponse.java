/*
 * Models the envelope of an SMS-processor response: date-time, message, request UUID and status
 * code strings, plus a Payload body. Setters store values unchanged and getters return them.
 * Nothing is parsed, checked or defaulted, so unset fields stay null.
 */
package com.bravano.itzswipe.UpiResponse;

public class SmsProcessorResponse {
    private String dateTime;

    private Payload payload;

    private String requestUuid;

    private String message;

    private String statusCode;

    /**
     * String concatenation renders the payload through its own toString, or as the text null when
     * the payload is unset.
     */
    @Override
    public String toString() {
        return "ClassPojo [dateTime = " + dateTime + ", payload = " + payload + ", requestUuid = " + requestUuid + ", message = " + message + ", statusCode = " + statusCode + "]";
    }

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
