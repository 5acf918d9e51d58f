/*
 * Top level of a physical card reply, with PayloadPhysical and then DataPhysical beneath it,
 * alongside message and status_desc strings.
 */
package com.bravano.itzswipe.GPRResponse;

public class PhysicalCardResponse {
    private PayloadPhysical payload;

    /**
     * status_code and statusCode are two distinct fields with different types, a String and an
     * Integer, bound from two different keys. Reading one tells nothing about the other, and the
     * getters follow the same split.
     */
    private String status_code;

    private String status_desc;

    private String message;

    private Integer statusCode;

    public PhysicalCardResponse() {
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public PayloadPhysical getPayload() {
        return payload;
    }

    public void setPayload(PayloadPhysical payload) {
        this.payload = payload;
    }
}
