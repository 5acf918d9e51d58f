package com.bravano.itzswipe.GPRRequest;

/**
 * Body {username} of the physical-card status call.
 */
public class PhysicalCardStatusRequest {

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
