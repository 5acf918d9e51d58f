/*
 * Top-level sim-binding reply holding a message, a string status code and a payload. The token is
 * reached through getPayload().getData().getToken(), and any link in that chain is null until set.
 */
package com.bravano.itzswipe.SimBinding;

public class SimBindingResponse {

    String message;

    PayloadSimbinding payload;

    String statusCode;

    public String getMessage() {
        return message;
    }

    public PayloadSimbinding getPayload() {
        return payload;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(PayloadSimbinding payload) {
        this.payload = payload;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
