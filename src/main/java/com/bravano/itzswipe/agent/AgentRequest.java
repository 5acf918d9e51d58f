package com.bravano.itzswipe.agent;

/**
 * Body {pincode} of the find-our-agents search.
 */
public class AgentRequest {

    private String pincode;

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
