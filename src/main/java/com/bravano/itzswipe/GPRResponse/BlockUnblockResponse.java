/*
 * Models a block or unblock reply. A payload of type GPRCardBlockUnblock holds the
 * BlockUnblockData, and message, statusCode and requestUuid strings sit beside it. With no
 * serialization annotations, a name-based binder matches JSON keys to these field names exactly as
 * spelled.
 */
package com.bravano.itzswipe.GPRResponse;

public class BlockUnblockResponse {
    private GPRCardBlockUnblock payload;

    private String message;
    private String statusCode;
    private String requestUuid;

    public GPRCardBlockUnblock getPayload() {
        return payload;
    }

    public void setPayload(GPRCardBlockUnblock payload) {
        this.payload = payload;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestUuid() {
        return requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }
}
