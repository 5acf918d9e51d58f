/*
 * Holder for a status_code and status_desc pair of strings.
 */
package com.bravano.itzswipe.model;

public class KycResponse {
    /**
     * The public fields can be read or written directly as well as through the accessors.
     */
    public String status_code;
    public String status_desc;

    public String getStatus_code() {
        return this.status_code;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
