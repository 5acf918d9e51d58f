package com.bravano.itzswipe.VKYCResponse;

/**
 * Result of the voter-ID lookup: the name registered for the EPIC number.
 */
public class ResultVoter {

    private String name;

    public String getName() {
        return name;
    }
}
