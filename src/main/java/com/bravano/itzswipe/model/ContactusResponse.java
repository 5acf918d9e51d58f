/*
 * Holder for a status_code and status_desc pair, with plain accessors and a readable toString.
 */
package com.bravano.itzswipe.model;

public class ContactusResponse {
    private String status_code;
    private String status_desc;

    /**
     * Builds text such as ClassPojo [status_code = 200, status_desc = OK]; an unset field prints
     * as null.
     */
    public String toString() {
        return "ClassPojo [status_code = " + this.status_code + ", status_desc = " + this.status_desc + "]";
    }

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
