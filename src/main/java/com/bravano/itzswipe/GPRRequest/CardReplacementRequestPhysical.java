/*
 * Pairs the existing crn with new_crn for a physical replacement. Both are plain strings, and
 * either one left null is omitted when Gson serializes with default settings.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class CardReplacementRequestPhysical {
    @SerializedName("crn")
    private String crn;

    @SerializedName("new_crn")
    private String new_crn;

    public CardReplacementRequestPhysical() {
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getNew_crn() {
        return new_crn;
    }

    public void setNew_crn(String new_crn) {
        this.new_crn = new_crn;
    }
}
