/*
 * Holder for a due_diligence string and a mobile string; the setters take differently named
 * parameters but write these same two fields without checks.
 */
package com.bravano.itzswipe.model;

public class DueDeleganceRequest {
    private String due_diligence;
    private String mobile;

    public String getDue_diligence() {
        return due_diligence;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDue_diligence(String dueDiligence) {
        due_diligence = dueDiligence;
    }

    public void setMobile(String mobileNumber) {
        mobile = mobileNumber;
    }
}
