/*
 * Pairs a domestic-or-international marker with a product type, both plain strings that can be set
 * through the constructor or the setters.
 */
package com.pelvevan.uapi.common;

public class AgentMarkupDetails {
    String domesticInternational;
    String productType;

    public AgentMarkupDetails(String domesticInternational, String productType) {
        this.domesticInternational = domesticInternational;
        this.productType = productType;
    }

    /**
     * Leaves both fields null until the setters run. Nothing validates the strings' values.
     */
    public AgentMarkupDetails() {
    }

    public String getDomesticInternational() {
        return domesticInternational;
    }

    public String getProductType() {
        return productType;
    }

    public void setDomesticInternational(String domesticInternational) {
        this.domesticInternational = domesticInternational;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
