/*
 * Holds an availability result as a Boolean allowed, with status_code and status_desc strings.
 * allowed is null when the reply omits it, so handle null separately from false before unboxing.
 */
package com.bravano.itzswipe.GPRResponse;

public class GPRAvailabilityResponse {

    private Boolean allowed;
    private String status_code;
    private String status_desc;


    public Boolean getAllowed() {
        return allowed;
    }

    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
