/*
 * Top level of a card application reply, with message, statusCode and status_desc strings beside a
 * CardAppliedPayload. The card fields are read through getPayload().getData(), and either level
 * can be null, so check each before reading. The status keys mix camelCase and snake_case, and
 * each must match its field name exactly for a name-based binder.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardAppliedResponse {
    private String message;

    private CardAppliedPayload payload;

    private String statusCode;

    private String status_desc;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CardAppliedPayload getPayload() {
        return payload;
    }

    public void setPayload(CardAppliedPayload payload) {
        this.payload = payload;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
