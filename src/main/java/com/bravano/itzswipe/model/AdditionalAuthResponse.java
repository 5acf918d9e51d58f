/*
 * Holder for a status_code and status_desc pair, both plain strings; either one is null until set,
 * and the code is never parsed here.
 */
package com.bravano.itzswipe.model;

public class AdditionalAuthResponse {
    String status_code;
    String status_desc;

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
