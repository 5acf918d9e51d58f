/*
 * Request to review chosen flights, named by flight keys, that adds a currency and two flags for
 * extra services and SSR data to the base request.
 */
package com.pelvevan.uapi.flight.review;

import com.pelvevan.uapi.base.BaseRequest;

import java.util.List;

public class FlightReviewRequest extends BaseRequest {

    private boolean areExtraServicesRequired;

    private String currency;

    private List<String> flightKeys;

    private boolean isSSRRequired;

    /**
     * Returns the same field as isAreExtraServicesRequired; neither method has side effects.
     */
    public boolean areExtraServicesRequired() {
        return areExtraServicesRequired;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getFlightKeys() {
        return flightKeys;
    }

    public boolean isAreExtraServicesRequired() {
        return areExtraServicesRequired;
    }

    public boolean isSSRRequired() {
        return isSSRRequired;
    }

    public void setAreExtraServicesRequired(boolean areExtraServicesRequired) {
        this.areExtraServicesRequired = areExtraServicesRequired;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show through getFlightKeys.
     */
    public void setFlightKeys(List<String> flightKeys) {
        this.flightKeys = flightKeys;
    }

    public void setSSRRequired(boolean isSSRRequired) {
        this.isSSRRequired = isSSRRequired;
    }
}
