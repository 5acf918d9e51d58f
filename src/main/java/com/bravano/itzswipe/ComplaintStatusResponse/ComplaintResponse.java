/*
 * Holds the status code and description from a complaint-status reply; Gson fills the
 * package-private fields by matching JSON keys to their exact names.
 */
package com.bravano.itzswipe.ComplaintStatusResponse;

public class ComplaintResponse {

    String status_code;
    String status_desc;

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
