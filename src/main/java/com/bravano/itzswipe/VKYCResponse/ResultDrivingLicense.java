package com.bravano.itzswipe.VKYCResponse;

/**
 * Result of the driving-licence lookup: the name registered for the licence.
 */
public class ResultDrivingLicense {

    private String name;

    public String getName() {
        return name;
    }
}
