/*
 * Flags whether an adult's name must be collected. An unset flag reads as false, so callers can
 * unbox it without a null check.
 */
package com.pelvevan.uapi.v3.hotels.common;

public class Adult {

    private Boolean nameRequired;

    public Boolean getNameRequired() {
        if (nameRequired == null) {
            return false;
        }
        return nameRequired;
    }

    public void setNameRequired(Boolean nameRequired) {
        this.nameRequired = nameRequired;
    }
}
