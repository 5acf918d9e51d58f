package com.bravano.itzswipe.VKYCRequest;

/**
 * Body {pan} of the PAN name lookup.
 */
public class PANRequest {

    private String pan;

    public void setPan(String pan) {
        this.pan = pan;
    }
}
