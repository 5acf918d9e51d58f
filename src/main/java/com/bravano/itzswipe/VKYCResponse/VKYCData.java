package com.bravano.itzswipe.VKYCResponse;

/**
 * Data of the PAN lookup answer: the name registered for the PAN.
 */
public class VKYCData {

    private String name;

    public String getName() {
        return name;
    }
}
