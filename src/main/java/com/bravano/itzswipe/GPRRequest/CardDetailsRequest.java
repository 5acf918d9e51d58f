/*
 * Holds a crn and a display card number, which Gson writes as the keys crn and displayCardNumber.
 * The second key is camelCase while other requests here use snake_case, so spell it exactly.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class CardDetailsRequest {
    @SerializedName("crn")
    private String crn;
    @SerializedName("displayCardNumber")
    private String displayCardNumber;

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getDisplayCardNumber() {
        return displayCardNumber;
    }

    public void setDisplayCardNumber(String displayCardNumber) {
        this.displayCardNumber = displayCardNumber;
    }
}
