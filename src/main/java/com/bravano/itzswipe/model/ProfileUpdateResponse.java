/*
 * Carries a status code and a description as two mutable Strings, set and read through plain
 * accessors with no checks; either may be null.
 */
package com.bravano.itzswipe.model;

public class ProfileUpdateResponse {
    private String status_code;
    private String status_desc;

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
