/*
 * Response-side counterpart of DomesticGprRequest, with the same eight channel keys for ATM,
 * e-commerce, contactless and point-of-sale flags and limits. It has no crn, mobile or otp.
 * CardLimit nests it under domestic.
 */
package com.bravano.itzswipe.GPRResponse;

public class Domestic {

    /**
     * Unlike in the request class, the allowed flags here are strings, not Boolean. Code that
     * reads them must compare text rather than test a boolean, and copying values between the two
     * classes needs an explicit conversion.
     */
    private String atm_allowed;

    /**
     * The limits are strings as well, with no numeric parsing or range check in this class.
     */
    private String ecom_limit;

    private String pos_limit;

    private String contactless_limit;

    private String contactless_allowed;

    private String pos_allowed;

    private String atm_limit;

    private String ecom_allowed;

    public Domestic() {
    }

    public String getAtm_allowed() {
        return atm_allowed;
    }

    public void setAtm_allowed(String atm_allowed) {
        this.atm_allowed = atm_allowed;
    }

    public String getEcom_limit() {
        return ecom_limit;
    }

    public void setEcom_limit(String ecom_limit) {
        this.ecom_limit = ecom_limit;
    }

    public String getPos_limit() {
        return pos_limit;
    }

    public void setPos_limit(String pos_limit) {
        this.pos_limit = pos_limit;
    }

    public String getContactless_limit() {
        return contactless_limit;
    }

    public void setContactless_limit(String contactless_limit) {
        this.contactless_limit = contactless_limit;
    }

    public String getContactless_allowed() {
        return contactless_allowed;
    }

    public void setContactless_allowed(String contactless_allowed) {
        this.contactless_allowed = contactless_allowed;
    }

    public String getPos_allowed() {
        return pos_allowed;
    }

    public void setPos_allowed(String pos_allowed) {
        this.pos_allowed = pos_allowed;
    }

    public String getAtm_limit() {
        return atm_limit;
    }

    public void setAtm_limit(String atm_limit) {
        this.atm_limit = atm_limit;
    }

    public String getEcom_allowed() {
        return ecom_allowed;
    }

    public void setEcom_allowed(String ecom_allowed) {
        this.ecom_allowed = ecom_allowed;
    }
}
