/*
 * Inner data of a physical card reply: crn, message, a docketNumber string and an Integer
 * status_code. Being an Integer, status_code is null when the key is absent, so check for null or
 * compare with equals rather than ==.
 */
package com.bravano.itzswipe.GPRResponse;

public class DataPhysical {
    private String crn;
    private Integer status_code;
    private String message;
    private String docketNumber;

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getCrn() {
        return crn;
    }

    public void setStatus_code(Integer status_code) {
        this.status_code = status_code;
    }

    public Integer getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setDocketNumber(String docketNumber) {
        this.docketNumber = docketNumber;
    }

    public String getDocketNumber() {
        return docketNumber;
    }

}
