package com.bravano.itzswipe.GPRRequest;

/**
 * Body {mobile} of the GPR user, profile-data, due-diligence and KYC-link calls.
 */
public class GPRAvailabilityRequest {

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
