/*
 * Reply to a card details request, with message, requestUuid and statusCode strings. The card data
 * sits one level down in GPRCardDetail and is read as getPayload().getData(). Every field starts
 * null and is filled only by a setter or a binder.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardDetailsResponse {

    private String message;
    private String requestUuid;
    private String statusCode;
    private GPRCardDetail payload;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestUuid() {
        return requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public GPRCardDetail getPayload() {
        return payload;
    }

    public void setPayload(GPRCardDetail payload) {
        this.payload = payload;
    }
}
