/*
 * Reply to a card issuance call. It carries status in three separate fields, status, status_desc
 * and statusCode, plus message, a show_msg flag and requestUuid. The card itself comes through
 * GPRPayload to GPRData, which holds the limits, balance and user.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardIssuanceResponse {

    private String message;
    /**
     * show_msg is a Boolean object, so a reply without the key leaves it null rather than false.
     * Unboxing it straight into a boolean would then throw NullPointerException.
     */
    private Boolean show_msg;
    private String status_desc;
    private String status;
    private String requestUuid;
    private GPRPayload payload;
    private String statusCode;


    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getShow_msg() {
        return this.show_msg;
    }

    public void setShow_msg(Boolean show_msg) {
        this.show_msg = show_msg;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestUuid() {
        return this.requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public GPRPayload getPayload() {
        return this.payload;
    }

    public void setPayload(GPRPayload payload) {
        this.payload = payload;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
