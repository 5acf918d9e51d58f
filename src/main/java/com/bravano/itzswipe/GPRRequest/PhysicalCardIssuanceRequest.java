/*
 * Holds a crn and a product_type that Gson writes under those keys. The explicit empty constructor
 * leaves both null until they are set, and Gson's default settings drop null fields from the JSON.
 */
package com.bravano.itzswipe.GPRRequest;

import com.google.gson.annotations.SerializedName;

public class PhysicalCardIssuanceRequest {
    @SerializedName("crn")
    private String crn;

    @SerializedName("product_type")
    private String product_type;

    public PhysicalCardIssuanceRequest() {
    }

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
