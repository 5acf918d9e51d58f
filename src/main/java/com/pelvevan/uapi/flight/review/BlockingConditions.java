/*
 * Holds two nullable flags exposed through getters only; either may be null, so unboxing needs a
 * check.
 */
package com.pelvevan.uapi.flight.review;

public class BlockingConditions {

    private Boolean isApplicable = null;

    private Boolean isEnabled = null;

    public Boolean getApplicable() {
        return isApplicable;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }
}
