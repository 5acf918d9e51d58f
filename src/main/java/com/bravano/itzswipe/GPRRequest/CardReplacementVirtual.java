/*
 * Sends a crn with a product_type. It uses the same two keys as PhysicalCardIssuanceRequest, yet
 * the two are separate Java types and cannot be used in place of each other.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class CardReplacementVirtual {
    @SerializedName("crn")
    private String crn;
    @SerializedName("product_type")
    private String product_type;

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
