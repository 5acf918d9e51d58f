/*
 * Holder for a due_dilligence string and an is_profile_updated flag.
 */
package com.bravano.itzswipe.model;

public class DueDeleganceProfileUpdateStatusResponse {
    private String due_dilligence;
    /**
     * A boxed Boolean, so it can be null when unset; unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean is_profile_updated;

    public String getDue_dilligence() {
        return due_dilligence;
    }

    public Boolean getIs_profile_updated() {
        return is_profile_updated;
    }

    public void setDue_dilligence(String dueDilligence) {
        due_dilligence = dueDilligence;
    }

    public void setIs_profile_updated(Boolean isProfileUpdated) {
        is_profile_updated = isProfileUpdated;
    }
}
