/*
 * Wraps a DomesticGprRequest under the key domestic next to a top-level crn, so Gson produces
 * nested JSON. The inner object has its own crn key, which is set separately from this one.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class CardUsageRequest {
    @SerializedName("crn")
    private String crn;
    @SerializedName("domestic")
    private DomesticGprRequest domestic;

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public DomesticGprRequest getDomestic() {
        return domestic;
    }

    public void setDomestic(DomesticGprRequest domestic) {
        this.domestic = domestic;
    }
}
