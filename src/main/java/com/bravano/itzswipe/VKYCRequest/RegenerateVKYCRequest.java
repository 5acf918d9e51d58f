package com.bravano.itzswipe.VKYCRequest;

/**
 * Body {mobileno} of the vKYC link regeneration.
 */
public class RegenerateVKYCRequest {

    private String mobileno;

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
